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

import app.book.BookLightFragment;

import type.CustomType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeneratedBookListQuery implements o_2<GeneratedBookListQuery.Data, GeneratedBookListQuery.Data, GeneratedBookListQuery.Variables> {
    public static final String OPERATION_ID = "0430764be47163d0670ec736b03b01e391eb074888f3bd644c4f019551ef1abb";

    /**
     * The query asks for at most 100 authors and 100 collections per book, since both use offset 0
     * and limit 100. Paging of the list itself comes only from the offset and limit variables.
     */
    public static final String QUERY_DOCUMENT = k_2.a(
            "query GeneratedBookList($id:ID, $token:String!, $language: String!, $offset: Int!, $limit: Int!, $mediaType: [Int!]) {\n"
                    + "  generatedList(id: $id, deviceLanguage: $language, limit:$limit, offset:$offset, token:$token, mediaType:$mediaType) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "    booksCount\n"
                    + "    filter\n"
                    + "    books {\n"
                    + "      __typename\n"
                    + "      ...BookLightFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment BookLightFragment on Book {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  title\n"
                    + "  subtitle\n"
                    + "  rating\n"
                    + "  ratingCount\n"
                    + "  softWithdrawDate\n"
                    + "  isProfessional\n"
                    + "  hardWithdrawDate\n"
                    + "  listTypeInclusion\n"
                    + "  language\n"
                    + "  seriesIndex\n"
                    + "  mediaType\n"
                    + "  audiobookLength\n"
                    + "  releaseId\n"
                    + "  isMarkedNew\n"
                    + "  coverImage {\n"
                    + "    __typename\n"
                    + "    ...CoverImageFragment\n"
                    + "  }\n"
                    + "  authors(offset: 0, limit: 100) {\n"
                    + "    __typename\n"
                    + "    ...AuthorName\n"
                    + "  }\n"
                    + "  collections(offset: 0, limit: 100) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "  }\n"
                    + "  readingProgress {\n"
                    + "    __typename\n"
                    + "    ...FullReadingProgress\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment CoverImageFragment on Image {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  url\n"
                    + "  aspectRatio\n"
                    + "  averageColor\n"
                    + "}\n"
                    + "fragment AuthorName on Author {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  firstName\n"
                    + "  lastName\n"
                    + "}\n"
                    + "fragment FullReadingProgress on ReadingProgress {\n"
                    + "  __typename\n"
                    + "  progressPercentage\n"
                    + "  chapter\n"
                    + "  position\n"
                    + "}"
    );

    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            // Must stay equal to the operation name in QUERY_DOCUMENT, "GeneratedBookList".
            return "GeneratedBookList";
        }
    };

    private final GeneratedBookListQuery.Variables variables;

    public GeneratedBookListQuery(
            j_2<String> id,
            String token,
            String language,
            int offset,
            int limit,
            j_2<List<Integer>> mediaType
    ) {
        // Every argument except offset and limit goes through the same check before Variables is
        // built. offset and limit are primitives and cannot be null.
        t_2.b(id, "id == null");
        t_2.b(token, "token == null");
        t_2.b(language, "language == null");
        t_2.b(mediaType, "mediaType == null");
        variables = new GeneratedBookListQuery.Variables(id, token, language, offset, limit, mediaType);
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
    public GeneratedBookListQuery.Data wrapData(GeneratedBookListQuery.Data data) {
        return data;
    }

    @Override
    public GeneratedBookListQuery.Variables variables() {
        return variables;
    }

    @Override
    public m_2<GeneratedBookListQuery.Data> responseFieldMapper() {
        return new GeneratedBookListQuery.Data.Mapper();
    }

    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Same flags as the no-argument overload, but with caller-supplied adapters.
     */
    public h_2 composeRequestBody(s_2 adapters) {
        return g3.h_2.a(this, false, true, adapters);
    }

    /**
     * Sends the full query document without asking for auto-persist, going by the parameter names
     * of the three-argument overload, and uses the adapters in s_2.d_4.
     */
    public h_2 composeRequestBody() {
        return g3.h_2.a(this, false, true, s_2.d_4);
    }

    @Override
    public h_2 composeRequestBody(boolean autoPersist, boolean withQueryDocument, s_2 adapters) {
        return g3.h_2.a(this, autoPersist, withQueryDocument, adapters);
    }

    public p_2<GeneratedBookListQuery.Data> parse(g_2 source, s_2 adapters) {
        return q_2.a(source, this, adapters);
    }

    public p_2<GeneratedBookListQuery.Data> parse(h_2 body, s_2 adapters) {
        // The body is wrapped and then handed to the g_2 overload, so both forms parse the same
        // way.
        return parse(new e_2().K1(body), adapters);
    }

    /**
     * Uses the adapters in s_2.d_4, like composeRequestBody().
     */
    public p_2<GeneratedBookListQuery.Data> parse(g_2 source) {
        return parse(source, s_2.d_4);
    }

    public p_2<GeneratedBookListQuery.Data> parse(h_2 body) {
        return parse(body, s_2.d_4);
    }

    public static GeneratedBookListQuery.Builder builder() {
        return new GeneratedBookListQuery.Builder();
    }

    public static final class Variables extends e3.m_2.c_2 {
        /**
         * Transient, so valueMap is excluded from Java serialization of Variables. It is rebuilt
         * only by the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final j_2<String> id;

        private final String token;

        private final String language;

        private final int offset;

        private final int limit;

        private final j_2<List<Integer>> mediaType;

        Variables(j_2<String> id, String token, String language, int offset, int limit, j_2<List<Integer>> mediaType) {
            this.id = id;
            this.token = token;
            this.language = language;
            this.offset = offset;
            this.limit = limit;
            this.mediaType = mediaType;
            // id and mediaType are the only variables declared without "!" in QUERY_DOCUMENT. They
            // go into valueMap only when their wrapper's b flag is set, so an unset one leaves the
            // key out instead of mapping it to null. token, language, offset and limit are
            // non-null in the query and are always put.
            if (id.b) {
                valueMap.put("id", id.a);
            }
            valueMap.put("token", token);
            valueMap.put("language", language);
            valueMap.put("offset", offset);
            valueMap.put("limit", limit);
            if (mediaType.b) {
                valueMap.put("mediaType", mediaType.a);
            }
        }

        public j_2<String> id() {
            return id;
        }

        public String token() {
            return token;
        }

        public String language() {
            return language;
        }

        public int offset() {
            return offset;
        }

        public int limit() {
            return limit;
        }

        public j_2<List<Integer>> mediaType() {
            return mediaType;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables. Keys keep
            // insertion order: id, token, language, offset, limit, mediaType, with id and
            // mediaType only when present.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public f_2 marshaller() {
            return new f_2() {
                @Override
                public void marshal(g3.g_2 writer) {
                    // Same present-or-absent rule as the constructor's valueMap. Keep the two in
                    // step, or the written request and valueMap() will disagree about which
                    // variables exist.
                    if (id.b) {
                        writer.b("id", CustomType.ID, id.a != null ? id.a : null);
                    }
                    writer.d("token", token);
                    writer.d("language", language);
                    writer.a("offset", offset);
                    writer.a("limit", limit);
                    if (mediaType.b) {
                        // When mediaType is flagged present but its value a is null, the writer
                        // gets null instead of a list writer. Only a non-null list is walked item
                        // by item.
                        writer.c("mediaType", mediaType.a != null ? new g3.g_2.b_2() {
                            @Override
                            public void write(g3.g_2.a_2 listItemWriter) {
                                for (Integer $item : (List<Integer>) mediaType.a) {
                                    listItemWriter.a($item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    public static class Data implements e3.m_2.b_2 {
        /**
         * The argument map mirrors the arguments of generatedList in QUERY_DOCUMENT. The query
         * argument deviceLanguage is fed from the variable named language, not deviceLanguage. If
         * an argument or variable is renamed in the query text, it must be renamed here too.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.g("generatedList", "generatedList", new g3.s_2<String, Object>(6)
                        .b("id", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "id")
                                .a())
                        .b("deviceLanguage", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "language")
                                .a())
                        .b("limit", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "limit")
                                .a())
                        .b("offset", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "offset")
                                .a())
                        .b("token", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "token")
                                .a())
                        .b("mediaType", new g3.s_2<String, Object>(2)
                                .b("kind", "Variable")
                                .b("variableName", "mediaType")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final GeneratedBookListQuery.GeneratedList generatedList;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(GeneratedBookListQuery.GeneratedList generatedList) {
            this.generatedList = generatedList;
        }

        public GeneratedBookListQuery.GeneratedList generatedList() {
            return this.generatedList;
        }

        @Override
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 writer) {
                    // generatedList is nullable here, matching the optional flag in
                    // $responseFields. In that case null is written in place of a nested
                    // marshaller.
                    writer.h($responseFields[0], generatedList != null ? generatedList.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "generatedList=" + generatedList
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.generatedList == null) ? (that.generatedList == null) : this.generatedList.equals(that.generatedList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With generatedList null, this yields 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (generatedList == null) ? 0 : generatedList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<GeneratedBookListQuery.Data> {
            final GeneratedBookListQuery.GeneratedList.Mapper generatedListFieldMapper = new GeneratedBookListQuery.GeneratedList.Mapper();

            @Override
            public GeneratedBookListQuery.Data map(g3.o_2 reader) {
                // The nested object is built by the shared GeneratedList mapper. The result may be
                // null, which Data accepts.
                final GeneratedBookListQuery.GeneratedList generatedList = reader.d($responseFields[0], new g3.o_2.c_2<GeneratedBookListQuery.GeneratedList>() {
                    @Override
                    public GeneratedBookListQuery.GeneratedList read(g3.o_2 reader) {
                        return generatedListFieldMapper.map(reader);
                    }
                });
                return new GeneratedBookListQuery.Data(generatedList);
            }
        }
    }

    public static class GeneratedList {
        /**
         * Indexes are fixed: 0 __typename, 1 id, 2 title, 3 booksCount, 4 filter, 5 books. The
         * marshaller and Mapper both address fields by these positions, so reordering this array
         * breaks both. The boolean marks a field as optional: id, filter and books may be absent,
         * while __typename, title and booksCount may not.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.b("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                e3.q_2.h("title", "title", null, false, Collections.emptyList()),
                e3.q_2.e("booksCount", "booksCount", null, false, Collections.emptyList()),
                e3.q_2.f("filter", "filter", null, true, Collections.emptyList()),
                e3.q_2.f("books", "books", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String title;

        final int booksCount;

        final List<String> filter;

        final List<GeneratedBookListQuery.Book> books;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public GeneratedList(String __typename, String id, String title, int booksCount, List<String> filter, List<GeneratedBookListQuery.Book> books) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.id = id;
            this.title = t_2.b(title, "title == null");
            this.booksCount = booksCount;
            this.filter = filter;
            this.books = books;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public int booksCount() {
            return this.booksCount;
        }

        public List<String> filter() {
            return this.filter;
        }

        public List<GeneratedBookListQuery.Book> books() {
            return this.books;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 writer) {
                    writer.b($responseFields[0], __typename);
                    writer.a((e3.q_2.d_2) $responseFields[1], id);
                    writer.b($responseFields[2], title);
                    writer.g($responseFields[3], booksCount);
                    writer.e($responseFields[4], filter, new g3.p_2.b_2() {
                        @Override
                        public void write(List items, g3.p_2.a_2 listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.b($item);
                            }
                        }
                    });
                    // Every element of books is dereferenced for its marshaller, so the list may
                    // be null but may not contain null entries when written.
                    writer.e($responseFields[5], books, new g3.p_2.b_2() {
                        @Override
                        public void write(List items, g3.p_2.a_2 listItemWriter) {
                            for (GeneratedBookListQuery.Book $item : (List<GeneratedBookListQuery.Book>) items) {
                                listItemWriter.c($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GeneratedList{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "booksCount=" + booksCount + ", "
                        + "filter=" + filter + ", "
                        + "books=" + books
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GeneratedList) {
                GeneratedList that = (GeneratedList) o;
                // __typename and title are dereferenced without a null guard here and in hashCode,
                // so both must be non-null. id, filter and books may be null and are compared
                // null-safely.
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && this.title.equals(that.title)
                        && this.booksCount == that.booksCount
                        && ((this.filter == null) ? (that.filter == null) : this.filter.equals(that.filter))
                        && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is cached on first use, as is toString. filter and books are not copied, so
            // changing those lists afterwards leaves the cached hash and string out of step with
            // equals. Example with every field null or zero except __typename "A" and title "B": h
            // starts at 1000003 and is multiplied by 1000003 and XORed once per field, in
            // declaration order.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                h ^= this.booksCount;
                h *= 1000003;
                h ^= (filter == null) ? 0 : filter.hashCode();
                h *= 1000003;
                h ^= (books == null) ? 0 : books.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<GeneratedBookListQuery.GeneratedList> {
            final GeneratedBookListQuery.Book.Mapper bookFieldMapper = new GeneratedBookListQuery.Book.Mapper();

            @Override
            public GeneratedBookListQuery.GeneratedList map(g3.o_2 reader) {
                final String __typename = reader.e($responseFields[0]);
                final String id = (String) reader.h((e3.q_2.d_2) $responseFields[1]);
                final String title = reader.e($responseFields[2]);
                // booksCount is read as an int and is non-optional in $responseFields.
                final int booksCount = reader.f($responseFields[3]);
                // Each list item is read as a plain string. The list itself may be null, since
                // filter is optional.
                final List<String> filter = reader.c($responseFields[4], new g3.o_2.b_2<String>() {
                    @Override
                    public String read(g3.o_2.a_2 listItemReader) {
                        return listItemReader.b();
                    }
                });
                // Each book is read as a nested object with the shared Book mapper, which holds a
                // single mapper instance for all items.
                final List<GeneratedBookListQuery.Book> books = reader.c($responseFields[5], new g3.o_2.b_2<GeneratedBookListQuery.Book>() {
                    @Override
                    public GeneratedBookListQuery.Book read(g3.o_2.a_2 listItemReader) {
                        return listItemReader.a(new g3.o_2.c_2<GeneratedBookListQuery.Book>() {
                            @Override
                            public GeneratedBookListQuery.Book read(g3.o_2 reader) {
                                return bookFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GeneratedBookListQuery.GeneratedList(__typename, id, title, booksCount, filter, books);
            }
        }
    }

    public static class Book {
        static final e3.q_2[] $responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        private final GeneratedBookListQuery.Book.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Book(String __typename, GeneratedBookListQuery.Book.Fragments fragments) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.fragments = t_2.b(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GeneratedBookListQuery.Book.Fragments fragments() {
            return this.fragments;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 writer) {
                    writer.b($responseFields[0], __typename);
                    // The fragment's fields are written into the same writer right after
                    // __typename, matching how Book.Mapper reads them from one object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Book{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Book) {
                GeneratedBookListQuery.Book that = (GeneratedBookListQuery.Book) o;
                // fragments is dereferenced directly, so a Book always carries both __typename and
                // fragments.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static class Fragments {
            final BookLightFragment bookLightFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BookLightFragment bookLightFragment) {
                this.bookLightFragment = t_2.b(bookLightFragment, "bookLightFragment == null");
            }

            public BookLightFragment bookLightFragment() {
                return this.bookLightFragment;
            }

            public g3.n_2 marshaller() {
                return new g3.n_2() {
                    @Override
                    public void marshal(g3.p_2 writer) {
                        // The marshaller comes from the fragment itself, and its fields are
                        // written inline rather than under a field name.
                        final g3.n_2 $bookLightFragmentFieldMarshaller = bookLightFragment.toMarshaller();
                        writer.f($bookLightFragmentFieldMarshaller);
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "bookLightFragment=" + bookLightFragment
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.bookLightFragment.equals(that.bookLightFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.bookLightFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements m_2<GeneratedBookListQuery.Book.Fragments> {
                static final e3.q_2[] $responseFields = {
                        e3.q_2.d("__typename", "__typename", Collections.emptyList())
                };

                final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

                @Override
                public GeneratedBookListQuery.Book.Fragments map(g3.o_2 reader) {
                    // The fragment is read through a fragment-kind entry keyed on "__typename",
                    // not through a field of its own. The result is passed to Fragments, which
                    // requires a BookLightFragment.
                    BookLightFragment bookLightFragment = reader.g($responseFields[0], new g3.o_2.c_2<BookLightFragment>() {
                        @Override
                        public BookLightFragment read(g3.o_2 reader) {
                            return bookLightFragmentFieldMapper.map(reader);
                        }
                    });
                    return new GeneratedBookListQuery.Book.Fragments(bookLightFragment);
                }
            }
        }

        public static final class Mapper implements m_2<GeneratedBookListQuery.Book> {
            final GeneratedBookListQuery.Book.Fragments.Mapper fragmentsFieldMapper = new GeneratedBookListQuery.Book.Fragments.Mapper();

            @Override
            public GeneratedBookListQuery.Book map(g3.o_2 reader) {
                // __typename is read first, and then the same reader is handed to the fragments
                // mapper. The fragment fields sit on the same response object as the book, not
                // under a nested field.
                final String __typename = reader.e($responseFields[0]);
                final GeneratedBookListQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new GeneratedBookListQuery.Book(__typename, fragments);
            }
        }
    }

    public static final class Builder {
        private j_2<String> id = j_2.a();

        private String token;

        private String language;

        private int offset;

        private int limit;

        private j_2<List<Integer>> mediaType = j_2.a();

        Builder() {
        }

        /**
         * Wraps the plain value with j_2.b. idInput takes an already built wrapper for callers
         * that need to control whether id is sent.
         */
        public GeneratedBookListQuery.Builder id(String id) {
            this.id = j_2.b(id);
            return this;
        }

        public GeneratedBookListQuery.Builder idInput(j_2<String> id) {
            this.id = t_2.b(id, "id == null");
            return this;
        }

        public GeneratedBookListQuery.Builder token(String token) {
            this.token = token;
            return this;
        }

        public GeneratedBookListQuery.Builder language(String language) {
            this.language = language;
            return this;
        }

        public GeneratedBookListQuery.Builder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public GeneratedBookListQuery.Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Same wrapping as id(); mediaTypeInput accepts a prepared wrapper instead.
         */
        public GeneratedBookListQuery.Builder mediaType(List<Integer> mediaType) {
            this.mediaType = j_2.<List<Integer>>b(mediaType);
            return this;
        }

        public GeneratedBookListQuery.Builder mediaTypeInput(j_2<List<Integer>> mediaType) {
            this.mediaType = t_2.b(mediaType, "mediaType == null");
            return this;
        }

        public GeneratedBookListQuery build() {
            // Only token and language are checked. offset and limit stay 0 if their setters are
            // never called, and id and mediaType keep the j_2.a() value they start with.
            t_2.b(token, "token == null");
            t_2.b(language, "language == null");
            return new GeneratedBookListQuery(id, token, language, offset, limit, mediaType);
        }
    }
}
