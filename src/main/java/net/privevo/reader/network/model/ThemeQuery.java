/*
 * Builds and decodes one GraphQL query for the Apollo runtime that fetches a category by id
 * together with one page of its books. Callers create it through the constructor or the Builder,
 * and the arguments go into an immutable Variables object. OperationRequestBodyComposer reads that
 * object's valueMap and marshaller when the request body is composed. A response is parsed by
 * SimpleOperationResponseParser, which drives Data.Mapper, which then calls the PortraitCategory,
 * Image, Book and Fragments mappers down the tree, each reading fields in the order of its own
 * $responseFields array. The resulting value objects are immutable, cache their toString and
 * hashCode, and can be written back out through marshallers that use the same field arrays.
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

import app.book.BookLightFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class ThemeQuery implements Query<ThemeQuery.Data, ThemeQuery.Data, ThemeQuery.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance of this query reports the same
   * identifier whatever variables it carries.
   */
  public static final String OPERATION_ID = "7611055f44bffba96e92f2111757c6153fea4ba5c6244c0a15c17ab8e27e0945";

  /**
   * Minified once when the class loads, because the field is static final. The query declares six
   * variables, and only $mediaType lacks "!", which matches the Input wrapper used for it below.
   * Every fragment that BookLightFragment spreads is defined in this same string, since this text
   * is the whole document the server receives.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query Theme($token: String!, $id: ID!, $language: String!, $mediaType: [Int!], $offset: Int!, $limit: Int!) {\n"
        + "  portraitCategory(id: $id, token: $token, deviceLanguage: $language, mediaType: $mediaType) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    description\n"
        + "    image {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "    booksCount\n"
        + "    books(offset: $offset, limit: $limit) {\n"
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
   * Must equal the name that follows "query" in the document ("Theme"), because a server matches
   * the sent operation name against the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Theme";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final ThemeQuery.Variables variables;

  /**
   * Only the three required strings and the mediaType wrapper are checked for null, not the list
   * inside the wrapper. offset and limit are primitives and pass through unchecked, so a negative
   * value reaches the request as given.
   */
  public ThemeQuery(String token, String id, String language, Input<List<Integer>> mediaType, int offset, int limit) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    variables = new ThemeQuery.Variables(token, id, language, mediaType, offset, limit);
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
   * Data is both the parsed type and the wrapped type, so no conversion takes place.
   */
  @Override
  public ThemeQuery.Data wrapData(ThemeQuery.Data data) {
    return data;
  }

  @Override
  public ThemeQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. Each Data.Mapper creates its own child mappers, so mapper
   * instances are not shared between parses.
   */
  @Override
  public ResponseFieldMapper<ThemeQuery.Data> responseFieldMapper() {
    return new ThemeQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ThemeQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here: the byte-string forms first write the bytes into an okio
    // Buffer, and the one-argument forms supply ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ThemeQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ThemeQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ThemeQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The two short forms pass autoPersistQueries=false and withQueryDocument=true, so the full
    // query text goes into the body. Use the three-argument overload to change either flag.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * The Builder constructor is package-private, so code outside this package gets a Builder from
   * here.
   */
  public static ThemeQuery.Builder builder() {
    return new ThemeQuery.Builder();
  }

  public static final class Builder {
    private String token;

    private String id;

    private String language;

    /**
     * Starts as absent, so when mediaType is never set the variable is left out of valueMap and of
     * the marshalled input instead of being sent as null.
     */
    private Input<List<Integer>> mediaType = Input.absent();

    /**
     * offset and limit stay 0 when their setters are never called, and build does not reject that.
     */
    private int offset;

    private int limit;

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

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    /**
     * Wraps the list with Input.fromNullable. To leave the variable out again after setting it,
     * call mediaTypeInput with Input.absent().
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.fromNullable(mediaType);
      return this;
    }

    /**
     * Rejects a null wrapper, because Variables reads mediaType.defined without a null check.
     */
    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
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

    /**
     * Repeats the constructor's checks, so a missing token, id or language fails here before any
     * query object exists.
     */
    public ThemeQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(language, "language == null");
      Utils.checkNotNull(mediaType, "mediaType == null");
      return new ThemeQuery(token, id, language, mediaType, offset, limit);
    }
  }

  /**
   * Immutable snapshot of the six arguments. It is exposed both as a map and as a marshaller that
   * writes the arguments into the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String id;

    private final String language;

    private final Input<List<Integer>> mediaType;

    private final int offset;

    private final int limit;

    /**
     * A LinkedHashMap, so valueMap lists its entries in the order the constructor adds them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String id, String language, Input<List<Integer>> mediaType, int offset, int limit) {
      this.token = token;
      this.id = id;
      this.language = language;
      this.mediaType = mediaType;
      this.offset = offset;
      this.limit = limit;
      this.valueMap.put("token", token);
      this.valueMap.put("id", id);
      this.valueMap.put("language", language);
      // An absent mediaType adds no key, and a defined one adds its value even when that value is
      // null. Example: Input.absent() yields five keys (token, id, language, offset, limit), and a
      // defined list [1, 2] yields six.
      if (mediaType.defined) {
        this.valueMap.put("mediaType", mediaType.value);
      }
      this.valueMap.put("offset", offset);
      this.valueMap.put("limit", limit);
    }

    public String token() {
      return token;
    }

    public String id() {
      return id;
    }

    public String language() {
      return language;
    }

    public Input<List<Integer>> mediaType() {
      return mediaType;
    }

    public int offset() {
      return offset;
    }

    public int limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          // id is written as the ID custom type, so the adapter registered for CustomType.ID in
          // the active ScalarTypeAdapters decides how it is encoded.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("language", language);
          // Follows the same rule as valueMap: an absent value writes nothing and a defined null
          // writes a null list. A defined list writes each Integer in list order through the
          // ListItemWriter.
          if (mediaType.defined) {
            writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : mediaType.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          writer.writeInt("offset", offset);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Has one entry: the nullable portraitCategory object field, whose argument map binds each
     * schema argument to a query variable. The deviceLanguage argument takes its value from the
     * variable named language. Both Mapper and marshaller use index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("portraitCategory", "portraitCategory", new UnmodifiableMapBuilder<String, Object>(4)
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
          .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mediaType")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, because the field is declared nullable and the constructor does not check it.
     */
    final PortraitCategory portraitCategory;

    /**
     * These caches for toString and hashCode are computed once; that stays correct because every
     * field of this class is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(PortraitCategory portraitCategory) {
      this.portraitCategory = portraitCategory;
    }

    public PortraitCategory portraitCategory() {
      return this.portraitCategory;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null category is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], portraitCategory != null ? portraitCategory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string before either sees it cached. Both produce the same
      // text, so the race only costs extra work.
      if ($toString == null) {
        $toString = "Data{"
          + "portraitCategory=" + portraitCategory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemeQuery.Data) {
        ThemeQuery.Data that = (ThemeQuery.Data) o;
        return ((this.portraitCategory == null) ? (that.portraitCategory == null) : this.portraitCategory.equals(that.portraitCategory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag set also sees the stored hash. Worked example: h starts at 1, becomes
      // 1000003, and is then XORed with the category's hash, or with 0 when the category is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (portraitCategory == null) ? 0 : portraitCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the single category object it reads.
       */
      final PortraitCategory.Mapper portraitCategoryFieldMapper = new PortraitCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader hands the category object's reader to the shared
        // PortraitCategory mapper. The result is wrapped in Data as is, null included.
        final PortraitCategory portraitCategory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PortraitCategory>() {
          @Override
          public PortraitCategory read(ResponseReader reader) {
            return portraitCategoryFieldMapper.map(reader);
          }
        });
        return new Data(portraitCategory);
      }
    }
  }

  /**
   * One category with seven fields decoded in array order. Only __typename and id are required;
   * the other five may be null.
   */
  public static class PortraitCategory {
    /**
     * Mapper and marshaller share indices 0 to 6, and both cast index 1 to CustomTypeField, so
     * reordering this array breaks both. Only books carries arguments, and it takes them from the
     * offset and limit variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("booksCount", "booksCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("books", "books", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offset")
            .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String description;

    final Image image;

    final Integer booksCount;

    /**
     * The books returned for the requested offset/limit window, or null when the field is absent.
     */
    final List<Book> books;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id, matching the two non-nullable response fields. equals and
     * hashCode depend on this, since they dereference both fields without checks.
     */
    public PortraitCategory(String __typename, String id, String title, String description, Image image, Integer booksCount, List<Book> books) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.description = description;
      this.image = image;
      this.booksCount = booksCount;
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

    public String description() {
      return this.description;
    }

    public Image image() {
      return this.image;
    }

    public Integer booksCount() {
      return this.booksCount;
    }

    public List<Book> books() {
      return this.books;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the custom-type writer so that the ID adapter encodes it, mirroring
          // the way Mapper reads it.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeObject($responseFields[4], image != null ? image.marshaller() : null);
          writer.writeInt($responseFields[5], booksCount);
          // Each list item is cast to Book; when Mapper builds the object, books holds only Book
          // values.
          writer.writeList($responseFields[6], books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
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
        $toString = "PortraitCategory{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "image=" + image + ", "
          + "booksCount=" + booksCount + ", "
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
      if (o instanceof ThemeQuery.PortraitCategory) {
        ThemeQuery.PortraitCategory that = (ThemeQuery.PortraitCategory) o;
        // __typename and id are compared directly because the constructor guarantees both are
        // non-null. Every other field uses a null-aware comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.booksCount == null) ? (that.booksCount == null) : this.booksCount.equals(that.booksCount))
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the seven fields is folded in by multiplying by 1000003 and then XORing in its
      // hash, with null counting as 0. Field order therefore changes the result. As in
      // Data.hashCode, the hash is stored before the flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (booksCount == null) ? 0 : booksCount.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PortraitCategory> {
      /**
       * Both child mappers are created once per PortraitCategory.Mapper and reused for the image
       * and for every book in the list.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public PortraitCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value from readCustomType is cast to String, so the adapter for CustomType.ID must
        // produce a String or this cast fails.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Image image = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        // booksCount is read as its own nullable Integer and is not derived from the size of the
        // books list.
        final Integer booksCount = reader.readInt($responseFields[5]);
        // Each list element is read as an object and passed to the shared Book mapper. The
        // resulting list keeps the element order of the response.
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
        return new PortraitCategory(__typename, id, title, description, image, booksCount, books);
      }
    }
  }

  /**
   * The category's picture; only url is selected, and url may be null.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ThemeQuery.Image) {
        ThemeQuery.Image that = (ThemeQuery.Image) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: h = 1000003 ^ hash(__typename), then h is multiplied by 1000003 and XORed
      // with hash(url), or with 0 when url is null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {

      @Override
      public Image map(ResponseReader reader) {
        // Reads index 0 and then index 1, the same order the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new Image(__typename, url);
      }
    }
  }

  /**
   * A book entry whose own selection is only __typename plus the BookLightFragment spread; all of
   * the fragment's fields are held in Fragments.
   */
  public static class Book {
    /**
     * Both entries are named __typename. Index 0 reads the type name, and index 1 is the fragment
     * entry for the same object.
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
          // Writes the fragment's fields into the same object as __typename, not as a nested
          // object, matching the flat way Mapper reads them.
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
      if (o instanceof ThemeQuery.Book) {
        ThemeQuery.Book that = (ThemeQuery.Book) o;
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
        // Passes the same reader on, so the fragment's fields are read from this book's object and
        // not from a child object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }

    /**
     * Wraps the single fragment this selection spreads. The constructor rejects a null fragment,
     * so a book whose fragment cannot be read fails to build.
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
            // writeFragment delegates to the fragment's own marshaller, so the fragment decides
            // which fields are written.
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
        if (o instanceof ThemeQuery.Book.Fragments) {
          ThemeQuery.Book.Fragments that = (ThemeQuery.Book.Fragments) o;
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
         * Created once per Fragments.Mapper and reused for every book that this mapper decodes.
         */
        final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads through the single fragment entry above and hands the object's reader to the
          // BookLightFragment mapper.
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
}
