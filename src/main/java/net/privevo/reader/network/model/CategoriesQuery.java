/*
 * Defines a GraphQL query that asks a server for one book's categories, given a token, a book id
 * and a device language, and turns the JSON reply into nested value objects. A caller builds the
 * operation with the constructor or with Builder, and both reject null arguments. Variables holds
 * the three values and writes them into the request body through its marshaller. On the reply,
 * Data.Mapper reads the "book" object, Book.Mapper reads its "categories" list, and
 * Category.Mapper reads each item's type name and then passes the same reader to Fragments.Mapper,
 * which fills a CategoryLightFragment. Each value class fills a cached string and hash code on
 * first use and never resets them.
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

public final class CategoriesQuery implements Query<CategoriesQuery.Data, CategoriesQuery.Data, CategoriesQuery.Variables> {
  /**
   * Returned by operationId(). When a body is composed with autoPersistQueries set, the request
   * carries this id, so it has to stay matched to the query text below whenever that text changes.
   */
  public static final String OPERATION_ID = "f8c2b53423e370b5b72f19cbe6f9d17bbad4a11d6f0277b2aeced8b4f4f01292";

  /**
   * Minified once, at class load. The fragment definition must sit in the same document because
   * the query spreads ...CategoryLightFragment. Offset 0 and limit 1000 are literals, so one call
   * returns at most 1000 categories, and Book.$responseFields repeats these two values. The
   * identifier field is requested twice, under the aliases categoryIdentifier and iconId.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Categories($token: String!, $id: String!, $deviceLanguage: String!) {\n"
        + "  book(id: $id, token: $token, deviceLanguage: $deviceLanguage) {\n"
        + "    __typename\n"
        + "    categories(offset: 0, limit: 1000) {\n"
        + "      __typename\n"
        + "      ...CategoryLightFragment\n"
        + "    }\n"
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
        + "}"
  );

  /**
   * Reported by name(). It matches the operation name written after "query" in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Categories";
    }
  };

  /**
   * Set once in the constructor and shared by variables(), the request-body composer and the
   * response parser.
   */
  private final CategoriesQuery.Variables variables;

  /**
   * Each argument is checked before Variables is built, because the document declares all three as
   * non-null (String!).
   */
  public CategoriesQuery(String token, String id, String deviceLanguage) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
    variables = new CategoriesQuery.Variables(token, id, deviceLanguage);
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
   * Data is both the raw and the wrapped type, so the wrapping step is the identity.
   */
  @Override
  public CategoriesQuery.Data wrapData(CategoriesQuery.Data data) {
    return data;
  }

  @Override
  public CategoriesQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call returns a new mapper, and that mapper creates the Book, Category and Fragments
   * mappers it holds as fields.
   */
  @Override
  public ResponseFieldMapper<CategoriesQuery.Data> responseFieldMapper() {
    return new CategoriesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here: the library parser reads the JSON, feeds "data" to
   * responseFieldMapper() and collects any errors into the Response.
   */
  @Override
  public Response<CategoriesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that byte input goes through the same BufferedSource
   * path.
   */
  @Override
  public Response<CategoriesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT. This query declares no custom scalars, so no adapter is
   * needed for its variables.
   */
  @Override
  public Response<CategoriesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CategoriesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * false and true mean no persisted-query id and the full document text included in the body.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose whether to send the persisted-query id, the document text, or both.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static CategoriesQuery.Builder builder() {
    return new CategoriesQuery.Builder();
  }

  /**
   * The fields may stay null while the chain is built. build() checks all three, and the
   * constructor it calls checks them again.
   */
  public static final class Builder {
    private String token;

    private String id;

    private String deviceLanguage;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder deviceLanguage(String deviceLanguage) {
      this.deviceLanguage = deviceLanguage;
      return this;
    }

    public CategoriesQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
      return new CategoriesQuery(token, id, deviceLanguage);
    }
  }

  /**
   * The values are kept twice: in final fields for the accessors and marshaller, and in valueMap
   * for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String id;

    private final String deviceLanguage;

    /**
     * LinkedHashMap keeps the insertion order token, id, deviceLanguage. transient leaves the map
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String id, String deviceLanguage) {
      this.token = token;
      this.id = id;
      this.deviceLanguage = deviceLanguage;
      this.valueMap.put("token", token);
      this.valueMap.put("id", id);
      this.valueMap.put("deviceLanguage", deviceLanguage);
    }

    public String token() {
      return token;
    }

    public String id() {
      return id;
    }

    public String deviceLanguage() {
      return deviceLanguage;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the live map, so callers cannot add or change the variables
      // that get sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The names written here must equal the $token, $id and $deviceLanguage names in the
      // document, or the server will see unbound variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeString("id", id);
          writer.writeString("deviceLanguage", deviceLanguage);
        }
      };
    }
  }

  /**
   * Root of the reply. book may be null, because its response field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Records that each argument of book is bound to the variable with the same name rather than
     * to a literal value. The trailing true marks book as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("book", "book", new UnmodifiableMapBuilder<String, Object>(3)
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
            .put("variableName", "deviceLanguage")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Book book;

    /**
     * The cache fields are volatile so that a value written by one thread is seen by others. Two
     * threads racing may each compute it, but the result is the same.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Book book) {
      this.book = book;
    }

    public Book book() {
      return this.book;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null book is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], book != null ? book.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "book=" + book
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CategoriesQuery.Data) {
        CategoriesQuery.Data that = (CategoriesQuery.Data) o;
        return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash. For a null book the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (book == null) ? 0 : book.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every book read through it.
       */
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested "book" JSON object to bookFieldMapper through this reader.
        final Book book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Book>() {
          @Override
          public Book read(ResponseReader reader) {
            return bookFieldMapper.map(reader);
          }
        });
        return new Data(book);
      }
    }
  }

  /**
   * The book level of the reply: its required type name and its optional list of categories.
   */
  public static class Book {
    /**
     * The offset 0 and limit 1000 arguments mirror the literals in QUERY_DOCUMENT, so the two must
     * be edited together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", 0)
          .put("limit", 1000)
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Category> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required and rejected when null. categories may be null when the server sends
     * none.
     */
    public Book(String __typename, List<Category> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categories = categories;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Category> categories() {
      return this.categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is cast to Category and written through its own marshaller, which also
          // writes the fragment fields.
          writer.writeList($responseFields[1], categories, new ResponseWriter.ListWriter() {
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
      if (o instanceof CategoriesQuery.Book) {
        CategoriesQuery.Book that = (CategoriesQuery.Book) o;
        // __typename is non-null after construction, so equals is called on it directly. Only
        // categories needs the null-safe check.
        return this.__typename.equals(that.__typename)
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme, applied per field. With hash t for __typename and null categories, the
        // steps are 1000003 ^ t, then that value times 1000003, XOR 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Book> {
      /**
       * Reused for every element of the list, so a single mapper instance builds all Category
       * objects of one book.
       */
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls read once per element, in order. Each element is read as an object and
        // mapped by categoryFieldMapper.
        final List<Category> categories = reader.readList($responseFields[1], new ResponseReader.ListReader<Category>() {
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
        return new Book(__typename, categories);
      }
    }
  }

  /**
   * One category entry: its type name plus the fields that come from the CategoryLightFragment
   * spread.
   */
  public static class Category {
    /**
     * The second entry marks where the fragment is spread. Category.Mapper does not read it
     * directly; Fragments.Mapper declares its own equivalent field.
     */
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
     * Both arguments are required. A category without readable fragment data cannot be
     * constructed.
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
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer, so they appear flattened inside
          // the category object, as the spread in the query returns them.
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
      if (o instanceof CategoriesQuery.Category) {
        CategoriesQuery.Category that = (CategoriesQuery.Category) o;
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

    public static final class Mapper implements ResponseFieldMapper<Category> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        // __typename is read first. The same reader is then passed on, so the fragment mapper
        // reads its fields from this same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Category(__typename, fragments);
      }
    }

    /**
     * Holds the data of the fragment spread into Category, kept apart from the category's own type
     * name.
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
        if (o instanceof CategoriesQuery.Category.Fragments) {
          CategoriesQuery.Category.Fragments that = (CategoriesQuery.Category.Fragments) o;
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
        /**
         * A fragment field keyed on __typename with no conditions. readFragment uses it to read
         * the fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Reads the fields listed in the fragment definition at the end of QUERY_DOCUMENT,
         * including both aliases of identifier.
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
          // The constructor rejects a null fragment, so a category whose fragment data comes back
          // null fails here rather than later.
          return new Fragments(categoryLightFragment);
        }
      }
    }
  }
}
