/*
 * Defines one GraphQL query that fetches the discovery list (limit 100, offset 0) for a token, a
 * device language and optional media types, and maps each list item into a typed Kotlin-free Java
 * model. A caller builds an instance directly or through Builder, which stores the arguments in an
 * immutable Variables object; the Apollo runtime then asks it for the document, the variables and
 * a body composed by OperationRequestBodyComposer. On the way back, Data.Mapper reads the
 * "discovery" list and hands each item to Discovery.Mapper, which tries four typed shapes in a
 * fixed order and falls back to AsMenuElement. Each model class can write itself back out through
 * its marshaller, and it caches toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import static type.CustomType.ID;

import com.apollographql.apollo.api.Input;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.book.CollectionListFragmentDiscover;
import app.book.ThemeListDiscover;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class DiscoverQuery implements Query<DiscoverQuery.Data, DiscoverQuery.Data, DiscoverQuery.Variables> {
  /**
   * Returned unchanged by operationId(); the runtime uses it as this operation's identifier, for
   * example when composeRequestBody is asked to auto-persist queries, so it must stay paired with
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "2ca289929b9f120e63d8a8ef4f56b65e693bfbc7b6079b97a7c402a51c35ef9e";

  /**
   * The document hardcodes limit 100 and offset 0, so every request returns at most the first 100
   * items with no paging. It aliases the GeneratedBookList id as generatedBookListId, which is the
   * response key AsGeneratedBookList reads. The two fragments at the end are spread inside the
   * CategoryContainer and CollectionList branches, and their fields are parsed by the
   * ThemeListDiscover and CollectionListFragmentDiscover mappers rather than in this class.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Discover($token:String!, $language: String!, $mediaType: [Int!]) {\n"
      + "  discovery(deviceLanguage: $language, limit: 100, offset: 0, token:$token, mediaType: $mediaType) {\n"
      + "    __typename\n"
      + "    ... on GeneratedBookList {\n"
      + "      generatedBookListId : id\n"
      + "      title\n"
      + "      mediaType\n"
      + "    }\n"
      + "    ... on Category {\n"
      + "      id\n"
      + "      identifier\n"
      + "      title\n"
      + "      mediaType\n"
      + "      filter\n"
      + "    }\n"
      + "    ... on CategoryContainer {\n"
      + "      ...ThemeListDiscover\n"
      + "    }\n"
      + "    ... on CollectionList {\n"
      + "      ...CollectionListFragmentDiscover\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment ThemeListDiscover on CategoryContainer {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "}\n"
      + "fragment CollectionListFragmentDiscover on CollectionList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  newBooksCount\n"
      + "}");

  /**
   * Shared by every instance; name() always reports "Discover", matching the operation name in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "Discover";
    }
  };

  /**
   * Built once in the constructor and returned as is from variables(), so the request arguments
   * cannot change after construction.
   */
  private final Variables variables;

  /**
   * All three arguments must be non-null; mediaType is an Input wrapper, so "not sent" is
   * expressed with Input.absent() rather than with a null reference.
   */
  public DiscoverQuery(String token, String language,
      Input<List<Integer>> mediaType) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    // Only the wrapper is checked here; its inner list may still be null or absent, which
    // Variables handles.
    Utils.checkNotNull(mediaType, "mediaType == null");
    variables = new Variables(token, language, mediaType);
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
   * Data is both the raw and the wrapped type of this query, so no conversion is needed.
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
   * A fresh Data.Mapper is returned on each call, and that mapper builds its nested
   * Discovery.Mapper once and reuses it for every list item.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Composes without auto-persisted queries (false) and with the full query document included
   * (true), using the caller's scalar adapters for the custom ID type.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Delegates the whole JSON parse to the runtime, which calls back into responseFieldMapper() to
   * build Data.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the actual parse.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller choose both flags; the two shorter overloads fix them
   * to false and true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any adapter registered elsewhere for the ID custom type is
   * not applied here.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects arguments in any order; the required ones are checked only in build(), so a partly
   * filled Builder is not rejected until then.
   */
  public static final class Builder {
    private String token;

    private String language;

    /**
     * Starts absent, so a query built without calling mediaType or mediaTypeInput leaves the
     * argument out of both the variable map and the marshalled variables.
     */
    private Input<List<Integer>> mediaType = Input.absent();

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
     * Wraps the list with Input.optional, letting the library decide from the value whether the
     * argument is defined.
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.optional(mediaType);
      return this;
    }

    /**
     * Takes the Input as given, so the caller controls the defined flag directly, for example to
     * send an explicit null; the wrapper itself must not be null.
     */
    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
      return this;
    }

    /**
     * Fails with the library's null-check exception if token or language was never set; mediaType
     * needs no check because it always holds at least Input.absent().
     */
    public DiscoverQuery build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new DiscoverQuery(token, language, mediaType);
    }
  }

  /**
   * Holds the three request arguments and exposes them two ways: as a name-to-value map and as a
   * marshaller that writes them for the request body.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so the map lists token, language and then mediaType;
     * transient keeps the cache out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String token;

    private final String language;

    private final Input<List<Integer>> mediaType;

    Variables(String token, String language,
        Input<List<Integer>> mediaType) {
      this.token = token;
      this.language = language;
      this.mediaType = mediaType;
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // An absent mediaType is left out of the map entirely, which differs from a defined Input
      // whose value is null and is stored as a null entry.
      if (mediaType.defined) {
        this.valueMap.put("mediaType", mediaType.value);
      }
    }

    public String token() {
      return token;
    }

    public String language() {
      return language;
    }

    public Input<List<Integer>> mediaType() {
      return mediaType;
    }

    /**
     * Callers get a read-only view, so they cannot add or remove arguments through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes token and language unconditionally; their non-null state is guaranteed by the
     * DiscoverQuery constructor.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeString("language", language);
          // Same rule as the map: an undefined mediaType writes nothing, so the server sees the
          // argument as not provided.
          if (mediaType.defined) {
            // A defined Input with a null value passes null instead of a ListWriter, which writes
            // an explicit JSON null; otherwise each Integer is written as one list item.
            writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer $item : mediaType.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root result of the query: one optional list of discovery items, kept as read from the
   * response.
   */
  public static class Data implements Operation.Data {
    /**
     * Binds the server argument deviceLanguage to the query variable named language, while limit
     * and offset are sent as literals; the trailing true marks the list field as nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("discovery", "discovery", new UnmodifiableMapBuilder<String, Object>(5)
            .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "language").build())
            .put("limit", 100)
            .put("offset", 0)
            .put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build())
            .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "mediaType").build())
            .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns null for the field, so equals and hashCode below treat
     * null explicitly.
     */
    final List<Discovery> discovery;

    /**
     * Cached toString text; volatile makes a value written by one thread visible to others, and a
     * race only means the same string is built twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Discovery> discovery) {
      this.discovery = discovery;
    }

    public List<Discovery> discovery() {
      return discovery;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each item is a Discovery, so its own marshaller decides which fields to write based on
          // its concrete type.
          writer.writeList($responseFields[0], discovery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object v : items) {
                // The ListWriter receives a raw List, so each element is cast back to Discovery
                // before its marshaller is called.
                @SuppressWarnings("unchecked") Discovery _v = (Discovery) v;
                listItemWriter.writeObject(_v.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Built on first call and reused; the text includes each Discovery's own toString, which is
     * also cached.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{discovery=" + discovery + "}";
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
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element.
        return (this.discovery == null) ? (that.discovery == null) : this.discovery.equals(that.discovery);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached behind the memoized flag; with a null list the result is 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (discovery == null) ? 0 : discovery.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root JSON object into Data by reading the single "discovery" list field.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per mapper and shared across all list items, since Discovery.Mapper keeps no
       * per-item state.
       */
      final Discovery.Mapper discoveryFieldMapper = new Discovery.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object and passed to Discovery.Mapper; a null list in
        // the response yields a null discovery field.
        final List<Discovery> discovery = reader.readList($responseFields[0], new ResponseReader.ListReader<Discovery>() {
          @Override
          public Discovery read(ResponseReader.ListItemReader itemReader) {
            return itemReader.readObject(new ResponseReader.ObjectReader<Discovery>() {
              @Override
              public Discovery read(ResponseReader reader) {
                return discoveryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(discovery);
      }
    }
  }

  /**
   * Common type for list items; every implementation carries the __typename it was read with and
   * can marshal itself back.
   */
  public interface Discovery {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Picks the concrete Discovery class for one list item by testing its __typename against the
     * four inline-fragment type conditions.
     */
    final class Mapper implements ResponseFieldMapper<Discovery> {
      /**
       * Each entry carries a type condition for one concrete GraphQL type; the index order is the
       * order map() tests them in.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"GeneratedBookList"}))), 
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"Category"}))), 
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"CategoryContainer"}))), 
          ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"CollectionList"})))
      };

      final AsGeneratedBookList.Mapper asGeneratedBookListFieldMapper = new AsGeneratedBookList.Mapper();

      final AsCategory.Mapper asCategoryFieldMapper = new AsCategory.Mapper();

      final AsCategoryContainer.Mapper asCategoryContainerFieldMapper = new AsCategoryContainer.Mapper();

      final AsCollectionList.Mapper asCollectionListFieldMapper = new AsCollectionList.Mapper();

      /**
       * Used only when none of the four type conditions matches, so unknown types still yield an
       * object with their __typename.
       */
      final AsMenuElement.Mapper asMenuElementFieldMapper = new AsMenuElement.Mapper();

      @Override
      public Discovery map(ResponseReader reader) {
        // readFragment returns null when the item's __typename does not satisfy the condition,
        // which is why each result is checked before moving on.
        AsGeneratedBookList asGeneratedBookList = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsGeneratedBookList>() {
          @Override
          public AsGeneratedBookList read(ResponseReader reader) {
            return asGeneratedBookListFieldMapper.map(reader);
          }
        });
        // The first match wins; for example an item with __typename "Category" fails the
        // GeneratedBookList test, returns null there, and is returned as AsCategory at the second
        // test.
        if (asGeneratedBookList != null) {
          return asGeneratedBookList;
        }
        AsCategory asCategory = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<AsCategory>() {
          @Override
          public AsCategory read(ResponseReader reader) {
            return asCategoryFieldMapper.map(reader);
          }
        });
        if (asCategory != null) {
          return asCategory;
        }
        AsCategoryContainer asCategoryContainer = reader.readFragment($responseFields[2], new ResponseReader.ObjectReader<AsCategoryContainer>() {
          @Override
          public AsCategoryContainer read(ResponseReader reader) {
            return asCategoryContainerFieldMapper.map(reader);
          }
        });
        if (asCategoryContainer != null) {
          return asCategoryContainer;
        }
        AsCollectionList asCollectionList = reader.readFragment($responseFields[3], new ResponseReader.ObjectReader<AsCollectionList>() {
          @Override
          public AsCollectionList read(ResponseReader reader) {
            return asCollectionListFieldMapper.map(reader);
          }
        });
        if (asCollectionList != null) {
          return asCollectionList;
        }
        // No known type matched: fall back to the plain menu element
        return asMenuElementFieldMapper.map(reader);
      }
    }
  }

  /**
   * List item whose type is CollectionList; its data lives in the CollectionListFragmentDiscover
   * fragment held by Fragments.
   */
  public static class AsCollectionList implements Discovery {
    /**
     * Only index 0 is read and written by this class; both entries describe the same non-null
     * __typename string.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required; the constructor rejects null, so fragments() can be used without a null check.
     */
    private final AsCollectionList.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCollectionList(String __typename, AsCollectionList.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public AsCollectionList.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename first and then lets the fragment write its own fields into the same
          // writer, mirroring how the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller fragmentsMarshaller = fragments.marshaller();
          fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCollectionList{__typename=" + __typename + ", fragments=" + fragments + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCollectionList) {
        AsCollectionList that = (AsCollectionList) o;
        // Both fields are non-null by construction, so they are compared directly without null
        // guards.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines two fields: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash, with
      // int multiplication wrapping on overflow.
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
     * Wraps the single named fragment so callers reach it through
     * fragments().collectionListFragmentDiscover().
     */
    public static class Fragments {
      final CollectionListFragmentDiscover collectionListFragmentDiscover;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;
      public Fragments(CollectionListFragmentDiscover collectionListFragmentDiscover) {
        this.collectionListFragmentDiscover = Utils.checkNotNull(collectionListFragmentDiscover, "collectionListFragmentDiscover == null");
      }

      public CollectionListFragmentDiscover collectionListFragmentDiscover() {
        return this.collectionListFragmentDiscover;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller write its fields at the same object
            // level rather than under a new key.
            writer.writeFragment(collectionListFragmentDiscover.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{collectionListFragmentDiscover=" + collectionListFragmentDiscover + "}";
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
          return this.collectionListFragmentDiscover.equals(that.collectionListFragmentDiscover);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= collectionListFragmentDiscover.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * No type condition, so the fragment is read whenever this mapper is reached, which
         * happens only after Discovery.Mapper has already matched CollectionList.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CollectionListFragmentDiscover.CollectionListFragmentDiscoverMapper collectionListFragmentDiscoverFieldMapper = new CollectionListFragmentDiscover.CollectionListFragmentDiscoverMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          final CollectionListFragmentDiscover collectionListFragmentDiscover = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CollectionListFragmentDiscover>() {
            @Override
            public CollectionListFragmentDiscover read(ResponseReader reader) {
              return collectionListFragmentDiscoverFieldMapper.map(reader);
            }
          });
          // The Fragments constructor throws if the fragment reader produced null, so a missing
          // fragment fails the whole parse.
          return new Fragments(collectionListFragmentDiscover);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsCollectionList> {
      final AsCollectionList.Fragments.Mapper fragmentsFieldMapper = new AsCollectionList.Fragments.Mapper();

      @Override
      public AsCollectionList map(ResponseReader reader) {
        // Reads __typename and then passes the same reader to the fragment mapper, because the
        // fragment's fields sit on the same JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final AsCollectionList.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsCollectionList(__typename, fragments);
      }
    }
  }

  /**
   * List item whose type is CategoryContainer; its fields come only from the ThemeListDiscover
   * fragment.
   */
  public static class AsCategoryContainer implements Discovery {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final AsCategoryContainer.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCategoryContainer(String __typename,
        AsCategoryContainer.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public AsCategoryContainer.Fragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final ResponseFieldMarshaller fragmentsMarshaller = fragments.marshaller();
          fragmentsMarshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCategoryContainer{__typename=" + __typename + ", fragments=" + fragments + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCategoryContainer) {
        AsCategoryContainer that = (AsCategoryContainer) o;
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

    public static class Fragments {
      final ThemeListDiscover themeListDiscover;
      private transient volatile String $toString;
      private transient volatile int $hashCode;
      private transient volatile boolean $hashCodeMemoized;
      public Fragments(ThemeListDiscover themeListDiscover) {
        this.themeListDiscover = Utils.checkNotNull(themeListDiscover, "themeListDiscover == null");
      }

      public ThemeListDiscover themeListDiscover() {
        return this.themeListDiscover;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // This fragment exposes toMarshaller() rather than marshaller(), unlike
            // CollectionListFragmentDiscover above.
            writer.writeFragment(themeListDiscover.toMarshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{themeListDiscover=" + themeListDiscover + "}";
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
          return this.themeListDiscover.equals(that.themeListDiscover);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= themeListDiscover.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ThemeListDiscover.ThemeListDiscoverMapper themeListDiscoverFieldMapper = new ThemeListDiscover.ThemeListDiscoverMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Read without a type condition from the same object; a null result makes the Fragments
          // constructor throw.
          final ThemeListDiscover themeListDiscover = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ThemeListDiscover>() {
            @Override
            public ThemeListDiscover read(ResponseReader reader) {
              return themeListDiscoverFieldMapper.map(reader);
            }
          });
          return new Fragments(themeListDiscover);
        }
      }
    }

    public static final class Mapper implements ResponseFieldMapper<AsCategoryContainer> {
      final AsCategoryContainer.Fragments.Mapper fragmentsFieldMapper = new AsCategoryContainer.Fragments.Mapper();

      @Override
      public AsCategoryContainer map(ResponseReader reader) {
        // The outer __typename and the fragment both come from one JSON object, read through the
        // same reader in sequence.
        final String __typename = reader.readString($responseFields[0]);
        final AsCategoryContainer.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new AsCategoryContainer(__typename, fragments);
      }
    }
  }

  /**
   * List item whose type is Category, holding its fields directly with no nested fragment.
   */
  public static class AsCategory implements Discovery {
    /**
     * The boolean after null marks the field as optional: identifier, mediaType and filter may be
     * null, while __typename, id and title may not. Index order is used by both the Mapper and the
     * marshaller.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("id", "id", null, false, ID, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("identifier", "identifier", null, true, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forList("mediaType", "mediaType", null, true, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forList("filter", "filter", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String identifier;

    final String title;

    /**
     * Kept and round-tripped like any other field, but marked deprecated in the Java model.
     */
    @Deprecated final List<Integer> mediaType;

    final List<String> filter;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsCategory(String __typename, String id,
        String identifier, String title,
        @Deprecated List<Integer> mediaType, List<String> filter) {
      // Only the three non-optional fields are checked; passing null for any of them throws
      // instead of building a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.identifier = identifier;
      this.title = Utils.checkNotNull(title, "title == null");
      this.mediaType = mediaType;
      this.filter = filter;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String identifier() {
      return this.identifier;
    }

    public String title() {
      return this.title;
    }

    @Deprecated
    public List<Integer> mediaType() {
      return this.mediaType;
    }

    public List<String> filter() {
      return this.filter;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is the custom ID scalar, so it is written through the CustomTypeField path that
          // applies the registered scalar adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], identifier);
          writer.writeString($responseFields[3], title);
          // Each item is cast to Integer for writeInt; if mediaType is null the writer emits a
          // null field instead of calling this loop.
          writer.writeList($responseFields[4], mediaType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object v : items) {
                listItemWriter.writeInt((Integer) v);
              }
            }
          });
          writer.writeList($responseFields[5], filter, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object v : items) {
                listItemWriter.writeString((String) v);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsCategory{__typename=" + __typename + ", id=" + id + ", identifier=" + identifier
            + ", title=" + title + ", mediaType=" + mediaType + ", filter=" + filter + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsCategory) {
        AsCategory that = (AsCategory) o;
        // Optional fields use null-safe comparison, while the required ones are compared directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.identifier == null) ? (that.identifier == null) : this.identifier.equals(that.identifier))
         && this.title.equals(that.title)
         && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType))
         && ((this.filter == null) ? (that.filter == null) : this.filter.equals(that.filter));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each of the six fields adds one multiply-then-xor step; a null optional field contributes
      // 0, so for example identifier null and identifier "" give different results only if
      // "".hashCode() is nonzero, and since it is 0 they collide.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (identifier == null) ? 0 : identifier.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (filter == null) ? 0 : filter.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsCategory> {
      @Override
      public AsCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Converts the ID scalar through the configured adapters and returns it as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String identifier = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        // Reads each list element as an int; a null list in the response yields null here.
        final List<Integer> mediaType = reader.readList($responseFields[4], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        final List<String> filter = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        // Construction enforces the required fields, so a response missing id or title fails here.
        return new AsCategory(__typename, id, identifier, title, mediaType, filter);
      }
    }
  }

  /**
   * List item whose type is GeneratedBookList; its id arrives under the alias generatedBookListId.
   */
  public static class AsGeneratedBookList implements Discovery {
    /**
     * The response key generatedBookListId maps to server field id, matching the alias in
     * QUERY_DOCUMENT; unlike AsCategory, this id is optional.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forCustomType("generatedBookListId", "id", null, true, ID, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), 
        ResponseField.forList("mediaType", "mediaType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String generatedBookListId;

    final String title;

    @Deprecated final List<Integer> mediaType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsGeneratedBookList(String __typename, String generatedBookListId,
        String title, @Deprecated List<Integer> mediaType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Not null-checked, because the id field is declared optional for this type.
      this.generatedBookListId = generatedBookListId;
      this.title = Utils.checkNotNull(title, "title == null");
      this.mediaType = mediaType;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String generatedBookListId() {
      return this.generatedBookListId;
    }

    public String title() {
      return this.title;
    }

    @Deprecated
    public List<Integer> mediaType() {
      return this.mediaType;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], generatedBookListId);
          writer.writeString($responseFields[2], title);
          writer.writeList($responseFields[3], mediaType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object v : items) {
                listItemWriter.writeInt((Integer) v);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsGeneratedBookList{__typename=" + __typename + ", generatedBookListId="
            + generatedBookListId + ", title=" + title + ", mediaType=" + mediaType + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsGeneratedBookList) {
        AsGeneratedBookList that = (AsGeneratedBookList) o;
        return this.__typename.equals(that.__typename)
         && ((this.generatedBookListId == null) ? (that.generatedBookListId == null) : this.generatedBookListId.equals(that.generatedBookListId))
         && this.title.equals(that.title)
         && ((this.mediaType == null) ? (that.mediaType == null) : this.mediaType.equals(that.mediaType));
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
        h ^= (generatedBookListId == null) ? 0 : generatedBookListId.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsGeneratedBookList> {
      @Override
      public AsGeneratedBookList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read by the alias key, so the value is found under generatedBookListId in the JSON.
        final String generatedBookListId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final List<Integer> mediaType = reader.readList($responseFields[3], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        return new AsGeneratedBookList(__typename, generatedBookListId, title, mediaType);
      }
    }
  }

  /**
   * Fallback list item for any type not matched by the four conditions; it keeps only __typename.
   */
  public static class AsMenuElement implements Discovery {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required even here, so an item with no __typename still fails the parse.
     */
    public AsMenuElement(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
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
        $toString = "AsMenuElement{__typename=" + __typename + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMenuElement) {
        AsMenuElement that = (AsMenuElement) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is (1 * 1000003) ^ __typename.hashCode(), cached after the first
      // call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsMenuElement> {
      @Override
      public AsMenuElement map(ResponseReader reader) {
        // Only __typename is read; any other fields of an unknown type are ignored.
        final String __typename = reader.readString($responseFields[0]);
        return new AsMenuElement(__typename);
      }
    }
  }
}
