/*
 * Wraps a GraphQL mutation that takes a book id and a token and reports success, for the Apollo
 * runtime. Arguments enter through the constructor or Builder and are held in Variables, whose
 * marshaller writes them when OperationRequestBodyComposer builds the request body. A response is
 * parsed by SimpleOperationResponseParser with the mapper from responseFieldMapper: Data.Mapper
 * reads the returnBook object and delegates its fields to ReturnBook.Mapper. Data and ReturnBook
 * keep final fields and cache toString and hashCode after the first call.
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
import java.util.Map;

public final class ReturnBookMutation implements Mutation<ReturnBookMutation.Data, ReturnBookMutation.Data, ReturnBookMutation.Variables> {
    /**
     * Duplicated as a literal in operationId(); keep both copies identical when this value
     * changes.
     */
    public static final String OPERATION_ID = "bd804caad9c39bdba49bd2fb1d15961d1bd2df65ce857538acc74b8c220fedc0";
    
    /**
     * Minified once at class load; $bookId and $token must match the names Variables writes and
     * the variable references in Data.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier
        .minify("mutation ReturnBook($bookId: ID!, $token: String!) {\n"
            + "  returnBook(bookId: $bookId, token: $token) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}"
        );
    
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ReturnBook";
        }
    };
    
    /**
     * Assigned only in the constructor, after both values pass the null checks.
     */
    private final ReturnBookMutation.Variables variables;
    
    /**
     * Rejects a null bookId or token before Variables exists, so variables() never returns an
     * object with a missing value.
     */
    public ReturnBookMutation(String bookId, String token) {
        Utils.checkNotNull(bookId, "bookId == null");
        Utils.checkNotNull(token, "token == null");
        variables = new ReturnBookMutation.Variables(bookId, token);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Always sends the full document without the auto-persisted-query flag; the parameter is the
     * set of scalar adapters, used among other things for the ID scalar.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }
    
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    
    /**
     * A fresh mapper per call, each owning its own ReturnBook.Mapper.
     */
    @Override
    public ResponseFieldMapper<ReturnBookMutation.Data> responseFieldMapper() {
        return new ReturnBookMutation.Data.Mapper();
    }
    
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public ReturnBookMutation.Variables variables() {
        return variables;
    }
    
    /**
     * Terminal parse overload; the byte and default-adapter overloads all reach this one, which
     * hands the source and this operation to the library parser.
     */
    public Response<ReturnBookMutation.Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
    }
    
    /**
     * Lets the caller pick both composer flags, unlike the two overloads that fix them to false
     * and true.
     */
    @Override
    public ByteString composeRequestBody(boolean enableAutoPersistedQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, enableAutoPersistedQueries, withQueryDocument, cacheHeaders);
    }
    
    public Response<ReturnBookMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }
    
    public Response<ReturnBookMutation.Data> parse(ByteString request, ScalarTypeAdapters cacheHeaders) throws IOException {
        // copies the bytes into a fresh buffer and parses that
        return parse(new Buffer().write(request), cacheHeaders);
    }
    
    @Override
    public String operationId() {
        return "bd804caad9c39bdba49bd2fb1d15961d1bd2df65ce857538acc74b8c220fedc0";
    }
    
    /**
     * Identity mapping, since Data is used as both the data and the wrapped type parameter.
     */
    @Override
    public ReturnBookMutation.Data wrapData(ReturnBookMutation.Data data) {
        return data;
    }
    
    /**
     * Falls back to the default scalar adapters, then follows the same buffer-and-parse path as
     * the two-argument overload.
     */
    public Response<ReturnBookMutation.Data> parse(ByteString request) throws IOException {
        return parse(request, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * Setters store whatever they receive, including null; build() is where missing values are
     * caught.
     */
    public static final class Builder {
        private String bookId;
        
        private String token;
        
        Builder() {
        }
        
        public ReturnBookMutation.Builder bookId(String bookId) {
            this.bookId = bookId;
            return this;
        }
        
        public ReturnBookMutation.Builder token(String token) {
            this.token = token;
            return this;
        }
        
        /**
         * Same null checks and messages as the constructor, which runs them again.
         */
        public ReturnBookMutation build() {
            Utils.checkNotNull(bookId, "bookId == null");
            Utils.checkNotNull(token, "token == null");
            return new ReturnBookMutation(bookId, token);
        }
    }
    
    /**
     * Keeps typed fields for the getters and the marshaller, plus valueMap for generic access by
     * the library.
     */
    public static final class Variables extends Operation.Variables {
        private final String bookId;
        
        private final String token;
        
        /**
         * Insertion order makes valueMap() list bookId before token; transient excludes it from
         * Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        
        Variables(String bookId, String token) {
            this.bookId = bookId;
            this.token = token;
            this.valueMap.put("bookId", bookId);
            this.valueMap.put("token", token);
        }
        
        public String bookId() {
            return bookId;
        }
        
        public String token() {
            return token;
        }
        
        /**
         * Returns a read-only view, so callers cannot change the variables after construction.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
        
        /**
         * Field names written here must match the variable names declared in QUERY_DOCUMENT.
         */
        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // bookId is written as the custom ID scalar, token as a plain string
                    writer.writeCustom("bookId", CustomType.ID, bookId);
                    writer.writeString("token", token);
                }
            };
        }
    }
    
    /**
     * Response root; returnBook may be null because its field is declared nullable.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map ties bookId and token to variables of the same names, mirroring
         * returnBook(bookId: $bookId, token: $token) in the document; true marks the field
         * nullable.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("returnBook", "returnBook", new UnmodifiableMapBuilder<String, Object>(2)
                .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "bookId")
                    .build())
                .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "token")
                    .build())
                .build(), true, Collections.emptyList())
        };
        
        final ReturnBookMutation.ReturnBook returnBook;
        
        /**
         * Lazily filled caches; a race only recomputes the same value, since the fields they
         * depend on are final.
         */
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;
        
        public Data(ReturnBookMutation.ReturnBook returnBook) {
            this.returnBook = returnBook;
        }
        
        public ReturnBookMutation.ReturnBook returnBook() {
            return this.returnBook;
        }
        
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // writes the nested object, or null when it is absent
                    writer.writeObject($responseFields[0], returnBook != null ? returnBook.marshaller() : null);
                }
            };
        }
        
        /**
         * A null returnBook prints as Data{returnBook=null}.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                            + "returnBook=" + returnBook
                            + "}";
            }
            return $toString;
        }
        
        /**
         * Equal when both returnBook values are null or equal by ReturnBook.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReturnBookMutation.Data) {
                ReturnBookMutation.Data that = (ReturnBookMutation.Data) o;
                return ((this.returnBook == null) ? (that.returnBook == null) : this.returnBook.equals(that.returnBook));
            }
            return false;
        }
        
        /**
         * For a null returnBook the result is 1000003; otherwise 1000003 XOR the nested hash. The
         * hash is stored before the flag is set, so a reader that sees the flag also sees the
         * hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (returnBook == null) ? 0 : returnBook.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<ReturnBookMutation.Data> {
            final ReturnBookMutation.ReturnBook.Mapper returnBookFieldMapper = new ReturnBookMutation.ReturnBook.Mapper();
            
            /**
             * The nested result, null or not, is passed straight to the Data constructor.
             */
            @Override
            public ReturnBookMutation.Data map(ResponseReader reader) {
                final ReturnBookMutation.ReturnBook returnBook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ReturnBookMutation.ReturnBook>() {
                    @Override
                    public ReturnBookMutation.ReturnBook read(ResponseReader reader) {
                        return returnBookFieldMapper.map(reader);
                    }
                });
                return new ReturnBookMutation.Data(returnBook);
            }
        }
    }
    
    public static class ReturnBook {
        /**
         * Non-null __typename at position 0 and nullable success at position 1; both the
         * marshaller and Mapper index this array by position.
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
        
        /**
         * Only __typename is required; success may be null when the response leaves it out or
         * sends null.
         */
        public ReturnBook(String __typename, Boolean success) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public Boolean success() {
            return this.success;
        }
        
        /**
         * Writes the same two fields, in the same order, that Mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename as a string, success as a boolean
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], success);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ReturnBook{"
                            + "__typename=" + __typename + ", "
                            + "success=" + success
                            + "}";
            }
            return $toString;
        }
        
        /**
         * A direct equals on __typename is safe from null because the constructor forbids it;
         * success uses a null-safe comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReturnBookMutation.ReturnBook) {
                ReturnBookMutation.ReturnBook that = (ReturnBookMutation.ReturnBook) o;
                return this.__typename.equals(that.__typename)
                       && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }
            return false;
        }
        
        /**
         * Example: with success null, h = (1000003 ^ typenameHash) * 1000003 ^ 0; with success
         * true the last XOR uses 1231 instead of 0.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (success == null) ? 0 : success.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        /**
         * Reads both fields in array order; a missing __typename makes the constructor throw.
         */
        public static final class Mapper implements ResponseFieldMapper<ReturnBookMutation.ReturnBook> {
            @Override
            public ReturnBookMutation.ReturnBook map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Boolean success = reader.readBoolean($responseFields[1]);
                return new ReturnBookMutation.ReturnBook(__typename, success);
            }
        }
    }
}
