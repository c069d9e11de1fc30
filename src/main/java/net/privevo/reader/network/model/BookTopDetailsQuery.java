/*
 * Builds and decodes one GraphQL query that fetches a single book by id, access token and device
 * language and keeps the fields of the top-details fragment. That fragment covers the title and
 * rating data, reading progress, authors, cover image and collections. Variables built in the
 * constructor or Builder go into the request body through composeRequestBody. Every parse overload
 * funnels into the library parser, which calls Data.Mapper. That mapper reads the book object, and
 * Book.Mapper then reads __typename and passes the same reader to Fragments.Mapper, which fills
 * BookDetailsTopFragment. The resulting objects are immutable values that write themselves back in
 * the same shape and cache their toString and hashCode after first use.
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

import app.book.BookDetailsTopFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class BookTopDetailsQuery implements Query<BookTopDetailsQuery.Data, BookTopDetailsQuery.Data, BookTopDetailsQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). OperationRequestBodyComposer can use it when a
   * request asks for persisted queries.
   */
  public static final String OPERATION_ID = "1d0a24512facc85ebc19840b46abefe6bcd3e8c8ef62a14fee1b41d97d979acc";

  /**
   * Minified once at class initialisation. Authors and collections are each requested with offset
   * 0 and limit 1000, so no more than 1000 of either are asked for. readingProgress and coverImage
   * are single nested objects, each filled through its own fragment.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BookTopDetails($token: String!, $id: String!, $deviceLanguage: String!) {\n"
        + "  book(id: $id, token: $token, deviceLanguage: $deviceLanguage) {\n"
        + "    __typename\n"
        + "    ...BookDetailsTopFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BookDetailsTopFragment on Book {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  subtitle\n"
        + "  seriesIndex\n"
        + "  rating\n"
        + "  listTypeInclusion\n"
        + "  softWithdrawDate\n"
        + "  hardWithdrawDate\n"
        + "  isProfessional\n"
        + "  ratingCount\n"
        + "  language\n"
        + "  publicUrl\n"
        + "  mediaType\n"
        + "  releaseId\n"
        + "  isMarkedNew\n"
        + "  audiobookLength\n"
        + "  readingProgress {\n"
        + "    __typename\n"
        + "    ...FullReadingProgress\n"
        + "  }\n"
        + "  authors(offset: 0, limit: 1000) {\n"
        + "    __typename\n"
        + "    ...AuthorName\n"
        + "  }\n"
        + "  coverImage {\n"
        + "    __typename\n"
        + "    ...CoverImageFragment\n"
        + "  }\n"
        + "  collections(offset: 0, limit: 1000) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "}\n"
        + "fragment FullReadingProgress on ReadingProgress {\n"
        + "  __typename\n"
        + "  progressPercentage\n"
        + "  chapter\n"
        + "  position\n"
        + "}\n"
        + "fragment AuthorName on Author {\n"
        + "  __typename\n"
        + "  id\n"
        + "  firstName\n"
        + "  lastName\n"
        + "}\n"
        + "fragment CoverImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  aspectRatio\n"
        + "  averageColor\n"
        + "}"
  );

  /**
   * Constant operation name returned by name(); it is the same name that QUERY_DOCUMENT declares.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookTopDetails";
    }
  };

  private final BookTopDetailsQuery.Variables variables;

  /**
   * Null checks run before Variables is built, so a query object only exists when token, id and
   * deviceLanguage are all present.
   */
  public BookTopDetailsQuery(String token, String id, String deviceLanguage) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
    variables = new BookTopDetailsQuery.Variables(token, id, deviceLanguage);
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
  public BookTopDetailsQuery.Data wrapData(BookTopDetailsQuery.Data data) {
    return data;
  }

  @Override
  public BookTopDetailsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call, so concurrent parses do not share a mapper instance.
   */
  @Override
  public ResponseFieldMapper<BookTopDetailsQuery.Data> responseFieldMapper() {
    return new BookTopDetailsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Main parse path: the library parser reads the JSON body and uses responseFieldMapper() to
   * build Data. The ByteString and default-adapter overloads all delegate here.
   */
  @Override
  public Response<BookTopDetailsQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so that the BufferedSource overload can consume them.
   */
  @Override
  public Response<BookTopDetailsQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BookTopDetailsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BookTopDetailsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * This overload and the no-argument one send the full query document without automatic persisted
   * queries (false, true). Only the three-argument overload lets the caller change those flags.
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

  public static BookTopDetailsQuery.Builder builder() {
    return new BookTopDetailsQuery.Builder();
  }

  /**
   * Collects variables one at a time. A setter may receive null; the check is made only in
   * build().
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
     * Fails on the first unset value in the order token, id, deviceLanguage, using the same
     * messages as the constructor.
     */
    public BookTopDetailsQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
      return new BookTopDetailsQuery(token, id, deviceLanguage);
    }
  }

  /**
   * Immutable request variables. Each value is stored both in a field and in valueMap, and both
   * copies are filled in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String id;

    private final String deviceLanguage;

    /**
     * A LinkedHashMap keeps the entries in the order token, id, deviceLanguage. The field is
     * transient, so Java serialisation leaves it out.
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
     * Wraps the map in an unmodifiable view on each call; callers can read the entries but cannot
     * change them.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Emits the three values as string inputs, in the same order as valueMap, when the request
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
   * Top-level response data with one field, book, which may be null. The null case is handled in
   * the marshaller, equals and hashCode.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the book field. Its id, token and deviceLanguage arguments each refer to the query
     * variable of the same name, and the true flag makes the field optional, so null is a valid
     * value.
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
     * Caches for toString and hashCode, filled on first use. volatile makes a cached value visible
     * across threads, and transient keeps it out of serialised forms.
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
     * Passes a null marshaller when book is null, so the writer emits a null field and never calls
     * a method on a missing book.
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
     * A null book equals only another null book; otherwise Book.equals decides.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookTopDetailsQuery.Data) {
        BookTopDetailsQuery.Data that = (BookTopDetailsQuery.Data) o;
        return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
      }
      return false;
    }

    /**
     * Hash is computed once and cached. $hashCode is stored before the flag is set, so any thread
     * that sees the flag as true also sees the value. With book null, h stays 1 * 1000003 ^ 0 =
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
     * Maps the response JSON to Data, reusing one Book.Mapper held as a field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader hands the book's JSON object to Book.Mapper, and its result is stored
        // as Data.book.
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
   * The book object: a required __typename plus the required top-details fragment.
   */
  public static class Book {
    /**
     * Index 0 is the non-optional __typename string (the false flag). Index 1 declares the
     * fragment spread, keyed on __typename.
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
     * Both arguments must be non-null. equals, hashCode and marshaller depend on this and do not
     * check for null themselves.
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
     * Writes __typename, then runs the fragment marshaller on the same writer, so the fragment's
     * fields are written flat into this book object.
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
     * Compares __typename and fragments without null checks, which is valid because the
     * constructor forbids null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookTopDetailsQuery.Book) {
        BookTopDetailsQuery.Book that = (BookTopDetailsQuery.Book) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Hash of both fields in order: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
     * Multiplications that overflow int wrap around silently.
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

    /**
     * Reads __typename and then the fragment from the same JSON object; the order matches the
     * marshaller.
     */
    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread on Book, which must be non-null.
     */
    public static class Fragments {
      final BookDetailsTopFragment bookDetailsTopFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookDetailsTopFragment bookDetailsTopFragment) {
        this.bookDetailsTopFragment = Utils.checkNotNull(bookDetailsTopFragment, "bookDetailsTopFragment == null");
      }

      public BookDetailsTopFragment bookDetailsTopFragment() {
        return this.bookDetailsTopFragment;
      }

      /**
       * writeFragment places the fragment's fields directly into the enclosing book object rather
       * than into a nested one.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(bookDetailsTopFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookDetailsTopFragment=" + bookDetailsTopFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Equality depends only on the wrapped fragment, which the constructor guarantees is
       * non-null.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BookTopDetailsQuery.Book.Fragments) {
          BookTopDetailsQuery.Book.Fragments that = (BookTopDetailsQuery.Book.Fragments) o;
          return this.bookDetailsTopFragment.equals(that.bookDetailsTopFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookDetailsTopFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Uses its own fragment field descriptor for readFragment, independent of the array in Book.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookDetailsTopFragment.BookDetailsTopFragmentMapper bookDetailsTopFragmentFieldMapper = new BookDetailsTopFragment.BookDetailsTopFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Reads the fragment from the current book object through its mapper. A null result
          // makes the Fragments constructor fail.
          final BookDetailsTopFragment bookDetailsTopFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookDetailsTopFragment>() {
            @Override
            public BookDetailsTopFragment read(ResponseReader reader) {
              return bookDetailsTopFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookDetailsTopFragment);
        }
      }
    }
  }
}
