/*
 * Hosts the full-screen book reader. onCreate reads a stable ID and an optional jump position from
 * the intent extras. It resolves the book from BookPool's cache or through Book.getAsync, which
 * answers with onBookCompleted or onBookError. Once the book may open, openBook sets the
 * end-of-content restriction for the account, installs a ReaderViewGroup, wires its tool and link
 * callbacks and records the book in the last-read list. onResume and onPause pair up the
 * last-reading-position listener, the network receiver, the orientation listener and the reader
 * view's lifecycle, and onResume also starts a ten-minute keep-screen-on timer; a rotation button
 * driven by sensor angles and a natural orientation saved in preferences lets the user adopt a new
 * orientation while the screen stays locked.
 */
package net.privevo.reader.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NetworkStateReceiver;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoConfig;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.reader.ReaderViewGroup;

/**
 * The three listener interfaces receive the async book fetch result, the last-reading-position
 * sync completion and network changes.
 */
public class ReaderActivity extends PrivevoActivity implements Book.BookRetrievedListener,
		BookmarkPool.LastReadingPositionListener, NetworkStateReceiver.NetworkStateListener
{
	/**
	 * Intent extra keys shared by start(), onCreate() and openBook(); the stable ID key is also
	 * reused for the parent BookInfoActivity intent.
	 */
	private static final String  BUNDLE_STABLE_ID_KEY = "stableID";
	private static final String  BUNDLE_JUMP_TO_KEY = "jumpTo";
	private static final String  BUNDLE_SHOW_COVER_KEY = "showCover";

	/**
	 * Angles in degrees from the orientation sensor. Each direction has a 44-degree trigger window
	 * centred on a right angle: left 68..112 around 90, down 158..202 around 180, right 248..292
	 * around 270, and up wrapping from 338 through 0 to 22.
	 */
	static final int FULL = 360;
	static final int BOUNDARY_RIGHT_INFERIOR = 248;
	static final int BOUNDARY_RIGHT_SUPERIOR = 292;
	static final int BOUNDARY_LEFT_INFERIOR = 68;
	static final int BOUNDARY_LEFT_SUPERIOR = 112;
	static final int BOUNDARY_UP_INFERIOR = FULL - 22;
	static final int BOUNDARY_UP_SUPERIOR = 22;
	static final int BOUNDARY_DOWN_INFERIOR = 158;
	static final int BOUNDARY_DOWN_SUPERIOR = 202;
	/**
	 * (202 - 158) / 2 = 22, the distance of every boundary from its centre angle.
	 */
	static final int HALF_TRIGGER_SPAN = (BOUNDARY_DOWN_SUPERIOR - BOUNDARY_DOWN_INFERIOR) / 2;
	/**
	 * ActivityInfo orientation the sensor last mapped the device to; below API 18 it is also the
	 * value lockCurrentOrientation requests.
	 */
	private int mDeviceOrientation;
	/**
	 * Orientation that a tap on the rotation button will request; set each time the button is
	 * shown.
	 */
	private int mRotationButtonOrientation;
	/**
	 * Orientation already handled by the listener, so one device orientation shows the button only
	 * once instead of on every sensor event.
	 */
	private int mIgnoreOrientation;
	/**
	 * Display rotation of upright portrait, stored as quarter turns 0..3 and turned into degrees
	 * at the end of enableRotationButton.
	 */
	private int mNaturalOrientation;
	/**
	 * Orientation the reader is currently requested in, exposed by getReaderOrientation.
	 */
	private int mReaderOrientation;
	private OrientationEventListener mOrientationListener;
	private SharedPreferences mSharedPrefs;
	private View mRotationView;
	private View mRotationContainerView;
	private ImageView mRotationIcon;

	private Book mBook;
	/**
	 * Handle returned by addLastReadingPositionListener in onResume; onPause passes it back on
	 * removal and resets it to 0.
	 */
	private long mLRPListenerRef;
	private ReaderViewGroup mReaderViewGroup;
	private Window mWindow;
	private NetworkStateReceiver mNetworkStateReceiver;
	/**
	 * Dialog from onAccountNotification; onPause dismisses and nulls it, which is what the
	 * assertion in onResume relies on.
	 */
	private PrivevoDialog mParallelReadingDialog;

	// can be set when we get the reader intent
	private BookPosition mJumpToPosition; 

	/**
	 * The handler posts mAllowScreenToSleep, which drops FLAG_KEEP_SCREEN_ON; preventScreenSleep
	 * reschedules it and onDestroy cancels it.
	 */
	private Handler mHandler = new Handler();
	private Runnable mAllowScreenToSleep = new Runnable()
	{
		@Override
		public void run()
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	};


	public ReaderActivity()
	{
		super("Reader");
	}


	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Private preferences file holding the naturalOrientation value used by the rotation
		// logic.
		mSharedPrefs = this.getSharedPreferences("prefs", MODE_PRIVATE);

		// set full screen
		mWindow = getWindow();
		mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Started and stopped only in onResume and onPause; its events arrive in
		// onNetworkStateChanged.
		mNetworkStateReceiver = new NetworkStateReceiver(this);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		// Without extras there is nothing to open, so control falls through to the default
		// activity below.
		if(extras != null){
			String stableID = extras.getString(BUNDLE_STABLE_ID_KEY);

			// extract the jumpto position if one was needed
			String jumpToPosition = extras.getString(BUNDLE_JUMP_TO_KEY);
			// The raw extra gets a '#' prefix to form a BookPosition; a malformed value throws
			// IllegalArgumentException, which is swallowed so the book still opens, just without a
			// jump target.
			if (jumpToPosition != null) {
				try
				{
					mJumpToPosition = new BookPosition("#"+jumpToPosition);
				}
				catch (IllegalArgumentException e)
				{
				}
			}
			
			if (stableID != null) {
				// A cached book is used at once; otherwise the fetch runs asynchronously and
				// onCreate returns early, leaving the rest to onBookCompleted or onBookError.
				mBook = BookPool.getCached(stableID);
				if (mBook == null) {
					Book.getAsync(stableID, this);
					return;
				}
			}
			//TODO: here it might be the case that stableID was set to null from extras.
			if (mBook != null && canOpenBook(this, mBook, true, mTagManagerScreenName))
			{
				// Reached only for a book that passed canOpenBook with the upsell dialog enabled.
				openBook(mBook, mJumpToPosition);
				return;	
			}
		}
		// Every path that neither opens nor awaits a book ends here: the default activity starts
		// and this one finishes.
		startDefaultActivity();
		finish();
	}


	@Override
	protected void onNewIntent(final Intent intent)
	{
		super.onNewIntent(intent);
		// A delivered intent is not applied in place: it is started as a new activity and this one
		// finishes, so onCreate handles it from scratch.
		this.startActivity(intent);
		this.finish();
	}


	/**
	 * Picks the end-of-content restriction for the account before building the view. Non-premium
	 * users get a message chosen by anonymous, early-access, paused, pause-error or trial state.
	 * Premium users who have not borrowed the book get a borrow link, and only premium borrowers
	 * read unrestricted.
	 */
	private void openBook(final Book book, BookPosition jumpToPosition)
	{

		PrivevoTagManager.opened(ReaderActivity.this, book);

		// Fetch the bookmarks from Core.
		BookmarkPool.requestBookmarks(book);

		if (!UserAccount.isPremium())
		{
			if(UserAccount.isAnonymous()) {
				if (UserAccount.isEarlyAccessAvailable()) { 
					book.restrict(getString(R.string.AndroidEndChapterEA,
							getWebURL(),
							PrivevoConfig.getWebsiteDomain()));
				}
				// free user
				else{
					book.restrict(getString(R.string.AndroidEndChapterAnonymous,
							getWebURL(),
							PrivevoConfig.getWebsiteDomain()));
				}
			} else {
				// For registered non-premium accounts, the subscription icon type picks between
				// the user-pause message, the pause-error message and an offer to join.
				if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER) {
					final String hint = getString(R.string.YouHaveToBePremiumPaused,
							UserAccount.getDomain());
					book.restrict(getString(R.string.EndChapterPremiumPaused, hint));
				} else
				if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR) {
					book.restrict(getString(R.string.EndChapterPremiumPaused, getString(R.string.OnPremiumError)));
				} else {
					String trialLabel = getString(R.string.Test4Free);
					String trialURL = getString(R.string.AndroidLinkEndOfBookBecomeMemberLandingPage, getWebURL());
					// Accounts no longer eligible for a trial get the subscribe label and
					// home-page link instead of the free-trial landing page.
					if (!UserAccount.isTrialAllowed()) {
						trialLabel = getString(R.string.Subscribe);
						trialURL = getString(R.string.AndroidLinkEndOfBookBecomeMemberHome, getWebURL());
					}
					book.restrict(getString(R.string.AndroidEndChapterRegistered, trialURL, trialLabel));
				}
			}
		}
		// Premium user.
		else if (!Borrow.isBorrowed(book))
		{
			// Borrowing link for the end of the book content.
			final String borrowURL = "privevo://borrow/" + book.getIdentifier();
			book.restrict(getString(R.string.EndChapterBorrowBook, borrowURL));
		}
		else
		{
			book.unRestrict();
		}

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		// Create the ReaderViewGroup.
		boolean showCover = (extras == null || extras.getBoolean(BUNDLE_SHOW_COVER_KEY, true));
		// The cover shows unless the intent explicitly set showCover to false; a first launch from
		// start() has no such extra, so it defaults to true.
		mReaderViewGroup = new ReaderViewGroup(this, book, jumpToPosition, showCover);
		// Clearing the flag means restartReaderActivity, which reuses getIntent(), reopens
		// straight into the text; getExtras returns a copy, so the change only sticks once written
		// back with putExtras.
		extras.putBoolean("showCover", false);
		intent.putExtras(extras);

		mReaderViewGroup.setOnToggleToolsListener(new ReaderViewGroup.OnToggleToolsListener()
		{
			@Override
			public void onToggleTools(final boolean visible)
			{
				// Visible tools leave the system bars alone; hidden tools switch them to the
				// low-profile or immersive mode.
				turnButtonsLowProfile(!visible);
			}
		});

		mReaderViewGroup.setOnURIClickedListener(new ReaderViewGroup.OnURIClickedListener()
		{
			@Override
			public void uriClicked(final Uri uri)
			{
				final String ssp = uri.getSchemeSpecificPart();
				String lastPathSegment = uri.getLastPathSegment();
				if (!ssp.startsWith("//borrow"))
					lastPathSegment = null;

				// Borrowing link.
				if (lastPathSegment != null)
				{
					// The waiting indicator covers the borrow call. On success the activity
					// restarts, so openBook re-evaluates the restriction; on failure the indicator
					// just stops.
					mReaderViewGroup.startWaiting();
					if (borrow(book))
					{
						// Restart the activity after borrowing.
						restartReaderActivity();
					}
					else
					{
						mReaderViewGroup.stopWaiting();
					}
				}
				// Other browsable link.
				else
				{
					PrivevoDialog.popOpenUri(ReaderActivity.this, uri);
				}
			}
		});

		// add the overlay for brightness last.
		mReaderViewGroup.addBrightnessOverlay();
		setContentView(mReaderViewGroup);

		// Devices with manufacturer Amazon and the GT-N8020 model skip the rotation button, so
		// this class neither locks their orientation nor listens to their sensor.
		if (!"Amazon".equals(Build.MANUFACTURER) && !"GT-N8020".equals(Build.MODEL)) {
			enableRotationButton();
		}

		// add the book to the recently read list
		this.addToLastRead();
	}


	/**
	 * Finishes and relaunches with the same intent and no transition animation. The intent still
	 * carries its extras, including the showCover flag cleared in openBook.
	 */
	public void restartReaderActivity()
	{
		this.overridePendingTransition(0, 0);
		this.finish();

		this.overridePendingTransition(0, 0);
		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.startActivity(intent);
	}


	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event)
	{
		// Keys act only once the reader view exists and the key-up was not cancelled; anything
		// unhandled falls through to the base class.
		if (mReaderViewGroup != null && !event.isCanceled())
		{
			switch (keyCode)
			{
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_UP:
			case KeyEvent.KEYCODE_PAGE_UP:
			case KeyEvent.KEYCODE_NUM_LOCK:
				mReaderViewGroup.flipBackward();
				return true;

			case KeyEvent.KEYCODE_DPAD_DOWN:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_PAGE_DOWN:
			case KeyEvent.KEYCODE_NUMPAD_0:
				mReaderViewGroup.flipForward();
				return true;

			case KeyEvent.KEYCODE_MENU:
				mReaderViewGroup.toggleTools();
				return true;

			case KeyEvent.KEYCODE_UNKNOWN:
				// E-ink devices report their page keys only by scan code.
				if (isEInkTheme())
				{
					if (event.getScanCode() == 0x6A)
					{
						mReaderViewGroup.flipForward();
						return true;
					}
					else if (event.getScanCode() == 0x69)
					{
						mReaderViewGroup.flipBackward();
						return true;
					}
				}
				break;
			}
		}
		return super.onKeyUp(keyCode, event);
	}


	@Override
	protected void onStart()
	{
		super.onStart();
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		// Reverses onResume: the listener handle is released and zeroed, the network receiver
		// stops and any parallel-reading dialog is dropped.
		BookmarkPool.removeLastReadingPositionListener(mLRPListenerRef);
		mLRPListenerRef = 0;
		mNetworkStateReceiver.stop();

		if (mParallelReadingDialog != null)
		{
			mParallelReadingDialog.dismiss();
			mParallelReadingDialog = null;
		}

		// Force sync at the end of the session.
		Core.syncPush();

		if (mOrientationListener != null)
			mOrientationListener.disable();
		
		if (mReaderViewGroup != null)
			mReaderViewGroup.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();

		// When the account has expired a popup appears, and cancelling it finishes the reader.
		PrivevoDialog.popupIfExpired(ReaderActivity.this, new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog)
			{
				ReaderActivity.this.finish();
			}
		}, false, mTagManagerScreenName);

		// Pairs with the removal in onPause; the returned handle is the key for that removal.
		mLRPListenerRef = BookmarkPool.addLastReadingPositionListener(this);
		mNetworkStateReceiver.start();

		UserAccount.readingStarted();

		assert (mParallelReadingDialog == null);

		// Each resume restarts the ten-minute keep-awake window.
		preventScreenSleep();

	    if (mOrientationListener != null)
	            mOrientationListener.enable();
	    
		if (mReaderViewGroup != null)
			mReaderViewGroup.onResume();
	}


	@Override
	protected void onDestroy()
	{
		if (mReaderViewGroup != null)
		{
			mReaderViewGroup.onDestroy();
			mReaderViewGroup = null;
		}

		// The screen may sleep again, and the pending runnable is dropped so it cannot fire after
		// destruction.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mHandler.removeCallbacks(mAllowScreenToSleep);

		super.onDestroy();
	}


	@Override
	public void onBackPressed()
	{
		// The reader view gets the first chance to consume Back (goBack returning true). Only
		// otherwise does the default handling run, with any IllegalStateException ignored.
		if (mReaderViewGroup == null || !mReaderViewGroup.goBack()) 
		{
			// Ignore state errors raised while going back.
			try {
			super.onBackPressed();
			} catch (IllegalStateException e)
			{
				
			}
		}
	}


	@Override
	public void onBookCompleted(final Book book)
	{
		// Callback of Book.getAsync from onCreate; opens the fetched book with the jump position
		// parsed there.
		mBook = book;
		openBook(mBook, mJumpToPosition);
	}


	@Override
	public void onBookError(final Integer code)
	{
		// A failed fetch sends the user to the default activity.
		startDefaultActivity();
	}


	@Override
	public boolean onSearchRequested()
	{
		// Reports the request as handled without starting any search, so the search key does
		// nothing in the reader.
		return true;
	}


	/**
	 * Keeps the screen on and replaces any earlier timer with one 10 * 60 * 1000 = 600000 ms
	 * ahead; without another call, the screen may sleep after ten minutes.
	 */
	public void preventScreenSleep()
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mHandler.removeCallbacks(mAllowScreenToSleep);
		mHandler.postDelayed(mAllowScreenToSleep, 10 * 60 * 1000); // 10 mins
	}


	@SuppressLint("NewApi")
	private void turnButtonsLowProfile(final boolean toolsAreHidden)
	{
		// Below Ice Cream Sandwich nothing changes. The e-ink theme sets a fixed visibility value,
		// KitKat and later use sticky immersive full screen, and versions in between dim the bars
		// with low profile.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			if (isEInkTheme())
				getWindow().getDecorView().setSystemUiVisibility(8);
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			else
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
	}


	public int getReaderOrientation()
	{
		return mReaderOrientation;
	}


	private void addToLastRead() {

		// Runs the list request off the main thread; its listener callbacks are routed back
		// through this activity's indirectRun.
		AsyncTask.execute(new Runnable() {

			@Override
			public void run() {
				// Requests the private $LAST_READ$ list in personal order and sort.
				BookList.get(BookList.getPrivateListDescriptor("$LAST_READ$"), 0,
						12, BookList.Order.PERSONAL, BookList.Sort.PERSONAL,
						new BookList.BookListListener() {

					@Override
					public void indirectRun(Runnable runnable)
					{
						ReaderActivity.this.indirectRun(runnable);
					}


					@Override
					public void onBookListError(Integer errorCode)
					{
					}


					@Override
					public void onBookListCompleted(BookList bookList)
					{
						// Trims from the end until fewer than 12 remain, then appends the current
						// book, so the list never exceeds 12. For example, a full list of 12 drops
						// its last entry to 11 and grows back to 12.
						while (bookList.size() >= 12)
						{
							Book old = bookList.get(bookList.size() - 1); 
							bookList.remove(old);
						}
						bookList.add(mBook);
					}

				});				
			}
		});

	}


	@Override
	public void onAccountNotification(Integer flags) {
		// One flag bit shows a warning dismissed with OK; the other shows a non-cancellable dialog
		// whose OK finishes the reader. If both bits are set, only the first is handled, and the
		// base class still receives every notification.
		if ((flags & 0x400) == 0x400) {
			mParallelReadingDialog = new PrivevoDialog(this).setMessage(R.string.ParallelReadingMessageWarning).setButtonCenter(R.string.OK, null);
			mParallelReadingDialog.show();
		} else
			if ((flags & 0x800) == 0x800) {
				mParallelReadingDialog = new PrivevoDialog(this).setMessage(R.string.ParallelReadingMessageForcedStop).setButtonCenter(R.string.OK, 
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						finish();
					}
				});
				mParallelReadingDialog.setCancelable(false);
				mParallelReadingDialog.show();
			}
		super.onAccountNotification(flags);
	}

	/**
	 * @return The difference between the natural orientation of the device and
	 *         its current rotation.
	 * 
	 *         Will return -1 if the current Activity has not ScreenOrientation
	 *         SCREEN_ORIENTATION_PORTRAIT,
	 *         SCREEN_ORIENTATION_REVERSE_PORTRAIT,
	 *         SCREEN_ORIENTATION_LANDSCAPE or
	 *         SCREEN_ORIENTATION_REVERSE_LANDSCAPE set.
	 */
	private int getRotationInPortrait()
	{
		int rotationInPortrait = -1;
		switch (getRequestedOrientation())
		{
		// Requested orientations map to quarter turns: portrait 0, reverse landscape 1, reverse
		// portrait 2, landscape 3.
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			rotationInPortrait = 0;
			break;

		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			rotationInPortrait = 3;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			rotationInPortrait = 1;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
			rotationInPortrait = 2;
			break;

		default:
			// Return default.
			return -1;
		}

		final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		// For example, requested LANDSCAPE gives 3, and with the display at rotation 1 the result
		// is (3 + 1) % 4 = 0.
		return (rotationInPortrait + windowManager.getDefaultDisplay().getRotation()) % 4;
	}


	/*
	 * Saves the natural orientation for the currently requested orientation, if it is known.
	 */
	private void saveRotationMapping()
	{
		saveRotationMapping(getRotationInPortrait());
	}
	
	private void saveRotationMapping(final int currentRotation)
	{
		// A negative value, meaning the requested orientation is not one of the four fixed ones,
		// is not stored, so any earlier saved value stays.
		if (currentRotation >= 0)
		{
			mSharedPrefs.edit().putInt("naturalOrientation", currentRotation).apply();
		}
	}


	@SuppressLint("NewApi")
	private void lockCurrentOrientationApi18()
	{
		// SCREEN_ORIENTATION_LOCKED, available from API 18, keeps whatever orientation is current.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
	}


	private void lockCurrentOrientation()
	{
		// Older versions lack LOCKED, so the orientation computed into mDeviceOrientation is
		// requested explicitly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
		{
			lockCurrentOrientationApi18();
		}
		else
		{
			setRequestedOrientation(mDeviceOrientation);
		}
	}


	/**
	 * Adds the rotation button logic.
	 * 
	 * The natural orientation of the device is saved in the preferences, the current orientation
	 * is derived from it and locked. An orientation listener shows a rotation button whenever the
	 * device is turned to an orientation other than the reader's.
	 */
	private void enableRotationButton()
	{

		// Runs before the contains check, so an already fixed requested orientation refreshes the
		// stored value first.
		saveRotationMapping();

		if (mSharedPrefs.contains("naturalOrientation"))
		{

			mNaturalOrientation = mSharedPrefs.getInt("naturalOrientation", 0);

			final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			final int rotation = windowManager.getDefaultDisplay().getRotation();

			// Quarter turns between the display rotation and natural portrait, with +4 keeping the
			// result non-negative. For example, rotation 0 with natural 3 gives (0 - 3 + 4) % 4 =
			// 1, which is landscape.
			final int deltaRotation = (rotation - mNaturalOrientation + 4) % 4;
			switch (deltaRotation)
			{
				case 1:
					mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					break;
				case 2:
					mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
					break;
				case 3:
					mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					break;
				case 0:
				default:
					mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					break;
			}

			// Reader, handled and device orientation start equal, so no button appears until the
			// device turns away.
			mIgnoreOrientation = mReaderOrientation = mDeviceOrientation;
			lockCurrentOrientation();

		}
		else
		{
			// With nothing saved yet, portrait is forced first, and the natural rotation is then
			// derived from it and saved when known.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			final int rotationInPortrait = getRotationInPortrait();
			saveRotationMapping(rotationInPortrait);

			if (rotationInPortrait >= 0)
				mNaturalOrientation = rotationInPortrait;

			mIgnoreOrientation = mReaderOrientation = mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		}

		// Converted to degrees here (1 becomes 90) to match the sensor angles it is added to in
		// onOrientationChanged.
		mNaturalOrientation *= 90;
		// The rotation views come from the content view set in openBook, so this method must run
		// after setContentView.
		mRotationView = findViewById(R.id.rotationRelativeLayout);
		mRotationIcon = (ImageView) mRotationView.findViewById(R.id.rotationIcon);
		mRotationContainerView = mRotationView.findViewById(R.id.rotationContainerView);

		// Hidden until the listener detects a new orientation.
		mRotationView.setVisibility(View.GONE);
		mRotationIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// A tap adopts the offered orientation as both the reader's and the handled one,
				// hides the button and requests that orientation.
				mReaderOrientation = mIgnoreOrientation = mRotationButtonOrientation;
				mRotationView.clearAnimation();
				mRotationView.setVisibility(View.GONE);
				setRequestedOrientation(mRotationButtonOrientation);
			}
		});

		// After three seconds the button fades out over two; at the end it becomes INVISIBLE
		// rather than GONE.
		final AlphaAnimation disappearAlphaAnim = new AlphaAnimation(1.f, 0.f);
		disappearAlphaAnim.setDuration(2000); // Two seconds.
		disappearAlphaAnim.setStartOffset(3000); // Three seconds.
		disappearAlphaAnim.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(final Animation animation)
			{
			}


			@Override
			public void onAnimationRepeat(final Animation animation)
			{
			}


			@Override
			public void onAnimationEnd(final Animation animation)
			{
				mRotationView.setVisibility(View.INVISIBLE);
			}
		});

		// Only created here; onResume enables it and onPause disables it.
		mOrientationListener = new OrientationEventListener(ReaderActivity.this, SensorManager.SENSOR_DELAY_NORMAL)
		{
			@Override
			public void onOrientationChanged(final int rotation)
			{
				if (OrientationEventListener.ORIENTATION_UNKNOWN != rotation)
				{
					// Adds the natural offset to the sensor angle to get the angle from upright
					// portrait. For example, natural 90 plus sensor 200 gives 290, inside the
					// right window 248..292, so LANDSCAPE; an angle between windows such as 130
					// returns with nothing changed.
					final int rotationInPortrait = (mNaturalOrientation + rotation) % FULL;

					// Not upright portrait.
					if (rotationInPortrait <= BOUNDARY_UP_INFERIOR
							&& rotationInPortrait >= BOUNDARY_UP_SUPERIOR)
					{
						// Landscape, reverse landscape or reverse portrait; ignore angles in between.
						if (rotationInPortrait > BOUNDARY_LEFT_INFERIOR
								&& rotationInPortrait < BOUNDARY_LEFT_SUPERIOR)
							mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
						else if (rotationInPortrait > BOUNDARY_DOWN_INFERIOR
								&& rotationInPortrait < BOUNDARY_DOWN_SUPERIOR)
							mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
						else if (rotationInPortrait > BOUNDARY_RIGHT_INFERIOR
								&& rotationInPortrait < BOUNDARY_RIGHT_SUPERIOR)
							mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
						else
							return;

					}
					else
						mDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;


					// Reverse portrait never offers the button: marking it handled makes the
					// branch below skip it.
					if (ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT == mDeviceOrientation)
						mIgnoreOrientation = mDeviceOrientation;


					// Back at the reader's orientation, the animation is cleared and the state
					// reset; a new orientation not yet handled shows the button once.
					if (mReaderOrientation == mDeviceOrientation)
					{
						mIgnoreOrientation = mDeviceOrientation;
						mRotationView.clearAnimation();
					}
					else if (mIgnoreOrientation != mDeviceOrientation)
					{
						// Compute the difference for the rotation icon.
						mIgnoreOrientation = mDeviceOrientation;
						mRotationButtonOrientation = mDeviceOrientation;
						mRotationView.setVisibility(View.VISIBLE);

						// 405 is 360 + 45: the extra 45 makes the snap below round to the nearest
						// multiple of 90, and the 360 keeps the value positive for sensor angles
						// up to 359.
						int deltaLeftRotation = (-rotationInPortrait + 405);
						switch (mReaderOrientation)
						{
							case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
								deltaLeftRotation += 270;
								break;
							case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
								deltaLeftRotation += 90;
								break;
							case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
								deltaLeftRotation += 180;
								break;
						}

						// Snap to a multiple of 90 degrees.
						deltaLeftRotation = (deltaLeftRotation - (deltaLeftRotation % 90)) % FULL;
						if (deltaLeftRotation > FULL / 2)
						{
							// Rotate counter-clockwise.
							mRotationIcon.setImageResource(R.drawable.rotation_button_ccw_states);
							deltaLeftRotation -= FULL;
						}
						else
						{
							mRotationIcon.setImageResource(R.drawable.rotation_button_cw_states);
						}

						// The pivot is the button's centre. fillAfter keeps the inner icon at its
						// rotated angle after the 200 ms turn, while the fade runs on the outer
						// view.
						final float rotationDim = getResources().getDimension(R.dimen.rotation_button) / 2f;
						final RotateAnimation animation = new RotateAnimation(0.f, deltaLeftRotation, rotationDim,
								rotationDim);
						animation.setDuration(200); // Two hundred ms.
						animation.setFillAfter(true);
						mRotationContainerView.startAnimation(animation);
						mRotationView.startAnimation(disappearAlphaAnim);
					}
				}
			}
		};
	}


	/**
	 * Decides whether a book may open and shows the reason when not. When Core.canSend is false, a
	 * borrowed book is refused if popupIfExpired returns true, and a book below full download
	 * progress is refused with a premium error or an offer to go online. In any other case, a
	 * withdrawn book is refused once its countdown reaches 0 and only warned about while the
	 * countdown is positive.
	 */
	private static boolean canOpenBook(final Context context, final Book book, boolean triggerUpsellDialog, String fromScreenName)
	{
		boolean res = true;
		if (!Core.canSend() && Borrow.isBorrowed(book)
				&& PrivevoDialog.popupIfExpired(context, null, triggerUpsellDialog, fromScreenName))
		{
			res = false;
		}
		else if (!Core.canSend() && book.getDownloadProgress() < 1f)
		{
			if (UserAccount.isPremium())
			{
				int errorID;
				if (Borrow.isBorrowed(book))
				{
					// Borrowed but not fully downloaded: the message depends on whether
					// isOfflineMode reports explicit offline mode.
					if (isOfflineMode())
						errorID = R.string.BookNotYetDownloaded;
					else
						errorID = R.string.BookNotYetDownloadedAndNotInExplicitOfflineMode;
				}
				else
					// Not borrowed error.
					errorID = R.string.BookNotAvailableOffline;

				new PrivevoDialog(context).setContentTitle(R.string.Error).setMessage(errorID).setSingleButton(
						R.string.OK, null).show();
			}
			else
			{
				// Free User, propose go online.
				PrivevoDialog.popSmartNetworkError(context, null, R.string.BookNotAvailableOfflineAndNotBorrowable, null,
						R.string.Cancel, null);
			}
			res = false;
		}
		else
		{
			if (book.isWithdrawn())
			{
				final int withdrawCountdown = book.getWithdrawCountdown();
				// For example, countdown 3 shows the warning and still returns true, while 0 or
				// less shows the withdrawn error and returns false at once.
				if (withdrawCountdown <= 0)
				{
					PrivevoDialog.popBookWithdrawnError(context);
					return false;
				}
				PrivevoDialog.popBookWillBeWithdrawn(context, withdrawCountdown);
			}
		}
		return res;
	}


	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// If the orientation changed, show the waiting indicator.
		if (mReaderViewGroup != null && (newConfig.diff(mConfig) & ActivityInfo.CONFIG_ORIENTATION) != 0)
		{
			mReaderViewGroup.startWaiting();
		}
		// A copy becomes the baseline for the next diff, so later orientation changes are detected
		// against this configuration.
		mConfig = new Configuration(newConfig);
	}


	@Override
	public void onNetworkStateChanged(final boolean isOnline)
	{
		// Coming back online repeats the reading-started notice that onResume sends.
		if (isOnline)
		{
			UserAccount.readingStarted();
		}
	}


	@Override
	public void onLastReadingPositionCompleted()
	{
		// Lets the reader view react once the last reading position has finished syncing.
		if (mReaderViewGroup != null)
			mReaderViewGroup.onSyncCompleted();
	}
	

	@Override
	public Intent getSupportParentActivityIntent() {
	    // Up navigation leads to the book's info screen, keyed by the same stable ID extra.
	    return new Intent(this, BookInfoActivity.class)
		.putExtra(BUNDLE_STABLE_ID_KEY,
				mBook.getIdentifier())
		.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
		// FLAG_ACTIVITY_CLEAR_TOP : Reuse an existing instance of the activity if it is up, do not create new one
		.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		;

	}

	/**
	 * Checks canOpenBook without the upsell dialog, then launches by stable ID with no jump
	 * position.
	 */
	public static void start(final Context context, final Book book, String fromScreenName) {
		if (canOpenBook(context, book, false, fromScreenName))
		{
			ReaderActivity.start(context, book.getIdentifier(), null, fromScreenName);
		}
	}

	public static void start(final Context context, final String stableID, final String bookPosition, String fromScreenName) {

		// Only the stable ID, an optional jump position and the caller's screen name go into the
		// intent; showCover is absent, so openBook shows the cover.
		Bundle bundle = new Bundle();

		bundle.putString(ReaderActivity.BUNDLE_STABLE_ID_KEY, stableID);
		if (bookPosition != null)
		{
			bundle.putString(ReaderActivity.BUNDLE_JUMP_TO_KEY,
					bookPosition);
		}

		final Intent intent = new Intent(context, ReaderActivity.class)
		// FLAG_ACTIVITY_CLEAR_TOP : Reuse an existing instance of the reader activity if it is up, do not create new one
		.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		.putExtra("previousScreen", fromScreenName)
		.putExtras(bundle);

		context.startActivity(intent);
	}
}
