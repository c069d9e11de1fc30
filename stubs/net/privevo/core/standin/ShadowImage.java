package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.Image;

/**
 * Stand-in for libprivevo's Image natives (Robolectric shadow): the stand-in core holds no cover
 * images, so every request ends in onImageError and the caller keeps its plain placeholder.
 */
@Implements(value = Image.class, isInAndroidSdk = false)
public class ShadowImage {

    @Implementation
    protected static boolean isCached(int type, String descriptor, int width, int height) {
        return false;
    }

    @Implementation
    protected static void get(int type, String descriptor, int width, int height, int priority, Image.ImageListener listener) {
        LibPrivevo.deliver(listener, listener::onImageError);
    }
}
