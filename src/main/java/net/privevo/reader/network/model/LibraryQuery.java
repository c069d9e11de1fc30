/*
 * Defines the Library GraphQL query for the Apollo client. It holds the request variables,
 * supplies the query text, and turns a JSON response into an immutable tree of Data, Library, Book
 * and Subcategory objects. A caller fills a Builder, build() checks the three required strings,
 * and the constructor wraps everything in Variables, whose valueMap() and marshaller() feed
 * composeRequestBody. On the way back, parse runs Data.Mapper, which descends through
 * Library.Mapper into the Book and Subcategory mappers; those two take their content from
 * BookLightFragment and CategoryLightFragment. Each model type can also marshal itself back out,
 * and lazily caches toString() and hashCode().
 */
package net.privevo.reader.network.model;

import okio.BufferedSource;
import okio.ByteString;
import okio.Buffer;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import app.book.BookLightFragment;
import app.book.CategoryLightFragment;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public final class LibraryQuery implements Query<LibraryQuery.Data, LibraryQuery.Data, LibraryQuery.Variables> {
  /**
   * operationId() returns this unchanged. It is a fixed literal and is not derived from
   * QUERY_DOCUMENT in this class, so editing the document leaves this value as it is.
   */
  public static final String OPERATION_ID = "46284c35963681ea404426fa84d7da382ba7843bb037355701efe9bf784b6db6";

  /**
   * Every fragment a selection spreads must be defined in this one document. BookLightFragment in
   * turn needs CoverImageFragment, AuthorName and FullReadingProgress. token, language and sort
   * are declared non-null (String!), which matches the checks in the constructor and in
   * Builder.build(). The other four variables are nullable and so are passed as Input.
   * Authors and collections are capped at 100 per book by the literal limits.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Library($id:ID, $token:String!, $language: String!, $sort:String!, $limit: Int, $offset: Int, $mediaType: [Int!]) {\n"
      + "  library(id:$id, deviceLanguage: $language, sort: $sort, limit:$limit, offset:$offset, token:$token, mediaType: $mediaType) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    categoryIdentifier:identifier\n"
      + "    title\n"
      + "    language\n"
      + "    booksCount\n"
      + "    filter\n"
      + "    mediaType\n"
      + "    books {\n"
      + "      __typename\n"
      + "      ...BookLightFragment\n"
      + "    }\n"
      + "    subcategories {\n"
      + "      __typename\n"
      + "      ...CategoryLightFragment\n"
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
      + "}\n"
      + "fragment CategoryLightFragment on Category {\n"
      + "  __typename\n"
      + "  id\n"
      + "  categoryIdentifier: identifier\n"
      + "  title\n"
      + "  language\n"
      + "  filter\n"
      + "  iconId: identifier\n"
      + "}");

  /**
   * name() returns this single shared instance. Its string matches the operation name declared at
   * the top of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Library";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a LibraryQuery always sends the same
   * variables. Build a new query to change them.
   */
  private final Variables variables;

  /**
   * This rejects a null wrapper, not a null value. An Input holding null is accepted and,
   * if defined, is sent as an explicit null.
   */
  public LibraryQuery(Input<String> id, String token,
      String language, String sort, Input<Integer> limit,
      Input<Integer> offset, Input<List<Integer>> mediaType) {
    // All seven checks run before Variables is built. Because of this, Variables can read .defined
    // on each Input and write token, language and sort without testing for null first.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(sort, "sort == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    variables = new Variables(id, token, language, sort, limit, offset, mediaType);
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
    // Data is used both as the operation data and as the wrapped type in the Query signature, so
    // the value is passed through unchanged.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper is created on each call. It creates the Library mapper it needs once and keeps
    // it as a field.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parser maps the response through responseFieldMapper(). The adapters control how custom
   * scalars such as ID are converted from JSON.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters typeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, typeAdapters);
  }

  public Response<Data> parse(ByteString byteData, ScalarTypeAdapters typeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
    // actual parsing.
    return parse(new Buffer().write(byteData), typeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    // Both overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteData) throws IOException {
    return parse(byteData, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters typeAdapters) {
    // The fixed flags false, true mean no automatic persisted-query handling, and the full query
    // document is included in the body. Use the three-argument override to choose other flags.
    return OperationRequestBodyComposer.compose(this, false, true, typeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters typeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, typeAdapters);
  }

  /**
   * Immutable holder for the seven variables. valueMap() and marshaller() present the same values
   * in two forms, and both leave out any Input that is not defined.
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
     * Filled once in the constructor. LinkedHashMap keeps insertion order, so keys appear as id,
     * token, language, sort, limit, offset, mediaType, minus any undefined ones. Example: setting
     * only token, language, sort and limit(20) gives four keys, in the order token, language,
     * sort, limit.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private. The only caller is the LibraryQuery constructor, which has already rejected
     * null wrappers and null required strings.
     */
    Variables(Input<String> id, String token, String language,
        String sort, Input<Integer> limit,
        Input<Integer> offset, Input<List<Integer>> mediaType) {
      this.id = id;
      this.token = token;
      this.language = language;
      this.sort = sort;
      this.limit = limit;
      this.offset = offset;
      this.mediaType = mediaType;
      // An Input that is not defined leaves its key out of the map entirely, while a
      // defined one is put even when its value is null. This lets the server tell an omitted
      // argument from an explicit null. Token, language and sort have no such wrapper and are
      // always present.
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
      // Callers get a read-only view. The backing map is not changed after the constructor
      // finishes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A fresh marshaller on each call. It writes the variables in the same order, and with the
      // same omission rule, that the constructor uses for valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (id.defined) {
            // id is written as the ID custom scalar, so the configured scalar type adapters decide
            // how it is encoded.
            writer.writeCustom("id", CustomType.ID, id.value != null ? id.value : null);
          }
          // Written without any check, matching their String! declarations in QUERY_DOCUMENT.
          writer.writeString("token", token);
          writer.writeString("language", language);
          writer.writeString("sort", sort);
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
          if (mediaType.defined) {
            // A defined mediaType holding null writes a null list. Otherwise each element is
            // written as an Int, in list order.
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
   * Each setter replaces its field and returns this for chaining, so the last call for a variable
   * wins. The four optional fields start as Input.absent(), so any left unset are omitted from the
   * request entirely.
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
     * This wraps the plain value as a defined input, so passing null here sends an explicit null
     * instead of omitting id. Use idInput(Input.absent()) to omit it again. limit(),
     * offset() and mediaType() behave the same way.
     */
    public Builder id(String id) {
      this.id = Input.optional(id);
      return this;
    }

    /**
     * The wrapper itself must not be null. Absence is expressed with Input.absent(), not
     * with null.
     */
    public Builder idInput(Input<String> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Not checked here. A null token is only caught when build() runs. language() and sort()
     * behave the same way.
     */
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

    public Builder limit(Integer limit) {
      this.limit = Input.optional(limit);
      return this;
    }

    /**
     * Replaces whatever limit() or an earlier limitInput() stored. offsetInput() and
     * mediaTypeInput() follow the same rule.
     */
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

    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.optional(mediaType);
      return this;
    }

    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
      return this;
    }

    /**
     * These three have no Input default, so they are checked here. The optional fields
     * already hold non-null wrappers.
     */
    public LibraryQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(sort, "sort == null");
      // The constructor repeats all seven null checks. This is harmless here, because every
      // wrapper is already non-null.
      return new LibraryQuery(id, token, language, sort, limit, offset, mediaType);
    }
  }

  /**
   * Root of the response: the single library field. It may be null, since the field is marked
   * optional and the constructor does not check it.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field. Its arguments map ties each server argument to a query variable by name;
     * deviceLanguage is bound to the language variable. The flag true marks library as optional.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("library", "library", new UnmodifiableMapBuilder<String, Object>(7).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "language").build()).put("sort", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "sort").build()).put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build()).put("offset", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "offset").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).put("mediaType", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "mediaType").build()).build(), true, Collections.emptyList())};

    final Library library;

    /**
     * This field, $hashCode and $hashCodeMemoized cache the results of toString() and hashCode().
     * Two threads racing may both compute the value, but they store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Library library) {
      this.library = library;
    }

    public Library library() {
      return this.library;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null library is written as a null object rather than skipped.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.library == null) ? (that.library == null) : this.library.equals(that.library);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is stored before the flag is set, and both fields are volatile. So a thread that
      // sees the flag set also sees the stored hash. With a null library the result is 1 * 1000003
      // ^ 0 = 1000003.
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
       * Created once per Data.Mapper and reused on every map call.
       */
      final Library.Mapper libraryFieldMapper = new Library.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Data map(ResponseReader reader_) {
        // readObject gives Library.Mapper a reader scoped to the library object, so that mapper
        // reads its fields by name from there.
        final Library library = reader_.readObject($responseFields[0], new ResponseReader.ObjectReader<Library>() {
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
   * One library entry as returned by the server. __typename, id, title and booksCount are
   * non-optional. Every other field may be null, matching the optional flags in $responseFields.
   */
  public static class Library {
    /**
     * Mapper.map and marshaller() both index this array by position, so reordering entries means
     * updating both. Entry 2 has response name categoryIdentifier for the schema field identifier,
     * following the alias in the query.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("categoryIdentifier", "identifier", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("language", "language", null, true, Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()), ResponseField.forList("filter", "filter", null, true, Collections.emptyList()), ResponseField.forList("mediaType", "mediaType", null, true, Collections.emptyList()), ResponseField.forList("books", "books", null, true, Collections.emptyList()), ResponseField.forList("subcategories", "subcategories", null, true, Collections.emptyList())};

    final String __typename;

    final String id;

    final String categoryIdentifier;

    final String title;

    final String language;

    /**
     * A primitive int, because the field is non-optional. It can never be null on a constructed
     * Library.
     */
    final int booksCount;

    final List<String> filter;

    @Deprecated
    final List<Integer> mediaType;

    final List<Book> books;

    final List<Subcategory> subcategories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Library(String __typename, String id,
        String categoryIdentifier, String title, String language,
        int booksCount, List<String> filter, @Deprecated List<Integer> mediaType,
        List<Book> books, List<Subcategory> subcategories) {
      // Only the three non-optional reference fields are checked. A null in any of them stops
      // construction with the given message, while nullable fields are stored as they come.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.categoryIdentifier = categoryIdentifier;
      this.title = Utils.checkNotNull(title, "title == null");
      this.language = language;
      this.booksCount = booksCount;
      this.filter = filter;
      this.mediaType = mediaType;
      this.books = books;
      this.subcategories = subcategories;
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

    public String language() {
      return this.language;
    }

    public int booksCount() {
      return this.booksCount;
    }

    public List<String> filter() {
      return this.filter;
    }

    @Deprecated
    public List<Integer> mediaType() {
      return this.mediaType;
    }

    public List<Book> books() {
      return this.books;
    }

    public List<Subcategory> subcategories() {
      return this.subcategories;
    }

    /**
     * Writes the fields back in $responseFields order. Books and subcategories are written as list
     * items through each element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], categoryIdentifier);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], language);
          writer.writeInt($responseFields[5], booksCount);
          writer.writeList($responseFields[6], filter, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to its element type. The list passed in is always
              // filter, so every element is a String.
              for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
              }
            }
          });
          writer.writeList($responseFields[7], mediaType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Integer $item : (List<Integer>) items) {
                listItemWriter.writeInt($item);
              }
            }
          });
          writer.writeList($responseFields[8], books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Book $item : (List<Book>) items) {
                // Each Book writes its __typename and then its fragment fields into the same list
                // item object.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[9], subcategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Subcategory $item : (List<Subcategory>) items) {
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
        // Built on the first call and reused afterwards, so later calls reflect the field values
        // as they were at that first call.
        $toString = "Library{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "categoryIdentifier=" + categoryIdentifier + ", "
          + "title=" + title + ", "
          + "language=" + language + ", "
          + "booksCount=" + booksCount + ", "
          + "filter=" + filter + ", "
          + "mediaType=" + mediaType + ", "
          + "books=" + books + ", "
          + "subcategories=" + subcategories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Library) {
        Library that = (Library) o;
        // Non-optional fields are compared directly, since they are never null. Nullable ones
        // count two nulls as equal. booksCount is compared by value.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.categoryIdentifier == null) ? (that.categoryIdentifier == null) : this.categoryIdentifier.equals(that.categoryIdentifier))
         && this.title.equals(that.title)
         && ((this.language == null) ? (that.language == null) : this.language.equals(that.language))
         && this.booksCount == that.booksCount
         && ((this.filter == null) ? (that.filter == null) : this.filter.equals(that.filter))
         && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType))
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books))
         && ((this.subcategories == null) ? (that.subcategories == null) : this.subcategories.equals(that.subcategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the ten fields in declaration order: multiply by 1000003, then xor in the field's
      // hash. A null field contributes 0, booksCount is xored in as is, and int overflow simply
      // wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (categoryIdentifier == null) ? 0 : categoryIdentifier.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (language == null) ? 0 : language.hashCode();
        h *= 1000003;
        h ^= booksCount;
        h *= 1000003;
        h ^= (filter == null) ? 0 : filter.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        h *= 1000003;
        h ^= (subcategories == null) ? 0 : subcategories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Library> {
      /**
       * Both nested mappers are created once per Library.Mapper and reused for every item on every
       * call.
       */
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      final Subcategory.Mapper subcategoryFieldMapper = new Subcategory.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Library map(ResponseReader reader_) {
        // Fields are read in array order, one $responseFields entry per value.
        final String __typename = reader_.readString($responseFields[0]);
        final String id = reader_.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String categoryIdentifier = reader_.readString($responseFields[2]);
        final String title = reader_.readString($responseFields[3]);
        final String language = reader_.readString($responseFields[4]);
        // booksCount is non-optional, so the boxed Integer is unboxed directly. A null from the
        // reader would raise NullPointerException at this line.
        final int booksCount = reader_.readInt($responseFields[5]).intValue();
        final List<String> filter = reader_.readList($responseFields[6], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<Integer> mediaType = reader_.readList($responseFields[7], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        // Each list element is an object, so the item reader opens it with readObject and passes
        // the nested reader to Book.Mapper.
        final List<Book> books = reader_.readList($responseFields[8], new ResponseReader.ListReader<Book>() {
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
        // Same shape as the books list, with Subcategory.Mapper reading each element object.
        final List<Subcategory> subcategories = reader_.readList($responseFields[9], new ResponseReader.ListReader<Subcategory>() {
          @Override
          public Subcategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subcategory>() {
              @Override
              public Subcategory read(ResponseReader reader) {
                return subcategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor enforces the non-null rules, so a response lacking __typename, id or
        // title fails here rather than producing a partial Library.
        return new Library(__typename, id, categoryIdentifier, title, language, booksCount, filter, mediaType, books, subcategories);
      }
    }
  }

  /**
   * A book entry in the library. All of its content comes from BookLightFragment; only __typename
   * is read at this level, and the rest is reached through fragments().
   */
  public static class Book {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Book(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments must be non-null, so a constructed Book always carries its BookLightFragment
      // data.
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
          // The fragment writes its own fields into the same object, after __typename, rather than
          // into a nested object.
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
        Book that = (Book) o;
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

    /**
     * Holds the fragment parsed from the same JSON object as the Book. It adds no response field
     * of its own.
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
            final ResponseFieldMarshaller bookLightFragmentMarshaller = bookLightFragment.marshaller();
            // writeFragment places the fragment's fields into the current object, alongside
            // __typename.
            writer.writeFragment(bookLightFragmentMarshaller);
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
        // Only one field is folded in, so the result is 1 * 1000003 xor the fragment's hash. For
        // example, a fragment hash of 0 gives 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookLightFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment is read through this __typename-keyed field, with no conditions attached.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        /**
         * Created once per Fragments.Mapper and reused on every map call.
         */
        final  BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new  BookLightFragment.BookLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The reader handed to the fragment mapper covers the same object as the Book. So
          // BookLightFragment reads id, title, coverImage and its other fields directly from it.
          final BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
            @Override
            public BookLightFragment read(ResponseReader reader) {
              return bookLightFragmentFieldMapper.map(reader);
            }
          });
          // The Fragments constructor rejects a null result, so a book without fragment data fails
          // to map here.
          return new Fragments(bookLightFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Book map(ResponseReader reader_) {
        // __typename is read first. The same reader, not a nested one, then goes to
        // Fragments.Mapper, because the fragment fields sit beside __typename in the same JSON
        // object.
        final String __typename = reader_.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader_);
        return new Book(__typename, fragments);
      }
    }
  }

  /**
   * Mirrors Book. Its content comes from CategoryLightFragment, which covers id, title, language,
   * filter and the two identifier aliases.
   */
  public static class Subcategory {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Subcategory(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Like Book, a constructed Subcategory always has both __typename and its fragment data.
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
          // Writes __typename and then the fragment's fields into the same object, as Book does.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subcategory{"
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
      if (o instanceof Subcategory) {
        Subcategory that = (Subcategory) o;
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

    public static class Fragments {
      final CategoryLightFragment categoryLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CategoryLightFragment categoryLightFragment) {
        // Rejects a null fragment, so mapping a subcategory without fragment data fails here.
        this.categoryLightFragment = Utils.checkNotNull(categoryLightFragment, "categoryLightFragment == null");
      }

      public CategoryLightFragment categoryLightFragment() {
        return this.categoryLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseFieldMarshaller categoryLightFragmentMarshaller = categoryLightFragment.marshaller();
            writer.writeFragment(categoryLightFragmentMarshaller);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "categoryLightFragment=" + categoryLightFragment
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
          return this.categoryLightFragment.equals(that.categoryLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Same single-field scheme as Book.Fragments: 1 * 1000003, then xor with the fragment's
        // hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= categoryLightFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final  CategoryLightFragment.CategoryLightFragmentMapper categoryLightFragmentFieldMapper = new  CategoryLightFragment.CategoryLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads CategoryLightFragment from the same object as the subcategory, exactly as
          // Book.Fragments.Mapper does for books.
          final CategoryLightFragment categoryLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CategoryLightFragment>() {
            @Override
            public CategoryLightFragment read(ResponseReader reader) {
              return categoryLightFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(categoryLightFragment);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<Subcategory> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @SuppressWarnings("unchecked")
      @Override
      public Subcategory map(ResponseReader reader_) {
        // Same two-step read as Book.Mapper: first __typename from this object, then the fragment
        // from the same reader.
        final String __typename = reader_.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader_);
        return new Subcategory(__typename, fragments);
      }
    }
  }
}
