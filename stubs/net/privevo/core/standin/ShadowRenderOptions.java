package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.privevo.core.bridge.RenderOptions;

/**
 * Stand-in for libprivevo's RenderOptions natives (Robolectric shadow): holds the values that
 * BookRenderer.setOptions lays the book out with.
 */
@Implements(value = RenderOptions.class, isInAndroidSdk = false)
public class ShadowRenderOptions {

    int width;
    int height;
    int dpi;
    int fontFactor;
    boolean doubleSided;
    boolean narrowMode;
    boolean nightmode;
    boolean hyphenation;
    boolean lowHeightMode;

    @Implementation
    protected void init(int width, int height, int dpi, int fontFactor, boolean doubleSided, boolean narrowMode) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
        this.fontFactor = fontFactor;
        this.doubleSided = doubleSided;
        this.narrowMode = narrowMode;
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
    protected void setFontFactor(int factor) {
        fontFactor = factor;
    }

    @Implementation
    protected void setDoubleSided(boolean doubleSided) {
        this.doubleSided = doubleSided;
    }

    /** Margins are the stand-in page's own; the values are taken and not used. */
    @Implementation
    protected void setMarginsLeft(int top, int right, int bottom, int left) {
    }

    @Implementation
    protected void setMarginsRight(int top, int right, int bottom, int left) {
    }

    @Implementation
    protected void setNightmode(boolean enabled) {
        nightmode = enabled;
    }

    @Implementation
    protected void setNarrowMode(boolean narrowMode) {
        this.narrowMode = narrowMode;
    }

    @Implementation
    protected void setHyphenation(boolean enable) {
        hyphenation = enable;
    }

    @Implementation
    protected void setLowHeightMode(boolean enable) {
        lowHeightMode = enable;
    }
}
