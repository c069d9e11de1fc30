/*
 * Pairs a native-backed item with a collapsed flag that callers can read and change, set at
 * construction either from a book's marks or explicitly.
 */
package net.privevo.reader.fastfeedback;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.NativeBacked;

public class ExpandableBook {

    private NativeBacked item;
    private boolean isCollapsed;

    public ExpandableBook(Book item) {
        this.item = item;
        // Books already marked as read or uninteresting start out collapsed
        isCollapsed = item.isMarkedAsRead() || item.isMarkedAsUninteresting();
    }

    /**
     * Accepts any NativeBacked, not only a Book, and takes the flag as given without checking the
     * item's marks.
     */
    public ExpandableBook(NativeBacked item, boolean isCollapsed) {
        this.item = item;
        this.isCollapsed = isCollapsed;
    }

    public NativeBacked getItem() {
        return item;
    }

    /**
     * Replacing the item keeps the current collapsed flag; it is not recomputed from the new item.
     */
    public void setItem(NativeBacked item) {
        this.item = item;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

}
