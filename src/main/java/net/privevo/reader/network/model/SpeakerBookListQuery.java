/*
 * Requests one speaker by id, together with a sorted, paged slice of that speaker's books, and
 * maps the reply into nested typed objects. The constructor or Builder null-checks the variables
 * and stores all six in Variables, which supplies both the request serialisation and a read-only
 * map. On parse, Data.Mapper reads the speaker object through Speaker.Mapper, which reads the
 * scalar fields and then each book through Book.Mapper. Book.Mapper reads __typename and passes
 * the same reader to Fragments.Mapper, which reads the BookLightFragment fields. At each level the
 * marshaller writes the same descriptors, in the same order, that the mapper reads.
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

import app.book.BookLightFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class SpeakerBookListQuery implements Query<SpeakerBookListQuery.Data, SpeakerBookListQuery.Data, SpeakerBookListQuery.Variables> {
  /**
   * Opaque identifier returned by operationId(); every instance reports the same value.
   */
  public static final String OPERATION_ID = "6f7857b7af10a7c950bba68898aed78fc3bbd14d6b8ac6b9893f264583204582";

  /**
   * GraphQL requires every spread fragment to be defined in the same document, so
   * BookLightFragment and the three fragments it spreads are all included. Authors and collections
   * are fixed at offset 0 and limit 100, so the server returns at most 100 of each; only the books
   * list is paged by variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SpeakerBookList($token: String!, $id: String!, $sort: String!, $language: String!, $offset: Int!, $limit: Int!) {\n"
        + "  speaker(id: $id, token: $token, deviceLanguage: $language) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    firstName\n"
        + "    lastName\n"
        + "    booksCount\n"
        + "    books(sort: $sort, offset: $offset, limit: $limit) {\n"
        + "      __typename\n"
        + "      ...BookLightFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment BookLightFragment on Book {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  subtitle\n"
        + "  rating\n"
        + "  ratingCount\n"
        + "  softWithdrawDate\n"
        + "  isProfessional\n"
        + "  hardWithdrawDate\n"
        + "  listTypeInclusion\n"
        + "  language\n"
        + "  seriesIndex\n"
        + "  mediaType\n"
        + "  audiobookLength\n"
        + "  releaseId\n"
        + "  isMarkedNew\n"
        + "  coverImage {\n"
        + "    __typename\n"
        + "    ...CoverImageFragment\n"
        + "  }\n"
        + "  authors(offset: 0, limit: 100) {\n"
        + "    __typename\n"
        + "    ...AuthorName\n"
        + "  }\n"
        + "  collections(offset: 0, limit: 100) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  readingProgress {\n"
        + "    __typename\n"
        + "    ...FullReadingProgress\n"
        + "  }\n"
        + "}\n"
        + "fragment CoverImageFragment on Image {\n"
        + "  __typename\n"
        + "  id\n"
        + "  url\n"
        + "  aspectRatio\n"
        + "  averageColor\n"
        + "}\n"
        + "fragment AuthorName on Author {\n"
        + "  __typename\n"
        + "  id\n"
        + "  firstName\n"
        + "  lastName\n"
        + "}\n"
        + "fragment FullReadingProgress on ReadingProgress {\n"
        + "  __typename\n"
        + "  progressPercentage\n"
        + "  chapter\n"
        + "  position\n"
        + "}"
  );

  /**
   * Matches the operation name SpeakerBookList declared in QUERY_DOCUMENT; name() returns this one
   * shared instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SpeakerBookList";
    }
  };

  private final SpeakerBookListQuery.Variables variables;

  /**
   * The four String variables are null-checked. offset and limit are primitives passed on without
   * range checks, so negative or zero values reach the server unchanged.
   */
  public SpeakerBookListQuery(String token, String id, String sort, String language, int offset, int limit) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(sort, "sort == null");
    Utils.checkNotNull(language, "language == null");
    variables = new SpeakerBookListQuery.Variables(token, id, sort, language, offset, limit);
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
  public SpeakerBookListQuery.Data wrapData(SpeakerBookListQuery.Data data) {
    return data;
  }

  @Override
  public SpeakerBookListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SpeakerBookListQuery.Data> responseFieldMapper() {
    return new SpeakerBookListQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SpeakerBookListQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SpeakerBookListQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource path does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SpeakerBookListQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when no adapters are given.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SpeakerBookListQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
    // the full document is sent.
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

  /**
   * Fluent alternative to the six-argument constructor.
   */
  public static SpeakerBookListQuery.Builder builder() {
    return new SpeakerBookListQuery.Builder();
  }

  public static final class Builder {
    private String token;

    private String id;

    private String sort;

    private String language;

    /**
     * An int field defaults to 0, so a Builder that never sets offset or limit builds a query with
     * offset 0 and limit 0.
     */
    private int offset;

    private int limit;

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

    public Builder sort(String sort) {
      this.sort = sort;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder offset(int offset) {
      this.offset = offset;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Only the String fields are checked here; the constructor repeats these checks, so both paths
     * enforce the same rule.
     */
    public SpeakerBookListQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(sort, "sort == null");
      Utils.checkNotNull(language, "language == null");
      return new SpeakerBookListQuery(token, id, sort, language, offset, limit);
    }
  }

  /**
   * Snapshot of the six variables. The map keys and marshaller names are the variable names from
   * QUERY_DOCUMENT, including language, which the document passes to the server as deviceLanguage.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String id;

    private final String sort;

    private final String language;

    private final int offset;

    private final int limit;

    /**
     * Insertion-ordered, so the map iterates in the order the variables are stored; transient
     * keeps it out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String id, String sort, String language, int offset, int limit) {
      this.token = token;
      this.id = id;
      this.sort = sort;
      this.language = language;
      this.offset = offset;
      this.limit = limit;
      this.valueMap.put("token", token);
      this.valueMap.put("id", id);
      this.valueMap.put("sort", sort);
      this.valueMap.put("language", language);
      // offset and limit are autoboxed to Integer when stored in the map.
      this.valueMap.put("offset", offset);
      this.valueMap.put("limit", limit);
    }

    public String token() {
      return token;
    }

    public String id() {
      return id;
    }

    public String sort() {
      return sort;
    }

    public String language() {
      return language;
    }

    public int offset() {
      return offset;
    }

    public int limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; any attempt to modify it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The Strings are written first, then the two Ints, matching the String! and Int! types
          // declared in QUERY_DOCUMENT.
          writer.writeString("token", token);
          writer.writeString("id", id);
          writer.writeString("sort", sort);
          writer.writeString("language", language);
          writer.writeInt("offset", offset);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * speaker is the only top-level field. Its arguments bind id and token to the variables of the
     * same names, and deviceLanguage to the language variable. The true flag marks the field
     * optional, so Data.speaker may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("speaker", "speaker", new UnmodifiableMapBuilder<String, Object>(3)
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
            .put("variableName", "language")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Speaker speaker;

    /**
     * Lazily filled caches. Racing threads compute equal values, and volatile makes the written
     * value visible; the $hashCodeMemoized flag lets a hash of 0 still count as cached.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Speaker speaker) {
      this.speaker = speaker;
    }

    public Speaker speaker() {
      return this.speaker;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null speaker is written as null without calling a marshaller.
          writer.writeObject($responseFields[0], speaker != null ? speaker.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "speaker=" + speaker
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SpeakerBookListQuery.Data) {
        SpeakerBookListQuery.Data that = (SpeakerBookListQuery.Data) o;
        return ((this.speaker == null) ? (that.speaker == null) : this.speaker.equals(that.speaker));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with speaker null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
        h *= 1000003;
        h ^= (speaker == null) ? 0 : speaker.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Speaker.Mapper for each Data.Mapper, reused on every read.
       */
      final Speaker.Mapper speakerFieldMapper = new Speaker.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the speaker object, which
        // Speaker.Mapper converts.
        final Speaker speaker = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Speaker>() {
          @Override
          public Speaker read(ResponseReader reader) {
            return speakerFieldMapper.map(reader);
          }
        });
        return new Data(speaker);
      }
    }
  }

  public static class Speaker {
    /**
     * Position matters: the indexes run 0 __typename, 1 id, 2 firstName, 3 lastName, 4 booksCount,
     * 5 books, and both the marshaller and Mapper address fields by index. __typename and id are
     * required, id is the custom ID scalar, and the rest are optional. books binds sort, offset
     * and limit to the variables of the same names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("booksCount", "booksCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("books", "books", new UnmodifiableMapBuilder<String, Object>(3)
          .put("sort", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "sort")
            .build())
          .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offset")
            .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String firstName;

    final String lastName;

    final Integer booksCount;

    final List<Book> books;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Speaker(String __typename, String id, String firstName, String lastName, Integer booksCount, List<Book> books) {
      // __typename and id must be non-null, matching their required descriptors. The name fields,
      // booksCount and books may be null, and the books list is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.booksCount = booksCount;
      this.books = books;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public Integer booksCount() {
      return this.booksCount;
    }

    public List<Book> books() {
      return this.books;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, which forCustomType
          // produced for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], firstName);
          writer.writeString($responseFields[3], lastName);
          writer.writeInt($responseFields[4], booksCount);
          // Each item is cast to Book and written through its own marshaller, so the list must
          // hold only Book instances.
          writer.writeList($responseFields[5], books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Book) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Speaker{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "booksCount=" + booksCount + ", "
          + "books=" + books
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SpeakerBookListQuery.Speaker) {
        SpeakerBookListQuery.Speaker that = (SpeakerBookListQuery.Speaker) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. The other four fields use null-aware comparisons, and books is compared
        // element by element through List.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.booksCount == null) ? (that.booksCount == null) : this.booksCount.equals(that.booksCount))
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds in six fields. Each step multiplies by 1000003, wrapping on overflow, and XORs in
        // the next field's hash, with null fields contributing 0. books contributes List.hashCode,
        // which depends on every Book's hashCode.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (booksCount == null) ? 0 : booksCount.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Speaker> {
      /**
       * A single Book.Mapper is shared by every item of the books list.
       */
      final Book.Mapper bookFieldMapper = new Book.Mapper();

      @Override
      public Speaker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the ID adapter produces; the cast assumes a String and
        // throws ClassCastException for anything else.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String firstName = reader.readString($responseFields[2]);
        final String lastName = reader.readString($responseFields[3]);
        final Integer booksCount = reader.readInt($responseFields[4]);
        // readList calls the ListReader once for each element; each element is read as an object
        // and mapped by the shared bookFieldMapper.
        final List<Book> books = reader.readList($responseFields[5], new ResponseReader.ListReader<Book>() {
          @Override
          public Book read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Book>() {
              @Override
              public Book read(ResponseReader reader) {
                return bookFieldMapper.map(reader);
              }
            });
          }
        });
        return new Speaker(__typename, id, firstName, lastName, booksCount, books);
      }
    }
  }

  public static class Book {
    /**
     * Book.Mapper does not read index 1; it passes the reader to Fragments.Mapper, which uses a
     * fragment descriptor of its own.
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
     * Both __typename and fragments must be non-null.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment's fields go into the same writer as __typename, so the book and its
          // fragment fields form one flat object, as they do in the reply.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SpeakerBookListQuery.Book) {
        SpeakerBookListQuery.Book that = (SpeakerBookListQuery.Book) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Book> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment mapper reads its fields from the current
        // book object, not from a nested one.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book(__typename, fragments);
      }
    }

    /**
     * Groups the fragments spread into a book; here there is only BookLightFragment, and it is
     * required.
     */
    public static class Fragments {
      final BookLightFragment bookLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookLightFragment bookLightFragment) {
        this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
      }

      public BookLightFragment bookLightFragment() {
        return this.bookLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields into the enclosing
            // book object.
            writer.writeFragment(bookLightFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookLightFragment=" + bookLightFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SpeakerBookListQuery.Book.Fragments) {
          SpeakerBookListQuery.Book.Fragments that = (SpeakerBookListQuery.Book.Fragments) o;
          // bookLightFragment is non-null by construction, so it is compared directly.
          return this.bookLightFragment.equals(that.bookLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= bookLightFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The descriptor readFragment uses for the BookLightFragment spread.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Mapper supplied by BookLightFragment; it is created once and reused for every book this
         * Fragments.Mapper handles.
         */
        final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the callback a reader over the same book object, and the result is
          // wrapped in Fragments, whose constructor rejects a null result.
          final BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
            @Override
            public BookLightFragment read(ResponseReader reader) {
              return bookLightFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookLightFragment);
        }
      }
    }
  }
}
