/*
 * Builds one GraphQL query that fetches a collection by token and id, along with a page of its
 * books chosen by offset and limit and an optional mediaType filter. The query is then turned into
 * a request body, and the JSON reply is parsed into immutable value objects. A caller uses the
 * constructor or Builder, which checks the arguments and builds Variables; Variables fills an
 * ordered value map and writes the request variables. Parsing goes through
 * SimpleOperationResponseParser into Data.Mapper, which descends through Collection.Mapper into
 * the Book, Author and CoverImage mappers; each of those hands the same reader to a Fragments
 * mapper that calls a fragment mapper from app.book. Every value class caches its toString text
 * and hash code in transient volatile fields, and each marshaller writes fields back in the order
 * its mapper reads them.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import app.book.AuthorName;
import app.book.BookLightFragment;
import app.book.CoverImageFragment;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.CustomType;

/**
 * The first two type parameters are both Data, because the parsed data is handed to callers
 * without wrapping; Variables is the third.
 */
public final class CollectionQuery implements Query<CollectionQuery.Data, CollectionQuery.Data, CollectionQuery.Variables> {
	/**
	 * Handed out as is by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
	 * editing the document text leaves this constant unchanged.
	 */
	public static final String OPERATION_ID = "5da8fdfeab3ae302827347dca408490adf9b02fe525274b3f57875285a324980";
	
	/**
	 * Minified once when the class loads. The fragment definitions appended after the operation
	 * are what the app.book mappers read, so their field lists must stay in step with those
	 * classes. Each book's authors and collections are capped at 100 inside the text itself; only
	 * the books page follows $limit and $offset. The names here must match the keys used in
	 * Data.$responseFields and Collection.$responseFields.
	 */
	public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
"query Collection($token: String!, $id: ID!, $offset: Int!, $limit: Int!, $mediaType: [Int!]) {\n" +
"  collection(token: $token, id: $id, mediaType: $mediaType) {\n" +
"    __typename\n" +
"    id\n" +
"    title\n" +
"    isFollowedByMe\n" +
"    booksCount\n" +
"    newBooksCount\n" +
"    mediaType\n" +
"    rating\n" +
"    ratingCount\n" +
"    books(limit: $limit, offset: $offset) {\n" +
"      __typename\n" +
"      ...BookLightFragment\n" +
"    }\n" +
"    authors {\n" +
"      __typename\n" +
"      ...AuthorName\n" +
"    }\n" +
"    coverImage {\n" +
"      __typename\n" +
"      ...CoverImageFragment\n" +
"    }\n" +
"  }\n" +
"}\n" +
"fragment BookLightFragment on Book {\n" +
"  __typename\n" +
"  id\n" +
"  title\n" +
"  subtitle\n" +
"  rating\n" +
"  ratingCount\n" +
"  softWithdrawDate\n" +
"  isProfessional\n" +
"  hardWithdrawDate\n" +
"  listTypeInclusion\n" +
"  language\n" +
"  seriesIndex\n" +
"  mediaType\n" +
"  audiobookLength\n" +
"  releaseId\n" +
"  isMarkedNew\n" +
"  coverImage {\n" +
"    __typename\n" +
"    ...CoverImageFragment\n" +
"  }\n" +
"  authors(offset: 0, limit: 100) {\n" +
"    __typename\n" +
"    ...AuthorName\n" +
"  }\n" +
"  collections(offset: 0, limit: 100) {\n" +
"    __typename\n" +
"    id\n" +
"    title\n" +
"  }\n" +
"  readingProgress {\n" +
"    __typename\n" +
"    ...FullReadingProgress\n" +
"  }\n" +
"}\n" +
"fragment CoverImageFragment on Image {\n" +
"  __typename\n" +
"  id\n" +
"  url\n" +
"  aspectRatio\n" +
"  averageColor\n" +
"}\n" +
"fragment AuthorName on Author {\n" +
"  __typename\n" +
"  id\n" +
"  firstName\n" +
"  lastName\n" +
"}\n" +
"fragment FullReadingProgress on ReadingProgress {\n" +
"  __typename\n" +
"  progressPercentage\n" +
"  chapter\n" +
"  position\n" +
"}"
  );
	
	/**
	 * A single shared anonymous instance, returned by name() on every query object.
	 */
	public static final OperationName OPERATION_NAME = new OperationName() {
		@Override public String name() {
			return "Collection";
		}
	};
	
	/**
	 * Built once in the constructor and never replaced, so variables() always returns the same
	 * object for a given query.
	 */
	private final CollectionQuery.Variables variables;
	
	/**
	 * offset and limit are primitives, so they need no null check, and they are passed on without
	 * any range check; negative values reach the request unchanged. mediaType must be a non-null
	 * Input. To leave the filter out, pass Input.absent(), as the Builder does by default.
	 */
	public CollectionQuery(String token, String id, int offset, int limit, Input<List<Integer>> mediaType) {
		Utils.checkNotNull(token, "token == null");
		Utils.checkNotNull(id, "id == null");
		Utils.checkNotNull(mediaType, "mediaType == null");
		// Variables reads mediaType.b straight away, so the Utils.b call on mediaType must stay
		// before this line.
		variables = new CollectionQuery.Variables(token, id, offset, limit, mediaType);
	}

	@Override
	public String operationId() {
		return OPERATION_ID;
	}

	@Override
	public String queryDocument() {
		return QUERY_DOCUMENT;
	}

	/**
	 * The identity is correct here because the raw and wrapped data types are both Data.
	 */
	@Override
	public CollectionQuery.Data wrapData(CollectionQuery.Data data) {
		return data;
	}

	@Override
	public CollectionQuery.Variables variables() {
		return variables;
	}

	/**
	 * Each call builds a fresh mapper tree: Data.Mapper creates a Collection.Mapper, which in turn
	 * creates the Book, Author and CoverImage mappers.
	 */
	@Override
	public ResponseFieldMapper<CollectionQuery.Data> responseFieldMapper() {
		return new Data.Mapper();
	}

	@Override
	public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
		// The overloads below fix autoPersistQueries to false and withQueryDocument to true. The
		// shortest one also fixes the adapters to ScalarTypeAdapters.DEFAULT.
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	/**
	 * Same result as the three-argument form called with false, true and the given adapters.
	 */
	public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
	}

	public ByteString composeRequestBody() {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
	}

	/**
	 * The parser reads the whole source, uses responseFieldMapper() to build Data, and returns it
	 * inside a Response. An IOException from reading the source propagates to the caller.
	 */
	public Response<CollectionQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
	}

	public Response<CollectionQuery.Data> parse(BufferedSource source) throws IOException {
		return parse(source, ScalarTypeAdapters.DEFAULT);
	}

	public Response<CollectionQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
		// The bytes are first written into a new Buffer through K1 and then parsed like any other
		// source.
		return parse(new Buffer().write(byteString), scalarTypeAdapters);
	}

	/**
	 * Uses ScalarTypeAdapters.DEFAULT, so a custom scalar that needs its own adapter must use the
	 * two-argument overload.
	 */
	public Response<CollectionQuery.Data> parse(ByteString byteString) throws IOException {
		return parse(byteString, ScalarTypeAdapters.DEFAULT);
	}

	@Override
	public OperationName name() {
		return OPERATION_NAME;
	}

	public static CollectionQuery.Builder builder() {
		return new CollectionQuery.Builder();
	}

	/**
	 * offset and limit default to 0 when their setters are never called. For example,
	 * builder().token("t").id("c").build() yields offset 0 and limit 0, and its valueMap holds no
	 * mediaType key.
	 */
	public static final class Builder {
		private String token;
		private String id;
		private int offset;
		private int limit;
		/**
		 * Starting as absent means Variables skips the mediaType key unless one of the two
		 * mediaType setters is called.
		 */
		private Input<List<Integer>> mediaType = Input.absent();
		
		Builder() {
		}
		
		public Builder token(String token) {
			this.token = token;
			return this;
		}
		
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		
		public Builder offset(int offset) {
			this.offset = offset;
			return this;
		}
		
		public Builder limit(int limit) {
			this.limit = limit;
			return this;
		}
		
		public Builder mediaType(List<Integer> mediaType) {
			// This wraps a plain list with Input.b. mediaTypeInput instead takes an already wrapped
			// value and passes it through Utils.b.
			this.mediaType = Input.optional(mediaType);
			return this;
		}
		
		/**
		 * With a wrapped value that is defined but holds null, Variables puts null under mediaType
		 * and its marshaller writes a null list instead of leaving the key out.
		 */
		public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
			this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
			return this;
		}
		
		/**
		 * token and id go through Utils.b here and again in the constructor. mediaType is left to
		 * the constructor.
		 */
		public CollectionQuery build() {
			Utils.checkNotNull(token, "token == null");
			Utils.checkNotNull(id, "id == null");
			return new CollectionQuery(token, id, offset, limit, mediaType);
		}
	}
	
	/**
	 * Root of the parsed response. It holds only the top-level collection field, which the field
	 * descriptor marks as nullable.
	 */
	public static class Data implements Operation.Data {
		/**
		 * The argument map records that token, id and mediaType each take their value from the
		 * query variable of the same name. Both keys and variableName values must match the $
		 * names in QUERY_DOCUMENT.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forObject("collection", "collection", new UnmodifiableMapBuilder<String, Object>(3)
				.put("token", new UnmodifiableMapBuilder<String, Object>(2)
					.put("kind", "Variable")
					.put("variableName", "token")
				.build())
				.put("id", new UnmodifiableMapBuilder<String, Object>(2)
					.put("kind", "Variable")
					.put("variableName", "id")
				.build())
				.put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
					.put("kind", "Variable")
					.put("variableName", "mediaType")
				.build())
			.build(), true, Collections.emptyList())
		};
		
		/**
		 * May be null when the response carries no collection; equals, hashCode and marshaller all
		 * test for that.
		 */
		final CollectionQuery.Collection collection;
		/**
		 * Filled on the first toString call. volatile lets another thread see the cached string
		 * once it is written; two threads may each build it, but they produce the same text.
		 */
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		/**
		 * A separate flag is needed because 0 is a legal hash value and so cannot mark "not yet
		 * computed".
		 */
		private transient volatile boolean $hashCodeMemoized;
		
		public Data(CollectionQuery.Collection collection) {
			this.collection = collection;
		}
		
		public CollectionQuery.Collection collection() {
			return this.collection;
		}
		
		/**
		 * Built on the first call and returned from the cache afterwards; the cache is never
		 * cleared.
		 */
		@Override
		public String toString() {
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("Data{");
				builder.append("collection=").append(collection);
				builder.append("}");
				$toString = builder.toString();
			}
			return $toString;
		}
		
		/**
		 * A null collection is equal only to another Data whose collection is also null.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.Data) {
				CollectionQuery.Data that = (CollectionQuery.Data) o;
				return ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
			}
			return false;
		}
		
		/**
		 * Same multiply-and-xor scheme as the other classes. With a null collection, h goes from 1
		 * to 1 * 1000003 = 1000003, and the xor with 0 leaves 1000003.
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= (collection == null) ? 0 : collection.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		/**
		 * Passes a null marshaller when collection is null, so the writer records the field as
		 * null instead of an object.
		 */
		@Override
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeObject($responseFields[0], collection != null ? collection.marshaller() : null);
				}
			};
		}
		
		/**
		 * The Collection mapper is created once per Mapper and reused for each map call.
		 */
		public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Data> {
			final CollectionQuery.Collection.Mapper collectionFieldMapper = new CollectionQuery.Collection.Mapper();
			
			@Override
			public CollectionQuery.Data map(ResponseReader reader) {
				final CollectionQuery.Collection collection = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CollectionQuery.Collection>() {
					@Override
					public CollectionQuery.Collection read(ResponseReader reader) {
						return collectionFieldMapper.map(reader);
					}
				});
				return new CollectionQuery.Data(collection);
			}
		}
	}
	
	/**
	 * One collection from the response. It holds scalar details and three nested parts: the page
	 * of books, the authors and the cover image.
	 */
	public static class Collection {
		/**
		 * marshaller and Mapper use these entries by index, from 0 for __typename through 11 for
		 * coverImage. Inserting or reordering an entry shifts every index after it. The boolean
		 * argument is false exactly for the fields stored as primitives or passed through Utils.b,
		 * and true for the ones kept nullable.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
			ResponseField.forString("title", "title", null, true, Collections.emptyList()),
			ResponseField.forBoolean("isFollowedByMe", "isFollowedByMe", null, true, Collections.emptyList()),
			ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()),
			ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.emptyList()),
			ResponseField.forInt("mediaType", "mediaType", null, true, Collections.emptyList()),
			ResponseField.forDouble("rating", "rating", null, false, Collections.emptyList()),
			ResponseField.forInt("ratingCount", "ratingCount", null, false, Collections.emptyList()),
			ResponseField.forList("books", "books", new UnmodifiableMapBuilder<String, Object>(2)
				.put("limit", new UnmodifiableMapBuilder<String, Object>(2)
					.put("kind", "Variable")
					.put("variableName", "limit")
				.build())
				.put("offset", new UnmodifiableMapBuilder<String, Object>(2)
					.put("kind", "Variable")
					.put("variableName", "offset")
				.build())
			.build(), true, Collections.emptyList()),
			ResponseField.forList("authors", "authors", null, true, Collections.emptyList()),
			ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList())
		};
		
		final String __typename;
		final String id;
		final String title;
		/**
		 * Boxed, so null is allowed, unlike the primitive counters below.
		 */
		final Boolean isFollowedByMe;
		/**
		 * Read through readInt and unboxed in Mapper, so the response must contain a number here.
		 */
		final int booksCount;
		final int newBooksCount;
		/**
		 * Kept as Integer, unlike the counts, because its descriptor allows null.
		 */
		final Integer mediaType;
		final double rating;
		final int ratingCount;
		/**
		 * Stored as the reference the constructor receives; the constructor makes no copy.
		 */
		final List<CollectionQuery.Book> books;
		final List<CollectionQuery.Author> authors;
		final CollectionQuery.CoverImage coverImage;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public Collection(String __typename, String id, String title, Boolean isFollowedByMe, int booksCount, int newBooksCount, Integer mediaType, double rating, int ratingCount, List<CollectionQuery.Book> books, List<CollectionQuery.Author> authors, CollectionQuery.CoverImage coverImage) {
			// Only __typename and id go through Utils.b. equals and hashCode dereference both
			// without a null test and depend on them being set.
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.id = Utils.checkNotNull(id, "id == null");
			// Every field from here on is stored without a check, so null is accepted for the
			// object types.
			this.title = title;
			this.isFollowedByMe = isFollowedByMe;
			this.booksCount = booksCount;
			this.newBooksCount = newBooksCount;
			this.mediaType = mediaType;
			this.rating = rating;
			this.ratingCount = ratingCount;
			this.books = books;
			this.authors = authors;
			this.coverImage = coverImage;
		}
		
		public String __typename() {
			return this.__typename;
		}
		
		public String id() {
			return this.id;
		}
		
		public String title() {
			return this.title;
		}
		
		public Boolean isFollowedByMe() {
			return this.isFollowedByMe;
		}
		
		public int booksCount() {
			return this.booksCount;
		}
		
		public int newBooksCount() {
			return this.newBooksCount;
		}
		
		public Integer mediaType() {
			return this.mediaType;
		}
		
		public double rating() {
			return this.rating;
		}
		
		public int ratingCount() {
			return this.ratingCount;
		}
		
		public List<CollectionQuery.Book> books() {
			return this.books;
		}
		
		public List<CollectionQuery.Author> authors() {
			return this.authors;
		}
		
		public CollectionQuery.CoverImage coverImage() {
			return this.coverImage;
		}
		
		/**
		 * The cached text includes the toString of books, authors and coverImage as they were at
		 * the first call.
		 */
		@Override
		public String toString() {
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("Collection{");
				builder.append("__typename=").append(__typename).append(", ");
				builder.append("id=").append(id).append(", ");
				builder.append("title=").append(title).append(", ");
				builder.append("isFollowedByMe=").append(isFollowedByMe).append(", ");
				builder.append("booksCount=").append(booksCount).append(", ");
				builder.append("newBooksCount=").append(newBooksCount).append(", ");
				builder.append("mediaType=").append(mediaType).append(", ");
				builder.append("rating=").append(rating).append(", ");
				builder.append("ratingCount=").append(ratingCount).append(", ");
				builder.append("books=").append(books).append(", ");
				builder.append("authors=").append(authors).append(", ");
				builder.append("coverImage=").append(coverImage);
				builder.append("}");
				$toString = builder.toString();
			}
			return $toString;
		}
		
		/**
		 * rating is compared through Double.doubleToLongBits, so two NaN values count as equal
		 * while 0.0 and -0.0 do not. This agrees with Double.valueOf(rating).hashCode() in
		 * hashCode.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.Collection) {
				CollectionQuery.Collection that = (CollectionQuery.Collection) o;
				return this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.isFollowedByMe == null) ? (that.isFollowedByMe == null) : this.isFollowedByMe.equals(that.isFollowedByMe)) && this.booksCount == that.booksCount && this.newBooksCount == that.newBooksCount && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType)) && Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.rating) && this.ratingCount == that.ratingCount && ((this.books == null) ? (that.books == null) : this.books.equals(that.books)) && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors)) && ((this.coverImage == null) ? (that.coverImage == null) : this.coverImage.equals(that.coverImage));
			}
			return false;
		}
		
		/**
		 * Each field multiplies h by 1000003 and then xors in that field's hash, with 0 for a null
		 * reference. Products overflow int and wrap silently. For example, the first step turns 1
		 * into 1000003, which is then xored with __typename.hashCode().
		 */
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= id.hashCode();
				h *= 1000003;
				h ^= (title == null) ? 0 : title.hashCode();
				h *= 1000003;
				h ^= (isFollowedByMe == null) ? 0 : isFollowedByMe.hashCode();
				h *= 1000003;
				h ^= booksCount;
				h *= 1000003;
				h ^= newBooksCount;
				h *= 1000003;
				h ^= (mediaType == null) ? 0 : mediaType.hashCode();
				h *= 1000003;
				h ^= Double.valueOf(rating).hashCode();
				h *= 1000003;
				h ^= ratingCount;
				h *= 1000003;
				h ^= (books == null) ? 0 : books.hashCode();
				h *= 1000003;
				h ^= (authors == null) ? 0 : authors.hashCode();
				h *= 1000003;
				h ^= (coverImage == null) ? 0 : coverImage.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		/**
		 * Writes the twelve fields in index order 0 to 11, matching the order Mapper reads them.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
					writer.writeString($responseFields[2], title);
					writer.writeBoolean($responseFields[3], isFollowedByMe);
					writer.writeInt($responseFields[4], booksCount);
					writer.writeInt($responseFields[5], newBooksCount);
					writer.writeInt($responseFields[6], mediaType);
					writer.writeDouble($responseFields[7], rating);
					writer.writeInt($responseFields[8], ratingCount);
					// Each list item is cast to Book and writes itself through its own marshaller.
					writer.writeList($responseFields[9], books, new ResponseWriter.ListWriter() {
						@Override
						public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
							for (Object items_item : items) {
								listItemWriter.writeObject(((CollectionQuery.Book) items_item).marshaller());
							}
						}
					});
					// Same pattern as books, with each item cast to Author.
					writer.writeList($responseFields[10], authors, new ResponseWriter.ListWriter() {
						@Override
						public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
							for (Object items_item : items) {
								listItemWriter.writeObject(((CollectionQuery.Author) items_item).marshaller());
							}
						}
					});
					// Writes null when there is no cover image.
					writer.writeObject($responseFields[11], coverImage != null ? coverImage.marshaller() : null);
				}
			};
		}
		
		/**
		 * The three child mappers are built once here and shared by every list element this Mapper
		 * reads.
		 */
		public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Collection> {
			final CollectionQuery.Book.Mapper bookFieldMapper = new CollectionQuery.Book.Mapper();
			final CollectionQuery.Author.Mapper authorFieldMapper = new CollectionQuery.Author.Mapper();
			final CollectionQuery.CoverImage.Mapper coverImageFieldMapper = new CollectionQuery.CoverImage.Mapper();
			
			/**
			 * Reads fields strictly in $responseFields index order and builds the Collection at
			 * the end. A null __typename or id fails in the constructor through
			 * Utils.checkNotNull.
			 */
			@Override
			public CollectionQuery.Collection map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
				final String title = reader.readString($responseFields[2]);
				final Boolean isFollowedByMe = reader.readBoolean($responseFields[3]);
				// readInt gives an Integer that is unboxed into int here, so a null count would
				// throw NullPointerException at this line.
				final int booksCount = reader.readInt($responseFields[4]);
				final int newBooksCount = reader.readInt($responseFields[5]);
				// Kept boxed, so a null mediaType stays null.
				final Integer mediaType = reader.readInt($responseFields[6]);
				// Unboxed into double the same way as the counts above.
				final double rating = reader.readDouble($responseFields[7]);
				final int ratingCount = reader.readInt($responseFields[8]);
				// For each element of the books array, listItemReader.readObject opens the element
				// and bookFieldMapper builds the Book from it.
				final List<CollectionQuery.Book> books = reader.readList($responseFields[9], new ResponseReader.ListReader<CollectionQuery.Book>() {
							@Override
							public CollectionQuery.Book read(ResponseReader.ListItemReader listItemReader) {
								return listItemReader.readObject(new ResponseReader.ObjectReader<CollectionQuery.Book>() {
									@Override
									public CollectionQuery.Book read(ResponseReader reader) {
										return bookFieldMapper.map(reader);
									}
								});
							}
						});
				final List<CollectionQuery.Author> authors = reader.readList($responseFields[10], new ResponseReader.ListReader<CollectionQuery.Author>() {
							@Override
							public CollectionQuery.Author read(ResponseReader.ListItemReader listItemReader) {
								return listItemReader.readObject(new ResponseReader.ObjectReader<CollectionQuery.Author>() {
									@Override
									public CollectionQuery.Author read(ResponseReader reader) {
										return authorFieldMapper.map(reader);
									}
								});
							}
						});
				// The cover image object is handed to coverImageFieldMapper; its result goes
				// straight into the constructor.
				final CollectionQuery.CoverImage coverImage = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<CollectionQuery.CoverImage>() {
					@Override
					public CollectionQuery.CoverImage read(ResponseReader reader) {
						return coverImageFieldMapper.map(reader);
					}
				});
				return new CollectionQuery.Collection(__typename, id, title, isFollowedByMe, booksCount, newBooksCount, mediaType, rating, ratingCount, books, authors, coverImage);
			}
		}
	}
	
	/**
	 * One book in the requested page: its type name plus the BookLightFragment data read from the
	 * same JSON object.
	 */
	public static class Book {
		/**
		 * Index 0 is the __typename field that marshaller writes and Mapper reads first.
		 */
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.Book.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		/**
		 * Both arguments are required, which is why equals and hashCode dereference them without
		 * null tests.
		 */
		public Book(String __typename, CollectionQuery.Book.Fragments fragments) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}
		
		public String __typename() {
			return this.__typename;
		}
		
		public CollectionQuery.Book.Fragments fragments() {
			return this.fragments;
		}
		
		@Override
		public String toString() {
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("Book{");
				builder.append("__typename=").append(__typename).append(", ");
				builder.append("fragments=").append(fragments);
				builder.append("}");
				$toString = builder.toString();
			}
			return $toString;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.Book) {
				CollectionQuery.Book that = (CollectionQuery.Book) o;
				// Two books are equal only when both the type name and the fragment data match.
				return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= fragments.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		/**
		 * Writes __typename and then lets the fragment write its own fields into the same writer,
		 * so they land in this object instead of a nested one.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.Book.this.fragments;
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		/**
		 * Reads __typename and then passes the same reader to the fragments mapper, so the
		 * fragment fields are read from the same JSON object as __typename.
		 */
		public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Book> {
			final CollectionQuery.Book.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.Book.Fragments.Mapper();
			
			@Override
			public CollectionQuery.Book map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				CollectionQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.Book(__typename, fragments);
			}
		}
		
		/**
		 * Holds the fragment data for a book; the constructor requires it to be non-null.
		 */
		public static class Fragments {
			final BookLightFragment bookLightFragment;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(BookLightFragment bookLightFragment) {
				this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
			}
			
			public BookLightFragment bookLightFragment() {
				return this.bookLightFragment;
			}
			
			@Override
			public String toString() {
				if ($toString == null) {
					StringBuilder builder = new StringBuilder();
					builder.append("Fragments{");
					builder.append("bookLightFragment=").append(bookLightFragment);
					builder.append("}");
					$toString = builder.toString();
				}
				return $toString;
			}
			
			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof CollectionQuery.Book.Fragments) {
					CollectionQuery.Book.Fragments that = (CollectionQuery.Book.Fragments) o;
					return this.bookLightFragment.equals(that.bookLightFragment);
				}
				return false;
			}
			
			@Override
			public int hashCode() {
				if (!$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= bookLightFragment.hashCode();
					$hashCode = h;
					$hashCodeMemoized = true;
				}
				return $hashCode;
			}
			
			/**
			 * Delegates entirely to BookLightFragment's own marshaller through writeFragment.
			 */
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						final BookLightFragment $bookLightFragment = bookLightFragment;
						
						writer.writeFragment($bookLightFragment.marshaller());
					}
				};
			}
			
			public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Book.Fragments> {
				/**
				 * A fragment field keyed on __typename, used by readFragment to read the book
				 * fragment.
				 */
				static final ResponseField[] $responseFields = {
					ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
				};
				
				final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();
				
				@Override
				public CollectionQuery.Book.Fragments map(ResponseReader reader) {
					// BookLightFragmentMapper does the actual field reading; this Mapper only
					// wraps its result in Fragments.
					BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
						@Override
						public BookLightFragment read(ResponseReader reader) {
							return bookLightFragmentFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.Book.Fragments(bookLightFragment);
				}
			}
		}
	}
	
	/**
	 * One author of the collection: its type name plus AuthorName data read from the same object.
	 */
	public static class Author {
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.Author.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		/**
		 * Both arguments are required, as in Book.
		 */
		public Author(String __typename, CollectionQuery.Author.Fragments fragments) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}
		
		public String __typename() {
			return this.__typename;
		}
		
		public CollectionQuery.Author.Fragments fragments() {
			return this.fragments;
		}
		
		@Override
		public String toString() {
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("Author{");
				builder.append("__typename=").append(__typename).append(", ");
				builder.append("fragments=").append(fragments);
				builder.append("}");
				$toString = builder.toString();
			}
			return $toString;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.Author) {
				CollectionQuery.Author that = (CollectionQuery.Author) o;
				return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= fragments.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		/**
		 * Same inline scheme as Book: __typename first, then the fragment fields in the same
		 * writer.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.Author.this.fragments;
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		/**
		 * Reads __typename, then hands the same reader to the fragments mapper.
		 */
		public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Author> {
			final CollectionQuery.Author.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.Author.Fragments.Mapper();
			
			@Override
			public CollectionQuery.Author map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				CollectionQuery.Author.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.Author(__typename, fragments);
			}
		}
		
		/**
		 * Holds the AuthorName fragment; the constructor requires it to be non-null.
		 */
		public static class Fragments {
			final AuthorName authorName;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(AuthorName authorName) {
				this.authorName = Utils.checkNotNull(authorName, "authorName == null");
			}
			
			public AuthorName authorName() {
				return this.authorName;
			}
			
			@Override
			public String toString() {
				if ($toString == null) {
					StringBuilder builder = new StringBuilder();
					builder.append("Fragments{");
					builder.append("authorName=").append(authorName);
					builder.append("}");
					$toString = builder.toString();
				}
				return $toString;
			}
			
			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof CollectionQuery.Author.Fragments) {
					CollectionQuery.Author.Fragments that = (CollectionQuery.Author.Fragments) o;
					return this.authorName.equals(that.authorName);
				}
				return false;
			}
			
			@Override
			public int hashCode() {
				if (!$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= authorName.hashCode();
					$hashCode = h;
					$hashCodeMemoized = true;
				}
				return $hashCode;
			}
			
			/**
			 * AuthorName provides its writer through toMarshaller, while the book and cover
			 * fragments use marshaller.
			 */
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						final AuthorName $authorName = authorName;
						
						writer.writeFragment($authorName.toMarshaller());
					}
				};
			}
			
			/**
			 * Same single fragment field keyed on __typename as in the other Fragments mappers.
			 */
			public static final class Mapper implements ResponseFieldMapper<CollectionQuery.Author.Fragments> {
				static final ResponseField[] $responseFields = {
					ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
				};
				
				final AuthorName.AuthorNameMapper authorNameFieldMapper = new AuthorName.AuthorNameMapper();
				
				@Override
				public CollectionQuery.Author.Fragments map(ResponseReader reader) {
					// AuthorNameMapper reads the name fields; the result must be non-null, or the
					// Fragments constructor throws.
					AuthorName authorName = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorName>() {
						@Override
						public AuthorName read(ResponseReader reader) {
							return authorNameFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.Author.Fragments(authorName);
				}
			}
		}
	}
	
	/**
	 * Cover image of the collection itself, built the same way as Book and Author, around
	 * CoverImageFragment.
	 */
	public static class CoverImage {
		static final ResponseField[] $responseFields = {
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.CoverImage.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		/**
		 * Both arguments are required, as in Book and Author.
		 */
		public CoverImage(String __typename, CollectionQuery.CoverImage.Fragments fragments) {
			this.__typename = Utils.checkNotNull(__typename, "__typename == null");
			this.fragments = Utils.checkNotNull(fragments, "fragments == null");
		}
		
		public String __typename() {
			return this.__typename;
		}
		
		public CollectionQuery.CoverImage.Fragments fragments() {
			return this.fragments;
		}
		
		@Override
		public String toString() {
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("CoverImage{");
				builder.append("__typename=").append(__typename).append(", ");
				builder.append("fragments=").append(fragments);
				builder.append("}");
				$toString = builder.toString();
			}
			return $toString;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.CoverImage) {
				CollectionQuery.CoverImage that = (CollectionQuery.CoverImage) o;
				return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				h *= 1000003;
				h ^= __typename.hashCode();
				h *= 1000003;
				h ^= fragments.hashCode();
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		/**
		 * Writes __typename, then the CoverImageFragment fields into the same writer.
		 */
		public ResponseFieldMarshaller marshaller() {
			return new ResponseFieldMarshaller() {
				@Override
				public void marshal(ResponseWriter writer) {
					writer.writeString($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.CoverImage.this.fragments;
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		/**
		 * Reads __typename, then hands the same reader to the fragments mapper.
		 */
		public static final class Mapper implements ResponseFieldMapper<CollectionQuery.CoverImage> {
			final CollectionQuery.CoverImage.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.CoverImage.Fragments.Mapper();
			
			@Override
			public CollectionQuery.CoverImage map(ResponseReader reader) {
				final String __typename = reader.readString($responseFields[0]);
				CollectionQuery.CoverImage.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.CoverImage(__typename, fragments);
			}
		}
		
		/**
		 * Holds the CoverImageFragment; the constructor requires it to be non-null.
		 */
		public static class Fragments {
			final CoverImageFragment coverImageFragment;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(CoverImageFragment coverImageFragment) {
				this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
			}
			
			public CoverImageFragment coverImageFragment() {
				return this.coverImageFragment;
			}
			
			@Override
			public String toString() {
				if ($toString == null) {
					StringBuilder builder = new StringBuilder();
					builder.append("Fragments{");
					builder.append("coverImageFragment=").append(coverImageFragment);
					builder.append("}");
					$toString = builder.toString();
				}
				return $toString;
			}
			
			@Override
			public boolean equals(Object o) {
				if (o == this) {
					return true;
				}
				if (o instanceof CollectionQuery.CoverImage.Fragments) {
					CollectionQuery.CoverImage.Fragments that = (CollectionQuery.CoverImage.Fragments) o;
					return this.coverImageFragment.equals(that.coverImageFragment);
				}
				return false;
			}
			
			@Override
			public int hashCode() {
				if (!$hashCodeMemoized) {
					int h = 1;
					h *= 1000003;
					h ^= coverImageFragment.hashCode();
					$hashCode = h;
					$hashCodeMemoized = true;
				}
				return $hashCode;
			}
			
			/**
			 * Delegates to CoverImageFragment's own marshaller through writeFragment.
			 */
			public ResponseFieldMarshaller marshaller() {
				return new ResponseFieldMarshaller() {
					@Override
					public void marshal(ResponseWriter writer) {
						final CoverImageFragment $coverImageFragment = coverImageFragment;
						
						writer.writeFragment($coverImageFragment.marshaller());
					}
				};
			}
			
			public static final class Mapper implements ResponseFieldMapper<CollectionQuery.CoverImage.Fragments> {
				/**
				 * Same fragment descriptor keyed on __typename as in the book and author mappers.
				 */
				static final ResponseField[] $responseFields = {
					ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
				};
				
				final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentFieldMapper = new CoverImageFragment.CoverImageFragmentMapper();
				
				@Override
				public CollectionQuery.CoverImage.Fragments map(ResponseReader reader) {
					// CoverImageFragmentMapper reads the image fields, and this Mapper wraps the
					// result in Fragments.
					CoverImageFragment coverImageFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
						@Override
						public CoverImageFragment read(ResponseReader reader) {
							return coverImageFragmentFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.CoverImage.Fragments(coverImageFragment);
				}
			}
		}
	}
	
	/**
	 * Immutable holder for the five query arguments. It exposes them two ways: as a name-to-value
	 * map and as a marshaller that writes the request variables.
	 */
	public static final class Variables extends Operation.Variables {
		/**
		 * A LinkedHashMap keeps insertion order, so valueMap() lists token, id, offset, limit and
		 * then mediaType. The map is filled only in the constructor.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
		
		private final String token;
		private final String id;
		private final int offset;
		private final int limit;
		private final Input<List<Integer>> mediaType;
		
		/**
		 * CollectionQuery's constructor calls this after its Utils.b calls. mediaType is
		 * dereferenced below without a null test.
		 */
		Variables(String token, String id, int offset, int limit, Input<List<Integer>> mediaType) {
			this.token = token;
			this.id = id;
			this.offset = offset;
			this.limit = limit;
			this.mediaType = mediaType;
			this.valueMap.put("token", token);
			this.valueMap.put("id", id);
			// offset and limit are boxed into Integer values in the map. For example, new
			// CollectionQuery("t", "c", 20, 10, Input.absent()) yields {token=t, id=c, offset=20,
			// limit=10}, with four entries.
			this.valueMap.put("offset", offset);
			this.valueMap.put("limit", limit);
			// mediaType is only sent when it was set
			if (mediaType.defined) {
				this.valueMap.put("mediaType", mediaType.value);
			}
		}
		
		public String token() {
			return this.token;
		}
		
		public String id() {
			return this.id;
		}
		
		public int offset() {
			return this.offset;
		}
		
		public int limit() {
			return this.limit;
		}
		
		/**
		 * Returns the Input wrapper itself, so callers can tell an absent filter apart from an
		 * explicit null.
		 */
		public Input<List<Integer>> mediaType() {
			return this.mediaType;
		}
		
		/**
		 * A read-only view of the private map; callers cannot add or remove variables through it.
		 */
		@Override public Map<String, Object> valueMap() {
			return Collections.unmodifiableMap(valueMap);
		}
		
		/**
		 * Writes the variables in the same order as valueMap. id is written as the custom ID type,
		 * matching the ID! declaration in QUERY_DOCUMENT.
		 */
		@Override
		public InputFieldMarshaller marshaller() {
			return new InputFieldMarshaller() {
				@Override
				public void marshal(InputFieldWriter writer) throws IOException {
					writer.writeString("token", token);
					writer.writeCustom("id", CustomType.ID, id);
					writer.writeInt("offset", offset);
					writer.writeInt("limit", limit);
					// Defined with a null value writes an explicit null list; defined with a list
					// writes each element through writeInt. For example, a list of 1 and 2 writes
					// two items, while an absent Input writes nothing for mediaType.
					if (mediaType.defined) {
						writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
							@Override
							public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
								for (Integer $item : mediaType.value) {
									listItemWriter.writeInt($item);
								}
							}
						} : null);
					}
				}
			};
		}
	}
}
