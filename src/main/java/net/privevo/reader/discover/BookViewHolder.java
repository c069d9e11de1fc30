/*
 * Binds one single-book discover row from a list descriptor. setContent(BookList, ...) queries
 * that list on a background thread for its newest book, then hands the first result to
 * setContent(Book, ...) together with the list's title. That method fills the text parts of the
 * row directly. It then gets the full book from BookPool's cache, or through retrieveBook, and
 * passes it to populateView, which binds the BookView and cover, attaches the click handlers and
 * starts a cover image load. The image callbacks onImageCompleted and onImageError swap the row
 * background on the main thread. averageColor, mBookList, mPosition and mFastFeedbackCallbacks are
 * written by the setContent calls and read later by populateView, the long-press handler and the
 * image callbacks.
 */
package net.privevo.reader.discover;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.Image;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.WrapLayout;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Registers itself as the Image.ImageListener for its own cover request, so the image callbacks
 * always update this holder's rootView.
 */
public class BookViewHolder extends RecyclerView.w implements Image.ImageListener {
    private RelativeLayout rootView;
    private Context context;
    private BookView bookView;
    private final TextView aboutTextView;
    private RemoteImageView bookCover;
    private final TextView titleTextView;
    private WrapLayout mAuthorsWrapLayout;
    private String screenName;
    private BookList mBookList;
    /**
     * Adapter position from the last setContent(BookList, ...) call; the long-press dialog reads
     * it at press time, so it reflects the most recent bind.
     */
    private int mPosition;
    private RelativeLayout mSeriesIndicator;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private ImageView mSeriesiconTextView;
    private TextView mSeriesTextView;
    /**
     * Cover average colour of the book last passed to setContent(Book, ...); used as the flat
     * background by populateView and onImageError for rows whose rootView is not clickable.
     */
    private int averageColor;
    private BooksRecyclerArrayAdapter.FastFeedbackCallbacks mFastFeedbackCallbacks;

    public BookViewHolder(View view, String screenName) {
        super(view);
        // The activity found for the view is used to inflate author tags, resolve colours and
        // start activities from the click handlers.
        context = PrivevoApplication.getActivityForView(view);
        this.screenName = screenName;
        rootView = (RelativeLayout) view.findViewById(R.id.rootViewRelativeLayout);
        bookView = (BookView) rootView.findViewById(R.id.recommendedBookView);
        bookCover = (RemoteImageView) bookView.findViewById(R.id.bookImageView);
        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        aboutTextView = (TextView) rootView.findViewById(R.id.aboutBookTextView);
        mAuthorsWrapLayout = (WrapLayout) rootView.findViewById(R.id.authorsWrapLayout);
        mSeriesIndicator = (RelativeLayout) rootView.findViewById(R.id.seriesIndicator);
        mTitleTextView = (TextView) rootView.findViewById(R.id.bookTitleTextView);
        mSubtitleTextView = (TextView) rootView.findViewById(R.id.bookSubtitleTextView);

        mSeriesiconTextView = (ImageView) rootView.findViewById(R.id.seriesIconTextView);
        mSeriesTextView = (TextView) rootView.findViewById(R.id.seriesTextView);
    }

    /**
     * Stores the list, position and callbacks, then asks BookList.get on a background thread for
     * at most one item (offset 0, count 1) of this list in NEW/DESCENDING order. A row is bound
     * only when the result is non-null, non-empty and its first entry is a Book. On an error or an
     * empty result nothing is updated, so the row keeps what it showed before.
     */
    public void setContent(final BookList book, int position, final BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        mBookList = book;
        mPosition = position;
        mFastFeedbackCallbacks = fastFeedbackCallbacks;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                BookList.get(mBookList.getID(), 0, 1, BookList.Order.NEW, BookList.Sort.DESCENDING,
                        new BookList.BookListListener() {
                            @Override
                            public void onBookListCompleted(BookList list) {
                                if(list != null) {
                                    if (!list.isEmpty() && list.get(0) instanceof Book) {
                                        Book b = (Book) list.get(0);
                                        setContent(b, list.getTitle(), fastFeedbackCallbacks);
                                    }
                                }
                            }

                            @Override
                            public void onBookListError(Integer reason) {
                            }

                            @Override
                            public void indirectRun(final Runnable r) {
                                // Each runnable handed to the listener runs on the main thread,
                                // which is where setContent(Book, ...) must touch its views.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        r.run();
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Sets the text views synchronously, then chooses between a cached full book (bound at once)
     * and an asynchronous fetch (bound later by retrieveBook). The callbacks are stored again
     * because this method can also be reached without the list overload.
     */
    public void setContent(final Book book, String title, BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        mFastFeedbackCallbacks = fastFeedbackCallbacks;
        // Must be assigned before populateView runs in the cached branch below, because that
        // method uses it as the placeholder background.
        averageColor = book.getCoverAverageColor();
        titleTextView.setText(title);
        String editorialText = book.getEditorialText();
        if (editorialText != null) {
            Spanned sp = Html.fromHtml(editorialText);
            // Editorial text is HTML. It is converted to spans and trimmed, because Html.fromHtml
            // can leave trailing line breaks under the paragraph.
            aboutTextView.setText(BookInfoActivity.trimTrailingWhitespace(sp));
            aboutTextView.setVisibility(View.VISIBLE);
        } else {
            aboutTextView.setVisibility(View.GONE);
        }

        // The null check allows layouts without a series indicator. When the indicator exists, it
        // shows only when the book belongs to at least one collection.
        if(mSeriesIndicator != null) {
            mSeriesIndicator.setVisibility ((book.getCollectionCount () > 0 ?
                            View.VISIBLE : View.GONE)
            );
        }

        // A hit in BookPool skips the background fetch. On a miss, fancyBook stays null and
        // handleBookFade below receives that null.
        Book fancyBook = BookPool.getCached (book.getIdentifier ());
        if (fancyBook == null) {
            retrieveBook(book);
        }
        else {
            populateView (fancyBook);
        }

        // display authors if available

        setAuthors(book);

        // display title and subtitle
        mTitleTextView.setText(book.getTitle());
        String subTitle = book.getSubtitle();
        if (subTitle != null && subTitle.length() > 0) {
            mSubtitleTextView.setText(book.getSubtitle());
            mSubtitleTextView.setVisibility(View.VISIBLE);
        }
        else {
            mSubtitleTextView.setVisibility(View.GONE);
        }

        GeneralUtils.handleBookFade(fancyBook, bookCover);

    }

    /**
     * Rebuilds the author tags. Each author gets a tag that opens BooksActivity for that author's
     * list descriptor, and the WrapLayout's more-items tag opens a dialog listing every author.
     * authors and authorDescriptors are filled in the same loop, so an index picked in the dialog
     * refers to the same author in both lists.
     */
    private void setAuthors(final Book book) {
        // Clearing first stops tags from a previously bound book piling up when the holder is
        // recycled.
        mAuthorsWrapLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TextView moreItemsView = (TextView) inflater.inflate (R.layout.tag_author_white, null);
        moreItemsView.setText("  \u00b7\u00b7\u00b7  ");
        moreItemsView.setTextColor(ActivityCompat.getColor(context, R.color.white));
        // The WrapLayout shows this view in place of tags that overflow. Its click handler is
        // attached after the loop, once the full author array exists.
        mAuthorsWrapLayout.setMoreItemsView(moreItemsView);
        final List<String> authorDescriptors = new ArrayList<>();
        List<String> authors = new ArrayList<>();

        for (int i = 0; i < book.getAuthorsCount(); ++i) {
            final String author = book.getAuthorName(i);
            final String descriptor = book.getAuthorListDescriptor(i);
            authors.add(author);
            authorDescriptors.add(book.getAuthorListDescriptor(i));
            // Each listener captures its own author and descriptor, so every tag keeps its own
            // target even though all are built in one loop.
            View.OnClickListener authorListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activityForView = PrivevoApplication.getActivityForView(v);
                    BooksActivity.start(activityForView, descriptor, author, screenName);
                }
            };

            TextView authorTextView = (TextView) inflater.inflate (R.layout.tag_author_white, null);
            authorTextView.setText(author);
            authorTextView.setTextColor(ActivityCompat.getColor(context, R.color.white));
            authorTextView.setOnClickListener (authorListener);
            mAuthorsWrapLayout.addView(authorTextView);
        }

        // Copied to an array because the dialog's setItems takes one; the index which it reports
        // maps straight into both authorsArray and authorDescriptors.
        final String[] authorsArray = authors.toArray(new String[authors.size()]);

        moreItemsView.setOnClickListener (
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activityForView = PrivevoApplication.getActivityForView (v);
                        new PrivevoDialog (activityForView)
                                .setContentTitle (R.string.AndroidSelectAuthor)
                                .setItems (
                                        authorsArray,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Starts from the holder's context, not from the
                                                // activity of the clicked view.
                                                BooksActivity.start (
                                                        context,
                                                        authorDescriptors.get (which),
                                                        authorsArray[which],
                                                        screenName);
                                            }
                                        }
                                )
                                .show();
                    }
                }
        );

    }

    /**
     * Fetches the full book by identifier on a background thread. On success the returned book
     * goes to populateView; on error the BookView, the cover and their listeners are left as they
     * were.
     */
    private void retrieveBook(final Book fancyBook) {
        AsyncTask.execute (new Runnable () {
            @Override
            public void run() {
                Book.getAsync (fancyBook.getIdentifier (), new Book.BookRetrievedListener () {
                    @Override
                    public void onBookCompleted (Book book) {
                        populateView(book);
                    }

                    @Override
                    public void onBookError (Integer reason) { }

                    @Override
                    public void indirectRun (final Runnable r) {
                        // Runs the library's follow-up runnables on the main thread so that
                        // populateView can change views.
                        new Handler (Looper.getMainLooper()).post (new Runnable() {
                            @Override
                            public void run () {
                                r.run();
                            }
                        });
                    }
                }

                );
            }
        });
    }

    /**
     * Binds the full book to the BookView and the cover, sets a placeholder background, requests
     * the cover image and attaches click and long-press handlers to the cover. It is called either
     * directly for a cached book or from retrieveBook's callback.
     */
    public void populateView(final Book book) {
        bookView.setBook(book, BookView.TYPE.GENERAL);
        bookCover.setBook(book);
        // The placeholder depends on whether rootView is clickable. Non-clickable rows get the
        // average cover colour, which the blurred image may replace later; clickable rows get a
        // fixed colour.
        if (!rootView.isClickable())
            rootView.setBackgroundDrawable(new ColorDrawable(averageColor));
        else
            rootView.setBackgroundDrawable(new ColorDrawable(ActivityCompat.getColor(context, R.color.blueWithAShameOfGray)));

        // The result of this request arrives in onImageCompleted or onImageError on this holder.
        GeneralUtils.lazyLoadImage(book.getImageID(), book.getIdentifier(), 32, this);
        // The BookView's updater receives change and download events for this book, so the view
        // can refresh without a new bind.
        BookView.Updater updater = bookView.getSelfUpdater();
        book.setChangedListener(updater);
        book.setDownloadListener(updater);
        // Set click listeners
        View.OnClickListener bookLayoutOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookInfoActivity.start(context, book, screenName, "");
            }
        };

        // Long press wraps the book and opens the options dialog with the position, list, screen
        // name and fast-feedback callbacks stored by the setContent calls.
        View.OnLongClickListener bookLayoutOnLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ExpandableBook expandableBook = new ExpandableBook(book);
                PrivevoDialog.openNewBookOptions(context,
                        expandableBook, mPosition, mBookList, screenName,
                        mFastFeedbackCallbacks);
                return true;
            }
        };

        bookCover.setOnClickListener(bookLayoutOnClickListener);

        bookCover.setOnLongClickListener(bookLayoutOnLongClickListener);
    }

    /**
     * Decodes the bytes unscaled as RGB_565 (2 bytes per pixel), builds a downscaled, blurred copy
     * and recycles the decoded source. It then posts the background change to the main thread. If
     * either the decode or the blur returns null, the placeholder background stays.
     */
    @Override
    public void onImageCompleted(byte[] data, String id) {
        BitmapFactory.Options options = new BitmapFactory.Options ();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        final Bitmap bitmapBook = BitmapFactory.decodeByteArray (data, 0, data.length, options);
        if (bitmapBook == null)
            return;

        final Bitmap blurredBitmap = FastBlur.getDownScaledBlurred(
                bookView.getContext(), bitmapBook, 18.0F, 20.0F
        );
        // The source bitmap is not used after the blur, so it is freed here. The blurred copy is
        // the only bitmap captured by the posted runnable.
        bitmapBook.recycle();

        if (blurredBitmap != null) {
            indirectRun(new Runnable() {
                @Override
                public void run() {
                    // Checked on the main thread when the runnable runs: only non-clickable rows
                    // take the darkened blurred cover as background, matching the rule in
                    // populateView, and they fade it in.
                    if (!rootView.isClickable()) {
                        rootView.setBackgroundDrawable(
                                new BitmapDrawable(context.getResources(), FastBlur.darkenBitMap(blurredBitmap))
                        );
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_slow_bg);
                        if(animation != null)
                            rootView.startAnimation(animation);
                    }

                }
            });
        }

    }

    /**
     * Posts r to the main looper, so r runs later, never before this method returns. This lets
     * callbacks from other threads touch views.
     */
    public void indirectRun (final Runnable r) {
        Handler handler = new Handler (Looper.getMainLooper ());
        handler.post (new Runnable () {
            @Override
            public void run () {
                r.run ();
            }
        });
    }

    @Override
    public void onImageError() {
        indirectRun(new Runnable() {
            @Override
            public void run() {
                if (!rootView.isClickable()) {
                    rootView.setBackgroundDrawable(new ColorDrawable(averageColor));
                }
            }
        });
    }
}
