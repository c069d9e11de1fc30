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

/**
 *  A Mutation that remove the collection from the favorites list of the user
 */
public final class RemoveCollectionFromFavoritesMutation implements l_2<RemoveCollectionFromFavoritesMutation.Data, RemoveCollectionFromFavoritesMutation.Data, RemoveCollectionFromFavoritesMutation.Variables> {
  /**
   * Fixed identifier reported by operationId() for this mutation; every instance returns the same
   * value.
   */
  public static final String OPERATION_ID = "3c6d3f7df175a84b22b95b048c199014c27bbe81decf14a2423d885d05abbd9a";

  /**
   * The names $collectionIds and $token must match the Variables valueMap keys and the
   * "variableName" entries in Data.$responseFields. By GraphQL typing, [ID]! requires the list
   * itself but allows null elements.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
      "mutation RemoveCollectionFromFavorites($collectionIds:[ID]!, $token:String!) {\n"
          + "  removeCollectionFromFavorites(collectionIds: $collectionIds, token: $token) {\n"
          + "    __typename\n"
          + "    success\n"
          + "  }\n"
          + "}");

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "RemoveCollectionFromFavorites";
    }
  };

  private final RemoveCollectionFromFavoritesMutation.Variables variables;

  /**
   * Both arguments pass through t_2.b before Variables is built, so a Variables instance is
   * created only after these checks.
   */
  public RemoveCollectionFromFavoritesMutation(List<String> collectionIds, String token) {
    t_2.b(collectionIds, "collectionIds == null");
    t_2.b(token, "token == null");
    this.variables = new RemoveCollectionFromFavoritesMutation.Variables(collectionIds, token);
  }

  public static Builder builder() {
    return new Builder();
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
  public RemoveCollectionFromFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public RemoveCollectionFromFavoritesMutation.Data wrapData(RemoveCollectionFromFavoritesMutation.Data data) {
    return data;
  }

  @Override
  public n_2 name() {
    return OPERATION_NAME;
  }

  /**
   * Same as the three-argument form with autoPersistQueries false and withQueryDocument true, so
   * the full query text is sent.
   */
  public h_2 composeRequestBody(s_2 cacheHeaders) {
    return g3.h_2.a(this, false, true, cacheHeaders);
  }

  public h_2 composeRequestBody() {
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      s_2 cacheHeaders) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  /**
   * Overloads without cache headers pass s_2.d_4, so all parse paths end in q_2.a.
   */
  public p_2<RemoveCollectionFromFavoritesMutation.Data> parse(g_2 source) {
    return parse(source, s_2.d_4);
  }

  public p_2<RemoveCollectionFromFavoritesMutation.Data> parse(g_2 source,
      s_2 cacheHeaders) {
    return q_2.a(source, this, cacheHeaders);
  }

  public p_2<RemoveCollectionFromFavoritesMutation.Data> parse(h_2 requestBody) {
    return parse(requestBody, s_2.d_4);
  }

  public p_2<RemoveCollectionFromFavoritesMutation.Data> parse(h_2 requestBody,
      s_2 cacheHeaders) {
    return parse(new e_2().K1(requestBody), cacheHeaders);
  }

  public static class Data implements e3.m_2.b_2 {
    /**
     * The field arguments refer to the operation variables by name, not by value. Renaming a
     * variable in QUERY_DOCUMENT needs the same rename here.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("removeCollectionFromFavorites", "removeCollectionFromFavorites", new g3.s_2(2)
          .b("collectionIds", new g3.s_2(2)
          .b("kind", "Variable")
          .b("variableName", "collectionIds")
          .a())
          .b("token", new g3.s_2(2)
          .b("kind", "Variable")
          .b("variableName", "token")
          .a())
          .a(), true, Collections.emptyList())
    };

    final RemoveCollectionFromFavorites removeCollectionFromFavorites;

    /**
     * Lazily cached. The fields they derive from are final, so a race between threads only
     * recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RemoveCollectionFromFavorites removeCollectionFromFavorites) {
      this.removeCollectionFromFavorites = removeCollectionFromFavorites;
    }

    public RemoveCollectionFromFavorites removeCollectionFromFavorites() {
      return this.removeCollectionFromFavorites;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // The result field may be absent, so a null child is written as null rather than
          // dereferenced.
          writer.h($responseFields[0], removeCollectionFromFavorites != null ? removeCollectionFromFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeCollectionFromFavorites=" + removeCollectionFromFavorites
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
        return ((this.removeCollectionFromFavorites == null) ? (that.removeCollectionFromFavorites == null) : this.removeCollectionFromFavorites.equals(that.removeCollectionFromFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag lets a computed hash of 0 still count as cached. $hashCode is written
      // before the flag, so a thread that sees the flag also sees the hash. With a null field the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeCollectionFromFavorites == null) ? 0 : removeCollectionFromFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final RemoveCollectionFromFavorites.Mapper removeCollectionFromFavoritesFieldMapper = new RemoveCollectionFromFavorites.Mapper();

      @Override
      public Data map(o_2 reader) {
        final RemoveCollectionFromFavorites removeCollectionFromFavorites = reader.d($responseFields[0], new o_2.c_2<RemoveCollectionFromFavorites>() {
          @Override
          public RemoveCollectionFromFavorites read(o_2 reader) {
            return removeCollectionFromFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(removeCollectionFromFavorites);
      }
    }
  }

  public static class RemoveCollectionFromFavorites {
    static final e3.q_2[] $responseFields = {
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      e3.q_2.a("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RemoveCollectionFromFavorites(String __typename, Boolean success) {
      // __typename must be present; equals and hashCode dereference it without a null check.
      // success stays nullable.
      this.__typename = t_2.b(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // Writes use the same indexes as $responseFields, so field order here and in Mapper must
          // stay in step with that array.
          writer.b($responseFields[0], __typename);
          writer.c($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveCollectionFromFavorites{"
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
      if (o instanceof RemoveCollectionFromFavorites) {
        RemoveCollectionFromFavorites that = (RemoveCollectionFromFavorites) o;
        return (this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Int arithmetic wraps on overflow. For success == Boolean.TRUE the last step XORs in
        // 1231, and for null it XORs in 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<RemoveCollectionFromFavorites> {
      @Override
      public RemoveCollectionFromFavorites map(o_2 reader) {
        // Index 0 is read as a string and index 1 as a Boolean, matching the declared field kinds.
        final String __typename = reader.e($responseFields[0]);
        final Boolean success = reader.a($responseFields[1]);
        return new RemoveCollectionFromFavorites(__typename, success);
      }
    }
  }

  /**
   *  Builder for {@link RemoveCollectionFromFavoritesMutation}
   */
  public static final class Builder {
    /**
     * Setters accept any value, including null. The checks run only in build().
     */
    private List<String> collectionIds;

    private String token;

    Builder() {
    }

    public Builder collectionIds(List<String> collectionIds) {
      this.collectionIds = collectionIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public RemoveCollectionFromFavoritesMutation build() {
      t_2.b(collectionIds, "collectionIds == null");
      t_2.b(token, "token == null");
      return new RemoveCollectionFromFavoritesMutation(collectionIds, token);
    }
  }

  public static final class Variables extends e3.m_2.c_2 {
    private final List<String> collectionIds;

    private final String token;

    /**
     * Insertion order is kept, so valueMap lists collectionIds before token.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(List<String> collectionIds, String token) {
      // The caller's list is stored as passed, not copied. Later changes to it show up in
      // collectionIds(), valueMap and the marshalled request.
      this.collectionIds = collectionIds;
      this.token = token;
      this.valueMap.put("collectionIds", collectionIds);
      this.valueMap.put("token", token);
    }

    public List<String> collectionIds() {
      return collectionIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the backing map is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          writer.c("collectionIds", new g3.g_2.b_2() {
            @Override
            public void write(g3.g_2.a_2 listItemWriter) {
              // Each element is written as an ID in list order. An empty list produces an empty
              // array.
              for (String $item: collectionIds) {
                listItemWriter.c(type.CustomType.ID, $item);
              }
            }
          });
          writer.d("token", token);
        }
      };
    }
  }

}
