/*
 * Defines an Apollo GraphQL query that asks the bookRecommendations field for a title, a count and
 * a page of books, each book read through BookLightFragment. Callers build it with the constructor
 * or the Builder; Variables holds the arguments both as a map and as an InputFieldMarshaller,
 * which OperationRequestBodyComposer uses to write the request body. On the way back,
 * SimpleOperationResponseParser drives Data.Mapper, which hands each nested object to
 * BookRecommendations.Mapper, then Book.Mapper and Fragments.Mapper. Each model object can be
 * written back out through its marshaller(), and each caches its toString and hashCode after the
 * first call.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import app.book.BookLightFragment;

import type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommendedBookListQuery implements Query<RecommendedBookListQuery.Data, RecommendedBookListQuery.Data, RecommendedBookListQuery.Variables> {
   /**
    * Identifier for this operation that the request composer can send; operationId() returns the
    * same literal, so the two must be kept equal.
    */
   public static final String OPERATION_ID = "3e3ab147bd2b3d7ba4b9409eac39ed8fb363a8058c4dfe0d7887abecd4cdd7b8";

   /**
    * Minified once, when the class loads. Only $id lacks "!", which is why the constructor takes
    * it as Input<String> while the other four are required. The fragments that BookLightFragment
    * spreads are listed here too, because the server needs every fragment definition in the
    * document. If a selected field changes, the matching $responseFields arrays and mappers below
    * must change with it.
    */
   public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query RecommendedBookList($id:ID, $token:String!, $language: String!, $offset: Int!, $limit: Int!) {\n  bookRecommendations(id:$id, deviceLanguage: $language, limit:$limit, offset:$offset, token:$token, mediaType: [0, 1]) {\n    __typename\n    title\n    booksCount\n    books {\n      __typename\n      ...BookLightFragment\n    }\n  }\n}\nfragment BookLightFragment on Book {\n  __typename\n  id\n  title\n  subtitle\n  rating\n  ratingCount\n  softWithdrawDate\n  isProfessional\n  hardWithdrawDate\n  listTypeInclusion\n  language\n  seriesIndex\n  mediaType\n  audiobookLength\n  releaseId\n  isMarkedNew\n  coverImage {\n    __typename\n    ...CoverImageFragment\n  }\n  authors(offset: 0, limit: 100) {\n    __typename\n    ...AuthorName\n  }\n  collections(offset: 0, limit: 100) {\n    __typename\n    id\n    title\n  }\n  readingProgress {\n    __typename\n    ...FullReadingProgress\n  }\n}\nfragment CoverImageFragment on Image {\n  __typename\n  id\n  url\n  aspectRatio\n  averageColor\n}\nfragment AuthorName on Author {\n  __typename\n  id\n  firstName\n  lastName\n}\nfragment FullReadingProgress on ReadingProgress {\n  __typename\n  progressPercentage\n  chapter\n  position\n}");

   /**
    * The name returned here must match the operation name declared in QUERY_DOCUMENT ("query
    * RecommendedBookList").
    */
   public static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
         return "RecommendedBookList";
      }
   };

   private final RecommendedBookListQuery.Variables variables;

   /**
    * Wrapping id in Input separates "not set" (left out of the request) from "set", which may
    * carry null. token and language are rejected here when null, before Variables is built. offset
    * and limit are accepted as given, with no range check.
    */
   public RecommendedBookListQuery(Input<String> id, String token, String language, int offset, int limit) {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      this.variables = new RecommendedBookListQuery.Variables(id, token, language, offset, limit);
   }

   /**
    * The Builder starts with id absent and offset and limit at 0; build() is what enforces the
    * required arguments.
    */
   public static RecommendedBookListQuery.Builder builder() {
      return new RecommendedBookListQuery.Builder();
   }

   public String queryDocument() {
      return QUERY_DOCUMENT;
   }

   /**
    * The query's data type and its wrapped result type are the same class, so the parsed Data is
    * returned unchanged.
    */
   public RecommendedBookListQuery.Data wrapData(RecommendedBookListQuery.Data data) {
      return data;
   }

   public RecommendedBookListQuery.Variables variables() {
      return this.variables;
   }

   /**
    * The parser calls this to get the root mapper, which reads the whole response tree.
    */
   public ResponseFieldMapper<RecommendedBookListQuery.Data> responseFieldMapper() {
      return new RecommendedBookListQuery.Data.Mapper();
   }

   /**
    * autoPersistQueries and withQueryDocument are passed through to the composer, which uses them
    * to decide whether the persisted-query extension and the full QUERY_DOCUMENT go into the body.
    */
   public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
   }

   /**
    * Uses the defaults false and true: the full query text is sent, without the persisted-query
    * option, and ScalarTypeAdapters.DEFAULT handles custom scalars such as the ID variable.
    */
   public ByteString composeRequestBody() {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
   }

   public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
   }

   public Response<RecommendedBookListQuery.Data> parse(BufferedSource source) throws IOException {
      return this.parse(source, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * The parser reads the JSON response from source and builds Data through responseFieldMapper();
    * scalarTypeAdapters converts custom scalar values.
    */
   public Response<RecommendedBookListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
   }

   public Response<RecommendedBookListQuery.Data> parse(ByteString byteString) throws IOException {
      return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
   }

   /**
    * Copies the bytes into an okio Buffer so that byte input follows the same parsing path as a
    * stream.
    */
   public Response<RecommendedBookListQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
   }

   public String operationId() {
      return "3e3ab147bd2b3d7ba4b9409eac39ed8fb363a8058c4dfe0d7887abecd4cdd7b8";
   }

   public OperationName name() {
      return OPERATION_NAME;
   }

   public static final class Builder {
      /**
       * Starts as absent, so unless id(...) or idInput(...) is called, the id variable is left out
       * of both the variable map and the request.
       */
      private Input<String> id = Input.absent();

      private String token;

      private String language;

      private int offset;

      private int limit;

      Builder() {
      }

      /**
       * Input.fromNullable marks the value as set even when id is null, so passing null sends an
       * explicit null instead of leaving id out.
       */
      public RecommendedBookListQuery.Builder id(String id) {
         this.id = Input.fromNullable(id);
         return this;
      }

      /**
       * Takes a ready-made Input. Passing Input.absent() drops a value set earlier, while a null
       * Input is rejected at once.
       */
      public RecommendedBookListQuery.Builder idInput(Input<String> id) {
         this.id = Utils.checkNotNull(id, "id == null");
         return this;
      }

      public RecommendedBookListQuery.Builder token(String token) {
         this.token = token;
         return this;
      }

      public RecommendedBookListQuery.Builder language(String language) {
         this.language = language;
         return this;
      }

      /**
       * An int field, so if this is never called the query is sent with offset 0; limit behaves
       * the same way.
       */
      public RecommendedBookListQuery.Builder offset(int offset) {
         this.offset = offset;
         return this;
      }

      public RecommendedBookListQuery.Builder limit(int limit) {
         this.limit = limit;
         return this;
      }

      /**
       * Checks the two required strings here so that a missing one fails at build time with a
       * named message. The constructor then checks them again.
       */
      public RecommendedBookListQuery build() {
         Utils.checkNotNull(this.token, "token == null");
         Utils.checkNotNull(this.language, "language == null");
         return new RecommendedBookListQuery(this.id, this.token, this.language, this.offset, this.limit);
      }
   }

   /**
    * Immutable holder for the query arguments. The accessors return the typed values, valueMap()
    * returns them by GraphQL variable name, and marshaller() writes them into the request.
    */
   public static final class Variables extends Operation.Variables {
      private final Input<String> id;

      private final String token;

      private final String language;

      private final int offset;

      private final int limit;

      /**
       * A LinkedHashMap keeps insertion order (id, token, language, offset, limit), so the map is
       * iterated in the same order the marshaller writes. It is transient, so it is not part of
       * Java serialization.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap();

      Variables(Input<String> id, String token, String language, int offset, int limit) {
         this.id = id;
         this.token = token;
         this.language = language;
         this.offset = offset;
         this.limit = limit;
         // id is put in only when defined. A defined Input holding null still adds the key "id"
         // with a null value, which is different from the key being missing.
         if (id.defined) {
            this.valueMap.put("id", id.value);
         }
         this.valueMap.put("token", token);
         this.valueMap.put("language", language);
         this.valueMap.put("offset", offset);
         this.valueMap.put("limit", limit);
      }

      public Input<String> id() {
         return this.id;
      }

      public String token() {
         return this.token;
      }

      public String language() {
         return this.language;
      }

      public int offset() {
         return this.offset;
      }

      public int limit() {
         return this.limit;
      }

      /**
       * A read-only view, so callers cannot change the variables the request is built from.
       */
      public Map<String, Object> valueMap() {
         return Collections.unmodifiableMap(this.valueMap);
      }

      /**
       * Writes the variables in the same order as valueMap. An absent id writes nothing; a defined
       * id goes through CustomType.ID, so the ScalarTypeAdapters passed to compose decide how it
       * is encoded.
       */
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            public void marshal(InputFieldWriter writer) throws IOException {
               if (RecommendedBookListQuery.Variables.this.id.defined) {
                  writer.writeCustom("id", CustomType.ID, RecommendedBookListQuery.Variables.this.id.value != null ? RecommendedBookListQuery.Variables.this.id.value : null);
               }
               writer.writeString("token", RecommendedBookListQuery.Variables.this.token);
               writer.writeString("language", RecommendedBookListQuery.Variables.this.language);
               writer.writeInt("offset", RecommendedBookListQuery.Variables.this.offset);
               writer.writeInt("limit", RecommendedBookListQuery.Variables.this.limit);
            }
         };
      }
   }

   public static class Data implements Operation.Data {
      /**
       * One nullable object field. Each argument is written as a reference to a query variable, so
       * it is resolved against Variables at read time. The deviceLanguage argument takes the
       * $language variable, and mediaType is a fixed literal matching the document.
       */
      static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("bookRecommendations", "bookRecommendations", new UnmodifiableMapBuilder<String, Object>(6)
                  .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                     .put("kind", "Variable")
                     .put("variableName", "id")
                     .build())
                  .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
                     .put("kind", "Variable")
                     .put("variableName", "language")
                     .build())
                  .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                     .put("kind", "Variable")
                     .put("variableName", "limit")
                     .build())
                  .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                     .put("kind", "Variable")
                     .put("variableName", "offset")
                     .build())
                  .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                     .put("kind", "Variable")
                     .put("variableName", "token")
                     .build())
                  .put("mediaType", "[0, 1]").build(), true, Collections.<ResponseField.Condition>emptyList())
      };

      /**
       * May be null, because the field is declared optional in $responseFields and the mapper
       * passes its result through unchecked.
       */
      final RecommendedBookListQuery.BookRecommendations bookRecommendations;

      /**
       * Cached after the first toString(). Two threads racing here at worst build the same string
       * twice, since the data it is built from is final.
       */
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      /**
       * A separate flag is needed because 0 is a valid hash and cannot stand for "not computed
       * yet".
       */
      private transient volatile boolean $hashCodeMemoized;

      public Data(RecommendedBookListQuery.BookRecommendations bookRecommendations) {
         this.bookRecommendations = bookRecommendations;
      }

      public RecommendedBookListQuery.BookRecommendations bookRecommendations() {
         return this.bookRecommendations;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               // A null bookRecommendations is written as a null object instead of calling
               // marshaller() on it.
               writer.writeObject(RecommendedBookListQuery.Data.$responseFields[0], RecommendedBookListQuery.Data.this.bookRecommendations != null ? RecommendedBookListQuery.Data.this.bookRecommendations.marshaller() : null);
            }
         };
      }

      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Data{"
                  + "bookRecommendations="
                  + this.bookRecommendations
                  + "}";
         }
         return this.$toString;
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof RecommendedBookListQuery.Data) {
               RecommendedBookListQuery.Data that = (RecommendedBookListQuery.Data) o;
               // Two Data objects are equal when both hold null, or when their BookRecommendations
               // are equal field by field.
               return this.bookRecommendations == null
                  ? that.bookRecommendations == null
                  : this.bookRecommendations.equals(that.bookRecommendations);
            } else {
               return false;
            }
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            // Starts from 1 and mixes each field in with the 1000003 multiplier. With a null
            // bookRecommendations, h = 1 * 1000003 ^ 0 = 1000003.
            h = h * 1000003 ^ (this.bookRecommendations == null ? 0 : this.bookRecommendations.hashCode());
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }
         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<RecommendedBookListQuery.Data> {
         final RecommendedBookListQuery.BookRecommendations.Mapper bookRecommendationsFieldMapper = new RecommendedBookListQuery.BookRecommendations.Mapper();

         public RecommendedBookListQuery.Data map(ResponseReader reader) {
            // The inner ObjectReader is used only to build the nested object. The mapper is
            // created once per Mapper and reused for every read.
            final RecommendedBookListQuery.BookRecommendations bookRecommendations = reader.readObject(RecommendedBookListQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<RecommendedBookListQuery.BookRecommendations>() {
               public RecommendedBookListQuery.BookRecommendations read(ResponseReader reader) {
                  return RecommendedBookListQuery.Data.Mapper.this.bookRecommendationsFieldMapper.map(reader);
               }
            });
            return new RecommendedBookListQuery.Data(bookRecommendations);
         }
      }
   }

   public static class BookRecommendations {
      /**
       * Read and written in this order: __typename and title are required (optional flag false),
       * while booksCount and books may be null.
       */
      static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("booksCount", "booksCount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("books", "books", null, true, Collections.<ResponseField.Condition>emptyList()) };

      final String __typename;

      final String title;

      final Integer booksCount;

      final List<RecommendedBookListQuery.Book> books;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public BookRecommendations(String __typename, String title, Integer booksCount, List<RecommendedBookListQuery.Book> books) {
         // The required response fields are checked here, so a response lacking __typename or
         // title fails while mapping, not later when the fields are used.
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.title = Utils.checkNotNull(title, "title == null");
         this.booksCount = booksCount;
         this.books = books;
      }

      public String __typename() {
         return this.__typename;
      }

      public String title() {
         return this.title;
      }

      public Integer booksCount() {
         return this.booksCount;
      }

      public List<RecommendedBookListQuery.Book> books() {
         return this.books;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               writer.writeString(RecommendedBookListQuery.BookRecommendations.$responseFields[0], RecommendedBookListQuery.BookRecommendations.this.__typename);
               writer.writeString(RecommendedBookListQuery.BookRecommendations.$responseFields[1], RecommendedBookListQuery.BookRecommendations.this.title);
               writer.writeInt(RecommendedBookListQuery.BookRecommendations.$responseFields[2], RecommendedBookListQuery.BookRecommendations.this.booksCount);
               // Each list item is written through its own Book marshaller, so a book's fragment
               // fields end up inside that item's object.
               writer.writeList(RecommendedBookListQuery.BookRecommendations.$responseFields[3], RecommendedBookListQuery.BookRecommendations.this.books, new ResponseWriter.ListWriter() {
                  public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                     for (RecommendedBookListQuery.Book $item : (List<RecommendedBookListQuery.Book>) value) {
                        listItemWriter.writeObject($item.marshaller());
                     }
                  }
               });
            }
         };
      }

      public String toString() {
         if (this.$toString == null) {
            this.$toString = "BookRecommendations{"
                  + "__typename="
                  + this.__typename
                  + ", "
                  + "title="
                  + this.title
                  + ", "
                  + "booksCount="
                  + this.booksCount
                  + ", "
                  + "books="
                  + this.books
                  + "}";
         }
         return this.$toString;
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof RecommendedBookListQuery.BookRecommendations) {
               RecommendedBookListQuery.BookRecommendations that = (RecommendedBookListQuery.BookRecommendations) o;
               // __typename and title are compared with equals() directly, which is possible
               // because the constructor never lets them be null. The nullable fields are compared
               // null-safely.
               return this.__typename.equals(that.__typename)
                  && this.title.equals(that.title)
                  && (this.booksCount == null ? that.booksCount == null : this.booksCount.equals(that.booksCount))
                  && (this.books == null ? that.books == null : this.books.equals(that.books));
            } else {
               return false;
            }
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h = h * 1000003 ^ this.__typename.hashCode();
            h = h * 1000003 ^ this.title.hashCode();
            // A null booksCount or books adds 0. This keeps hashCode consistent with equals, which
            // treats two nulls as equal.
            h = h * 1000003 ^ (this.booksCount == null ? 0 : this.booksCount.hashCode());
            h = h * 1000003 ^ (this.books == null ? 0 : this.books.hashCode());
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }
         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<RecommendedBookListQuery.BookRecommendations> {
         final RecommendedBookListQuery.Book.Mapper bookFieldMapper = new RecommendedBookListQuery.Book.Mapper();

         public RecommendedBookListQuery.BookRecommendations map(ResponseReader reader) {
            // Arguments are read in $responseFields order: __typename, title, booksCount, then the
            // books list. Each list item is an object built by the shared bookFieldMapper.
            return new RecommendedBookListQuery.BookRecommendations(reader.readString(RecommendedBookListQuery.BookRecommendations.$responseFields[0]), reader.readString(RecommendedBookListQuery.BookRecommendations.$responseFields[1]), reader.readInt(RecommendedBookListQuery.BookRecommendations.$responseFields[2]), reader.readList(RecommendedBookListQuery.BookRecommendations.$responseFields[3], new ResponseReader.ListReader<RecommendedBookListQuery.Book>() {
               public RecommendedBookListQuery.Book read(ResponseReader.ListItemReader listItemReader) {
                  return listItemReader.readObject(new ResponseReader.ObjectReader<RecommendedBookListQuery.Book>() {
                     public RecommendedBookListQuery.Book read(ResponseReader reader) {
                        return RecommendedBookListQuery.BookRecommendations.Mapper.this.bookFieldMapper.map(reader);
                     }
                  });
               }
            }));
         }
      }
   }

   public static class Book {
      static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

      final String __typename;

      /**
       * Holds the fields selected through the fragment spread. It is never null once constructed.
       */
      private final RecommendedBookListQuery.Book.Fragments fragments;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Book(String __typename, RecommendedBookListQuery.Book.Fragments fragments) {
         this.__typename = Utils.checkNotNull(__typename, "__typename == null");
         this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public RecommendedBookListQuery.Book.Fragments fragments() {
         return this.fragments;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
               writer.writeString(RecommendedBookListQuery.Book.$responseFields[0], RecommendedBookListQuery.Book.this.__typename);
               // The fragment writes into the same writer as __typename, so the book is written as
               // one flat object holding __typename plus the fragment's fields, not as a nested
               // fragment object.
               RecommendedBookListQuery.Book.this.fragments.marshaller().marshal(writer);
            }
         };
      }

      public String toString() {
         if (this.$toString == null) {
            this.$toString = "Book{"
                  + "__typename="
                  + this.__typename
                  + ", "
                  + "fragments="
                  + this.fragments
                  + "}";
         }
         return this.$toString;
      }

      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else {
            if (o instanceof RecommendedBookListQuery.Book) {
               RecommendedBookListQuery.Book that = (RecommendedBookListQuery.Book) o;
               return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
               return false;
            }
         }
      }

      public int hashCode() {
         if (!this.$hashCodeMemoized) {
            int h = 1;
            h = h * 1000003 ^ this.__typename.hashCode();
            h = h * 1000003 ^ this.fragments.hashCode();
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
         }
         return this.$hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<RecommendedBookListQuery.Book> {
         final RecommendedBookListQuery.Book.Fragments.Mapper fragmentsFieldMapper = new RecommendedBookListQuery.Book.Fragments.Mapper();

         public RecommendedBookListQuery.Book map(ResponseReader reader) {
            // __typename is read first, then the same reader is handed to the fragments mapper,
            // which reads the fragment's fields from the same JSON object.
            final String __typename = reader.readString(RecommendedBookListQuery.Book.$responseFields[0]);
            final RecommendedBookListQuery.Book.Fragments fragments = this.fragmentsFieldMapper.map(reader);
            return new RecommendedBookListQuery.Book(__typename, fragments);
         }
      }

      public static class Fragments {
         final BookLightFragment bookLightFragment;

         private transient volatile String $toString;

         private transient volatile int $hashCode;

         private transient volatile boolean $hashCodeMemoized;

         public Fragments(BookLightFragment bookLightFragment) {
            // A book whose fragment could not be read fails here, so every Book exposes a usable
            // BookLightFragment.
            this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
         }

         public BookLightFragment bookLightFragment() {
            return this.bookLightFragment;
         }

         public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
               public void marshal(ResponseWriter writer) {
                  // Writes the fragment's fields directly into the enclosing book object, matching
                  // how the Book mapper reads them.
                  writer.writeFragment(RecommendedBookListQuery.Book.Fragments.this.bookLightFragment.marshaller());
               }
            };
         }

         public String toString() {
            if (this.$toString == null) {
               this.$toString = "Fragments{"
                     + "bookLightFragment="
                     + this.bookLightFragment
                     + "}";
            }
            return this.$toString;
         }

         public boolean equals(Object o) {
            if (o == this) {
               return true;
            } else {
               if (o instanceof RecommendedBookListQuery.Book.Fragments) {
                  RecommendedBookListQuery.Book.Fragments that = (RecommendedBookListQuery.Book.Fragments) o;
                  return this.bookLightFragment.equals(that.bookLightFragment);
               } else {
                  return false;
               }
            }
         }

         public int hashCode() {
            if (!this.$hashCodeMemoized) {
               int h = 1;
               h = h * 1000003 ^ this.bookLightFragment.hashCode();
               this.$hashCode = h;
               this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
         }

         public static final class Mapper implements ResponseFieldMapper<RecommendedBookListQuery.Book.Fragments> {
            /**
             * A fragment field keyed on __typename with no type conditions. The fragment is read
             * from each book object, in the same reader as the book's own fields.
             */
            static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };

            final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

            public RecommendedBookListQuery.Book.Fragments map(ResponseReader reader) {
               // The fragment is mapped by BookLightFragment's own mapper, which is created once
               // per Mapper and reused for every book in the list.
               final BookLightFragment bookLightFragment = reader.readFragment(RecommendedBookListQuery.Book.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
                  public BookLightFragment read(ResponseReader reader) {
                     return RecommendedBookListQuery.Book.Fragments.Mapper.this.bookLightFragmentFieldMapper.map(reader);
                  }
               });
               return new RecommendedBookListQuery.Book.Fragments(bookLightFragment);
            }
         }
      }
   }
}
