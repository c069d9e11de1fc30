package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.l_2;
import e3.n_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.o_2;
import g3.q_2;
import g3.t_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.CustomType;

/**
 * Add a collection to favorites
 */
public final class AddCollectionToFavoritesMutation implements l_2<AddCollectionToFavoritesMutation.Data, AddCollectionToFavoritesMutation.Data, AddCollectionToFavoritesMutation.Variables> {
  public static final String OPERATION_ID = "c7a616a9533e8a330a175a405e5ca5a8bd52e7d8a136349d7cf6706031dedbc6";

  /**
   * $collectionIds is [ID]!, so the list is declared non-null but its items are not. The names and
   * types must agree with Variables and Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = k_2.a("mutation AddCollectionToFavorites($collectionIds:[ID]!, $token:String!) {\n"
      + "  addCollectionToFavorites(collectionIds: $collectionIds, token: $token) {\n"
      + "    __typename\n"
      + "    success\n"
      + "  }\n"
      + "}");

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "AddCollectionToFavorites";
    }
  };

  private final Variables variables;

  /**
   * Only the list reference and the token go through t_2.b. The items in the list are not checked
   * here.
   */
  public AddCollectionToFavoritesMutation(List<String> collectionIds, String token)
  {
    t_2.b(collectionIds, "collectionIds == null");
    t_2.b(token, "token == null");
    variables = new Variables(collectionIds, token);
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
   * Data is both the raw and the wrapped type in the l_2 parameters, so no conversion takes place.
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
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Parses a response from the given source with {@code s_2.d_4}.
   */
  public p_2<Data> parse(g_2 source) {
    return parse(source, s_2.d_4);
  }

  /**
   * Parses a response from the given source.
   */
  public p_2<Data> parse(g_2 source, s_2 cacheHeaders) {
    return q_2.a(source, this, cacheHeaders);
  }

  /**
   * Parses a response from the given bytes with {@code s_2.d_4}.
   */
  public p_2<Data> parse(h_2 byteString) {
    return parse(byteString, s_2.d_4);
  }

  /**
   * Parses a response from the given bytes.
   */
  public p_2<Data> parse(h_2 byteString, s_2 cacheHeaders) {
    return parse(new e_2().K1(byteString), cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with {@code s_2.d_4}.
   */
  public h_2 composeRequestBody() {
    // Same as the three-argument overload with autoPersistQueries false and withQueryDocument
    // true.
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  /**
   * Composes the request body for this mutation.
   */
  public h_2 composeRequestBody(s_2 cacheHeaders) {
    return g3.h_2.a(this, false, true, cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with the given flags.
   */
  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      s_2 cacheHeaders) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  @Override
  public n_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters store values unchecked, including a null list. Checks happen only in build().
   */
  public static final class Builder {
    private List<String> collectionIds;

    private String token;

    Builder() {
    }

    /**
     * IDs of the collections
     */
    public Builder collectionIds(List<String> collectionIds) {
      this.collectionIds = collectionIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public AddCollectionToFavoritesMutation build() {
      t_2.b(collectionIds, "collectionIds == null");
      t_2.b(token, "token == null");
      return new AddCollectionToFavoritesMutation(collectionIds, token);
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends e3.m_2.c_2 {
    /**
     * LinkedHashMap keeps collectionIds before token in valueMap(). Being transient, it is left
     * out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> collectionIds;

    private final String token;

    Variables(List<String> collectionIds, String token) {
      // The caller's list is stored by reference and not copied. Later changes to it show up in
      // collectionIds(), valueMap() and the marshalled request.
      this.collectionIds = collectionIds;
      this.token = token;
      this.valueMap.put("collectionIds", collectionIds);
      this.valueMap.put("token", token);
    }

    /**
     * IDs of the collections
     */
    public List<String> collectionIds() {
      return collectionIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // This is a read-only view of the same map. Entries cannot be changed, but the list inside
      // can still be changed through its own reference.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          // Written as a list whose items each use CustomType.ID, matching [ID] in the query. An
          // empty list writes no items.
          writer.c("collectionIds", new g3.g_2.b_2() {
            @Override
            public void write(g3.g_2.a_2 listItemWriter) {
              for (final String $item : collectionIds) {
                listItemWriter.c(CustomType.ID, $item);
              }
            }
          });
          writer.d("token", token);
        }
      };
    }
  }

  /**
   * Result of adding collections to favorites
   */
  public static class AddCollectionToFavorites {
    /**
     * [0] must stay __typename and [1] success, because the marshaller and the Mapper index into
     * this array.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      e3.q_2.a("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required through t_2.b. success may be null, and equals and hashCode allow for
     * that.
     */
    public AddCollectionToFavorites(String __typename, Boolean success) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * True if the collection was added
     */
    public Boolean success() {
      return this.success;
    }

    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.b($responseFields[0], __typename);
          writer.c($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call. A concurrent double build is harmless because the fields are
      // final.
      if ($toString == null) {
        $toString = "AddCollectionToFavorites{"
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
      if (o instanceof AddCollectionToFavorites) {
        AddCollectionToFavorites that = (AddCollectionToFavorites) o;
        return this.__typename.equals(that.__typename)
         && (this.success == null ? that.success == null : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the volatile flag is set, so any thread that reads the flag as
      // true also reads the stored hash. The int multiplications may overflow and wrap. A null
      // success contributes 0.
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

    public static final class Mapper implements m_2<AddCollectionToFavorites> {
      @Override
      public AddCollectionToFavorites map(o_2 reader) {
        final String __typename = reader.e($responseFields[0]);
        final Boolean success = reader.a($responseFields[1]);
        return new AddCollectionToFavorites(__typename, success);
      }
    }
  }

  /**
   * Response data of the mutation
   */
  public static class Data implements e3.m_2.b_2 {
    /**
     * The arguments point to the operation variables collectionIds and token by name. They must
     * match the keys put into Variables.valueMap.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("addCollectionToFavorites", "addCollectionToFavorites", new g3.s_2<String, Object>(2)
        .b("collectionIds", new g3.s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "collectionIds")
        .a()
      )
      .b("token", new g3.s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "token")
      .a()
      )
      .a(), true, Collections.emptyList())
    };

    final AddCollectionToFavorites addCollectionToFavorites;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddCollectionToFavorites addCollectionToFavorites) {
      this.addCollectionToFavorites = addCollectionToFavorites;
    }

    /**
     * Add a collection to favorites
     */
    public AddCollectionToFavorites addCollectionToFavorites() {
      return this.addCollectionToFavorites;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // A missing result is written as null rather than dereferenced.
          writer.h($responseFields[0], addCollectionToFavorites != null ? addCollectionToFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addCollectionToFavorites=" + addCollectionToFavorites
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
        return (this.addCollectionToFavorites == null ? that.addCollectionToFavorites == null : this.addCollectionToFavorites.equals(that.addCollectionToFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // A Data with a null addCollectionToFavorites hashes to 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addCollectionToFavorites == null) ? 0 : addCollectionToFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      /**
       * One field mapper per Data.Mapper, shared by every map call.
       */
      final AddCollectionToFavorites.Mapper addCollectionToFavoritesFieldMapper = new AddCollectionToFavorites.Mapper();

      @Override
      public Data map(o_2 reader) {
        final AddCollectionToFavorites addCollectionToFavorites = reader.d($responseFields[0], new o_2.c_2<AddCollectionToFavorites>() {
          @Override
          public AddCollectionToFavorites read(o_2 reader) {
            return addCollectionToFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(addCollectionToFavorites);
      }
    }
  }
}
