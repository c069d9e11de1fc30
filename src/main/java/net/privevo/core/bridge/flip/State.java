/*
 * Java side of the native page-flip state. The constructor creates the native state through init,
 * and many methods forward queries and commands straight to native code. The bitmap and listener
 * setters first store the object in a Java field and then pass it to native code, so each one
 * stays reachable while this State lives. uninit must be called before the object is garbage
 * collected; finalize checks the flag it sets.
 */
package net.privevo.core.bridge.flip;

import java.nio.ByteBuffer;

import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.IndirectRunned;
import net.privevo.core.bridge.NativeBacked;

/**
 * Class interfacing the libflip core. The state has to be uninitialized before it is garbage collected.
 */
public class State extends NativeBacked {

    /**
     * Strong references to the objects passed to native code.
     */
    private FlipListener mFlipListener;
    private PreLoadListener mPreLoadListener = null;
    private PostLoadListener mPostLoadListener = null;
    private StepListener mStepListener;
    private Bitmap bitmap;
    /**
     * Set only by uninit and checked in finalize.
     */
    boolean mIsUninit = false;

    /**
     * Only FlipListener extends IndirectRunned; the other three listener interfaces are plain.
     */
    public interface FlipListener extends IndirectRunned
	{
		public void onPageFlippingStarted();
		public void onPageFlippingEnded();
	}
    public interface PreLoadListener
    {
        public void onWorkerPreLoad();
    }

    public interface PostLoadListener
    {
        public void onWorkerPostLoad();
    }

    public interface StepListener
    {
        public void onAnimateStep();
    }
    public enum Direction implements IntegerEnum.Values<Direction> {
        FORWARD(0),
        BACKWARD(1),
        UNDEFINED(2),
        UNDECIDED(3);

        private final int value;
        Direction(final int pValue) {
            value = pValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the compiler-generated valueOf(String); this one takes the int code and
         * delegates to IntegerEnum.create.
         */
        public static Direction valueOf(int pValueID) {
            return IntegerEnum.create(Direction.class, pValueID);
        }
    }

    public enum Orientation implements IntegerEnum.Values<Orientation> {
        PORTRAIT_STANDARD(0),
        LANDSCAPE_STANDARD(1),
        PORTRAIT_INVERTED(2),
        LANDSCAPE_INVERTED(3);

        private final int value;
        Orientation(final int pValue) {
            value = pValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * The mask is 2 & 3 = 2, so only codes with that bit set count: PORTRAIT_INVERTED (2) and
         * LANDSCAPE_INVERTED (3).
         */
        public boolean isInverted() {
            return (getValue() & (PORTRAIT_INVERTED.getValue() & LANDSCAPE_INVERTED.getValue())) != 0;
        }

        /**
         * The mask is 1 & 3 = 1, so LANDSCAPE_STANDARD (1) and LANDSCAPE_INVERTED (3) count as
         * landscape, and codes 0 and 2 do not.
         */
        public boolean isLandscape() {
            return (getValue() & (LANDSCAPE_STANDARD.getValue() & LANDSCAPE_INVERTED.getValue())) != 0;
        }

        public static Orientation valueOf(int pValueID) {
            return IntegerEnum.create(Orientation.class, pValueID);
        }
    }



    /**
     * orientation is a raw int rather than an Orientation constant.
     */
    public State(int view_width, int view_height, int border_width, int border_height, int orientation, boolean double_sided, int page_width, int page_height, BookRenderer renderer){
        super();
        init(view_width, view_height, border_width, border_height, orientation, double_sided, page_width, page_height, renderer);
    }

    private native void init(int view_width, int view_height, int border_width, int border_height, int orientation, boolean double_sided, int page_width, int page_height, BookRenderer renderer);
    private native void set_flip_listener(FlipListener listener);
    private native void set_step_func(StepListener listener);
    private native void setBitmapNative(Bitmap bitmap);
    private native void set_pre_load_listener(PreLoadListener pre_load_listener);
    private native void set_post_load_listener(PostLoadListener post_load_listener);
    public native void set_dpi(float x, float y);
    public native void next();
    public native void prev();
    public native void start();
    public native void stop();
    public native void draw(boolean front);

    public native boolean double_sided();
    public native int start_direction();
    public native boolean direction_reset();
    public native int direction();
    public native int view_width();
    public native int view_height();
    public native int page_width();
    public native int page_height();
    public native int border_width();
    public native int border_height();
    public native int pages_count();
    public native int first();
    public native int current();
    public native int last();

    public native long first_page_id();
    public native long current_front_page_id();
    public native long current_back_page_id();
    public native long front_page_id_by_slot(int slot);
    public native long back_page_id_by_slot(int slot);
    public native long last_page_id();

    public native void set_page_range(long first_page, long last_page, int dist);
    public native int orientation();
    public native boolean overlay_needs_to_be_redrawn(boolean really);
    public native void prepare_initial();
    public native void update();
    public native void frame_counter_start();
    public native void in_forward(int finger_pos);
    public native void in_backward(int finger_pos);
    public native void out_forward(int finger_pos);
    public native void out_backward(int finger_pos);
    public native void subscribe(long id);
    public native void subscribe_all();

    public native void set_back_book_position(BookPosition pos);
    public native ByteBuffer getTexture();
    public native ByteBuffer worker();


    public native ByteBuffer texture_alpha0();
    public native ByteBuffer texture_alpha1();

    public native int subscribe_missing();

    public native boolean is_active();
    public native void frame_counter_stop();
    public native void jump(long id);
  /**
   * The flag is set before c_uninit, so it stays true even if the native call throws.
   */
  public void uninit() {
    mIsUninit = true;

    c_uninit();
  }

    private native void c_uninit();

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The Java field is assigned before the native call, keeping the bitmap reachable from this
     * State.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setBitmapNative(bitmap);
    }

    public void setFlipListener(FlipListener mFlipListener) {
        this.mFlipListener = mFlipListener;
        set_flip_listener(this.mFlipListener);
    }

    public void setPreLoadListener(PreLoadListener mPreLoadListener) {
        this.mPreLoadListener = mPreLoadListener;
        set_pre_load_listener(this.mPreLoadListener);

    }

    public void setPostLoadListener(PostLoadListener mPostLoadListener) {
        this.mPostLoadListener = mPostLoadListener;
        set_post_load_listener(this.mPostLoadListener);
    }

    public void setStepListener(StepListener mStepListener) {
        this.mStepListener = mStepListener;
        set_step_func(this.mStepListener);
    }

    @Override
    protected void finalize() throws Throwable {
        // Throwing here skips super.finalize. The JVM ignores exceptions thrown from finalize, so
        // no caller sees this one.
        if (!mIsUninit) throw new Exception("State is not uninitialized when garbage collected.");

        super.finalize();

    }
}
