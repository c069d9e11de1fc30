/*
 * Sends the RemoveAuthorsFromFavorites GraphQL mutation, which carries a list of author ids and a
 * token, and turns the reply into value objects. The constructor or Builder wraps both values in
 * Variables. The Apollo runtime reads the document, operation id and variables to compose the
 * request body. It then calls parse, which maps the reply through Data.Mapper and then through
 * RemoveAuthorFromFavorites.Mapper. Each result class keeps a static $responseFields array that
 * its Mapper and marshaller index by position.
 */
package net.privevo.reader.network.model;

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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class RemoveAuthorsFromFavoritesMutation implements Mutation<RemoveAuthorsFromFavoritesMutation.Data, RemoveAuthorsFromFavoritesMutation.Data, RemoveAuthorsFromFavoritesMutation.Variables> {
  /**
   * Fixed identifier, returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "06cec6ca2fcb9fe248b34dde5f0327bf92be795bfeb0de03fa4f769f3c8c2e7b";

  /**
   * Minified once when the class loads. $authorIds is a non-null list of non-null IDs, and both
   * variables feed arguments of the same names. The server field is removeAuthorFromFavorites, and
   * Data reads it under exactly that name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation RemoveAuthorsFromFavorites($authorIds:[ID!]!, $token:String!) {\n"
        + "  removeAuthorFromFavorites(authorIds: $authorIds, token: $token) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemoveAuthorsFromFavorites";
    }
  };

  private final RemoveAuthorsFromFavoritesMutation.Variables variables;

  /**
   * Both values are required. An empty list passes this check and goes out as an empty array.
   */
  public RemoveAuthorsFromFavoritesMutation(List<String> authorIds, String token) {
    Utils.checkNotNull(authorIds, "authorIds == null");
    Utils.checkNotNull(token, "token == null");
    variables = new RemoveAuthorsFromFavoritesMutation.Variables(authorIds, token);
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
  public RemoveAuthorsFromFavoritesMutation.Data wrapData(RemoveAuthorsFromFavoritesMutation.Data data) {
    // Data is both the raw and the wrapped result type, so it is returned as is.
    return data;
  }

  @Override
  public RemoveAuthorsFromFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RemoveAuthorsFromFavoritesMutation.Data> responseFieldMapper() {
    return new RemoveAuthorsFromFavoritesMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RemoveAuthorsFromFavoritesMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All parse overloads end here. The shared parser reads the envelope and maps the data part
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RemoveAuthorsFromFavoritesMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer for the source-based overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RemoveAuthorsFromFavoritesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RemoveAuthorsFromFavoritesMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default request uses no automatic query persistence and includes the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags come from the caller, for example to leave the document text out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static RemoveAuthorsFromFavoritesMutation.Builder builder() {
    return new RemoveAuthorsFromFavoritesMutation.Builder();
  }

  /**
   * The setters store whatever they are given, including null. Both values are checked only in
   * build(), and the constructor then checks them again.
   */
  public static final class Builder {
    /**
     * Held by reference, so changes the caller makes to the list after setting it are seen by
     * build() and by the request.
     */
    private List<String> authorIds;

    private String token;

    Builder() {
    }

    public Builder authorIds(List<String> authorIds) {
      this.authorIds = authorIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public RemoveAuthorsFromFavoritesMutation build() {
      Utils.checkNotNull(authorIds, "authorIds == null");
      Utils.checkNotNull(token, "token == null");
      return new RemoveAuthorsFromFavoritesMutation(authorIds, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<String> authorIds;

    private final String token;

    /**
     * Insertion-ordered, so valueMap() lists authorIds before token. It stores the same list
     * object as the field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<String> authorIds, String token) {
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
      // The map itself is read-only, but the list inside it is still the caller's own list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each id is written as the ID custom scalar rather than as a plain string, to match
          // [ID!]! in the document, and the items keep their list order. For ["a", "b"] this
          // writes a two-item list with "a" first. A null list would write null instead of a
          // ListWriter.
          writer.writeList("authorIds", authorIds != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : authorIds) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single result field is an object whose arguments name the authorIds and token variables.
     * The true flag makes it optional, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeAuthorFromFavorites", "removeAuthorFromFavorites", new UnmodifiableMapBuilder<String, Object>(2)
          .put("authorIds", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "authorIds")
            .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server sends no result object, so callers must check it before use.
     */
    final RemoveAuthorFromFavorites removeAuthorFromFavorites;

    /**
     * toString and hashCode can be cached because every field they read is final. volatile makes
     * the cached value visible across threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept separate because 0 is a legal hash and cannot mean "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(RemoveAuthorFromFavorites removeAuthorFromFavorites) {
      this.removeAuthorFromFavorites = removeAuthorFromFavorites;
    }

    public RemoveAuthorFromFavorites removeAuthorFromFavorites() {
      return this.removeAuthorFromFavorites;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when there is no result object, so the writer records a null field instead
          // of calling a marshaller.
          writer.writeObject($responseFields[0], removeAuthorFromFavorites != null ? removeAuthorFromFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeAuthorFromFavorites=" + removeAuthorFromFavorites
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveAuthorsFromFavoritesMutation.Data) {
        RemoveAuthorsFromFavoritesMutation.Data that = (RemoveAuthorsFromFavoritesMutation.Data) o;
        // Null-safe: two Data with null results are equal. Otherwise the comparison goes to
        // RemoveAuthorFromFavorites.equals.
        return ((this.removeAuthorFromFavorites == null) ? (that.removeAuthorFromFavorites == null) : this.removeAuthorFromFavorites.equals(that.removeAuthorFromFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null result, h is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (removeAuthorFromFavorites == null) ? 0 : removeAuthorFromFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object.
       */
      final RemoveAuthorFromFavorites.Mapper removeAuthorFromFavoritesFieldMapper = new RemoveAuthorFromFavorites.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader maps the nested JSON object through the shared
        // RemoveAuthorFromFavorites.Mapper.
        final RemoveAuthorFromFavorites removeAuthorFromFavorites = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveAuthorFromFavorites>() {
          @Override
          public RemoveAuthorFromFavorites read(ResponseReader reader) {
            return removeAuthorFromFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(removeAuthorFromFavorites);
      }
    }
  }

  public static class RemoveAuthorFromFavorites {
    /**
     * The marshaller and the Mapper both use indexes 0 and 1, so this order must stay in step with
     * them. true marks success as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a reply without it fails during mapping, while a missing
     * success stays null.
     */
    public RemoveAuthorFromFavorites(String __typename, Boolean success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Returns a Boolean rather than a boolean, so callers must treat null separately from false.
     */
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
        $toString = "RemoveAuthorFromFavorites{"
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
      if (o instanceof RemoveAuthorsFromFavoritesMutation.RemoveAuthorFromFavorites) {
        RemoveAuthorsFromFavoritesMutation.RemoveAuthorFromFavorites that = (RemoveAuthorsFromFavoritesMutation.RemoveAuthorFromFavorites) o;
        // __typename is non-null by construction and is compared directly. success is compared
        // null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds __typename and then success. A null success contributes 0 in the final XOR.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<RemoveAuthorFromFavorites> {

      @Override
      public RemoveAuthorFromFavorites map(ResponseReader reader) {
        // Reads in the same index order that the marshaller writes, so the two stay symmetric.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new RemoveAuthorFromFavorites(__typename, success);
      }
    }
  }
}
