/*
 * Builds one GraphQL read of a user's favorites list and parses the reply through the Apollo
 * runtime. Callers supply id, token, language and optional paging values through the constructor
 * or the Builder, and these become a Variables object. Its value map and marshaller feed request
 * composition together with the minified document. A response is handed to the Apollo parser with
 * Data.Mapper, which reads userBookList through UserBookList.Mapper and then Fragments.Mapper,
 * where the object's __typename decides which of the three list fragments gets filled. The
 * resulting Data, UserBookList and Fragments objects have final fields, can be written back
 * through their marshallers, and cache their toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import app.book.AuthorListFragment;
import app.book.BookListFragment;
import app.book.CollectionListFragment;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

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

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped result type, because wrapData returns its argument
 * unchanged; Variables carries the five inputs.
 */
public final class FavoriteCollectionsQuery implements Query<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data, net.privevo.reader.network.model.FavoriteCollectionsQuery.Data, net.privevo.reader.network.model.FavoriteCollectionsQuery.Variables> {
    /**
     * Fixed identifier handed out by operationId() for this operation.
     */
    public static final String OPERATION_ID = "ac16eb364b4469a16fd5f1e5f081170584307ee5f763a092d9fca6e2d8e51d9d";

    /**
     * Minified once, when the class initializes. The text holds the operation plus every fragment
     * it spreads, including nested ones such as BookLightFragment, CoverImageFragment and
     * AuthorName, because GraphQL needs each used fragment defined in the same request. The type
     * names after "on" in the three top-level spreads must match the type conditions in
     * Fragments.Mapper, or that fragment is never read from the response.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query favoriteCollections($id:ID!, $token:String!, $language:String!, $limit: Int, $offset: Int) {\n" +
            "  userBookList(id: $id, token: $token, deviceLanguage: $language, limit: $limit, offset: $offset) {\n" +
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
     * Single shared name object; its value matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "favoriteCollections";
        }
    };

    /**
     * Built once in the constructor and returned as is by variables(), so every compose call sees
     * the same values.
     */
    private final net.privevo.reader.network.model.FavoriteCollectionsQuery.Variables variables;

    /**
     * All five arguments must be non-null, else checkNotNull throws a NullPointerException with
     * the given message; to leave out limit or offset, pass Input.absent() rather than null.
     * Example: passing Input.absent() for limit and Input.fromNullable(20) for offset sends offset
     * 20 and no limit entry at all.
     */
    public FavoriteCollectionsQuery(String id, String token, String language, Input<Integer> limit, Input<Integer> offset) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(offset, "offset == null");
        variables = new net.privevo.reader.network.model.FavoriteCollectionsQuery.Variables(id, token, language, limit, offset);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * No conversion is needed because the raw and wrapped types are the same.
     */
    @Override
    public net.privevo.reader.network.model.FavoriteCollectionsQuery.Data wrapData(net.privevo.reader.network.model.FavoriteCollectionsQuery.Data data) {
        return data;
    }

    @Override
    public net.privevo.reader.network.model.FavoriteCollectionsQuery.Variables variables() {
        return variables;
    }

    /**
     * A fresh mapper for each call; the parser uses it to turn the response reader into Data.
     */
    @Override
    public ResponseFieldMapper<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> responseFieldMapper() {
        return new net.privevo.reader.network.model.FavoriteCollectionsQuery.Data.Mapper();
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
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * document text and the variables, with the default scalar adapters used for the custom ID
     * value.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same flags as above, but the caller's adapters decide how the CustomType.ID variable is
     * written.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Each parse overload ends in the two-argument BufferedSource form; this one adds the default
     * adapters.
     */
    public Response<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Reads the whole response through the mapper from responseFieldMapper(); an IOException from
     * reading the source propagates to the caller.
     */
    public Response<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a new okio Buffer so the source-based parser can read them.
     */
    public Response<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    public Response<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Interface form of the two public overloads above, which fix autoPersistQueries to false and
     * withQueryDocument to true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The builder starts with limit and offset absent; id, token and language must be set before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Top-level result holding the single userBookList field. Its fields are final and set only in
     * the constructor, which is what lets toString and hashCode be cached.
     */
    public static class Data implements Operation.Data {
        /**
         * Descriptor for userBookList, shared by marshal and map so both write and read under the
         * same name and arguments.
         */
        static final ResponseField[] $responseFields;
        /**
         * May be null, since the descriptor marks the field optional and the mapper passes through
         * whatever readObject returns.
         */
        final net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList userBookList;
        /**
         * These fields cache results lazily and are volatile so a value written by one thread is
         * seen by others. Concurrent first calls may each compute the value, but they store equal
         * results.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList userBookList) {
            this.userBookList = userBookList;
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList userBookList() {
            return this.userBookList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null when there is no list, otherwise delegates to the nested
                    // marshaller, so a Data read from a response can be written back in the same
                    // shape.
                    writer.writeObject(Data.$responseFields[0], userBookList != null ? userBookList.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards.
            if (this.$toString == null) {
                this.$toString = "Data{userBookList=" + userBookList + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof net.privevo.reader.network.model.FavoriteCollectionsQuery.Data) {
                net.privevo.reader.network.model.FavoriteCollectionsQuery.Data that = (net.privevo.reader.network.model.FavoriteCollectionsQuery.Data) o;
                // Null-aware comparison, so two Data objects with no list are equal.
                return this.userBookList == null ? that.userBookList == null : this.userBookList.equals(that.userBookList);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // The flag is set after $hashCode is stored; with both volatile, a thread that sees
            // the flag true also sees the hash. Example: with userBookList null, h = 1 * 1000003 ^
            // 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.userBookList == null ? 0 : this.userBookList.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The one field is an object named userBookList whose five arguments each refer to a
            // query variable by name; the deviceLanguage argument is bound to the variable called
            // language, as in the document. The true flag marks the field optional, and the empty
            // condition list means it is read for every response.
            $responseFields = new ResponseField[] {
                    ResponseField.forObject("userBookList", "userBookList", new UnmodifiableMapBuilder<String, Object>(5)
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
                            .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "limit")
                                    .build())
                            .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                                    .put("kind", "Variable")
                                    .put("variableName", "offset")
                                    .build())
                            .build(), true, Collections.<ResponseField.Condition>emptyList())};
        }

        /**
         * Holds one UserBookList mapper and reuses it for every map call on this instance.
         */
        public static final class Mapper implements ResponseFieldMapper<net.privevo.reader.network.model.FavoriteCollectionsQuery.Data> {
            final net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Mapper userBookListFieldMapper = new net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Mapper();

            public Mapper() {
            }

            @Override
            public net.privevo.reader.network.model.FavoriteCollectionsQuery.Data map(ResponseReader reader) {
                // readObject hands a nested reader to the ObjectReader only when the object is
                // present; otherwise userBookList stays null and Data is still built.
                net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList userBookList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList>() {
                    @Override
                    public net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList read(ResponseReader reader) {
                        return userBookListFieldMapper.map(reader);
                    }
                });
                return new net.privevo.reader.network.model.FavoriteCollectionsQuery.Data(userBookList);
            }
        }
    }

    /**
     * The userBookList object, made of its __typename and the fragment data read for that type.
     */
    public static class UserBookList {
        static final ResponseField[] $responseFields;
        /**
         * Required; the constructor rejects null, and equals and hashCode call its methods without
         * null checks.
         */
        final String __typename;
        final net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public UserBookList(String __typename, net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then lets the fragments write their own fields into the same
         * writer, so fragment fields sit beside __typename at one level rather than in a nested
         * object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UserBookList{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList) {
                net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList that = (net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList) o;
                // No null checks are needed here, because the constructor has already rejected
                // null for both fields.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same hash scheme as Data with one more round. Example: for a __typename hash t and a
            // fragments hash f, h = ((1000003 ^ t) * 1000003) ^ f, computed in int arithmetic that
            // wraps on overflow.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Only the first entry is read or written by this class's mapper and marshaller.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList> {
            final net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments.Mapper fragmentsFieldMapper = new net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList map(ResponseReader reader) {
                // A null __typename makes the constructor throw. Fragments.Mapper reads from the
                // same reader, so the fragment fields come from this object's own record, not from
                // a nested one.
                String __typename = reader.readString($responseFields[0]);
                net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList(__typename, fragments);
            }
        }

        /**
         * Holds up to three typed views of the same list object. Each view is null unless the
         * response's __typename matched that fragment's type condition, so normally at most one is
         * set.
         */
        public static class Fragments {
            final BookListFragment bookListFragment;
            final AuthorListFragment authorListFragment;
            final CollectionListFragment collectionListFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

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
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Null fragments are skipped, so only the matched view is written back.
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

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{bookListFragment=" + this.bookListFragment + ", authorListFragment=" + this.authorListFragment + ", collectionListFragment=" + this.collectionListFragment + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments) {
                    net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments that = (net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments) o;
                    // Each pair is compared null-aware, so two Fragments holding the same single
                    // non-null view are equal.
                    return (this.bookListFragment == null ? that.bookListFragment == null : this.bookListFragment.equals(that.bookListFragment)) && (this.authorListFragment == null ? that.authorListFragment == null : this.authorListFragment.equals(that.authorListFragment)) && (this.collectionListFragment == null ? that.collectionListFragment == null : this.collectionListFragment.equals(that.collectionListFragment));
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                // Three rounds of multiplying by 1000003 and XOR-ing, with a null fragment
                // contributing 0. Example: all three null gives 1000003 * 1000003 * 1000003
                // wrapped to int, the same for every empty Fragments.
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.bookListFragment == null ? 0 : this.bookListFragment.hashCode();
                    h *= 1000003;
                    h ^= this.authorListFragment == null ? 0 : this.authorListFragment.hashCode();
                    h *= 1000003;
                    h ^= this.collectionListFragment == null ? 0 : this.collectionListFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Builds a Fragments by trying each of the three fragment mappers against the same
             * reader.
             */
            public static final class Mapper implements ResponseFieldMapper<net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments> {
                /**
                 * One fragment descriptor per view, in the order BookList, AuthorList,
                 * CollectionList; map() reads index 0, 1 and 2 in that order.
                 */
                static final ResponseField[] $responseFields;
                final BookListFragment.BookListFragmentMapper bookListFragmentFieldMapper;
                final AuthorListFragment.AuthorListFragmentMapper authorListFragmentFieldMapper;
                final CollectionListFragment.CollectionListFragmentMapper collectionListFragmentFieldMapper;

                /**
                 * Created once for each Fragments.Mapper and reused for every map call.
                 */
                public Mapper() {
                    this.bookListFragmentFieldMapper = new BookListFragment.BookListFragmentMapper();
                    this.authorListFragmentFieldMapper = new AuthorListFragment.AuthorListFragmentMapper();
                    this.collectionListFragmentFieldMapper = new CollectionListFragment.CollectionListFragmentMapper();
                }

                @Override
                public net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments map(ResponseReader reader) {
                    // readFragment invokes the ObjectReader only if __typename satisfies the type
                    // condition at that index, and returns null otherwise. For a CollectionList
                    // response, the first two calls return null and only the third runs.
                    BookListFragment bookListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookListFragment>() {
                        @Override
                        public BookListFragment read(ResponseReader reader) {
                            return bookListFragmentFieldMapper.map(reader);
                        }
                    });
                    AuthorListFragment authorListFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AuthorListFragment>() {
                        @Override
                        public AuthorListFragment read(ResponseReader reader) {
                            return authorListFragmentFieldMapper.map(reader);
                        }
                    });
                    CollectionListFragment collectionListFragment = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<CollectionListFragment>() {
                        @Override
                        public CollectionListFragment read(ResponseReader reader) {
                            return collectionListFragmentFieldMapper.map(reader);
                        }
                    });
                    return new net.privevo.reader.network.model.FavoriteCollectionsQuery.UserBookList.Fragments(bookListFragment, authorListFragment, collectionListFragment);
                }

                static {
                    // All three descriptors use __typename as their name; what tells them apart is
                    // the typeCondition, which lists the one GraphQL type each fragment applies
                    // to.
                    $responseFields = new ResponseField[] {
                            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"BookList"})})),
                            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"AuthorList"})})),
                            ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"CollectionList"})}))};
                }
            }
        }
    }

    /**
     * Holds the five inputs and exposes them both as a name-to-value map and as a marshaller that
     * writes them into the request.
     */
    public static final class Variables extends Operation.Variables {
        private final String id;
        private final String token;
        private final String language;
        private final Input<Integer> limit;
        private final Input<Integer> offset;
        /**
         * Insertion-ordered, so entries come out as id, token, language, limit, offset; transient,
         * so it is left out of Java serialization.
         */
        private final transient Map<String, Object> valueMap;

        /**
         * Package-private and reached through the query constructor, which has already rejected
         * null arguments, so limit and offset can be dereferenced here.
         */
        Variables(String id, String token, String language,
                  Input<Integer> limit, Input<Integer> offset) {
            this.valueMap = new LinkedHashMap<String, Object>();
            this.id = id;
            this.token = token;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
            this.valueMap.put("language", language);
            // An absent Input adds no key at all, while a defined Input adds its value even when
            // that value is null. Example: Input.fromNullable(null) yields a limit entry mapped to
            // null; Input.absent() yields no limit entry.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }

            if (offset.defined) {
                this.valueMap.put("offset", offset.value);
            }

        }

        public String id() {
            return id;
        }

        public String token() {
            return token;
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

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the internal map; callers cannot add or remove variables through
            // it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // id goes through the scalar adapter for the custom ID type rather than
                    // writeString, so the adapters passed at compose time decide its encoding.
                    writer.writeCustom("id", CustomType.ID, id);
                    writer.writeString("token", token);
                    writer.writeString("language", language);
                    // Uses the same defined test as the constructor, so the written variables
                    // match valueMap: an undefined limit or offset is left out of the request.
                    if (limit.defined) {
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
     * Mutable setter chain in which each setter returns this for chaining; nothing is checked
     * until build().
     */
    public static final class Builder {
        private String id;
        private String token;
        private String language;
        private Input<Integer> limit;
        private Input<Integer> offset;

        /**
         * Absent by default, so a query built without paging sends no limit or offset variable.
         */
        Builder() {
            this.limit = Input.absent();
            this.offset = Input.absent();
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder id(String id) {
            this.id = id;
            return this;
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder token(String token) {
            this.token = token;
            return this;
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Wraps the value with Input.fromNullable, so passing null makes the variable defined with
         * a null value rather than leaving it out; use limitInput(Input.absent()) to omit it.
         */
        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder limit(Integer limit) {
            this.limit = Input.fromNullable(limit);
            return this;
        }

        /**
         * Takes a ready Input and rejects null at once, since Variables reads its defined flag.
         */
        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder limitInput(Input<Integer> limit) {
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        /**
         * Same as limit(Integer): null becomes an explicit null offset, not an omitted one.
         */
        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder offset(Integer offset) {
            this.offset = Input.fromNullable(offset);
            return this;
        }

        public net.privevo.reader.network.model.FavoriteCollectionsQuery.Builder offsetInput(Input<Integer> offset) {
            this.offset = Utils.checkNotNull(offset, "offset == null");
            return this;
        }

        /**
         * Checks the three required strings here, then the query constructor checks all five
         * again. limit and offset cannot be null at this point, because the builder stores only
         * non-null Inputs.
         */
        public net.privevo.reader.network.model.FavoriteCollectionsQuery build() {
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.token, "token == null");
            Utils.checkNotNull(this.language, "language == null");
            return new net.privevo.reader.network.model.FavoriteCollectionsQuery(this.id, this.token, this.language, this.limit, this.offset);
        }
    }

}
