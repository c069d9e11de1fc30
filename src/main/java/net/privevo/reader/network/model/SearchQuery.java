/*
 * Describes one GraphQL search request for the Apollo client and turns its JSON reply into
 * immutable Java objects. A caller builds a SearchQuery, either directly or through Builder, which
 * stores the six arguments in Variables. The client then sends QUERY_DOCUMENT or OPERATION_ID with
 * those variables through composeRequestBody. On reply, parse hands the stream to the library
 * parser, which starts at Data.Mapper and works down through Search.Mapper into the Book, Author,
 * Category and Category1 mappers; each of these reads its own $responseFields array in order. Each
 * response type also offers a marshaller that writes the same fields back out in the same order,
 * and caches its toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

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

import app.book.AuthorName;
import app.book.BookLightFragment;
import app.book.CategoryLightFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

/**
 * Data fills both the raw and the wrapped data slots of Query because wrapData hands the parsed
 * object back unchanged.
 */
public final class SearchQuery implements Query<SearchQuery.Data, SearchQuery.Data, SearchQuery.Variables> {
  /**
   * Returned by operationId() so the library can name this operation by an ID instead of by the
   * full text, for example when composeRequestBody is asked to auto-persist queries. If
   * QUERY_DOCUMENT is edited and this value is not changed, the two no longer match.
   */
  public static final String OPERATION_ID = "db7d1d27dfe9896498da791fbd5823b3a428ebaca481d30d1b288564caaccb62";

  /**
   * Minified once, when the class loads, so every request reuses the same compact string. The
   * document must define every fragment it spreads, including fragments that are spread only
   * inside other fragments: BookLightFragment pulls in CoverImageFragment and FullReadingProgress,
   * which is why all five definitions appear here. CategoryLightFragment reads identifier twice,
   * under the aliases categoryIdentifier and iconId, so each category reply carries the same value
   * under two keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Search($query: String!, $offset: Int!, $limit: Int!, $mediaType: Int!, $deviceLanguage: String!, $token: String!) {\n"
        + "  search(query: $query, offset: $offset, limit: $limit, mediaType: $mediaType, deviceLanguage: $deviceLanguage, token: $token) {\n"
        + "    __typename\n"
        + "    books {\n"
        + "      __typename\n"
        + "      ...BookLightFragment\n"
        + "      categories(offset: 0, limit: 10) {\n"
        + "        __typename\n"
        + "        ...CategoryLightFragment\n"
        + "      }\n"
        + "    }\n"
        + "    authors {\n"
        + "      __typename\n"
        + "      ...AuthorName\n"
        + "    }\n"
        + "    categories {\n"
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
        + "fragment CategoryLightFragment on Category {\n"
        + "  __typename\n"
        + "  id\n"
        + "  categoryIdentifier: identifier\n"
        + "  title\n"
        + "  language\n"
        + "  filter\n"
        + "  iconId: identifier\n"
        + "}\n"
        + "fragment AuthorName on Author {\n"
        + "  __typename\n"
        + "  id\n"
        + "  firstName\n"
        + "  lastName\n"
        + "}\n"
        + "fragment CoverImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  aspectRatio\n"
        + "  averageColor\n"
        + "}\n"
        + "fragment FullReadingProgress on ReadingProgress {\n"
        + "  __typename\n"
        + "  progressPercentage\n"
        + "  chapter\n"
        + "  position\n"
        + "}"
  );

  /**
   * The name "Search" matches the operation name that heads QUERY_DOCUMENT and does not depend on
   * the variables.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Search";
    }
  };

  /**
   * Set once in the constructor and never replaced. Request composition reads it through
   * variables(), and the Variable entries in Data.$responseFields refer to its keys by name.
   */
  private final SearchQuery.Variables variables;

  /**
   * Rejects a null query, deviceLanguage or token before Variables is built. The three int
   * arguments get no range check, so offset, limit and mediaType reach the request exactly as
   * given, negatives included.
   */
  public SearchQuery(String query, int offset, int limit, int mediaType, String deviceLanguage, String token) {
    Utils.checkNotNull(query, "query == null");
    Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
    Utils.checkNotNull(token, "token == null");
    variables = new SearchQuery.Variables(query, offset, limit, mediaType, deviceLanguage, token);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument as is; no wrapper type sits between the parsed data and the caller.
   */
  @Override
  public SearchQuery.Data wrapData(SearchQuery.Data data) {
    return data;
  }

  @Override
  public SearchQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on every call. The nested mappers are fields of that mapper, so during
   * one parse they are reused for every list item instead of being created once per element.
   */
  @Override
  public ResponseFieldMapper<SearchQuery.Data> responseFieldMapper() {
    return new SearchQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends up here. The library parser reads the response envelope and
   * calls responseFieldMapper() to build Data; scalarTypeAdapters supplies the converters for any
   * custom scalar values.
   */
  @Override
  public Response<SearchQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
    // actual parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to the library's default scalar adapters. Use the two-argument overload when
    // custom scalars need their own adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Composes the body without auto-persisting and with the full query document included; the
    // no-argument overload below does the same with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Exposes both switches to the caller: autoPersistQueries asks the library to identify the
    // operation by OPERATION_ID, and withQueryDocument false leaves QUERY_DOCUMENT out of the
    // body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static SearchQuery.Builder builder() {
    return new SearchQuery.Builder();
  }

  /**
   * Collects arguments through chained setters that may be called in any order and more than once;
   * the last value set wins. Each build() call returns a new SearchQuery from the values held at
   * that moment, so one Builder can produce several queries.
   */
  public static final class Builder {
    private String query;

    /**
     * Like limit and mediaType, this stays at 0 if its setter is never called, because build()
     * checks only the three String fields. For example, a builder that never calls limit(int)
     * sends limit 0.
     */
    private int offset;

    private int limit;

    private int mediaType;

    private String deviceLanguage;

    private String token;

    /**
     * Package-private, so code outside this package starts from SearchQuery.builder().
     */
    Builder() {
    }

    public Builder query(String query) {
      this.query = query;
      return this;
    }

    public Builder offset(int offset) {
      this.offset = offset;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder mediaType(int mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Builder deviceLanguage(String deviceLanguage) {
      this.deviceLanguage = deviceLanguage;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Checks the three Strings here so that an unset setter fails at build time with a message
     * naming the field. The constructor then repeats the same checks.
     */
    public SearchQuery build() {
      Utils.checkNotNull(query, "query == null");
      Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
      Utils.checkNotNull(token, "token == null");
      return new SearchQuery(query, offset, limit, mediaType, deviceLanguage, token);
    }
  }

  /**
   * Immutable snapshot of the six arguments. The values are kept twice: as typed fields for the
   * accessors and the marshaller, and as a name-keyed map for the library.
   */
  public static final class Variables extends Operation.Variables {
    private final String query;

    private final int offset;

    private final int limit;

    private final int mediaType;

    private final String deviceLanguage;

    private final String token;

    /**
     * Marked transient, so Java serialization skips it. LinkedHashMap keeps insertion order, so
     * valueMap() yields its keys in this order: query, offset, limit, mediaType, deviceLanguage,
     * token.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String query, int offset, int limit, int mediaType, String deviceLanguage, String token) {
      this.query = query;
      this.offset = offset;
      this.limit = limit;
      this.mediaType = mediaType;
      this.deviceLanguage = deviceLanguage;
      this.token = token;
      // The int arguments are boxed to Integer when stored. The keys must match both the variable
      // names in QUERY_DOCUMENT and the variableName entries in Data.$responseFields, because both
      // refer to the variables by these exact strings.
      this.valueMap.put("query", query);
      this.valueMap.put("offset", offset);
      this.valueMap.put("limit", limit);
      this.valueMap.put("mediaType", mediaType);
      this.valueMap.put("deviceLanguage", deviceLanguage);
      this.valueMap.put("token", token);
    }

    public String query() {
      return query;
    }

    public int offset() {
      return offset;
    }

    public int limit() {
      return limit;
    }

    public int mediaType() {
      return mediaType;
    }

    public String deviceLanguage() {
      return deviceLanguage;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on each call, so callers cannot add, remove or replace variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables as request input in the same order as valueMap, with query,
      // deviceLanguage and token as strings and the other three as ints. The anonymous class reads
      // the final fields directly, so every marshal call writes the values fixed at construction.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("query", query);
          writer.writeInt("offset", offset);
          writer.writeInt("limit", limit);
          writer.writeInt("mediaType", mediaType);
          writer.writeString("deviceLanguage", deviceLanguage);
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * Root of the parsed reply; it holds only the search field, and that field may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry describes the top-level search field. Each of its six arguments is a Variable
     * reference rather than a literal; for example, offset maps to kind Variable with variableName
     * offset, a key of Variables.valueMap. The true flag marks the field optional, which is why
     * Data accepts a null search.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search", "search", new UnmodifiableMapBuilder<String, Object>(6)
          .put("query", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "query")
            .build())
          .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offset")
            .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
            .build())
          .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mediaType")
            .build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "deviceLanguage")
            .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Search search;

    /**
     * Together with the next two fields, this caches results after the first call. The fields are
     * transient, so serialization skips them, and volatile, so a value written by one thread is
     * visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Needs its own flag because 0 is a valid hash value: if the code tested $hashCode != 0
     * instead, an object whose hash really is 0 would be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Search search) {
      this.search = search;
    }

    public Search search() {
      return this.search;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When search is null the writer still receives the field, with no marshaller, instead
          // of the field being skipped.
          writer.writeObject($responseFields[0], search != null ? search.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call from search's own toString. Every field is final, so the cached
      // string stays correct for the object's whole life.
      if ($toString == null) {
        $toString = "Data{"
          + "search=" + search
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Data is not final, so instanceof also accepts subclasses. A null search equals only
      // another null search.
      if (o instanceof SearchQuery.Data) {
        SearchQuery.Data that = (SearchQuery.Data) o;
        return ((this.search == null) ? (that.search == null) : this.search.equals(that.search));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003 and XORs in the field's hash. With search null this
      // gives 1 × 1000003 = 1000003, XOR 0 leaves 1000003, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (search == null) ? 0 : search.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the search object through its ResponseField entry and hands the nested reader to a
     * Search.Mapper that is created once, together with this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Search.Mapper searchFieldMapper = new Search.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject receives the field definition so it can find the value under its response
        // name and pass a reader positioned inside that object.
        final Search search = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Search>() {
          @Override
          public Search read(ResponseReader reader) {
            return searchFieldMapper.map(reader);
          }
        });
        return new Data(search);
      }
    }
  }

  /**
   * Contents of the search result: a __typename that must be present and three lists that may each
   * be null.
   */
  public static class Search {
    /**
     * Order matters here, because marshaller and Mapper both address these entries by index 0 to
     * 3; adding a field means renumbering in both places. __typename is declared not optional and
     * the lists optional, which matches the null check in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("books", "books", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("authors", "authors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Book> books;

    final List<Author> authors;

    /**
     * Typed as Category1, not Category. The top-level search categories use their own type,
     * separate from the categories nested inside each Book, even though both wrap
     * CategoryLightFragment.
     */
    final List<Category1> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. A list left null stays null, and equals treats null as different
     * from an empty list, since null matches only null.
     */
    public Search(String __typename, List<Book> books, List<Author> authors, List<Category1> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.books = books;
      this.authors = authors;
      this.categories = categories;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Book> books() {
      return this.books;
    }

    public List<Author> authors() {
      return this.authors;
    }

    public List<Category1> categories() {
      return this.categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter is handed the list itself. Each item is cast back to its element type
          // so that its own marshaller writes it.
          writer.writeList($responseFields[1], books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Book) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Author) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Category1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search{"
          + "__typename=" + __typename + ", "
          + "books=" + books + ", "
          + "authors=" + authors + ", "
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchQuery.Search) {
        SearchQuery.Search that = (SearchQuery.Search) o;
        // __typename is compared directly because the constructor rejects null; the lists are
        // compared null-safely and element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books))
         && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors))
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, in field
        // order, so swapping two field values changes the result. The products overflow int and
        // wrap around, which Java arithmetic allows and the hash needs.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Each of the three element mappers is created once per Search.Mapper and reused for every
     * item in its list.
     */
    public static final class Mapper implements ResponseFieldMapper<Search> {
      final Book.Mapper bookFieldMapper = new Book.Mapper();
      final Author.Mapper authorFieldMapper = new Author.Mapper();
      final Category1.Mapper category1FieldMapper = new Category1.Mapper();

      @Override
      public Search map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element; it reads that element as an object and maps
        // it with the matching element mapper. The authors and categories lists below follow the
        // same pattern.
        final List<Book> books = reader.readList($responseFields[1], new ResponseReader.ListReader<Book>() {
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
        final List<Author> authors = reader.readList($responseFields[2], new ResponseReader.ListReader<Author>() {
          @Override
          public Author read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Author>() {
              @Override
              public Author read(ResponseReader reader) {
                return authorFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Category1> categories = reader.readList($responseFields[3], new ResponseReader.ListReader<Category1>() {
          @Override
          public Category1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category1>() {
              @Override
              public Category1 read(ResponseReader reader) {
                return category1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Search(__typename, books, authors, categories);
      }
    }
  }

  /**
   * One book in the results: its type name, the BookLightFragment fields grouped under fragments,
   * and the categories the document requests for it.
   */
  public static class Book {
    /**
     * The categories arguments here are literal values, offset 0 and limit 10, matching the
     * literals in QUERY_DOCUMENT. Unlike the arguments in Data.$responseFields, they do not change
     * with Variables, so each book lists at most its first ten categories whatever limit the
     * caller sets.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", 0)
          .put("limit", 10)
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    final List<Category> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * fragments is required, so a Book cannot exist without its BookLightFragment, while
     * categories may be null.
     */
    public Book(String __typename, Fragments fragments, List<Category> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
      this.categories = categories;
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public List<Category> categories() {
      return this.categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into this same writer, so its fields land at the book's
          // own level, between __typename and categories, rather than under a nested key.
          fragments.marshaller().marshal(writer);
          writer.writeList($responseFields[2], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Category) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments + ", "
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchQuery.Book) {
        SearchQuery.Book that = (SearchQuery.Book) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments)
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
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
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper reads from this same reader, not from a child reader, because the
        // fragment's fields sit directly on the book object next to __typename.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        final List<Category> categories = reader.readList($responseFields[2], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Book(__typename, fragments, categories);
      }
    }

    /**
     * Groups the fragment data for one Book; here the only fragment is BookLightFragment, the set
     * of fields selected by that fragment in the document.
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
            writer.writeFragment(bookLightFragment.marshaller());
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
        if (o instanceof SearchQuery.Book.Fragments) {
          SearchQuery.Book.Fragments that = (SearchQuery.Book.Fragments) o;
          return this.bookLightFragment.equals(that.bookLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Held as a field so that one instance maps the fragment for every book this
         * Fragments.Mapper handles.
         */
        final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The fragment field is built with an empty condition list, so no type condition limits
          // which books the fragment is read for.
          final BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
            @Override
            public BookLightFragment read(ResponseReader reader) {
              return bookLightFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookLightFragment);
        }
      }
    }
  }

  /**
   * A category nested inside a Book; the document fetches at most the first ten per book.
   */
  public static class Category {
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
     * Both arguments must be non-null, so a nested category whose CategoryLightFragment data did
     * not map fails here.
     */
    public Category(String __typename, Fragments fragments) {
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
          // Writes __typename first and then the fragment fields at the same level, the same order
          // in which Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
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
      if (o instanceof SearchQuery.Category) {
        SearchQuery.Category that = (SearchQuery.Category) o;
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
     * Reads __typename first and then the fragment from the same reader; a Category holds nothing
     * beyond these two.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Category(__typename, fragments);
      }
    }

    /**
     * Has the same shape as Category1.Fragments, but the two are separate classes, so instances of
     * one never equal instances of the other even when they hold equal fragments.
     */
    public static class Fragments {
      final CategoryLightFragment categoryLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CategoryLightFragment categoryLightFragment) {
        this.categoryLightFragment = Utils.checkNotNull(categoryLightFragment, "categoryLightFragment == null");
      }

      public CategoryLightFragment categoryLightFragment() {
        return this.categoryLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(categoryLightFragment.marshaller());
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
        if (o instanceof SearchQuery.Category.Fragments) {
          SearchQuery.Category.Fragments that = (SearchQuery.Category.Fragments) o;
          return this.categoryLightFragment.equals(that.categoryLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One CategoryLightFragment mapper per Fragments.Mapper, reused for each category in a
         * book's list.
         */
        final CategoryLightFragment.CategoryLightFragmentMapper categoryLightFragmentFieldMapper = new CategoryLightFragment.CategoryLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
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
  }

  /**
   * An author from the top-level results, holding the fields selected by the AuthorName fragment.
   */
  public static class Author {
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
     * Both values are required; unlike the authors list in Search, an Author object cannot lack
     * its fragment.
     */
    public Author(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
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
      if (o instanceof SearchQuery.Author) {
        SearchQuery.Author that = (SearchQuery.Author) o;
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

    public static final class Mapper implements ResponseFieldMapper<Author> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Author map(ResponseReader reader) {
        // Same order as the other mappers: the type name first, then the fragment read from the
        // same reader.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Author(__typename, fragments);
      }
    }

    /**
     * Wraps the AuthorName fragment for one Author; equals and hashCode defer to AuthorName's own
     * implementations.
     */
    public static class Fragments {
      final AuthorName authorName;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(AuthorName authorName) {
        this.authorName = Utils.checkNotNull(authorName, "authorName == null");
      }

      public AuthorName authorName() {
        return this.authorName;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // AuthorName exposes its marshaller as toMarshaller(), not marshaller() as the other
            // fragment types here do. The result is still written at the author's level.
            writer.writeFragment(authorName.toMarshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "authorName=" + authorName
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SearchQuery.Author.Fragments) {
          SearchQuery.Author.Fragments that = (SearchQuery.Author.Fragments) o;
          return this.authorName.equals(that.authorName);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= authorName.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Created once per Fragments.Mapper and reused for each author in the list.
         */
        final AuthorName.AuthorNameMapper authorNameFieldMapper = new AuthorName.AuthorNameMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final AuthorName authorName = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AuthorName>() {
            @Override
            public AuthorName read(ResponseReader reader) {
              return authorNameFieldMapper.map(reader);
            }
          });
          return new Fragments(authorName);
        }
      }
    }
  }

  /**
   * A category from the top-level search results. It has the same fields as Category, but the
   * document requests these with no offset or limit arguments.
   */
  public static class Category1 {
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
     * Both arguments must be non-null, as in Category.
     */
    public Category1(String __typename, Fragments fragments) {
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
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category1{"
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
      if (o instanceof SearchQuery.Category1) {
        SearchQuery.Category1 that = (SearchQuery.Category1) o;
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

    public static final class Mapper implements ResponseFieldMapper<Category1> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Category1 map(ResponseReader reader) {
        // Reads __typename, then the CategoryLightFragment fields from the same reader, and builds
        // an immutable Category1.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Category1(__typename, fragments);
      }
    }

    /**
     * Holds the CategoryLightFragment for one top-level category; it is separate from
     * Category.Fragments even though its contents are the same.
     */
    public static class Fragments {
      final CategoryLightFragment categoryLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CategoryLightFragment categoryLightFragment) {
        this.categoryLightFragment = Utils.checkNotNull(categoryLightFragment, "categoryLightFragment == null");
      }

      public CategoryLightFragment categoryLightFragment() {
        return this.categoryLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(categoryLightFragment.marshaller());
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
        // Matches only Category1.Fragments, so an equal fragment wrapped in Category.Fragments
        // does not compare equal.
        if (o instanceof SearchQuery.Category1.Fragments) {
          SearchQuery.Category1.Fragments that = (SearchQuery.Category1.Fragments) o;
          return this.categoryLightFragment.equals(that.categoryLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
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
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * One instance maps the fragment for every category in the top-level list.
         */
        final CategoryLightFragment.CategoryLightFragmentMapper categoryLightFragmentFieldMapper = new CategoryLightFragment.CategoryLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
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
  }
}
