/*
 * Describes one GraphQL mutation that adds a book to a predefined list, turning its arguments into
 * a request and its reply into objects. Callers create it through the constructor or Builder; both
 * store bookId, listIdentifier and token in a Variables object, which Variables.marshaller writes
 * out when composeRequestBody hands the operation to OperationRequestBodyComposer. On the way
 * back, parse hands the reply to SimpleOperationResponseParser together with this operation.
 * Data.Mapper reads the single top-level object field and passes its contents to
 * AddBookToPredefinedList.Mapper. Reading and writing code both index into each class's
 * $responseFields array, so that array's order is shared between them.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

/**
 * Add a book to one of the predefined lists
 */
public final class AddBookToPredefinedListMutation implements Mutation<AddBookToPredefinedListMutation.Data, AddBookToPredefinedListMutation.Data, AddBookToPredefinedListMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "a49dcbe06900eb0a568c2177412c8a93de6fc572d55568e3e992919a5ca6f175";

  /**
   * Minified once when the class loads, so queryDocument() always returns the same instance. The
   * variable names and types here ($bookId as ID!, the other two as String!) line up with the keys
   * in Variables.valueMap and the calls in Variables.marshaller. The selected fields (__typename,
   * success) line up with AddBookToPredefinedList.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddBookToPredefinedList($bookId:ID!, $listIdentifier:String!, $token:String!) {\n"
      + "  addBookToPredefinedList(bookId:$bookId, listIdentifier: $listIdentifier, token: $token) {\n"
      + "    __typename\n"
      + "    success\n"
      + "  }\n"
      + "}");

  /**
   * A single shared instance whose name() equals the name written after 'mutation' in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddBookToPredefinedList";
    }
  };

  private final Variables variables;

  /**
   * Every argument is passed to Utils.b before Variables is built. build() runs the same three
   * calls, so both ways of creating the mutation apply the same checks.
   */
  public AddBookToPredefinedListMutation(String bookId, String listIdentifier,
      String token) {
    Utils.checkNotNull(bookId, "bookId == null");
    Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    Utils.checkNotNull(token, "token == null");
    // In this class Variables is only created here, after the checks above, so every mutation
    // carries non-null values for all three arguments.
    variables = new Variables(bookId, listIdentifier, token);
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
   * Data is both the raw and the wrapped type in the Mutation parameters, so the value is returned as
   * is.
   */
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
    // A new mapper is made on each call; its only state is the child mapper it creates for the
    // nested object.
    return new Data.Mapper();
  }

  /**
   * Parses a response from the given source with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a response from the given source.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    // The parser is given this operation, so it can take responseFieldMapper() to build Data and
    // wrapData(), which returns that Data unchanged.
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  /**
   * Parses a response from the given bytes with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a response from the given bytes.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters cacheHeaders) throws IOException {
    // The bytes are written into a fresh okio Buffer so the BufferedSource overload does the
    // parsing; any IOException from it passes straight through.
    return parse(new Buffer().write(byteString), cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public ByteString composeRequestBody() {
    // The flags false and true ask for no automatic persisted query and for the full
    // QUERY_DOCUMENT to be included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes the request body for this mutation.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with the given flags.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    // Both flags reach the composer unchanged; the two shorter overloads are this same call with
    // false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields start null and the setters do no checks. A missing value is only handed to Utils.b when
   * build() runs.
   */
  public static final class Builder {
    private String bookId;

    private String listIdentifier;

    private String token;

    /**
     * Package-private, so code outside the package gets a Builder through builder().
     */
    Builder() {
    }

    /**
     * Each setter returns this so calls can be chained, and a later call for the same field
     * replaces the earlier value.
     */
    public Builder bookId(String bookId) {
      this.bookId = bookId;
      return this;
    }

    public Builder listIdentifier(String listIdentifier) {
      this.listIdentifier = listIdentifier;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Can be called more than once; each call makes a new mutation from the current field values,
     * so a reused Builder carries its earlier values forward.
     */
    public AddBookToPredefinedListMutation build() {
      Utils.checkNotNull(bookId, "bookId == null");
      Utils.checkNotNull(listIdentifier, "listIdentifier == null");
      Utils.checkNotNull(token, "token == null");
      return new AddBookToPredefinedListMutation(bookId, listIdentifier, token);
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept, so valueMap() lists bookId, listIdentifier and token in that order.
     * transient leaves the map out of Java serialization, while the three final fields below are
     * kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String bookId;

    private final String listIdentifier;

    private final String token;

    /**
     * Package-private. In this file only the mutation's constructor calls it, after its null
     * checks, so none of the stored values is null.
     */
    Variables(String bookId, String listIdentifier, String token) {
      this.bookId = bookId;
      this.listIdentifier = listIdentifier;
      this.token = token;
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
    }

    public String bookId() {
      return bookId;
    }

    public String listIdentifier() {
      return listIdentifier;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Each call returns a new read-only view over the same map, not a snapshot; callers cannot
      // change entries through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // bookId is written through CustomType.ID because the query declares it as ID!, so any
          // adapter for that scalar applies; the other two are plain strings. Each name written
          // here must equal the matching $variable name in QUERY_DOCUMENT.
          writer.writeCustom("bookId", CustomType.ID, bookId);
          writer.writeString("listIdentifier", listIdentifier);
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * Result of adding a book to a predefined list
   */
  public static class AddBookToPredefinedList {
    /**
     * Index 0 is __typename, required (optional flag false); index 1 is success, optional (flag
     * true). marshaller() and Mapper.map use these indices, so reordering the array needs the same
     * change in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    /**
     * Filled lazily by toString(). The fields it is built from are final, so the cached text never
     * goes stale.
     */
    private transient volatile String $toString;

    /**
     * $hashCode is written before $hashCodeMemoized is set, and both are volatile, so a thread
     * that sees the flag as true also sees the value. Two threads may both compute it at once, but
     * they store the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.b. success is stored as given and may be null, which equals
     * and hashCode both handle.
     */
    public AddBookToPredefinedList(String __typename, Boolean success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * True if the book was added
     */
    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null success is passed to the writer as null; no default value is substituted.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddBookToPredefinedList{"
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
      if (o instanceof AddBookToPredefinedList) {
        AddBookToPredefinedList that = (AddBookToPredefinedList) o;
        // The constructor rejects a null __typename, so it can be compared with equals directly;
        // only success needs the null branch.
        return this.__typename.equals(that.__typename)
         && (this.success == null ? that.success == null : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by a multiply-and-xor step with 1000003, and int overflow wraps
      // silently. With __typename hash t and success true (Boolean hash 1231), h = ((1 * 1000003)
      // ^ t) * 1000003 ^ 1231. A null success contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<AddBookToPredefinedList> {
      @Override
      public AddBookToPredefinedList map(ResponseReader reader) {
        // Each value is read through the $responseFields entry at the same index. The constructor
        // then applies Utils.b to __typename.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new AddBookToPredefinedList(__typename, success);
      }
    }
  }

  /**
   * Response data of the mutation
   */
  public static class Data implements Operation.Data {
    /**
     * A single object field, optional (flag true). Its argument map points each argument at a
     * Variable of the same name, so the values come from Variables when the request is made and
     * are not fixed here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addBookToPredefinedList", "addBookToPredefinedList", new UnmodifiableMapBuilder<String, Object>(3)
        .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bookId")
        .build()
      )
      .put("listIdentifier", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "listIdentifier")
      .build()
      )
      .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
      .build()
      )
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null, because the response field is optional; marshaller(), equals and hashCode all
     * allow for that.
     */
    final AddBookToPredefinedList addBookToPredefinedList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddBookToPredefinedList addBookToPredefinedList) {
      this.addBookToPredefinedList = addBookToPredefinedList;
    }

    /**
     * Add a book to one of the predefined lists
     */
    public AddBookToPredefinedList addBookToPredefinedList() {
      return this.addBookToPredefinedList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the field is null, null is written in place of calling marshaller() on it.
          writer.writeObject($responseFields[0], addBookToPredefinedList != null ? addBookToPredefinedList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addBookToPredefinedList=" + addBookToPredefinedList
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
        return (this.addBookToPredefinedList == null ? that.addBookToPredefinedList == null : this.addBookToPredefinedList.equals(that.addBookToPredefinedList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field the result is 1 * 1000003 ^ 0 = 1000003, and that value is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addBookToPredefinedList == null) ? 0 : addBookToPredefinedList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each Data.Mapper and reused for every read that mapper makes.
       */
      final AddBookToPredefinedList.Mapper addBookToPredefinedListFieldMapper = new AddBookToPredefinedList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader runs only for the nested object and hands its reader to the child
        // mapper, which then reads __typename and success within that object.
        final AddBookToPredefinedList addBookToPredefinedList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddBookToPredefinedList>() {
          @Override
          public AddBookToPredefinedList read(ResponseReader reader) {
            return addBookToPredefinedListFieldMapper.map(reader);
          }
        });
        return new Data(addBookToPredefinedList);
      }
    }
  }
}
