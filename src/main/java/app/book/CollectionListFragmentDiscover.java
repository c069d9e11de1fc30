/*
 * Holds a smaller collection summary read from a GraphQL response: typename, id, title and
 * new-book count, all of them required. The mapper reads the four FIELDS columns in order and
 * passes them straight to the constructor, and marshaller() writes them back in the same order;
 * equals, hashCode and toString cover all four fields, with the last two memoized.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import java.util.Collections;
import type.CustomType;

public class CollectionListFragmentDiscover {
    /**
     * Indexes 0 to 3 are shared by the mapper and marshaller(); every column here is declared
     * non-optional.
     */
    static final ResponseField[] FIELDS;
    private transient volatile int cachedHashCode;
    private transient volatile String cachedToString;
    private transient volatile boolean hashCodeMemoized;
    final String id;
    /**
     * Plain int with no accessor here; still part of equals, hashCode and toString.
     */
    final int newBooksCount;
    final String title;
    final String typename;

    public static final class CollectionListFragmentDiscoverMapper implements ResponseFieldMapper<CollectionListFragmentDiscover> {
        public CollectionListFragmentDiscover map(ResponseReader responseReader) {
            // Java evaluates the arguments left to right, so the reader is consulted in FIELDS
            // order; the ID scalar is cast to String and newBooksCount is unboxed directly.
            return new CollectionListFragmentDiscover(responseReader.readString(CollectionListFragmentDiscover.FIELDS[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) CollectionListFragmentDiscover.FIELDS[1]), responseReader.readString(CollectionListFragmentDiscover.FIELDS[2]), responseReader.readInt(CollectionListFragmentDiscover.FIELDS[3]).intValue());
        }
    }

    static {
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.emptyList())};
    }

    /**
     * Every reference field is null-checked, so equals and hashCode can dereference them without
     * guards.
     */
    public CollectionListFragmentDiscover(String typename, String id, String title, int newBooksCount) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.newBooksCount = newBooksCount;
    }

    public String id() {
        return this.id;
    }

    public String title() {
        return this.title;
    }

    public String toString() {
        if (this.cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionListFragmentDiscover{__typename=");
            sb.append(this.typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", newBooksCount=");
            sb.append(this.newBooksCount);
            sb.append("}");
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(CollectionListFragmentDiscover.FIELDS[0], CollectionListFragmentDiscover.this.typename);
                responseWriter.writeCustom((ResponseField.CustomTypeField) CollectionListFragmentDiscover.FIELDS[1], CollectionListFragmentDiscover.this.id);
                responseWriter.writeString(CollectionListFragmentDiscover.FIELDS[2], CollectionListFragmentDiscover.this.title);
                responseWriter.writeInt(CollectionListFragmentDiscover.FIELDS[3], Integer.valueOf(CollectionListFragmentDiscover.this.newBooksCount));
            }
        };
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CollectionListFragmentDiscover)) {
            return false;
        }
        CollectionListFragmentDiscover collectionListFragmentDiscover = (CollectionListFragmentDiscover) object;
        if (!this.typename.equals(collectionListFragmentDiscover.typename) || !this.id.equals(collectionListFragmentDiscover.id) || !this.title.equals(collectionListFragmentDiscover.title) || this.newBooksCount != collectionListFragmentDiscover.newBooksCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // Same XOR-and-multiply chain as the other fragments; newBooksCount is XORed in last
            // with no trailing multiply, so a count of 7 flips the low three bits of the product.
            this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.newBooksCount;
            this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
    }
}
