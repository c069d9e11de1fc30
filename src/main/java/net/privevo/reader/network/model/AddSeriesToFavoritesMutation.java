/*
 * Builds a GraphQL mutation that sends a list of series ids and a token to the server field
 * addCollectionToFavorites, and reads back whether it worked. The constructor or the Builder
 * passes both arguments to g_2.a and wraps them in Variables. Variables exposes them as a
 * key-ordered map and as a marshaller that writes the ids as a list and then the token.
 * Data.Mapper reads the one response field by handing off to AddCollectionToFavorites.Mapper,
 * which reads __typename and success. Both result classes compute toString and hashCode on first
 * use and cache them.
 */
package net.privevo.reader.network.model;

import d.a.a.j.i_2;
import d.a.a.j.j_2;
import d.a.a.j.k_2;
import d.a.a.j.n;
import d.a.a.j.o;
import d.a.a.j.p;
import d.a.a.j.q;
import d.a.a.j.r;
import d.a.a.j.u.f_2;
import d.a.a.j.u.g_2;
import d.a.a.n.d_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddSeriesToFavoritesMutation implements i_2<AddSeriesToFavoritesMutation.Data, AddSeriesToFavoritesMutation.Data, AddSeriesToFavoritesMutation.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance reports the same value.
   */
  public static final String OPERATION_ID = "b80e7b380947ac31c50660259e8367afc5fcd7f73497b708cef34dbf1cb5b038";

  /**
   * The variable names $seriesIds and $token must match the keys written by Variables and the
   * variableName entries in Data.$responseFields. The server argument is collectionIds, so series
   * ids are sent under that name.
   */
  public static final String QUERY_DOCUMENT = d_2.a(
    "mutation AddSeriesToFavorites($seriesIds:[ID]!, $token:String!) {\n"
        + "  addCollectionToFavorites(collectionIds: $seriesIds, token: $token) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name(), whose name matches the operation name inside
   * QUERY_DOCUMENT.
   */
  public static final k_2 OPERATION_NAME = new k_2() {
    @Override
    public String name() {
      return "AddSeriesToFavorites";
    }
  };

  private final AddSeriesToFavoritesMutation.Variables variables;

  /**
   * The list is stored as given, so later changes to the caller's list show up in the variables
   * and in what is sent.
   */
  public AddSeriesToFavoritesMutation(List<String> seriesIds, String token) {
    g_2.a(seriesIds, "seriesIds == null");
    g_2.a(token, "token == null");
    variables = new AddSeriesToFavoritesMutation.Variables(seriesIds, token);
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
  public AddSeriesToFavoritesMutation.Data wrapData(AddSeriesToFavoritesMutation.Data data) {
    return data;
  }

  @Override
  public AddSeriesToFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public o<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public k_2 name() {
    return OPERATION_NAME;
  }

  public static AddSeriesToFavoritesMutation.Builder builder() {
    return new AddSeriesToFavoritesMutation.Builder();
  }

  public static final class Variables extends j_2.b_2 {
    private final List<String> seriesIds;

    private final String token;

    /**
     * The LinkedHashMap keeps insertion order, seriesIds then token, and is transient so Java
     * serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<String> seriesIds, String token) {
      this.seriesIds = seriesIds;
      this.token = token;
      this.valueMap.put("seriesIds", seriesIds);
      this.valueMap.put("token", token);
    }

    public List<String> seriesIds() {
      return seriesIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, but the list inside it is the same object held in
      // seriesIds.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d.a.a.j.f_2 marshaller() {
      return new d.a.a.j.f_2() {
        @Override
        public void marshal(d.a.a.j.g_2 writer) {
          // Each id is written as its own list item with type k.a.ID, in iteration order. An empty
          // list writes no items, and duplicates are written each time they appear.
          writer.a("seriesIds", new d.a.a.j.g_2.b_2() {
            @Override
            public void write(d.a.a.j.g_2.a listItemWriter) {
                for (final String $item : seriesIds) {
                    listItemWriter.a(k.a.ID, $item);
                }
            }
          });
          writer.a("token", token);
        }
      };
    }
  }

  public static class Data implements j_2.a {
    /**
     * This single entry describes addCollectionToFavorites, with both arguments given as
     * references to the operation variables by name rather than as literal values.
     */
    static final n[] $responseFields = {
      n.e("addCollectionToFavorites", "addCollectionToFavorites", new f_2(2)
      .a("collectionIds", new f_2(2)
      .a("kind", "Variable")
      .a("variableName", "seriesIds")
      .a())
      .a("token", new f_2(2)
      .a("kind", "Variable")
      .a("variableName", "token")
      .a())
      .a(), true, Collections.emptyList())
    };

    final AddSeriesToFavoritesMutation.AddCollectionToFavorites addCollectionToFavorites;

    /**
     * These caches are volatile so other threads see the writes. Because the fields are final,
     * threads that race here compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddSeriesToFavoritesMutation.AddCollectionToFavorites addCollectionToFavorites) {
      this.addCollectionToFavorites = addCollectionToFavorites;
    }

    public AddCollectionToFavorites addCollectionToFavorites() {
      return this.addCollectionToFavorites;
    }

    @Override
    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          // When the field is null, null is written in place of a nested marshaller.
          writer.a($responseFields[0], addCollectionToFavorites != null ? addCollectionToFavorites.marshaller() : null);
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
        return ((this.addCollectionToFavorites == null) ? (that.addCollectionToFavorites == null) : this.addCollectionToFavorites.equals(that.addCollectionToFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (addCollectionToFavorites == null) ? 0 : addCollectionToFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements o<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on every map call.
       */
      final AddCollectionToFavorites.Mapper addCollectionToFavoritesFieldMapper = new AddCollectionToFavorites.Mapper();

      @Override
      public Data map(q reader) {
        // reader.a is given the field description and a callback, and the callback forwards the
        // reader it receives to the nested mapper.
        final AddCollectionToFavorites addCollectionToFavorites = reader.a($responseFields[0], new q.d_2<AddCollectionToFavorites>() {
          @Override
          public AddCollectionToFavorites read(q reader) {
            return addCollectionToFavoritesFieldMapper.map(reader);
          }
        });

        return new Data(addCollectionToFavorites);
      }
    }
  }

  public static class AddCollectionToFavorites {
    static final n[] $responseFields = {
      n.f("__typename", "__typename", null, false, Collections.emptyList()),
      n.a("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddCollectionToFavorites(String __typename, Boolean success) {
      // The value returned by g_2.a is what gets stored. success may be null, but equals and
      // hashCode dereference __typename without a null check.
      this.__typename = g_2.a(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public p marshaller() {
      return new p() {
        @Override
        public void marshal(r writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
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
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // The hash is ((1 * 1000003) ^ typenameHash) * 1000003 ^ successHash. Null success adds 0,
        // and Boolean.TRUE adds 1231.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements o<AddCollectionToFavorites> {
      @Override
      public AddCollectionToFavorites map(q reader) {
        // Fields are read in the same order as $responseFields: the string through reader.b, then
        // the Boolean through reader.c.
        final String __typename = reader.b($responseFields[0]);
        final Boolean success = reader.c($responseFields[1]);
        return new AddCollectionToFavorites(__typename, success);
      }
    }
  }

  /**
   * The setters can be called in any order and the last call wins. Fields left unset stay null
   * until build() passes them to g_2.a, and the constructor then passes them again.
   */
  public static final class Builder {
    private List<String> seriesIds;

    private String token;

    Builder() {
    }

    public Builder seriesIds(List<String> seriesIds) {
      this.seriesIds = seriesIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public AddSeriesToFavoritesMutation build() {
      g_2.a(seriesIds, "seriesIds == null");
      g_2.a(token, "token == null");
      return new AddSeriesToFavoritesMutation(seriesIds, token);
    }
  }
}
