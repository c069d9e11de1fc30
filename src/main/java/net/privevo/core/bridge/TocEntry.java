package net.privevo.core.bridge;

/**
 * Represents a point in a book an an Entry in the table of contents.
 */
public class TocEntry extends BookPosition{
    /**
     * The title and level are public, mutable fields, set after super(pos).
     */
    public TocEntry(String title, BookPosition pos, int level) {
        super(pos);
        this.title=title;
        this.level=level;
    }

    public String title;
    public int level;
}
