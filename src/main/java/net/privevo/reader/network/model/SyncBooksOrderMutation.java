/*
 * Describes a GraphQL mutation that sends a list of book IDs and a token to the openBook field and
 * reads back its success flag. Callers build it through the constructor or through Builder, and
 * either way the arguments end up in Variables. The valueMap and marshaller of Variables decide
 * which variables reach the request. composeRequestBody hands the operation to Apollo's
 * OperationRequestBodyComposer. parse feeds a response through SimpleOperationResponseParser,
 * which uses Data.Mapper and then OpenBook.Mapper to build the typed result. Data and OpenBook can
 * also write themselves back out through their marshallers, and they cache toString and hashCode.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the parsed response type and the wrapped type, so wrapData hands it back
 * unchanged.
 */
public final class SyncBooksOrderMutation implements Mutation<SyncBooksOrderMutation.Data, SyncBooksOrderMutation.Data, SyncBooksOrderMutation.Variables> {
    public static final String OPERATION_ID = "f8635242a329e5bbd429f746ef955e6b732931b01b304e63226f357adc4edf9a";

    /**
     * The text is minified once, at class load. bookIds is a nullable list of non-null IDs and
     * token is a required String, which matches the Input wrapper on one argument and the plain
     * String on the other.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation SyncBooksOrder($bookIds: [ID!], $token: String!) {\n"
                    + "  openBook(bookIds: $bookIds, token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SyncBooksOrder";
        }
    };

    /**
     * Set once in the constructor and never replaced, so repeated calls to composeRequestBody
     * serialize the same values.
     */
    private final Variables variables;

    /**
     * Both arguments go through Utils.b. For bookIds the wrapper object itself is checked. Whether a
     * list is actually sent depends on its b flag.
     */
    public SyncBooksOrderMutation(Input<List<String>> bookIds, String token) {
        // A wrapper that is defined but carries a null list passes this check, and the marshaller
        // then writes bookIds as an explicit null.
        Utils.checkNotNull(bookIds, "bookIds == null");
        Utils.checkNotNull(token, "token == null");
        variables = new Variables(bookIds, token);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper is built per call; Data.Mapper keeps only its nested OpenBook.Mapper and
        // no state from earlier responses.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults are no automatic query persistence, the query document included, and the ScalarTypeAdapters.DEFAULT
     * cache headers. The one-argument overload keeps the first two defaults and takes the headers
     * from the caller.
     */
    public ByteString composeRequestBody() {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                  ScalarTypeAdapters cacheHeaders) {
        // Serialization is left wholly to Apollo's composer, which takes the ID, the document and
        // the variables from this operation.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return composeRequestBody(false, true, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // The parser builds the typed data through responseFieldMapper(), so Data.Mapper decides
        // how the JSON becomes a Data object.
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    /**
     * The request body is loaded into a new Buffer through K1, then parsed like any other buffered
     * source.
     */
    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    /**
     * Parsed response data representation
     */
    public static class Data implements Operation.Data {
        /**
         * openBook is declared nullable by the true flag. Its two arguments point at the variables
         * bookIds and token of the same names, so this definition has to stay in step with
         * QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("openBook", "openBook", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("bookIds", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "bookIds")
                                .build())
                        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "token")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * May be null because the field is nullable; the marshaller, toString, equals and hashCode
         * all allow for that case.
         */
        final OpenBook openBook;

        /**
         * The cache reads only final fields, so computing it once is enough. If two threads race,
         * the worst outcome is that both build the same string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(OpenBook openBook) {
            this.openBook = openBook;
        }

        public OpenBook openBook() {
            return this.openBook;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // A null openBook is written as a null object instead of calling into its
                    // marshaller.
                    writer.writeObject($responseFields[0], openBook != null ? openBook.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "openBook=" + openBook
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.openBook == null) ? (that.openBook == null) : this.openBook.equals(that.openBook));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked example: with a null openBook, h = 1 * 1000003 ^ 0 = 1000003. The hash is
                // stored before the volatile flag is set, so a thread that sees the flag as true
                // also sees the stored value.
                h *= 1000003;
                h ^= (openBook == null) ? 0 : openBook.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final OpenBook.Mapper openBookFieldMapper = new OpenBook.Mapper();

            @Override public Data map(ResponseReader reader) {
                // The callback receives a reader scoped to the openBook object, and the mapper
                // held in the field turns that reader into an OpenBook.
                final OpenBook openBook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OpenBook>() {
                    @Override public OpenBook read(ResponseReader reader) {
                        return openBookFieldMapper.map(reader);
                    }
                });
                return new Data(openBook);
            }
        }
    }

    public static class OpenBook {
        /**
         * __typename is declared non-null and success nullable, which matches the null check in
         * the constructor and the null-tolerant handling of success below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
        };

        final String __typename;

        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public OpenBook(String __typename, Boolean success) {
            // A null __typename makes construction throw, so hashCode can also call
            // __typename.hashCode() directly.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }

        public String __typename() {
            return this.__typename;
        }

        public Boolean success() {
            return this.success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // Fields are written in the order of $responseFields, and success may go out
                    // as null.
                    writer.writeBoolean($responseFields[1], success);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "OpenBook{"
                        + "__typename=" + __typename + ", "
                        + "success=" + success
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OpenBook) {
                OpenBook that = (OpenBook) o;
                // __typename is dereferenced without a null test. This relies on the constructor
                // passing it through Utils.b.
                return this.__typename.equals(that.__typename)
                        && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked example: with typename hash t and a null success, h = ((1000003 ^ t) *
                // 1000003) ^ 0. A non-null Boolean contributes 1231 for true and 1237 for false.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (success == null) ? 0 : success.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<OpenBook> {
            @Override public OpenBook map(ResponseReader reader) {
                // Reads go by index 0 and 1 of $responseFields, so reordering that array without
                // changing these indices would read the wrong field.
                final String __typename = reader.readString($responseFields[0]);
                final Boolean success = reader.readBoolean($responseFields[1]);
                return new OpenBook(__typename, success);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final Input<List<String>> bookIds;

        private final String token;

        /**
         * The map keeps insertion order, so bookIds, when present, comes before token. It is
         * transient because it only mirrors the final fields.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<List<String>> bookIds, String token) {
            this.bookIds = bookIds;
            this.token = token;
            // An absent Input leaves the bookIds key out entirely. A defined Input holding null
            // puts a null value under the key instead.
            if (bookIds.defined) {
                this.valueMap.put("bookIds", bookIds.value);
            }
            this.valueMap.put("token", token);
        }

        public Input<List<String>> bookIds() {
            return this.bookIds;
        }

        public String token() {
            return this.token;
        }

        @Override public Map<String, Object> valueMap() {
            // Returns a read-only view; the backing map is not changed after the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // Follows the same defined test as the value map. Absent means nothing is
                    // written; defined with a null list writes null; otherwise each ID is written
                    // in list order as the ID custom scalar.
                    if (bookIds.defined) {
                        writer.writeList("bookIds", bookIds.value != null ? new InputFieldWriter.ListWriter() {
                            @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String $item : bookIds.value) {
                                    listItemWriter.writeCustom(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    writer.writeString("token", token);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * The default of Input.a() means build() never passes a null wrapper, even when no IDs were
         * given.
         */
        private Input<List<String>> bookIds = Input.absent();

        private String token;

        Builder() {
        }

        public Builder bookIds(List<String> bookIds) {
            // The list is wrapped with Input.optional. Whichever of this setter and bookIdsInput
            // runs last decides the wrapper that build() passes on.
            this.bookIds = Input.optional(bookIds);
            return this;
        }

        /**
         * Takes the wrapper as given, so the caller sets its flag directly. bookIds(List) wraps
         * through Input.b instead.
         */
        public Builder bookIdsInput(Input<List<String>> bookIds) {
            this.bookIds = Utils.checkNotNull(bookIds, "bookIds == null");
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public SyncBooksOrderMutation build() {
            // token is the only value that must be set. bookIds keeps its absent default when
            // neither of its setters was called, and the constructor checks token again.
            Utils.checkNotNull(token, "token == null");
            return new SyncBooksOrderMutation(bookIds, token);
        }
    }

    public static Builder builder() {
        // Each call returns a new, independent builder whose fields start at their defaults.
        return new Builder();
    }
}
