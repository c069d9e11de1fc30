/*
 * Builds one GraphQL query that lists book lists related to a given book, with a flag for whether
 * each list already contains that book, and turns the reply into typed objects. The constructor or
 * Builder stores three non-null arguments in Variables. composeRequestBody sends them, and the
 * query text passes $id as the server's bookId argument and $language as deviceLanguage. parse
 * walks the reply with Data.Mapper, which reads a list and maps each element through
 * BookRelatedList.Mapper. Data and BookRelatedList are not changed after construction and cache
 * their toString and hashCode results on first use.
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
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class BookInListsQuery implements Query<BookInListsQuery.Data, BookInListsQuery.Data, BookInListsQuery.Variables> {
  /**
   * Constant hash sent with the request when the composeRequestBody flags ask for it; keep it in
   * step with QUERY_DOCUMENT if the document text is edited.
   */
  public static final String OPERATION_ID = "58aae300855d9e94d4b735013c0b4d3c44dd8ed933ce14abd07c23cdf4f722dc";

  /**
   * Minified once at class load. Variable names differ from argument names: for new
   * BookInListsQuery("42", "t", "en") the server receives bookId "42", token "t" and
   * deviceLanguage "en".
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BookInLists($id: String!, $token: String!, $language: String!) {\n"
        + "  bookRelatedLists(bookId: $id, token: $token, deviceLanguage: $language) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    containsSelectedBook\n"
        + "    listIdentifier\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared by every instance through name(); the returned text mirrors the name after the query
   * keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookInLists";
    }
  };

  private final BookInListsQuery.Variables variables;

  /**
   * The argument order is id, token, language, which differs from the token-first order in
   * BookDescriptionQuery; mixing them up still compiles because all three are Strings. Checks run
   * here because the Variables constructor does none.
   */
  public BookInListsQuery(String id, String token, String language) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    variables = new BookInListsQuery.Variables(id, token, language);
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
   * The data type and the wrapped type are the same class, so the parsed Data is returned as it
   * is.
   */
  @Override
  public BookInListsQuery.Data wrapData(BookInListsQuery.Data data) {
    return data;
  }

  @Override
  public BookInListsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; its only field is the element mapper it reuses for every
   * list item.
   */
  @Override
  public ResponseFieldMapper<BookInListsQuery.Data> responseFieldMapper() {
    return new BookInListsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here. The parser reads the envelope and builds Data through
   * responseFieldMapper().
   */
  @Override
  public Response<BookInListsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Override
  public Response<BookInListsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BookInListsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BookInListsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The defaults are false for automatic persisted queries and true to include the full document
   * text.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose the persisted-query mode and whether the document text goes into the
   * body.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static BookInListsQuery.Builder builder() {
    return new BookInListsQuery.Builder();
  }

  /**
   * Mutable collector whose setters can be called in any order; build() rejects any value left
   * null, so all three must be set.
   */
  public static final class Builder {
    private String id;

    private String token;

    private String language;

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

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public BookInListsQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new BookInListsQuery(id, token, language);
    }
  }

  /**
   * Holds the arguments both as typed fields and in an insertion-ordered map filled in the same
   * constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String token;

    private final String language;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, String token, String language) {
      this.id = id;
      this.token = token;
      this.language = language;
      // The keys are the variable names declared in the document, id, token and language, not the
      // server argument names bookId and deviceLanguage.
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
    }

    public String id() {
      return id;
    }

    public String token() {
      return token;
    }

    public String language() {
      return language;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the arguments the query will send.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These names must equal the $id, $token and $language declarations in QUERY_DOCUMENT,
          // because the server binds the values by name.
          writer.writeString("id", id);
          writer.writeString("token", token);
          writer.writeString("language", language);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the top-level list field. Each argument maps a server argument name to a variable,
     * for example bookId to id and deviceLanguage to language, and the true flag marks the list as
     * nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("bookRelatedLists", "bookRelatedLists", new UnmodifiableMapBuilder<String, Object>(3)
          .put("bookId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "language")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns no list; equals and hashCode handle that, and an empty
     * list is a different value from null.
     */
    final List<BookRelatedList> bookRelatedLists;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<BookRelatedList> bookRelatedLists) {
      this.bookRelatedLists = bookRelatedLists;
    }

    public List<BookRelatedList> bookRelatedLists() {
      return this.bookRelatedLists;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], bookRelatedLists, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast back to BookRelatedList, which holds because the list is
              // typed that way, and is written as a nested object in list order.
              for (Object item : items) {
                listItemWriter.writeObject(((BookRelatedList) item).marshaller());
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
          + "bookRelatedLists=" + bookRelatedLists
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookInListsQuery.Data) {
        BookInListsQuery.Data that = (BookInListsQuery.Data) o;
        return ((this.bookRelatedLists == null) ? (that.bookRelatedLists == null) : this.bookRelatedLists.equals(that.bookRelatedLists));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other generated classes: 1 * 1000003, then XOR with the list hash; a
      // null list gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (bookRelatedLists == null) ? 0 : bookRelatedLists.hashCode();
        // The hash is stored before the volatile flag, so a thread that reads the flag as true
        // also sees the hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final BookRelatedList.Mapper bookRelatedListFieldMapper = new BookRelatedList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The list reader calls the element reader once per JSON array item, and each item is an
        // object mapped by the same shared BookRelatedList.Mapper.
        final List<BookRelatedList> bookRelatedLists = reader.readList($responseFields[0], new ResponseReader.ListReader<BookRelatedList>() {
          @Override
          public BookRelatedList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BookRelatedList>() {
              @Override
              public BookRelatedList read(ResponseReader reader) {
                return bookRelatedListFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(bookRelatedLists);
      }
    }
  }

  public static class BookRelatedList {
    /**
     * The array index is the contract between the mapper and the marshaller: 0 __typename, 1 id as
     * custom type ID, 2 title, 3 containsSelectedBook, 4 listIdentifier. The false flags mark
     * __typename, id and containsSelectedBook as required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("containsSelectedBook", "containsSelectedBook", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("listIdentifier", "listIdentifier", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final boolean containsSelectedBook;

    final String listIdentifier;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null; title and listIdentifier are nullable in the
     * schema and are stored as given.
     */
    public BookRelatedList(String __typename, String id, String title, boolean containsSelectedBook, String listIdentifier) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.containsSelectedBook = containsSelectedBook;
      this.listIdentifier = listIdentifier;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public boolean containsSelectedBook() {
      return this.containsSelectedBook;
    }

    public String listIdentifier() {
      return this.listIdentifier;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The field is cast to CustomTypeField so the writer can look up the scalar adapter for
          // CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeBoolean($responseFields[3], containsSelectedBook);
          writer.writeString($responseFields[4], listIdentifier);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BookRelatedList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "containsSelectedBook=" + containsSelectedBook + ", "
          + "listIdentifier=" + listIdentifier
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookInListsQuery.BookRelatedList) {
        BookInListsQuery.BookRelatedList that = (BookInListsQuery.BookRelatedList) o;
        // Required fields are compared directly, and nullable ones through the null-safe ternary;
        // the primitive boolean uses ==.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.containsSelectedBook == that.containsSelectedBook
         && ((this.listIdentifier == null) ? (that.listIdentifier == null) : this.listIdentifier.equals(that.listIdentifier));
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
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag changes the hash
        // even when every other field matches.
        h ^= Boolean.valueOf(containsSelectedBook).hashCode();
        h *= 1000003;
        h ^= (listIdentifier == null) ? 0 : listIdentifier.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookRelatedList> {

      @Override
      public BookRelatedList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to String assumes the adapter for CustomType.ID yields a String; a different
        // adapter would make this line throw ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // readBoolean returns a boxed Boolean that is unboxed here, so a null value would throw
        // NullPointerException; the schema marks the field non-null.
        final boolean containsSelectedBook = reader.readBoolean($responseFields[3]);
        final String listIdentifier = reader.readString($responseFields[4]);
        // The constructor repeats the non-null checks on __typename and id, so a reply missing
        // either fails here and no BookRelatedList is built.
        return new BookRelatedList(__typename, id, title, containsSelectedBook, listIdentifier);
      }
    }
  }
}
