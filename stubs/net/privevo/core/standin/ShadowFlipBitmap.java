package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.flip.Bitmap;

/**
 * Stand-in for libprivevo's flip.Bitmap natives (Robolectric shadow): the size of the page bitmap
 * and the page last rendered into it. The pixels are the android.graphics.Bitmap set as its data.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class ShadowFlipBitmap {

    int width;
    int height;
    long pageId;

    @Implementation
    protected void init(int width, int height, int bpp) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected void setDataNative(Object data) {
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected long page_id() {
        return pageId;
    }
}
