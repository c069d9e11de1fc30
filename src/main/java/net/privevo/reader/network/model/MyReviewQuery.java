/*
 * Defines a GraphQL query that fetches one user comment by id and token, and maps its JSON result
 * into immutable value objects. Callers build an instance with the constructor or Builder, and
 * both store the two arguments in Variables. The composeRequestBody overloads hand the instance to
 * OperationRequestBodyComposer, which reads the query document and variables. Responses go through
 * the parse overloads to SimpleOperationResponseParser, which calls responseFieldMapper().
 * Data.Mapper then reads userComment, UserComment.Mapper reads __typename, and Fragments.Mapper
 * reads the CommentFragment fields from that same object. Each marshaller walks the same tree the
 * other way, writing the objects back through a ResponseWriter.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.book.CommentFragment;

import type.CustomType;

public final class MyReviewQuery implements Query<MyReviewQuery.Data, MyReviewQuery.Data, MyReviewQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is kept as a literal and is not computed from
   * QUERY_DOCUMENT here.
   */
  public static final String OPERATION_ID = "f726abc606fdd0e2c24a86769ff6e0deed2d55ad3bb541c3c5d88f5210f88964";

  /**
   * Minified once, at class load. The fragment definition travels in the same document because the
   * selection spreads ...CommentFragment, and both field arguments are bound to the $id and $token
   * variables rather than inlined.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query MyReview($id:ID!, $token:String!) {\n"
      + "  userComment(id: $id, token:$token) {\n"
      + "    __typename\n"
      + "    ...CommentFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment CommentFragment on Comment {\n"
      + "  __typename\n"
      + "  id\n"
      + "  date\n"
      + "  rating\n"
      + "  name\n"
      + "  comment\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyReview";
    }
  };

  private final Variables variables;

  /**
   * Both arguments are required: a null id or token fails here, before any Variables are built.
   */
  public MyReviewQuery(String id, String token) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    variables = new Variables(id, token);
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
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public ByteString composeRequestBody() {
    // Defaults are no automatic persisted query, the query document included, and ScalarTypeAdapters.DEFAULT as cache
    // headers. The single-argument overload keeps the first two.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    // Parses with ScalarTypeAdapters.DEFAULT as cache headers, the same default composeRequestBody() uses.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All other parse overloads end here; the parser uses this query's responseFieldMapper() to
   * build Data from the stream.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  public Response<Data> parse(ByteString requestBody) throws IOException {
    return parse(requestBody, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
    // Copies the bytes into a buffer and parses that as the source
    return parse(new Buffer().write(requestBody), cacheHeaders);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters can be called in any order and repeated, and the last value wins; build() rejects a
   * missing id or token with the same checks as the constructor.
   */
  public static final class Builder {
    private String id;

    private String token;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public MyReviewQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      return new MyReviewQuery(id, token);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only top-level field. Each argument maps to a variable reference by name, so its value
     * is looked up from Variables.valueMap() instead of being fixed; the true flag marks
     * userComment as nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("userComment", "userComment", new UnmodifiableMapBuilder<String, Object>(2)
            .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "id")
                .build())
            .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "token")
                .build())
            .build(), true, Collections.emptyList())
    };

    final UserComment userComment;

    /**
     * Memo fields are transient so they are not serialized, and volatile so a value cached by one
     * thread is seen by others; racing threads at worst compute the same string or hash twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UserComment userComment) {
      this.userComment = userComment;
    }

    public UserComment userComment() {
      return this.userComment;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null userComment is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], userComment != null ? userComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "userComment=" + userComment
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
        // Two Data objects are equal when both userComments are null or both are equal.
        return ((this.userComment == null) ? (that.userComment == null) : this.userComment.equals(that.userComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the flag as true also
      // sees the stored value. Example: with a null userComment, h goes from 1 to 1000003, then
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userComment == null) ? 0 : userComment.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UserComment.Mapper userCommentFieldMapper = new UserComment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Data's constructor accepts a null result here, unlike UserComment and Fragments, which
        // both reject nulls.
        final UserComment userComment = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserComment>() {
          @Override
          public UserComment read(ResponseReader reader) {
            return userCommentFieldMapper.map(reader);
          }
        });
        return new Data(userComment);
      }
    }
  }

  public static class UserComment {
    /**
     * Only the first entry is read and written by this class.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserComment(String __typename, Fragments fragments) {
      // Unlike Data.userComment, both fields are mandatory, which lets equals and hashCode call
      // methods on them without null checks.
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
          // __typename is written first, and then the fragment's fields go into the same writer,
          // so they land in this object instead of a nested one.
          writer.writeString($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserComment{"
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
      if (o instanceof UserComment) {
        UserComment that = (UserComment) o;
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so the
        // result depends on field order as well as on the values.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserComment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UserComment map(ResponseReader reader) {
        // The typename is read before the fragment. Both reads use the same reader, so the
        // fragment mapper sees the fields of this same userComment object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserComment(__typename, fragments);
      }
    }

    public static class Fragments {
      final CommentFragment commentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CommentFragment commentFragment) {
        // A null fragment is rejected, so a response for which readFragment returns null fails
        // here instead of producing a partial object.
        this.commentFragment = Utils.checkNotNull(commentFragment, "commentFragment == null");
      }

      public CommentFragment commentFragment() {
        return this.commentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final CommentFragment $commentFragment = commentFragment;
            // writeFragment lets CommentFragment's marshaller add its fields to the enclosing
            // object.
            writer.writeFragment($commentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "commentFragment=" + commentFragment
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
          return ((this.commentFragment.equals(that.commentFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= commentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final static ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final CommentFragment.Mapper commentFragmentFieldMapper = new CommentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          CommentFragment commentFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CommentFragment>() {
            @Override
            public CommentFragment read(ResponseReader reader) {
              return commentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(commentFragment);
        }
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String token;

    /**
     * Built once in the constructor in insertion order, id then token, and excluded from
     * serialization.
     */
    private final transient Map<String, Object> valueMap;

    Variables(String id, String token) {
      this.id = id;
      this.token = token;

      this.valueMap = new LinkedHashMap<>();
      valueMap.put("id", id);
      valueMap.put("token", token);
    }

    public String id() {
      return this.id;
    }

    public String token() {
      return this.token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the backing map cannot be changed through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through the ID custom scalar to match the ID! type declared in the document,
          // while token is written as a plain String.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("token", token);
        }
      };
    }
  }
}
