package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.j_2;
import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import app.book.AuthorName;
import app.book.BookLightFragment;
import app.book.CoverImageFragment;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.CustomType;

/**
 * Request and response types for the Collection query. Variables carries the arguments, and Data
 * with its nested classes holds the parsed result. Each nested class pairs a $responseFields array
 * with a marshaller and a Mapper that walk it by index.
 */
public final class CollectionQuery implements o_2<CollectionQuery.Data, CollectionQuery.Data, CollectionQuery.Variables> {
	/**
	 * This is a literal. Nothing in this class derives it from QUERY_DOCUMENT, so editing the
	 * document leaves it unchanged.
	 */
	public static final String OPERATION_ID = "5da8fdfeab3ae302827347dca408490adf9b02fe525274b3f57875285a324980";
	
	/**
	 * Only $mediaType is declared without a "!". This matches Variables, which always puts token,
	 * id, offset and limit but adds mediaType only when set. The collection's books are paged by
	 * $offset and $limit. The authors and collections inside each book are fixed at offset 0 and
	 * limit 100. FullReadingProgress is pulled in only through BookLightFragment, so this file has
	 * no wrapper class for it.
	 */
	public static final String QUERY_DOCUMENT = k_2.a(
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
	 * This matches the operation name "Collection" declared in QUERY_DOCUMENT.
	 */
	public static final n_2 OPERATION_NAME = new n_2() {
		@Override public String name() {
			return "Collection";
		}
	};
	
	private final CollectionQuery.Variables variables;
	
	/**
	 * offset and limit are plain ints with no range check. A Builder that never sets them passes 0
	 * for both, so limit 0 is sent.
	 */
	public CollectionQuery(String token, String id, int offset, int limit, j_2<List<Integer>> mediaType) {
		t_2.b(token, "token == null");
		t_2.b(id, "id == null");
		t_2.b(mediaType, "mediaType == null");
		// Variables reads mediaType.b straight away, so the t_2.b call on mediaType must stay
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

	@Override
	public CollectionQuery.Data wrapData(CollectionQuery.Data data) {
		return data;
	}

	@Override
	public CollectionQuery.Variables variables() {
		return variables;
	}

	/**
	 * Each call returns a new Mapper. A Mapper keeps its child mappers as fields and reuses them
	 * for every nested item it reads.
	 */
	@Override
	public m_2<CollectionQuery.Data> responseFieldMapper() {
		return new Data.Mapper();
	}

	@Override
	public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, s_2 scalarTypeAdapters) {
		// The overloads below fix autoPersistQueries to false and withQueryDocument to true. The
		// shortest one also fixes the adapters to s_2.d_4.
		return g3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
	}

	public h_2 composeRequestBody(s_2 scalarTypeAdapters) {
		return g3.h_2.a(this, false, true, scalarTypeAdapters);
	}

	public h_2 composeRequestBody() {
		return g3.h_2.a(this, false, true, s_2.d_4);
	}

	public p_2<CollectionQuery.Data> parse(g_2 source, s_2 scalarTypeAdapters) {
		return q_2.a(source, this, scalarTypeAdapters);
	}

	public p_2<CollectionQuery.Data> parse(g_2 source) {
		return parse(source, s_2.d_4);
	}

	public p_2<CollectionQuery.Data> parse(h_2 byteString, s_2 scalarTypeAdapters) {
		// The bytes are first written into a new e_2 through K1 and then parsed like any other
		// source.
		return parse(new e_2().K1(byteString), scalarTypeAdapters);
	}

	public p_2<CollectionQuery.Data> parse(h_2 byteString) {
		return parse(byteString, s_2.d_4);
	}

	@Override
	public n_2 name() {
		return OPERATION_NAME;
	}

	public static CollectionQuery.Builder builder() {
		return new CollectionQuery.Builder();
	}

	public static final class Builder {
		private String token;
		private String id;
		private int offset;
		private int limit;
		/**
		 * This default is used when neither mediaType setter is called. Variables includes
		 * mediaType only when the wrapper's b field is true.
		 */
		private j_2<List<Integer>> mediaType = j_2.a();
		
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
			// This wraps a plain list with j_2.b. mediaTypeInput instead takes an already wrapped
			// value and passes it through t_2.b.
			this.mediaType = j_2.b(mediaType);
			return this;
		}
		
		public Builder mediaTypeInput(j_2<List<Integer>> mediaType) {
			this.mediaType = t_2.b(mediaType, "mediaType == null");
			return this;
		}
		
		/**
		 * token and id go through t_2.b here and again in the constructor. mediaType is left to
		 * the constructor.
		 */
		public CollectionQuery build() {
			t_2.b(token, "token == null");
			t_2.b(id, "id == null");
			return new CollectionQuery(token, id, offset, limit, mediaType);
		}
	}
	
	/**
	 * This is the top-level result. Its only field, collection, may be null, and toString, equals,
	 * hashCode and marshaller all allow for that.
	 */
	public static class Data implements e3.m_2.b_2 {
		/**
		 * Each argument entry names a query variable through "variableName". These names mirror
		 * the collection arguments in QUERY_DOCUMENT and the keys in Variables.valueMap, so a
		 * rename has to touch all three.
		 */
		static final e3.q_2[] $responseFields = {
			e3.q_2.g("collection", "collection", new g3.s_2<String, Object>(3)
				.b("token", new g3.s_2<String, Object>(2)
					.b("kind", "Variable")
					.b("variableName", "token")
				.a())
				.b("id", new g3.s_2<String, Object>(2)
					.b("kind", "Variable")
					.b("variableName", "id")
				.a())
				.b("mediaType", new g3.s_2<String, Object>(2)
					.b("kind", "Variable")
					.b("variableName", "mediaType")
				.a())
			.a(), true, Collections.emptyList())
		};
		
		final CollectionQuery.Collection collection;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public Data(CollectionQuery.Collection collection) {
			this.collection = collection;
		}
		
		public CollectionQuery.Collection collection() {
			return this.collection;
		}
		
		@Override
		public String toString() {
			// Every field read here is final, so the cached string is always built from the same
			// references. Two threads may both build it, and whichever write lands last is kept.
			if ($toString == null) {
				StringBuilder builder = new StringBuilder();
				builder.append("Data{");
				builder.append("collection=").append(collection);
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
			if (o instanceof CollectionQuery.Data) {
				CollectionQuery.Data that = (CollectionQuery.Data) o;
				return ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
			}
			return false;
		}
		
		@Override
		public int hashCode() {
			if (!$hashCodeMemoized) {
				int h = 1;
				// Worked example: with a null collection, h = 1 * 1000003 = 1000003, and xor with
				// 0 leaves 1000003. The other classes repeat multiply-then-xor for each field,
				// letting int overflow wrap.
				h *= 1000003;
				h ^= (collection == null) ? 0 : collection.hashCode();
				// The value is stored before the flag. Both fields are volatile, so a thread that
				// sees $hashCodeMemoized as true also sees the finished $hashCode. Swapping these
				// two lines would let another thread return the default 0.
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		@Override
		public g3.n_2 marshaller() {
			return new g3.n_2() {
				@Override
				public void marshal(g3.p_2 writer) {
					// A null collection is passed on as a null marshaller, not left out of the
					// write.
					writer.h($responseFields[0], collection != null ? collection.marshaller() : null);
				}
			};
		}
		
		public static final class Mapper implements m_2<CollectionQuery.Data> {
			final CollectionQuery.Collection.Mapper collectionFieldMapper = new CollectionQuery.Collection.Mapper();
			
			@Override
			public CollectionQuery.Data map(g3.o_2 reader) {
				final CollectionQuery.Collection collection = reader.d($responseFields[0], new g3.o_2.c_2<CollectionQuery.Collection>() {
					@Override
					public CollectionQuery.Collection read(g3.o_2 reader) {
						return collectionFieldMapper.map(reader);
					}
				});
				return new CollectionQuery.Data(collection);
			}
		}
	}
	
	public static class Collection {
		/**
		 * marshaller and Mapper use these entries by index, from 0 for __typename through 11 for
		 * coverImage. Inserting or reordering an entry shifts every index after it. The boolean
		 * argument is false exactly for the fields stored as primitives or passed through t_2.b,
		 * and true for the ones kept nullable.
		 */
		static final e3.q_2[] $responseFields = {
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
			e3.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
			e3.q_2.h("title", "title", null, true, Collections.emptyList()),
			e3.q_2.a("isFollowedByMe", "isFollowedByMe", null, true, Collections.emptyList()),
			e3.q_2.e("booksCount", "booksCount", null, false, Collections.emptyList()),
			e3.q_2.e("newBooksCount", "newBooksCount", null, false, Collections.emptyList()),
			e3.q_2.e("mediaType", "mediaType", null, true, Collections.emptyList()),
			e3.q_2.c("rating", "rating", null, false, Collections.emptyList()),
			e3.q_2.e("ratingCount", "ratingCount", null, false, Collections.emptyList()),
			e3.q_2.f("books", "books", new g3.s_2<String, Object>(2)
				.b("limit", new g3.s_2<String, Object>(2)
					.b("kind", "Variable")
					.b("variableName", "limit")
				.a())
				.b("offset", new g3.s_2<String, Object>(2)
					.b("kind", "Variable")
					.b("variableName", "offset")
				.a())
			.a(), true, Collections.emptyList()),
			e3.q_2.f("authors", "authors", null, true, Collections.emptyList()),
			e3.q_2.g("coverImage", "coverImage", null, true, Collections.emptyList())
		};
		
		final String __typename;
		final String id;
		final String title;
		final Boolean isFollowedByMe;
		final int booksCount;
		final int newBooksCount;
		final Integer mediaType;
		final double rating;
		final int ratingCount;
		final List<CollectionQuery.Book> books;
		final List<CollectionQuery.Author> authors;
		final CollectionQuery.CoverImage coverImage;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public Collection(String __typename, String id, String title, Boolean isFollowedByMe, int booksCount, int newBooksCount, Integer mediaType, double rating, int ratingCount, List<CollectionQuery.Book> books, List<CollectionQuery.Author> authors, CollectionQuery.CoverImage coverImage) {
			// Only __typename and id go through t_2.b. equals and hashCode dereference both
			// without a null test and depend on them being set.
			this.__typename = t_2.b(__typename, "__typename == null");
			this.id = t_2.b(id, "id == null");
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
		
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (o instanceof CollectionQuery.Collection) {
				CollectionQuery.Collection that = (CollectionQuery.Collection) o;
				// rating is compared by bit pattern to match Double.valueOf(rating).hashCode()
				// below. So NaN equals NaN, while 0.0 and -0.0 differ. If either method changes,
				// change the other with it.
				return this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.isFollowedByMe == null) ? (that.isFollowedByMe == null) : this.isFollowedByMe.equals(that.isFollowedByMe)) && this.booksCount == that.booksCount && this.newBooksCount == that.newBooksCount && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType)) && Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.rating) && this.ratingCount == that.ratingCount && ((this.books == null) ? (that.books == null) : this.books.equals(that.books)) && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors)) && ((this.coverImage == null) ? (that.coverImage == null) : this.coverImage.equals(that.coverImage));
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
				// The value is stored before the flag for the same reason as in Data.hashCode.
				$hashCode = h;
				$hashCodeMemoized = true;
			}
			return $hashCode;
		}
		
		public g3.n_2 marshaller() {
			return new g3.n_2() {
				@Override
				public void marshal(g3.p_2 writer) {
					writer.b($responseFields[0], __typename);
					writer.a((e3.q_2.d_2) $responseFields[1], id);
					writer.b($responseFields[2], title);
					writer.c($responseFields[3], isFollowedByMe);
					writer.g($responseFields[4], booksCount);
					writer.g($responseFields[5], newBooksCount);
					writer.g($responseFields[6], mediaType);
					writer.d($responseFields[7], rating);
					writer.g($responseFields[8], ratingCount);
					writer.e($responseFields[9], books, new g3.p_2.b_2() {
						@Override
						public void write(List items, g3.p_2.a_2 listItemWriter) {
							for (Object items_item : items) {
								listItemWriter.c(((CollectionQuery.Book) items_item).marshaller());
							}
						}
					});
					writer.e($responseFields[10], authors, new g3.p_2.b_2() {
						@Override
						public void write(List items, g3.p_2.a_2 listItemWriter) {
							for (Object items_item : items) {
								listItemWriter.c(((CollectionQuery.Author) items_item).marshaller());
							}
						}
					});
					// A null coverImage is handled like the null collection in Data: a null
					// marshaller is passed.
					writer.h($responseFields[11], coverImage != null ? coverImage.marshaller() : null);
				}
			};
		}
		
		public static final class Mapper implements m_2<CollectionQuery.Collection> {
			final CollectionQuery.Book.Mapper bookFieldMapper = new CollectionQuery.Book.Mapper();
			final CollectionQuery.Author.Mapper authorFieldMapper = new CollectionQuery.Author.Mapper();
			final CollectionQuery.CoverImage.Mapper coverImageFieldMapper = new CollectionQuery.CoverImage.Mapper();
			
			@Override
			public CollectionQuery.Collection map(g3.o_2 reader) {
				final String __typename = reader.e($responseFields[0]);
				// Index 1 is the entry built with CustomType.ID, so it needs the cast here and
				// again in marshaller.
				final String id = reader.h((e3.q_2.d_2) $responseFields[1]);
				final String title = reader.e($responseFields[2]);
				final Boolean isFollowedByMe = reader.a($responseFields[3]);
				final int booksCount = reader.f($responseFields[4]);
				final int newBooksCount = reader.f($responseFields[5]);
				// mediaType is kept as an Integer, matching the true in its field entry. The
				// counts around it are stored as int.
				final Integer mediaType = reader.f($responseFields[6]);
				final double rating = reader.b($responseFields[7]);
				final int ratingCount = reader.f($responseFields[8]);
				final List<CollectionQuery.Book> books = reader.c($responseFields[9], new g3.o_2.b_2<CollectionQuery.Book>() {
							@Override
							public CollectionQuery.Book read(g3.o_2.a_2 listItemReader) {
								return listItemReader.a(new g3.o_2.c_2<CollectionQuery.Book>() {
									@Override
									public CollectionQuery.Book read(g3.o_2 reader) {
										return bookFieldMapper.map(reader);
									}
								});
							}
						});
				final List<CollectionQuery.Author> authors = reader.c($responseFields[10], new g3.o_2.b_2<CollectionQuery.Author>() {
							@Override
							public CollectionQuery.Author read(g3.o_2.a_2 listItemReader) {
								return listItemReader.a(new g3.o_2.c_2<CollectionQuery.Author>() {
									@Override
									public CollectionQuery.Author read(g3.o_2 reader) {
										return authorFieldMapper.map(reader);
									}
								});
							}
						});
				final CollectionQuery.CoverImage coverImage = reader.d($responseFields[11], new g3.o_2.c_2<CollectionQuery.CoverImage>() {
					@Override
					public CollectionQuery.CoverImage read(g3.o_2 reader) {
						return coverImageFieldMapper.map(reader);
					}
				});
				return new CollectionQuery.Collection(__typename, id, title, isFollowedByMe, booksCount, newBooksCount, mediaType, rating, ratingCount, books, authors, coverImage);
			}
		}
	}
	
	/**
	 * This holds only __typename plus the BookLightFragment data, which sits on the same object as
	 * __typename.
	 */
	public static class Book {
		static final e3.q_2[] $responseFields = {
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.Book.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public Book(String __typename, CollectionQuery.Book.Fragments fragments) {
			// equals and hashCode call methods on __typename and fragments without a null test, so
			// both are required here.
			this.__typename = t_2.b(__typename, "__typename == null");
			this.fragments = t_2.b(fragments, "fragments == null");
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
		
		public g3.n_2 marshaller() {
			return new g3.n_2() {
				@Override
				public void marshal(g3.p_2 writer) {
					writer.b($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.Book.this.fragments;
					// The fragment writes into the same writer right after __typename, giving the
					// flat shape that Mapper reads back.
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		public static final class Mapper implements m_2<CollectionQuery.Book> {
			final CollectionQuery.Book.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.Book.Fragments.Mapper();
			
			@Override
			public CollectionQuery.Book map(g3.o_2 reader) {
				final String __typename = reader.e($responseFields[0]);
				// The fragment is read from this same reader, not a nested one, because the query
				// spreads ...BookLightFragment into the book object itself.
				CollectionQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.Book(__typename, fragments);
			}
		}
		
		public static class Fragments {
			final BookLightFragment bookLightFragment;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(BookLightFragment bookLightFragment) {
				this.bookLightFragment = t_2.b(bookLightFragment, "bookLightFragment == null");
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
			
			public g3.n_2 marshaller() {
				return new g3.n_2() {
					@Override
					public void marshal(g3.p_2 writer) {
						final BookLightFragment $bookLightFragment = bookLightFragment;
						
						writer.f($bookLightFragment.toMarshaller());
					}
				};
			}
			
			public static final class Mapper implements m_2<CollectionQuery.Book.Fragments> {
				static final e3.q_2[] $responseFields = {
					e3.q_2.d("__typename", "__typename", Collections.emptyList())
				};
				
				final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();
				
				@Override
				public CollectionQuery.Book.Fragments map(g3.o_2 reader) {
					BookLightFragment bookLightFragment = reader.g($responseFields[0], new g3.o_2.c_2<BookLightFragment>() {
						@Override
						public BookLightFragment read(g3.o_2 reader) {
							return bookLightFragmentFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.Book.Fragments(bookLightFragment);
				}
			}
		}
	}
	
	/**
	 * This has the same shape as Book, wrapping AuthorName. The fragment is read from the same
	 * reader, because the query spreads ...AuthorName directly into each author.
	 */
	public static class Author {
		static final e3.q_2[] $responseFields = {
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.Author.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public Author(String __typename, CollectionQuery.Author.Fragments fragments) {
			this.__typename = t_2.b(__typename, "__typename == null");
			this.fragments = t_2.b(fragments, "fragments == null");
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
		
		public g3.n_2 marshaller() {
			return new g3.n_2() {
				@Override
				public void marshal(g3.p_2 writer) {
					writer.b($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.Author.this.fragments;
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		public static final class Mapper implements m_2<CollectionQuery.Author> {
			final CollectionQuery.Author.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.Author.Fragments.Mapper();
			
			@Override
			public CollectionQuery.Author map(g3.o_2 reader) {
				final String __typename = reader.e($responseFields[0]);
				CollectionQuery.Author.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.Author(__typename, fragments);
			}
		}
		
		public static class Fragments {
			final AuthorName authorName;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(AuthorName authorName) {
				this.authorName = t_2.b(authorName, "authorName == null");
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
			
			public g3.n_2 marshaller() {
				return new g3.n_2() {
					@Override
					public void marshal(g3.p_2 writer) {
						final AuthorName $authorName = authorName;
						
						writer.f($authorName.toMarshaller());
					}
				};
			}
			
			public static final class Mapper implements m_2<CollectionQuery.Author.Fragments> {
				static final e3.q_2[] $responseFields = {
					e3.q_2.d("__typename", "__typename", Collections.emptyList())
				};
				
				final AuthorName.AuthorNameMapper authorNameFieldMapper = new AuthorName.AuthorNameMapper();
				
				@Override
				public CollectionQuery.Author.Fragments map(g3.o_2 reader) {
					AuthorName authorName = reader.g($responseFields[0], new g3.o_2.c_2<AuthorName>() {
						@Override
						public AuthorName read(g3.o_2 reader) {
							return authorNameFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.Author.Fragments(authorName);
				}
			}
		}
	}
	
	/**
	 * This has the same shape as Book, wrapping CoverImageFragment, which is spread directly into
	 * the coverImage object.
	 */
	public static class CoverImage {
		static final e3.q_2[] $responseFields = {
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
			e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
		};
		
		final String __typename;
		private final CollectionQuery.CoverImage.Fragments fragments;
		private transient volatile String $toString;
		private transient volatile int $hashCode;
		private transient volatile boolean $hashCodeMemoized;
		
		public CoverImage(String __typename, CollectionQuery.CoverImage.Fragments fragments) {
			this.__typename = t_2.b(__typename, "__typename == null");
			this.fragments = t_2.b(fragments, "fragments == null");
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
		
		public g3.n_2 marshaller() {
			return new g3.n_2() {
				@Override
				public void marshal(g3.p_2 writer) {
					writer.b($responseFields[0], __typename);
					final Fragments fragments = CollectionQuery.CoverImage.this.fragments;
					fragments.marshaller().marshal(writer);
				}
			};
		}
		
		public static final class Mapper implements m_2<CollectionQuery.CoverImage> {
			final CollectionQuery.CoverImage.Fragments.Mapper fragmentsFieldMapper = new CollectionQuery.CoverImage.Fragments.Mapper();
			
			@Override
			public CollectionQuery.CoverImage map(g3.o_2 reader) {
				final String __typename = reader.e($responseFields[0]);
				CollectionQuery.CoverImage.Fragments fragments = fragmentsFieldMapper.map(reader);
				return new CollectionQuery.CoverImage(__typename, fragments);
			}
		}
		
		public static class Fragments {
			final CoverImageFragment coverImageFragment;
			private transient volatile String $toString;
			private transient volatile int $hashCode;
			private transient volatile boolean $hashCodeMemoized;
			
			public Fragments(CoverImageFragment coverImageFragment) {
				this.coverImageFragment = t_2.b(coverImageFragment, "coverImageFragment == null");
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
			
			public g3.n_2 marshaller() {
				return new g3.n_2() {
					@Override
					public void marshal(g3.p_2 writer) {
						final CoverImageFragment $coverImageFragment = coverImageFragment;
						
						writer.f($coverImageFragment.toMarshaller());
					}
				};
			}
			
			public static final class Mapper implements m_2<CollectionQuery.CoverImage.Fragments> {
				static final e3.q_2[] $responseFields = {
					e3.q_2.d("__typename", "__typename", Collections.emptyList())
				};
				
				final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentFieldMapper = new CoverImageFragment.CoverImageFragmentMapper();
				
				@Override
				public CollectionQuery.CoverImage.Fragments map(g3.o_2 reader) {
					CoverImageFragment coverImageFragment = reader.g($responseFields[0], new g3.o_2.c_2<CoverImageFragment>() {
						@Override
						public CoverImageFragment read(g3.o_2 reader) {
							return coverImageFragmentFieldMapper.map(reader);
						}
					});
					return new CollectionQuery.CoverImage.Fragments(coverImageFragment);
				}
			}
		}
	}
	
	public static final class Variables extends e3.m_2.c_2 {
		/**
		 * Insertion order is token, id, offset, limit, then mediaType when it is set. valueMap()
		 * returns a read-only view of this map, not a copy.
		 */
		private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
		
		private final String token;
		private final String id;
		private final int offset;
		private final int limit;
		private final j_2<List<Integer>> mediaType;
		
		/**
		 * CollectionQuery's constructor calls this after its t_2.b calls. mediaType is
		 * dereferenced below without a null test.
		 */
		Variables(String token, String id, int offset, int limit, j_2<List<Integer>> mediaType) {
			this.token = token;
			this.id = id;
			this.offset = offset;
			this.limit = limit;
			this.mediaType = mediaType;
			this.valueMap.put("token", token);
			this.valueMap.put("id", id);
			this.valueMap.put("offset", offset);
			this.valueMap.put("limit", limit);
			// mediaType is only sent when it was set
			if (mediaType.b) {
				// When b is true, mediaType.a is added even if it is null. This keeps "set to
				// null" distinct from "not set".
				this.valueMap.put("mediaType", mediaType.a);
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
		
		public j_2<List<Integer>> mediaType() {
			return this.mediaType;
		}
		
		@Override public Map<String, Object> valueMap() {
			return Collections.unmodifiableMap(valueMap);
		}
		
		@Override
		public f_2 marshaller() {
			return new f_2() {
				@Override
				public void marshal(g3.g_2 writer) {
					writer.d("token", token);
					// id goes out with CustomType.ID, the same type its response field is read
					// with.
					writer.b("id", CustomType.ID, id);
					writer.a("offset", offset);
					writer.a("limit", limit);
					// This mirrors valueMap: the variable is skipped when b is false. When b is
					// true but the list is null, null is written instead of a list writer.
					if (mediaType.b) {
						writer.c("mediaType", mediaType.a != null ? new g3.g_2.b_2() {
							@Override
							public void write(g3.g_2.a_2 listItemWriter) {
								for (Integer $item : mediaType.a) {
									listItemWriter.a($item);
								}
							}
						} : null);
					}
				}
			};
		}
	}
}
