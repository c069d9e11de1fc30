/*
 * Defines the BookAndTracksDetails GraphQL query for the Apollo client. It fetches one book by id,
 * token and device language, together with its full detail fragment: speakers, tracks, reading
 * progress, authors, cover image and collections. The constructor or Builder null-checks the three
 * strings and stores them in Variables, and composeRequestBody sends QUERY_DOCUMENT with those
 * values. A response comes back through parse or responseFieldMapper into Data.Mapper, which reads
 * the optional book; Book.Mapper then reads __typename and hands the same reader to
 * Fragments.Mapper, which delegates to BookFullFragment's mapper. The marshallers walk the same
 * Data, Book and Fragments tree to write the result back out.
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

import app.book.BookFullFragment;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo Query whose raw and wrapped result types are both Data; after construction an instance
 * holds only its fixed Variables, so one instance can be reused for repeated fetches of the same
 * book.
 */
public final class BookAndTracksDetailsQuery
        implements Query<BookAndTracksDetailsQuery.Data, BookAndTracksDetailsQuery.Data, BookAndTracksDetailsQuery.Variables> {
    /**
     * minify runs once at class load, so every request carries the compacted text. Each list
     * fetches from offset 0 with a fixed cap: speakers, authors and collections stop at 1000
     * entries and tracks at 10000. A book with 10500 tracks therefore comes back with only its
     * first 10000. The top-level book selection asks for __typename, which Book.Mapper reads
     * before the fragment fields.
     */
    public static final java.lang.String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query BookAndTracksDetails($id:String!, $token:String!, $deviceLanguage:String!) {\n" +
            "  book(id: $id, token:$token, deviceLanguage:$deviceLanguage) {\n" +
            "    __typename\n" +
            "    ...BookFullFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment BookFullFragment on Book {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  seriesIndex\n" +
            "  rating\n" +
            "  listTypeInclusion\n" +
            "  softWithdrawDate\n" +
            "  hardWithdrawDate\n" +
            "  isProfessional\n" +
            "  ratingCount\n" +
            "  imprint\n" +
            "  publishingYear\n" +
            "  language\n" +
            "  bioText\n" +
            "  about\n" +
            "  publicUrl\n" +
            "  mediaType\n" +
            "  releaseId\n" +
            "  audiobookLength\n" +
            "  totalWordCount\n" +
            "  isMarkedNew\n" +
            "  speakers(offset: 0, limit: 1000) {\n" +
            "    __typename\n" +
            "    ...SpeakerFragment\n" +
            "  }\n" +
            "  tracks(offset: 0, limit: 10000) {\n" +
            "    __typename\n" +
            "    ...TrackFragment\n" +
            "  }\n" +
            "  readingProgress {\n" +
            "    __typename\n" +
            "    ...FullReadingProgress\n" +
            "  }\n" +
            "  authors(offset: 0, limit: 1000) {\n" +
            "    __typename\n" +
            "    ...AuthorName\n" +
            "  }\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "  collections(offset: 0, limit: 1000) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "  }\n" +
            "}\n" +
            "fragment SpeakerFragment on Speaker {\n" +
            "  __typename\n" +
            "  id\n" +
            "  firstName\n" +
            "  lastName\n" +
            "}\n" +
            "fragment TrackFragment on Track {\n" +
            "  __typename\n" +
            "  id\n" +
            "  trackId\n" +
            "  title\n" +
            "  trackNumber\n" +
            "  durationEnc\n" +
            "  duration\n" +
            "}\n" +
            "fragment FullReadingProgress on ReadingProgress {\n" +
            "  __typename\n" +
            "  progressPercentage\n" +
            "  chapter\n" +
            "  position\n" +
            "}\n" +
            "fragment AuthorName on Author {\n" +
            "  __typename\n" +
            "  id\n" +
            "  firstName\n" +
            "  lastName\n" +
            "}\n" +
            "fragment CoverImageFragment on Image {\n" +
            "  __typename\n" +
            "  id\n" +
            "  url\n" +
            "  aspectRatio\n" +
            "  averageColor\n" +
            "}");

    /**
     * Returned by name(). It equals the operation name written in QUERY_DOCUMENT, so the two must
     * be renamed together.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public java.lang.String name() {
            return "BookAndTracksDetails";
        }
    };

    public static final java.lang.String OPERATION_ID =
            "86d6f953a7a6224e6a19d4e7778cdf5e03459d61dbd5d0117f18465b6f1c746d";

    /**
     * Set once in the constructor and never replaced, so every request composed from this instance
     * carries the same three values.
     */
    private final BookAndTracksDetailsQuery.Variables variables;

    /**
     * Rejects a null id, token or deviceLanguage before building Variables, because Variables
     * stores what it is given without checking. The document declares all three as non-null
     * String! variables, so a null could not satisfy the query.
     */
    public BookAndTracksDetailsQuery(java.lang.String id, java.lang.String token,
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
     * Data serves as both the raw and the wrapped result type here, so the parsed value is
     * returned unchanged.
     */
    @Override
    public BookAndTracksDetailsQuery.Data wrapData(BookAndTracksDetailsQuery.Data data) {
        return data;
    }

    @Override
    public BookAndTracksDetailsQuery.Variables variables() {
        return variables;
    }

    /**
     * Builds a new Data.Mapper on each call. That mapper owns its own Book.Mapper, which owns its
     * own Fragments.Mapper, so separate calls share no mapper objects.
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
     * Parses a whole JSON response body from source and uses this query's mapper for the data
     * part. The scalar adapters decide how custom scalar values are converted.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
            throws java.io.IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
            throws java.io.IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Works like the two-argument form but with the default scalar adapters. A custom scalar
     * needing its own adapter must go through the overload that takes ScalarTypeAdapters.
     */
    public Response<Data> parse(BufferedSource source) throws java.io.IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws java.io.IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true to the composer. The body
     * therefore carries the full query text along with the variables.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Builds the same body as the overload above, using the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes both flags straight to the composer. With withQueryDocument false the body leaves out
     * the query text, and the server must then identify the operation without it.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The Builder constructor is package-private, so code outside this package obtains a builder
     * here.
     */
    public static BookAndTracksDetailsQuery.Builder builder() {
        return new BookAndTracksDetailsQuery.Builder();
    }

    /**
     * Collects the three variables in any order. The setters accept null and nothing is checked
     * until build(), so a half-filled builder fails only at that point.
     */
    public static final class Builder {
        private java.lang.String id;

        private java.lang.String token;

        private java.lang.String deviceLanguage;

        Builder() {
        }

        public BookAndTracksDetailsQuery.Builder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        public BookAndTracksDetailsQuery.Builder token(java.lang.String token) {
            this.token = token;
            return this;
        }

        public BookAndTracksDetailsQuery.Builder deviceLanguage(java.lang.String deviceLanguage) {
            this.deviceLanguage = deviceLanguage;
            return this;
        }

        /**
         * Fails on the first missing value with that value's own message before any query exists.
         * The constructor then repeats the same checks.
         */
        public BookAndTracksDetailsQuery build() {
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
            return new BookAndTracksDetailsQuery(id, token, deviceLanguage);
        }
    }

    /**
     * Read-only holder for the operation's variables, offered in two forms. valueMap() is what
     * field arguments that name a variable are resolved against, and marshaller() writes the JSON
     * variables of the request.
     */
    public static final class Variables extends Operation.Variables {
        private final java.lang.String id;

        private final java.lang.String token;

        private final java.lang.String deviceLanguage;

        /**
         * LinkedHashMap keeps the insertion order id, token, deviceLanguage, and transient keeps
         * the map out of Java serialization.
         */
        private final transient java.util.Map<java.lang.String, java.lang.Object> valueMap = new java.util.LinkedHashMap<>();

        /**
         * Stores the values without checking them; the query's constructor rejects nulls before
         * calling this.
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
         * Returns a read-only view, so callers cannot alter the variables of a query that is
         * already built.
         */
        @Override
        public java.util.Map<java.lang.String, java.lang.Object> valueMap() {
            return java.util.Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes each variable as a JSON string under its own name. These names must match the
         * $-variables declared in QUERY_DOCUMENT for the server to bind them to the book
         * arguments.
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
     * Root of the response data, holding the single book field, which can be null when the server
     * returns no book.
     */
    public static class Data implements Operation.Data {
        /**
         * Holds one field, book, marked optional by the true argument. Each of its three arguments
         * refers by name to the operation variable of the same name instead of holding a literal
         * value.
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
         * Null when the response carries no book. equals, hashCode and the marshaller all allow
         * for that case.
         */
        final net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book book;

        public Data(net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book book) {
            this.book = book;
        }

        public net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book book() {
            return this.book;
        }

        /**
         * Writes the book under FIELDS[0]; a null book passes null to the writer instead of a
         * marshaller.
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
         * Built on the first call and kept in $toString; later calls return the stored string
         * without reading book again.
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
         * Two Data objects are equal when both books are null or when Book.equals reports the two
         * books equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BookAndTracksDetailsQuery.Data) {
                BookAndTracksDetailsQuery.Data that = (BookAndTracksDetailsQuery.Data)o;
                return (this.book == null ? that.book == null : this.book.equals(that.book));
            }
            return false;
        }

        /**
         * Computed once and cached. With a null book, h = 1 * 1000003 = 1000003, and XOR with 0
         * leaves 1000003. Otherwise the book's hash is XORed into 1000003.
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
         * Lazy caches for toString and hashCode. transient leaves them out of serialized state,
         * and volatile makes a written value visible to other threads.
         */
        private transient volatile java.lang.String $toString;

        private transient volatile int $hashCode;

        /**
         * Written after $hashCode, so a thread that reads true here also sees the finished hash.
         * Two threads racing on the first call both compute the same value.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Turns the response root into Data. Its Book.Mapper is created once per Data.Mapper and
         * reused for every read.
         */
        public static final class Mapper implements ResponseFieldMapper<BookAndTracksDetailsQuery.Data> {
            final BookAndTracksDetailsQuery.Book.Mapper bookFieldMapper = new BookAndTracksDetailsQuery.Book.Mapper();

            @Override
            public BookAndTracksDetailsQuery.Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when a book value is present. A JSON null
                // gives a null book, which the Data constructor accepts.
                final net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book book = reader.readObject(Data.FIELDS[0],
                        new ResponseReader.ObjectReader<net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book>() {
                            @Override
                            public net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book read(
                                    ResponseReader reader) {
                                return bookFieldMapper.map(reader);
                            }
                        });
                return new BookAndTracksDetailsQuery.Data(book);
            }
        }
    }

    /**
     * The book object from the response: its __typename plus the fragment data read from the same
     * JSON object.
     */
    public static class Book {
        /**
         * Describes __typename as a non-null string through the false argument. Both Book.Mapper
         * and the marshaller go through FIELDS[0].
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, java.util.Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, java.util.Collections.emptyList())
        };

        final java.lang.String __typename;
        private final net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book.Fragments fragments;

        public Book(java.lang.String __typename,
                    net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book.Fragments fragments) {
            // Both values are required, so a response book lacking __typename or fragment data
            // fails here instead of producing a partial Book.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public java.lang.String __typename() {
            return this.__typename;
        }

        public net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book.Fragments fragments(
        ) {
            return this.fragments;
        }

        /**
         * Writes __typename first and then lets the fragment write its fields into the same
         * writer. The output is one flat object, as the query selects it, with no nested fragments
         * key.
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
         * Compares __typename and fragments without null checks; the constructor guarantees that
         * both are non-null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BookAndTracksDetailsQuery.Book) {
                BookAndTracksDetailsQuery.Book that = (BookAndTracksDetailsQuery.Book)o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Combines both hashes in order: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
         * The multiplication wraps on int overflow, and swapping the two inputs gives a different
         * result.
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
         * Reads __typename and then passes the same reader to the fragments mapper, so both pull
         * from one JSON object. The fragments mapper is created once and reused.
         */
        public static final class Mapper implements ResponseFieldMapper<BookAndTracksDetailsQuery.Book> {
            final BookAndTracksDetailsQuery.Book.Fragments.Mapper fragmentsFieldMapper = new BookAndTracksDetailsQuery.Book.Fragments.Mapper();

            @Override
            public BookAndTracksDetailsQuery.Book map(ResponseReader reader) {
                // Read before the fragment; a null here makes the Book constructor reject the
                // object.
                final java.lang.String __typename = reader.readString(FIELDS[0]);
                final net.privevo.reader.network.model.BookAndTracksDetailsQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new BookAndTracksDetailsQuery.Book(__typename, fragments);
            }
        }

        /**
         * Groups the fragment views of this book. There is only BookFullFragment here, which
         * carries the detail fields selected in QUERY_DOCUMENT.
         */
        public static class Fragments {
            final BookFullFragment bookFullFragment;

            public Fragments(BookFullFragment bookFullFragment) {
                this.bookFullFragment = Utils.checkNotNull(bookFullFragment, "bookFullFragment == null");
            }

            public BookFullFragment bookFullFragment() {
                return this.bookFullFragment;
            }

            /**
             * writeFragment adds the fragment's fields to the current object instead of nesting
             * them under a new key.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        writer.writeFragment(bookFullFragment.marshaller());
                    }
                };
            }

            @Override
            public java.lang.String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "bookFullFragment=" + bookFullFragment
                            + "}";
                }
                return $toString;
            }

            /**
             * Equality depends only on bookFullFragment, which the constructor guarantees is
             * non-null.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof BookAndTracksDetailsQuery.Book.Fragments) {
                    BookAndTracksDetailsQuery.Book.Fragments that = (BookAndTracksDetailsQuery.Book.Fragments)o;
                    return this.bookFullFragment.equals(that.bookFullFragment);
                }
                return false;
            }

            /**
             * Computed once: h = 1000003 ^ bookFullFragment.hashCode().
             */
            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= bookFullFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            private transient volatile java.lang.String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Reads the fragment part of a book object by handing the reader to BookFullFragment's
             * mapper.
             */
            public static final class Mapper implements ResponseFieldMapper<BookAndTracksDetailsQuery.Book.Fragments> {
                /**
                 * A fragment entry keyed on __typename with an empty condition list. readFragment
                 * uses it to read the fragment from the enclosing book object rather than from a
                 * child value.
                 */
                static final ResponseField[] FIELDS = {
                        ResponseField.forFragment("__typename", "__typename", java.util.Collections.emptyList())
                };

                final BookFullFragment.BookFullFragmentMapper bookFullFragmentFieldMapper = new BookFullFragment.BookFullFragmentMapper();

                @Override
                public BookAndTracksDetailsQuery.Book.Fragments map(ResponseReader reader) {
                    // If readFragment yields null, the Fragments constructor rejects it, so a book
                    // that cannot be read as BookFullFragment fails the whole mapping.
                    final BookFullFragment bookFullFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BookFullFragment>() {
                        @Override
                        public BookFullFragment read(ResponseReader reader) {
                            return bookFullFragmentFieldMapper.map(reader);
                        }
                    });
                    return new BookAndTracksDetailsQuery.Book.Fragments(bookFullFragment);
                }
            }
        }
    }
}
