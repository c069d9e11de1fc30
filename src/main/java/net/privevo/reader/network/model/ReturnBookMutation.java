package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.l_2;
import e3.n_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.o_2;
import g3.q_2;
import g3.t_2;

import type.CustomType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mutation that returns a book. It holds the two required variables, the request document, and the
 * mapper for the result. Data serves as both the raw and the wrapped result type.
 */
public final class ReturnBookMutation implements l_2<ReturnBookMutation.Data, ReturnBookMutation.Data, ReturnBookMutation.Variables> {
    /**
     * This must match the literal in operationId() exactly. The value is kept in two places.
     */
    public static final String OPERATION_ID = "bd804caad9c39bdba49bd2fb1d15961d1bd2df65ce857538acc74b8c220fedc0";
    
    /**
     * $bookId and $token must match the keys in Variables and the variableName entries in
     * Data.$responseFields. $bookId is ID!, which is why it is marshalled with CustomType.ID.
     */
    public static final String QUERY_DOCUMENT = k_2
        .a("mutation ReturnBook($bookId: ID!, $token: String!) {\n"
            + "  returnBook(bookId: $bookId, token: $token) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}"
        );
    
    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            return "ReturnBook";
        }
    };
    
    private final ReturnBookMutation.Variables variables;
    
    /**
     * Both values are required. build() repeats these checks, and Variables relies on them because
     * its constructor checks nothing.
     */
    public ReturnBookMutation(String bookId, String token) {
        t_2.b(bookId, "bookId == null");
        t_2.b(token, "token == null");
        variables = new ReturnBookMutation.Variables(bookId, token);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * The shortcuts turn auto-persisted queries off and include the document text. Only the
     * three-argument overload lets a caller change either flag.
     */
    public h_2 composeRequestBody(s_2 cacheHeaders) {
        return g3.h_2.a(this, false, true, cacheHeaders);
    }
    
    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }
    
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    
    @Override
    public m_2<ReturnBookMutation.Data> responseFieldMapper() {
        return new ReturnBookMutation.Data.Mapper();
    }
    
    public h_2 composeRequestBody() {
        return g3.h_2.a(this, false, true, s_2.d_4);
    }
    
    @Override
    public ReturnBookMutation.Variables variables() {
        return variables;
    }
    
    public p_2<ReturnBookMutation.Data> parse(g_2 source, s_2 cacheHeaders) {
        return q_2.a(source, this, cacheHeaders);
    }
    
    @Override
    public h_2 composeRequestBody(boolean enableAutoPersistedQueries, boolean withQueryDocument, s_2 cacheHeaders) {
        return g3.h_2.a(this, enableAutoPersistedQueries, withQueryDocument, cacheHeaders);
    }
    
    public p_2<ReturnBookMutation.Data> parse(g_2 source) {
        return parse(source, s_2.d_4);
    }
    
    public p_2<ReturnBookMutation.Data> parse(h_2 request, s_2 cacheHeaders) {
        // copies the bytes into a fresh buffer and parses that
        return parse(new e_2().K1(request), cacheHeaders);
    }
    
    @Override
    public String operationId() {
        // Same value as OPERATION_ID.
        return "bd804caad9c39bdba49bd2fb1d15961d1bd2df65ce857538acc74b8c220fedc0";
    }
    
    @Override
    public ReturnBookMutation.Data wrapData(ReturnBookMutation.Data data) {
        return data;
    }
    
    public p_2<ReturnBookMutation.Data> parse(h_2 request) {
        return parse(request, s_2.d_4);
    }
    
    /**
     * Values may be set in any order and stay null until set. They are checked only in build().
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
        
        public ReturnBookMutation build() {
            t_2.b(bookId, "bookId == null");
            t_2.b(token, "token == null");
            return new ReturnBookMutation(bookId, token);
        }
    }
    
    public static final class Variables extends e3.m_2.c_2 {
        private final String bookId;
        
        private final String token;
        
        /**
         * Insertion order is bookId, then token. valueMap() exposes only a read-only view.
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
        
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
        
        @Override public f_2 marshaller() {
            return new f_2() {
                @Override
                public void marshal(g3.g_2 writer) {
                    // bookId is written as the custom ID scalar, token as a plain string
                    writer.b("bookId", CustomType.ID, bookId);
                    writer.d("token", token);
                }
            };
        }
    }
    
    /**
     * Root of the response. returnBook may be null, and the marshaller, toString, equals and
     * hashCode each handle that.
     */
    public static class Data implements e3.m_2.b_2 {
        /**
         * The bookId and token arguments are bound to the variables of the same name. Keep these
         * names in step with QUERY_DOCUMENT and Variables.
         */
        static final e3.q_2[] $responseFields = {
            e3.q_2.g("returnBook", "returnBook", new g3.s_2<String, Object>(2)
                .b("bookId", new g3.s_2<String, Object>(2)
                    .b("kind", "Variable")
                    .b("variableName", "bookId")
                    .a())
                .b("token", new g3.s_2<String, Object>(2)
                    .b("kind", "Variable")
                    .b("variableName", "token")
                    .a())
                .a(), true, Collections.emptyList())
        };
        
        final ReturnBookMutation.ReturnBook returnBook;
        
        /**
         * These caches derive only from a final field, so a racing recomputation stores the same
         * result.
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
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 writer) {
                    // writes the nested object, or null when it is absent
                    writer.h($responseFields[0], returnBook != null ? returnBook.marshaller() : null);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                            + "returnBook=" + returnBook
                            + "}";
            }
            return $toString;
        }
        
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
        
        @Override
        public int hashCode() {
            // A null returnBook gives 1 * 1000003 ^ 0 = 1000003, so all empty results are equal
            // and hash alike.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (returnBook == null) ? 0 : returnBook.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public static final class Mapper implements m_2<ReturnBookMutation.Data> {
            /**
             * A single nested mapper is reused for every read.
             */
            final ReturnBookMutation.ReturnBook.Mapper returnBookFieldMapper = new ReturnBookMutation.ReturnBook.Mapper();
            
            @Override
            public ReturnBookMutation.Data map(o_2 reader) {
                final ReturnBookMutation.ReturnBook returnBook = reader.d($responseFields[0], new o_2.c_2<ReturnBookMutation.ReturnBook>() {
                    @Override
                    public ReturnBookMutation.ReturnBook read(o_2 reader) {
                        return returnBookFieldMapper.map(reader);
                    }
                });
                return new ReturnBookMutation.Data(returnBook);
            }
        }
    }
    
    public static class ReturnBook {
        /**
         * Addressed by index from the marshaller and Mapper: 0 is __typename and 1 is success.
         * Keep the order fixed.
         */
        static final e3.q_2[] $responseFields = {
            e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            e3.q_2.a("success", "success", null, true, Collections.emptyList())
        };
        
        final String __typename;
        
        final Boolean success;
        
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;
        
        public ReturnBook(String __typename, Boolean success) {
            // __typename must not be null, because equals and hashCode dereference it unchecked.
            // success may be null.
            this.__typename = t_2.b(__typename, "__typename == null");
            this.success = success;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public Boolean success() {
            return this.success;
        }
        
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 writer) {
                    // __typename as a string, success as a boolean
                    writer.b($responseFields[0], __typename);
                    writer.c($responseFields[1], success);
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
        
        @Override
        public int hashCode() {
            // Example: with success FALSE (hash 1237), h = ((1000003 ^ t) * 1000003) ^ 1237, where
            // t is __typename.hashCode(). The int arithmetic wraps.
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
        
        public static final class Mapper implements m_2<ReturnBookMutation.ReturnBook> {
            @Override
            public ReturnBookMutation.ReturnBook map(o_2 reader) {
                final String __typename = reader.e($responseFields[0]);
                final Boolean success = reader.a($responseFields[1]);
                return new ReturnBookMutation.ReturnBook(__typename, success);
            }
        }
    }
}
