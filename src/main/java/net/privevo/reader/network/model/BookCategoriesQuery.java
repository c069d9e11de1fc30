/*
 * Defines the BookCategories GraphQL query for the Apollo client. It fetches one book by id, token
 * and device language, selecting only that book's categories through
 * BookDetailsCategoriesFragment. Construction, Variables, request composition and parsing follow
 * the same pattern as BookAndTracksDetailsQuery. Data.Mapper reads the optional book, Book.Mapper
 * reads __typename and then hands the same reader to Fragments.Mapper, which delegates to
 * BookDetailsCategoriesFragment's mapper. The marshallers write the same tree back out in that
 * order.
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

import app.book.BookDetailsCategoriesFragment;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo Query with Data as both the raw and the wrapped result. An instance holds only its fixed
 * Variables and can be reused to fetch the same book's categories again.
 */
public final class BookCategoriesQuery
        implements Query<BookCategoriesQuery.Data, BookCategoriesQuery.Data, BookCategoriesQuery.Variables> {
    /**
     * minify runs once at class load, so requests carry the compacted text. Categories are fetched
     * from offset 0 with a cap of 1000, so a book with 1200 categories yields only the first 1000.
     * CategoryLightFragment reads identifier twice under the aliases categoryIdentifier and
     * iconId, so both keys carry the same value in each category.
     */
    public static final java.lang.String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query BookCategories($id:String!, $token:String!, $deviceLanguage:String!) {\n" +
            "  book(id: $id, token:$token, deviceLanguage:$deviceLanguage) {\n" +
            "    __typename\n" +
            "    ...BookDetailsCategoriesFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment BookDetailsCategoriesFragment on Book {\n" +
            "  __typename\n" +
            "  categories(offset: 0, limit: 1000) {\n" +
            "    __typename\n" +
            "    ...CategoryLightFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment CategoryLightFragment on Category {\n" +
            "  __typename\n" +
            "  id\n" +
            "  categoryIdentifier: identifier\n" +
            "  title\n" +
            "  language\n" +
            "  filter\n" +
            "  iconId: identifier\n" +
            "}");

    /**
     * Returned by name(). It equals the operation name in QUERY_DOCUMENT, so the two must change
     * together.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public java.lang.String name() {
            return "BookCategories";
        }
    };

    public static final java.lang.String OPERATION_ID =
            "dd1cbd5072cd0fa72815dfcd0d714f8dab91a03d6a35ad2390df2ff44594a23c";

    /**
     * Set once in the constructor and never replaced; every request from this instance sends the
     * same three values.
     */
    private final BookCategoriesQuery.Variables variables;

    /**
     * Rejects null arguments before building Variables, which does not check them. The document
     * declares all three as non-null String! variables.
     */
    public BookCategoriesQuery(java.lang.String id, java.lang.String token,
                               java.lang.String deviceLanguage) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
        variables = new Variables(id, token, deviceLanguage);
    }

    @Override
    public java.lang.String operationId() {
        return OPERATION_ID;
    }

    @Override
    public java.lang.String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data serves as both result types, so the parsed value passes through unchanged.
     */
    @Override
    public BookCategoriesQuery.Data wrapData(BookCategoriesQuery.Data data) {
        return data;
    }

    @Override
    public BookCategoriesQuery.Variables variables() {
        return variables;
    }

    /**
     * Each call builds a new mapper chain of Data, Book and Fragments mappers, so separate parses
     * share no mapper objects.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Parses a full JSON response from source with this query's mapper, using the given adapters
     * for custom scalar values.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
            throws java.io.IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in an okio Buffer and defers to the BufferedSource overload.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
            throws java.io.IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters; a custom scalar adapter requires the two-argument form.
     */
    public Response<Data> parse(BufferedSource source) throws java.io.IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws java.io.IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * autoPersistQueries false and withQueryDocument true, so the body includes the full query
     * text with the variables.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Builds the same body as above with the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Forwards both flags unchanged. Omitting the document leaves the server to identify the
     * operation without its text.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The Builder constructor is package-private, so outside callers get one here.
     */
    public static BookCategoriesQuery.Builder builder() {
        return new BookCategoriesQuery.Builder();
    }

    /**
     * Setters accept any value, including null. Checks happen only in build(), so the values can
     * be set in any order.
     */
    public static final class Builder {
        private java.lang.String id;

        private java.lang.String token;

        private java.lang.String deviceLanguage;

        Builder() {
        }

        public BookCategoriesQuery.Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        public BookCategoriesQuery.Builder token(java.lang.String token) {
            this.token = token;
            return this;
        }

        public BookCategoriesQuery.Builder deviceLanguage(java.lang.String deviceLanguage) {
            this.deviceLanguage = deviceLanguage;
            return this;
        }

        /**
         * Fails on the first missing value with its own message; the constructor then repeats the
         * same checks.
         */
        public BookCategoriesQuery build() {
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
            return new BookCategoriesQuery(id, token, deviceLanguage);
        }
    }

    /**
     * Read-only variables of the operation. valueMap() serves argument resolution, and
     * marshaller() writes the request's JSON variables.
     */
    public static final class Variables extends Operation.Variables {
        private final java.lang.String id;

        private final java.lang.String token;

        private final java.lang.String deviceLanguage;

        /**
         * Insertion order id, token, deviceLanguage is kept by LinkedHashMap. transient excludes
         * the map from Java serialization.
         */
        private final transient java.util.Map<java.lang.String, java.lang.Object> valueMap = new java.util.LinkedHashMap<>();

        /**
         * Stores the values without checks; the query's constructor has already rejected nulls
         * before calling this.
         */
        Variables(java.lang.String id, java.lang.String token,
                  java.lang.String deviceLanguage) {
            this.id = id;
            this.token = token;
            this.deviceLanguage = deviceLanguage;

            valueMap.put("id", id);
            valueMap.put("token", token);
            valueMap.put("deviceLanguage", deviceLanguage);
        }

        public java.lang.String id() {
            return id;
        }

        public java.lang.String token() {
            return token;
        }

        public java.lang.String deviceLanguage() {
            return deviceLanguage;
        }

        /**
         * Read-only view, so the variables of a built query cannot be altered through it.
         */
        @Override
        public java.util.Map<java.lang.String, java.lang.Object> valueMap() {
            return java.util.Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes each value as a JSON string under the $-variable name declared in QUERY_DOCUMENT.
         * The names must match for the server to bind them.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws java.io.IOException {

                    writer.writeString("id", id);

                    writer.writeString("token", token);

                    writer.writeString("deviceLanguage", deviceLanguage);
                }
            };
        }
    }

    /**
     * Root of the response, holding one book that can be null when the server returns none.
     */
    public static class Data implements Operation.Data {
        /**
         * Single optional field, book, whose id, token and deviceLanguage arguments each refer by
         * name to the operation variable of the same name.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("book", "book", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(3)
                        .put("id", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .put("token", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "token")
                                .build())
                        .put("deviceLanguage", new UnmodifiableMapBuilder<java.lang.String, java.lang.Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "deviceLanguage")
                                .build())
                        .build(), true, java.util.Collections.emptyList())
        };

        /**
         * May be null. The marshaller, equals and hashCode all branch on that case.
         */
        final net.privevo.reader.network.model.BookCategoriesQuery.Book book;

        public Data(net.privevo.reader.network.model.BookCategoriesQuery.Book book) {
            this.book = book;
        }

        public net.privevo.reader.network.model.BookCategoriesQuery.Book book() {
            return this.book;
        }

        /**
         * Passes null to the writer for a missing book instead of building a book marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(FIELDS[0], book != null ? book.marshaller() : null);
                }
            };
        }

        /**
         * The string is built on the first call and then reused from $toString.
         */
        @Override
        public java.lang.String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "book=" + book
                        + "}";
            }
            return $toString;
        }

        /**
         * Equal when both books are null, or when Book.equals reports the two books equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BookCategoriesQuery.Data) {
                BookCategoriesQuery.Data that = (BookCategoriesQuery.Data)o;
                return (this.book == null ? that.book == null : this.book.equals(that.book));
            }
            return false;
        }

        /**
         * Cached after the first call. A null book gives 1 * 1000003 ^ 0 = 1000003; otherwise the
         * book's hash is XORed into 1000003.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (book == null) ? 0 : book.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Lazy caches kept out of serialization; volatile makes a written value visible across
         * threads.
         */
        private transient volatile java.lang.String $toString;

        private transient volatile int $hashCode;

        /**
         * Set after $hashCode is stored, so a reader that sees true also sees the finished hash.
         * Racing first calls compute the same value.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Maps the response root into Data and reuses one Book.Mapper for every read.
         */
        public static final class Mapper implements ResponseFieldMapper<BookCategoriesQuery.Data> {
            final BookCategoriesQuery.Book.Mapper bookFieldMapper = new BookCategoriesQuery.Book.Mapper();

            @Override
            public BookCategoriesQuery.Data map(ResponseReader reader) {
                // The ObjectReader runs only for a present book value; a JSON null leaves book
                // null, which Data allows.
                final net.privevo.reader.network.model.BookCategoriesQuery.Book book = reader.readObject(Data.FIELDS[0],
                        new ResponseReader.ObjectReader<net.privevo.reader.network.model.BookCategoriesQuery.Book>() {
                            @Override
                            public net.privevo.reader.network.model.BookCategoriesQuery.Book read(
                                    ResponseReader reader) {
                                return bookFieldMapper.map(reader);
                            }
                        });
                return new BookCategoriesQuery.Data(book);
            }
        }
    }

    /**
     * The requested book: its __typename plus the categories fragment read from the same JSON
     * object.
     */
    public static class Book {
        /**
         * FIELDS[0] describes __typename as a non-null string. It is what Book.Mapper reads and
         * what the marshaller writes.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, java.util.Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, java.util.Collections.emptyList())
        };

        final java.lang.String __typename;
        private final net.privevo.reader.network.model.BookCategoriesQuery.Book.Fragments fragments;

        public Book(java.lang.String __typename,
                    net.privevo.reader.network.model.BookCategoriesQuery.Book.Fragments fragments) {
            // A book missing either value fails here instead of becoming a partial object.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public java.lang.String __typename() {
            return this.__typename;
        }

        public net.privevo.reader.network.model.BookCategoriesQuery.Book.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the fragment writes its fields into the same object, keeping the
         * output flat as in the query.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public java.lang.String toString() {
            if ($toString == null) {
                $toString = "Book{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        /**
         * Compares both members directly; the constructor guarantees that neither is null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BookCategoriesQuery.Book) {
                BookCategoriesQuery.Book that = (BookCategoriesQuery.Book)o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int multiplication
         * wrapping on overflow. The order of the two inputs affects the result.
         */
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

        private transient volatile java.lang.String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Reads __typename and then passes the same reader on, so the fragment is read from the
         * same book object. The fragments mapper is built once per Book.Mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<BookCategoriesQuery.Book> {
            final BookCategoriesQuery.Book.Fragments.Mapper fragmentsFieldMapper = new BookCategoriesQuery.Book.Fragments.Mapper();

            @Override
            public BookCategoriesQuery.Book map(ResponseReader reader) {
                // Read before the fragment; a null result makes the Book constructor reject the
                // object.
                final java.lang.String __typename = reader.readString(FIELDS[0]);
                final net.privevo.reader.network.model.BookCategoriesQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new BookCategoriesQuery.Book(__typename, fragments);
            }
        }

        /**
         * Fragment views of the book. There is only BookDetailsCategoriesFragment here, which
         * carries the categories list selected in QUERY_DOCUMENT.
         */
        public static class Fragments {
            final BookDetailsCategoriesFragment bookDetailsCategoriesFragment;

            public Fragments(
                    BookDetailsCategoriesFragment bookDetailsCategoriesFragment) {
                this.bookDetailsCategoriesFragment = Utils.checkNotNull(bookDetailsCategoriesFragment, "bookDetailsCategoriesFragment == null");
            }

            public BookDetailsCategoriesFragment bookDetailsCategoriesFragment(
            ) {
                return this.bookDetailsCategoriesFragment;
            }

            /**
             * writeFragment adds the fragment's fields, such as categories, to the current object
             * instead of nesting them under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(bookDetailsCategoriesFragment.marshaller());
                    }
                };
            }

            @Override
            public java.lang.String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "bookDetailsCategoriesFragment=" + bookDetailsCategoriesFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality rests only on the fragment, which the constructor guarantees is non-null.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BookCategoriesQuery.Book.Fragments) {
                    BookCategoriesQuery.Book.Fragments that = (BookCategoriesQuery.Book.Fragments)o;
                    return this.bookDetailsCategoriesFragment.equals(that.bookDetailsCategoriesFragment);
                }
                return false;
            }

            /**
             * Computed once: h = 1000003 ^ bookDetailsCategoriesFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= bookDetailsCategoriesFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            private transient volatile java.lang.String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Reads the fragment part of a book by delegating to BookDetailsCategoriesFragment's
             * mapper, which is created once and reused.
             */
            public static final class Mapper implements ResponseFieldMapper<BookCategoriesQuery.Book.Fragments> {
                /**
                 * Fragment entry keyed on __typename with an empty condition list. readFragment
                 * uses it to read from the enclosing book object rather than from a child value.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", java.util.Collections.emptyList())
                };

                final BookDetailsCategoriesFragment.BookDetailsCategoriesFragmentMapper bookDetailsCategoriesFragmentFieldMapper = new BookDetailsCategoriesFragment.BookDetailsCategoriesFragmentMapper();

                @Override
                public BookCategoriesQuery.Book.Fragments map(ResponseReader reader) {
                    // A null result from readFragment is rejected by the Fragments constructor, so
                    // the whole mapping fails instead of yielding a book without categories data.
                    final BookDetailsCategoriesFragment bookDetailsCategoriesFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BookDetailsCategoriesFragment>() {
                        @Override
                        public BookDetailsCategoriesFragment read(ResponseReader reader) {
                            return bookDetailsCategoriesFragmentFieldMapper.map(reader);
                        }
                    });
                    return new BookCategoriesQuery.Book.Fragments(bookDetailsCategoriesFragment);
                }
            }
        }
    }
}
