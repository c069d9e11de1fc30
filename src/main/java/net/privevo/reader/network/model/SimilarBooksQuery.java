/*
 * Describes one Apollo GraphQL query that fetches a page of books similar to a given book, and
 * turns its JSON response into immutable Java objects. The caller builds a SimilarBooksQuery from
 * an id, device language, token, offset and limit, and those values go into Variables, which
 * supplies them to the request body composer. The response is read top-down by chained mappers:
 * Data.Mapper reads book, Book.Mapper reads similarBooks, SimilarBooks.Mapper reads the books
 * list, and each Book1 hands its own reader to Fragments.Mapper, which fills a BookLightFragment.
 * Each marshaller walks the same tree back out to a ResponseWriter in the same field order.
 */
package net.privevo.reader.network.model;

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

import app.book.BookLightFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SimilarBooksQuery implements Query<SimilarBooksQuery.Data, SimilarBooksQuery.Data, SimilarBooksQuery.Variables> {
    /**
     * Returned by operationId() so the Apollo request composer can identify this operation without
     * relying on the query text alone.
     */
    public static final String OPERATION_ID;
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME;

    static {
        OPERATION_ID = "56cb184ca1d69e84d33d4308d8a9afbd7b239a219ac3a1969c914eefe77cf927";
        // Minified once at class load. The five $variables declared here must match the keys
        // written by Variables, and the fragment definitions follow the query so the server can
        // resolve ...BookLightFragment and the fragments it spreads in turn.
        QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SimilarBooks($id:String!, $language:String!, $token:String!, $offset: Int!, $limit: Int!) {\n  book(id: $id, token:$token, deviceLanguage:$language) {\n    __typename\n    similarBooks(limit:$limit, offset:$offset, mediaType: [0, 1]) {\n      __typename\n      booksCount\n      title\n      books {\n        __typename\n        ...BookLightFragment\n      }\n    }\n  }\n}\nfragment BookLightFragment on Book {\n  __typename\n  id\n  title\n  subtitle\n  rating\n  ratingCount\n  softWithdrawDate\n  isProfessional\n  hardWithdrawDate\n  listTypeInclusion\n  language\n  seriesIndex\n  mediaType\n  audiobookLength\n  releaseId\n  isMarkedNew\n  coverImage {\n    __typename\n    ...CoverImageFragment\n  }\n  authors(offset: 0, limit: 100) {\n    __typename\n    ...AuthorName\n  }\n  collections(offset: 0, limit: 100) {\n    __typename\n    id\n    title\n  }\n  readingProgress {\n    __typename\n    ...FullReadingProgress\n  }\n}\nfragment CoverImageFragment on Image {\n  __typename\n  id\n  url\n  aspectRatio\n  averageColor\n}\nfragment AuthorName on Author {\n  __typename\n  id\n  firstName\n  lastName\n}\nfragment FullReadingProgress on ReadingProgress {\n  __typename\n  progressPercentage\n  chapter\n  position\n}");
        // The returned name equals the operation name inside QUERY_DOCUMENT.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "SimilarBooks";
            }
        };
    }

    /**
     * Built once in the constructor and never replaced, so every request from this instance
     * carries the same values.
     */
    private final SimilarBooksQuery.Variables variables;

    /**
     * offset and limit are passed through unchecked, so a negative or zero value reaches the
     * server as is.
     */
    public SimilarBooksQuery(
            String id,
            String language,
            String token,
            int offset,
            int limit
    ) {
        // Null strings are rejected before Variables is created, so a failing call never yields a
        // half-built query.
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(token, "token == null");
        this.variables = new Variables(id, language, token, offset, limit);
    }

    /**
     * The Builder constructor is package-private, so code outside the package starts a builder
     * here.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public SimilarBooksQuery.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * The parser reads the JSON body and builds Data through responseFieldMapper(), using the
     * given adapters for custom scalars.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * The ByteString is copied into an okio Buffer so it can go through the BufferedSource
     * overload.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which suits this query because every variable and field it
     * declares is a built-in String, Int or object.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the composed body carries the
     * full query text.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose persisted-query mode and whether the query text is included.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Mutable and unsynchronized; offset and limit default to 0 if their setters are never called,
     * while the three strings must be set before build().
     */
    public static final class Builder {
        private String id;
        private String language;
        private String token;
        private int offset;
        private int limit;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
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

        /**
         * These checks duplicate the ones in the constructor, so a missing id, language or token
         * fails here with the same message either way.
         */
        public SimilarBooksQuery build() {
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(language, "language == null");
            Utils.checkNotNull(token, "token == null");
            return new SimilarBooksQuery(id, language, token, offset, limit);
        }
    }

    /**
     * Holds the five query variables twice: as typed fields for the marshaller and accessors, and
     * as a map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        private final String id;

        private final String language;

        private final String token;

        private final int offset;

        private final int limit;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists id, language, token, offset,
         * limit in that order; transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();


        Variables(String id, String language,
                  String token,
                  int offset,
                  int limit) {
            this.id = id;
            this.language = language;
            this.token = token;
            this.offset = offset;
            this.limit = limit;
            // offset and limit are autoboxed to Integer when stored here.
            this.valueMap.put("id", id);
            this.valueMap.put("language", language);
            this.valueMap.put("token", token);
            this.valueMap.put("offset", offset);
            this.valueMap.put("limit", limit);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view; the underlying map is filled only in the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same five values under the names the query declares ($id, $language,
            // $token, $offset, $limit); offset and limit go out as ints, the rest as strings.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("id", Variables.this.id);
                    writer.writeString("language", Variables.this.language);
                    writer.writeString("token", Variables.this.token);
                    writer.writeInt("offset", Variables.this.offset);
                    writer.writeInt("limit", Variables.this.limit);
                }
            };
        }

        public String id() {
            return id;
        }

        public String language() {
            return language;
        }

        public int offset() {
            return offset;
        }

        public int limit() {
            return limit;
        }

        public String token() {
            return token;
        }
    }

    /**
     * Root of the response tree; holds only the book object returned by the query.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;

        static {
            // The book field's arguments are bound to variables by name: id to id, token to token,
            // and deviceLanguage to the variable called language, so renaming a variable means
            // changing this map as well. The true flag marks the field optional, so a missing book
            // parses as null.
            $responseFields = new ResponseField[]{ResponseField.forObject("book", "book", new UnmodifiableMapBuilder<String, Object>(3)
                    .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "id")
                            .build())
                    .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "token")
                            .build())
                    .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "language")
                            .build())
                    .build(), true, Collections.emptyList())};
        }

        /**
         * May be null when the response has no book.
         */
        final Book book;

        /**
         * These three fields cache toString() and hashCode(); they rely on book never changing
         * after construction.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(Book book) {
            this.book = book;
        }

        public Book book() {
            return this.book;
        }

        @Override
        public int hashCode() {
            // The hash is computed on first use and then reused. With a null book it is 1 *
            // 1000003 ^ 0 = 1000003; otherwise book's hash is XORed in.
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= (book == null) ? 0 : book.hashCode();

                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null book is written as a null object rather than skipped.
                    writer.writeObject($responseFields[0], book != null ? book.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built once and cached; later calls return the same string even if the nested
            // objects' own strings would differ.
            if ($toString == null) {
                $toString = "Data{"
                        + "book=" + book
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both books are null or the books are equal.
                return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
            }
            return false;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One Book mapper is created per Data mapper and reused for every map call.
             */
            final Book.Mapper bookFieldMapper = new Book.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject gives the nested JSON object its own reader; if the field is null the
                // reader returns null without calling the mapper.
                final Book book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Book>() {
                    @Override
                    public Book read(ResponseReader reader) {
                        return bookFieldMapper.map(reader);
                    }
                });
                return new Data(book);
            }
        }
    }

    /**
     * The book object of the response, carrying its GraphQL type name and the similarBooks page.
     */
    public static class Book {
        static final ResponseField[] $responseFields;

        static {
            // Index 0 is the required __typename; index 1 is similarBooks, whose limit and offset
            // arguments are bound to the variables of the same names and whose mediaType argument
            // is a fixed value rather than a variable.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                    Collections.emptyList()), ResponseField.forObject("similarBooks", "similarBooks", new UnmodifiableMapBuilder<String, Object>(3)
                    .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "limit")
                            .build())
                    .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                            .put("kind", "Variable")
                            .put("variableName", "offset").build())
                    .put("mediaType", "[0, 1]")
                    .build(), true, Collections.emptyList())};
        }

        final String __typename;

        final SimilarBooks similarBooks;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Book(String __typename, SimilarBooks similarBooks) {
            // __typename must be present; a response that omits it fails construction with an
            // exception.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.similarBooks = similarBooks;
        }

        public String __typename() {
            return this.__typename;
        }

        public SimilarBooks similarBooks() {
            return this.similarBooks;
        }

        @Override
        public int hashCode() {
            // Each field adds one multiply-then-XOR step, and int overflow simply wraps. The chain
            // starts at 1, becomes 1000003, XORs in __typename's hash, multiplies again by
            // 1000003, then XORs in similarBooks' hash or 0 if that is null.
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= __typename.hashCode();
                $h *= 1000003;
                $h ^= (similarBooks == null) ? 0 : similarBooks.hashCode();
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Fields are written in the same index order as $responseFields and as the
                    // mapper reads them.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], similarBooks != null ? similarBooks.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Book{"
                        + "__typename=" + __typename + ", "
                        + "similarBooks=" + similarBooks
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Book) {
                Book that = (Book) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.similarBooks == null) ? (that.similarBooks == null) : this.similarBooks.equals(that.similarBooks));
            }
            return false;
        }

        public static final class Mapper implements ResponseFieldMapper<Book> {
            final SimilarBooks.Mapper similarBooksFieldMapper = new SimilarBooks.Mapper();

            @Override
            public Book map(ResponseReader reader) {
                // __typename is read before similarBooks, using the matching indexes into
                // $responseFields.
                final String __typename = reader.readString($responseFields[0]);
                final SimilarBooks similarBooks = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SimilarBooks>() {
                    @Override
                    public SimilarBooks read(ResponseReader reader) {
                        return similarBooksFieldMapper.map(reader);
                    }
                });
                return new Book(__typename, similarBooks);
            }
        }
    }

    /**
     * One page of similar books: a total count, a heading title and the list of books on this
     * page.
     */
    public static class SimilarBooks {
        static final ResponseField[] $responseFields;

        static {
            // __typename and title are declared non-optional; booksCount and books are optional
            // and may be null.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                    Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, true,
                    Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()),
                    ResponseField.forList("books", "books", null, true, Collections.emptyList())};
        }

        final String __typename;

        /**
         * Boxed Integer so that an absent count stays null instead of becoming 0.
         */
        final Integer booksCount;

        final String title;

        final List<Book1> books;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public SimilarBooks(String __typename, Integer booksCount, String title, List<Book1> books) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.booksCount = booksCount;
            // A missing title fails construction, matching its non-optional declaration.
            this.title = Utils.checkNotNull(title, "title == null");
            this.books = books;
        }

        public String __typename() {
            return this.__typename;
        }

        public Integer booksCount() {
            return this.booksCount;
        }

        public String title() {
            return this.title;
        }

        public List<Book1> books() {
            return this.books;
        }

        @Override
        public int hashCode() {
            // Follows the same 1000003 chain as Book, over four fields, with 0 standing in for a
            // null booksCount or books.
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= __typename.hashCode();
                $h *= 1000003;
                $h ^= (booksCount == null) ? 0 : booksCount.hashCode();
                $h *= 1000003;
                $h ^= title.hashCode();
                $h *= 1000003;
                $h ^= (books == null) ? 0 : books.hashCode();

                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeInt($responseFields[1], booksCount);
                    writer.writeString($responseFields[2], title);
                    // Each list item is cast to Book1 and written through its own marshaller, so
                    // the list may hold only Book1 objects.
                    writer.writeList($responseFields[3], books, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object item : items) {
                                listItemWriter.writeObject(((Book1) item).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SimilarBooks{"
                        + "__typename=" + __typename + ", "
                        + "booksCount=" + booksCount + ", "
                        + "title=" + title + ", "
                        + "books=" + books
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SimilarBooks) {
                SimilarBooks that = (SimilarBooks) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.booksCount == null) ? (that.booksCount == null) : this.booksCount.equals(that.booksCount))
                        && (this.title.equals(that.title))
                        && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
            }
            return false;
        }

        public static final class Mapper implements ResponseFieldMapper<SimilarBooks> {
            final Book1.Mapper book1FieldMapper = new Book1.Mapper();

            @Override
            public SimilarBooks map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Integer booksCount = reader.readInt($responseFields[1]);
                final String title = reader.readString($responseFields[2]);
                // readList calls this reader once per element, and each element is read as a
                // nested object through the shared Book1 mapper.
                final List<Book1> books = reader.readList($responseFields[3], new ResponseReader.ListReader<Book1>() {
                    @Override
                    public Book1 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Book1>() {
                            @Override
                            public Book1 read(ResponseReader reader) {
                                return book1FieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new SimilarBooks(__typename, booksCount, title, books);
            }
        }
    }

    /**
     * One entry of the books list; the fields themselves live in the BookLightFragment inside
     * fragments.
     */
    public static class Book1 {
        static final ResponseField[] $responseFields;

        static {
            // Index 0 describes the required __typename that this class's mapper reads and its
            // marshaller writes.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false,
                    Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false,
                    Collections.emptyList())};
        }

        final String __typename;

        /**
         * Required; construction fails if the fragment could not be read.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Book1(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int $h = 1;
                $h *= 1000003;
                $h ^= __typename.hashCode();
                $h *= 1000003;
                $h ^= fragments.hashCode();
                $hashCode = $h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment's fields are written into the same writer right after
                    // __typename, so they land in the same JSON object and are not nested under
                    // their own key.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Book1{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Book1) {
                Book1 that = (Book1) o;
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        public static final class Mapper implements ResponseFieldMapper<Book1> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Book1 map(ResponseReader reader) {
                // The same reader is passed to the fragments mapper after __typename, so the
                // fragment's fields are taken from this book's JSON object.
                final String __typename = reader.readString($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new Book1(__typename, fragments);
            }
        }

        /**
         * Wraps the BookLightFragment spread into each listed book, so callers reach the book's
         * fields through bookLightFragment().
         */
        public static class Fragments {
            final BookLightFragment bookLightFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BookLightFragment bookLightFragment) {
                // A null fragment throws here, which in turn makes Book1's own null check
                // unreachable through this path.
                this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
            }

            public BookLightFragment bookLightFragment() {
                return this.bookLightFragment;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int $h = 1;
                    $h *= 1000003;
                    $h ^= bookLightFragment.hashCode();
                    $hashCode = $h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // writeFragment lets the fragment's own marshaller write its fields inline
                        // into the current object.
                        writer.writeFragment(bookLightFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "bookLightFragment=" + bookLightFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.bookLightFragment.equals(that.bookLightFragment));
                }
                return false;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                final static ResponseField[] $responseFields;

                static {
                    // The descriptor handed to readFragment; its name, __typename, is the field
                    // the response carries for every book.
                    $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename",
                            Collections.emptyList())};
                }

                /**
                 * Created once per Fragments mapper and reused for every book in the list.
                 */
                final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

                @Override
                public Fragments map(ResponseReader reader) {
                    // readFragment reads through the same object's reader and returns whatever the
                    // BookLightFragment mapper builds.
                    final BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
                        @Override
                        public BookLightFragment read(ResponseReader reader) {
                            return bookLightFragmentFieldMapper.map(reader);
                        }
                    });
                    // If readFragment returned null, the constructor's null check throws here, so
                    // a Book1 is never created without its fragment.
                    return new Fragments(bookLightFragment);
                }
            }
        }
    }
}
