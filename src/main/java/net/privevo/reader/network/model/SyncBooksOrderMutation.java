package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.j_2;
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
import java.util.List;
import java.util.Map;

public final class SyncBooksOrderMutation implements l_2<SyncBooksOrderMutation.Data, SyncBooksOrderMutation.Data, SyncBooksOrderMutation.Variables> {
    public static final String OPERATION_ID = "f8635242a329e5bbd429f746ef955e6b732931b01b304e63226f357adc4edf9a";

    public static final String QUERY_DOCUMENT = k_2.a(
            "mutation SyncBooksOrder($bookIds: [ID!], $token: String!) {\n"
                    + "  openBook(bookIds: $bookIds, token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}");

    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            // Must match the operation name in QUERY_DOCUMENT, "SyncBooksOrder".
            return "SyncBooksOrder";
        }
    };

    private final Variables variables;

    /**
     * Both arguments go through t_2.b. For bookIds the wrapper object itself is checked. Whether a
     * list is actually sent depends on its b flag.
     */
    public SyncBooksOrderMutation(j_2<List<String>> bookIds, String token) {
        t_2.b(bookIds, "bookIds == null");
        t_2.b(token, "token == null");
        variables = new Variables(bookIds, token);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is returned unchanged, so the raw and wrapped result types are the same class.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults are no automatic query persistence, the query document included, and the s_2.d_4
     * cache headers. The one-argument overload keeps the first two defaults and takes the headers
     * from the caller.
     */
    public h_2 composeRequestBody() {
        return composeRequestBody(false, true, s_2.d_4);
    }

    @Override
    public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                  s_2 cacheHeaders) {
        return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    public h_2 composeRequestBody(s_2 cacheHeaders) {
        return composeRequestBody(false, true, cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource) {
        return parse(bufferedSource, s_2.d_4);
    }

    public p_2<Data> parse(h_2 requestBody) {
        return parse(requestBody, s_2.d_4);
    }

    public p_2<Data> parse(g_2 bufferedSource, s_2 cacheHeaders) {
        return q_2.a(bufferedSource, this, cacheHeaders);
    }

    /**
     * The request body is loaded into a new e_2 through K1, then parsed like any other buffered
     * source.
     */
    public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
        return parse(new e_2().K1(requestBody), cacheHeaders);
    }

    /**
     * Parsed response data representation
     */
    public static class Data implements e3.m_2.b_2 {
        /**
         * The argument map ties each openBook argument to the variable of the same name in
         * QUERY_DOCUMENT, so a variable renamed in one place must be renamed in the other. The
         * size hint 2 matches the two entries in each map.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.g("openBook", "openBook", new g3.s_2(2)
                        .b("bookIds", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "bookIds")
                                .a())
                        .b("token", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "token")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final OpenBook openBook;

        /**
         * The cached text and hash are transient, so Java serialization leaves them out. They are
         * volatile, so a value one thread writes is seen by others. Two threads computing them at
         * once get the same result, because the fields they read are final.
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

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override public void marshal(g3.p_2 writer) {
                    writer.h($responseFields[0], openBook != null ? openBook.marshaller() : null);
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

        /**
         * A separate flag marks the hash as computed, so a hash that happens to be 0 is still
         * cached. With openBook null the result is 1 * 1000003 ^ 0 = 1000003.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (openBook == null) ? 0 : openBook.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final OpenBook.Mapper openBookFieldMapper = new OpenBook.Mapper();

            /**
             * openBook may come back null. Data, its marshaller, equals and hashCode all accept a
             * null openBook.
             */
            @Override public Data map(o_2 reader) {
                final OpenBook openBook = reader.d($responseFields[0], new o_2.c_2<OpenBook>() {
                    @Override public OpenBook read(o_2 reader) {
                        return openBookFieldMapper.map(reader);
                    }
                });
                return new Data(openBook);
            }
        }
    }

    /**
     * The openBook result. __typename is required. success is a Boolean object and may be null:
     * toString prints it as "null", and equals and hashCode treat null as a value of its own.
     */
    public static class OpenBook {
        static final e3.q_2[] $responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.a("success", "success", null, true, Collections.emptyList())
        };

        final String __typename;

        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public OpenBook(String __typename, Boolean success) {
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
                @Override public void marshal(g3.p_2 writer) {
                    writer.b($responseFields[0], __typename);
                    writer.c($responseFields[1], success);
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
                // passing it through t_2.b.
                return this.__typename.equals(that.__typename)
                        && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                // Int arithmetic wraps on overflow, which a hash tolerates. Boolean.hashCode gives
                // 1231 for true and 1237 for false, so a true success ends with h ^= 1231.
                h ^= (success == null) ? 0 : success.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<OpenBook> {
            @Override public OpenBook map(o_2 reader) {
                // Index 0 must stay __typename and index 1 success, because each read uses the
                // reader call that matches that field's type.
                final String __typename = reader.e($responseFields[0]);
                final Boolean success = reader.a($responseFields[1]);
                return new OpenBook(__typename, success);
            }
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        private final j_2<List<String>> bookIds;

        private final String token;

        /**
         * Insertion order is kept, so bookIds comes before token when it is present. The map is
         * filled once in the constructor and handed out only as an unmodifiable view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(j_2<List<String>> bookIds, String token) {
            this.bookIds = bookIds;
            this.token = token;
            // bookIds enters the map only when its b flag is set. Otherwise the key is absent,
            // which is not the same as a set flag with a null list: that case stores a null value.
            if (bookIds.b) {
                this.valueMap.put("bookIds", bookIds.a);
            }
            this.valueMap.put("token", token);
        }

        public j_2<List<String>> bookIds() {
            return this.bookIds;
        }

        public String token() {
            return this.token;
        }

        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public f_2 marshaller() {
            return new f_2() {
                @Override public void marshal(g3.g_2 writer) {
                    // The wire follows the same rule. With the flag clear nothing is written for
                    // bookIds. With it set, a null list is written as null and an empty list as an
                    // empty list. Each ID is written as CustomType.ID, in list order.
                    if (bookIds.b) {
                        writer.c("bookIds", bookIds.a != null ? new g3.g_2.b_2() {
                            @Override public void write(g3.g_2.a_2 listItemWriter) {
                                for (String $item : bookIds.a) {
                                    listItemWriter.c(CustomType.ID, $item);
                                }
                            }
                        } : null);
                    }
                    writer.d("token", token);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * The default of j_2.a() means build() never passes a null wrapper, even when no IDs were
         * given.
         */
        private j_2<List<String>> bookIds = j_2.a();

        private String token;

        Builder() {
        }

        public Builder bookIds(List<String> bookIds) {
            this.bookIds = j_2.b(bookIds);
            return this;
        }

        /**
         * Takes the wrapper as given, so the caller sets its flag directly. bookIds(List) wraps
         * through j_2.b instead.
         */
        public Builder bookIdsInput(j_2<List<String>> bookIds) {
            this.bookIds = t_2.b(bookIds, "bookIds == null");
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Only token is checked here. bookIds always holds a wrapper, either the default or one
         * from a setter.
         */
        public SyncBooksOrderMutation build() {
            t_2.b(token, "token == null");
            return new SyncBooksOrderMutation(bookIds, token);
        }
    }

    /**
     * The Builder constructor is package-private, so callers outside this package start here.
     */
    public static Builder builder() {
        return new Builder();
    }
}
