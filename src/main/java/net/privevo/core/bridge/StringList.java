package net.privevo.core.bridge;

/**
 * Rom Privevo Core interfaced class providing a list of string objects.
 */
public class StringList extends NativeBacked {
    /**
     * Wraps an existing native list, given as a pointer and a reference.
     */
    public StringList(long objPtr, long objRef)
    {
        super(objPtr, objRef);
    }

    public native int getLength();
    public native String getAt(int position);
}
