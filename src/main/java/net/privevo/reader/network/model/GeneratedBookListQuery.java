/*
 * Builds one GraphQL query for the Apollo runtime and reads its answer. The query fetches a single
 * generated list of books and takes six arguments: id, token, language, offset, limit and an
 * optional list of media types. A caller gets an instance from Builder or the constructor, which
 * packs the arguments into Variables. Variables both exposes them as a map and writes them into
 * the request body that composeRequestBody produces. On the way back, parse hands the response to
 * SimpleOperationResponseParser with Data.Mapper, which walks down through GeneratedList.Mapper
 * and Book.Mapper and passes each book's fragment fields to BookLightFragment's mapper. Each value
 * class can write itself back out through a marshaller keyed by the same static ResponseField
 * arrays, and caches its toString and hashCode after the first call.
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

import app.book.BookLightFragment;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The response type and the wrapped data type are both Data, so wrapData has nothing to convert
 * and returns its argument as is.
 */
public final class GeneratedBookListQuery implements Query<GeneratedBookListQuery.Data, GeneratedBookListQuery.Data, GeneratedBookListQuery.Variables> {
    /**
     * Returned by operationId(); the request composer reads it when composeRequestBody is asked to
     * auto-persist, so it is tied to the query text below.
     */
    public static final String OPERATION_ID = "0430764be47163d0670ec736b03b01e391eb074888f3bd644c4f019551ef1abb";

    /**
     * Minified once when the class loads. The selection spreads BookLightFragment, which in turn
     * spreads CoverImageFragment, AuthorName and FullReadingProgress, so all four fragment
     * definitions sit in this one document. Each book's authors and collections are requested with
     * offset 0 and limit 100. Field names here must match the names in the $responseFields arrays
     * below, because the mappers look values up by those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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

    /**
     * Gives the runtime the operation name that matches the query declaration in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GeneratedBookList";
        }
    };

    /**
     * Built once in the constructor and never replaced, so the map view and the marshaller always
     * describe the same argument values.
     */
    private final GeneratedBookListQuery.Variables variables;

    /**
     * id and mediaType are Input wrappers so that leaving an argument out can be told apart from
     * sending an explicit null. offset and limit are primitives with no range check, so zero or
     * negative values reach the request unchanged.
     */
    public GeneratedBookListQuery(
            Input<String> id,
            String token,
            String language,
            int offset,
            int limit,
            Input<List<Integer>> mediaType
    ) {
        // These checks reject a null wrapper, not a null value inside one, so a wrapper that is
        // defined with a null value still passes.
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(mediaType, "mediaType == null");
        // Variables fills its value map right away, so the choice between sending and omitting id
        // and mediaType is fixed at this point.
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

    /**
     * Each call returns a new Data.Mapper, and that mapper creates its own nested GeneratedList,
     * Book and Fragments mappers.
     */
    @Override
    public ResponseFieldMapper<GeneratedBookListQuery.Data> responseFieldMapper() {
        return new GeneratedBookListQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Uses the same flags as the no-argument form, with no auto-persist and the query text
     * included, but decodes custom scalars with the caller's adapters.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, false, true, adapters);
    }

    /**
     * Sends the full query document without asking for auto-persist, going by the parameter names
     * of the three-argument overload, and uses the adapters in ScalarTypeAdapters.DEFAULT.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, adapters);
    }

    /**
     * Hands this operation to the parser, which builds Data through responseFieldMapper() and
     * converts custom scalars with the given adapters.
     */
    public Response<GeneratedBookListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, adapters);
    }

    public Response<GeneratedBookListQuery.Data> parse(ByteString body, ScalarTypeAdapters adapters) throws IOException {
        // The body is wrapped and then handed to the BufferedSource overload, so both forms parse the same
        // way.
        return parse(new Buffer().write(body), adapters);
    }

    /**
     * Uses the adapters in ScalarTypeAdapters.DEFAULT, like composeRequestBody().
     */
    public Response<GeneratedBookListQuery.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Wraps the body through the ByteString overload above and then reaches the BufferedSource
     * form with the default adapters.
     */
    public Response<GeneratedBookListQuery.Data> parse(ByteString body) throws IOException {
        return parse(body, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Only build() checks the required values, so a builder can be filled in any order.
     */
    public static GeneratedBookListQuery.Builder builder() {
        return new GeneratedBookListQuery.Builder();
    }

    /**
     * Holds the six argument values, a map of the ones that will be sent, and a marshaller that
     * writes them into the request JSON. id and mediaType go into neither the map nor the JSON
     * when their Input is not defined.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps the keys in the order the constructor adds them. It is transient,
         * so it is not part of Java serialization of this object.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        private final Input<String> id;

        private final String token;

        private final String language;

        private final int offset;

        private final int limit;

        private final Input<List<Integer>> mediaType;

        /**
         * Worked example: with id absent and mediaType defined with a null value, the map ends up
         * as token, language, offset, limit and mediaType=null, with no id key at all.
         */
        Variables(Input<String> id, String token, String language, int offset, int limit, Input<List<Integer>> mediaType) {
            this.id = id;
            this.token = token;
            this.language = language;
            this.offset = offset;
            this.limit = limit;
            this.mediaType = mediaType;
            // The test is on defined, not on the value, so a defined null is still put and is sent
            // as an explicit null.
            if (id.defined) {
                valueMap.put("id", id.value);
            }
            valueMap.put("token", token);
            valueMap.put("language", language);
            // offset and limit are autoboxed to Integer because the map holds Objects.
            valueMap.put("offset", offset);
            valueMap.put("limit", limit);
            if (mediaType.defined) {
                valueMap.put("mediaType", mediaType.value);
            }
        }

        public Input<String> id() {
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

        public Input<List<Integer>> mediaType() {
            return mediaType;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the live map. Nothing in this class changes the map
            // after the constructor, so the view stays stable.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same keys in the same order and under the same defined checks as the
            // constructor's map. A new variable has to be added in both places to keep them in
            // step.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    if (id.defined) {
                        // id goes through the ID custom type, so the adapters passed to
                        // composeRequestBody decide its JSON form. A defined null is written as
                        // null.
                        writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
                    }
                    writer.writeString("token", token);
                    writer.writeString("language", language);
                    writer.writeInt("offset", offset);
                    writer.writeInt("limit", limit);
                    if (mediaType.defined) {
                        // A defined null list is written as a JSON null. A non-null list is
                        // written element by element, and an empty list gives an empty array.
                        writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Integer $item : mediaType.value) {
                                    listItemWriter.writeInt($item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    /**
     * Root of the response. Its one field, generatedList, is marked optional in $responseFields
     * and may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * Each argument of generatedList points to a variable instead of holding a literal.
         * deviceLanguage, for example, refers to the language variable, so the runtime resolves
         * the actual values from Variables when it needs them.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("generatedList", "generatedList", new UnmodifiableMapBuilder<String, Object>(6)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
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
                        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "token")
                                .build())
                        .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "mediaType")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        final GeneratedBookListQuery.GeneratedList generatedList;

        /**
         * Caches for toString and hashCode. They are volatile, so two threads that race simply
         * compute the same value twice. That is harmless, because the fields they are built from
         * are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Set only after $hashCode is written, and both are volatile, so a thread that sees true
         * also sees the finished hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(GeneratedBookListQuery.GeneratedList generatedList) {
            this.generatedList = generatedList;
        }

        public GeneratedBookListQuery.GeneratedList generatedList() {
            return this.generatedList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null generatedList is written as a JSON null rather than skipped.
                    writer.writeObject($responseFields[0], generatedList != null ? generatedList.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Computed on the first call and reused afterwards. This is safe only because
            // generatedList is final.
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
                // A null on one side equals only a null on the other.
                return ((this.generatedList == null) ? (that.generatedList == null) : this.generatedList.equals(that.generatedList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Worked example: with a null generatedList, h = 1 * 1000003 ^ 0 = 1000003.
                // Otherwise the list's own hash is XORed into 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (generatedList == null) ? 0 : generatedList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the root object and builds Data; the nested reader for generatedList is passed to
         * the shared GeneratedList mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<GeneratedBookListQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for every map call on it.
             */
            final GeneratedBookListQuery.GeneratedList.Mapper generatedListFieldMapper = new GeneratedBookListQuery.GeneratedList.Mapper();

            @Override
            public GeneratedBookListQuery.Data map(ResponseReader reader) {
                final GeneratedBookListQuery.GeneratedList generatedList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GeneratedBookListQuery.GeneratedList>() {
                    @Override
                    public GeneratedBookListQuery.GeneratedList read(ResponseReader reader) {
                        return generatedListFieldMapper.map(reader);
                    }
                });
                return new GeneratedBookListQuery.Data(generatedList);
            }
        }
    }

    /**
     * One generated list as returned by the server. __typename and title are required, booksCount
     * is a non-null int, and id, filter and books may be null.
     */
    public static class GeneratedList {
        /**
         * The marshaller and the mapper both address these entries by index, from 0 for __typename
         * to 5 for books. Reordering the array without updating both would read or write the wrong
         * fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.emptyList()),
                ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()),
                ResponseField.forList("filter", "filter", null, true, Collections.emptyList()),
                ResponseField.forList("books", "books", null, true, Collections.emptyList())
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
            // A response that lacks __typename or title makes construction throw here, with the
            // field name in the message.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.title = Utils.checkNotNull(title, "title == null");
            this.booksCount = booksCount;
            // filter and books are stored as given, and equality and hashing treat null as a value
            // of its own.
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

        /**
         * Writes the fields in the same index order the mapper reads them, with id going through
         * the ID custom type like the request variable.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], title);
                    writer.writeInt($responseFields[3], booksCount);
                    // The list arrives raw from the writer, so it is cast back to strings before
                    // each item is written.
                    writer.writeList($responseFields[4], filter, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (String $item : (List<String>) items) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                    writer.writeList($responseFields[5], books, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (GeneratedBookListQuery.Book $item : (List<GeneratedBookListQuery.Book>) items) {
                                // Each book writes itself through its own marshaller, which in
                                // turn writes its fragment fields.
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The cached text embeds each book's toString, so the first call on a long list
                // walks every book once.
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
                // __typename and title are compared directly because the constructor guarantees
                // they are not null. The other reference fields get null-safe checks.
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
            if (!$hashCodeMemoized) {
                // Each field is folded in by multiplying by 1000003 and then XORing its hash, with
                // overflow wrapping silently in int arithmetic. booksCount is XORed as its raw
                // value, so a count of 5 contributes h ^= 5.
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

        /**
         * Reads the six fields in index order and then hands them to the constructor, which
         * enforces the required ones.
         */
        public static final class Mapper implements ResponseFieldMapper<GeneratedBookListQuery.GeneratedList> {
            /**
             * One Book mapper is shared by every element of the books list.
             */
            final GeneratedBookListQuery.Book.Mapper bookFieldMapper = new GeneratedBookListQuery.Book.Mapper();

            @Override
            public GeneratedBookListQuery.GeneratedList map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The cast assumes the adapter in use decodes ID values to String. An adapter that
                // returned another type would make this line throw ClassCastException.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String title = reader.readString($responseFields[2]);
                final int booksCount = reader.readInt($responseFields[3]);
                final List<String> filter = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                    @Override
                    public String read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // Each list element is read as a nested object and mapped by the shared Book
                // mapper.
                final List<GeneratedBookListQuery.Book> books = reader.readList($responseFields[5], new ResponseReader.ListReader<GeneratedBookListQuery.Book>() {
                    @Override
                    public GeneratedBookListQuery.Book read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GeneratedBookListQuery.Book>() {
                            @Override
                            public GeneratedBookListQuery.Book read(ResponseReader reader) {
                                return bookFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Any null __typename or title read above makes this constructor call throw
                // instead of returning a partial list.
                return new GeneratedBookListQuery.GeneratedList(__typename, id, title, booksCount, filter, books);
            }
        }
    }

    /**
     * One element of books. Apart from __typename, all of its data sits in the BookLightFragment
     * held by fragments.
     */
    public static class Book {
        /**
         * The marshaller and the mapper of Book both read index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        private final GeneratedBookListQuery.Book.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are required, so a Book always carries a fragment.
         */
        public Book(String __typename, GeneratedBookListQuery.Book.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GeneratedBookListQuery.Book.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment writes into the same writer as the typename, so its fields land
                    // flat in the book's object, matching how the query spreads BookLightFragment
                    // inside books.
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
                // Comparing fragments leads to BookLightFragment.equals, so two books are equal
                // only when every fragment field matches.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the other classes: h = (1 * 1000003 ^ typenameHash) * 1000003 ^
            // fragmentsHash.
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

        /**
         * Holds the fragments spread into a book; here that is just BookLightFragment.
         */
        public static class Fragments {
            final BookLightFragment bookLightFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BookLightFragment bookLightFragment) {
                this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
            }

            public BookLightFragment bookLightFragment() {
                return this.bookLightFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        final ResponseFieldMarshaller $bookLightFragmentFieldMarshaller = bookLightFragment.marshaller();
                        // writeFragment merges the fragment's fields into the enclosing object
                        // instead of nesting a new one.
                        writer.writeFragment($bookLightFragmentFieldMarshaller);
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

            public static final class Mapper implements ResponseFieldMapper<GeneratedBookListQuery.Book.Fragments> {
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

                @Override
                public GeneratedBookListQuery.Book.Fragments map(ResponseReader reader) {
                    // The reader passed in is the book's own reader, so BookLightFragment reads
                    // its fields from the book's JSON object.
                    BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
                        @Override
                        public BookLightFragment read(ResponseReader reader) {
                            return bookLightFragmentFieldMapper.map(reader);
                        }
                    });
                    // The constructor rejects a null fragment, so a null result from readFragment
                    // throws here.
                    return new GeneratedBookListQuery.Book.Fragments(bookLightFragment);
                }
            }
        }

        public static final class Mapper implements ResponseFieldMapper<GeneratedBookListQuery.Book> {
            final GeneratedBookListQuery.Book.Fragments.Mapper fragmentsFieldMapper = new GeneratedBookListQuery.Book.Fragments.Mapper();

            @Override
            public GeneratedBookListQuery.Book map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The same reader is passed on, not a nested one, because the fragment's fields
                // live in the same object as __typename.
                final GeneratedBookListQuery.Book.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new GeneratedBookListQuery.Book(__typename, fragments);
            }
        }
    }

    /**
     * A mutable collector that is not synchronized. Unset values stay at their defaults: id and
     * mediaType absent, offset and limit 0, token and language null until build() rejects them.
     */
    public static final class Builder {
        /**
         * Starting absent means id is left out of the request unless a setter is called.
         */
        private Input<String> id = Input.absent();

        private String token;

        private String language;

        private int offset;

        private int limit;

        private Input<List<Integer>> mediaType = Input.absent();

        Builder() {
        }

        /**
         * Wraps the plain value with Input.b. idInput takes an already built wrapper for callers
         * that need to control whether id is sent.
         */
        public GeneratedBookListQuery.Builder id(String id) {
            // Input.optional marks a null argument as not defined, so id(null) leaves id out
            // instead of sending an explicit null.
            this.id = Input.optional(id);
            return this;
        }

        public GeneratedBookListQuery.Builder idInput(Input<String> id) {
            // A null wrapper fails here at once rather than later at build().
            this.id = Utils.checkNotNull(id, "id == null");
            return this;
        }

        public GeneratedBookListQuery.Builder token(String token) {
            // No check here; a null token is caught only when build() runs.
            this.token = token;
            return this;
        }

        public GeneratedBookListQuery.Builder language(String language) {
            this.language = language;
            return this;
        }

        public GeneratedBookListQuery.Builder offset(int offset) {
            // No range check; the value is passed to the query unchanged.
            this.offset = offset;
            return this;
        }

        public GeneratedBookListQuery.Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public GeneratedBookListQuery.Builder mediaType(List<Integer> mediaType) {
            // Same rule as id(String): a null list becomes an absent input and is left out of the
            // request.
            this.mediaType = Input.<List<Integer>>optional(mediaType);
            return this;
        }

        public GeneratedBookListQuery.Builder mediaTypeInput(Input<List<Integer>> mediaType) {
            this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
            return this;
        }

        public GeneratedBookListQuery build() {
            // Only token and language are checked. offset and limit stay 0 if their setters are
            // never called, and id and mediaType keep the Input.a() value they start with.
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(language, "language == null");
            // The constructor checks token and language again and also rejects null id and
            // mediaType wrappers, though the builder's fields cannot hold those.
            return new GeneratedBookListQuery(id, token, language, offset, limit, mediaType);
        }
    }
}
