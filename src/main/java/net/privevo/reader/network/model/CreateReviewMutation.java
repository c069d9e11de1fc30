/*
 * Describes one GraphQL mutation call for the Apollo client: it holds five required arguments,
 * supplies the query text and operation name the client sends, and turns the JSON reply back into
 * typed objects. The public constructor or the Builder validates the inputs and stores them in a
 * Variables object. composeRequestBody writes the request body, and Variables' marshaller streams
 * the argument values into it. On the reply path the parse methods hand the stream to Apollo's
 * parser, which uses responseFieldMapper(). Data.Mapper then reads the single createComment object
 * and delegates its fields to CreateComment.Mapper. Data and CreateComment cannot be changed once
 * built and can be marshalled back into response form.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class CreateReviewMutation implements Mutation<CreateReviewMutation.Data, CreateReviewMutation.Data, CreateReviewMutation.Variables> {
  public static final String OPERATION_ID = "b4d6edc5c8fd33b6a64764424be079b98efa8801fb4e9f11be4f3f80f640f281";

  /**
   * Minified once at class load. The five $-variables declared here must match the keys that
   * Variables puts in valueMap and writes in its marshaller. The server argument names (rating,
   * comment, name) must also match the argument map in Data.$responseFields, so renaming one side
   * alone breaks the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateReview($token: String!, $bookId: ID!, $commentRating: Int!, $commentText: String!, $commentAuthor: String!) {\n"
        + "  createComment(token: $token, bookId: $bookId, rating: $commentRating, comment: $commentText, name: $commentAuthor) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared constant, so every instance reports the same name, matching the name after the
   * mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateReview";
    }
  };

  private final CreateReviewMutation.Variables variables;

  /**
   * The strings are checked eagerly, so a missing value fails here with a NullPointerException
   * that names the argument, instead of producing a request with a null for a non-null GraphQL
   * variable. commentRating is a primitive int and needs no check.
   */
  public CreateReviewMutation(String token, String bookId, int commentRating, String commentText, String commentAuthor) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(commentText, "commentText == null");
    Utils.checkNotNull(commentAuthor, "commentAuthor == null");
    variables = new CreateReviewMutation.Variables(token, bookId, commentRating, commentText, commentAuthor);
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
  public CreateReviewMutation.Data wrapData(CreateReviewMutation.Data data) {
    return data;
  }

  @Override
  public CreateReviewMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateReviewMutation.Data> responseFieldMapper() {
    return new CreateReviewMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreateReviewMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreateReviewMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the ByteString path reuses the stream-based
    // parser above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreateReviewMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreateReviewMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false, true mean no automatic persisted query extension and the full
    // QUERY_DOCUMENT included in the body. The no-argument overload below uses the same flags with
    // the default scalar adapters.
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

  public static CreateReviewMutation.Builder builder() {
    return new CreateReviewMutation.Builder();
  }

  /**
   * A mutable staging object; nothing is validated until build(). An unset commentRating stays at
   * the int default of 0 and is sent as 0.
   */
  public static final class Builder {
    private String token;

    private String bookId;

    private int commentRating;

    private String commentText;

    private String commentAuthor;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder bookId(String bookId) {
      this.bookId = bookId;
      return this;
    }

    public Builder commentRating(int commentRating) {
      this.commentRating = commentRating;
      return this;
    }

    public Builder commentText(String commentText) {
      this.commentText = commentText;
      return this;
    }

    public Builder commentAuthor(String commentAuthor) {
      this.commentAuthor = commentAuthor;
      return this;
    }

    /**
     * Repeats the constructor's null checks so that a missing setter call is reported from build()
     * by field name; the constructor then checks again.
     */
    public CreateReviewMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(bookId, "bookId == null");
      Utils.checkNotNull(commentText, "commentText == null");
      Utils.checkNotNull(commentAuthor, "commentAuthor == null");
      return new CreateReviewMutation(token, bookId, commentRating, commentText, commentAuthor);
    }
  }

  /**
   * Holds the five argument values and exposes them in two forms: as valueMap for the client and
   * as a marshaller that streams them into the JSON request.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String bookId;

    private final int commentRating;

    private final String commentText;

    private final String commentAuthor;

    /**
     * LinkedHashMap keeps the insertion order token, bookId, commentRating, commentText,
     * commentAuthor, so the map iterates in that same order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String bookId, int commentRating, String commentText, String commentAuthor) {
      this.token = token;
      this.bookId = bookId;
      this.commentRating = commentRating;
      this.commentText = commentText;
      this.commentAuthor = commentAuthor;
      this.valueMap.put("token", token);
      this.valueMap.put("bookId", bookId);
      // The int is autoboxed to Integer because the map holds Object values.
      this.valueMap.put("commentRating", commentRating);
      this.valueMap.put("commentText", commentText);
      this.valueMap.put("commentAuthor", commentAuthor);
    }

    public String token() {
      return token;
    }

    public String bookId() {
      return bookId;
    }

    public int commentRating() {
      return commentRating;
    }

    public String commentText() {
      return commentText;
    }

    public String commentAuthor() {
      return commentAuthor;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          // bookId goes through the adapter registered for CustomType.ID instead of writeString,
          // matching its ID! declaration in the document.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeInt("commentRating", commentRating);
          writer.writeString("commentText", commentText);
          writer.writeString("commentAuthor", commentAuthor);
        }
      };
    }
  }

  /**
   * Root of the reply, holding only the createComment field, which may be null because its
   * ResponseField is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument key maps to a {kind: Variable, variableName} pair that names the Variables key
     * whose value fills it; for example, the server argument rating takes commentRating. The true
     * marks the field optional, and the empty list means no conditions apply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createComment", "createComment", new UnmodifiableMapBuilder<String, Object>(5)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "bookId")
            .build())
          .put("rating", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "commentRating")
            .build())
          .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "commentText")
            .build())
          .put("name", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "commentAuthor")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateComment createComment;

    /**
     * Lazily filled caches. Because createComment is final, the string and hash computed on first
     * use stay valid for later calls.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateComment createComment) {
      this.createComment = createComment;
    }

    public CreateComment createComment() {
      return this.createComment;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createComment is written as a null object instead of calling marshaller() on
          // it.
          writer.writeObject($responseFields[0], createComment != null ? createComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createComment=" + createComment
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateReviewMutation.Data) {
        CreateReviewMutation.Data that = (CreateReviewMutation.Data) o;
        return ((this.createComment == null) ? (that.createComment == null) : this.createComment.equals(that.createComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With createComment null the result is 1 * 1000003 ^ 0 =
      // 1000003; otherwise the child's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createComment == null) ? 0 : createComment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateComment.Mapper createCommentFieldMapper = new CreateComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject finds the createComment key and, when it holds an object, passes a nested
        // reader to CreateComment.Mapper; a JSON null gives a null createComment.
        final CreateComment createComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateComment>() {
          @Override
          public CreateComment read(ResponseReader reader) {
            return createCommentFieldMapper.map(reader);
          }
        });
        return new Data(createComment);
      }
    }
  }

  /**
   * The selection set of createComment. __typename is required and checked in the constructor,
   * while success is a nullable Boolean, so callers must handle null as well as true and false.
   */
  public static class CreateComment {
    /**
     * The false on __typename marks it non-optional and the true on success marks it optional; the
     * mapper and marshaller refer to these entries by index.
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

    public CreateComment(String __typename, Boolean success) {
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
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateComment{"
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
      if (o instanceof CreateReviewMutation.CreateComment) {
        CreateReviewMutation.CreateComment that = (CreateReviewMutation.CreateComment) o;
        // __typename is compared directly because the constructor rejects null, while success uses
        // a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the fields in declaration order by multiplying then XORing, with int overflow
        // wrapping silently; a null success contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<CreateComment> {

      @Override
      public CreateComment map(ResponseReader reader) {
        // If __typename comes back null, the constructor's check rejects it with a
        // NullPointerException.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new CreateComment(__typename, success);
      }
    }
  }
}
