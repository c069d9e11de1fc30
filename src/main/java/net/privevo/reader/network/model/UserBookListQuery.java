/*
 * Describes one GraphQL query that fetches a user's book list, and turns the JSON reply into typed
 * objects. Callers set the variables through Builder (token and language are required), and the
 * finished query is then handed to the Apollo runtime. The runtime serializes Variables into the
 * request body, and later sends the response back through Data.Mapper. That mapper reads the
 * list's typename and then fills at most the matching fragments among BookListFragment,
 * AuthorListFragment and CollectionListFragment. The marshallers walk the same tree in reverse, so
 * a parsed Data can be written back out.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import app.book.AuthorListFragment;
import app.book.AuthorListFragment.AuthorListFragmentMapper;
import app.book.BookListFragment;
import app.book.BookListFragment.BookListFragmentMapper;
import app.book.CollectionListFragment;
import app.book.CollectionListFragment.CollectionListFragmentMapper;

import type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserBookListQuery implements Query<UserBookListQuery.Data, UserBookListQuery.Data, UserBookListQuery.Variables> {
    /**
     * Returned by operationId() and passed to the request composer, so it goes with the request
     * whenever persisted queries are used; it must be kept in step with QUERY_DOCUMENT if that
     * text changes.
     */
    public static final String OPERATION_ID = "6715ca43fd58f1a603a7f8eec6f443ac5392b5d0c90da00c312988cdcc934d91";

    /**
     * Minified once, when the class loads. The root field selects __typename plus three fragment
     * spreads, so the server returns whichever list shape applies. Every fragment reached from
     * those spreads, directly or through another fragment, is defined in the same text, because
     * GraphQL rejects a spread whose definition is absent. Nested authors and collections are
     * fixed at offset 0 and limit 100 rather than taken from variables.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query UserBookList($id:ID, $token:String!, $mediaType: [Int!], $language: String!, $limit: Int, $offset: Int) {\n" +
            "  userBookList(token: $token, id: $id, mediaType:$mediaType, deviceLanguage:$language, limit:$limit, offset:$offset) {\n" +
            "    __typename\n" +
            "    ...BookListFragment\n" +
            "    ...AuthorListFragment\n" +
            "    ...CollectionListFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment BookListFragment on BookList {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  listIdentifier\n" +
            "  booksCount\n" +
            "  books {\n" +
            "    __typename\n" +
            "    ...BookLightFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment AuthorListFragment on AuthorList {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  newBooksCount\n" +
            "  authorsCount\n" +
            "}\n" +
            "fragment CollectionListFragment on CollectionList {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  newBooksCount\n" +
            "  collectionsCount\n" +
            "  collections {\n" +
            "    __typename\n" +
            "    ...CollectionLightFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment BookLightFragment on Book {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  rating\n" +
            "  ratingCount\n" +
            "  softWithdrawDate\n" +
            "  isProfessional\n" +
            "  hardWithdrawDate\n" +
            "  listTypeInclusion\n" +
            "  language\n" +
            "  seriesIndex\n" +
            "  mediaType\n" +
            "  audiobookLength\n" +
            "  releaseId\n" +
            "  isMarkedNew\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "  authors(offset: 0, limit: 100) {\n" +
            "    __typename\n" +
            "    ...AuthorName\n" +
            "  }\n" +
            "  collections(offset: 0, limit: 100) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "  }\n" +
            "  readingProgress {\n" +
            "    __typename\n" +
            "    ...FullReadingProgress\n" +
            "  }\n" +
            "}\n" +
            "fragment CoverImageFragment on Image {\n" +
            "  __typename\n" +
            "  id\n" +
            "  url\n" +
            "  aspectRatio\n" +
            "  averageColor\n" +
            "}\n" +
            "fragment AuthorName on Author {\n" +
            "  __typename\n" +
            "  id\n" +
            "  firstName\n" +
            "  lastName\n" +
            "}\n" +
            "fragment FullReadingProgress on ReadingProgress {\n" +
            "  __typename\n" +
            "  progressPercentage\n" +
            "  chapter\n" +
            "  position\n" +
            "}\n" +
            "fragment CollectionLightFragment on Collection {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  isFollowedByMe\n" +
            "  booksCount\n" +
            "  newBooksCount\n" +
            "  mediaType\n" +
            "  rating\n" +
            "  ratingCount\n" +
            "  authors {\n" +
            "    __typename\n" +
            "    ...AuthorName\n" +
            "  }\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "}");

    /**
     * A single shared instance, returned by name(); its string matches the operation name in
     * QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UserBookList";
        }
    };

    /**
     * Built once in the constructor and never replaced, so a query object always carries the
     * values it was built with.
     */
    private final Variables variables;

    /**
     * Optional variables arrive wrapped, so each wrapper is passed in even when its value is
     * unset. The Builder defaults each one to Input.a().
     */
    public UserBookListQuery(Input<String> id, String token, Input<List<Integer>> mediaType, String language, Input<Integer> limit, Input<Integer> offset) {
        // The optional parameters must be non-null wrappers, whether their values are set or
        // absent; token and language are plain values and must be non-null themselves.
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(mediaType, "mediaType == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(offset, "offset == null");
        // Variables does not repeat these checks, so this constructor (or Builder.build) is the
        // only null gate for the variables.
        variables = new Variables(id, token, mediaType, language, limit, offset);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped type here, so the parsed object is returned as is.
        return data;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper tree is made on each call; it starts at the root and builds nested
        // mappers for UserBookList and its fragments.
        return new Data.Mapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        // Both short overloads pass false and true: the automatic persisted-query extension is
        // left off, and the full query document is included in the body; the adapters given as
        // cacheHeaders encode custom scalars such as the ID variable.
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller choose both flags, for example automatic persisted queries with the document
     * left out.
     */
    @Override public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
                cacheHeaders);
    }

    public Response<UserBookListQuery.Data> parse(BufferedSource source) throws IOException {
        // Parses with the default scalar adapters and goes through the same path as the
        // two-argument overload.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UserBookListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
        // The shared parser reads the JSON from the source, including any errors, and uses
        // responseFieldMapper() to build Data.
        return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
    }

    public Response<UserBookListQuery.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UserBookListQuery.Data> parse(ByteString byteString, ScalarTypeAdapters cacheHeaders) throws IOException {
        // The byte string is loaded into a new Buffer and sent through the source overload, so there
        // is only one parsing path.
        return parse(new Buffer().write(byteString), cacheHeaders);
    }

    /**
     * Holds the variables while they are being set, so a query can be built from only some of
     * them; each setter returns this so calls can be chained.
     */
    public static final class Builder {
        /**
         * The optional fields start as Input.a(). token and language start as null and are checked
         * only in build().
         */
        private Input<String> id = Input.absent();

        /**
         * Left as null until set; build() fails fast if it is still null.
         */
        private String token;

        private Input<List<Integer>> mediaType = Input.absent();

        private String language;

        private Input<Integer> limit = Input.absent();

        private Input<Integer> offset = Input.absent();

        Builder() {
        }

        /**
         * The plain setters wrap the value with Input.b, even when it is null. The Input variants
         * store the given wrapper as is.
         */
        public Builder id(String id) {
            // Whatever Input.optional makes of the given value is stored, replacing any earlier id
            // wrapper.
            this.id = Input.optional(id);
            return this;
        }

        public Builder idInput(Input<String> id) {
            // Rejects a null wrapper at once, unlike token and language, which are checked only in
            // build().
            this.id = Utils.checkNotNull(id, "id == null");
            return this;
        }

        public Builder token(String token) {
            // No check here; a null token is reported only when build() runs.
            this.token = token;
            return this;
        }

        public Builder mediaType(List<Integer> mediaType) {
            // The list object is stored as given, so changes the caller makes to it before the
            // request is composed will show up in what is sent.
            this.mediaType = Input.optional(mediaType);
            return this;
        }

        public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
            this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = Input.optional(limit);
            return this;
        }

        public Builder limitInput(Input<Integer> limit) {
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = Input.optional(offset);
            return this;
        }

        public Builder offsetInput(Input<Integer> offset) {
            this.offset = Utils.checkNotNull(offset, "offset == null");
            return this;
        }

        public UserBookListQuery build() {
            // Both required values are checked before the query is made; the constructor then
            // checks all six arguments again, so the optional wrappers are covered too.
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(language, "language == null");
            return new UserBookListQuery(id, token, mediaType, language, limit, offset);
        }
    }

    /**
     * Holds the values sent with the request in two forms: valueMap, used for lookups by variable
     * name, and marshaller(), which writes JSON. The two must list the same keys under the same
     * conditions.
     */
    public static final class Variables extends Operation.Variables {
        private final Input<String> id;

        private final String token;

        private final Input<List<Integer>> mediaType;

        private final String language;

        private final Input<Integer> limit;

        private final Input<Integer> offset;

        /**
         * A LinkedHashMap keeps insertion order, so entries come out as id, token, mediaType,
         * language, limit, offset; transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(Input<String> id, String token, Input<List<Integer>> mediaType, String language, Input<Integer> limit, Input<Integer> offset) {
            this.id = id;
            this.token = token;
            this.mediaType = mediaType;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            // An optional variable goes into the map only if its wrapper is defined; a defined
            // wrapper that holds null still adds a key whose value is null. A wrapper that is not
            // defined leaves the key out entirely.
            if (id.defined) {
                this.valueMap.put("id", id.value);
            }
            // Required variables are always put in, since the constructors have already made sure
            // they are non-null.
            this.valueMap.put("token", token);
            if (mediaType.defined) {
                this.valueMap.put("mediaType", mediaType.value);
            }
            this.valueMap.put("language", language);
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (offset.defined) {
                this.valueMap.put("offset", offset.value);
            }
        }

        public Input<String> id() {
            return id;
        }

        public String token() {
            return token;
        }

        public Input<List<Integer>> mediaType() {
            return mediaType;
        }

        public String language() {
            return language;
        }

        public Input<Integer> limit() {
            return limit;
        }

        public Input<Integer> offset() {
            return offset;
        }

        /**
         * Callers get a read-only view, so they cannot change the variables that are sent.
         */
        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the variables in the same order and with the same defined checks as valueMap, so
         * variables that are not defined never appear in the JSON.
         */
        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    if (id.defined) {
                        // id is written through the ID custom scalar, so the adapters passed in
                        // when the body is composed decide how it is encoded.
                        writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
                    }
                    writer.writeString("token", token);
                    if (mediaType.defined) {
                        // A defined list is written one Integer per item, keeping list order; a
                        // defined null value is written as a null list.
                        writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Integer $item : mediaType.value) {
                                    listItemWriter.writeInt($item);
                                }
                            }
                        } : null);
                    }
                    writer.writeString("language", language);
                    if (limit.defined) {
                        // Like id and mediaType, limit and offset are written only when their
                        // wrappers are defined; otherwise the server's own defaults for these
                        // arguments apply.
                        writer.writeInt("limit", limit.value);
                    }
                    if (offset.defined) {
                        writer.writeInt("offset", offset.value);
                    }
                }
            };
        }
    }

    /**
     * The root of the response, holding the one userBookList field; it may be null, because the
     * field is declared nullable.
     */
    public static class Data implements Operation.Data {
        final UserBookList userBookList;

        /**
         * Each argument is stored as a reference to a variable name rather than a value.
         * deviceLanguage points at the variable named language, so the value is looked up in the
         * Variables map by that name. The true flag marks userBookList as nullable.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forObject("userBookList", "userBookList", new UnmodifiableMapBuilder<String, Object>(6)
                        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "token")
                                .build())
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "mediaType")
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
                        .build(), true, Collections.emptyList())
        };

        public Data(UserBookList userBookList) {
            this.userBookList = userBookList;
        }

        public UserBookList userBookList() {
            return this.userBookList;
        }

        @Override public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // A null list is written as an explicit null object for the field, so writing
                    // a parsed Data back out gives the same shape.
                    writer.writeObject(responseFields[0], userBookList != null ? userBookList.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            // Built on first use and then cached in a volatile field. Threads that call it at the
            // same time may each build the string, but the results are equal.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "userBookList=" + userBookList
                        + "}";
            }
            return this.$toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Treats two null lists as equal and a null list as unequal to any non-null one.
                return ((this.userBookList == null) ? (that.userBookList == null) : this.userBookList.equals(that.userBookList));
            }
            return false;
        }

        @Override public int hashCode() {
            // Computed once and memoized. For a null userBookList: h = 1, then times 1000003 gives
            // 1000003, then XOR 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (userBookList == null) ? 0 : userBookList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one UserBookList mapper, reused for every map call on this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final UserBookList.Mapper userBookListFieldMapper = new UserBookList.Mapper();

            @Override public Data map(ResponseReader reader) {
                // The reader calls the ObjectReader only for a non-null JSON object; a null field
                // gives a null userBookList.
                UserBookList userBookList = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<UserBookList>() {
                    @Override public UserBookList read(ResponseReader reader) {
                        return userBookListFieldMapper.map(reader);
                    }
                });
                return new Data(userBookList);
            }
        }

        /**
         * Caches for toString and hashCode; they are valid because every field they depend on is
         * final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;
    }

    /**
     * The list object, which can be a book, author or collection list. Its concrete kind shows
     * only through __typename and which fragment is non-null.
     */
    public static class UserBookList {
        final String __typename;

        private final Fragments fragments;

        /**
         * Only index 0 is used, by both the Mapper and the marshaller, and it describes the
         * non-null __typename string.
         */
        static final ResponseField[] responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        public UserBookList(String __typename, Fragments fragments) {
            // Both fields must be non-null, so equals and hashCode below use them without null
            // checks.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString(responseFields[0], __typename);
                    // The fragments are written after the typename into the same writer, so their
                    // fields go into the same JSON object rather than a nested one.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override public String toString() {
            if (this.$toString == null) {
                this.$toString = "UserBookList{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return this.$toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UserBookList) {
                UserBookList that = (UserBookList) o;
                // No null guards are needed, because the constructor makes sure both fields are
                // present.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Same pattern as Data, with each field folded in by multiplying by 1000003 and
                // XORing its hash, typename first and fragments second.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UserBookList> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public UserBookList map(ResponseReader reader) {
                // The typename is read first, from the same reader that the fragments then use;
                // the fragment type conditions are checked against this typename.
                String __typename = reader.readString(responseFields[0]);
                Fragments fragments = fragmentsFieldMapper.map(reader);
                return new UserBookList(__typename, fragments);
            }
        }

        /**
         * Holds the three possible projections of one list. For a response whose typename is
         * BookList, only bookListFragment is set and the other two are null.
         */
        public static class Fragments {
            final BookListFragment bookListFragment;

            final AuthorListFragment authorListFragment;

            final CollectionListFragment collectionListFragment;

            public Fragments(BookListFragment bookListFragment, AuthorListFragment authorListFragment, CollectionListFragment collectionListFragment) {
                this.bookListFragment = bookListFragment;
                this.authorListFragment = authorListFragment;
                this.collectionListFragment = collectionListFragment;
            }

            public BookListFragment bookListFragment() {
                return this.bookListFragment;
            }

            public AuthorListFragment authorListFragment() {
                return this.authorListFragment;
            }

            public CollectionListFragment collectionListFragment() {
                return this.collectionListFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override public void marshal(ResponseWriter writer) {
                        // Only non-null fragments are written, so each list writes back just the
                        // fields of its own kind.
                        if (bookListFragment != null) {
                            writer.writeFragment(bookListFragment.marshaller());
                        }
                        if (authorListFragment != null) {
                            writer.writeFragment(authorListFragment.toMarshaller());
                        }
                        if (collectionListFragment != null) {
                            writer.writeFragment(collectionListFragment.marshaller());
                        }
                    }
                };
            }

            @Override public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{"
                            + "bookListFragment=" + bookListFragment + ", "
                            + "authorListFragment=" + authorListFragment + ", "
                            + "collectionListFragment=" + collectionListFragment
                            + "}";
                }
                return this.$toString;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.bookListFragment == null) ? (that.bookListFragment == null) : this.bookListFragment.equals(that.bookListFragment))
                            && ((this.authorListFragment == null) ? (that.authorListFragment == null) : this.authorListFragment.equals(that.authorListFragment))
                            && ((this.collectionListFragment == null) ? (that.collectionListFragment == null) : this.collectionListFragment.equals(that.collectionListFragment));
                }
                return false;
            }

            @Override public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Null fragments add 0. For example, with all three null, h goes 1, then
                    // 1000003, then 1000003*1000003, then times 1000003 once more, overflowing int
                    // without error and with no effect on correctness.
                    h ^= (bookListFragment == null) ? 0 : bookListFragment.hashCode();
                    h *= 1000003;
                    h ^= (authorListFragment == null) ? 0 : authorListFragment.hashCode();
                    h *= 1000003;
                    h ^= (collectionListFragment == null) ? 0 : collectionListFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                // One type condition per fragment; each is read only when the typename matches
                static final ResponseField[] responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "BookList" }) })),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "AuthorList" }) })),
                        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] { ResponseField.Condition.typeCondition(new String[] { "CollectionList" }) }))
                };

                /**
                 * One mapper per fragment type, kept for as long as this Fragments.Mapper lives.
                 */
                final BookListFragmentMapper bookListFragmentFieldMapper = new BookListFragmentMapper();

                final AuthorListFragmentMapper authorListFragmentFieldMapper = new AuthorListFragmentMapper();

                final CollectionListFragmentMapper collectionListFragmentFieldMapper = new CollectionListFragmentMapper();

                @Override public Fragments map(ResponseReader reader) {
                    // Each readFragment call checks its type condition against the object's
                    // __typename; when the condition does not match, that fragment is left null.
                    BookListFragment bookListFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<BookListFragment>() {
                        @Override public BookListFragment read(ResponseReader reader) {
                            return bookListFragmentFieldMapper.map(reader);
                        }
                    });
                    AuthorListFragment authorListFragment = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<AuthorListFragment>() {
                        @Override public AuthorListFragment read(ResponseReader reader) {
                            return authorListFragmentFieldMapper.map(reader);
                        }
                    });
                    CollectionListFragment collectionListFragment = reader.readFragment(responseFields[2], new ResponseReader.ObjectReader<CollectionListFragment>() {
                        @Override public CollectionListFragment read(ResponseReader reader) {
                            return collectionListFragmentFieldMapper.map(reader);
                        }
                    });
                    // The result holds nulls for the fragments that did not match; the constructor
                    // accepts that, because any one fragment may be missing.
                    return new Fragments(bookListFragment, authorListFragment, collectionListFragment);
                }
            }

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;
        }

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;
    }
}
