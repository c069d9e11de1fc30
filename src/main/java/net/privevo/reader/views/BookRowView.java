/*
 * Row view for one book in a list, built on BookView, that fills author tags, a language badge,
 * title and subtitle, a withdrawn marker and faded or normal colours. setBook(ExpandableBook, ...)
 * stores the row context (type, position, callbacks) and then calls setBook(Book), which runs the
 * base binding before filling the row views. Clicking an author tag, or picking from the "more
 * authors" dialog, opens BooksActivity with that author's list descriptor and the screen name set
 * through setScreenName. The fast-feedback button and a long click pass the stored ExpandableBook,
 * position, parent list and screen name to the callbacks.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class BookRowView extends BookView
{
    private RemoteImageView mImageView;
    private ImageButton mFastFeedbackButton;
    private WrapLayout mAuthorsWrapLayout;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private TextView mMoreAuthorsTextView;
    private TextView mLanguageCodeTextView;
    private ImageView mSeriesIconTextView;
    private TextView mSeriesTextView;
    private FontTextView mWithdrawn;

    private ExpandableBook mExpandableBook;
    private BooksRecyclerArrayAdapter.FastFeedbackMenuCallbacks mFastFeedbackMenuCallbacks;
    private BookList mParentList;
    private String mScreenName;
    private int mPosition;

    public BookRowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Looks up child views once after inflation; only the subtitle view is null-checked later, so
     * the layout must provide the others.
     */
    public void onFinishInflate()
    {
        super.onFinishInflate();

        mTitleTextView = (TextView) findViewById(R.id.bookTitleTextView);
        mSubtitleTextView = (TextView) findViewById(R.id.bookSubtitleTextView);
        mLanguageCodeTextView = (TextView) findViewById(R.id.languageCodeTextView);
        mImageView = (RemoteImageView) findViewById(R.id.bookImageView);

        mAuthorsWrapLayout = (WrapLayout) findViewById(R.id.authorsWrapLayout);
        mFastFeedbackButton = (ImageButton) findViewById(R.id.fastFeedback);
        mWithdrawn = (FontTextView) findViewById(R.id.withdrawn);

        mSeriesIconTextView = (ImageView) findViewById(R.id.seriesIconTextView);
        mSeriesTextView = (FontTextView) findViewById(R.id.seriesTextView);
    }

    public void setParentList(BookList parentList)
    {
        mParentList = parentList;
    }

    public void setScreenName(String screenName)
    {
        mScreenName = screenName;
    }

    public void setBook(ExpandableBook book, int position, BookView.TYPE type,
                        BooksRecyclerArrayAdapter.FastFeedbackMenuCallbacks callbacks)
    {
        // The ExpandableBook's item is cast to Book, so an item of another type throws
        // ClassCastException here.
        Book b = (Book) book.getItem();
        mType = type;
        mFastFeedbackMenuCallbacks = callbacks;
        mExpandableBook = book;
        mPosition = position;

        // With no callbacks the button is hidden and no click or long-click listeners are attached
        // in this call.
        if (mFastFeedbackMenuCallbacks == null)
        {
            mFastFeedbackButton.setVisibility(View.GONE);
        }
        else
        {
            mFastFeedbackButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showMenu(v);
                }
            });
            setOnLongClickListener(new OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    showMenu(v);
                    return true;
                }
            });
        }

        // Type and callbacks are stored before this call because setBook(Book) reads mType.
        setBook(b);
    }

    public void setBook(final Book b)
    {
        // The base setBook assigns mBook to b, so mBook and b refer to the same book in the rest
        // of this method.
        super.setBook(b, mType);
        // The ellipsis tag is detached first so that it is not collected below as a reusable
        // author tag.
        mAuthorsWrapLayout.removeView(mMoreAuthorsTextView);
        // Author TextViews from the previous binding are kept for reuse instead of inflating new
        // ones for each binding.
        ArrayList<TextView> preExistentAuthorViews = new ArrayList<TextView>();
        for (int i = 0; i < mAuthorsWrapLayout.getChildCount(); i++)
        {
            View view = mAuthorsWrapLayout.getChildAt(i);
            if (view instanceof TextView)
                preExistentAuthorViews.add((TextView) view);
        }
        mAuthorsWrapLayout.removeAllViews();
        // The ellipsis tag is created once and kept across bindings; its listener reads mBook when
        // clicked, so it always follows the book bound at that moment.
        if (mMoreAuthorsTextView == null)
        {
            mMoreAuthorsTextView = (TextView) inflate(getContext(), R.layout.tag_author, null);
            mMoreAuthorsTextView.setText("  \u00B7\u00B7\u00B7  ");
            mMoreAuthorsTextView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    // Dialog items are built in author order, so the index the user picks maps
                    // straight back to the same author.
                    final String[] authors = new String[mBook.getAuthorsCount()];
                    for (int i = 0; i < mBook.getAuthorsCount(); i++)
                        authors[i] = mBook.getAuthorName(i);

                    PrivevoDialog dialog = new PrivevoDialog(PrivevoApplication.getActivityForView(v));
                    dialog.setContentTitle(R.string.AndroidSelectAuthor);
                    dialog.setItems(authors, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which)
                        {
                            String authorName = mBook.getAuthorName(which);
                            String authorListDescriptor = mBook.getAuthorListDescriptor(which);

                            BooksActivity.start(getContext(), authorListDescriptor, authorName, mScreenName);
                        }
                    });
                    dialog.show();
                }
            });
        }

        // The badge shows only when the book's first language differs, ignoring case, from the
        // account's book language; for example "de" against "en" shows "DE".
        if (mBook.getNumberOfLanguages() > 0
                && !mBook.getLanguage(0).equalsIgnoreCase(UserAccount.getBookLanguage()))
        {
            mLanguageCodeTextView.setText(mBook.getLanguage(0).toUpperCase());
            mLanguageCodeTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            mLanguageCodeTextView.setVisibility(View.GONE);
        }
        mTitleTextView.setText(b.getTitle());
        if (mSubtitleTextView != null)
        {
            String subtitle = b.getSubtitle();
            // The subtitle is trimmed, and a null or whitespace-only subtitle both clears and
            // hides the view.
            if (subtitle != null)
            {
                subtitle = subtitle.trim();
            }
            if (subtitle == null || subtitle.length() == 0)
            {
                mSubtitleTextView.setText("");
                mSubtitleTextView.setVisibility(View.GONE);
            }
            else
            {
                mSubtitleTextView.setText(subtitle);
                mSubtitleTextView.setVisibility(View.VISIBLE);
            }
        }

        mImageView.setBook(mBook);

        for (int authorIdx = 0; authorIdx < mBook.getAuthorsCount(); ++authorIdx)
        {
            final String author = mBook.getAuthorName(authorIdx);
            final String descriptor = mBook.getAuthorListDescriptor(authorIdx);

            TextView authorTextView;

            // The reuse pool is consumed from the front; authors beyond the pool's size get newly
            // inflated tags.
            if (preExistentAuthorViews.size() > 0)
                authorTextView = preExistentAuthorViews.remove(0);
            else
                authorTextView = (TextView) inflate(getContext(), R.layout.tag_author, null);
            // Tags are disabled for faded books except in PERSONAL_READ, the same rule
            // handleBookRowState applies.
            if (GeneralUtils.shouldFade(b) && mType != TYPE.PERSONAL_READ)
                authorTextView.setEnabled(false);
            else
                authorTextView.setEnabled(true);
            authorTextView.setText(author);
            // Author links are attached only online; in offline mode the wrap layout is made
            // non-clickable instead.
            if (!PrivevoApplication.isOfflineMode())
            {
                authorTextView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        BooksActivity.start(PrivevoApplication.getActivityForView(v), descriptor, author, mScreenName);
                    }
                });
            }
            else
                mAuthorsWrapLayout.setClickable(false);

            mAuthorsWrapLayout.addView(authorTextView);
        }

        handleBookRowState(mBook);
    }

    /**
     * Applies the fade rule to the row's own views: a faded book gets a 40% black title and
     * subtitle, disabled series text and a faded series icon. Other books get full black. The
     * withdrawn marker follows isWithdrawn whether or not the book is faded.
     */
    private void handleBookRowState(Book book)
    {
        if (GeneralUtils.shouldFade(book) && mType != TYPE.PERSONAL_READ)
        {
            int black40 = getResources().getColor(R.color.black40);
            mSeriesTextView.setEnabled(false);
            GeneralUtils.setFaded(mSeriesIconTextView);
            mTitleTextView.setTextColor(black40);
            if (mSubtitleTextView != null)
                mSubtitleTextView.setTextColor(black40);
        }
        else
        {
            int black = getResources().getColor(R.color.black);
            mSeriesTextView.setEnabled(true);
            GeneralUtils.setUnFaded(mSeriesIconTextView);
            mTitleTextView.setTextColor(black);
            if (mSubtitleTextView != null)
                mSubtitleTextView.setTextColor(black);
        }
        if (book.isWithdrawn())
            mWithdrawn.setVisibility(View.VISIBLE);
        else
            mWithdrawn.setVisibility(View.GONE);
    }

    /**
     * Reached only through listeners that are attached when callbacks are non-null; it forwards
     * the row context stored by setBook.
     */
    private void showMenu(View anchor)
    {
        mFastFeedbackMenuCallbacks.onClicked(PrivevoApplication.getActivityForView(anchor), mExpandableBook,
                mPosition, mParentList, mScreenName);
    }

    public Book getBook()
    {
        return this.mBook;
    }
}
