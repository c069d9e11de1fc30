/*
 * Builds and decodes one GraphQL query that looks up a single book by id, access token and device
 * language and keeps only the fields of the short-info fragment. A query instance holds immutable
 * Variables, which composeRequestBody serialises into the request. Each parse overload ends in the
 * library parser, which fills Data through Data.Mapper. That mapper reads the book object,
 * Book.Mapper reads its __typename, and the same reader then goes to Fragments.Mapper, which fills
 * BookDetailsShortInfoFragment. Data, Book and Fragments are immutable values whose marshallers
 * write the same shape back, and whose toString and hashCode are computed once and then cached.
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

import app.book.BookDetailsShortInfoFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class BookShortInfoQuery implements Query<BookShortInfoQuery.Data, BookShortInfoQuery.Data, BookShortInfoQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); OperationRequestBodyComposer can use it when a
   * body is composed with persisted queries requested.
   */
  public static final String OPERATION_ID = "452a2480a85bfd7795f737cd892b7d04e7adaa7097f23c7b7e7605063a2de815";

  /**
   * Minified once when the class is loaded. Speakers are requested with offset 0 and limit 1000,
   * so at most the first 1000 speakers are asked for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BookShortInfo($token: String!, $id: String!, $deviceLanguage: String!) {\n"
        + "  book(id: $id, token: $token, deviceLanguage: $deviceLanguage) {\n"
        + "    __typename\n"
        + "    ...BookDetailsShortInfoFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BookDetailsShortInfoFragment on Book {\n"
        + "  __typename\n"
        + "  imprint\n"
        + "  publishingYear\n"
        + "  totalWordCount\n"
        + "  speakers(offset: 0, limit: 1000) {\n"
        + "    __typename\n"
        + "    ...SpeakerFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment SpeakerFragment on Speaker {\n"
        + "  __typename\n"
        + "  id\n"
        + "  firstName\n"
        + "  lastName\n"
        + "}"
  );

  /**
   * Constant name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookShortInfo";
    }
  };

  private final BookShortInfoQuery.Variables variables;

  /**
   * All three values are required. A null argument fails here before any Variables object exists,
   * so every query instance carries non-null variables.
   */
  public BookShortInfoQuery(String token, String id, String deviceLanguage) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
    variables = new BookShortInfoQuery.Variables(token, id, deviceLanguage);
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
  public BookShortInfoQuery.Data wrapData(BookShortInfoQuery.Data data) {
    return data;
  }

  @Override
  public BookShortInfoQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call, so separate parses do not share a mapper instance.
   */
  @Override
  public ResponseFieldMapper<BookShortInfoQuery.Data> responseFieldMapper() {
    return new BookShortInfoQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path: the library parser reads the JSON response and builds Data with
   * responseFieldMapper(). The other three overloads all end up here.
   */
  @Override
  public Response<BookShortInfoQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  @Override
  public Response<BookShortInfoQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BookShortInfoQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BookShortInfoQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults used by this overload and the next one: no automatic persisted query, and the full
   * query document included in the body.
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
   * The caller chooses both flags here; the two shorter overloads fix them at false and true.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static BookShortInfoQuery.Builder builder() {
    return new BookShortInfoQuery.Builder();
  }

  /**
   * Mutable collector for the three variables. The setters accept null, and the check is deferred
   * to build(), which fails if any value is still unset.
   */
  public static final class Builder {
    private String token;

    private String id;

    private String deviceLanguage;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder deviceLanguage(String deviceLanguage) {
      this.deviceLanguage = deviceLanguage;
      return this;
    }

    /**
     * These checks mirror the constructor's, so a missing value is reported with the same message
     * whichever way the query is created.
     */
    public BookShortInfoQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
      return new BookShortInfoQuery(token, id, deviceLanguage);
    }
  }

  /**
   * Immutable holder of the request variables. The same three values are kept both as fields and
   * in valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String id;

    private final String deviceLanguage;

    /**
     * Insertion-ordered, so valueMap() lists token, id and deviceLanguage in the order the
     * constructor puts them. Because it is transient, Java serialisation skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String id, String deviceLanguage) {
      this.token = token;
      this.id = id;
      this.deviceLanguage = deviceLanguage;
      this.valueMap.put("token", token);
      this.valueMap.put("id", id);
      this.valueMap.put("deviceLanguage", deviceLanguage);
    }

    public String token() {
      return token;
    }

    public String id() {
      return id;
    }

    public String deviceLanguage() {
      return deviceLanguage;
    }

    /**
     * Returns a read-only view rather than a copy: callers cannot change the entries, and the view
     * reflects the map filled in the constructor.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables as three string inputs, in the same order as valueMap, when the request
     * body is composed.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeString("id", id);
          writer.writeString("deviceLanguage", deviceLanguage);
        }
      };
    }
  }

  /**
   * Root of the parsed response, holding the single book field. Unlike the nested objects, book
   * may be null here, and every method below handles that case.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the book field. Each of its three arguments refers to the query variable of the
     * same name, and the true flag marks the field as optional, which allows a null book.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("book", "book", new UnmodifiableMapBuilder<String, Object>(3)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "deviceLanguage")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Book book;

    /**
     * Caches for toString and hashCode. They are volatile so that a value computed on one thread
     * is visible to others, and transient so that they are not serialised.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Book book) {
      this.book = book;
    }

    public Book book() {
      return this.book;
    }

    /**
     * When book is null, a null marshaller is passed so that the writer records the field as null
     * instead of dereferencing it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], book != null ? book.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "book=" + book
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both books are null, or when the books are equal by
     * Book.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookShortInfoQuery.Data) {
        BookShortInfoQuery.Data that = (BookShortInfoQuery.Data) o;
        return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
      }
      return false;
    }

    /**
     * Computes the hash once and caches it. The flag is written after the value, so a thread that
     * reads the flag as true also sees the stored hash. With a null book, h is 1 * 1000003 ^ 0 =
     * 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (book == null) ? 0 : book.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the response JSON into Data, reusing one Book.Mapper for the nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader passes the book's own JSON object to Book.Mapper, and whatever it
        // returns becomes Data.book.
        final Book book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Book>() {
          @Override
          public Book read(ResponseReader reader) {
            return bookFieldMapper.map(reader);
          }
        });
        return new Data(book);
      }
    }
  }

  /**
   * The book object of the response: its __typename plus the short-info fragment, both of which
   * are required.
   */
  public static class Book {
    /**
     * Index 0 is the required __typename string; the false flag means the field is not optional.
     * Index 1 declares the fragment spread, which is keyed on __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or fragments, which lets equals, hashCode and marshaller
     * dereference both without null checks.
     */
    public Book(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragment marshaller write into the same writer, so the
     * fragment's fields land in this book object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares __typename and fragments directly, relying on the constructor's guarantee that
     * neither is null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookShortInfoQuery.Book) {
        BookShortInfoQuery.Book that = (BookShortInfoQuery.Book) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds both field hashes in order: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash,
     * with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      /**
       * Reads __typename first, then hands the same reader to Fragments.Mapper, so the fragment
       * fields are read from the same JSON object.
       */
      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }

    /**
     * Wraps the one fragment spread on Book. The fragment object is required.
     */
    public static class Fragments {
      final BookDetailsShortInfoFragment bookDetailsShortInfoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookDetailsShortInfoFragment bookDetailsShortInfoFragment) {
        this.bookDetailsShortInfoFragment = Utils.checkNotNull(bookDetailsShortInfoFragment, "bookDetailsShortInfoFragment == null");
      }

      public BookDetailsShortInfoFragment bookDetailsShortInfoFragment() {
        return this.bookDetailsShortInfoFragment;
      }

      /**
       * writeFragment writes the fragment's fields flat into the enclosing book object.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(bookDetailsShortInfoFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookDetailsShortInfoFragment=" + bookDetailsShortInfoFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BookShortInfoQuery.Book.Fragments) {
          BookShortInfoQuery.Book.Fragments that = (BookShortInfoQuery.Book.Fragments) o;
          return this.bookDetailsShortInfoFragment.equals(that.bookDetailsShortInfoFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookDetailsShortInfoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Keeps its own fragment field descriptor for readFragment, separate from Book's array.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookDetailsShortInfoFragment.BookDetailsShortInfoFragmentMapper bookDetailsShortInfoFragmentFieldMapper = new BookDetailsShortInfoFragment.BookDetailsShortInfoFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current book object through the fragment's mapper. The
          // Fragments constructor then rejects a null result.
          final BookDetailsShortInfoFragment bookDetailsShortInfoFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookDetailsShortInfoFragment>() {
            @Override
            public BookDetailsShortInfoFragment read(ResponseReader reader) {
              return bookDetailsShortInfoFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookDetailsShortInfoFragment);
        }
      }
    }
  }
}
