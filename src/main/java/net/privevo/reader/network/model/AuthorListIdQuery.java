/*
 * Fetches, for a token and device language, the ids of the AuthorList entries in the user's
 * myBooks and turns the response into typed objects. A query is built from token and language,
 * either directly or through Builder, and the two values are stored in Variables.
 * composeRequestBody sends the minified QUERY_DOCUMENT together with those variables. parse hands
 * the response to SimpleOperationResponseParser, which fills Data through Data.Mapper.
 * MyBook.Mapper turns each myBooks element into an AsAuthorList when its type is AuthorList and
 * into an AsBookList otherwise. The result objects compute toString and hashCode once and then
 * reuse them.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class AuthorListIdQuery implements Query<AuthorListIdQuery.Data, AuthorListIdQuery.Data, AuthorListIdQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer uses it to identify this operation.
   */
  public static final String OPERATION_ID = "c4e7f880988b9b77e4b929dc06eb98cc2bd238807ca834e87618fd21877e0934";

  /**
   * Minified once, when the class loads. Offset 0 and limit 1000 are written into the text, so no
   * variable can change the range of myBooks entries that is requested.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query AuthorListId($token: String!, $language: String!) {\n"
        + "  myBooks(token: $token, offset: 0, limit: 1000, deviceLanguage: $language) {\n"
        + "    __typename\n"
        + "    ... on AuthorList {\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name AuthorListId in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AuthorListId";
    }
  };

  private final AuthorListIdQuery.Variables variables;

  /**
   * Both values are required: a null token or language fails the checkNotNull call before any
   * Variables object exists.
   */
  public AuthorListIdQuery(String token, String language) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    variables = new AuthorListIdQuery.Variables(token, language);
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
   * The data type and the wrapped type are the same here, so parsed data passes through unchanged.
   */
  @Override
  public AuthorListIdQuery.Data wrapData(AuthorListIdQuery.Data data) {
    return data;
  }

  @Override
  public AuthorListIdQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AuthorListIdQuery.Data> responseFieldMapper() {
    return new AuthorListIdQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends up here. The ByteString forms wrap their bytes in an okio Buffer,
   * and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AuthorListIdQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AuthorListIdQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<AuthorListIdQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AuthorListIdQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Auto-persisting is off and the query document is included, so each body built this way
    // carries the full text of QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller choose both flags; the two shorter ones fix them at
   * false and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static AuthorListIdQuery.Builder builder() {
    return new AuthorListIdQuery.Builder();
  }

  /**
   * Collects token and language in any order and checks nothing until build().
   */
  public static final class Builder {
    private String token;

    private String language;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    /**
     * If either value was never set, this fails with the same null check as the constructor.
     */
    public AuthorListIdQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new AuthorListIdQuery(token, language);
    }
  }

  /**
   * Stores each variable twice: as a field, which the marshaller reads, and in valueMap, keyed by
   * the GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String language;

    /**
     * transient keeps the map out of Java serialization; LinkedHashMap keeps token ahead of
     * language when the map is iterated.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String language) {
      this.token = token;
      this.language = language;
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
    }

    public String token() {
      return token;
    }

    public String language() {
      return language;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and writes through it throw UnsupportedOperationException;
      // the backing map stays owned by this instance.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes token and then language, under the same names as the $token and $language
      // references in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeString("language", language);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes myBooks with its arguments. token and deviceLanguage refer to the variables token
     * and language, while offset 0 and limit 1000 are literal values matching the query text. true
     * marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("myBooks", "myBooks", new UnmodifiableMapBuilder<String, Object>(4)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("offset", 0)
          .put("limit", 1000)
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "language")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response has no myBooks list; equals and hashCode both handle that case.
     */
    final List<MyBook> myBooks;

    /**
     * Filled on the first toString call and returned from then on without being rebuilt.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from one that was never computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<MyBook> myBooks) {
      this.myBooks = myBooks;
    }

    public List<MyBook> myBooks() {
      return this.myBooks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element writes itself through its own marshaller, so an AsAuthorList writes
          // __typename and id while an AsBookList writes only __typename.
          writer.writeList($responseFields[0], myBooks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((MyBook) item).marshaller());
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
          + "myBooks=" + myBooks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorListIdQuery.Data) {
        AuthorListIdQuery.Data that = (AuthorListIdQuery.Data) o;
        // Two Data objects with null lists count as equal.
        return ((this.myBooks == null) ? (that.myBooks == null) : this.myBooks.equals(that.myBooks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with myBooks null, h is 1 * 1000003 ^ 0 = 1000003; otherwise the list's hash
      // is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (myBooks == null) ? 0 : myBooks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * responseFieldMapper() creates one of these per call, and a single MyBook.Mapper inside it
     * serves every element of the list.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MyBook.Mapper myBookFieldMapper = new MyBook.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads myBooks one element at a time, and each element is read as a nested object by
        // MyBook.Mapper.
        final List<MyBook> myBooks = reader.readList($responseFields[0], new ResponseReader.ListReader<MyBook>() {
          @Override
          public MyBook read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MyBook>() {
              @Override
              public MyBook read(ResponseReader reader) {
                return myBookFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(myBooks);
      }
    }
  }

  /**
   * Common type of the myBooks elements; callers tell the two shapes apart with instanceof or by
   * __typename.
   */
  public interface MyBook {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<MyBook> {
      /**
       * A fragment field with a type condition on AuthorList; its match decides which
       * implementation gets built.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(
          ResponseField.Condition.typeCondition(new String[] {"AuthorList"})
        ))
      };

      /**
       * Both shape mappers are created once per MyBook.Mapper and reused for every element.
       */
      final AsAuthorList.Mapper asAuthorListFieldMapper = new AsAuthorList.Mapper();
      final AsBookList.Mapper asBookListFieldMapper = new AsBookList.Mapper();

      @Override
      public MyBook map(ResponseReader reader) {
        // Tries the AuthorList shape first; the reader returns null here when the element's
        // __typename does not meet the condition.
        final AsAuthorList asAuthorList = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsAuthorList>() {
          @Override
          public AsAuthorList read(ResponseReader reader) {
            return asAuthorListFieldMapper.map(reader);
          }
        });
        if (asAuthorList != null) {
          return asAuthorList;
        }
        // Fallback for every other type name. For example, an element whose __typename is Book
        // becomes an AsBookList holding just that name, and no id is read.
        return asBookListFieldMapper.map(reader);
      }
    }
  }

  public static class AsAuthorList implements MyBook {
    /**
     * Both fields are marked required. id is the ID custom scalar, which Mapper casts to String.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAuthorList(String __typename, String id) {
      // A missing __typename or id makes construction fail with the checkNotNull message, so
      // neither field ever holds null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is written back through the ID custom type field, the reverse of readCustomType in
          // Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAuthorList{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorListIdQuery.AsAuthorList) {
        AuthorListIdQuery.AsAuthorList that = (AuthorListIdQuery.AsAuthorList) o;
        // Two instances are equal only when both the type name and the id match; no null checks
        // are needed because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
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
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsAuthorList> {

      @Override
      public AsAuthorList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object. The cast requires the ID adapter in use to produce a
        // String, and anything else fails with ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new AsAuthorList(__typename, id);
      }
    }
  }

  /**
   * An element of any type other than AuthorList, keeping only its type name.
   */
  public static class AsBookList implements MyBook {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsBookList(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsBookList{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorListIdQuery.AsBookList) {
        AuthorListIdQuery.AsBookList that = (AuthorListIdQuery.AsBookList) o;
        // Two AsBookList objects with the same type name are equal, whatever other fields the
        // server might have sent.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is 1000003 XOR the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsBookList> {

      @Override
      public AsBookList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsBookList(__typename);
      }
    }
  }
}
