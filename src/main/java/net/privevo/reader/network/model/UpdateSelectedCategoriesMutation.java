/*
 * Wraps one GraphQL mutation for the Apollo client: it holds the variables, supplies the query
 * text and operation name, builds the HTTP request body and turns the JSON reply into typed
 * objects. The caller makes an instance through the constructor or Builder, which store token,
 * resetAll and ids in a Variables object. When the body is composed, the Variables marshaller
 * writes those values. When a reply is parsed, Data.Mapper reads the addPreferredCategory object
 * and hands its fields to AddPreferredCategory.Mapper. The result objects are immutable and cache
 * their toString and hashCode.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Mutation;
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

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public final class UpdateSelectedCategoriesMutation implements Mutation<UpdateSelectedCategoriesMutation.Data, UpdateSelectedCategoriesMutation.Data, UpdateSelectedCategoriesMutation.Variables> {
  public static final String OPERATION_ID = "bbb1eb7126ec3696e82fdda6fabe55154f59f6a21593540ee6f229e82c2e6819";

  /**
   * The variable names $token, $resetAll and $ids must match the keys put into Variables.valueMap
   * and the names in Data.$responseFields. The field argument is listIds, but the variable it is
   * bound to is ids.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateSelectedCategories($token: String!, $resetAll: Boolean!, $ids:[ID!]!) {\n"
        + "  addPreferredCategory(token: $token, resetAll: $resetAll, listIds: $ids) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSelectedCategories";
    }
  };

  private final UpdateSelectedCategoriesMutation.Variables variables;

  /**
   * token and ids are checked here; resetAll is a primitive and cannot be null. Variables keeps a
   * reference to the ids list as passed, so later changes to that list show up in requests
   * composed afterwards.
   */
  public UpdateSelectedCategoriesMutation(String token, boolean resetAll,
      List<String> ids) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(ids, "ids == null");
    variables = new UpdateSelectedCategoriesMutation.Variables(token, resetAll, ids);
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
  public UpdateSelectedCategoriesMutation.Data wrapData(UpdateSelectedCategoriesMutation.Data data) {
    return data;
  }

  @Override
  public UpdateSelectedCategoriesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateSelectedCategoriesMutation.Data> responseFieldMapper() {
    return new UpdateSelectedCategoriesMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries as false and withQueryDocument as true, so the full query text is
    // sent. The scalar adapters supplied here are the ones used to write each ids item as the ID
    // custom type.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<UpdateSelectedCategoriesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the reply with the mapper from responseFieldMapper(), so each parse gets a
    // fresh Data.Mapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<UpdateSelectedCategoriesMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload can do the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<UpdateSelectedCategoriesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<UpdateSelectedCategoriesMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static UpdateSelectedCategoriesMutation.Builder builder() {
    return new UpdateSelectedCategoriesMutation.Builder();
  }

  public static class AddPreferredCategory {
    /**
     * The marshaller and the Mapper both look these descriptors up by index, so the array order
     * must not change. __typename is declared non-optional and success optional, which means
     * success may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    /**
     * Built on the first toString call and then reused. Because it is volatile, two threads may
     * both build it, but they build equal strings.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddPreferredCategory(String __typename, Boolean success) {
      // __typename is required here, to match its non-optional descriptor. success is stored as
      // given and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order as $responseFields, so a written object has the
          // shape the Mapper reads back.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddPreferredCategory{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSelectedCategoriesMutation.AddPreferredCategory) {
        UpdateSelectedCategoriesMutation.AddPreferredCategory that = (UpdateSelectedCategoriesMutation.AddPreferredCategory) o;
        // Only success needs a null check, because the constructor never lets __typename be null.
        return this.__typename.equals(that.__typename)
         && (this.success == null ? that.success == null : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with 0 for a null field. The same scheme is used in Data.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        // The hash is stored before the flag is set. A thread that sees the flag as true through
        // the volatile write therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSelectedCategoriesMutation.AddPreferredCategory> {
      @Override
      public UpdateSelectedCategoriesMutation.AddPreferredCategory map(ResponseReader reader) {
        // Reads __typename and success in descriptor order and passes them straight to the
        // constructor. A missing __typename is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new UpdateSelectedCategoriesMutation.AddPreferredCategory(__typename, success);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares addPreferredCategory with three arguments, each bound to a variable rather than a
     * literal. The optional flag is true, so the reply may carry null for this object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addPreferredCategory", "addPreferredCategory", new UnmodifiableMapBuilder<String, Object>(3)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("resetAll", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "resetAll")
            .build())
          .put("listIds", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "ids")
            .build())
          .build(), true, Collections.emptyList())
    };

    final AddPreferredCategory addPreferredCategory;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * addPreferredCategory may be null; the accessor, equals, hashCode and the marshaller all
     * allow for that.
     */
    public Data(AddPreferredCategory addPreferredCategory) {
      this.addPreferredCategory = addPreferredCategory;
    }

    public AddPreferredCategory addPreferredCategory() {
      return this.addPreferredCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when addPreferredCategory is absent, instead of calling
          // marshaller() on null.
          writer.writeObject($responseFields[0], addPreferredCategory != null ? addPreferredCategory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addPreferredCategory=" + addPreferredCategory
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSelectedCategoriesMutation.Data) {
        UpdateSelectedCategoriesMutation.Data that = (UpdateSelectedCategoriesMutation.Data) o;
        return (this.addPreferredCategory == null) ? (that.addPreferredCategory == null) : this.addPreferredCategory.equals(that.addPreferredCategory);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // For example, when addPreferredCategory is null, h becomes 1 * 1000003 ^ 0 = 1000003, and
        // that value is cached.
        h ^= (addPreferredCategory == null) ? 0 : addPreferredCategory.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSelectedCategoriesMutation.Data> {
      /**
       * A single nested mapper is created per Data.Mapper and reused for every read it performs.
       */
      final UpdateSelectedCategoriesMutation.AddPreferredCategory.Mapper addPreferredCategoryFieldMapper = new UpdateSelectedCategoriesMutation.AddPreferredCategory.Mapper();

      @Override
      public UpdateSelectedCategoriesMutation.Data map(ResponseReader reader) {
        // The nested object is read through an ObjectReader that hands the sub-reader to the
        // AddPreferredCategory mapper.
        final UpdateSelectedCategoriesMutation.AddPreferredCategory addPreferredCategory = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSelectedCategoriesMutation.AddPreferredCategory>() {
          @Override
          public UpdateSelectedCategoriesMutation.AddPreferredCategory read(ResponseReader reader) {
            return addPreferredCategoryFieldMapper.map(reader);
          }
        });
        return new UpdateSelectedCategoriesMutation.Data(addPreferredCategory);
      }
    }
  }

  /**
   * Fields start as null and false, so if resetAll is never set the mutation is built with
   * resetAll false.
   */
  public static final class Builder {
    private String token;

    private boolean resetAll;

    private List<String> ids;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder resetAll(boolean resetAll) {
      this.resetAll = resetAll;
      return this;
    }

    public Builder ids(List<String> ids) {
      this.ids = ids;
      return this;
    }

    /**
     * Repeats the constructor's null checks, so a missing token or ids is rejected here with the
     * same message.
     */
    public UpdateSelectedCategoriesMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(ids, "ids == null");
      return new UpdateSelectedCategoriesMutation(token, resetAll, ids);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    private final boolean resetAll;

    private final List<String> ids;

    /**
     * A LinkedHashMap keeps the entries in insertion order: token, resetAll, ids. The field is
     * transient and filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, boolean resetAll, List<String> ids) {
      this.token = token;
      this.resetAll = resetAll;
      this.ids = ids;
      this.valueMap.put("token", token);
      this.valueMap.put("resetAll", resetAll);
      this.valueMap.put("ids", ids);
    }

    public String token() {
      return token;
    }

    public boolean resetAll() {
      return resetAll;
    }

    public List<String> ids() {
      return ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the map, so callers cannot add or replace variables. The ids
      // list inside it is the same object that was stored.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same three variables as valueMap. The strings in ids are written one by one
          // as the ID custom scalar, and an empty list is written as an empty list.
          writer.writeString("token", token);
          writer.writeBoolean("resetAll", resetAll);
          writer.writeList("ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }
}
