/*
 * Shows a text selection on a rendered book page and offers copy-and-share and web lookup for it.
 * init asks the BookRenderer to start a selection at a touch point. Dragging either of two handles
 * then sends SET_LEFT or SET_RIGHT updates, and after each change updateHighlight rereads the
 * selected region, redraws it in the TextHighlightView and moves the handles and action bar next
 * to it. mState records which handle a drag started on, from ACTION_DOWN until ACTION_UP. Copy
 * signs and links the quote, sends a request to shorten the link, and shares the long link if that
 * request fails.
 */
package net.privevo.reader.views.reader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.a.a.a.t;
import com.a.a.a.u;
import com.a.a.o;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.Rectangle;
import net.privevo.core.bridge.Region;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.analytics.CrashReporter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.Sha;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class TextSelectionViewGroup extends RelativeLayout {

    /**
     * Maximum selection length, in characters, accepted by copy and lookup; it also appears in the
     * error message.
     */
    private static final int COPY_LIMIT = 500;
    private TextHighlightView mTextHighlightView;
    private ImageView mHandleLeft;
    private ImageView mHandleRight;
    private LinearLayout mActionsOverlay;
    private ProgressBar mShareLoading;
    private Book mBook;
    private long mPageId;
    /**
     * Which handle the current drag moves; INIT means no drag is in progress.
     */
    private State mState = State.INIT;
    private enum State {
        INIT, LEFT, RIGHT
    };
    private BookRenderer mBookRenderer;
    /**
     * First and last rectangles of the region from the last updateHighlight, or null when nothing
     * is selected; they anchor the handles and the drag offsets.
     */
    private Rectangle mFirstRect;
    private Rectangle mLastRect;
    private OnSelectionChangedListener mOnSelectionChangedListener;

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    public TextSelectionViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true only for a non-null string of at most COPY_LIMIT characters, so 500 characters
     * passes and 501 fails. A longer string shows an error dialog, while a null one fails without
     * a message.
     */
    private static boolean checkSelection(String selectedString, Context context) {
        boolean isValid = false;
        if(selectedString != null) {
            if(selectedString.length() > COPY_LIMIT) {
                new PrivevoDialog(context).
                        setContentTitle(R.string.Error).
                        setMessage(context.getString(R.string.CitationLimitReached, COPY_LIMIT)).
                        setButtonCenter(R.string.OK, null).show();
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTextHighlightView = (TextHighlightView) findViewById(R.id.selectTextHighlightView);
        mHandleLeft = (ImageView) findViewById(R.id.textSelectHandleLeft);
        // Measuring with unspecified specs gives the handle its intrinsic size before layout,
        // because getMeasuredWidth and getMeasuredHeight are used for positioning and drag
        // offsets.
        mHandleLeft.measure(0, 0);
        mHandleRight = (ImageView) findViewById(R.id.textSelectHandleRight);
        mHandleRight.measure(0, 0);
        mActionsOverlay = (LinearLayout) findViewById(R.id.textSelectActionsOverlay);
        mShareLoading = (ProgressBar) findViewById(R.id.shareLoading);

        findViewById(R.id.buttonCopy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy trims before the length check, so surrounding whitespace does not count
                // toward the limit, and the selection is hidden only after the check passes.
                String selectedString = mBookRenderer.selectionText(mPageId);
                if (selectedString != null)
                    selectedString = selectedString.trim();
                Activity activity = PrivevoApplication.getActivityForView(v);
                if(checkSelection(selectedString, activity)) {
                    Core.piggyCitation("copy", mBook.getIdentifier(), selectedString);
                    PrivevoTagManager.quoted(activity, mBook);
                    shortenUrlAndShare(selectedString, activity);
                    disable();
                }
            }
        });
        findViewById(R.id.buttonLookup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Lookup checks the untrimmed text, and any exception, including one from
                    // encoding, is logged instead of propagating.
                    String selectedString = mBookRenderer.selectionText(mPageId);
                    if(checkSelection(selectedString, PrivevoApplication.getActivityForView(v))) {
                        // Encoded once here so that each dialog choice can append it to its query
                        // string.
                        final String selectedStringEncoded = URLEncoder.encode(selectedString, "UTF-8");
                        // The list order fixes the which values below: 0 for Wikipedia, 1 for
                        // Google and 2 for Dictionary.
                        Integer[] items = {R.string.Wikipedia, R.string.Google, R.string.Dictionary};
                        ArrayList<Integer> itemList = new ArrayList<Integer>();
                        itemList.addAll(Arrays.asList(items));
                        new PrivevoDialog(PrivevoApplication.getActivityForView(v)).
                                setContentTitle(R.string.LookUpOn).
                                setItems(itemList, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The book's first language code picks the language
                                        // subdomain of the wiki links; a null or empty code falls
                                        // back to "de".
                                        String language = mBook.getLanguage(0);
                                        if(language == null || language.length() == 0) {
                                            language = "de";
                                        }
                                        String link;
                                        switch (which) {
                                            case 0:
                                                link = "http://" + language + ".m.wikipedia.org/w/index.php?search=" + selectedStringEncoded;
                                                break;
                                            case 2:
                                                link = "http://" + language + ".m.wiktionary.org/w/index.php?search=" + selectedStringEncoded;
                                                break;
                                            // Any unexpected index falls through to the Google
                                            // search.
                                            case 1:
                                            default:
                                                link = "http://www.google.com/search?q=" + selectedStringEncoded;
                                                break;

                                        }
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                        getContext().startActivity(i);
                                    }
                                }).
                                show();
                    }
                } catch (Exception e) {
                    CrashReporter.logHandledException(e);
                }
            }
        });
    }

    /**
     * Builds the public quote link from the web URL, the book's public path, the URL-encoded
     * quote, a Sha signature over book identifier and quote, and the encoded trimmed title. If
     * encoding throws, encodedUrl stays empty. The spinner shown first is hidden in shareQuote,
     * which both the response and the error callback call, so either outcome ends in sharing.
     */
    private  void shortenUrlAndShare(final String selectedString, final Context context) {
        mShareLoading.setVisibility(View.VISIBLE);
        String code = Sha.getSignature(mBook.getIdentifier(), selectedString);
        String encodedUrl = "";
        try {
            encodedUrl = String.format("%s/books/%s?quote=%s&sig=%s&utm_source=privevo&utm_medium=app&utm_content=%s&utm_campaign=Android:SharedQuoteLink:any",
                    PrivevoActivity.getWebURL(),
                    mBook.getPublicUrl(),
                    URLEncoder.encode(selectedString, "UTF-8"),
                    code,
                    URLEncoder.encode(mBook.getTitle().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {}

        // Wraps the long link into the shortening request URL; the response is later parsed with
        // the long link passed as a second argument.
        String url = GeneralUtils.getBitlyUrl(encodedUrl);
        // Copied into a final local so the anonymous callbacks can capture it.
        final String finalUrl = encodedUrl;
        // 0 = GET
        u.a(context).a(new t(0, url, new o.b_2<String>() {
            @Override
            public void onResponse(String response) {
                String shortUrl = GeneralUtils.getShortUrlFromBitly(response, finalUrl);
                shareQuote(shortUrl, selectedString, context);
            }
        }, new o.a_2() {
            @Override
            public void onErrorResponse(com.a.a.t error) {
                // On a failed request the unshortened link is shared instead.
                shareQuote(finalUrl, selectedString, context);
            }
        }));
    }

    /**
     * Shares plain text made of three blocks separated by blank lines: the quote in localized
     * quote marks, a line with title, author, publisher and year, and the link with its label. The
     * subject holds the title, and a chooser lets the user pick the target app before the spinner
     * is hidden.
     */
    private void shareQuote(final String finalUrl, final String selectedString, Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n\n%s\n\n%s %s",
                String.format("%s%s%s", context.getString(R.string.LeftQuote), selectedString.trim(), context.getString(R.string.RightQuote)),
                String.format("%s %s %s (© %s %d) ", mBook.getTitle(), context.getString(R.string.By), mBook.getAuthorString(), mBook.getPublisher(), mBook.getYear()),
                context.getString(R.string.LinkToCitation), finalUrl)
        );
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.MailShareSubject, mBook.getTitle()));
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.Share)));
        mShareLoading.setVisibility(View.GONE);
    }

    /**
     * Starts a selection at the touch point, truncated to int pixels, and shows the controls only
     * if the renderer returned at least one rectangle; otherwise the enabled state and visibility
     * stay as they were. The listener is notified before the views become visible. This must run
     * before any touch or button handling, since those use mBookRenderer, mBook and mPageId.
     */
    public void init(BookRenderer bookRenderer, Book book, long pageId, float x, float y) {
        mBookRenderer = bookRenderer;
        mBook = book;
        mPageId = pageId;
        mBookRenderer.selectionSet(mPageId, BookRenderer.SelectionOp.SELECTION_INIT, (int)x, (int)y);
        updateHighlight();

        if(mFirstRect != null) {
            if (mOnSelectionChangedListener != null) {
                mOnSelectionChangedListener.onSelectionChanged();
            }

            setEnabled(true);
            mHandleLeft.setVisibility(View.VISIBLE);
            mHandleRight.setVisibility(View.VISIBLE);
            mTextHighlightView.setVisibility(View.VISIBLE);
            mActionsOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the handles, highlight and action bar and disables the group so onTouchEvent ignores
     * further touches; the renderer's selection is not cleared here.
     */
    public void disable() {
        setEnabled(false);
        mHandleLeft.setVisibility(View.GONE);
        mHandleRight.setVisibility(View.GONE);
        mTextHighlightView.setVisibility(View.GONE);
        mActionsOverlay.setVisibility(View.GONE);
    }

    public void setColor(int color) {
        mTextHighlightView.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, touches are left unconsumed for other views to handle.
        if(!isEnabled()) {
            return false;
        }
        int pointerX = (int) event.getX();
        int pointerY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Rect rect = new Rect();
                // A drag is chosen only from INIT: a touch inside a handle's hit rectangle starts
                // moving that handle, and a touch elsewhere hides the selection.
                if(mState == State.INIT) {
                    mHandleLeft.getHitRect(rect);
                    if(rect.contains(pointerX, pointerY)) {
                        mState = State.LEFT;
                    } else {
                        mHandleRight.getHitRect(rect);
                        if(rect.contains(pointerX, pointerY)) {
                            mState = State.RIGHT;
                        } else {
                            // outside of handles
                            disable();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends the drag and notifies the listener once per gesture, after the selection
                // has settled.
                mState = State.INIT;
                if (mOnSelectionChangedListener != null) {
                    mOnSelectionChangedListener.onSelectionChanged();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                BookRenderer.SelectionOp op;
                // Only moves that follow a down on a handle update the selection; in INIT the move
                // is ignored.
                if(State.LEFT == mState) {
                    op = BookRenderer.SelectionOp.SELECTION_SET_LEFT;
                    pointerX += mHandleLeft.getMeasuredWidth() / 4;     // +1/4 width to compensate for the margin
                    if(mFirstRect != null) {
                        // Raising the point by half the first line's height aims at the middle of
                        // that line, since the handle hangs below the text.
                        pointerY -= mFirstRect.height / 2f;
                    }
                } else if (State.RIGHT == mState) {
                    op = BookRenderer.SelectionOp.SELECTION_SET_RIGHT;
                    pointerX -= mHandleRight.getMeasuredWidth() / 4;     // -1/4 width to compensate for the margin
                    if(mLastRect != null) {
                        pointerY -= mLastRect.height / 2f;
                    }
                } else {
                    break;
                }
                // The point is raised further by half the left handle's height for both handles.
                // For example, with handle width 40 and height 60 and a first rectangle of height
                // 20, a touch at (100, 300) on the left handle is sent as (110, 260).
                mBookRenderer.selectionSet(mPageId, op, pointerX, pointerY - mHandleLeft.getMeasuredHeight() / 2);
                updateHighlight();
                break;
        }
        return true;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        mOnSelectionChangedListener = listener;
    }

    /**
     * Rereads the renderer's selected region for the page and replaces every highlight rectangle
     * with it. It records the first and last rectangles and the horizontal extent xMin to xMax
     * over all of them. A null or empty region leaves the highlight empty and the handles where
     * they were.
     */
    private void updateHighlight() {
        Region selectedRegion = mBookRenderer.selectionRegion(mPageId);
        mFirstRect = null;
        mLastRect = null;
        mTextHighlightView.clear();
        // Start values lie outside any expected coordinate, so the first rectangle sets both.
        int xMin = 1000000, xMax = -1000000;
        if(selectedRegion != null) {
            for (int i = 0; i < selectedRegion.rectangles.size(); i++) {
                Rectangle rect = selectedRegion.rectangles.get(i);
                mTextHighlightView.addRect(new RectF(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height));
                if(i == 0) {
                    mFirstRect = rect;
                }
                if(i == selectedRegion.rectangles.size() - 1) {
                    mLastRect = rect;
                }
                if(rect.x < xMin) {
                    xMin = (int) rect.x;
                }
                if(rect.x + rect.width > xMax) {
                    xMax = (int) (rect.x + rect.width);
                }
            }
        }

        if(mFirstRect != null) {
            // finally, update handles...
            MarginLayoutParams layoutParams = (MarginLayoutParams) mHandleLeft.getLayoutParams();
            layoutParams.leftMargin = (int) (mFirstRect.x - (mHandleLeft.getMeasuredWidth() * 3) / 4);      // -3/4 width to compensate for the margin
            // Both handles hang from the bottom edge of their line.
            layoutParams.topMargin = (int) (mFirstRect.y + mFirstRect.height);
            mHandleLeft.setLayoutParams(layoutParams);

            MarginLayoutParams layoutParamsR = (MarginLayoutParams) mHandleRight.getLayoutParams();
            layoutParamsR.leftMargin = (int) (mLastRect.x + mLastRect.width - mHandleRight.getMeasuredWidth() / 4);      // -1/4 width to compensate for the margin
            layoutParamsR.topMargin = (int) (mLastRect.y + mLastRect.height);
            mHandleRight.setLayoutParams(layoutParamsR);

            MarginLayoutParams layoutParamsO = (MarginLayoutParams) mActionsOverlay.getLayoutParams();
            // Centers the action bar over the selection's horizontal extent and clamps it to the
            // group's width; xMin 50, xMax 250 and a bar width of 100 give 150 - 50 = 100. The
            // bar's width and height come from the last layout pass.
            layoutParamsO.leftMargin = (int) Math.min(Math.max(0.0, (xMin + xMax)/2 - mActionsOverlay.getWidth()/2.0), getWidth() - mActionsOverlay.getWidth());
            layoutParamsO.topMargin = (int) (mFirstRect.y - mActionsOverlay.getHeight());
            // With no room above the first line, the bar moves below the right handle; if it then
            // runs past the bottom, it is placed at the midpoint of the first and last lines'
            // tops.
            if(layoutParamsO.topMargin < 0) {
                layoutParamsO.topMargin = layoutParamsR.topMargin + mHandleRight.getHeight();
            }
            if(layoutParamsO.topMargin + mActionsOverlay.getHeight() > getHeight()) {
                layoutParamsO.topMargin = (int) ((mFirstRect.y + mLastRect.y) / 2f);
            }
            mActionsOverlay.setLayoutParams(layoutParamsO);
        }
    }
}
