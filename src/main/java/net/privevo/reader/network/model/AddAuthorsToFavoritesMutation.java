/*
 * Describes the GraphQL mutation that adds a list of author ids to favorites using a token, for
 * the Apollo client. The constructor or Builder null-checks both inputs and stores them in
 * Variables. Variables' marshaller writes them into a request body composed alongside
 * QUERY_DOCUMENT. A response goes through Data.Mapper, which reads the addAuthorToFavorites object
 * and hands it to AddAuthorToFavorites.Mapper for its __typename and nullable success flag. Data
 * and AddAuthorToFavorites are immutable values that cache their string and hash forms on first
 * use.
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

public final class AddAuthorsToFavoritesMutation
    implements Mutation<AddAuthorsToFavoritesMutation.Data, AddAuthorsToFavoritesMutation.Data, AddAuthorsToFavoritesMutation.Variables> {
  /**
   * Constant returned by operationId(). Nothing here derives it from QUERY_DOCUMENT, so editing
   * the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "7093dea28fb9722a5941da87d8578e143d6e5ed3174851f0d83bd5f39ee97087";

  /**
   * Minified once, at class load. In GraphQL terms, [ID!]! requires a list with no null entries,
   * and String! requires a token.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation AddAuthorsToFavorites($authorIds:[ID!]!, $token:String!) {\n"
        + "  addAuthorToFavorites(authorIds: $authorIds, token: $token) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddAuthorsToFavorites";
    }
  };

  private final AddAuthorsToFavoritesMutation.Variables variables;

  public AddAuthorsToFavoritesMutation(@NotNull List<String> authorIds, @NotNull String token) {
    // Fails fast with a NullPointerException carrying this message, before any Variables object
    // exists.
    Utils.checkNotNull(authorIds, "authorIds == null");
    Utils.checkNotNull(token, "token == null");
    variables = new AddAuthorsToFavoritesMutation.Variables(authorIds, token);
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
  public AddAuthorsToFavoritesMutation.Data wrapData(AddAuthorsToFavoritesMutation.Data data) {
    // Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
    return data;
  }

  @Override
  public AddAuthorsToFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddAuthorsToFavoritesMutation.Data> responseFieldMapper() {
    return new AddAuthorsToFavoritesMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public ByteString composeRequestBody() {
    // Uses the defaults: automatic persisted queries off, query text included, and default scalar
    // adapters.
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  /**
   * Keeps the same two flags as the no-argument overload but uses the caller's adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return composeRequestBody(false, true, cacheHeaders);
  }

  public Response<AddAuthorsToFavoritesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<AddAuthorsToFavoritesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  public Response<AddAuthorsToFavoritesMutation.Data> parse(ByteString requestBody) throws IOException {
    return parse(requestBody, ScalarTypeAdapters.DEFAULT);
  }

  public Response<AddAuthorsToFavoritesMutation.Data> parse(ByteString requestBody,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    // Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(requestBody), cacheHeaders);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private List<String> authorIds;

    private String token;

    /**
     * Package-private, so callers start from builder().
     */
    Builder() {
    }

    public Builder authorIds(@NotNull List<String> authorIds) {
      this.authorIds = authorIds;
      return this;
    }

    public Builder token(@NotNull String token) {
      this.token = token;
      return this;
    }

    /**
     * Fields that were never set stay null, so a missing authorIds or token makes build throw
     * rather than produce a mutation.
     */
    public AddAuthorsToFavoritesMutation build() {
      Utils.checkNotNull(authorIds, "authorIds == null");
      Utils.checkNotNull(token, "token == null");
      return new AddAuthorsToFavoritesMutation(authorIds, token);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one field whose two arguments refer to the operation variables by name rather than to
     * literal values. The true flag marks the object as optional in the response.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("addAuthorToFavorites", "addAuthorToFavorites", new UnmodifiableMapBuilder<String, Object>(2)
            .put("authorIds", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "authorIds")
                .build())
            .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "token")
                .build())
            .build(), true, Collections.emptyList())
    };

    final AddAuthorsToFavoritesMutation.AddAuthorToFavorites addAuthorToFavorites;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddAuthorsToFavoritesMutation.AddAuthorToFavorites addAuthorToFavorites) {
      this.addAuthorToFavorites = addAuthorToFavorites;
    }

    public AddAuthorsToFavoritesMutation.AddAuthorToFavorites addAuthorToFavorites() {
      return this.addAuthorToFavorites;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], addAuthorToFavorites != null ? addAuthorToFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on the first call and reused afterwards. Because the printed fields
      // are final, the cached text never goes stale.
      if ($toString == null) {
        $toString = "Data{"
          + "addAuthorToFavorites=" + addAuthorToFavorites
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
        return ((this.addAuthorToFavorites == null) ? (that.addAuthorToFavorites == null) : this.addAuthorToFavorites.equals(that.addAuthorToFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null child, h = 1 * 1000003 ^ 0 = 1000003, which is cached and returned on
      // later calls.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addAuthorToFavorites == null) ? 0 : addAuthorToFavorites.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode, and both are volatile, so a thread that sees it true
        // also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every response that Mapper maps.
       */
      final AddAuthorsToFavoritesMutation.AddAuthorToFavorites.Mapper addAuthorToFavoritesFieldMapper = new AddAuthorsToFavoritesMutation.AddAuthorToFavorites.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a reader for the nested object to this ObjectReader, which delegates
        // to the child mapper to build AddAuthorToFavorites.
        final AddAuthorsToFavoritesMutation.AddAuthorToFavorites addAuthorToFavorites = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddAuthorsToFavoritesMutation.AddAuthorToFavorites>() {
          @Override
          public AddAuthorsToFavoritesMutation.AddAuthorToFavorites read(ResponseReader reader) {
            return addAuthorToFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(addAuthorToFavorites);
      }
    }
  }

  public static class AddAuthorToFavorites {
    /**
     * __typename is required (its optional flag is false), while success may be absent or null.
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

    public AddAuthorToFavorites(@NotNull String __typename, @Nullable Boolean success) {
      // Rejects a null __typename, so a response without one fails when the mapper constructs the
      // object.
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
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddAuthorToFavorites{"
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
      if (o instanceof AddAuthorToFavorites) {
        AddAuthorToFavorites that = (AddAuthorToFavorites) o;
        // __typename can be compared directly because the constructor guarantees it is non-null.
        // success uses a null-safe check, so two null flags count as equal.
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
        // Example: with typename hash t and success true, h = ((1000003 ^ t) * 1000003) ^ 1231,
        // since 1231 is Boolean.TRUE's hash. A null success contributes 0, and int overflow simply
        // wraps.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddAuthorToFavorites> {
      @Override
      public AddAuthorToFavorites map(ResponseReader reader) {
        // Fields are read in the order listed in $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new AddAuthorToFavorites(__typename, success);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<String> authorIds;

    private final String token;

    /**
     * Marked transient, so Java serialization skips it. It is filled in constructor order,
     * authorIds then token.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<String> authorIds, @NotNull String token) {
      // The caller's list reference is stored without copying, so later changes to that list show
      // up in both authorIds() and valueMap().
      this.authorIds = authorIds;
      this.token = token;
      this.valueMap.put("authorIds", authorIds);
      this.valueMap.put("token", token);
    }

    public List<String> authorIds() {
      return authorIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each id is written as the ID custom scalar. An empty authorIds produces a list with no
          // items.
          writer.writeList("authorIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : authorIds) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          // The token goes out as a plain string, unlike the ids.
          writer.writeString("token", token);
        }
      };
    }
  }
}
