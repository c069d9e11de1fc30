/*
 * Declares one GraphQL query that fetches a single book's details for a given id, token and device
 * language, along with the immutable value types its response is mapped into and written back
 * from. An instance holds only its Variables. The query text, operation id and operation name are
 * static constants shared by every instance. responseFieldMapper() hands back a Data.Mapper that
 * descends through Book.Mapper into one mapper per nested type, reading each field in the order of
 * that class's $responseFields array. Each value type's marshaller writes those same entries in
 * the same order, so the mapping and the marshalling of a type are paired by index. Every value
 * type caches its toString and hashCode in transient volatile fields the first time they are asked
 * for.
 */
package net.privevo.reader.network.model;

import d.a.a.j.c_2;
import d.a.a.j.j_2;
import d.a.a.j.k_2;
import d.a.a.j.l;
import d.a.a.j.n;
import d.a.a.j.o;
import d.a.a.j.p;
import d.a.a.j.q;
import d.a.a.j.r;
import d.a.a.j.u.f_2;
import d.a.a.j.u.g_2;
import d.a.a.n.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data is used for both the response type and the wrapped type, with Variables as the third type
 * argument. Each instance keeps only its Variables, so two queries built with the same three
 * strings differ only in that object.
 */
public final class BookDetailsQuery implements l<BookDetailsQuery.Data, BookDetailsQuery.Data, BookDetailsQuery.Variables> {
    /**
     * Returned unchanged by operationId() for every instance. It does not depend on the variables,
     * so it is the same for every book, token and language.
     */
    public static final String OPERATION_ID = "561004d8f72212de98e36f0e6fb2cc6a16646525df982c768aceed222b1683b7";

    /**
     * Passed once through d_2.a when the class loads. The three required String variables declared
     * here share their names with the keys Variables puts in its map and with the variableName
     * entries in Data.$responseFields. The book selection lists fields in the same order as
     * Book.$responseFields. The four fragment definitions are the ones held by the Author,
     * Category, CoverImage and ReadingProgress wrappers. CoverImageFragment is spread both under
     * book.coverImage and inside AuthorNoBook, and CategoryLightFragment aliases identifier as
     * iconId.
     */
    public static final String QUERY_DOCUMENT = d_2.a("query BookDetails($id:String!, $token:String!, $deviceLanguage:String!) {\n" +
            "  book(id: $id, token:$token, deviceLanguage:$deviceLanguage) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "    subtitle\n" +
            "    seriesIndex\n" +
            "    rating\n" +
            "    listTypeInclusion\n" +
            "    softWithdrawDate\n" +
            "    hardWithdrawDate\n" +
            "    isProfessional\n" +
            "    ratingCount\n" +
            "    imprint\n" +
            "    publishingYear\n" +
            "    language\n" +
            "    bioText\n" +
            "    about\n" +
            "    publicUrl\n" +
            "    totalWordCount\n" +
            "    readingProgress {\n" +
            "      __typename\n" +
            "      ...ReadingProgressFragment\n" +
            "    }\n" +
            "    authors(offset: 0, limit: 100) {\n" +
            "      __typename\n" +
            "      ...AuthorNoBook\n" +
            "    }\n" +
            "    coverImage {\n" +
            "      __typename\n" +
            "      ...CoverImageFragment\n" +
            "    }\n" +
            "    collections(offset: 0, limit: 100) {\n" +
            "      __typename\n" +
            "      id\n" +
            "      title\n" +
            "    }\n" +
            "    categories(offset: 0, limit: 100) {\n" +
            "      __typename\n" +
            "      ...CategoryLightFragment\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment ReadingProgressFragment on ReadingProgress {\n" +
            "  __typename\n" +
            "  progressPercentage\n" +
            "}\n" +
            "fragment AuthorNoBook on Author {\n" +
            "  __typename\n" +
            "  id\n" +
            "  firstName\n" +
            "  lastName\n" +
            "  isFollowedByMe\n" +
            "  booksCount\n" +
            "  newBooksCount\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment CoverImageFragment on Image {\n" +
            "  __typename\n" +
            "  id\n" +
            "  url\n" +
            "  aspectRatio\n" +
            "  averageColor\n" +
            "}\n" +
            "fragment CategoryLightFragment on Category {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  language\n" +
            "  iconId: identifier\n" +
            "}");

    /**
     * Created once and shared by all instances. It returns the same name that follows "query" at
     * the start of QUERY_DOCUMENT.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        public String name() {
            return "BookDetails";
        }
    };

    /**
     * Built once in the constructor and returned as is by variables(). It is the only state that
     * differs between instances.
     */
    private final Variables variables;

    /**
     * Hands each argument to g_2.a with a message naming it, in id, token, deviceLanguage order,
     * before building Variables. Builder.build() makes the same three calls before it reaches this
     * constructor.
     */
    public BookDetailsQuery(@NotNull String id, @NotNull String token, @NotNull String deviceLanguage) {
        g_2.a(id, "id == null");
        g_2.a(token, "token == null");
        g_2.a(deviceLanguage, "deviceLanguage == null");
        variables = new Variables(id, token, deviceLanguage);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Response data and wrapped data share the Data type, so nothing needs converting and the
     * argument is returned as it came in.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public Variables variables() {
        return variables;
    }

    /**
     * Builds a fresh Data.Mapper on every call. Through its field initializers that creates a
     * Book.Mapper and then one mapper per nested type, so no mapper is shared between calls.
     */
    public o<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public k_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Named-setter alternative to the three-argument constructor. All three setters must be called
     * before build() for the values to be non-null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field stays null until its setter is called. Setters may be called in any order and
     * more than once, and the last value wins.
     */
    public static final class Builder {
        private String id;
        private String token;
        private String deviceLanguage;

        Builder() {
        }

        public Builder id(@NotNull String id) {
            this.id = id;
            return this;
        }

        public Builder token(@NotNull String token) {
            this.token = token;
            return this;
        }

        public Builder deviceLanguage(@NotNull String deviceLanguage) {
            this.deviceLanguage = deviceLanguage;
            return this;
        }

        /**
         * Runs the same three g_2.a calls as the constructor before delegating to it, so an unset
         * field is reported under the same message from either path.
         */
        public BookDetailsQuery build() {
            g_2.a(id, "id == null");
            g_2.a(token, "token == null");
            g_2.a(deviceLanguage, "deviceLanguage == null");
            return new BookDetailsQuery(id, token, deviceLanguage);
        }
    }

    /**
     * Wraps one element of the book's authors list: the __typename string plus a Fragments object
     * carrying the AuthorNoBook fragment value. Both constructor arguments pass through g_2.a.
     */
    public static class Author {
        /**
         * Holds two entries, both keyed __typename. Index 0 is read as a plain string. Index 1 is
         * built by n.a with the single type name "Author" and is given to the reader together with
         * a callback that receives a conditional type. Mapper and marshaller address these by
         * position, so the order must stay fixed.
         */
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("__typename", "__typename", Arrays.asList("Author"))
        };

        @NotNull
        final String __typename;

        @NotNull
        private final Fragments fragments;

        /**
         * Lazily filled cache for toString(). Transient keeps it out of any serialized form, and
         * volatile makes a filled value visible to other threads.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Written after $hashCode. Both are volatile, so a thread that reads true here also sees
         * the hash stored just before it.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Author(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.fragments = g_2.a(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename at index 0, then has the fragment marshal its own fields into this
         * same writer instead of a separate one.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], Author.this.__typename);
                    Author.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards. Two threads racing here may each build
         * the string from the same final fields; the last write is kept.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author{" +
                        "__typename=" + this.__typename + ", " +
                        "fragments=" + this.fragments +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Author) {
                Author that = (Author) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash,
         * with int overflow wrapping. If __typename hashed to 7: 1 * 1000003 = 1000003, and
         * 1000003 ^ 7 = 1000004. Then 1000004 * 1000003 wraps to -720379956 before the fragments
         * hash is XORed in. The result is stored and the flag is set, so later calls skip the
         * arithmetic.
         */
        @Override
        public int hashCode() {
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

        /**
         * One Fragments.Mapper is created per Author.Mapper and reused for every author that
         * Book.Mapper reads through it.
         */
        public static final class Mapper implements o<Author> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Reads __typename first, then passes entry 1 and a callback to reader.a. The callback
             * forwards the conditional type and its reader to fragmentsFieldMapper, and both
             * results go into a new Author.
             */
            public Author map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final Fragments fragments = reader.a($responseFields[1], new q.a<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, q reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new Author(__typename, fragments);
            }
        }

        /**
         * Holds the AuthorNoBook fragment value spread into each author. Equality and hash depend
         * on that value alone.
         */
        public static class Fragments {
            @NotNull
            final g.c_2 authorNoBook;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull g.c_2 authorNoBook) {
                this.authorNoBook = g_2.a(authorNoBook, "authorNoBook == null");
            }

            @NotNull
            public g.c_2 authorNoBook() {
                return this.authorNoBook;
            }

            /**
             * Copies the field into a local and writes nothing when it is null. Otherwise it
             * marshals the result of f() into the caller's writer.
             */
            public p marshaller() {
                return new p() {
                    public void marshal(r writer) {
                        final g.c_2 $authorNoBook = authorNoBook;
                        if ($authorNoBook != null) {
                            $authorNoBook.f().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "authorNoBook=" + this.authorNoBook +
                            "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // Compared directly because the constructor passed it through g_2.a.
                    return this.authorNoBook.equals(that.authorNoBook);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // A single step: 1 * 1000003, then XOR with the fragment's hash.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.authorNoBook.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Maps the fragment from the same reader as the enclosing author and runs the result
             * through g_2.a before wrapping it. The conditionalType argument is not consulted.
             */
            public static final class Mapper implements c_2<Fragments> {
                final g.c_2.c_3 authorNoBookFieldMapper = new g.c_2.c_3();

                public Fragments map(q reader, String conditionalType) {
                    g.c_2 authorNoBook = authorNoBookFieldMapper.map(reader);
                    g_2.a(authorNoBook, "authorNoBook == null");
                    return new Fragments(authorNoBook);
                }
            }
        }

    }

    /**
     * Same wrapper shape as Author, for one element of the categories list. It pairs __typename
     * with the CategoryLightFragment value.
     */
    public static class Category {
        /**
         * Index 1 carries the single type name "Category". Map and marshaller rely on indices 0
         * and 1 exactly as laid out here.
         */
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("__typename", "__typename", Arrays.asList("Category"))
        };

        @NotNull
        final String __typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Category(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.fragments = g_2.a(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the CategoryLightFragment value append its fields to the
         * same writer.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], Category.this.__typename);
                    Category.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Cached after the first call, like the other value types in this file.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Category{" +
                        "__typename=" + this.__typename + ", " +
                        "fragments=" + this.fragments +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Both fields are non-null by construction, so the comparison has no null guards.
            if (o instanceof Category) {
                Category that = (Category) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-by-1000003-and-XOR chain as Author, over __typename then fragments.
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

        /**
         * Reads __typename, then forwards the conditional type and reader to the reused
         * fragmentsFieldMapper.
         */
        public static final class Mapper implements o<Category> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Category map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final Fragments fragments = reader.a($responseFields[1], new q.a<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, q reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new Category(__typename, fragments);
            }
        }

        /**
         * Holds the CategoryLightFragment value; the wrapper's equality and hash go through it.
         */
        public static class Fragments {
            @NotNull
            final g.g_2 categoryLightFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull g.g_2 categoryLightFragment) {
                this.categoryLightFragment = g_2.a(categoryLightFragment, "categoryLightFragment == null");
            }

            @NotNull
            public g.g_2 categoryLightFragment() {
                return this.categoryLightFragment;
            }

            /**
             * Skips writing when the held value is null. Otherwise it marshals the result of d()
             * into the caller's writer.
             */
            public p marshaller() {
                return new p() {
                    public void marshal(r writer) {
                        final g.g_2 $categoryLightFragment = categoryLightFragment;
                        if ($categoryLightFragment != null) {
                            $categoryLightFragment.d().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "categoryLightFragment=" + this.categoryLightFragment +
                            "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.categoryLightFragment.equals(that.categoryLightFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.categoryLightFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Maps the fragment from the enclosing reader, runs it through g_2.a, and wraps it.
             * conditionalType is unused here.
             */
            public static final class Mapper implements c_2<Fragments> {
                final g.g_2.b_2 categoryLightFragmentFieldMapper = new g.g_2.b_2();

                public Fragments map(q reader, String conditionalType) {
                    g.g_2 categoryLightFragment = categoryLightFragmentFieldMapper.map(reader);
                    g_2.a(categoryLightFragment, "categoryLightFragment == null");
                    return new Fragments(categoryLightFragment);
                }
            }
        }

    }

    /**
     * The object under data.book. It holds scalar fields, two string lists and the nested wrappers
     * and collections. Each field's nullability annotation agrees with the fourth argument of its
     * $responseFields entry.
     */
    public static class Book {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("id", "id", null, false, k.a.ID, Collections.<n.b_2>emptyList()),
                n.f("title", "title", null, false, Collections.<n.b_2>emptyList()),
                n.f("subtitle", "subtitle", null, false, Collections.<n.b_2>emptyList()),
                n.c("seriesIndex", "seriesIndex", null, true, Collections.<n.b_2>emptyList()),
                n.b("rating", "rating", null, true, Collections.<n.b_2>emptyList()),
                n.d("listTypeInclusion", "listTypeInclusion", null, true, Collections.<n.b_2>emptyList()),
                n.f("softWithdrawDate", "softWithdrawDate", null, true, Collections.<n.b_2>emptyList()),
                n.f("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.<n.b_2>emptyList()),
                n.a("isProfessional", "isProfessional", null, false, Collections.<n.b_2>emptyList()),
                n.c("ratingCount", "ratingCount", null, true, Collections.<n.b_2>emptyList()),
                n.f("imprint", "imprint", null, false, Collections.<n.b_2>emptyList()),
                n.c("publishingYear", "publishingYear", null, false, Collections.<n.b_2>emptyList()),
                n.d("language", "language", null, true, Collections.<n.b_2>emptyList()),
                n.f("bioText", "bioText", null, true, Collections.<n.b_2>emptyList()),
                n.f("about", "about", null, true, Collections.<n.b_2>emptyList()),
                n.f("publicUrl", "publicUrl", null, false, Collections.<n.b_2>emptyList()),
                n.c("totalWordCount", "totalWordCount", null, false, Collections.<n.b_2>emptyList()),
                n.e("readingProgress", "readingProgress", null, true, Collections.<n.b_2>emptyList()),
                n.d("authors", "authors", new f_2(2)
                        .a("offset", 0)
                        .a("limit", 100)
                        .a(), true, Collections.<n.b_2>emptyList()),
                n.e("coverImage", "coverImage", null, true, Collections.<n.b_2>emptyList()),
                n.d("collections", "collections", new f_2(2)
                        .a("offset", 0)
                        .a("limit", 100)
                        .a(), true, Collections.<n.b_2>emptyList()),
                n.d("categories", "categories", new f_2(2)
                        .a("offset", 0)
                        .a("limit", 100)
                        .a(), true, Collections.<n.b_2>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @NotNull
        final String title;

        @NotNull
        final String subtitle;

        @Nullable
        final Integer seriesIndex;

        @Nullable
        final Double rating;

        @Nullable
        final List<String> listTypeInclusion;

        @Nullable
        final String softWithdrawDate;

        @Nullable
        final String hardWithdrawDate;

        /**
         * Primitive, so it has no null state. equals compares it with ==, and hashCode uses
         * Boolean's hash: 1231 for true, 1237 for false.
         */
        final boolean isProfessional;

        @Nullable
        final Integer ratingCount;

        @NotNull
        final String imprint;

        /**
         * Primitive int filled by unboxing in Mapper.map. hashCode XORs the value itself rather
         * than a derived hash.
         */
        final int publishingYear;

        @Nullable
        final List<String> language;

        @Nullable
        final String bioText;

        @Nullable
        final String about;

        @NotNull
        final String publicUrl;

        /**
         * Also a primitive int filled by unboxing. For example, 5000 words contributes 5000 to the
         * XOR step in hashCode.
         */
        final int totalWordCount;

        @Nullable
        final ReadingProgress readingProgress;

        @Nullable
        final List<Author> authors;

        @Nullable
        final CoverImage coverImage;

        @Nullable
        final List<Collection> collections;

        @Nullable
        final List<Category> categories;

        /**
         * Caches, filled lazily, for toString and hashCode. They are transient and volatile, as in
         * the wrapper types.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename, id, title, subtitle, imprint and publicUrl pass through g_2.a. Every
         * other reference argument, including the four lists, is stored as given, so the Book
         * holds the same list instances the caller passed in.
         */
        public Book(@NotNull String __typename, @NotNull String id, @NotNull String title, @NotNull String subtitle, @Nullable Integer seriesIndex, @Nullable Double rating, @Nullable List<String> listTypeInclusion, @Nullable String softWithdrawDate, @Nullable String hardWithdrawDate, boolean isProfessional, @Nullable Integer ratingCount, @NotNull String imprint, int publishingYear, @Nullable List<String> language, @Nullable String bioText, @Nullable String about, @NotNull String publicUrl, int totalWordCount, @Nullable ReadingProgress readingProgress, @Nullable List<Author> authors, @Nullable CoverImage coverImage, @Nullable List<Collection> collections, @Nullable List<Category> categories) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.id = g_2.a(id, "id == null");
            this.title = g_2.a(title, "title == null");
            this.subtitle = g_2.a(subtitle, "subtitle == null");
            this.seriesIndex = seriesIndex;
            this.rating = rating;
            this.listTypeInclusion = listTypeInclusion;
            this.softWithdrawDate = softWithdrawDate;
            this.hardWithdrawDate = hardWithdrawDate;
            this.isProfessional = isProfessional;
            this.ratingCount = ratingCount;
            this.imprint = g_2.a(imprint, "imprint == null");
            this.publishingYear = publishingYear;
            this.language = language;
            this.bioText = bioText;
            this.about = about;
            this.publicUrl = g_2.a(publicUrl, "publicUrl == null");
            this.totalWordCount = totalWordCount;
            this.readingProgress = readingProgress;
            this.authors = authors;
            this.coverImage = coverImage;
            this.collections = collections;
            this.categories = categories;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @NotNull
        public String title() {
            return this.title;
        }

        @NotNull
        public String subtitle() {
            return this.subtitle;
        }

        @Nullable
        public Integer seriesIndex() {
            return this.seriesIndex;
        }

        @Nullable
        public Double rating() {
            return this.rating;
        }

        @Nullable
        public List<String> listTypeInclusion() {
            return this.listTypeInclusion;
        }

        @Nullable
        public String softWithdrawDate() {
            return this.softWithdrawDate;
        }

        @Nullable
        public String hardWithdrawDate() {
            return this.hardWithdrawDate;
        }

        public boolean isProfessional() {
            return this.isProfessional;
        }

        @Nullable
        public Integer ratingCount() {
            return this.ratingCount;
        }

        @NotNull
        public String imprint() {
            return this.imprint;
        }

        public int publishingYear() {
            return this.publishingYear;
        }

        @Nullable
        public List<String> language() {
            return this.language;
        }

        @Nullable
        public String bioText() {
            return this.bioText;
        }

        @Nullable
        public String about() {
            return this.about;
        }

        @NotNull
        public String publicUrl() {
            return this.publicUrl;
        }

        public int totalWordCount() {
            return this.totalWordCount;
        }

        @Nullable
        public ReadingProgress readingProgress() {
            return this.readingProgress;
        }

        @Nullable
        public List<Author> authors() {
            return this.authors;
        }

        @Nullable
        public CoverImage coverImage() {
            return this.coverImage;
        }

        @Nullable
        public List<Collection> collections() {
            return this.collections;
        }

        @Nullable
        public List<Category> categories() {
            return this.categories;
        }

        /**
         * Writes all 23 entries in index order. Plain scalars go straight to writer.a, and the
         * primitives are boxed first. String lists and object lists get a callback that walks
         * their items. Nested objects are passed as their own marshaller, or as null when absent.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], Book.this.__typename);
                    // Index 1 was built with n.a and k.a.ID. The cast picks the writer overload
                    // taking n.c_2 and would throw ClassCastException if that entry were built as
                    // another type.
                    writer.a((n.c_2) $responseFields[1], (Object) Book.this.id);
                    writer.a($responseFields[2], Book.this.title);
                    writer.a($responseFields[3], Book.this.subtitle);
                    writer.a($responseFields[4], Book.this.seriesIndex);
                    writer.a($responseFields[5], Book.this.rating);
                    // The callback casts the raw list to List<String> unchecked. An element of
                    // another type would throw ClassCastException during the loop.
                    writer.a($responseFields[6], Book.this.listTypeInclusion, new r.b_2() {
                        @Override
                        public void write(List items, r.a listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.a($item);
                            }
                        }
                    });
                    writer.a($responseFields[7], Book.this.softWithdrawDate);
                    writer.a($responseFields[8], Book.this.hardWithdrawDate);
                    // Boxed so the same writer.a overload used for nullable values accepts the
                    // primitive. publishingYear and totalWordCount are boxed the same way.
                    writer.a($responseFields[9], Boolean.valueOf(Book.this.isProfessional));
                    writer.a($responseFields[10], Book.this.ratingCount);
                    writer.a($responseFields[11], Book.this.imprint);
                    writer.a($responseFields[12], Integer.valueOf(Book.this.publishingYear));
                    writer.a($responseFields[13], Book.this.language, new r.b_2() {
                        @Override
                        public void write(List items, r.a listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.a($item);
                            }
                        }
                    });
                    writer.a($responseFields[14], Book.this.bioText);
                    writer.a($responseFields[15], Book.this.about);
                    writer.a($responseFields[16], Book.this.publicUrl);
                    writer.a($responseFields[17], Integer.valueOf(Book.this.totalWordCount));
                    // readingProgress is nullable, so null is passed in place of a marshaller when
                    // it is absent.
                    writer.a($responseFields[18], Book.this.readingProgress != null ? Book.this.readingProgress.marshaller() : null);
                    // Each author is written through its own marshaller, which in turn writes
                    // __typename and the AuthorNoBook fields.
                    writer.a($responseFields[19], Book.this.authors, new r.b_2() {
                        @Override
                        public void write(List items, r.a listItemWriter) {
                            for (Author $item : (List<Author>) items) {
                                listItemWriter.a($item.marshaller());
                            }
                        }
                    });
                    // Same null-or-marshaller choice as readingProgress, for the nullable cover
                    // image.
                    writer.a($responseFields[20], Book.this.coverImage != null ? Book.this.coverImage.marshaller() : null);
                    // Collections have no fragment layer, so each item's marshaller writes
                    // __typename, id and title directly.
                    writer.a($responseFields[21], Book.this.collections, new r.b_2() {
                        @Override
                        public void write(List items, r.a listItemWriter) {
                            for (Collection $item : (List<Collection>) items) {
                                listItemWriter.a($item.marshaller());
                            }
                        }
                    });
                    // Each category item writes __typename and then its CategoryLightFragment
                    // fields.
                    writer.a($responseFields[22], Book.this.categories, new r.b_2() {
                        @Override
                        public void write(List items, r.a listItemWriter) {
                            for (Category $item : (List<Category>) items) {
                                listItemWriter.a($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        /**
         * The string is built on the first call, with the lists rendered through their own
         * toString at that moment, and the same string is returned afterwards.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Book{" +
                        "__typename=" + this.__typename + ", " +
                        "id=" + this.id + ", " +
                        "title=" + this.title + ", " +
                        "subtitle=" + this.subtitle + ", " +
                        "seriesIndex=" + this.seriesIndex + ", " +
                        "rating=" + this.rating + ", " +
                        "listTypeInclusion=" + this.listTypeInclusion + ", " +
                        "softWithdrawDate=" + this.softWithdrawDate + ", " +
                        "hardWithdrawDate=" + this.hardWithdrawDate + ", " +
                        "isProfessional=" + this.isProfessional + ", " +
                        "ratingCount=" + this.ratingCount + ", " +
                        "imprint=" + this.imprint + ", " +
                        "publishingYear=" + this.publishingYear + ", " +
                        "language=" + this.language + ", " +
                        "bioText=" + this.bioText + ", " +
                        "about=" + this.about + ", " +
                        "publicUrl=" + this.publicUrl + ", " +
                        "totalWordCount=" + this.totalWordCount + ", " +
                        "readingProgress=" + this.readingProgress + ", " +
                        "authors=" + this.authors + ", " +
                        "coverImage=" + this.coverImage + ", " +
                        "collections=" + this.collections + ", " +
                        "categories=" + this.categories +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Book) {
                Book that = (Book) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.title.equals(that.title)
                        && this.subtitle.equals(that.subtitle)
                        && (this.seriesIndex == null ? that.seriesIndex == null : this.seriesIndex.equals(that.seriesIndex))
                        && (this.rating == null ? that.rating == null : this.rating.equals(that.rating))
                        && (this.listTypeInclusion == null ? that.listTypeInclusion == null : this.listTypeInclusion.equals(that.listTypeInclusion))
                        && (this.softWithdrawDate == null ? that.softWithdrawDate == null : this.softWithdrawDate.equals(that.softWithdrawDate))
                        && (this.hardWithdrawDate == null ? that.hardWithdrawDate == null : this.hardWithdrawDate.equals(that.hardWithdrawDate))
                        && this.isProfessional == that.isProfessional
                        && (this.ratingCount == null ? that.ratingCount == null : this.ratingCount.equals(that.ratingCount))
                        && this.imprint.equals(that.imprint)
                        && this.publishingYear == that.publishingYear
                        && (this.language == null ? that.language == null : this.language.equals(that.language))
                        && (this.bioText == null ? that.bioText == null : this.bioText.equals(that.bioText))
                        && (this.about == null ? that.about == null : this.about.equals(that.about))
                        && this.publicUrl.equals(that.publicUrl)
                        && this.totalWordCount == that.totalWordCount
                        && (this.readingProgress == null ? that.readingProgress == null : this.readingProgress.equals(that.readingProgress))
                        && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
                        && (this.coverImage == null ? that.coverImage == null : this.coverImage.equals(that.coverImage))
                        && (this.collections == null ? that.collections == null : this.collections.equals(that.collections))
                        && (this.categories == null ? that.categories == null : this.categories.equals(that.categories));
            }
            return false;
        }

        /**
         * Runs the same multiply-and-XOR chain over all 23 fields in declaration order. A null
         * contributes 0, and int fields contribute their value. Since equals covers the same
         * fields, equal Books always produce the same hash.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                h ^= this.subtitle.hashCode();
                h *= 1000003;
                h ^= (this.seriesIndex == null) ? 0 : this.seriesIndex.hashCode();
                h *= 1000003;
                h ^= (this.rating == null) ? 0 : this.rating.hashCode();
                h *= 1000003;
                h ^= (this.listTypeInclusion == null) ? 0 : this.listTypeInclusion.hashCode();
                h *= 1000003;
                h ^= (this.softWithdrawDate == null) ? 0 : this.softWithdrawDate.hashCode();
                h *= 1000003;
                h ^= (this.hardWithdrawDate == null) ? 0 : this.hardWithdrawDate.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.isProfessional).hashCode();
                h *= 1000003;
                h ^= (this.ratingCount == null) ? 0 : this.ratingCount.hashCode();
                h *= 1000003;
                h ^= this.imprint.hashCode();
                h *= 1000003;
                h ^= this.publishingYear;
                h *= 1000003;
                h ^= (this.language == null) ? 0 : this.language.hashCode();
                h *= 1000003;
                h ^= (this.bioText == null) ? 0 : this.bioText.hashCode();
                h *= 1000003;
                h ^= (this.about == null) ? 0 : this.about.hashCode();
                h *= 1000003;
                h ^= this.publicUrl.hashCode();
                h *= 1000003;
                h ^= this.totalWordCount;
                h *= 1000003;
                h ^= (this.readingProgress == null) ? 0 : this.readingProgress.hashCode();
                h *= 1000003;
                h ^= (this.authors == null) ? 0 : this.authors.hashCode();
                h *= 1000003;
                h ^= (this.coverImage == null) ? 0 : this.coverImage.hashCode();
                h *= 1000003;
                h ^= (this.collections == null) ? 0 : this.collections.hashCode();
                h *= 1000003;
                h ^= (this.categories == null) ? 0 : this.categories.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The five nested mappers are created once per Book.Mapper and reused for every list
         * element and nested object it reads.
         */
        public static final class Mapper implements o<Book> {
            final ReadingProgress.Mapper readingProgressFieldMapper = new ReadingProgress.Mapper();

            final Author.Mapper authorFieldMapper = new Author.Mapper();

            final CoverImage.Mapper coverImageFieldMapper = new CoverImage.Mapper();

            final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

            final Category.Mapper categoryFieldMapper = new Category.Mapper();

            /**
             * Reads every field into a local in index order and builds the Book only at the end. A
             * throw from any read or nested mapper means no Book is created.
             */
            public Book map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                // Uses the n.c_2 overload for the id entry, like the marshaller, and casts its
                // Object result to String.
                final String id = (String) reader.a((n.c_2) $responseFields[1]);
                final String title = reader.b($responseFields[2]);
                final String subtitle = reader.b($responseFields[3]);
                final Integer seriesIndex = reader.a($responseFields[4]);
                final Double rating = reader.d($responseFields[5]);
                // For each list element, the callback returns the item read through
                // listItemReader.a() as a string.
                final List<String> listTypeInclusion = reader.a($responseFields[6], new q.c_2<String>() {
                    @Override
                    public String read(q.b_2 listItemReader) {
                        return listItemReader.a();
                    }
                });
                final String softWithdrawDate = reader.b($responseFields[7]);
                final String hardWithdrawDate = reader.b($responseFields[8]);
                final boolean isProfessional = reader.c($responseFields[9]);
                final Integer ratingCount = reader.a($responseFields[10]);
                final String imprint = reader.b($responseFields[11]);
                // Same reader.a call as seriesIndex, but the result is assigned to int. A null
                // result would be unboxed and throw NullPointerException.
                final int publishingYear = reader.a($responseFields[12]);
                final List<String> language = reader.a($responseFields[13], new q.c_2<String>() {
                    @Override
                    public String read(q.b_2 listItemReader) {
                        return listItemReader.a();
                    }
                });
                final String bioText = reader.b($responseFields[14]);
                final String about = reader.b($responseFields[15]);
                final String publicUrl = reader.b($responseFields[16]);
                // Unboxed into int like publishingYear, with the same NullPointerException on a
                // null result.
                final int totalWordCount = reader.a($responseFields[17]);
                final ReadingProgress readingProgress = reader.a($responseFields[18], new q.d_2<ReadingProgress>() {
                    @Override
                    public ReadingProgress read(q reader) {
                        return readingProgressFieldMapper.map(reader);
                    }
                });
                // The outer callback gets one list element's reader. The inner callback receives
                // that element's object reader and maps it with the shared authorFieldMapper.
                final List<Author> authors = reader.a($responseFields[19], new q.c_2<Author>() {
                    @Override
                    public Author read(q.b_2 listItemReader) {
                        return listItemReader.a(new q.d_2<Author>() {
                            @Override
                            public Author read(q reader) {
                                return authorFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final CoverImage coverImage = reader.a($responseFields[20], new q.d_2<CoverImage>() {
                    @Override
                    public CoverImage read(q reader) {
                        return coverImageFieldMapper.map(reader);
                    }
                });
                // Same two-level callback pattern as authors, with each element mapped by
                // collectionFieldMapper.
                final List<Collection> collections = reader.a($responseFields[21], new q.c_2<Collection>() {
                    @Override
                    public Collection read(q.b_2 listItemReader) {
                        return listItemReader.a(new q.d_2<Collection>() {
                            @Override
                            public Collection read(q reader) {
                                return collectionFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Same pattern again, with categoryFieldMapper handling each element's __typename
                // and fragment.
                final List<Category> categories = reader.a($responseFields[22], new q.c_2<Category>() {
                    @Override
                    public Category read(q.b_2 listItemReader) {
                        return listItemReader.a(new q.d_2<Category>() {
                            @Override
                            public Category read(q reader) {
                                return categoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The arguments are positional and follow the constructor's parameter order.
                // Swapping two of the same type, such as title and subtitle, would still compile.
                return new Book(__typename, id, title, subtitle, seriesIndex, rating, listTypeInclusion, softWithdrawDate, hardWithdrawDate, isProfessional, ratingCount, imprint, publishingYear, language, bioText, about, publicUrl, totalWordCount, readingProgress, authors, coverImage, collections, categories);
            }
        }

    }

    /**
     * A plain object for one element of collections. The document selects id and title directly,
     * so there is no Fragments wrapper, and title is the only nullable field.
     */
    public static class Collection {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("id", "id", null, false, k.a.ID, Collections.<n.b_2>emptyList()),
                n.f("title", "title", null, true, Collections.<n.b_2>emptyList())
        };

        @NotNull
        final String __typename;

        @NotNull
        final String id;

        @Nullable
        final String title;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Passes __typename and id through g_2.a. title is stored as given, null included.
         */
        public Collection(@NotNull String __typename, @NotNull String id, @Nullable String title) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.id = g_2.a(id, "id == null");
            this.title = title;
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public String id() {
            return this.id;
        }

        @Nullable
        public String title() {
            return this.title;
        }

        /**
         * Writes the three entries in array order, using the same n.c_2 overload for id as Book.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], Collection.this.__typename);
                    writer.a((n.c_2) $responseFields[1], (Object) Collection.this.id);
                    writer.a($responseFields[2], Collection.this.title);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Collection{" +
                        "__typename=" + this.__typename + ", " +
                        "id=" + this.id + ", " +
                        "title=" + this.title +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // title uses the null-aware comparison; the two required fields are compared directly.
            if (o instanceof Collection) {
                Collection that = (Collection) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && (this.title == null ? that.title == null : this.title.equals(that.title));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Three rounds of multiply-by-1000003 and XOR. A null title contributes 0, so it
            // differs from an empty title only through the empty string's own hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Has no nested mappers and no fields, so one instance can map any number of collections.
         */
        public static final class Mapper implements o<Collection> {
            public Collection map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final String id = (String) reader.a((n.c_2) $responseFields[1]);
                final String title = reader.b($responseFields[2]);
                return new Collection(__typename, id, title);
            }
        }

    }

    /**
     * Same wrapper shape as Author, for the book's own cover image. Its index-1 entry names the
     * type "Image", and it holds the CoverImageFragment value.
     */
    public static class CoverImage {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("__typename", "__typename", Arrays.asList("Image"))
        };

        @NotNull
        final String __typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments pass through g_2.a, as in the other wrappers.
         */
        public CoverImage(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.fragments = g_2.a(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then the cover image fragment's own fields into the same writer.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], CoverImage.this.__typename);
                    CoverImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CoverImage{" +
                        "__typename=" + this.__typename + ", " +
                        "fragments=" + this.fragments +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoverImage) {
                CoverImage that = (CoverImage) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same two-field chain as Author and Category, over __typename and fragments.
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

        public static final class Mapper implements o<CoverImage> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Reads __typename, then forwards the conditional type and reader to the reused
             * fragmentsFieldMapper.
             */
            public CoverImage map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final Fragments fragments = reader.a($responseFields[1], new q.a<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, q reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new CoverImage(__typename, fragments);
            }
        }

        /**
         * Holds the CoverImageFragment value. Its equality and hash are the value's own.
         */
        public static class Fragments {
            @NotNull
            final g.k_2 coverImageFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull g.k_2 coverImageFragment) {
                this.coverImageFragment = g_2.a(coverImageFragment, "coverImageFragment == null");
            }

            @NotNull
            public g.k_2 coverImageFragment() {
                return this.coverImageFragment;
            }

            /**
             * Marshals the result of d() on the held value into the caller's writer, skipping the
             * write when the local copy is null.
             */
            public p marshaller() {
                return new p() {
                    public void marshal(r writer) {
                        final g.k_2 $coverImageFragment = coverImageFragment;
                        if ($coverImageFragment != null) {
                            $coverImageFragment.d().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "coverImageFragment=" + this.coverImageFragment +
                            "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.coverImageFragment.equals(that.coverImageFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.coverImageFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * conditionalType is not consulted. The fragment is mapped from the enclosing reader
             * and run through g_2.a before wrapping.
             */
            public static final class Mapper implements c_2<Fragments> {
                final g.k_2.b_2 coverImageFragmentFieldMapper = new g.k_2.b_2();

                public Fragments map(q reader, String conditionalType) {
                    g.k_2 coverImageFragment = coverImageFragmentFieldMapper.map(reader);
                    g_2.a(coverImageFragment, "coverImageFragment == null");
                    return new Fragments(coverImageFragment);
                }
            }
        }

    }

    /**
     * Root of the response, holding one nullable book. The class implements j_2.a and serves as
     * both Data type arguments of the query.
     */
    public static class Data implements j_2.a {
        /**
         * A single entry whose arguments map id, token and deviceLanguage each to a two-entry map
         * with kind "Variable" and a variableName. Those names are the ones in Variables.valueMap
         * and the $-variables declared in QUERY_DOCUMENT.
         */
        static final n[] $responseFields = {
                n.e("book", "book", new f_2(3)
                        .a("id", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "id")
                                .a())
                        .a("token", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "token")
                                .a())
                        .a("deviceLanguage", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "deviceLanguage")
                                .a())
                        .a(), true, Collections.<n.b_2>emptyList())
        };

        @Nullable
        final Book book;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * book is stored without a g_2.a call, so a Data with no book can be built and compared.
         */
        public Data(@Nullable Book book) {
            this.book = book;
        }

        @Nullable
        public Book book() {
            return this.book;
        }

        /**
         * Passes the book's marshaller, or null when there is no book, under the single entry.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], Data.this.book != null ? Data.this.book.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{" +
                        "book=" + this.book +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects without a book are equal; otherwise equality defers to
                // Book.equals.
                return (this.book == null ? that.book == null : this.book.equals(that.book));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With no book, h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003, and that value is
            // cached for later calls.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.book == null) ? 0 : this.book.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Creates one Book.Mapper, and through it the five nested mappers, per Data.Mapper.
         */
        public static final class Mapper implements o<Data> {
            final Book.Mapper bookFieldMapper = new Book.Mapper();

            /**
             * The callback receives the nested reader for book and maps it with bookFieldMapper.
             * Whatever reader.a returns, including null, becomes Data's book.
             */
            public Data map(q reader) {
                final Book book = reader.a($responseFields[0], new q.d_2<Book>() {
                    @Override
                    public Book read(q reader) {
                        return bookFieldMapper.map(reader);
                    }
                });
                return new Data(book);
            }
        }
    }

    /**
     * Wrapper for the book's readingProgress, pairing __typename with the ReadingProgressFragment
     * value under the type name "ReadingProgress".
     */
    public static class ReadingProgress {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.<n.b_2>emptyList()),
                n.a("__typename", "__typename", Arrays.asList("ReadingProgress"))
        };

        @NotNull
        final String __typename;

        @NotNull
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public ReadingProgress(@NotNull String __typename, @NotNull Fragments fragments) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.fragments = g_2.a(fragments, "fragments == null");
        }

        @NotNull
        public String __typename() {
            return this.__typename;
        }

        @NotNull
        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then lets the fragment write its fields into the same writer.
         */
        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], ReadingProgress.this.__typename);
                    ReadingProgress.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ReadingProgress{" +
                        "__typename=" + this.__typename + ", " +
                        "fragments=" + this.fragments +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ReadingProgress) {
                ReadingProgress that = (ReadingProgress) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same two-field multiply-and-XOR chain as the other wrappers.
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

        public static final class Mapper implements o<ReadingProgress> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            /**
             * Reads __typename, then forwards the conditional type and reader to the reused
             * fragmentsFieldMapper.
             */
            public ReadingProgress map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final Fragments fragments = reader.a($responseFields[1], new q.a<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, q reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new ReadingProgress(__typename, fragments);
            }
        }

        /**
         * Holds the ReadingProgressFragment value. Unlike the other fragment holders, it marshals
         * through a() rather than d() or f().
         */
        public static class Fragments {
            @NotNull
            final g.l readingProgressFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(@NotNull g.l readingProgressFragment) {
                this.readingProgressFragment = g_2.a(readingProgressFragment, "readingProgressFragment == null");
            }

            @NotNull
            public g.l readingProgressFragment() {
                return this.readingProgressFragment;
            }

            /**
             * Marshals the result of a() on the held value into the caller's writer, skipping the
             * write when the local copy is null.
             */
            public p marshaller() {
                return new p() {
                    public void marshal(r writer) {
                        final g.l $readingProgressFragment = readingProgressFragment;
                        if ($readingProgressFragment != null) {
                            $readingProgressFragment.a().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{" +
                            "readingProgressFragment=" + this.readingProgressFragment +
                            "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.readingProgressFragment.equals(that.readingProgressFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.readingProgressFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements c_2<Fragments> {
                final g.l.b_2 readingProgressFragmentFieldMapper = new g.l.b_2();

                /**
                 * Maps the fragment from the enclosing reader and runs it through g_2.a before
                 * wrapping. conditionalType is unused.
                 */
                public Fragments map(q reader, String conditionalType) {
                    g.l readingProgressFragment = readingProgressFragmentFieldMapper.map(reader);
                    g_2.a(readingProgressFragment, "readingProgressFragment == null");
                    return new Fragments(readingProgressFragment);
                }
            }
        }

    }

    /**
     * Holds the three query arguments both as fields and in an insertion-ordered map. It extends
     * j_2.b_2, which supplies the valueMap and marshaller contract overridden below.
     */
    public static final class Variables extends j_2.b_2 {
        private final String id;

        private final String token;

        private final String deviceLanguage;

        /**
         * A LinkedHashMap, so iteration follows the put order in the constructor: id, token,
         * deviceLanguage. It is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Package-private. In this file it is created only by the BookDetailsQuery constructor,
         * after the three g_2.a calls there, so the values it receives have already been through
         * them.
         */
        Variables(@NotNull String id, @NotNull String token, @NotNull String deviceLanguage) {
            this.id = id;
            this.token = token;
            this.deviceLanguage = deviceLanguage;
            valueMap.put("id", id);
            valueMap.put("token", token);
            valueMap.put("deviceLanguage", deviceLanguage);
        }

        @NotNull
        public String id() {
            return id;
        }

        @NotNull
        public String token() {
            return token;
        }

        @NotNull
        public String deviceLanguage() {
            return deviceLanguage;
        }

        /**
         * Returns an unmodifiable view of the map. Callers cannot change it, but every call wraps
         * the same underlying map instance.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the three values by name in the same order as valueMap. d.a.a.j.f_2 and
         * d.a.a.j.g_2 are fully qualified because this file's imports already bind f_2 and g_2 to
         * the d.a.a.j.u classes.
         */
        @Override
        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                @Override
                public void marshal(d.a.a.j.g_2 writer) {
                    writer.a("id", id);
                    writer.a("token", token);
                    writer.a("deviceLanguage", deviceLanguage);
                }
            };
        }
    }
}
