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
import java.util.Map;

/**
 *  Mutation query to delete a personal list
 */
public final class RemovePersonalListMutation implements l_2<RemovePersonalListMutation.Data, RemovePersonalListMutation.Data, RemovePersonalListMutation.Variables> {
  /**
   * Fixed identifier reported by operationId() for this mutation; every instance returns the same
   * value.
   */
  public static final String OPERATION_ID = "3f14b894dd60915fc95a273ba25341b9167cef66edf011fbe4788735401db5b8";

  /**
   * $id and $token must match the Variables valueMap keys and the "variableName" entries in
   * Data.$responseFields. Both are required here, and id is a single ID rather than a list.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
      "mutation RemovePersonalList($id:ID!, $token:String!) {\n"
          + "  removeList(id: $id, token: $token) {\n"
          + "    __typename\n"
          + "    success\n"
          + "  }\n"
          + "}");

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "RemovePersonalList";
    }
  };

  private final Variables variables;

  /**
   * Both arguments pass through t_2.b before Variables is built.
   */
  public RemovePersonalListMutation(String id, String token) {
    t_2.b(id, "id == null");
    t_2.b(token, "token == null");
    this.variables = new Variables(id, token);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is also the wrapped type, so it is returned unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public n_2 name() {
    return OPERATION_NAME;
  }

  public h_2 composeRequestBody(s_2 cacheHeaders) {
    return g3.h_2.a(this, false, true, cacheHeaders);
  }

  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, matching the three-argument
   * overload's parameters.
   */
  public h_2 composeRequestBody() {
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      s_2 cacheHeaders) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  public p_2<Data> parse(g_2 source) {
    return parse(source, s_2.d_4);
  }

  public p_2<Data> parse(g_2 source, s_2 cacheHeaders) {
    return q_2.a(source, this, cacheHeaders);
  }

  public p_2<Data> parse(h_2 requestBody) {
    return parse(requestBody, s_2.d_4);
  }

  public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
    return parse(new e_2().K1(requestBody), cacheHeaders);
  }

  public static class Data implements e3.m_2.b_2 {
    /**
     * Arguments are variable references by name, so they must follow any rename in QUERY_DOCUMENT.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("removeList", "removeList", new g3.s_2(2)
          .b("id", new g3.s_2(2)
          .b("kind", "Variable")
          .b("variableName", "id")
          .a())
          .b("token", new g3.s_2(2)
          .b("kind", "Variable")
          .b("variableName", "token")
          .a())
          .a(), true, Collections.emptyList())
    };

    final RemoveList removeList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RemoveList removeList) {
      this.removeList = removeList;
    }

    public RemoveList removeList() {
      return this.removeList;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // removeList may be null, and then null is written in place of a child marshaller.
          writer.h($responseFields[0], removeList != null ? removeList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeList=" + removeList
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
        return ((this.removeList == null) ? (that.removeList == null) : this.removeList.equals(that.removeList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is set after $hashCode, so a cached hash of 0 is still reused. With removeList
      // null the value is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeList == null) ? 0 : removeList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final RemoveList.Mapper removeListFieldMapper = new RemoveList.Mapper();

      @Override
      public Data map(o_2 reader) {
        final RemoveList removeList = reader.d($responseFields[0], new o_2.c_2<RemoveList>() {
          @Override
          public RemoveList read(o_2 reader) {
            return removeListFieldMapper.map(reader);
          }
        });
        return new Data(removeList);
      }
    }
  }

  public static class RemoveList {
    static final e3.q_2[] $responseFields = {
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      e3.q_2.a("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RemoveList(String __typename, Boolean success) {
      // __typename must be present because equals and hashCode call it directly. success may be
      // null.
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
          writer.b($responseFields[0], __typename);
          writer.c($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveList{"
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
      if (o instanceof RemoveList) {
        RemoveList that = (RemoveList) o;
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
        // Example: with success null, the hash is ((1 * 1000003) ^ __typename.hashCode()) *
        // 1000003, wrapping on int overflow.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<RemoveList> {
      @Override
      public RemoveList map(o_2 reader) {
        // Reads use the same indexes as $responseFields and marshal(), so all three must stay
        // aligned.
        final String __typename = reader.e($responseFields[0]);
        final Boolean success = reader.a($responseFields[1]);
        return new RemoveList(__typename, success);
      }
    }
  }

  /**
   *  Builder for {@link RemovePersonalListMutation}
   */
  public static final class Builder {
    /**
     * Null is allowed until build(), which checks both fields.
     */
    private String id;

    private String token;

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

    public RemovePersonalListMutation build() {
      t_2.b(id, "id == null");
      t_2.b(token, "token == null");
      return new RemovePersonalListMutation(id, token);
    }
  }

  public static final class Variables extends e3.m_2.c_2 {
    private final String id;

    private final String token;

    /**
     * Insertion order keeps id before token in valueMap.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(String id, String token) {
      this.id = id;
      this.token = token;
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
    }

    public String id() {
      return id;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          // id is written with the ID custom type, while token is written as a plain string.
          writer.b("id", type.CustomType.ID, id);
          writer.d("token", token);
        }
      };
    }
  }

}
