package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.j_2;
import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import app.book.AuthorListFragment;
import app.book.AuthorListFragment.AuthorListFragmentMapper;
import app.book.BookListFragment;
import app.book.BookListFragment.BookListFragmentMapper;
import app.book.CollectionListFragment;
import app.book.CollectionListFragment.CollectionListFragmentMapper;

import type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserBookListQuery implements o_2<UserBookListQuery.Data, UserBookListQuery.Data, UserBookListQuery.Variables> {
    public static final String OPERATION_ID = "6715ca43fd58f1a603a7f8eec6f443ac5392b5d0c90da00c312988cdcc934d91";

    /**
     * The selections here must agree with the mappers. The three spreads on userBookList line up
     * with the BookList, AuthorList and CollectionList type conditions in Fragments.Mapper. Within
     * BookLightFragment, authors and collections are fetched with offset 0 and limit 100, so at
     * most 100 of each come back per book.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query UserBookList($id:ID, $token:String!, $mediaType: [Int!], $language: String!, $limit: Int, $offset: Int) {\n" +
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

    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            // This must match the operation name in QUERY_DOCUMENT.
            return "UserBookList";
        }
    };

    private final Variables variables;

    /**
     * Optional variables arrive wrapped, so each wrapper is passed in even when its value is
     * unset. The Builder defaults each one to j_2.a().
     */
    public UserBookListQuery(j_2<String> id, String token, j_2<List<Integer>> mediaType, String language, j_2<Integer> limit, j_2<Integer> offset) {
        t_2.b(id, "id == null");
        t_2.b(token, "token == null");
        t_2.b(mediaType, "mediaType == null");
        t_2.b(language, "language == null");
        t_2.b(limit, "limit == null");
        t_2.b(offset, "offset == null");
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
        return data;
    }

    @Override
    public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public Variables variables() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public n_2 name() {
        return OPERATION_NAME;
    }

    public h_2 composeRequestBody(s_2 cacheHeaders) {
        // Uses the same defaults as the no-argument overload: autoPersistQueries false,
        // withQueryDocument true.
        return g3.h_2.a(this, false, true, cacheHeaders);
    }

    public h_2 composeRequestBody() {
        // Uses the same default cache headers as the single-argument parse overloads.
        return g3.h_2.a(this, false, true, s_2.d_4);
    }

    @Override public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, s_2 cacheHeaders) {
        return g3.h_2.a(this, autoPersistQueries, withQueryDocument,
                cacheHeaders);
    }

    public p_2<UserBookListQuery.Data> parse(g_2 source) {
        return parse(source, s_2.d_4);
    }

    public p_2<UserBookListQuery.Data> parse(g_2 source, s_2 cacheHeaders) {
        return q_2.a(source, this, cacheHeaders);
    }

    public p_2<UserBookListQuery.Data> parse(h_2 byteString) {
        return parse(byteString, s_2.d_4);
    }

    public p_2<UserBookListQuery.Data> parse(h_2 byteString, s_2 cacheHeaders) {
        // The byte string is loaded into a new e_2 and sent through the source overload, so there
        // is only one parsing path.
        return parse(new e_2().K1(byteString), cacheHeaders);
    }

    public static final class Builder {
        /**
         * The optional fields start as j_2.a(). token and language start as null and are checked
         * only in build().
         */
        private j_2<String> id = j_2.a();

        private String token;

        private j_2<List<Integer>> mediaType = j_2.a();

        private String language;

        private j_2<Integer> limit = j_2.a();

        private j_2<Integer> offset = j_2.a();

        Builder() {
        }

        /**
         * The plain setters wrap the value with j_2.b, even when it is null. The Input variants
         * store the given wrapper as is.
         */
        public Builder id(String id) {
            this.id = j_2.b(id);
            return this;
        }

        public Builder idInput(j_2<String> id) {
            this.id = t_2.b(id, "id == null");
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder mediaType(List<Integer> mediaType) {
            this.mediaType = j_2.b(mediaType);
            return this;
        }

        public Builder mediaTypeInput(j_2<List<Integer>> mediaType) {
            this.mediaType = t_2.b(mediaType, "mediaType == null");
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = j_2.b(limit);
            return this;
        }

        public Builder limitInput(j_2<Integer> limit) {
            this.limit = t_2.b(limit, "limit == null");
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = j_2.b(offset);
            return this;
        }

        public Builder offsetInput(j_2<Integer> offset) {
            this.offset = t_2.b(offset, "offset == null");
            return this;
        }

        /**
         * Only token and language are checked here. id, mediaType, limit and offset may stay at
         * their defaults.
         */
        public UserBookListQuery build() {
            t_2.b(token, "token == null");
            t_2.b(language, "language == null");
            return new UserBookListQuery(id, token, mediaType, language, limit, offset);
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        private final j_2<String> id;

        private final String token;

        private final j_2<List<Integer>> mediaType;

        private final String language;

        private final j_2<Integer> limit;

        private final j_2<Integer> offset;

        /**
         * Transient, so the map is not part of serialized state. It is built from the final fields
         * in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(j_2<String> id, String token, j_2<List<Integer>> mediaType, String language, j_2<Integer> limit, j_2<Integer> offset) {
            this.id = id;
            this.token = token;
            this.mediaType = mediaType;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            // Only token and language are always put into the map. The four optional variables go
            // in only when their wrapper's b flag is set, so an unset variable is left out of the
            // map rather than sent. The LinkedHashMap keeps the insertion order: id, token,
            // mediaType, language, limit, offset.
            if (id.b) {
                this.valueMap.put("id", id.a);
            }
            this.valueMap.put("token", token);
            if (mediaType.b) {
                this.valueMap.put("mediaType", mediaType.a);
            }
            this.valueMap.put("language", language);
            if (limit.b) {
                this.valueMap.put("limit", limit.a);
            }
            if (offset.b) {
                this.valueMap.put("offset", offset.a);
            }
        }

        public j_2<String> id() {
            return id;
        }

        public String token() {
            return token;
        }

        public j_2<List<Integer>> mediaType() {
            return mediaType;
        }

        public String language() {
            return language;
        }

        public j_2<Integer> limit() {
            return limit;
        }

        public j_2<Integer> offset() {
            return offset;
        }

        @Override public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the variables sent cannot be changed after
            // construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public f_2 marshaller() {
            return new f_2() {
                @Override public void marshal(g3.g_2 writer) {
                    // This must write exactly the variables that valueMap holds, under the same b
                    // guards. A wrapper that is set but holds null still writes its key, with a
                    // null value.
                    if (id.b) {
                        writer.b("id", CustomType.ID, id.a != null ? id.a : null);
                    }
                    writer.d("token", token);
                    if (mediaType.b) {
                        // If mediaType is set but its list is null, null is written instead of a
                        // list writer. Otherwise each item is written in list order.
                        writer.c("mediaType", mediaType.a != null ? new g3.g_2.b_2() {
                            @Override
                            public void write(g3.g_2.a_2 listItemWriter) {
                                for (Integer $item : mediaType.a) {
                                    listItemWriter.a($item);
                                }
                            }
                        } : null);
                    }
                    writer.d("language", language);
                    if (limit.b) {
                        writer.a("limit", limit.a);
                    }
                    if (offset.b) {
                        writer.a("offset", offset.a);
                    }
                }
            };
        }
    }

    public static class Data implements e3.m_2.b_2 {
        final UserBookList userBookList;

        /**
         * These arguments must match the userBookList call in QUERY_DOCUMENT. The server argument
         * deviceLanguage is bound to the variable named language, so renaming either side breaks
         * the binding.
         */
        static final e3.q_2[] responseFields = {
                e3.q_2.g("userBookList", "userBookList", new g3.s_2(6)
                        .b("token", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "token")
                                .a())
                        .b("id", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "id")
                                .a())
                        .b("mediaType", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "mediaType")
                                .a())
                        .b("deviceLanguage", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "language")
                                .a())
                        .b("limit", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "limit")
                                .a())
                        .b("offset", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "offset")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        public Data(UserBookList userBookList) {
            this.userBookList = userBookList;
        }

        public UserBookList userBookList() {
            return this.userBookList;
        }

        @Override public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override public void marshal(g3.p_2 writer) {
                    // A null userBookList is written as null instead of calling its marshaller.
                    writer.h(responseFields[0], userBookList != null ? userBookList.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            // All fields are final, so the string is built once. Concurrent callers may each build
            // it, but the result is the same.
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
                // Two Data objects whose userBookList are both null compare equal.
                return ((this.userBookList == null) ? (that.userBookList == null) : this.userBookList.equals(that.userBookList));
            }
            return false;
        }

        /**
         * Worked value: when userBookList is null, h = 1 * 1000003 ^ 0 = 1000003. Integer overflow
         * wraps, which is harmless for a hash.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (userBookList == null) ? 0 : userBookList.hashCode();
                // The hash is stored before the flag, and both fields are volatile. A thread that
                // sees the flag as true therefore also sees the stored hash. Two threads racing
                // here compute the same value.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final UserBookList.Mapper userBookListFieldMapper = new UserBookList.Mapper();

            @Override public Data map(g3.o_2 reader) {
                UserBookList userBookList = reader.d(responseFields[0], new g3.o_2.c_2<UserBookList>() {
                    @Override public UserBookList read(g3.o_2 reader) {
                        return userBookListFieldMapper.map(reader);
                    }
                });
                // The read can yield null, and Data accepts a null userBookList.
                return new Data(userBookList);
            }
        }

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;
    }

    public static class UserBookList {
        final String __typename;

        private final Fragments fragments;

        /**
         * Only index 0 is read by the mapper and written by the marshaller.
         */
        static final e3.q_2[] responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
        };

        public UserBookList(String __typename, Fragments fragments) {
            // Unlike Fragments, which accepts null fragments, UserBookList requires both of its
            // fields.
            this.__typename = t_2.b(__typename, "__typename == null");
            this.fragments = t_2.b(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override public void marshal(g3.p_2 writer) {
                    writer.b(responseFields[0], __typename);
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
                // No null checks are needed here because the constructor checks both fields.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            // Formula: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash. Both fields are
            // non-null, as the constructor checks them.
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

        public static final class Mapper implements m_2<UserBookList> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public UserBookList map(g3.o_2 reader) {
                // The typename is read first. The same reader is then handed to the Fragments
                // mapper, which reads all three fragments from this one object.
                String __typename = reader.e(responseFields[0]);
                Fragments fragments = fragmentsFieldMapper.map(reader);
                return new UserBookList(__typename, fragments);
            }
        }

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

            public g3.n_2 marshaller() {
                return new g3.n_2() {
                    @Override public void marshal(g3.p_2 writer) {
                        if (bookListFragment != null) {
                            // Only non-null fragments are written. AuthorListFragment exposes its
                            // marshaller as toMarshaller(), unlike the other two.
                            writer.f(bookListFragment.marshaller());
                        }
                        if (authorListFragment != null) {
                            writer.f(authorListFragment.toMarshaller());
                        }
                        if (collectionListFragment != null) {
                            writer.f(collectionListFragment.marshaller());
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
                // Each null fragment contributes 0. With all three null: h = ((1000003 * 1000003)
                // * 1000003), wrapped to int.
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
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

            public static final class Mapper implements m_2<Fragments> {
                // One type condition per fragment; each is read only when the typename matches
                static final e3.q_2[] responseFields = {
                        e3.q_2.d("__typename", "__typename", Arrays.asList(new e3.q_2.c_2[] { e3.q_2.c_2.a(new String[] { "BookList" }) })),
                        e3.q_2.d("__typename", "__typename", Arrays.asList(new e3.q_2.c_2[] { e3.q_2.c_2.a(new String[] { "AuthorList" }) })),
                        e3.q_2.d("__typename", "__typename", Arrays.asList(new e3.q_2.c_2[] { e3.q_2.c_2.a(new String[] { "CollectionList" }) }))
                };

                final BookListFragmentMapper bookListFragmentFieldMapper = new BookListFragmentMapper();

                final AuthorListFragmentMapper authorListFragmentFieldMapper = new AuthorListFragmentMapper();

                final CollectionListFragmentMapper collectionListFragmentFieldMapper = new CollectionListFragmentMapper();

                /**
                 * Each of the three reads may return null, so every Fragments field is nullable.
                 * Its marshaller, equals and hashCode all check for null before use.
                 */
                @Override public Fragments map(g3.o_2 reader) {
                    BookListFragment bookListFragment = reader.g(responseFields[0], new g3.o_2.c_2<BookListFragment>() {
                        @Override public BookListFragment read(g3.o_2 reader) {
                            return bookListFragmentFieldMapper.map(reader);
                        }
                    });
                    AuthorListFragment authorListFragment = reader.g(responseFields[1], new g3.o_2.c_2<AuthorListFragment>() {
                        @Override public AuthorListFragment read(g3.o_2 reader) {
                            return authorListFragmentFieldMapper.map(reader);
                        }
                    });
                    CollectionListFragment collectionListFragment = reader.g(responseFields[2], new g3.o_2.c_2<CollectionListFragment>() {
                        @Override public CollectionListFragment read(g3.o_2 reader) {
                            return collectionListFragmentFieldMapper.map(reader);
                        }
                    });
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
