/*
 * Builds a GraphQL query that fetches a page of the user's lists, selected by offset and limit,
 * and turns the JSON reply into value objects. A caller creates the query through the constructor
 * or the Builder, sends the bytes from composeRequestBody, and passes the reply body to parse.
 * parse hands the reply to SimpleOperationResponseParser, which reads fields through the mapper
 * from responseFieldMapper. Data.Mapper reads the myBooks list, MyBook.Mapper reads each entry's
 * __typename, and Fragments.Mapper fills the fragment that matches that type. The marshaller
 * methods walk the same tree in reverse to write the objects back out, and each value class caches
 * its toString and hashCode in transient volatile fields.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import app.book.AuthorListFragment;
import app.book.BookListLightFragment;
import app.book.CollectionListLightFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MyPrivevoQuery implements Query<MyPrivevoQuery.Data, MyPrivevoQuery.Data, MyPrivevoQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is kept as an opaque constant and travels with
   * the query document when the request body is composed.
   */
  public static final String OPERATION_ID = "418c537c48c266ca9ee0d4102c271ad2e915f7cae8d366a8405adab63e4e61e0";
  
  /**
   * The minified text is built once when the class loads. The three fragments are spread into
   * myBooks, so each list entry can carry whichever fragment matches its concrete type. The query
   * variable $language is sent to the server argument named deviceLanguage.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query MyPrivevo($token: String!, $offset: Int!, $limit: Int!, $language: String!) {\n"
          + "  myBooks(token: $token, offset: $offset, limit: $limit, deviceLanguage: $language) {\n"
          + "    __typename\n"
          + "    ...BookListLightFragment\n"
          + "    ...AuthorListFragment\n"
          + "    ...CollectionListLightFragment\n"
          + "  }\n"
          + "}\n"
          + "fragment BookListLightFragment on BookList {\n"
          + "  __typename\n"
          + "  id\n"
          + "  title\n"
          + "  listIdentifier\n"
          + "  booksCount\n"
          + "}\n"
          + "fragment AuthorListFragment on AuthorList {\n"
          + "  __typename\n"
          + "  id\n"
          + "  title\n"
          + "  newBooksCount\n"
          + "  authorsCount\n"
          + "}\n"
          + "fragment CollectionListLightFragment on CollectionList {\n"
          + "  __typename\n"
          + "  id\n"
          + "  title\n"
          + "  newBooksCount\n"
          + "  collectionsCount\n"
          + "}"
  );
  
  /**
   * Shared singleton, so every instance of this query reports the operation name "MyPrivevo".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "MyPrivevo";
    }
  };
  
  /**
   * Holds the only per-instance state; the query object itself never changes after construction.
   */
  private final Variables variables;
  
  /**
   * Only the two String variables are null-checked, because offset and limit are primitives and
   * cannot be null. For example, new MyPrivevoQuery("t", 20, 10, "en") asks for ten entries
   * starting at position 20.
   */
  public MyPrivevoQuery(String token, int offset, int limit, String language) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    this.variables = new Variables(token, offset, limit, language);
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
   * The query's data and wrapped data are the same type, so the parsed Data is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }
  
  @Override
  public Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new mapper on each call; the mapper builds its nested MyBook and Fragments mappers
   * once and reuses them for every list item it reads.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  /**
   * Uses the defaults autoPersistQueries = false and withQueryDocument = true, so the full query
   * text is always included in the body.
   */
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Same defaults as the no-argument overload, but with caller-supplied scalar adapters passed
   * through under the parameter name cacheHeaders.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return composeRequestBody(false, true, cacheHeaders);
  }
  
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    // Turns this operation, including its variables from marshaller(), into the request body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }
  
  /**
   * Uses the default scalar adapters. The source must hold a complete GraphQL response, and an
   * IOException from reading or parsing reaches the caller.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }
  
  public Response<Data> parse(ByteString body) throws IOException {
    return parse(body, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Copies the bytes into a fresh okio Buffer, so a ByteString reply goes through the same
   * BufferedSource path as a streamed one.
   */
  public Response<Data> parse(ByteString body, ScalarTypeAdapters cacheHeaders) throws IOException {
    return parse(new Buffer().write(body), cacheHeaders);
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Unset int fields stay at Java's default of 0, so build() without offset() or limit() sends
   * offset 0 and limit 0. token and language have no default, and build() fails on them while they
   * are null.
   */
  public static final class Builder {
    private String token;
    
    private int offset;
    
    private int limit;
    
    private String language;
    
    Builder() {
    }
    
    public Builder token(String token) {
      this.token = token;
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
    
    public Builder language(String language) {
      this.language = language;
      return this;
    }
    
    /**
     * Checks the same two fields the constructor checks, so a null token or language fails here,
     * before a query object exists.
     */
    public MyPrivevoQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new MyPrivevoQuery(token, offset, limit, language);
    }
  }
  
  /**
   * Keeps the four variables in two forms: typed fields written by marshaller() into the request,
   * and a name-to-value map exposed by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String token;
    
    private final int offset;
    
    private final int limit;
    
    private final String language;
    
    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists token, offset, limit and language
     * in that order. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    Variables(String token, int offset, int limit, String language) {
      this.token = token;
      this.offset = offset;
      this.limit = limit;
      this.language = language;
      // The int values are autoboxed to Integer in the map. The keys must match the $-variable
      // names in QUERY_DOCUMENT, not the server argument names.
      this.valueMap.put("token", token);
      this.valueMap.put("offset", offset);
      this.valueMap.put("limit", limit);
      this.valueMap.put("language", language);
    }
    
    public String token() {
      return token;
    }
    
    public int offset() {
      return offset;
    }
    
    public int limit() {
      return limit;
    }
    
    public String language() {
      return language;
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeInt("offset", offset);
          writer.writeInt("limit", limit);
          writer.writeString("language", language);
        }
      };
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // Wraps the internal map in a read-only view, so callers cannot add or change the variables
      // sent with the query.
      return Collections.unmodifiableMap(valueMap);
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. Each argument entry of kind "Variable" names the query
     * variable whose value fills that server argument, which is how deviceLanguage is bound to the
     * language variable. The true argument marks the list as optional, so a reply without it maps
     * to a null list.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("myBooks", "myBooks", new UnmodifiableMapBuilder<String, Object>(4)
            .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "token")
                .build())
            .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "offset")
                .build())
            .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "limit")
                .build())
            .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "language")
                .build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    /**
     * May be null when the reply lacks the field, because the constructor stores the list without
     * checking it.
     */
    final List<MyBook> myBooks;
    
    /**
     * The three cache fields are volatile so that other threads see written values. Two threads
     * may both compute the same string or hash, which is harmless because the inputs do not
     * change.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(List<MyBook> myBooks) {
      this.myBooks = myBooks;
    }
    
    public List<MyBook> myBooks() {
      return this.myBooks;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is written as an object through its own marshaller, which writes __typename
          // and then any fragments the item holds.
          writer.writeList($responseFields[0], myBooks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (MyBook $item : (List<MyBook>) items) {
                listItemWriter.writeObject($item.marshaller());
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null list equals only another null list; otherwise equality is decided by List.equals,
        // which compares items in order.
        return ((this.myBooks == null) ? (that.myBooks == null) : this.myBooks.equals(that.myBooks));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null list the result is 1000003 ^ 0 = 1000003; otherwise the list's hash is
        // XOR-ed into 1000003.
        int h = 1000003;
        h ^= (myBooks == null) ? 0 : myBooks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final MyBook.Mapper myBookFieldMapper = new MyBook.Mapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // Each list element is read as a nested object and handed to the shared MyBook mapper. The
        // resulting list keeps the order of the JSON array.
        final List<MyBook> myBooks = reader.readList($responseFields[0], new ResponseReader.ListReader<MyBook>() {
          @Override
          public MyBook read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<MyBook>() {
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
   * An entry of the user's lists: a book list, an author list or a collection list.
   */
  public static class MyBook {
    /**
     * Index 0 is the only entry read or written in this class, holding the non-optional __typename
     * string.
     */
    static final ResponseField[] $responseFields = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
          , ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      };
    
    /**
     * The GraphQL type name of this entry; the fragment mapper compares it with each fragment's
     * type condition.
     */
    final String __typename;
    
    /**
     * Never null after construction, although each fragment inside it may be null.
     */
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments are required, so a reply item without __typename fails here with the given
     * message instead of yielding a half-built entry.
     */
    public MyBook(String __typename, Fragments fragments) {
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
          // The fragments are written into the same object as __typename, not under a nested key,
          // which matches how GraphQL spreads fragment fields into their parent.
          fragments.marshaller().marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "MyBook{"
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
      if (o instanceof MyBook) {
        MyBook that = (MyBook) o;
        // No null checks are needed here, because the constructor guarantees both fields are
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For example, with __typename hash t and fragments hash f, the result is ((1 * 1000003) ^
        // t) * 1000003 ^ f, with int overflow wrapping silently.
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
    
    public static final class Mapper implements ResponseFieldMapper<MyBook> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();
      
      @Override
      public MyBook map(ResponseReader reader) {
        // The same reader is used first for __typename and then for the fragments, because the
        // fragment fields sit at the same level of the JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new MyBook(__typename, fragments);
      }
    }

    /**
     * Holds at most one filled fragment per entry in practice, the one whose type condition
     * matches __typename. The others stay null.
     */
    public static class Fragments {
      final BookListLightFragment bookListLightFragment;

      final AuthorListFragment authorListFragment;

      final CollectionListLightFragment collectionListLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookListLightFragment bookListLightFragment, AuthorListFragment authorListFragment, CollectionListLightFragment collectionListLightFragment){
        this.bookListLightFragment = bookListLightFragment;
        this.authorListFragment = authorListFragment;
        this.collectionListLightFragment = collectionListLightFragment;
      }

      public BookListLightFragment bookListLightFragment() {
        return this.bookListLightFragment;
      }

      public AuthorListFragment authorListFragment() {
        return this.authorListFragment;
      }

      public CollectionListLightFragment collectionListLightFragment() {
        return this.collectionListLightFragment;
      }

      /**
       * Only the fragments that are present are written, so an entry of type "BookList" writes
       * only the book-list fields.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (bookListLightFragment != null) {
              writer.writeFragment(bookListLightFragment.marshaller());
            }
            if (authorListFragment != null) {
              writer.writeFragment(authorListFragment.toMarshaller());
            }
            if (collectionListLightFragment != null) {
              writer.writeFragment(collectionListLightFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString =
              "Fragments{" + "bookListLightFragment=" + bookListLightFragment + ", " + "authorListFragment="
                  + authorListFragment + ", " + "collectionListLightFragment=" + collectionListLightFragment + "}";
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
          // Compares the three fragments pairwise, treating two nulls as equal, so entries of
          // different list types are never equal.
          return ((this.bookListLightFragment == null) ? (that.bookListLightFragment == null) : this.bookListLightFragment
              .equals(that.bookListLightFragment))

              && ((this.authorListFragment == null) ? (that.authorListFragment == null) : this.authorListFragment
              .equals(that.authorListFragment))

              && ((this.collectionListLightFragment == null) ? (that.collectionListLightFragment == null) : this.collectionListLightFragment
              .equals(that.collectionListLightFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, so the hash depends only on which fragments are present
          // and on their own hashes.
          h ^= (bookListLightFragment == null) ? 0 : bookListLightFragment.hashCode();
          h *= 1000003;
          h ^= (authorListFragment == null) ? 0 : authorListFragment.hashCode();
          h *= 1000003;
          h ^= (collectionListLightFragment == null) ? 0 : collectionListLightFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * All three entries use the __typename key with a different type condition. readFragment
         * returns a fragment only when the reply's __typename is one of the listed names, and null
         * otherwise.
         */
        static final ResponseField[] $responseFields = {
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"BookList"})))
              , ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"AuthorList"})))
                , ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"CollectionList"})))
          };

        /**
         * The three fragment mappers are created once per Fragments.Mapper and reused for every
         * list entry.
         */
        final BookListLightFragment.BookListLightFragmentMapper bookListLightFragmentFieldMapper = new BookListLightFragment.BookListLightFragmentMapper();

        final AuthorListFragment.AuthorListFragmentMapper authorListFragmentFieldMapper = new AuthorListFragment.AuthorListFragmentMapper();

        final CollectionListLightFragment.Mapper collectionListLightFragmentFieldMapper = new CollectionListLightFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // When __typename is "AuthorList", for example, this call and the collection-list call
          // below return null, and only the author-list call returns a value.
          final BookListLightFragment bookListLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookListLightFragment>() {
                @Override
                public BookListLightFragment read(final ResponseReader reader) {
                  return bookListLightFragmentFieldMapper.map(reader);
                }
              });
          final AuthorListFragment authorListFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AuthorListFragment>() {
                @Override
                public AuthorListFragment read(final ResponseReader reader) {
                  return authorListFragmentFieldMapper.map(reader);
                }
              });
          final CollectionListLightFragment collectionListLightFragment = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<CollectionListLightFragment>() {
                @Override
                public CollectionListLightFragment read(final ResponseReader reader) {
                  return collectionListLightFragmentFieldMapper.map(reader);
                }
              });
          // The result may hold three null fragments when __typename matches none of the
          // conditions. MyBook still accepts it, because only the Fragments object itself must be
          // non-null.
          return new Fragments(bookListLightFragment, authorListFragment, collectionListLightFragment);
        }
      }
    }
  }
}
