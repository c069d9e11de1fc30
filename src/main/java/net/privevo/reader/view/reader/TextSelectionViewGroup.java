/*
 * Lets the reader adjust a text selection on one rendered book page and then copy, share or look
 * up the selected text. init asks the BookRenderer to start a selection at a touch point, and
 * updateHighlight reads the selection region back, draws it in the highlight view and places the
 * two handles and the actions overlay by their margins. init must run before touches or button
 * clicks, because both use mBookRenderer, mPageId and mBook. Dragging a handle, tracked through
 * mState in onTouchEvent, sends left or right edge changes to the renderer and redraws. The copy
 * button builds a signed link to the quote, shortens it and opens a share chooser, while the
 * lookup button offers search sites for the text.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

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
import net.privevo.reader.analytics.Action;
import net.privevo.reader.analytics.PrivevoMetricsTrackingService;
import net.privevo.reader.data.model.BitlyData;
import net.privevo.reader.data.model.MetricsMeta;
import net.privevo.reader.data.network.BackendConfig;
import net.privevo.reader.data.network.BitlyService;
import net.privevo.reader.utils.Sha;
import net.privevo.reader.view.PrivevoDialog;

public class TextSelectionViewGroup extends RelativeLayout {

    /**
     * INIT means no handle is held; LEFT or RIGHT means that handle is being dragged. ACTION_DOWN
     * sets the value and ACTION_UP resets it.
     */
    private enum State {
        INIT, LEFT, RIGHT
    }

    /**
     * Maximum length in characters of the selected text that the copy and lookup actions accept.
     */
    private final static int COPY_LIMIT = 500;

    /**
     * Fired after init finds a selection and after every ACTION_UP, so a host sees the selection
     * once a drag has ended.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    private TextHighlightView mTextHighlightView;
    private ImageView mHandleLeft;
    private ImageView mHandleRight;
    private LinearLayout mActionsOverlay;

    private State mState = State.INIT;
    private BookRenderer mBookRenderer;
    private long mPageId;
    private Book mBook;

    private OnSelectionChangedListener mOnSelectionChangedListener;

    /**
     * First and last rectangles of the current selection region, refreshed by updateHighlight and
     * null when the region is empty; they anchor the handles and offset the drag coordinates.
     */
    private Rectangle mFirstRect;
    private Rectangle mLastRect;

    private ProgressBar mShareLoading;

    public TextSelectionViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for null text. For text longer than COPY_LIMIT it also shows an error dialog
     * naming the limit, so callers only need to return on false. Text of exactly COPY_LIMIT
     * characters passes.
     */
    private static boolean checkSelection(String selectionText, Context context) {
        if (selectionText == null)
            return false;
        if (selectionText.length() > COPY_LIMIT) {
            new PrivevoDialog(context)
                    .setContentTitle(R.string.Error)
                    .setMessage(context.getString(R.string.CitationLimitReached, COPY_LIMIT))
                    .setButtonCenter(R.string.OK, null)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Builds the message as the quoted text, a line with title, author, publisher and year, then
     * the link label and short URL, with blank lines between them. The subject carries the title,
     * and the progress bar is hidden once the chooser has been started.
     */
    private void shareQuote(String shortUrl, String text, Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        StringBuilder sb = new StringBuilder();
        String quotedText =  String.format("%s%s%s",
                context.getString(R.string.LeftQuote),
                text.trim(),
                context.getString(R.string.RightQuote));
        String bookMeta = String.format("%s %s %s (© %s %d) ",
                mBook.getTitle(),
                context.getString(R.string.By),
                mBook.getAuthorString(),
                mBook.getPublisher(),
                mBook.getYear());
        sb.append(String.format("%s\n\n%s\n\n%s %s",
                quotedText,
                bookMeta,
                context.getString(R.string.LinkToCitation),
                shortUrl));

        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.MailShareSubject, mBook.getTitle()));
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.Share)));
        mShareLoading.setVisibility(GONE);
    }

    /**
     * Shows the progress bar and asks BitlyService to shorten the long quote URL; sharing happens
     * later, when its LiveData emits. The observe call casts context to LifecycleOwner, so a
     * context that is not one throws ClassCastException.
     */
    private void shortenUrlAndShare(String text, Context context) {
        mShareLoading.setVisibility(View.VISIBLE);
        BitlyService bitlyService = new BitlyService();

        // The signature covers the same text that goes into the quote parameter, so the link
        // carries a matching sig.
        String digest = Sha.getSignature(mBook.getIdentifier(), text);
        String longURL = "";
        // The quote and the trimmed title are URL-encoded as UTF-8; if encoding throws, longURL
        // stays at its initial value and is still sent for shortening.
        try {
            longURL = String.format("%s/books/%s?quote=%s&sig=%s&utm_source=privevo&utm_medium=app&utm_content=%s&utm_campaign=Android:SharedQuoteLink:any",
                    BackendConfig.getWebURL(),
                    mBook.getPublicUrl(),
                    URLEncoder.encode(text, "UTF-8"),
                    digest,
                    URLEncoder.encode(mBook.getTitle().trim(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // keep empty url
        }
        bitlyService.requestShortenUrl(longURL);

        new MutableLiveData<BitlyData>();
        // Wait for result
        bitlyService.getData().observe((LifecycleOwner) context, bitlyData -> shareQuote(bitlyData.getUrl(), text, context));
    }

    /**
     * Redraws every rectangle of the renderer's selection region, records the first and last
     * rectangle and the horizontal extent, then moves the handles and overlay through their
     * margins. When the region is null or empty it returns early with mFirstRect null and leaves
     * the old positions.
     */
    private void updateHighlight() {
        final Region rects = mBookRenderer.selectionRegion(mPageId);
        mFirstRect = null;
        mLastRect = null;

        mTextHighlightView.clear();

        // Sentinels that the first rectangle always replaces; after the loop left holds the
        // smallest x and right the largest x + width.
        int left = 1000000;
        int right = -1000000;
        if (rects != null) {
            for (int ii = 0; ii < rects.rectangles.size(); ii++) {
                final Rectangle rect = rects.rectangles.get(ii);
                final RectF rectF = new RectF(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height);
                this.mTextHighlightView.addRect(rectF);
                if (ii == 0)
                    this.mFirstRect = rect;
                if (ii == rects.rectangles.size() - 1)
                    this.mLastRect = rect;

                if (rect.x < left)
                    left = (int)rect.x;
                if (rect.x + rect.width > right)
                    right = (int)(rect.x + rect.width);
            }
        }

        if (this.mFirstRect == null)
            return;

        MarginLayoutParams mlp = (MarginLayoutParams) this.mHandleLeft.getLayoutParams();
        // The handle sits under the first rectangle, shifted left by three quarters of its width
        // so its tip meets the selection start; for x = 100 and a 40 px handle the margin is 70.
        mlp.leftMargin = (int) (this.mFirstRect.x - mHandleLeft.getMeasuredWidth() * 3/ 4);
        mlp.topMargin = (int) (this.mFirstRect.y + this.mFirstRect.height);
        this.mHandleLeft.setLayoutParams(mlp);
        mlp = (MarginLayoutParams) this.mHandleRight.getLayoutParams();
        // Shifted left by a quarter of its width; a last rectangle ending at 300 with a 40 px
        // handle gives a margin of 290.
        mlp.leftMargin = (int) (this.mLastRect.x + this.mLastRect.width - mHandleRight.getMeasuredWidth() / 4);
        mlp.topMargin = (int) (this.mLastRect.y + this.mLastRect.height);
        this.mHandleRight.setLayoutParams(mlp);
        mlp = (MarginLayoutParams) this.mActionsOverlay.getLayoutParams();
        // align to center of selection
        mlp.leftMargin = (int) Math.min(Math.max(0.0, (left + right) / 2 - mActionsOverlay.getWidth() / 2.0), getWidth() - mActionsOverlay.getWidth());
        // top is above start of selection
        mlp.topMargin = (int) (this.mFirstRect.y - mActionsOverlay.getHeight());

        if (mlp.topMargin < 0) {
            // otherwise place it below the right handle
            mlp.topMargin = ((MarginLayoutParams) this.mHandleRight.getLayoutParams()).topMargin + mHandleRight.getHeight();
        }

        // If the overlay would run past the bottom edge, it falls back to halfway between the tops
        // of the first and last rectangles.
        if (mlp.topMargin + mActionsOverlay.getHeight() > getHeight()) {
            mlp.topMargin = (int)((this.mFirstRect.y + this.mLastRect.y) / 2);
        }

        this.mActionsOverlay.setLayoutParams(mlp);
    }

    /**
     * Disables the group, so onTouchEvent ignores touches until the next init; only the views are
     * hidden, and no call is made to the renderer.
     */
    public void disable() {
        this.setEnabled(false);
        mHandleLeft.setVisibility(GONE);
        mHandleRight.setVisibility(GONE);
        mTextHighlightView.setVisibility(GONE);
        mActionsOverlay.setVisibility(GONE);
    }

    /**
     * The coordinates are truncated to int. If the renderer yields no rectangles, the method
     * returns without notifying the listener or changing visibility or the enabled state.
     */
    public void init(BookRenderer bookRenderer, Book book, long pageId, float x, float y) {
        this.mBookRenderer = bookRenderer;
        mBook = book;
        this.mPageId = pageId;
        this.mBookRenderer.selectionSet(pageId, BookRenderer.SelectionOp.SELECTION_INIT, (int) x, (int) y);
        updateHighlight();
        if (this.mFirstRect == null)
            return;

        if (this.mOnSelectionChangedListener != null) {
            this.mOnSelectionChangedListener.onSelectionChanged();
        }

        this.setEnabled(true);
        mHandleLeft.setVisibility(VISIBLE);
        mHandleRight.setVisibility(VISIBLE);
        mTextHighlightView.setVisibility(VISIBLE);
        mActionsOverlay.setVisibility(VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextHighlightView = findViewById(R.id.selectTextHighlightView);
        mHandleLeft = findViewById(R.id.textSelectHandleLeft);
        // Measuring with UNSPECIFIED gives the handles a measured width and height before the
        // first layout, which updateHighlight and onTouchEvent depend on.
        mHandleLeft.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mHandleRight = findViewById(R.id.textSelectHandleRight);
        mHandleRight.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mActionsOverlay = findViewById(R.id.textSelectActionsOverlay);
        mShareLoading = findViewById(R.id.shareLoading);

        // Trims the text, checks its length, reports the citation and a metrics action, starts the
        // asynchronous share and then hides the selection UI straight away.
        findViewById(R.id.buttonCopy).setOnClickListener(v -> {
            String text = mBookRenderer.selectionText(mPageId);
            if (text != null)
                text = text.trim();
            if (!checkSelection(text, getContext())) {
                return;
            }

            Core.piggyCitation("copy", mBook.getIdentifier(), text);
            PrivevoMetricsTrackingService.Companion.getInstance().trackAction(Action.QUOTE_SHARED, new MetricsMeta("quote", text, null, null));
            shortenUrlAndShare(text, getContext());
            disable();
        });

        // Encodes the untrimmed selection and shows three options. Index 0 opens Wikipedia, index
        // 2 opens Wiktionary and any other index opens Google. Any exception in this handler is
        // logged and swallowed.
        findViewById(R.id.buttonLookup).setOnClickListener(v -> {
            try {
                final String selectionText = mBookRenderer.selectionText(mPageId);
                if (!checkSelection(selectionText, getContext())) {
                    return;
                }

                final String encoded = URLEncoder.encode(selectionText, "UTF-8");
                final Integer[] option1 = {R.string.Wikipedia, R.string.Google, R.string.Dictionary};

                final ArrayList<Integer> allOptions = new ArrayList<Integer>();
                allOptions.addAll(Arrays.asList(option1));

                new PrivevoDialog(getContext())
                        .setContentTitle(R.string.LookUpOn)
                        .setItems(allOptions, (dialog, which) -> {
                            // The book's first language becomes the site subdomain, with "de" used
                            // when it is null or empty.
                            String language = mBook.getLanguage(0);
                            if (language == null || language.length() == 0) {
                                language = "de";
                            }
                            String url;
                            switch (which) {
                                case 0: {
                                    url = "http://" + language + ".m.wikipedia.org/w/index.php?search=" + encoded;
                                    break;
                                }
                                case 2: {
                                    url = "http://" + language + ".m.wiktionary.org/w/index.php?search=" + encoded;
                                    break;
                                }
                                default: {
                                    url = "http://www.google.com/search?q=" + encoded;
                                    break;
                                }
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            getContext().startActivity(intent);
                        })
                        .show();
            } catch (Exception e) {
                PrivevoApplication.Companion.logHandledException(e);
            }
        });
    }

    /**
     * Returns false while disabled so touches fall through; otherwise every event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                final Rect rect = new Rect();
                // A handle is picked only while none is held; an ACTION_DOWN outside both hit
                // rects dismisses the selection.
                if (this.mState == State.INIT) {
                    mHandleLeft.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        this.mState = State.LEFT;
                    } else {
                        mHandleRight.getHitRect(rect);
                        if (rect.contains(x, y)) {
                            this.mState = State.RIGHT;
                        } else {
                            this.disable();
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                this.mState = State.INIT;
                if (this.mOnSelectionChangedListener != null) {
                    this.mOnSelectionChangedListener.onSelectionChanged();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                BookRenderer.SelectionOp op = null;
                if (State.LEFT == this.mState) {
                    op = BookRenderer.SelectionOp.SELECTION_SET_LEFT;
                    // Moves the point from the finger toward the text edge the handle marks: a
                    // quarter handle width inward, and up by half the line height plus half the
                    // handle height. For a 20 px line and a 40 px handle, y moves up 10 + 20 = 30.
                    x += mHandleLeft.getMeasuredWidth() / 4;
                    if (this.mFirstRect != null)
                        y -= this.mFirstRect.height / 2;
                } else if (State.RIGHT == this.mState) {
                    op = BookRenderer.SelectionOp.SELECTION_SET_RIGHT;
                    x -= mHandleRight.getMeasuredWidth() / 4;
                    if (this.mLastRect != null)
                        y -= this.mLastRect.height / 2;
                } else {
                    break;
                }
                // The left handle's measured height is used for both handles.
                y -= mHandleLeft.getMeasuredHeight() / 2;
                // The renderer moves the chosen edge and the highlight is redrawn at once; the
                // listener is only told on ACTION_UP.
                this.mBookRenderer.selectionSet(this.mPageId, op, x, y);
                updateHighlight();

                break;
            }
        }
        return true;
    }

    /**
     * Forwards the color to the highlight view, which is only available after onFinishInflate.
     */
    public void setColor(final int color) {
        mTextHighlightView.setColor(color);
    }

    /**
     * Holds a single listener; a new one replaces the old, and null stops notifications.
     */
    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        mOnSelectionChangedListener = onSelectionChangedListener;
    }
}
