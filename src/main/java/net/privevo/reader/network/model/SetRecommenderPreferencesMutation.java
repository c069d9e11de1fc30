/*
 * Describes a GraphQL mutation named SetRecommenderPreferences that sends a list of ids and a
 * token to addPreferredCategory and reads back its __typename and an optional success flag. The
 * constructor and Builder both pass the list and token to Variables, which keeps them in fields
 * and an insertion-ordered map and writes the list one item at a time through its marshaller.
 * Data.Mapper reads the addPreferredCategory field through AddPreferredCategory.Mapper. Data and
 * AddPreferredCategory cache their toString text and hash code after the first call.
 */
package net.privevo.reader.network.model;

import d.a.a.j.i_2;
import d.a.a.j.j_2;
import d.a.a.j.k_2;
import d.a.a.j.n;
import d.a.a.j.o;
import d.a.a.j.p;
import d.a.a.j.q;
import d.a.a.j.r;
import d.a.a.j.u.f_2;
import d.a.a.j.u.g_2;
import d.a.a.n.d_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetRecommenderPreferencesMutation implements i_2<SetRecommenderPreferencesMutation.Data, SetRecommenderPreferencesMutation.Data, SetRecommenderPreferencesMutation.Variables> {
    /**
     * Returned unchanged by operationId; this class never derives it from QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "ad277a66b171373884fbc54924e810009aa349a7fd0c4f83a6ad0222674458c4";

    /**
     * The type [ID]! makes the list itself required but lets its items be null; the constructor
     * passes listIds to g_2.a but never looks at its elements.
     */
    public static final String QUERY_DOCUMENT = d_2.a("mutation SetRecommenderPreferences($listIds: [ID]!, $token:String!) {\n" +
            "  addPreferredCategory(listIds: $listIds, token: $token) {\n" +
            "    __typename\n" +
            "    success\n" +
            "  }\n" +
            "}");

    public static final k_2 OPERATION_NAME = new k_2() {
        public String name() {
            return "SetRecommenderPreferences";
        }
    };

    private final Variables variables;

    /**
     * The list reference is stored as given, not copied, so changes the caller makes to the list
     * later show up in listIds(), valueMap and the marshalled output.
     */
    public SetRecommenderPreferencesMutation(List<String> listIds, String token) {
        g_2.a(listIds, "listIds == null");
        g_2.a(token, "token == null");
        variables = new Variables(listIds, token);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Data wrapData(Data data) {
        return data;
    }

    public o<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public Variables variables() {
        return variables;
    }

    public k_2 name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields start null and may be set in any order; build uses the last values set and then the
     * constructor repeats the same two g_2.a calls.
     */
    public static final class Builder {
        private List<String> listIds;

        private String token;

        Builder() {
        }

        public Builder listIds(List<String> listIds) {
            this.listIds = listIds;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public SetRecommenderPreferencesMutation build() {
            g_2.a(listIds, "listIds == null");
            g_2.a(token, "token == null");
            return new SetRecommenderPreferencesMutation(listIds, token);
        }
    }

    public static final class Variables extends j_2.b_2 {
        private final List<String> listIds;

        private final String token;

        /**
         * Insertion order keeps listIds before token, matching the order of the variables in the
         * mutation text.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(List<String> listIds, String token) {
            this.listIds = listIds;
            this.token = token;
            this.valueMap.put("listIds", listIds);
            this.valueMap.put("token", token);
        }

        public List<String> listIds() {
            return listIds;
        }

        public String token() {
            return token;
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * A new marshaller per call. It walks listIds in the list's iteration order and writes
         * each element as one item, passing a null element along as is; an empty list writes no
         * items. token is written after the list.
         */
        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                public void marshal(d.a.a.j.g_2 writer) {
                    writer.a("listIds", new d.a.a.j.g_2.b_2() {
                        public void write(d.a.a.j.g_2.a listItemWriter) {
                            for (String $item : Variables.this.listIds) {
                                listItemWriter.a(k.a.ID, $item);
                            }
                        }
                    });
                    writer.a("token", Variables.this.token);
                }
            };
        }
    }

    /**
     * Holds the one mutation result, addPreferredCategory, which may be null; equals, hashCode and
     * marshaller each have a branch for that case.
     */
    public static class Data implements j_2.a {
        /**
         * The argument map names the variables listIds and token, so these must stay in step with
         * Variables and the mutation text.
         */
        static final n[] $responseFields = {
                n.e("addPreferredCategory", "addPreferredCategory", new f_2(2).a("listIds", new f_2(2).a("kind", "Variable").a("variableName", "listIds").a()).a("token", new f_2(2).a("kind", "Variable").a("variableName", "token").a()).a(), true, Collections.emptyList())
        };

        final AddPreferredCategory addPreferredCategory;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(AddPreferredCategory addPreferredCategory) {
            this.addPreferredCategory = addPreferredCategory;
        }

        public AddPreferredCategory addPreferredCategory() {
            return addPreferredCategory;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], addPreferredCategory != null ? addPreferredCategory.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "addPreferredCategory=" + addPreferredCategory
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.addPreferredCategory == null) ? (that.addPreferredCategory == null) : this.addPreferredCategory.equals(that.addPreferredCategory));
            }

            return false;
        }

        /**
         * For a null result, h = 1 * 1000003 = 1000003 and the XOR with 0 leaves it unchanged.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (addPreferredCategory == null) ? 0 : addPreferredCategory.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements o<Data> {
            final AddPreferredCategory.Mapper addPreferredCategoryFieldMapper = new AddPreferredCategory.Mapper();

            public Data map(q reader) {
                AddPreferredCategory addPreferredCategory = reader.a($responseFields[0], new q.d_2<AddPreferredCategory>() {
                    public AddPreferredCategory read(q reader) {
                        return addPreferredCategoryFieldMapper.map(reader);
                    }
                });
                return new Data(addPreferredCategory);
            }
        }
    }

    /**
     * __typename is required by the constructor, while success is a nullable Boolean, so it has
     * three states: true, false and absent.
     */
    public static class AddPreferredCategory {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.emptyList()),
                n.a("success", "success", null, true, Collections.emptyList())
        };

        final String __typename;

        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public AddPreferredCategory(String __typename, Boolean success) {
            g_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            this.success = success;
        }

        public String __typename() {
            return __typename;
        }

        public Boolean success() {
            return success;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], __typename);
                    writer.a($responseFields[1], success);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "AddPreferredCategory{"
                        + "__typename=" + __typename + ", "
                        + "success=" + success
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddPreferredCategory) {
                AddPreferredCategory that = (AddPreferredCategory) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }

            return false;
        }

        /**
         * For success true: h = 1000003, XOR the type name's hash, multiply by 1000003, then XOR
         * Boolean.TRUE.hashCode(), which is 1231. A null success XORs 0 instead, and false XORs
         * 1237, so all three states usually hash differently.
         */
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

        public static final class Mapper implements o<AddPreferredCategory> {
            public AddPreferredCategory map(q reader) {
                // Reads __typename then success in field order; whatever reader.c returns for
                // success, null included, is passed to the constructor, which accepts null.
                final String __typename = reader.b($responseFields[0]);
                final Boolean success = reader.c($responseFields[1]);
                return new AddPreferredCategory(__typename, success);
            }
        }
    }
}
