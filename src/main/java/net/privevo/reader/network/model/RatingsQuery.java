/*
 * Defines the Ratings GraphQL query: given an id, a token and an optional limit and offset, it
 * fetches a comments object whose contents are read through the shared ReviewFragment. The
 * constructor or the Builder fill an immutable Variables object, which the client sends with the
 * minified document and operation id. The reply is parsed from Data.Mapper to Comments.Mapper to
 * Comments.Fragments.Mapper. That last mapper hands the same reader to ReviewFragment's mapper.
 * Data, Comments and Fragments have final fields and cache toString and hashCode lazily.
 */
package net.privevo.reader.network.model;

import okio.BufferedSource;
import okio.Buffer;
import okio.ByteString;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.book.ReviewFragment;

public final class RatingsQuery implements Query<RatingsQuery.Data, RatingsQuery.Data, RatingsQuery.Variables> {
    /**
     * operationId() returns this value, and the request body composer can send it in place of the
     * document text when persistQuery is true.
     */
    public static final String OPERATION_ID = "63a09d964532488cb41c7f7a3a059257fa4a1ca13c9f1962693752985dab9362";
    /**
     * Holds the full text of ReviewFragment and CommentFragment because every fragment spread in a
     * GraphQL request must be defined in that same request. The comments field's __typename and
     * its fragment spread are what Comments.Mapper and Fragments.Mapper read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query Ratings($id:ID!, $token:String!, $limit: Int, $offset: Int) {\n"
            + "  comments(id: $id, token:$token, limit: $limit, offset: $offset) {\n"
            + "    __typename\n"
            + "    ...ReviewFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment ReviewFragment on Review {\n"
            + "  __typename\n"
            + "  ratings {\n"
            + "    __typename\n"
            + "    rating\n"
            + "    count\n"
            + "  }\n"
            + "  ratingsCount\n"
            + "  commentsCount\n"
            + "  comments {\n"
            + "    __typename\n"
            + "    ...CommentFragment\n"
            + "  }\n"
            + "}\n"
            + "fragment CommentFragment on Comment {\n"
            + "  __typename\n"
            + "  id\n"
            + "  date\n"
            + "  rating\n"
            + "  name\n"
            + "  comment\n"
            + "}");

    /**
     * One shared instance, returned by name(), so every RatingsQuery reports the name "Ratings".
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Ratings";
        }
    };

    /**
     * Set once in the constructor. It carries the typed argument values and the map form used to
     * build the request.
     */
    private final Variables variables;

    /**
     * All four arguments are required non-null. An absent limit or offset is expressed with an
     * absent Input and is then omitted from the request.
     */
    public RatingsQuery(String id, String token, Input<Integer> limit, Input<Integer> offset) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(offset, "offset == null");
        // The null checks come first, so Variables can read limit.defined and offset.defined
        // without guarding against a null Input.
        this.variables = new Variables(id, token, limit, offset);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped result type, so wrapping returns the same object
        // unchanged.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper on every call, each with its own nested Comments and Fragments mappers.
        return new Data.Mapper();
    }

    @Override
    public ByteString composeRequestBody(boolean persistQuery, boolean sendQueryDocument, ScalarTypeAdapters cacheHeaders) {
        // Delegates to Apollo's composer. persistQuery and sendQueryDocument choose whether the
        // operation id, the document text or both go into the body. The ScalarTypeAdapters
        // argument converts the custom ID variable.
        return OperationRequestBodyComposer.compose(this, persistQuery, sendQueryDocument, cacheHeaders);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        // Uses the defaults for a plain request: no persisted query, and the full document text is
        // included.
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    public ByteString composeRequestBody() {
        // As the one-argument overload, but with Apollo's default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Reads a complete JSON reply from the source, using this query's responseFieldMapper() to
        // build Data. It throws IOException when the source cannot be read.
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * A mutable collector for the constructor arguments. id and token start null and must be set
     * before build(). limit and offset start absent, so each is left out of the request until one
     * of its setters is called.
     */
    public static final class Builder {
        private String id;
        private String token;
        private Input<Integer> limit = Input.absent();
        private Input<Integer> offset = Input.absent();

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Wraps the raw value itself. limitInput takes a ready Input instead, letting the
         * caller choose between absent and defined; offset has the same pair.
         */
        public Builder limit(Integer limit) {
            // Input.optional turns null into an absent Input, so limit(null) removes the limit
            // rather than sending null. Example: limit(20).offset(40) makes both values defined.
            this.limit = Input.optional(limit);
            return this;
        }

        public Builder limitInput(Input<Integer> limit) {
            // Unlike limit(Integer), this keeps a defined Input that holds null, which makes the
            // request carry limit as an explicit null.
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public Builder offset(Integer offset) {
            // Like limit(Integer): a null argument makes offset absent rather than an explicit
            // null.
            this.offset = Input.optional(offset);
            return this;
        }

        public Builder offsetInput(Input<Integer> offset) {
            this.offset = Utils.checkNotNull(offset, "offset == null");
            return this;
        }

        public RatingsQuery build() {
            // Throws NullPointerException when id or token was never set. limit and offset need no
            // check: they default to absent, and their Input setters reject null.
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.token, "token == null");
            return new RatingsQuery(this.id, this.token, this.limit, this.offset);
        }
    }

    /**
     * An immutable snapshot of the arguments: the typed fields plus valueMap, whose insertion
     * order is id, token, limit, offset.
     */
    public static final class Variables extends Operation.Variables {
        private final transient Map<String, Object> valueMap;
        private final String id;
        private final String token;
        private final Input<Integer> limit;
        private final Input<Integer> offset;

        Variables(String id, String token, Input<Integer> limit, Input<Integer> offset) {
            this.valueMap = new LinkedHashMap<>();
            this.id = id;
            this.token = token;
            this.limit = limit;
            this.offset = offset;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
            // Each optional variable becomes a key only when defined. Example: an absent limit
            // with offset 40 yields {id=…, token=…, offset=40}, three entries in all.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (offset.defined) {
                this.valueMap.put("offset", offset.value);
            }
        }

        public String id() {
            return this.id;
        }

        public String token() {
            return this.token;
        }

        public Input<Integer> limit() {
            return this.limit;
        }

        public Input<Integer> offset() {
            return this.offset;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the internal map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // id is written through the ID custom scalar adapter, and token as a plain
                    // string.
                    inputFieldWriter.writeCustom("id", CustomType.ID, Variables.this.id);
                    inputFieldWriter.writeString("token", Variables.this.token);
                    // Follows the same rule as valueMap: limit and offset are written as Int only
                    // when defined, and a defined null is written as null.
                    if (Variables.this.limit.defined) {
                        inputFieldWriter.writeInt("limit", Variables.this.limit.value);
                    }
                    if (Variables.this.offset.defined) {
                        inputFieldWriter.writeInt("offset", Variables.this.offset.value);
                    }
                }
            };
        }
    }

    /**
     * The root of the reply: a single comments object, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * A single entry: the comments field, whose id, token, limit and offset arguments each
         * point to the operation variable of the same name. The true flag marks the field as
         * nullable. The marshaller and the Mapper both use index 0.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("comments", "comments", new UnmodifiableMapBuilder<String, Object>(4).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build()).put("offset", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "offset").build()).build(), true, Collections.emptyList())};
        final Comments comments;
        /**
         * Lazy caches for toString and hashCode. volatile lets a value written by one thread be
         * seen by others. A race only computes the same value twice, because comments is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Comments comments) {
            this.comments = comments;
        }

        public Comments comments() {
            return this.comments;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // A null comments writes the field as null instead of calling a nested
                    // marshaller.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.comments != null ? Data.this.comments.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{comments=" + this.comments + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Two Data are equal when both comments values are null or when they are equal. A
                // null on only one side makes them unequal.
                if (this.comments == null) {
                    if (data.comments == null) {
                        return true;
                    }
                } else if (this.comments.equals(data.comments)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with comments null the result is 1000003 ^ 0 = 1000003.
                this.$hashCode = (1 * 1000003) ^ (this.comments == null ? 0 : this.comments.hashCode());
                // The flag is set after the value, so any thread that sees the flag as true also
                // sees the stored hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every map call.
             */
            final Comments.Mapper commentsFieldMapper = new Comments.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject gives null when comments is null in the reply. Otherwise it passes a
                // reader positioned on that object to Comments.Mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Comments>() {
                    @Override
                    public Comments read(ResponseReader responseReader) {
                        return Mapper.this.commentsFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * One comments object: a required __typename plus a required Fragments wrapper that holds the
     * ReviewFragment data.
     */
    public static class Comments {
        /**
         * Index 0 supplies __typename to both the marshaller and the Mapper.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Comments(String typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Comments.$responseFields[0], Comments.this.__typename);
                    // The fragment writes its fields into the same object with the same writer, so
                    // the serialized comments object is flat: __typename followed by
                    // ReviewFragment's fields.
                    Comments.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Comments{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Comments) {
                Comments comments = (Comments) obj;
                // Both fields are non-null by construction, so they are compared without null
                // checks.
                return this.__typename.equals(comments.__typename) && this.fragments.equals(comments.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = (1 * 1000003) ^ this.__typename.hashCode();
                // Chains both fields: ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
                this.$hashCode = (this.$hashCode * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Comments> {
            /**
             * Created once per Mapper and reused for every map call.
             */
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Comments map(ResponseReader responseReader) {
                // Reads __typename, then hands the same reader, still positioned on the comments
                // object, to the fragments mapper. A null __typename makes the constructor throw.
                return new Comments(responseReader.readString(Comments.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Wraps the one fragment spread into comments; the ReviewFragment is required and is never
         * null once constructed.
         */
        public static class Fragments {
            final ReviewFragment reviewFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ReviewFragment reviewFragment) {
                this.reviewFragment = Utils.checkNotNull(reviewFragment, "reviewFragment == null");
            }

            public ReviewFragment reviewFragment() {
                return this.reviewFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment lets the fragment's own marshaller add its fields to the
                        // enclosing object instead of nesting them under a new key.
                        responseWriter.writeFragment(Fragments.this.reviewFragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{reviewFragment=" + this.reviewFragment + "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    // Fragments compare equal when their ReviewFragment values are equal. No null
                    // check is needed because the constructor rejects null.
                    return this.reviewFragment.equals(((Fragments) obj).reviewFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Example: the result is 1000003 ^ reviewFragment.hashCode(), computed once
                    // and then cached.
                    this.$hashCode = (1 * 1000003) ^ this.reviewFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment field keyed on __typename with an empty conditions list. readFragment
                 * uses it to hand the current object to ReviewFragment's mapper.
                 */
                static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Created once per Mapper and reused for every map call.
                 */
                final ReviewFragment.ReviewFragmentMapper reviewFragmentFieldMapper = new ReviewFragment.ReviewFragmentMapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // If readFragment returns null, the Fragments constructor throws
                    // NullPointerException, so a comments object cannot be built without its
                    // ReviewFragment.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ReviewFragment>() {
                        @Override
                        public ReviewFragment read(ResponseReader responseReader) {
                            return Mapper.this.reviewFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
            }
        }
    }
}
