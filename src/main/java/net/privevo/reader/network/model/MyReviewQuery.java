package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.book.CommentFragment;

import type.CustomType;

/**
 * Query "MyReview" fetches the user comment for an id and token and maps its fields through
 * CommentFragment.
 */
public final class MyReviewQuery implements o_2<MyReviewQuery.Data, MyReviewQuery.Data, MyReviewQuery.Variables> {
  public static final String OPERATION_ID = "f726abc606fdd0e2c24a86769ff6e0deed2d55ad3bb541c3c5d88f5210f88964";

  /**
   * Both variables are declared non-null (ID! and String!), which is why the constructor and
   * Builder.build() check each one.
   */
  public static final String QUERY_DOCUMENT = k_2.a("query MyReview($id:ID!, $token:String!) {\n"
      + "  userComment(id: $id, token:$token) {\n"
      + "    __typename\n"
      + "    ...CommentFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment CommentFragment on Comment {\n"
      + "  __typename\n"
      + "  id\n"
      + "  date\n"
      + "  rating\n"
      + "  name\n"
      + "  comment\n"
      + "}");

  /**
   * Must stay equal to the operation name "MyReview" in QUERY_DOCUMENT.
   */
  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "MyReview";
    }
  };

  private final Variables variables;

  public MyReviewQuery(String id, String token) {
    t_2.b(id, "id == null");
    t_2.b(token, "token == null");
    variables = new Variables(id, token);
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
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type, so it passes through unchanged.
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

  public h_2 composeRequestBody() {
    // Defaults are no automatic persisted query, the query document included, and s_2.d_4 as cache
    // headers. The single-argument overload keeps the first two.
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      s_2 cacheHeaders) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  public h_2 composeRequestBody(s_2 cacheHeaders) {
    return g3.h_2.a(this, false, true, cacheHeaders);
  }

  public p_2<Data> parse(g_2 source) {
    // Parses with s_2.d_4 as cache headers, the same default composeRequestBody() uses.
    return parse(source, s_2.d_4);
  }

  public p_2<Data> parse(g_2 source, s_2 cacheHeaders) {
    return q_2.a(source, this, cacheHeaders);
  }

  public p_2<Data> parse(h_2 requestBody) {
    return parse(requestBody, s_2.d_4);
  }

  public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
    // Copies the bytes into a buffer and parses that as the source
    return parse(new e_2().K1(requestBody), cacheHeaders);
  }

  @Override
  public n_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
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

    /**
     * The setters accept any value, including null, so both fields are checked here before the
     * constructor checks them again.
     */
    public MyReviewQuery build() {
      t_2.b(id, "id == null");
      t_2.b(token, "token == null");
      return new MyReviewQuery(id, token);
    }
  }

  public static class Data implements e3.m_2.b_2 {
    /**
     * The arguments bind to variables named "id" and "token". These must match $id and $token in
     * QUERY_DOCUMENT and the keys used in Variables, so renaming one means renaming all three.
     */
    static final e3.q_2[] $responseFields = {
        e3.q_2.g("userComment", "userComment", new g3.s_2<>(2)
            .b("id", new g3.s_2<>(2)
                .b("kind", "Variable")
                .b("variableName", "id")
                .a())
            .b("token", new g3.s_2<>(2)
                .b("kind", "Variable")
                .b("variableName", "token")
                .a())
            .a(), true, Collections.emptyList())
    };

    final UserComment userComment;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UserComment userComment) {
      this.userComment = userComment;
    }

    public UserComment userComment() {
      return this.userComment;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // userComment may be null here, and null is written as it is. equals and hashCode handle
          // the null case too.
          writer.h($responseFields[0], userComment != null ? userComment.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // userComment is final, so two threads racing here build equal strings and either one may be
      // kept.
      if ($toString == null) {
        $toString = "Data{"
            + "userComment=" + userComment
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
        return ((this.userComment == null) ? (that.userComment == null) : this.userComment.equals(that.userComment));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With userComment null the result is 1 * 1000003 = 1000003. Otherwise it is that value
        // XORed with userComment's hash.
        h *= 1000003;
        h ^= (userComment == null) ? 0 : userComment.hashCode();
        $hashCode = h;
        // $hashCode is written before the volatile flag, so a thread that sees the flag set also
        // sees the hash. Swapping these two writes could let a reader return 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final UserComment.Mapper userCommentFieldMapper = new UserComment.Mapper();

      @Override
      public Data map(g3.o_2 reader) {
        final UserComment userComment = reader.d($responseFields[0], new g3.o_2.c_2<UserComment>() {
          @Override
          public UserComment read(g3.o_2 reader) {
            return userCommentFieldMapper.map(reader);
          }
        });
        return new Data(userComment);
      }
    }
  }

  public static class UserComment {
    static final e3.q_2[] $responseFields = {
        e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserComment(String __typename, Fragments fragments) {
      // Unlike Data.userComment, both fields here are checked, and equals and hashCode use them
      // without null tests.
      this.__typename = t_2.b(__typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.b($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserComment{"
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
      if (o instanceof UserComment) {
        UserComment that = (UserComment) o;
        return ((this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments)));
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

    public static final class Mapper implements m_2<UserComment> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UserComment map(g3.o_2 reader) {
        // __typename is read before the fragment fields, the same order UserComment.marshaller()
        // writes them.
        final String __typename = reader.e($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserComment(__typename, fragments);
      }
    }

    public static class Fragments {
      final CommentFragment commentFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(CommentFragment commentFragment) {
        this.commentFragment = t_2.b(commentFragment, "commentFragment == null");
      }

      public CommentFragment commentFragment() {
        return this.commentFragment;
      }

      public g3.n_2 marshaller() {
        return new g3.n_2() {
          @Override
          public void marshal(g3.p_2 writer) {
            final CommentFragment $commentFragment = commentFragment;
            writer.f($commentFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "commentFragment=" + commentFragment
              + "}";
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
          return ((this.commentFragment.equals(that.commentFragment)));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= commentFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Fragments> {
        final static e3.q_2[] $responseFields = {
            e3.q_2.d("__typename", "__typename", Collections.emptyList())
        };

        final CommentFragment.CommentFragmentMapper commentFragmentFieldMapper = new CommentFragment.CommentFragmentMapper();

        @Override
        public Fragments map(g3.o_2 reader) {
          CommentFragment commentFragment = reader.g($responseFields[0], new g3.o_2.c_2<CommentFragment>() {
            @Override
            public CommentFragment read(g3.o_2 reader) {
              return commentFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(commentFragment);
        }
      }
    }
  }

  public static final class Variables extends e3.m_2.c_2 {
    private final String id;

    private final String token;

    private final transient Map<String, Object> valueMap;

    /**
     * Built by MyReviewQuery's constructor after both values have been checked.
     */
    Variables(String id, String token) {
      this.id = id;
      this.token = token;

      // LinkedHashMap keeps insertion order, so valueMap() lists id before token, the same order
      // marshaller() writes them.
      this.valueMap = new LinkedHashMap<>();
      valueMap.put("id", id);
      valueMap.put("token", token);
    }

    public String id() {
      return this.id;
    }

    public String token() {
      return this.token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map is filled once in the constructor and not changed
      // afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          // id goes out as the ID custom type to match $id:ID!, and token as a plain string to
          // match $token:String!.
          writer.b("id", CustomType.ID, id);
          writer.d("token", token);
        }
      };
    }
  }
}
