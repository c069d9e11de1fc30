/*
 * Describes a GraphQL query that fetches one library listing with its books, together with the
 * typed model that the reply is mapped into. token, language and sort are required strings. id,
 * limit, offset and mediaType are wrapped in Input, so an unset one is left out of the request
 * entirely. Variables feeds both valueMap and the request marshaller, and both skip each undefined
 * Input. On the reply path Data.Mapper reads library, and Library.Mapper reads its scalars, its
 * string list and its book list. Each Book hands its fields, through Fragments, to the separately
 * defined BookCellFragment mapper.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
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

import app.book.BookCellFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class LibraryCellsQuery implements Query<LibraryCellsQuery.Data, LibraryCellsQuery.Data, LibraryCellsQuery.Variables> {
  public static final String OPERATION_ID = "3d17bdd5ce0e58c1e2ad6d84802fa66db8077722e58d9caec1e0eecaa10822f8";

  /**
   * The document carries the definitions of both fragments it spreads, so the server resolves
   * BookCellFragment and CoverImageFragment from this same text. The seven variables must match
   * the keys used by Variables and the argument map in Data.$responseFields. The server argument
   * deviceLanguage is fed by $language, and identifier is aliased to categoryIdentifier. The
   * collections of each book are capped by the literal limit 10 in the fragment, not by $limit.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LibraryCells($id:ID, $token:String!, $language: String!, $sort:String!, $limit: Int, $offset: Int, $mediaType: [Int!]) {\n"
        + "  library(id:$id, deviceLanguage: $language, sort: $sort, limit:$limit, offset:$offset, token:$token, mediaType: $mediaType) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    categoryIdentifier:identifier\n"
        + "    title\n"
        + "    booksCount\n"
        + "    filter\n"
        + "    books {\n"
        + "      __typename\n"
        + "      ...BookCellFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BookCellFragment on Book {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  subtitle\n"
        + "  rating\n"
        + "  softWithdrawDate\n"
        + "  hardWithdrawDate\n"
        + "  isProfessional\n"
        + "  language\n"
        + "  seriesIndex\n"
        + "  listTypeInclusion\n"
        + "  mediaType\n"
        + "  isMarkedNew\n"
        + "  coverImage {\n"
        + "    __typename\n"
        + "    ...CoverImageFragment\n"
        + "  }\n"
        + "  collections(offset: 0, limit: 10) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "}\n"
        + "fragment CoverImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  aspectRatio\n"
        + "  averageColor\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LibraryCells";
    }
  };

  private final LibraryCellsQuery.Variables variables;

  /**
   * Every Input wrapper must itself be non-null; to leave a variable out, pass Input.absent()
   * rather than null. The plain strings token, language and sort are required.
   */
  public LibraryCellsQuery(Input<String> id, String token, String language, String sort, Input<Integer> limit, Input<Integer> offset, Input<List<Integer>> mediaType) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(sort, "sort == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    variables = new LibraryCellsQuery.Variables(id, token, language, sort, limit, offset, mediaType);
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
  public LibraryCellsQuery.Data wrapData(LibraryCellsQuery.Data data) {
    return data;
  }

  @Override
  public LibraryCellsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LibraryCellsQuery.Data> responseFieldMapper() {
    // A new mapper tree is built per call, and the reply is mapped starting from Data.Mapper.
    return new LibraryCellsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<LibraryCellsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LibraryCellsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LibraryCellsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LibraryCellsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same body as the adapter-taking overload above, but using the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static LibraryCellsQuery.Builder builder() {
    return new LibraryCellsQuery.Builder();
  }

  /**
   * The optional arguments start as Input.absent(), so any setter that is never called leaves its
   * variable out of the request. The required strings start as null and are rejected by build() if
   * never set.
   */
  public static final class Builder {
    private Input<String> id = Input.absent();

    private String token;

    private String language;

    private String sort;

    private Input<Integer> limit = Input.absent();

    private Input<Integer> offset = Input.absent();

    private Input<List<Integer>> mediaType = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so id(null) sends an
     * explicit null instead of omitting id; to omit it, use idInput(Input.absent()).
     */
    public Builder id(String id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Takes a prepared Input, such as Input.absent() to undo an earlier id(...) call; a null
     * wrapper is rejected at once.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder sort(String sort) {
      this.sort = sort;
      return this;
    }

    /**
     * limit(null) likewise sends an explicit null rather than omitting the variable; offset and
     * mediaType behave the same way.
     */
    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder offsetInput(Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.fromNullable(mediaType);
      return this;
    }

    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
      return this;
    }

    /**
     * Only token, language and sort can still be null here, because the Input fields start absent
     * and their setters never store a null wrapper. The constructor then repeats all seven checks.
     */
    public LibraryCellsQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(sort, "sort == null");
      Utils.checkNotNull(limit, "limit == null");
      Utils.checkNotNull(offset, "offset == null");
      Utils.checkNotNull(mediaType, "mediaType == null");
      return new LibraryCellsQuery(id, token, language, sort, limit, offset, mediaType);
    }
  }

  /**
   * Holds the seven arguments. valueMap and marshaller() apply the same rule: they always include
   * the three plain strings, and include an Input-wrapped value only when it is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> id;

    private final String token;

    private final String language;

    private final String sort;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    private final Input<List<Integer>> mediaType;

    /**
     * Insertion order follows declaration order, so entries appear as id, token, language, sort,
     * limit, offset, mediaType, with undefined ones skipped.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> id, String token, String language, String sort, Input<Integer> limit, Input<Integer> offset, Input<List<Integer>> mediaType) {
      this.id = id;
      this.token = token;
      this.language = language;
      this.sort = sort;
      this.limit = limit;
      this.offset = offset;
      this.mediaType = mediaType;
      // An undefined Input adds no key at all, which differs from a defined null. For example,
      // built with only token, language and sort, the map holds exactly those three entries. With
      // limit(null) added it holds four, the last mapping limit to null.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      this.valueMap.put("sort", sort);
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
      if (mediaType.defined) {
        this.valueMap.put("mediaType", mediaType.value);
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

    public String sort() {
      return sort;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<Integer> offset() {
      return offset;
    }

    public Input<List<Integer>> mediaType() {
      return mediaType;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When defined, id goes through the adapter for CustomType.ID rather than writeString,
          // matching the ID type declared for $id.
          if (id.defined) {
            writer.writeCustom("id", CustomType.ID, id.value);
          }
          writer.writeString("token", token);
          writer.writeString("language", language);
          writer.writeString("sort", sort);
          if (limit.defined) {
            // A defined Input may still carry null, and that null is passed through to writeInt
            // unchanged.
            writer.writeInt("limit", limit.value);
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
          if (mediaType.defined) {
            // A defined but null list is written as null. Otherwise each Integer element is
            // written in list order through the item writer; for example, [1, 3] produces two
            // writeInt calls.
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
   * Root of the reply, holding the single library object, which may be null because its field is
   * marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Argument map for the library field: each server argument name points at the Variables key
     * whose value fills it, for example deviceLanguage takes language. The true marks library as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("library", "library", new UnmodifiableMapBuilder<String, Object>(7)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "language")
            .build())
          .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "sort")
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
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Library library;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Library library) {
      this.library = library;
    }

    public Library library() {
      return this.library;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], library != null ? library.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "library=" + library
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LibraryCellsQuery.Data) {
        LibraryCellsQuery.Data that = (LibraryCellsQuery.Data) o;
        return ((this.library == null) ? (that.library == null) : this.library.equals(that.library));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With library null, the cached hash is 1 * 1000003 ^ 0 = 1000003, the same as for every
      // other Data whose library is null, which keeps it consistent with equals.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (library == null) ? 0 : library.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the library object it reads.
       */
      final Library.Mapper libraryFieldMapper = new Library.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is scoped to the library object, so Library.Mapper resolves its field
        // names relative to it.
        final Library library = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Library>() {
          @Override
          public Library read(ResponseReader reader) {
            return libraryFieldMapper.map(reader);
          }
        });
        return new Data(library);
      }
    }
  }

  /**
   * One library entry. __typename and id are required and checked in the constructor; every other
   * field may be null.
   */
  public static class Library {
    /**
     * Each entry pairs the key in the reply with the server field name. categoryIdentifier is read
     * from the key categoryIdentifier because the query aliases identifier to it, so changing the
     * alias in QUERY_DOCUMENT means changing the first name here too. The mapper and marshaller
     * refer to entries by index, so reordering them requires updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("categoryIdentifier", "identifier", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("booksCount", "booksCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("filter", "filter", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("books", "books", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String categoryIdentifier;

    final String title;

    final Integer booksCount;

    /**
     * filter and books are stored exactly as given, without a copy.
     */
    final List<String> filter;

    final List<Book> books;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Library(String __typename, String id, String categoryIdentifier, String title, Integer booksCount, List<String> filter, List<Book> books) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.categoryIdentifier = categoryIdentifier;
      this.title = title;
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

    public String categoryIdentifier() {
      return this.categoryIdentifier;
    }

    public String title() {
      return this.title;
    }

    public Integer booksCount() {
      return this.booksCount;
    }

    public List<String> filter() {
      return this.filter;
    }

    public List<Book> books() {
      return this.books;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; id is written back
          // through the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], categoryIdentifier);
          writer.writeString($responseFields[3], title);
          writer.writeInt($responseFields[4], booksCount);
          // Items come from a raw List and are cast back to String, then written in their original
          // order.
          writer.writeList($responseFields[5], filter, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeList($responseFields[6], books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Each book writes itself as a nested object through its own marshaller, which
                // emits __typename and then the fragment's fields.
                listItemWriter.writeObject(((Book) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Library{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "categoryIdentifier=" + categoryIdentifier + ", "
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
      if (o instanceof LibraryCellsQuery.Library) {
        LibraryCellsQuery.Library that = (LibraryCellsQuery.Library) o;
        // Required fields are compared directly because the constructor rejects null for them; the
        // optional fields use null-aware checks, and the lists compare element by element through
        // List.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.categoryIdentifier == null) ? (that.categoryIdentifier == null) : this.categoryIdentifier.equals(that.categoryIdentifier))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.booksCount == null) ? (that.booksCount == null) : this.booksCount.equals(that.booksCount))
         && ((this.filter == null) ? (that.filter == null) : this.filter.equals(that.filter))
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the seven fields in declaration order: for each field, multiply by 1000003 and then
      // XOR in the field's hash, using 0 for null, with int overflow wrapping. For two fields a
      // and b this gives ((1000003 ^ a) * 1000003) ^ b.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (categoryIdentifier == null) ? 0 : categoryIdentifier.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (booksCount == null) ? 0 : booksCount.hashCode();
        h *= 1000003;
        h ^= (filter == null) ? 0 : filter.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Library> {
      /**
       * One mapper shared by every book in the list, so no mapper is created per item.
       */
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public Library map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast requires the adapter for CustomType.ID to produce a String; any other type
        // raises a ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String categoryIdentifier = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final Integer booksCount = reader.readInt($responseFields[4]);
        // Each filter element is read as a plain string, keeping the order of the reply.
        final List<String> filter = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Each list item is read as an object and mapped by the shared bookFieldMapper; when the
        // reply holds null for books, the list is null.
        final List<Book> books = reader.readList($responseFields[6], new ResponseReader.ListReader<Book>() {
          @Override
          public Book read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Book>() {
              @Override
              public Book read(ResponseReader reader) {
                return bookFieldMapper.map(reader);
              }
            });
          }
        });
        return new Library(__typename, id, categoryIdentifier, title, booksCount, filter, books);
      }
    }
  }

  /**
   * One book in the list. Besides __typename it carries only Fragments, since every book field is
   * selected through the BookCellFragment spread.
   */
  public static class Book {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are required, so a Book cannot exist without a mapped BookCellFragment.
     */
    public Book(String __typename, Fragments fragments) {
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
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields are written into the same object as __typename rather than under
          // a nested key, mirroring how the spread inlines them in the query.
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
      if (o instanceof LibraryCellsQuery.Book) {
        LibraryCellsQuery.Book that = (LibraryCellsQuery.Book) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper is given the same reader as __typename, so it sees the book's own
        // fields rather than a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread on a book: here only BookCellFragment, which is required.
     */
    public static class Fragments {
      final BookCellFragment bookCellFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookCellFragment bookCellFragment) {
        this.bookCellFragment = Utils.checkNotNull(bookCellFragment, "bookCellFragment == null");
      }

      public BookCellFragment bookCellFragment() {
        return this.bookCellFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(bookCellFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookCellFragment=" + bookCellFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof LibraryCellsQuery.Book.Fragments) {
          LibraryCellsQuery.Book.Fragments that = (LibraryCellsQuery.Book.Fragments) o;
          return this.bookCellFragment.equals(that.bookCellFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A single field, so the cached hash is 1000003 ^ bookCellFragment.hashCode().
          h ^= bookCellFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The empty condition list places no type restriction on the spread.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookCellFragment.BookCellFragmentMapper bookCellFragmentFieldMapper = new BookCellFragment.BookCellFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment is read from the book's own reader, not from a nested key. If the mapper
          // yields null, the Fragments constructor rejects it.
          final BookCellFragment bookCellFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookCellFragment>() {
            @Override
            public BookCellFragment read(ResponseReader reader) {
              return bookCellFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookCellFragment);
        }
      }
    }
  }
}
