package net.privevo.reader.adapter;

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
import net.privevo.reader.view.reader.ReaderInterface;

/**
 * Lists table-of-contents entries and bookmarks in one adapter. A TocEntry gets the TOC layout and
 * any other item gets the bookmark layout.
 */
public class ReaderArrayAdapter extends ArrayAdapter<BookPosition> implements ReaderInterface.PageCompletedListener{

    private ReaderInterface readerView;
    private int textColor;

    public ReaderArrayAdapter(Context context, ArrayList<BookPosition> bookmarks, ReaderInterface view){
        super(context, 0, bookmarks);

        readerView = view;
        // Page numbers are only known once the reader has laid out pages, so the adapter listens
        // for that and redraws.
        readerView.setPageCompletedListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        BookPosition item = getItem(position);

        // convertView is never reused because rows can come from two different layouts, so every
        // row is inflated fresh.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if(item instanceof TocEntry){
            v = inflater.inflate(net.privevo.reader.R.layout.list_item_toc, parent, false);

            // set color of page numer
            TextView page = (TextView) v.findViewById(R.id.tocPage);
            // Alpha 100 of 255 dims the text color to about 39%; for example 0xFF336699 becomes
            // 0x64336699.
            page.setTextColor(Color.argb(100, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));

            // set color of title
            TextView title = (TextView) v.findViewById(R.id.tocTitle);
            title.setTextColor(textColor);

            // remove the progressbar
            ProgressBar progress = (ProgressBar) v.findViewById(R.id.progress);
            progress.setVisibility(View.INVISIBLE);
            page.setVisibility(View.INVISIBLE);

            // indent according to hierarchie level
            TocEntry toc = (TocEntry) item;
            // Levels 0 and 1 both keep the layout's own padding, and higher levels multiply it:
            // 16px at level 3 gives 48px. Fresh inflation keeps this from compounding.
            int paddingLeft = toc.level > 0 ? toc.level * title.getPaddingLeft() : title.getPaddingLeft();
            title.setText(toc.title);
            title.setPadding(paddingLeft, title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom());
        } else {
            v = inflater.inflate(R.layout.list_item_bookmark, parent, false);

            // set color of page number
            TextView page = (TextView) v.findViewById(R.id.bookmarkPage);
            page.setTextColor(textColor);

            // set color of chapter name
            TextView chapter = (TextView) v.findViewById(R.id.bookmarkChapter);
            chapter.setTextColor(Color.argb(100, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));

            if (item != null) {
                // A raw value below 0 ends up at 0 or less here and shows "..."; a raw 4 shows
                // page 5.
                int pageNumber = readerView.getPageNumberAtPosition(item) + 1;
                if (pageNumber > 0) {
                    // set page number of item, add +1 since its ongoing of 0
                    page.setText(getContext().getString(R.string.Page) + " " + pageNumber);
                } else {
                    // we don't have a page number yet
                    page.setText("...");
                }

                // set chapter of item, add +1 since its ongoing of 0
                int chapterNumber = item.getChapter() + 1;
                chapter.setText(getContext().getString(R.string.Chapter) + " " + chapterNumber);
            }
        }

        return v;
    }


    @Override
    public void onPageCompleted(){
        // a page has been completed, update the page numbers of bookmarks
        this.notifyDataSetChanged();
    }

    // method to load (outside) an full Array of Bookmarks
    public void setBookmarks(ArrayList<BookPosition> bookmarks){
        // Do not pass the list this adapter is already backed by, since clear() would empty it
        // before the loop runs.
        clear();
        for (BookPosition bookmark : bookmarks){
            add(bookmark);
        }
    }

    // text color used for bookmark rendering
    public void setTextColor(int color){
        // This only applies to rows drawn after the call. Until it is set, the color is 0, which
        // is fully transparent.
        textColor = color;
    }
}
