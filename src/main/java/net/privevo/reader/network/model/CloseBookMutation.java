/*
 * Defines a GraphQL mutation that reports a book as closed, together with a list of action
 * strings, and reads back a type name and an optional success flag. A caller builds it with the
 * constructor or with Builder, and both reject a null token, book id or action list. Variables
 * keeps the three values and writes them into the request body: bookId goes out as the custom ID
 * scalar, and actions goes out as a list of strings. On the reply, Data.Mapper reads the
 * "closeBook" object and CloseBook.Mapper reads its two fields. Each value class caches its string
 * and hash code on first use.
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

public final class CloseBookMutation implements Mutation<CloseBookMutation.Data, CloseBookMutation.Data, CloseBookMutation.Variables> {
  /**
   * Returned by operationId() and sent when a body is composed with autoPersistQueries set, so it
   * has to stay matched to the mutation text below.
   */
  public static final String OPERATION_ID = "c91f6dc479a0223f24e17eeee6ea21974bb0a694731a99548a492052a7d23fed";

  /**
   * $actions is declared [String!]!, so the schema forbids both a null list and null entries. The
   * constructor checks only that the list itself is not null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CloseBook($token: String!, $bookId: ID!, $actions: [String!]!) {\n"
        + "  closeBook(token: $token, bookId: $bookId, actions: $actions) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * Reported by name(). It matches the operation name written after "mutation" in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CloseBook";
    }
  };

  private final CloseBookMutation.Variables variables;

  /**
   * Each argument is checked before Variables is built, since all three are declared non-null in
   * the document.
   */
  public CloseBookMutation(String token, String bookId, List<String> actions) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(actions, "actions == null");
    variables = new CloseBookMutation.Variables(token, bookId, actions);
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
   * Data is both the raw and the wrapped type, so nothing is changed here.
   */
  @Override
  public CloseBookMutation.Data wrapData(CloseBookMutation.Data data) {
    return data;
  }

  @Override
  public CloseBookMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CloseBookMutation.Data> responseFieldMapper() {
    return new CloseBookMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The library parser reads the JSON and maps "data" through
   * responseFieldMapper().
   */
  @Override
  public Response<CloseBookMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CloseBookMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CloseBookMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CloseBookMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no persisted-query id and the full mutation text included.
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

  public static CloseBookMutation.Builder builder() {
    return new CloseBookMutation.Builder();
  }

  /**
   * The fields may stay null while chaining, and build() checks all three before calling the
   * constructor.
   */
  public static final class Builder {
    private String token;

    private String bookId;

    private List<String> actions;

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

    /**
     * The list is stored as passed, not copied, and Variables keeps the same reference. Entries
     * the caller changes before the body is composed are what gets sent.
     */
    public Builder actions(List<String> actions) {
      this.actions = actions;
      return this;
    }

    public CloseBookMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(bookId, "bookId == null");
      Utils.checkNotNull(actions, "actions == null");
      return new CloseBookMutation(token, bookId, actions);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String bookId;

    private final List<String> actions;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * valueMap keeps the insertion order token, bookId, actions and holds the same list reference
     * as the field.
     */
    Variables(String token, String bookId, List<String> actions) {
      this.token = token;
      this.bookId = bookId;
      this.actions = actions;
      this.valueMap.put("token", token);
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("actions", actions);
    }

    public String token() {
      return token;
    }

    public String bookId() {
      return bookId;
    }

    public List<String> actions() {
      return actions;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view. Callers cannot replace entries, though the actions list inside
      // is still the caller's own object.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          // bookId is written as the custom ID scalar rather than as a plain string, matching the
          // $bookId: ID! declaration.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          // Each entry is written as a string in list order. An empty list sends []. A null entry
          // reaches writeString unchecked.
          writer.writeList("actions", actions != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : actions) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds each argument of closeBook to the variable with the same name. The trailing true marks
     * closeBook as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("closeBook", "closeBook", new UnmodifiableMapBuilder<String, Object>(3)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "bookId")
            .build())
          .put("actions", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "actions")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no closeBook object. Callers of closeBook() must check
     * for that.
     */
    final CloseBook closeBook;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CloseBook closeBook) {
      this.closeBook = closeBook;
    }

    public CloseBook closeBook() {
      return this.closeBook;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null closeBook is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], closeBook != null ? closeBook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "closeBook=" + closeBook
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CloseBookMutation.Data) {
        CloseBookMutation.Data that = (CloseBookMutation.Data) o;
        return ((this.closeBook == null) ? (that.closeBook == null) : this.closeBook.equals(that.closeBook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null closeBook the result is 1 * 1000003 ^ 0 = 1000003. Otherwise the nested hash
      // is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (closeBook == null) ? 0 : closeBook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CloseBook.Mapper closeBookFieldMapper = new CloseBook.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested "closeBook" JSON object to closeBookFieldMapper.
        final CloseBook closeBook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CloseBook>() {
          @Override
          public CloseBook read(ResponseReader reader) {
            return closeBookFieldMapper.map(reader);
          }
        });
        return new Data(closeBook);
      }
    }
  }

  public static class CloseBook {
    /**
     * __typename is required. success is optional, so a JSON null for it is kept as a null
     * Boolean.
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
     * Only __typename is null-checked. success stays null when the server sends none, so callers
     * must not unbox it blindly.
     */
    public CloseBook(String __typename, Boolean success) {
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
          // The value goes through writeBoolean as the nullable Boolean, with no unboxing.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CloseBook{"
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
      if (o instanceof CloseBookMutation.CloseBook) {
        CloseBookMutation.CloseBook that = (CloseBookMutation.CloseBook) o;
        // __typename is non-null after construction and is compared directly. success is compared
        // with a null-safe check.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With hash t for __typename and a null success, h becomes 1000003 ^ t, then that value
        // times 1000003, XOR 0. Boolean.TRUE and Boolean.FALSE give different hashes.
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

    public static final class Mapper implements ResponseFieldMapper<CloseBook> {

      @Override
      public CloseBook map(ResponseReader reader) {
        // The fields are read in the order of $responseFields. A missing __typename reaches the
        // constructor as null and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new CloseBook(__typename, success);
      }
    }
  }
}
