/*
 * Describes a GraphQL mutation that asks the server to borrow a book, given its id and a token,
 * and reads back an optional result carrying a success flag. Callers create it through the
 * constructor or the Builder, and both reject null arguments. Variables keeps the two values and
 * writes them into the request, sending bookId through the ID custom type and token as a plain
 * string. composeRequestBody joins them with the minified document, and parse feeds the reply
 * through Apollo's parser into Data.Mapper and then BorrowBook.Mapper. The value classes can be
 * written back through their marshallers in the same field order, and they cache toString and
 * hashCode after first use.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

public final class BorrowBookMutation implements Mutation<BorrowBookMutation.Data, BorrowBookMutation.Data, BorrowBookMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer uses it as the persisted-query hash
   * when autoPersistQuery is true.
   */
  public static final String OPERATION_ID = "123bf36a13bb348bef981ec6bcf74c2834b9ea595b1ed915a979815cfbd59b8b";

  /**
   * Minified once, at class load. bookId is declared ID!, which is why Variables writes it through
   * CustomType.ID rather than as a plain string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation BorrowBook($bookId: ID!, $token: String!) {\n"
        + "  borrowBook(bookId: $bookId, token: $token) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BorrowBook";
    }
  };

  private final BorrowBookMutation.Variables variables;

  /**
   * Both arguments are checked before Variables is built, so a null throws here instead of
   * producing a request that lacks a required variable.
   */
  public BorrowBookMutation(String bookId, String token) {
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(token, "token == null");
    variables = new BorrowBookMutation.Variables(bookId, token);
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
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  @Override
  public BorrowBookMutation.Data wrapData(BorrowBookMutation.Data data) {
    return data;
  }

  @Override
  public BorrowBookMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BorrowBookMutation.Data> responseFieldMapper() {
    return new BorrowBookMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Same as composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT): the document is included,
   * persisted-query mode is off, and the default adapters are used.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes the request body for this mutation.
   *
   * @return request body as a {@link ByteString}
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the document in the body and persisted-query mode off, but uses the caller's adapters,
   * which also decide how the ID-typed bookId is encoded.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response
   * @return formatted response in {@link Response} with parsed {@link Data}
   */
  public Response<BorrowBookMutation.Data> parse(BufferedSource response) throws IOException {
    return parse(response, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response as a {@link ByteString}
   * @return formatted response in {@link Response} with parsed {@link Data}
   */
  public Response<BorrowBookMutation.Data> parse(ByteString response) throws IOException {
    return parse(response, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here; the library parser reads the envelope and builds Data through
   * responseFieldMapper().
   */
  public Response<BorrowBookMutation.Data> parse(BufferedSource response, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(response, this, scalarTypeAdapters);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response as a {@link ByteString}
   * @param scalarTypeAdapters adapters used for custom scalar types
   * @return formatted response in {@link Response} with parsed {@link Data}
   */
  public Response<BorrowBookMutation.Data> parse(ByteString response,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    return this.parse(new Buffer().write(response), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The setters accept null, and build() is the only place that checks both values, so a missing
   * bookId or token fails there.
   */
  public static final class Builder {
    private String bookId;

    private String token;

    Builder() {
    }

    public Builder bookId(String bookId) {
      this.bookId = bookId;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public BorrowBookMutation build() {
      Utils.checkNotNull(bookId, "bookId == null");
      Utils.checkNotNull(token, "token == null");
      return new BorrowBookMutation(bookId, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String bookId;

    private final String token;

    /**
     * Insertion order keeps the keys as bookId, then token, the same order in which the marshaller
     * writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String bookId, String token) {
      this.bookId = bookId;
      this.token = token;
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("token", token);
    }

    public String bookId() {
      return bookId;
    }

    public String token() {
      return token;
    }

    /**
     * Read-only view, so the variables cannot be changed after construction.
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
          // bookId goes through the ID custom type, so the scalar adapters in use decide its JSON
          // form; token is written as a plain string, matching String! in the document.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * Root of the response. borrowBook is declared optional, so a reply whose borrowBook is null
   * yields a Data holding null instead of failing.
   */
  public static class Data implements Operation.Data {
    /**
     * The two arguments are variable references named bookId and token, which resolve against
     * Variables.valueMap rather than against literal values; true marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("borrowBook", "borrowBook", new UnmodifiableMapBuilder<String, Object>(2)
        .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "bookId")
            .build()
        )
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build()
        )
        .build()
      , true, Collections.emptyList())
    };

    final BorrowBookMutation.BorrowBook borrowBook;

    /**
     * Lazily filled caches. The fields never change, so a race between threads only computes the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 is a possible hash result and cannot double as "not computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(BorrowBookMutation.BorrowBook borrowBook) {
      this.borrowBook = borrowBook;
    }

    public BorrowBookMutation.BorrowBook borrowBook() {
      return this.borrowBook;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null borrowBook is written as a null field instead of calling a marshaller on a
          // missing object.
          writer.writeObject($responseFields[0], borrowBook != null ? borrowBook.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "borrowBook=" + borrowBook
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BorrowBookMutation.Data) {
        BorrowBookMutation.Data that = (BorrowBookMutation.Data) o;
        return ((this.borrowBook == null) ? (that.borrowBook == null) : this.borrowBook.equals(that.borrowBook));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies 1 by 1000003 and XORs in the result's hash; with borrowBook null this yields
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (borrowBook == null) ? 0 : borrowBook.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BorrowBookMutation.Data> {
      final BorrowBookMutation.BorrowBook.Mapper borrowBookFieldMapper = new BorrowBookMutation.BorrowBook.Mapper();

      @Override
      public BorrowBookMutation.Data map(ResponseReader reader) {
        final BorrowBookMutation.BorrowBook borrowBook = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BorrowBookMutation.BorrowBook>() {
          @Override
          public BorrowBookMutation.BorrowBook read(ResponseReader reader) {
            return borrowBookFieldMapper.map(reader);
          }
        });
        return new BorrowBookMutation.Data(borrowBook);
      }
    }
  }

  /**
   * Result of the borrow call. success is a nullable Boolean, so callers see three states, true,
   * false and null, and must not unbox it without a check.
   */
  public static class BorrowBook {
    /**
     * __typename is required (false) and success is optional (true), which is why the constructor
     * checks only the first.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null,
        false, Collections.emptyList()),
      ResponseField.forBoolean("success", "success", null, true,
        Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The typename must be present, while success may be null.
     */
    public BorrowBook(String __typename, Boolean success) {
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
        $toString = "BorrowBook{"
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
      if (o instanceof BorrowBookMutation.BorrowBook) {
        BorrowBookMutation.BorrowBook that = (BorrowBookMutation.BorrowBook) o;
        // __typename is never null and is compared directly; success needs a null check because it
        // may be absent.
        return this.__typename.equals(that.__typename)
          && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Applies the multiply-then-XOR step for __typename and then for success. A null success
      // adds 0, so the result depends only on the typename hash.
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

    public static final class Mapper implements ResponseFieldMapper<BorrowBookMutation.BorrowBook> {
      @Override
      public BorrowBookMutation.BorrowBook map(ResponseReader reader) {
        // Reads the fields in $responseFields order; a null typename makes the BorrowBook
        // constructor throw, while a null success is kept.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new BorrowBookMutation.BorrowBook(__typename, success);
      }
    }
  }
}
