package net.privevo.core.bridge;

/**
 * Class to set/get specific settings concerning the book rendering options like dpi or the used screen size.
 */
public class RenderOptions extends NativeBacked {

    /**
     * All initial settings go to the native side in one init call, right after super(). The
     * setters below change single values later.
     */
    public RenderOptions(int width, int height, int dpi, int font_factor, boolean double_sided, boolean narrow_mode) {
        super();
        init(width, height, dpi, font_factor, double_sided, narrow_mode);
    }

    private native void init(int width, int height, int dpi, int font_factor, boolean double_sided, boolean narrow_mode);

    /**
     * Set the horizontal and vertical resolution of the device in pixels per inch
     */
    public native void setDpi(int dpi);

    public native int getDpi();

    /**
     * Width and height have no setters, so they stay as given to the constructor.
     */
    public native int getHeight();

    public native int getWidth();

    public native void setFontFactor(int factor);

    public native int getFontFactor();

    public native boolean isDoubleSided();

    public native void setDoubleSided(boolean is_double_sided);

    /**
     * Setup left page margins in percent.
     * @param top       top margins in percent
     * @param right     right margins in percent
     * @param bottom    bottom margins in percent
     * @param left      left margins in percent
     */
    public native void setMarginsLeft(int top, int right, int bottom, int left);
    /**
     * Same as setMarginsLeft, for the right page: values are in percent, in top, right, bottom,
     * left order.
     */
    public native void setMarginsRight(int top, int right, int bottom, int left);

    /**
     * Enables/Disables the nightmode (black background / gray text / ...)
     */
    public native void setNightmode(boolean is_enabled);

    /**
     * Enable narrow mode. This changes handling of padding and margins.
     */
    public native void setNarrowMode(boolean is_narrow_mode);

    /**
     * Enables hyphenation in the rendered text.
     */
    public native void setHyphenation(boolean enable);

    /**
     * Enables/Disables the low height mode of the renderer.
     */
    public native void setLowHeightMode(boolean enable);
}
