/*
 * Describes the GraphQL mutation that puts one book into one or more lists using a token, for the
 * Apollo client. The constructor or Builder null-checks the inputs, which are then held in
 * Variables. Variables' marshaller writes bookId and each list id as ID scalars and the token as a
 * string. Parsing goes through Data.Mapper, which reads the addBookToList object and delegates to
 * AddBookToList.Mapper for its __typename and optional success flag. The response classes are
 * immutable and memoize toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import okio.BufferedSource;
import okio.Buffer;
import okio.ByteString;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBookToListMutation
    implements Mutation<AddBookToListMutation.Data, AddBookToListMutation.Data, AddBookToListMutation.Variables> {
  /**
   * Constant returned by operationId(). Nothing here ties it to QUERY_DOCUMENT, so editing the
   * query text leaves it as it is.
   */
  public static final String OPERATION_ID = "0e8c89b6666875b84dd1c1f885ec6c28c5fed182eda89c1b1124df09769bb00d";

  /**
   * Unlike bookId and token, the list type [ID]! allows null entries in GraphQL, though the list
   * itself is required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AddBookToList($bookId:ID!, $listIds: [ID]!, $token:String!) {\n"
        + "  addBookToList(bookId: $bookId, listIds: $listIds, token: $token) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddBookToList";
    }
  };

  private final AddBookToListMutation.Variables variables;

  public AddBookToListMutation(@NotNull String bookId, @NotNull List<String> listIds,
      @NotNull String token) {
    // Arguments are checked in order, so the first null one decides the message. For example, with
    // bookId set and listIds null, the exception reads "listIds == null".
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(listIds, "listIds == null");
    Utils.checkNotNull(token, "token == null");
    variables = new AddBookToListMutation.Variables(bookId, listIds, token);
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
  public AddBookToListMutation.Data wrapData(AddBookToListMutation.Data data) {
    // Identity mapping: the parsed Data is itself the wrapped result.
    return data;
  }

  @Override
  public AddBookToListMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddBookToListMutation.Data> responseFieldMapper() {
    return new AddBookToListMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public ByteString composeRequestBody() {
    // Shorthand for composing with persisted queries off, the query text on, and the default
    // adapters.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    // Lets the caller supply scalar adapters while keeping the other two defaults.
    return composeRequestBody(false, true, cacheHeaders);
  }

  public Response<AddBookToListMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<AddBookToListMutation.Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    // Hands this operation to Apollo's parser, which uses its responseFieldMapper to build Data.
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  public Response<AddBookToListMutation.Data> parse(ByteString requestBody) throws IOException {
    return parse(requestBody, ScalarTypeAdapters.DEFAULT);
  }

  public Response<AddBookToListMutation.Data> parse(ByteString requestBody,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    // Wraps the bytes in a new Buffer so they go through the BufferedSource path.
    return parse(new Buffer().write(requestBody), cacheHeaders);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String bookId;

    private List<String> listIds;

    private String token;

    /**
     * Not public, so instances are obtained through builder().
     */
    Builder() {
    }

    public Builder bookId(@NotNull String bookId) {
      this.bookId = bookId;
      return this;
    }

    public Builder listIds(@NotNull List<String> listIds) {
      this.listIds = listIds;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    /**
     * A setter that was never called leaves its field null. build then throws with that field's
     * message, checking bookId, then listIds, then token.
     */
    public AddBookToListMutation build() {
      Utils.checkNotNull(bookId, "bookId == null");
      Utils.checkNotNull(listIds, "listIds == null");
      Utils.checkNotNull(token, "token == null");
      return new AddBookToListMutation(bookId, listIds, token);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The three arguments refer to the variables named bookId, listIds and token instead of fixed
     * values. The object itself is marked optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("addBookToList", "addBookToList", new UnmodifiableMapBuilder<String, Object>(3)
            .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "bookId")
                .build())
            .put("listIds", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "listIds")
                .build())
            .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "token")
                .build())
            .build(), true, Collections.emptyList())
    };

    final AddBookToListMutation.AddBookToList addBookToList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddBookToListMutation.AddBookToList addBookToList) {
      this.addBookToList = addBookToList;
    }

    public AddBookToListMutation.AddBookToList addBookToList() {
      return this.addBookToList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when the child is missing, and otherwise delegates to the child's
          // own marshaller.
          writer.writeObject($responseFields[0], addBookToList != null ? addBookToList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed once. Later calls return the cached text, because the field it prints is final.
      if ($toString == null) {
        $toString = "Data{"
          + "addBookToList=" + addBookToList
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
        return ((this.addBookToList == null) ? (that.addBookToList == null) : this.addBookToList.equals(that.addBookToList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child, the result is 1 * 1000003 ^ 0 = 1000003, computed on the first call
      // only.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addBookToList == null) ? 0 : addBookToList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused across calls to map.
       */
      final AddBookToListMutation.AddBookToList.Mapper addBookToListFieldMapper = new AddBookToListMutation.AddBookToList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader for the addBookToList object to the anonymous ObjectReader,
        // which delegates to the child mapper.
        final AddBookToListMutation.AddBookToList addBookToList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddBookToListMutation.AddBookToList>() {
          @Override
          public AddBookToListMutation.AddBookToList read(ResponseReader reader) {
            return addBookToListFieldMapper.map(reader);
          }
        });
        return new Data(addBookToList);
      }
    }
  }

  public static class AddBookToList {
    /**
     * Only __typename is non-optional; success may be missing or null in the response.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddBookToList(@NotNull String __typename, @Nullable Boolean success) {
      // A null __typename throws here, so every instance holds a non-null type name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written in the same order as $responseFields: __typename, then success.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddBookToList{"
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
      if (o instanceof AddBookToList) {
        AddBookToList that = (AddBookToList) o;
        // Calling equals on __typename is fine because the constructor rejects null. success is
        // compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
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
        // Example: with success false, h = ((1000003 ^ t) * 1000003) ^ 1237, where t is
        // __typename's hash and 1237 is Boolean.FALSE's hash. int overflow simply wraps.
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddBookToList> {
      @Override
      public AddBookToList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The constructor keeps a null success as null rather than turning it into false.
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new AddBookToList(__typename, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String bookId;

    private final List<String> listIds;

    private final String token;

    /**
     * Marked transient and filled in constructor order (bookId, listIds, token), which is the
     * order valueMap() shows.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String bookId, @NotNull List<String> listIds, @NotNull String token) {
      this.bookId = bookId;
      // The list reference is kept without copying, so later edits by the caller also appear in
      // listIds() and valueMap().
      this.listIds = listIds;
      this.token = token;
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("listIds", listIds);
      this.valueMap.put("token", token);
    }

    public String bookId() {
      return bookId;
    }

    public List<String> listIds() {
      return listIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns an unmodifiable view of the live map, so variables cannot be added or removed
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // bookId goes out as the ID custom scalar, like each listIds entry below, while token
          // stays a plain string.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeList("listIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // One writeCustom call per entry, in list order. An empty listIds produces a list
              // with no items.
              for (String $item : listIds) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          writer.writeString("token", token);
        }
      };
    }
  }
}
