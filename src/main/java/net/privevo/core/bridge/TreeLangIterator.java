/*
 * Java handle that yields language strings from native code, one per nextLang call.
 */
package net.privevo.core.bridge;

public class TreeLangIterator extends NativeBacked {
    public TreeLangIterator(long objPtr, long objRef) {
        super(objPtr, objRef);
    }

    /**
     * Passes zero for both native handles.
     */
    public TreeLangIterator() {
        super(0L, 0L);
    }

    public native String nextLang();
}
