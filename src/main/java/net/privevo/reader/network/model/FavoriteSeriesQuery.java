/*
 * Defines the GraphQL query favoriteSeries, which asks for userBookList by id, token, device
 * language and optional limit and offset, using fragments for book, author and collection lists.
 * Builder collects the arguments and calls the constructor, which stores them in Variables.
 * Variables exposes them as a value map and as a marshaller that writes them out. Responses go
 * through Data.Mapper, which reads userBookList with UserBookList.Mapper; that reads __typename
 * first, then lets Fragments.Mapper choose which fragment mappers run for that typename. Data,
 * UserBookList and Fragments cache hashCode and toString, and each can write itself back through a
 * marshaller.
 */
package net.privevo.reader.network.model;

import d.a.a.j.c_2;
import d.a.a.j.e_2;
import d.a.a.j.j_2;
import d.a.a.j.k_2;
import d.a.a.j.l;
import d.a.a.j.n;
import d.a.a.j.o;
import d.a.a.j.p;
import d.a.a.j.q;
import d.a.a.j.r;
import d.a.a.j.u.g_2;
import d.a.a.n.d_2;

import g.b_2;
import g.f_2;
import g.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FavoriteSeriesQuery implements l<FavoriteSeriesQuery.Data, FavoriteSeriesQuery.Data, FavoriteSeriesQuery.Variables> {
    /**
     * Returned unchanged by operationId(); a fixed string kept beside the query text.
     */
    public static final String OPERATION_ID = "a5a05f2c8f3e8435293eca1a8ca52e398742f7f3c60eaf528a4c3fc6d8f05ff5";
    /**
     * In the text, id, token and language are non-null (marked with !), while limit and offset are
     * nullable. The query variable language is passed as the deviceLanguage argument. Inside
     * BookLightFragment, a book's authors and collections are requested with offset 0 and limit
     * 100. Argument names here must match the argument map built in Data's static block.
     */
    public static final String QUERY_DOCUMENT = d_2.a("query favoriteSeries($id:ID!, $token:String!, $language:String!, $limit: Int, $offset: Int) {\n  userBookList(id: $id, token: $token, deviceLanguage: $language, limit: $limit, offset: $offset) {\n    __typename\n    ...BookListFragment\n    ...AuthorListFragment\n    ...CollectionListFragment\n  }\n}\nfragment BookListFragment on BookList {\n  __typename\n  id\n  title\n  listIdentifier\n  booksCount\n  books {\n    __typename\n    ...BookLightFragment\n  }\n}\nfragment AuthorListFragment on AuthorList {\n  __typename\n  id\n  title\n  authorsCount\n  authors {\n    __typename\n    ...AuthorFragment\n  }\n}\nfragment CollectionListFragment on CollectionList {\n  __typename\n  id\n  title\n  collectionsCount\n  collections {\n    __typename\n    id\n    title\n    booksCount\n    newBooksCount\n    isFollowedByMe\n    rating\n    books {\n      __typename\n      ...BookLightFragment\n    }\n    authors {\n      __typename\n      ...AuthorNoBook\n    }\n    coverImage {\n      __typename\n      ...CoverImageFragment\n    }\n  }\n}\nfragment BookLightFragment on Book {\n  __typename\n  id\n  title\n  subtitle\n  rating\n  ratingCount\n  softWithdrawDate\n  isProfessional\n  hardWithdrawDate\n  listTypeInclusion\n  language\n  seriesIndex\n  coverImage {\n    __typename\n    ...CoverImageFragment\n  }\n  authors(offset: 0, limit: 100) {\n    __typename\n    ...AuthorNoBook\n  }\n  collections(offset: 0, limit: 100) {\n    __typename\n    id\n    title\n  }\n  readingProgress {\n    __typename\n    ...ReadingProgressFragment\n  }\n}\nfragment CoverImageFragment on Image {\n  __typename\n  id\n  url\n  aspectRatio\n  averageColor\n}\nfragment AuthorNoBook on Author {\n  __typename\n  id\n  firstName\n  lastName\n  isFollowedByMe\n  booksCount\n  newBooksCount\n  coverImage {\n    __typename\n    ...CoverImageFragment\n  }\n}\nfragment ReadingProgressFragment on ReadingProgress {\n  __typename\n  progressPercentage\n}\nfragment AuthorFragment on Author {\n  __typename\n  id\n  firstName\n  lastName\n  isFollowedByMe\n  booksCount\n  newBooksCount\n  coverImage {\n    __typename\n    ...CoverImageFragment\n  }\n}");
    /**
     * Returned by name(); the same name the query text declares after the query keyword.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        @Override
        public String name() {
            return "favoriteSeries";
        }
    };
    /**
     * Built once by the constructor and only read afterwards; the class has no setter for it.
     */
    private final Variables variables;

    /**
     * id, token and language must be set before build(). limit and offset may be left alone
     * because they start from e_2.a().
     */
    public static final class Builder {
        private String id;
        private String language;
        /**
         * Starts as e_2.a() with no argument, so build() never hands the constructor a null limit,
         * even when limit() is never called.
         */
        private e_2<Integer> limit = e_2.a();
        private e_2<Integer> offset = e_2.a();
        private String token;

        Builder() {
        }

        /**
         * Repeats the null checks for the three required strings; the constructor then checks all
         * five values again.
         */
        public FavoriteSeriesQuery build() {
            g_2.a(this.id, "id == null");
            g_2.a(this.token, "token == null");
            g_2.a(this.language, "language == null");
            return new FavoriteSeriesQuery(this.id, this.token, this.language, this.limit, this.offset);
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Wraps a plain Integer with e_2.a(limit). limitInput takes an already wrapped value
         * instead.
         */
        public Builder limit(Integer limit) {
            this.limit = e_2.a(limit);
            return this;
        }

        /**
         * Only the wrapper itself is checked against null here, not the Integer inside it.
         */
        public Builder limitInput(e_2<Integer> limit) {
            g_2.a(limit, "limit == null");
            this.limit = limit;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = e_2.a(offset);
            return this;
        }

        public Builder offsetInput(e_2<Integer> offset) {
            g_2.a(offset, "offset == null");
            this.offset = offset;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }
    }

    /**
     * Root of a response. userBookList may be null, and equals, hashCode and marshaller each
     * handle that case.
     */
    public static class Data implements j_2.a {
        static final n[] $responseFields;
        /**
         * Cached hash and its flag are volatile. A race between threads can only recompute the
         * same value, because the fields it is derived from are final.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final UserBookList userBookList;

        public static final class Mapper implements o<Data> {
            final UserBookList.Mapper userBookListFieldMapper = new UserBookList.Mapper();

            @Override
            public Data map(q reader) {
                // Reads the single response field at index 0 as an object and hands the nested
                // reader to the shared UserBookList.Mapper.
                return new Data((UserBookList) reader.a(Data.$responseFields[0], new q.d_2<UserBookList>() {
                    @Override
                    public UserBookList read(q objectReader) {
                        return Mapper.this.userBookListFieldMapper.map(objectReader);
                    }
                }));
            }
        }

        static {
            // Five entries, one per query argument. Each is a small map of kind Variable plus the
            // variable's name, so the field's arguments point at the query variables rather than
            // holding literal values. deviceLanguage points at the variable language, as in the
            // query text.
            Map<String, Object> arguments = new d.a.a.j.u.f_2(5).a("id", new d.a.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "id").a()).a("token", new d.a.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "token").a()).a("deviceLanguage", new d.a.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "language").a()).a("limit", new d.a.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "limit").a()).a("offset", new d.a.a.j.u.f_2(2).a("kind", "Variable").a("variableName", "offset").a()).a();
            $responseFields = new n[]{n.e("userBookList", "userBookList", arguments, true, Collections.emptyList())};
        }

        public Data(UserBookList userBookList) {
            this.userBookList = userBookList;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                UserBookList userBookList = this.userBookList;
                UserBookList otherUserBookList = data.userBookList;
                if (userBookList != null) {
                    if (!userBookList.equals(otherUserBookList)) {
                        return false;
                    }
                } else if (otherUserBookList != null) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                UserBookList userBookList = this.userBookList;
                // A null userBookList contributes 0, so the hash is then just 1000003.
                this.$hashCode = 1000003 ^ (userBookList == null ? 0 : userBookList.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public p marshaller() {
            return new p() {
                @Override
                public void marshal(r writer) {
                    n field = Data.$responseFields[0];
                    UserBookList userBookList = Data.this.userBookList;
                    // When userBookList is null, a null marshaller is passed for the field.
                    writer.a(field, userBookList != null ? userBookList.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{userBookList=" + this.userBookList + "}";
            }
            return this.$toString;
        }

        public UserBookList userBookList() {
            return this.userBookList;
        }
    }

    public static class UserBookList {
        /**
         * Index 0 is the __typename string. Index 1 is a fragment entry keyed on __typename,
         * limited to BookList, AuthorList and CollectionList. Mapper and marshaller both access
         * these by index, so the order must stay fixed.
         */
        static final n[] $responseFields = {n.f("__typename", "__typename", null, false, Collections.emptyList()), n.a("__typename", "__typename", Arrays.asList("BookList", "AuthorList", "CollectionList"))};
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        private final Fragments fragments;

        public static final class Mapper implements o<UserBookList> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public UserBookList map(q reader) {
                // __typename is read first. The fragment callback then receives that typename, so
                // Fragments.Mapper can decide which fragments apply.
                return new UserBookList(reader.b(UserBookList.$responseFields[0]), (Fragments) reader.a(UserBookList.$responseFields[1], new q.a<Fragments>() {
                    @Override
                    public Fragments read(String typename, q fragmentReader) {
                        return Mapper.this.fragmentsFieldMapper.map(fragmentReader, typename);
                    }
                }));
            }
        }

        /**
         * Holds up to three fragment views of the same object. Any of them can be null, depending
         * on which type sets contain the typename.
         */
        public static class Fragments {
            final b_2 authorListFragment;
            final f_2 bookListFragment;
            final i_2 collectionListFragment;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;

            public static final class Mapper implements c_2<Fragments> {
                final b_2.c_2 authorListFragmentFieldMapper = new b_2.c_2();
                final i_2.f_2 collectionListFragmentFieldMapper = new i_2.f_2();
                final f_2.c_2 bookListFragmentFieldMapper = new f_2.c_2();

                @Override
                public Fragments map(q reader, String typename) {
                    // Each mapper runs only if its class's type set contains the typename;
                    // otherwise that slot stays null. If the typename is in several sets, several
                    // slots are filled, and if it is in none, all three stay null. Arguments go in
                    // constructor order (book, author, collection), which differs from the order
                    // the mappers are declared in.
                    return new Fragments(f_2.k_3.contains(typename) ? this.bookListFragmentFieldMapper.map(reader) : null, b_2.j.contains(typename) ? this.authorListFragmentFieldMapper.map(reader) : null, i_2.j.contains(typename) ? this.collectionListFragmentFieldMapper.map(reader) : null);
                }
            }

            public Fragments(f_2 bookListFragment, b_2 authorListFragment, i_2 collectionListFragment) {
                this.bookListFragment = bookListFragment;
                this.authorListFragment = authorListFragment;
                this.collectionListFragment = collectionListFragment;
            }

            public b_2 authorListFragment() {
                return this.authorListFragment;
            }

            public f_2 bookListFragment() {
                return this.bookListFragment;
            }

            public i_2 collectionListFragment() {
                return this.collectionListFragment;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    Fragments fragments = (Fragments) obj;
                    f_2 bookListFragment = this.bookListFragment;
                    // Compares in the order book, author, collection and stops at the first
                    // mismatch. Two nulls count as equal, and a null never equals a non-null
                    // value.
                    if (bookListFragment != null ? bookListFragment.equals(fragments.bookListFragment) : fragments.bookListFragment == null) {
                        b_2 authorListFragment = this.authorListFragment;
                        if (authorListFragment != null ? authorListFragment.equals(fragments.authorListFragment) : fragments.authorListFragment == null) {
                            i_2 collectionListFragment = this.collectionListFragment;
                            i_2 otherCollectionListFragment = fragments.collectionListFragment;
                            return collectionListFragment == null ? otherCollectionListFragment == null : collectionListFragment.equals(otherCollectionListFragment);
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    f_2 bookListFragment = this.bookListFragment;
                    // Uses the same multiply-and-xor scheme as the other classes, with null fields
                    // counting as 0. When all three are null the result is 1000003 cubed in int
                    // arithmetic, which wraps on overflow.
                    int h = (1000003 ^ (bookListFragment == null ? 0 : bookListFragment.hashCode())) * 1000003;
                    b_2 authorListFragment = this.authorListFragment;
                    int h2 = (h ^ (authorListFragment == null ? 0 : authorListFragment.hashCode())) * 1000003;
                    i_2 collectionListFragment = this.collectionListFragment;
                    this.$hashCode = h2 ^ (collectionListFragment != null ? collectionListFragment.hashCode() : 0);
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public p marshaller() {
                return new p() {
                    @Override
                    public void marshal(r writer) {
                        // Each non-null fragment writes its own fields into the same writer
                        // through its own marshaller method (e(), a() or d()). Null fragments
                        // write nothing.
                        f_2 bookListFragment = Fragments.this.bookListFragment;
                        if (bookListFragment != null) {
                            bookListFragment.e().marshal(writer);
                        }
                        b_2 authorListFragment = Fragments.this.authorListFragment;
                        if (authorListFragment != null) {
                            authorListFragment.a().marshal(writer);
                        }
                        i_2 collectionListFragment = Fragments.this.collectionListFragment;
                        if (collectionListFragment != null) {
                            collectionListFragment.d().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{bookListFragment=" + this.bookListFragment + ", authorListFragment=" + this.authorListFragment + ", collectionListFragment=" + this.collectionListFragment + "}";
                }
                return this.$toString;
            }
        }

        /**
         * Both values are required because equals, hashCode and toString dereference them without
         * null checks.
         */
        public UserBookList(String __typename, Fragments fragments) {
            g_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public String __typename() {
            return this.__typename;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof UserBookList) {
                UserBookList userBookList = (UserBookList) obj;
                // Equal only when both the typename and every fragment slot match.
                return this.__typename.equals(userBookList.__typename) && this.fragments.equals(userBookList.fragments);
            }
            return false;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Seeds with the typename hash xor 1000003, multiplies by 1000003, then xors in
                // the fragments hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public p marshaller() {
            return new p() {
                @Override
                public void marshal(r writer) {
                    // Writes __typename through field 0, then lets the fragments add their fields
                    // to the same writer. The output is one flat object, not a nested one.
                    writer.a(UserBookList.$responseFields[0], UserBookList.this.__typename);
                    UserBookList.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UserBookList{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }
    }

    /**
     * Holds the query arguments and presents them two ways: as valueMap and as a marshaller. Both
     * include limit and offset only when the wrapper's b flag is true.
     */
    public static final class Variables extends j_2.b_2 {
        private final transient Map<String, Object> valueMap;
        private final String id;
        private final String language;
        private final e_2<Integer> limit;
        private final e_2<Integer> offset;
        private final String token;

        Variables(String id, String token, String language, e_2<Integer> limit, e_2<Integer> offset) {
            // LinkedHashMap keeps insertion order, so the map iterates as id, token, language,
            // then limit and offset when present.
            this.valueMap = new LinkedHashMap<>();
            this.id = id;
            this.token = token;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
            this.valueMap.put("language", language);
            // When limit.b is false, the limit key is absent from the map rather than present with
            // a value. With both flags false, the map holds only the three required entries.
            if (limit.b) {
                this.valueMap.put("limit", limit.a);
            }
            if (offset.b) {
                this.valueMap.put("offset", offset.a);
            }
        }

        public String id() {
            return this.id;
        }

        public String language() {
            return this.language;
        }

        public e_2<Integer> limit() {
            return this.limit;
        }

        @Override
        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                @Override
                public void marshal(d.a.a.j.g_2 writer) {
                    // id is written with the ID type marker, while token and language are written
                    // as plain strings. This mirrors the ID! and String! declarations in the query
                    // text.
                    writer.a("id", k.a.ID, Variables.this.id);
                    writer.a("token", Variables.this.token);
                    writer.a("language", Variables.this.language);
                    // Uses the same b flag test as the constructor, so the written variables and
                    // valueMap always agree on which keys are present.
                    if (Variables.this.limit.b) {
                        writer.a("limit", (Integer) Variables.this.limit.a);
                    }
                    if (Variables.this.offset.b) {
                        writer.a("offset", (Integer) Variables.this.offset.a);
                    }
                }
            };
        }

        public e_2<Integer> offset() {
            return this.offset;
        }

        public String token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; changes must go through a new query. The backing map
            // is transient, so it is not part of Java serialization.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * All five arguments are checked against null, including the limit and offset wrappers, before
     * Variables is built.
     */
    public FavoriteSeriesQuery(String id, String token, String language, e_2<Integer> limit, e_2<Integer> offset) {
        g_2.a(id, "id == null");
        g_2.a(token, "token == null");
        g_2.a(language, "language == null");
        g_2.a(limit, "limit == null");
        g_2.a(offset, "offset == null");
        this.variables = new Variables(id, token, language, limit, offset);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public k_2 name() {
        return OPERATION_NAME;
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
    public o<Data> responseFieldMapper() {
        // Returns a new mapper on each call; each mapper creates its own nested mapper for
        // userBookList.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped type, so it is returned as is.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }
}
