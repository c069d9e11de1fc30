/*
 * Sends the RecommendedCategories GraphQL query with two required string variables and turns the
 * JSON reply into value objects. A caller creates it through the constructor or Builder, and both
 * wrap the token and language in Variables. The Apollo runtime then reads the document, operation
 * id and variables to compose the request body. It hands the reply to parse, which maps it through
 * Data.Mapper and then through CategoryRecommendation.Mapper for each list element. Data and
 * CategoryRecommendation each keep a static $responseFields array that their Mapper and marshaller
 * index by position, so reading and writing use the same field descriptions.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class RecommendedCategoriesQuery implements Query<RecommendedCategoriesQuery.Data, RecommendedCategoriesQuery.Data, RecommendedCategoriesQuery.Variables> {
  /**
   * Fixed identifier, returned unchanged by operationId(); nothing in this class computes or
   * checks it.
   */
  public static final String OPERATION_ID = "0f604e4a7cea502b98f85d86c5f80c9b401fafeae7a666b19f0b2ed9cc0c2095";

  /**
   * Minified once when the class loads. The query's $userToken and $language feed the server
   * field's token and deviceLanguage arguments, so these variable names must match the keys that
   * Variables writes.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query RecommendedCategories($userToken: String!, $language: String!) {\n"
        + "  categoryRecommendation(token: $userToken, deviceLanguage: $language) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    selected\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RecommendedCategories";
    }
  };

  private final RecommendedCategoriesQuery.Variables variables;

  /**
   * Both values are declared String! in the document, so a null is rejected here before any
   * Variables object exists.
   */
  public RecommendedCategoriesQuery(String userToken, String language) {
    Utils.checkNotNull(userToken, "userToken == null");
    Utils.checkNotNull(language, "language == null");
    variables = new RecommendedCategoriesQuery.Variables(userToken, language);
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
   * Data is both the raw and the wrapped result type, so there is nothing to convert.
   */
  @Override
  public RecommendedCategoriesQuery.Data wrapData(RecommendedCategoriesQuery.Data data) {
    return data;
  }

  @Override
  public RecommendedCategoriesQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh Mapper for each call, used by the parser to turn the top-level data object into Data.
   */
  @Override
  public ResponseFieldMapper<RecommendedCategoriesQuery.Data> responseFieldMapper() {
    return new RecommendedCategoriesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The shared parser reads the response envelope and maps its
   * data part through responseFieldMapper().
   */
  @Override
  public Response<RecommendedCategoriesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RecommendedCategoriesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so the source-based overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RecommendedCategoriesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RecommendedCategoriesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic query persistence and the full document text included, the
    // same as the no-argument overload.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller set both flags, for example to leave the document text out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static RecommendedCategoriesQuery.Builder builder() {
    return new RecommendedCategoriesQuery.Builder();
  }

  /**
   * Fluent alternative to the constructor. The setters accept anything, including null, and the
   * non-null rule is enforced only in build().
   */
  public static final class Builder {
    private String userToken;

    private String language;

    Builder() {
    }

    public Builder userToken(String userToken) {
      this.userToken = userToken;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public RecommendedCategoriesQuery build() {
      Utils.checkNotNull(userToken, "userToken == null");
      Utils.checkNotNull(language, "language == null");
      return new RecommendedCategoriesQuery(userToken, language);
    }
  }

  /**
   * Holds the two variable values and exposes them both as a map and through a marshaller that
   * writes them into the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final String userToken;

    private final String language;

    /**
     * Insertion-ordered, so valueMap() lists userToken before language.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String userToken, String language) {
      this.userToken = userToken;
      this.language = language;
      this.valueMap.put("userToken", userToken);
      this.valueMap.put("language", language);
    }

    public String userToken() {
      return userToken;
    }

    public String language() {
      return language;
    }

    /**
     * A read-only view, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two values as valueMap(), under the variable names used in
          // QUERY_DOCUMENT.
          writer.writeString("userToken", userToken);
          writer.writeString("language", language);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The one top-level field is a list whose arguments name the query variables instead of
     * holding values. The true flag marks the list as optional, so a missing list becomes a null
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("categoryRecommendation", "categoryRecommendation", new UnmodifiableMapBuilder<String, Object>(2)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "userToken")
            .build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "language")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, so callers must check it before iterating.
     */
    final List<CategoryRecommendation> categoryRecommendation;

    /**
     * toString and hashCode can be cached because every field they read is final. volatile makes a
     * value written by one thread visible to others, and at worst two threads compute the same
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a legal hash and cannot itself mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<CategoryRecommendation> categoryRecommendation) {
      this.categoryRecommendation = categoryRecommendation;
    }

    public List<CategoryRecommendation> categoryRecommendation() {
      return this.categoryRecommendation;
    }

    /**
     * Writes the list back in response form and hands each element to its own marshaller. The cast
     * expects every item to be a CategoryRecommendation.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], categoryRecommendation, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((CategoryRecommendation) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "categoryRecommendation=" + categoryRecommendation
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedCategoriesQuery.Data) {
        RecommendedCategoriesQuery.Data that = (RecommendedCategoriesQuery.Data) o;
        // Null-safe: two Data with null lists are equal. Otherwise List.equals compares element by
        // element using CategoryRecommendation.equals.
        return ((this.categoryRecommendation == null) ? (that.categoryRecommendation == null) : this.categoryRecommendation.equals(that.categoryRecommendation));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Multiplies and then XORs in each field. With a null list, h is 1 * 1000003 ^ 0 =
        // 1000003.
        h *= 1000003;
        h ^= (categoryRecommendation == null) ? 0 : categoryRecommendation.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every element of the list.
       */
      final CategoryRecommendation.Mapper categoryRecommendationFieldMapper = new CategoryRecommendation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per array element and reads each element as a nested
        // object.
        final List<CategoryRecommendation> categoryRecommendation = reader.readList($responseFields[0], new ResponseReader.ListReader<CategoryRecommendation>() {
          @Override
          public CategoryRecommendation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CategoryRecommendation>() {
              @Override
              public CategoryRecommendation read(ResponseReader reader) {
                return categoryRecommendationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(categoryRecommendation);
      }
    }
  }

  public static class CategoryRecommendation {
    /**
     * The marshaller and the Mapper refer to these entries by index 0 to 3, so reordering the
     * array means updating both. The false flags make the first three fields required and true
     * makes selected optional. id is read as the ID custom scalar.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("selected", "selected", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final Boolean selected;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The required fields are checked here, so a reply that lacks any of them fails while it is
     * being mapped, not later when a caller reads the field.
     */
    public CategoryRecommendation(String __typename, String id, String name, Boolean selected) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.selected = selected;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public Boolean selected() {
      return this.selected;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType built at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeBoolean($responseFields[3], selected);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CategoryRecommendation{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "selected=" + selected
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RecommendedCategoriesQuery.CategoryRecommendation) {
        RecommendedCategoriesQuery.CategoryRecommendation that = (RecommendedCategoriesQuery.CategoryRecommendation) o;
        // The constructor guarantees the first three fields are non-null, so they are compared
        // directly and only selected needs a null check.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.name.equals(that.name)
         && ((this.selected == null) ? (that.selected == null) : this.selected.equals(that.selected));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the four fields in declaration order. A null selected contributes 0 in the last XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (selected == null) ? 0 : selected.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CategoryRecommendation> {

      @Override
      public CategoryRecommendation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object and the value is cast to String here, so the adapter in
        // use for ID must yield a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Boolean selected = reader.readBoolean($responseFields[3]);
        return new CategoryRecommendation(__typename, id, name, selected);
      }
    }
  }
}
