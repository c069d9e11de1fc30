package net.privevo.core.bridge.flip;

import java.nio.ByteBuffer;

/**
 * Interface for interacting with Textur objects.
 */
public class Texture {

    /**
     * Static native call. The caller supplies both the buffer and the bitmap.
     */
    public static native void load(ByteBuffer buffer, Bitmap bitmap);
}
