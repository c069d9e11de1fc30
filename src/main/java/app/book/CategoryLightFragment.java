/*
 * Holds one category object from a GraphQL response: its id, its title, an optional language, an
 * optional list of filter strings, and two optional values. Those two values both come from the
 * schema field identifier, under the response keys categoryIdentifier and iconId.
 * CategoryLightFragmentMapper reads all seven fields by their descriptors in index order, and
 * marshaller() writes them back in the same order. equals, hashCode and toString cover all seven
 * fields, and the last two are cached after first use.
 */
package app.book;

import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;

public class CategoryLightFragment {
  /**
   * Entries 2 and 6 name the same schema field, identifier, but carry different response keys, so
   * each is looked up under its own key and the two values can differ. The true flag marks
   * categoryIdentifier, language, filter and iconId as optional.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("categoryIdentifier", "identifier", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("language", "language", null, true, Collections.emptyList()), ResponseField.forList("filter", "filter", null, true, Collections.emptyList()), ResponseField.forString("iconId", "identifier", null, true, Collections.emptyList())};

  final String __typename;

  final String id;

  final String categoryIdentifier;

  final String title;

  final String language;

  final List<String> filter;

  final String iconId;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename, id and title are checked for null. The four optional values are stored as
   * given, which is why equals and hashCode guard each of them.
   */
  public CategoryLightFragment(String __typename, String id, String categoryIdentifier, String title, String language, List<String> filter, String iconId) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.categoryIdentifier = categoryIdentifier;
    this.title = Utils.checkNotNull(title, "title == null");
    this.language = language;
    this.filter = filter;
    this.iconId = iconId;
  }

  public String id() {
    return this.id;
  }

  public String language() {
    return this.language;
  }

  public List<String> filter() {
    return this.filter;
  }

  public String iconId() {
    return this.iconId;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // id uses the custom-type path because entry 1 was declared with CustomType.ID.
            writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], id);
            writer.writeString($responseFields[2], categoryIdentifier);
            writer.writeString($responseFields[3], title);
            writer.writeString($responseFields[4], language);
            // filter holds plain strings, so each element is written as a scalar rather than
            // through a nested marshaller.
            writer.writeList($responseFields[5], filter, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (String $item : (List<String>)items) {
                      listItemWriter.writeString($item);
                    }
                  }
                });
            writer.writeString($responseFields[6], iconId);
          }
        };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CategoryLightFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "categoryIdentifier=" + categoryIdentifier + ", "
        + "title=" + title + ", "
        + "language=" + language + ", "
        + "filter=" + filter + ", "
        + "iconId=" + iconId
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryLightFragment) {
      CategoryLightFragment that = (CategoryLightFragment) o;
      // Each optional field is compared null-safely: two nulls match, while null never matches a
      // value, including an empty filter list.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.categoryIdentifier == null ? that.categoryIdentifier == null : this.categoryIdentifier.equals(that.categoryIdentifier))
       && this.title.equals(that.title)
       && (this.language == null ? that.language == null : this.language.equals(that.language))
       && (this.filter == null ? that.filter == null : this.filter.equals(that.filter))
       && (this.iconId == null ? that.iconId == null : this.iconId.equals(that.iconId));
    }
    return false;
  }

  /**
   * Returns the same title field; no other accessor exposes it.
   */
  public String categoryTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= __typename.hashCode();
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= (categoryIdentifier == null) ? 0 : categoryIdentifier.hashCode();
      h$ *= 1000003;
      h$ ^= title.hashCode();
      h$ *= 1000003;
      h$ ^= (language == null) ? 0 : language.hashCode();
      h$ *= 1000003;
      // A null filter contributes 0, while an empty list contributes its list hash of 1. So null
      // and empty filters hash differently, which agrees with equals telling them apart.
      h$ ^= (filter == null) ? 0 : filter.hashCode();
      h$ *= 1000003;
      h$ ^= (iconId == null) ? 0 : iconId.hashCode();
      $hashCode = h$;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class CategoryLightFragmentMapper implements ResponseFieldMapper<CategoryLightFragment> {
    @Override
    public CategoryLightFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField)$responseFields[1]);
      final String categoryIdentifier = reader.readString($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String language = reader.readString($responseFields[4]);
      // Each element of filter is read as a plain string rather than as a nested object.
      final List<String> filter = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String iconId = reader.readString($responseFields[6]);
      return new CategoryLightFragment(__typename, id, categoryIdentifier, title, language, filter, iconId);
    }
  }
}
