/*
 * Java handle for a bitmap in the native flip core. The constructor creates the native side
 * through init with the given size and bpp. setData stores the data object in a Java field and
 * then hands it to native code, and finalize detaches it from native code before the superclass
 * finalizer runs. The context object lives only on the Java side.
 */
package net.privevo.core.bridge.flip;

import net.privevo.core.bridge.NativeBacked;

/**
 * Interfaced class to iterface with bitmap object used be the cpp libflip core.
 */
public class Bitmap extends NativeBacked {
    /**
     * Holding the data here keeps it reachable for as long as this bitmap is.
     */
    private Object data;
    private Object context;

    public Bitmap(int width, int height, int bpp) {
        super();
        init(width, height, bpp);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
        setDataNative(data);
    }

    public Object getContext() {
        return context;
    }

    /**
     * Stored only in Java; no native call is made.
     */
    public void setContext(Object context) {
        this.context = context;
    }

    private native void init(int width,
                             int height,
                             int bpp);

    private native void setDataNative(Object data);

    public native void fill16(short color);

    public native void fill(int color);

    public native void line16(int x1,
                              int y1,
                              int x2,
                              int y2,
                              short color);

    public native long page_id();

    public native int getWidth();

    public native int getHeight();

    public native int getBpp();

    @Override
    protected void finalize() throws Throwable {
        // Clears the native data reference first, so native code stops pointing at the Java
        // object.
        setDataNative(null);
        super.finalize();
    }
}
