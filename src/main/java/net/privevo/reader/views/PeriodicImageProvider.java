/*
 * Cycles through the books of a list, asking for one book image per tick and handing it to the
 * given listener. start loads the list on a background thread on first use, reading the first
 * entry of the requested list and, if that entry is itself a list, loading that nested list
 * instead. When the nested list arrives it is kept in mListOfBooks and run is posted to the
 * handler. Each run loads the next image and reposts itself after the interval until stop removes
 * it.
 */
package net.privevo.reader.views;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Image;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.utils.GeneralUtils;

public class PeriodicImageProvider implements Runnable, BookList.BookListListener {
    private final Image.ImageListener mImageListener;
    private final String mListId;
    private BookList mListOfBooks;
    private int mCurrentBookIndex;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * object.
     */
    private Handler mHandler = new Handler();
    private int mTriggerIntervalMillis;

    public PeriodicImageProvider(String listID, Image.ImageListener mImageListener, int mTriggerIntervalMillis) {
        this.mImageListener = mImageListener;
        this.mListId = listID;
        this.mTriggerIntervalMillis = mTriggerIntervalMillis;
    }

    public void start() {
        if (mListOfBooks != null) {
            // Reuses the list already loaded, so a restart after stop begins again at the saved
            // index without fetching.
            mHandler.post(this);
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    BookList.get(mListId, 0, 12,
                            BooksActivity.DEFAULT_ORDER, BookList.Sort.DESCENDING,
                            new BookList.BookListListener() {
                        @Override
                        public void onBookListCompleted(BookList value) {
                            // Nothing is kept when the outer list is empty or its first entry is
                            // not a BookList, so no cycling starts.
                            if (value.size() != 0) {
                                NativeBacked first = value.get(0);
                                if (first instanceof BookList) {
                                    BookList.get(((BookList) first).getID(), 0, 12,
                                            BooksActivity.DEFAULT_ORDER, BookList.Sort.DESCENDING, PeriodicImageProvider.this);
                                }
                            }
                        }

                        @Override
                        public void onBookListError(Integer value) {
                            Log.w("background switcher", "book list error " + value);
                        }

                        @Override
                        public void indirectRun(Runnable runnable) {
                            runnable.run();
                        }
                    });
                }
            });
        }
    }

    public void stop() {
        mHandler.removeCallbacks(this);
    }

    @Override
    public void onBookListCompleted(BookList value) {
        mListOfBooks = value;
        // mListOfBooks is set before run is posted, which run depends on because it reads the list
        // at once.
        mHandler.post(PeriodicImageProvider.this);
    }

    @Override
    public void onBookListError(Integer value) {
        Log.w("background switcher", "book list error " + value);
    }

    @Override
    public void indirectRun(Runnable runnable) {
        // Runs callbacks inline on the calling thread instead of handing them to another thread.
        runnable.run();
    }

    @Override
    public void run() {
        // An empty list ends the cycle without scheduling another run.
        if (mListOfBooks.size() != 0) {
            // Wraps the index: with 3 entries it goes 0, 1, 2, then resets from 3 to 0.
            if (mCurrentBookIndex >= mListOfBooks.size())
                mCurrentBookIndex = 0;
            NativeBacked entry = mListOfBooks.get(mCurrentBookIndex++);
            if (entry instanceof Book) {
                Book book = (Book) entry;
                GeneralUtils.lazyLoadImage(book.getImageID(), book.getIdentifier(), 1, mImageListener);
                // Reposting only after a Book entry means that a non-Book entry ends the cycle
                // until start is called again.
                mHandler.postDelayed(PeriodicImageProvider.this, mTriggerIntervalMillis);
            }
        }
    }
}
