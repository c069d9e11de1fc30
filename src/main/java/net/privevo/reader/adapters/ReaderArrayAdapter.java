/*
 * Lists BookPosition entries for the reader, drawing TocEntry items as table-of-contents rows and
 * any other entry as a bookmark row. The adapter registers itself as the reader's page-completed
 * listener and redraws whenever a page completes, so bookmark page numbers that were not yet
 * available are filled in on a later pass. Colours come from setTextColor; secondary text uses the
 * same colour at alpha 100.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.TocEntry;
import net.privevo.reader.R;
import net.privevo.reader.views.reader.ReaderInterface;

public class ReaderArrayAdapter extends ArrayAdapter<BookPosition> implements ReaderInterface.PageCompletedListener {

    private final LayoutInflater mInflater;
    private Context mContext;
    private ReaderInterface mReaderView;
    private int mTextColor;

    public ReaderArrayAdapter(Context context, ArrayList<BookPosition> items, ReaderInterface readerView) {
        super(context, 0, items);
        mContext = context;
        mReaderView = readerView;
        mReaderView.setPageCompletedListener(this);

        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setBookmarks(ArrayList<BookPosition> bookPositions) {
        // Clears and refills the list. With ArrayAdapter's default notify-on-change, each clear
        // and add also refreshes the view.
        clear();
        for (BookPosition bp: bookPositions) {
            add(bp);
        }
    }

    /**
     * Does not notify; the colour is applied as rows are next drawn.
     */
    public void setTextColor(int textColor)  {
        mTextColor = textColor;
    }

    @Override
    public void onPageCompleted() {
        notifyDataSetChanged();
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View row = null;
        Object entry = (Object)getItem(position);
        if (entry instanceof TocEntry) {
            row = mInflater.inflate(R.layout.toc_row, parent, false);

            TextView pageTextView = (TextView)row.findViewById(R.id.tocPage);
            // Alpha 100 out of 255 gives a dimmed version of the main text colour.
            pageTextView.setTextColor(Color.argb(100, Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor)));

            TextView titleTextView = (TextView)row.findViewById(R.id.tocTitle);
            titleTextView.setTextColor(mTextColor);

            ProgressBar progress = (ProgressBar)row.findViewById(R.id.progress);
            // Table-of-contents rows hide both the progress indicator and the page number.
            progress.setVisibility(View.INVISIBLE);

            pageTextView.setVisibility(View.INVISIBLE);

            int paddingLeft = titleTextView.getPaddingLeft();
            // Indentation is the level times the title's base left padding. Levels 0 and 1 keep
            // the base padding; with a base of 16px, level 3 gives 48px.
            if(((TocEntry) entry).level > 0) {
                paddingLeft = ((TocEntry) entry).level * titleTextView.getPaddingLeft();
            }

            titleTextView.setText(((TocEntry) entry).title);
            titleTextView.setPadding(paddingLeft, titleTextView.getPaddingTop(), titleTextView.getPaddingRight(), titleTextView.getPaddingBottom());
        } else {
            row = mInflater.inflate(R.layout.bookmark_row, parent, false);

            TextView pageTextView = (TextView)row.findViewById(R.id.bookmarkPage);
            pageTextView.setTextColor(mTextColor);

            TextView chapterTextView = (TextView)row.findViewById(R.id.bookmarkChapter);
            chapterTextView.setTextColor(Color.argb(100, Color.red(mTextColor), Color.green(mTextColor), Color.blue(mTextColor)));

            BookPosition bp = (BookPosition)entry;
            if (bp != null) {
                // The reader's page index is zero-based. A raw result below 0 gives a number of 0
                // or less, and the row shows "..." until a later page completion redraws it.
                int pageNumber = mReaderView.getPageNumberAtPosition(bp) + 1;
                if (pageNumber > 0) {
                    pageTextView.setText(mContext.getString(R.string.Page) + " " + pageNumber);
                } else {
                    pageTextView.setText("...");
                }

                // Chapters are stored zero-based and shown one-based.
                int chapter = bp.getChapter() + 1;
                chapterTextView.setText(mContext.getString(R.string.Chapter) + " " + chapter);
            }
        }
        return row;
    }


}
