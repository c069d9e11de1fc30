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

import type.CustomType;

/**
 * Add a book to one of the predefined lists
 */
public final class AddBookToPredefinedListMutation implements l_2<AddBookToPredefinedListMutation.Data, AddBookToPredefinedListMutation.Data, AddBookToPredefinedListMutation.Variables> {
  public static final String OPERATION_ID = "a49dcbe06900eb0a568c2177412c8a93de6fc572d55568e3e992919a5ca6f175";

  /**
   * The variable names and types declared here ($bookId as ID!, the other two as String!) must
   * match the keys in Variables.valueMap, the writer calls in Variables.marshaller and the
   * argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = k_2.a("mutation AddBookToPredefinedList($bookId:ID!, $listIdentifier:String!, $token:String!) {\n"
      + "  addBookToPredefinedList(bookId:$bookId, listIdentifier: $listIdentifier, token: $token) {\n"
      + "    __typename\n"
      + "    success\n"
      + "  }\n"
      + "}");

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "AddBookToPredefinedList";
    }
  };

  private final Variables variables;

  /**
   * Every argument is passed to t_2.b before Variables is built. build() runs the same three
   * calls, so both ways of creating the mutation apply the same checks.
   */
  public AddBookToPredefinedListMutation(String bookId, String listIdentifier,
      String token) {
    t_2.b(bookId, "bookId == null");
    t_2.b(listIdentifier, "listIdentifier == null");
    t_2.b(token, "token == null");
    variables = new Variables(bookId, listIdentifier, token);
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
   * Data is both the raw and the wrapped type in the l_2 parameters, so the value is returned as
   * is.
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
   * Fields start null and the setters do no checks. A missing value is only handed to t_2.b when
   * build() runs.
   */
  public static final class Builder {
    private String bookId;

    private String listIdentifier;

    private String token;

    Builder() {
    }

    public Builder bookId(String bookId) {
      this.bookId = bookId;
      return this;
    }

    public Builder listIdentifier(String listIdentifier) {
      this.listIdentifier = listIdentifier;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public AddBookToPredefinedListMutation build() {
      t_2.b(bookId, "bookId == null");
      t_2.b(listIdentifier, "listIdentifier == null");
      t_2.b(token, "token == null");
      return new AddBookToPredefinedListMutation(bookId, listIdentifier, token);
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends e3.m_2.c_2 {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists bookId, listIdentifier and token in
     * that order. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String bookId;

    private final String listIdentifier;

    private final String token;

    Variables(String bookId, String listIdentifier, String token) {
      this.bookId = bookId;
      this.listIdentifier = listIdentifier;
      this.token = token;
      this.valueMap.put("bookId", bookId);
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
    }

    public String bookId() {
      return bookId;
    }

    public String listIdentifier() {
      return listIdentifier;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // This is a read-only view of the same map, not a copy. Callers cannot put or remove
      // entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          // bookId is written with CustomType.ID to match $bookId:ID! in the query. The other two
          // are declared String! and use the plain string write.
          writer.b("bookId", CustomType.ID, bookId);
          writer.d("listIdentifier", listIdentifier);
          writer.d("token", token);
        }
      };
    }
  }

  /**
   * Result of adding a book to a predefined list
   */
  public static class AddBookToPredefinedList {
    /**
     * The index order is relied on: [0] is __typename and [1] is success, both in the marshaller
     * and in the Mapper.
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
     * Only __typename goes through t_2.b. success is stored as given and may be null, which equals
     * and hashCode both handle.
     */
    public AddBookToPredefinedList(String __typename, Boolean success) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * True if the book was added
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
      // Built on first use and then cached. Two threads may both build it, but every field it
      // reads is final, so both get the same string.
      if ($toString == null) {
        $toString = "AddBookToPredefinedList{"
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
      if (o instanceof AddBookToPredefinedList) {
        AddBookToPredefinedList that = (AddBookToPredefinedList) o;
        return this.__typename.equals(that.__typename)
         && (this.success == null ? that.success == null : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag, so a thread that reads the flag as true
      // also sees the finished hash. The multiplications wrap on int overflow, which does no harm
      // to a hash. A null success adds 0, and Boolean.TRUE or FALSE adds 1231 or 1237.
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

    public static final class Mapper implements m_2<AddBookToPredefinedList> {
      @Override
      public AddBookToPredefinedList map(o_2 reader) {
        // Each value is read through the $responseFields entry at the same index. The constructor
        // then applies t_2.b to __typename.
        final String __typename = reader.e($responseFields[0]);
        final Boolean success = reader.a($responseFields[1]);
        return new AddBookToPredefinedList(__typename, success);
      }
    }
  }

  /**
   * Response data of the mutation
   */
  public static class Data implements e3.m_2.b_2 {
    /**
     * Each argument has kind "Variable" and a variableName, so the field refers to the operation
     * variables by name. Renaming a variable means changing it here as well.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("addBookToPredefinedList", "addBookToPredefinedList", new g3.s_2<String, Object>(3)
        .b("bookId", new g3.s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "bookId")
        .a()
      )
      .b("listIdentifier", new g3.s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "listIdentifier")
      .a()
      )
      .b("token", new g3.s_2<String, Object>(2)
        .b("kind", "Variable")
        .b("variableName", "token")
      .a()
      )
      .a(), true, Collections.emptyList())
    };

    final AddBookToPredefinedList addBookToPredefinedList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddBookToPredefinedList addBookToPredefinedList) {
      this.addBookToPredefinedList = addBookToPredefinedList;
    }

    /**
     * Add a book to one of the predefined lists
     */
    public AddBookToPredefinedList addBookToPredefinedList() {
      return this.addBookToPredefinedList;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // A null addBookToPredefinedList is written as null, so marshaller() is never called on
          // null.
          writer.h($responseFields[0], addBookToPredefinedList != null ? addBookToPredefinedList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addBookToPredefinedList=" + addBookToPredefinedList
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
        return (this.addBookToPredefinedList == null ? that.addBookToPredefinedList == null : this.addBookToPredefinedList.equals(that.addBookToPredefinedList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result, the hash is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addBookToPredefinedList == null) ? 0 : addBookToPredefinedList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final AddBookToPredefinedList.Mapper addBookToPredefinedListFieldMapper = new AddBookToPredefinedList.Mapper();

      @Override
      public Data map(o_2 reader) {
        final AddBookToPredefinedList addBookToPredefinedList = reader.d($responseFields[0], new o_2.c_2<AddBookToPredefinedList>() {
          @Override
          public AddBookToPredefinedList read(o_2 reader) {
            return addBookToPredefinedListFieldMapper.map(reader);
          }
        });
        return new Data(addBookToPredefinedList);
      }
    }
  }
}
