/*
 * Describes one GraphQL query that fetches a book by id, token and device language, together with
 * its title and its tracks, and turns the server's JSON reply into immutable value objects. A
 * caller creates the query through the constructor or the Builder, and both reject null arguments.
 * Variables holds the three strings and writes them into the request, and composeRequestBody joins
 * them with the minified document. On the way back, parse hands the body to Apollo's response
 * parser, which drives Data.Mapper, then Book.Mapper, then Track.Mapper for each list element and
 * finally Fragments.Mapper, which hands the track fields to TrackFragment's mapper. Each value
 * class also has a marshaller that writes it back in the same field order, and each caches its
 * toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import app.book.TrackFragment;
import type.CustomType;

public final class BookTracksQuery implements Query<BookTracksQuery.Data, BookTracksQuery.Data, BookTracksQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); the request composer uses it as the
   * persisted-query hash when composeRequestBody is called with autoPersistQuery set to true.
   */
  public static final String OPERATION_ID = "0e7c44fc4b13f0277d56a684e9cc8282488336c8337f9e44cfdca2d4f58411a2";

  /**
   * Minified once, at class load. The tracks field is hard-coded to offset 0 and limit 10000 and
   * no paging variables are exposed, so this query never asks for tracks past the first 10000. The
   * fragment text is appended because the document refers to ...TrackFragment and must carry its
   * definition.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BookTracks($id:String!, $token:String!, $deviceLanguage:String!) {\n"
        + "  book(id: $id, token:$token, deviceLanguage:$deviceLanguage) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    tracks(offset: 0, limit: 10000) {\n"
        + "      __typename\n"
        + "      ...TrackFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment TrackFragment on Track {\n"
        + "  __typename\n"
        + "  id\n"
        + "  trackId\n"
        + "  title\n"
        + "  trackNumber\n"
        + "  durationEnc\n"
        + "  duration\n"
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BookTracks";
    }
  };

  private final BookTracksQuery.Variables variables;

  /**
   * Each argument is checked before Variables is built, so a null throws here rather than
   * producing a request that lacks one of the three required String! variables.
   */
  public BookTracksQuery(String id, String token,
      String deviceLanguage) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
    variables = new BookTracksQuery.Variables(id, token, deviceLanguage);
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
   * Data is both the raw and the wrapped result type of this operation, so no conversion is
   * needed.
   */
  @Override
  public BookTracksQuery.Data wrapData(BookTracksQuery.Data data) {
    return data;
  }

  @Override
  public BookTracksQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; that mapper creates its Book mapper once and reuses it for
   * the nested object.
   */
  @Override
  public ResponseFieldMapper<BookTracksQuery.Data> responseFieldMapper() {
    return new BookTracksQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Same as composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT): the full document is
   * sent, persisted-query mode is off, and the default scalar adapters are used.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes the request body for this query.
   *
   * @return request body as a {@link ByteString}
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQuery, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Like the no-argument form, with the document included and persisted-query mode off, but it
   * lets the caller choose the scalar adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response
   * @return formatted response in {@link Response} with parsed {@link BookTracksQuery.Data}
   */
  public Response<BookTracksQuery.Data> parse(BufferedSource response) throws IOException {
    return parse(response, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response as a {@link ByteString}
   * @return formatted response in {@link Response} with parsed {@link BookTracksQuery.Data}
   */
  public Response<BookTracksQuery.Data> parse(ByteString response) throws IOException {
    return parse(response, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * All parse overloads end here. The library parser reads the response envelope and calls
   * responseFieldMapper() to build Data, and scalarTypeAdapters converts custom scalars such as
   * the book id.
   */
  public Response<BookTracksQuery.Data> parse(BufferedSource response, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(response, this, scalarTypeAdapters);
  }

  /**
   * Parses a raw response.
   *
   * @param response raw response as a {@link ByteString}
   * @param scalarTypeAdapters adapters used for custom scalar types
   * @return formatted response in {@link Response} with parsed {@link BookTracksQuery.Data}
   */
  public Response<BookTracksQuery.Data> parse(ByteString response, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the ByteString form can reuse the
    // BufferedSource overload.
    return this.parse(new Buffer().write(response), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three variables. The setters accept null, and only build() enforces
   * that all three are set, so a forgotten setter call fails at build time rather than at the call
   * site.
   */
  public static final class Builder {
    private String id;

    private String token;

    private String deviceLanguage;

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

    public Builder deviceLanguage(String deviceLanguage) {
      this.deviceLanguage = deviceLanguage;
      return this;
    }

    public BookTracksQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(deviceLanguage, "deviceLanguage == null");
      return new BookTracksQuery(id, token, deviceLanguage);
    }
  }

  /**
   * Immutable holder for the query arguments, which keeps them twice: as fields for the typed
   * getters and the marshaller, and in valueMap for Apollo's generic access by variable name.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String token;

    private final String deviceLanguage;

    /**
     * The LinkedHashMap keeps insertion order, so the keys come out as id, token, deviceLanguage,
     * which is the order the constructor puts them in and the order the marshaller writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, String token, String deviceLanguage) {
      this.id = id;
      this.token = token;
      this.deviceLanguage = deviceLanguage;
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
      this.valueMap.put("deviceLanguage", deviceLanguage);
    }

    public String id() {
      return id;
    }

    public String token() {
      return token;
    }

    public String deviceLanguage() {
      return deviceLanguage;
    }

    /**
     * Read-only view over the backing map; callers cannot add, replace or remove variables through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables into the request's variables object. All three go out as plain
      // strings, which matches their String! declarations in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", id);
          writer.writeString("token", token);
          writer.writeString("deviceLanguage", deviceLanguage);
        }
      };
    }
  }

  /**
   * Root of the response. It holds the single book field, which may be null because the field is
   * declared optional below.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the book field and its arguments. Each argument is a map with kind Variable and a
     * variableName that names an entry of Variables, so the arguments resolve against valueMap
     * rather than against literal values. The true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("book", "book", new UnmodifiableMapBuilder<String, Object>(3)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
            .build()
        )
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build()
        )
        .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "deviceLanguage")
            .build()
        )
        .build()
      , true, Collections.emptyList())
    };

    final BookTracksQuery.Book book;

    /**
     * Caches for toString and hashCode. They are volatile so that a value written by one thread is
     * seen by others, and because the fields never change, two threads computing a value at the
     * same time store the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash result and so cannot itself mean "not
     * computed yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(BookTracksQuery.Book book) {
      this.book = book;
    }

    public BookTracksQuery.Book book() {
      return this.book;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when book is absent, so the writer emits a null book field instead of
          // calling a marshaller on a missing object.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookTracksQuery.Data) {
        BookTracksQuery.Data that = (BookTracksQuery.Data) o;
        return ((this.book == null) ? (that.book == null) : this.book.equals(that.book));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003 and XORs in the field's hash. A null book contributes
      // 0, so Data(null) hashes to 1 * 1000003 ^ 0 = 1000003.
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
     * Holds one Book mapper per Data mapper and reuses it to read the nested book object.
     */
    public static final class Mapper implements ResponseFieldMapper<BookTracksQuery.Data> {
      final BookTracksQuery.Book.Mapper bookFieldMapper = new BookTracksQuery.Book.Mapper();

      @Override
      public BookTracksQuery.Data map(ResponseReader reader) {
        final BookTracksQuery.Book book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BookTracksQuery.Book>() {
          @Override
          public BookTracksQuery.Book read(ResponseReader reader) {
            return bookFieldMapper.map(reader);
          }
        });
        return new BookTracksQuery.Data(book);
      }
    }
  }

  /**
   * One book. Its typename, id and title are never null, while its track list may be null.
   */
  public static class Book {
    /**
     * The entries here follow the order in which Mapper reads the fields and marshaller writes
     * them. Indexes 0 to 3 are used directly below, so inserting a field means updating every
     * index. The id is declared through the ID custom type, and tracks repeats the literal offset
     * 0 and limit 10000 arguments from the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null,
        false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false,
        CustomType.ID,
        Collections.emptyList()),
      ResponseField.forString("title", "title", null,
        false, Collections.emptyList()),
      ResponseField.forList("tracks", "tracks",
        new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", 0)
          .put("limit", 10000)
          .build()
        , true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final List<BookTracksQuery.Track> tracks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for the three scalar fields, so a response that lacks any of them fails while
     * mapping; tracks is allowed to be null.
     */
    public Book(String __typename, String id, String title,
        List<BookTracksQuery.Track> tracks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.tracks = tracks;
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

    public List<BookTracksQuery.Track> tracks() {
      return this.tracks;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; entry 1 was created
          // with forCustomType, so it has that type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Writes each track as a nested object through its own marshaller, in list order.
          writer.writeList($responseFields[3], tracks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BookTracksQuery.Track item : (List<BookTracksQuery.Track>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "tracks=" + tracks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookTracksQuery.Book) {
        BookTracksQuery.Book that = (BookTracksQuery.Book) o;
        // The scalar fields are compared directly because the constructor guarantees they are
        // non-null; only tracks needs a null check.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.title.equals(that.title)
          && ((this.tracks == null) ? (that.tracks == null) : this.tracks.equals(that.tracks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as Data. For each field in turn it multiplies by 1000003 and then
      // XORs in that field's hash, and a null tracks adds 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (tracks == null) ? 0 : tracks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookTracksQuery.Book> {
      final BookTracksQuery.Track.Mapper trackFieldMapper = new BookTracksQuery.Track.Mapper();

      @Override
      public BookTracksQuery.Book map(ResponseReader reader) {
        // Reads the fields in $responseFields order. If any of these three comes back null, the
        // Book constructor below throws.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // For each list element, a nested reader is handed to the shared Track mapper, so one
        // Track mapper serves the whole list.
        final List<BookTracksQuery.Track> tracks = reader.readList($responseFields[3], new ResponseReader.ListReader<BookTracksQuery.Track>() {
          @Override
          public BookTracksQuery.Track read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BookTracksQuery.Track>() {
              @Override
              public BookTracksQuery.Track read(ResponseReader reader) {
                return trackFieldMapper.map(reader);
              }
            });
          }
        });
        return new BookTracksQuery.Book(__typename, id, title, tracks);
      }
    }
  }

  /**
   * One list element: its typename plus the fields supplied by TrackFragment, grouped under
   * Fragments.
   */
  public static class Track {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null,
        false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null,
        false, Collections.emptyList())
    };

    final String __typename;

    /**
     * Never null, because the constructor checks it.
     */
    private final BookTracksQuery.Track.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Track(String __typename, BookTracksQuery.Track.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public BookTracksQuery.Track.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes its fields into the same writer, so they appear at the same level
          // as __typename rather than as a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Track{"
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
      if (o instanceof BookTracksQuery.Track) {
        BookTracksQuery.Track that = (BookTracksQuery.Track) o;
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

    public static final class Mapper implements ResponseFieldMapper<BookTracksQuery.Track> {
      final BookTracksQuery.Track.Fragments.Mapper fragmentsFieldMapper = new BookTracksQuery.Track.Fragments.Mapper();

      @Override
      public BookTracksQuery.Track map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment mapper reads from the same reader as the track, because the fragment's
        // fields sit directly on the track object.
        final BookTracksQuery.Track.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new BookTracksQuery.Track(__typename, fragments);
      }
    }

    /**
     * Wraps the TrackFragment fields of one track. The fragment is required, because the
     * constructor rejects null.
     */
    public static class Fragments {
      final TrackFragment trackFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TrackFragment trackFragment) {
        this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
      }

      public TrackFragment trackFragment() {
        return this.trackFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ResponseWriter $writer = writer;
            $writer.writeFragment(trackFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "trackFragment=" + trackFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BookTracksQuery.Track.Fragments) {
          BookTracksQuery.Track.Fragments that = (BookTracksQuery.Track.Fragments) o;
          return this.trackFragment.equals(that.trackFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= trackFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<BookTracksQuery.Track.Fragments> {
        /**
         * A single fragment entry keyed on __typename, which readFragment below receives as its
         * field.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final TrackFragment.TrackFragmentMapper trackFragmentFieldMapper = new TrackFragment.TrackFragmentMapper();

        @Override
        public BookTracksQuery.Track.Fragments map(ResponseReader reader) {
          // Reads the fragment through the shared TrackFragment mapper; if readFragment yields
          // null, the Fragments constructor throws.
          TrackFragment trackFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TrackFragment>() {
            @Override
            public TrackFragment read(ResponseReader reader) {
              return trackFragmentFieldMapper.map(reader);
            }
          });

          return new BookTracksQuery.Track.Fragments(trackFragment);
        }
      }
    }
  }
}
