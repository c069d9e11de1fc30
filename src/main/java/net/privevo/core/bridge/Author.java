/*
 * Reads an author's names and bio through native calls and combines the two name parts in Java.
 */
package net.privevo.core.bridge;

public class Author extends NativeBacked
{
    public Author(long ref, long owner)
    {
        super(ref, owner);
    }

    public String getAuthorName() {
        String first = getAuthorFirstName(), last = getAuthorLastName();

        // A null part drops out, and when both parts are null the result is null.
        if (first != null)
            first = last != null ? first + " " + last : first;
        else
            first = last;

        return first;
    }

    public String getAuthorListDescriptor() {
        String first = getAuthorFirstName();
        if (first == null)
            first = "";

        String last = getAuthorLastName();
        if (last == null)
            last = "";

        // Nulls become empty strings, so first name Jo with no last name gives $AUTHOR_Jo_$.
        return "$AUTHOR_" + first + "_" + last + "$";
    }

    private native String getAuthorFirstName();

    private native String getAuthorLastName();

    public native String getBio();
}
