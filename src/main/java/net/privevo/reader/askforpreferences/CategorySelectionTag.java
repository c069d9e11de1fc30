/*
 * Parcelable holder of a category title and its selected flag, which lets tags pass through saved
 * instance state. writeToParcel writes the title and then the flag as one byte, and the Parcel
 * constructor reads them back in that same order. Changing one side without the other breaks
 * restoring.
 */
package net.privevo.reader.askforpreferences;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Object class for <tt>Tag</tt> element inside {@link CategorySelectionAdapter}.
 * Contains the tag selection state. Items will be created after categories returned from core.
 */
public class CategorySelectionTag implements Parcelable {

    private String title;
    private boolean isSelected;

    public CategorySelectionTag(final String title) {
        this.title = title;
        // New tags always start unselected.
        this.isSelected = false;
    }

    protected CategorySelectionTag(final Parcel in) {
        title = in.readString();
        // Any non-zero byte reads back as selected.
        isSelected = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }

    public static final Creator<CategorySelectionTag> CREATOR = new Creator<CategorySelectionTag>() {
        @Override
        public CategorySelectionTag createFromParcel(final Parcel in) {
            return new CategorySelectionTag(in);
        }

        @Override
        public CategorySelectionTag[] newArray(final int size) {
            return new CategorySelectionTag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
