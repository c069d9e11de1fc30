/*
 * Shows a book cover or another remote image, with a colour placeholder and a fade-in once the
 * real bitmap arrives. setBook or setSource stores the wanted image id, shows the placeholder and
 * calls requestImage, which asks GeneralUtils.lazyLoadImage for the data with this view as
 * listener. onImageCompleted decodes the bytes, drops results whose id no longer matches mImageId,
 * and scales them when a full-screen copy was loaded instead. The bitmap is then shown through a
 * posted Runnable, and the view switches to wrap-content sizing. Book views can also get a stack
 * of tinted series covers added beside them in the parent BookView.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.Image;
import net.privevo.reader.R;
import net.privevo.reader.utils.GeneralUtils;

public class RemoteImageView extends AppCompatImageView implements Image.ImageListener {

    /**
     * Shared by all instances and set through setFullScreenSize; requestImage uses it to look for
     * an already cached full-screen copy.
     */
    public static int sFullScreenWidth;
    public static int sFullScreenHeight;
    /**
     * Shared decode options: no density scaling, and RGB_565 stores each pixel in 2 bytes with no
     * alpha.
     */
    private static BitmapFactory.Options bitmapFactoryOpt = new BitmapFactory.Options();
    
    /**
     * Id of the image currently wanted; callbacks for any other id are dropped, so a view reused
     * for another book ignores late results.
     */
    private String mImageId;
    private Bitmap mBitmap;
    /**
     * Set by requestImage so onImageCompleted knows the incoming data is the full-screen copy and
     * must go through scaleToBox.
     */
    private boolean mScaleToBox;
    private int averageColor;
    private BookView mBookView;

    /**
     * Box size in pixels; if either is zero, requestImage loads nothing and setBook skips ratio
     * sizing.
     */
    private int mBoxW;
    private int mBoxH;
    private boolean mAdjustRatio;
    /**
     * Alpha restored when a touch ends; setWithdrawn changes it, so the dimmed state survives
     * touch highlighting.
     */
    private int mImageAlpha = 0xFF;
    
    static {
        bitmapFactoryOpt.inScaled = false;
        bitmapFactoryOpt.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    public interface OnImageErrorListener {
		void onImageError();
	}
    
	private OnImageErrorListener mImageErrorListener;
	private OnImageReadyListener mCoverReadyListener;
    
    public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	    // Reads the styleable values by index: box width and height default to 0, and adjust-ratio
	    // defaults to true.
	    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RemoteImageView, 0, 0);
	    try {
	        mBoxW = a.getDimensionPixelSize(0, 0);
	    	mBoxH = a.getDimensionPixelSize(1, 0);
	    	mAdjustRatio = a.getBoolean(2, true);
	    } finally {
	        a.recycle();
	    }
	}
	
	public static void setFullScreenSize(int screenWidth, int screenHeight) {
		sFullScreenHeight = screenHeight;
		sFullScreenWidth = screenWidth;
	}

	public void setOnImageErrorListener(OnImageErrorListener listener) {
		mImageErrorListener = listener;
	}
	
	public void setBoxSize(int w, int h) {
		mBoxW = w;
		mBoxH = h;
	}
	
	/**
	 * Size given to the layout params by setBook; addSeries uses totalHeight as the height of each
	 * stacked cover, so it is zero unless setBook sized the view.
	 */
	private int totalHeight;
	private int totalWidth;
	
	/**
	 * Set a new book. The image will be downloaded if needed. 
	 * @param book  The book.
	 */
	public synchronized void setBook(Book book) {
		// Reset on every call, so a repeated call with the same book leaves them at zero.
		totalHeight = 0;
		totalWidth = 0;
		// Same id means nothing else changes, which avoids a reload and a placeholder flash.
		if (!book.getIdentifier().equals(mImageId)) {
			mBitmap = null;
			mImageId = book.getIdentifier();
			setContentDescription(book.getTitle());
			averageColor = ((Book) book).getCoverAverageColor();
			setImageDrawable(new ColorDrawable(averageColor));
			// Example: if the book reports 100x150 for the box and each padding is 8, the params
			// become 116x166.
			if (mAdjustRatio && mBoxW != 0 && mBoxH != 0) {
				final int w = ((Book) book).getImageWidth(mBoxW, mBoxH);
				final int h = ((Book) book).getImageHeight(mBoxW, mBoxH);
				ViewGroup.LayoutParams params = getLayoutParams();
				if (params != null) {
					totalHeight = h + getPaddingTop() + getPaddingBottom();
					totalWidth = w  + getPaddingLeft() + getPaddingRight();
					params.width = totalWidth;
					params.height = totalHeight;
					setLayoutParams(params);
				}
			}
			requestImage(book.getIdentifier(), ((Book) book).getImageID());
		}
	}
	/**
	 * Needs the parent to be a BookView and this view to have an id, since each cover is laid out
	 * relative to it.
	 */
	public void addSeries(){
		removeViews();
		int stackW = (int) getResources().getDimension(R.dimen.stack_width);
		int stacDeltaX = -(int) getResources().getDimension(R.dimen.stack_margin);
		int stackDelta = (int) getResources().getDimension(R.dimen.stack_delta);

		final int[] images = {R.id.seriesCover1,R.id.seriesCover2,R.id.seriesCover3};
		final int[] greys ={0xffafafaf,0xffdfdfdf,0xff8f8f8f};
		// Runs from the last cover to the first, each brought to the front, so seriesCover1 ends
		// above the others and this view above all.
		for(int x=images.length-1; x>=0; x--){
			// ANDing averageColor with a grey lowers each colour channel, so each cover fades from
			// a darker tint to the average colour.
			GradientDrawable drawable = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM,
					new int[]{averageColor & greys[x],averageColor});
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(stackW, totalHeight);
			ImageView coverDeckCover = new ImageView(getContext());
			coverDeckCover.setId(images[x]);
			coverDeckCover.setScaleType(ScaleType.FIT_XY);
			coverDeckCover.setBackgroundResource(R.drawable.abc_popup_background_mtrl_mult);
			coverDeckCover.setImageDrawable(drawable);
			params.addRule(RelativeLayout.RIGHT_OF, this.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, this.getId());
			params.addRule(RelativeLayout.ALIGN_TOP, this.getId());
			// Example for x = 2: left margin is stack_margin negated plus 2 times stack_delta, top
			// and bottom margins are 30, so later covers are shorter.
			params.setMargins(stacDeltaX + (x * stackDelta), 10 + x *10, 0, 10 + x *10);
			coverDeckCover.setLayoutParams(params);
			mBookView.addView(coverDeckCover);
			coverDeckCover.bringToFront();
		}
		this.bringToFront();
	}

	private void removeViews() {
		// Also stores the parent for the fade check in setSynchronisedImageAnimation.
		mBookView = ((BookView)getParent());
		View v1 = mBookView.findViewById(R.id.seriesCover1);
		View v2 = mBookView.findViewById(R.id.seriesCover2);
		View v3 = mBookView.findViewById(R.id.seriesCover3);
		// Views are removed only when all three are found.
		if (v1 == null || v2 == null || v3 == null) {return;}
		mBookView.removeView(v1);
		mBookView.removeView(v2);
		mBookView.removeView(v3);
	}

	/**
	 * Set a new image source. The image will be downloaded if needed. Used for SocialView which has a different 
	 * layout than BookView. 
	 * @param URL          The image id of the new image
	 * @param defaultColor Color shown until the image is available.
	 */
	public void setSource(String URL, int defaultColor) {
		if (!URL.equals(mImageId)) {
			mBitmap = null;
			mImageId = URL;
			setImageDrawable(new ColorDrawable(defaultColor));
			requestImage(URL, 1);
		}
	}
	
	/**
	 * Starts the image fetching. If only the full screen version is already cached, that one is
	 * loaded and scaled down to the box.
	 */
	private void requestImage(String imageID, int type) {
		// Without a box size nothing is requested and the placeholder stays.
		if (mBoxH == 0 || mBoxW == 0) {return;}
        boolean isCached = Image.isCached(type, imageID, mBoxW, mBoxH);
    	// If only the full-screen copy is cached, it is loaded and scaled down locally instead of
    	// fetching the box size.
    	if (Image.isCached(type, imageID, sFullScreenWidth, sFullScreenHeight) && isCached == false) {
    		// load full screen version in Background and scale to box
    		GeneralUtils.lazyLoadImage(type, mImageId, sFullScreenWidth, sFullScreenHeight, 32, this);
    		mScaleToBox = true;
    	} else {
    		// load it directly
    		GeneralUtils.lazyLoadImage(type, mImageId, mBoxW, mBoxH, 32, this);
    		mScaleToBox = false;
    	}
	}
	
	/**
	 * Called back when the image data has been loaded. Scales it down to the box if the
	 * full screen version was loaded.
	 */
    @Override
	public void onImageCompleted(byte[] imageData, final String imageID) {
    	// is this the image we want?
    	synchronized(this) {
    		// Checked under the lock because setBook or setSource may change mImageId meanwhile.
    		if (mImageId == null || !imageID.equals(mImageId)) {return;}
    	}
    	// only show the image if it could be decoded
		Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, bitmapFactoryOpt);
		if (bitmap != null) {
			// Nothing is shown if decoding fails and returns null.
			setSynchronisedImageAnimation(imageID, mScaleToBox ? scaleToBox(bitmap) : bitmap);
		}
    }

    private void setSynchronisedImageAnimation(final String imageID, Bitmap bitmap) {
        // Checked again because mImageId may have changed while decoding; the listener runs on the
        // calling thread while the lock is held.
        synchronized(this) {
        	// already changed
        	if (mImageId == null || !imageID.equals(mImageId)) {return;}
        	// clean up old bitmap
            if (mBitmap != null) {
                mBitmap = null;
            }
            // we will need this for our animation
            mBitmap = bitmap;
            
            if (mCoverReadyListener != null) {
            	mCoverReadyListener.onCoverReady(mBitmap);
            }
            
            post(new Runnable() {

				@Override
				public void run() {
					// Reads mBitmap when the Runnable runs, so a later bitmap for a newer id can
					// be the one shown.
					if (mBitmap != null) {
						changeBitmap();
						
						// The fade is skipped once series covers sit beside this view.
						if (mBookView == null || mBookView.findViewById(R.id.seriesCover1) == null) {
							AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
							animation.setDuration(500);
							animation.setFillAfter(true);
							startAnimation(animation);
						}
					}
				}
			});
        }
    }
    
    /**
     * Shows the current bitmap and lets the view wrap its content if the ratio is adjusted.
     */
    private void changeBitmap() {
    	if (mBitmap != null) {
    		setImageBitmap(mBitmap);
    		// Replaces the fixed size set by setBook so the view takes the bitmap's own size.
    		if (mAdjustRatio) {
    			ViewGroup.LayoutParams params = getLayoutParams();
    			if (params != null) {
    				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    				params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    				setLayoutParams(params);
    			}
    		}
    	}
    }
    
    /**
     * Scales the bitmap to fit into the box, keeping its aspect ratio.
     */
    private Bitmap scaleToBox(Bitmap bitmap) {
    	float ratio = (float) bitmap.getWidth() /  (float) bitmap.getHeight();
    	int newWidth;
    	int newHeight;
    	
    	// Example: box 200x300 (0.667) and bitmap 1080x1920 (0.5625); the box is wider, so height
    	// becomes 300 and width 300*0.5625+0.5 = 169.25, truncated to 169.
    	if (((float) mBoxW / (float) mBoxH) > ratio ) {
    		newHeight = mBoxH;
    		newWidth = (int) (newHeight * ratio + 0.5);
    	} else {
    		newWidth = mBoxW;
    		newHeight = (int) (newWidth / ratio + 0.5);
    	}
    	
    	return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Called back if loading the image failed.
     */
    @Override
    public void onImageError() {
    	if (mImageErrorListener != null) {
    		// Posted so the listener runs on the view's message queue rather than the loader's
    		// thread.
    		post(new Runnable() {
				
				@Override
				public void run() {
					mImageErrorListener.onImageError();		
				}
			});
    	}
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized(this) {
            // Shows a bitmap that was set while the view was detached.
            changeBitmap();
        }
    }
    
    /**
     * Manage standard behaviour and highlighting when clickable.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (!isClickable()) {
    		return super.onTouchEvent(event);
    	}
    	
    	setHighlight(event);
    	
    	return super.onTouchEvent(event);
    }

    private void setHighlight(MotionEvent event) {
    	// Masking removes the pointer index, so pointer-down and pointer-up events match their
    	// cases.
    	final int oneActionMultipleTouch = event.getAction() & MotionEvent.ACTION_MASK;
    	switch (oneActionMultipleTouch) {
    		case MotionEvent.ACTION_CANCEL:
    		case MotionEvent.ACTION_UP:
    		case MotionEvent.ACTION_OUTSIDE:
    		case MotionEvent.ACTION_POINTER_UP:
		    	// Touch end restores the normal or withdrawn alpha; touch start dims to 0x80.
		    	GeneralUtils.setSafeAlpha(this, mImageAlpha);
    			break;
    		case MotionEvent.ACTION_DOWN:
    		case MotionEvent.ACTION_POINTER_DOWN:
		    	GeneralUtils.setSafeAlpha(this, 0x80);
    			break;
    	}
	}

	/**
     * Dims the image to mark the book as withdrawn.
     */
	public void setWithdrawn(boolean withdraw) {
		mImageAlpha = withdraw ? 0x50 : 0xFF;
    	GeneralUtils.setSafeAlpha(this, mImageAlpha);
	}

    public interface OnImageReadyListener {
        void onCoverReady(Bitmap cover);
    }

	public void setOnImageReadyListener(OnImageReadyListener listener) {
		mCoverReadyListener = listener;
	}

}
