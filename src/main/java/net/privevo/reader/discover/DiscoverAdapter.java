/*
 * Adapter for the discover screen, keeping its rows as a list of BookList entries. Lists whose
 * display type is "exclusive", in any letter case, become BookViewHolder rows showing one book;
 * every other non-null entry becomes a BookListViewHolder row. Rows arrive one at a time through
 * add and are cleared by clean. Binding a single-book row builds a FastFeedbackHelper tied to this
 * adapter, so feedback actions can refresh that row. List rows also decide, from UserAccount
 * state, whether to show a promo and its register button.
 */
package net.privevo.reader.discover;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;

public class DiscoverAdapter extends RecyclerView.a_2 <RecyclerView.w> {
    /**
     * View type codes returned by getItemViewType. -1 is returned for an entry that fails the
     * instanceof check, and no holder is created for it.
     */
    private final int BOOKLIST = 0;
    private final int BOOK = 1;
    private Context mContext;
    private List <BookList> items = new ArrayList <> ();
    private String screenName;

    public DiscoverAdapter(String screenName) {
        this.screenName = screenName;
    }

    /**
     * An index past the end is clamped to the end. For example, add(5, x) on a 2-item list inserts
     * at 2. A negative index is not clamped, so ArrayList.add throws for it.
     */
    public void add(int index, BookList item) {
        if (index > items.size())
            index = items.size();
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void clean () {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType (int position) {
        // Only a null entry fails this check. A null display type does not equal "exclusive", so
        // it gives BOOKLIST.
        if (items.get(position) instanceof BookList) {
            if ("exclusive".equalsIgnoreCase(items.get(position).getDisplayType()))
                return BOOK;
            else
                return BOOKLIST;
        }
        return -1;
    }

    @Override
    public RecyclerView.w onCreateViewHolder (ViewGroup parent, int viewType) {
        // The parent's context is kept for the FastFeedbackHelper built in onBindViewHolder.
        mContext = parent.getContext();
        RecyclerView.w viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
        case BOOKLIST:
            view = inflater
                    .inflate (R.layout.fancy_list_view_holder, parent, false);
            viewHolder = new BookListViewHolder(view, screenName);
            break;
        case BOOK:
            view = inflater
                    .inflate (R.layout.fancy_book_view_holder, parent, false);
            viewHolder = new BookViewHolder (view, screenName);
            break;
        case -1:
            break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder (RecyclerView.w holder, int position) {
        BookList content = items.get (position);
        switch (holder.getItemViewType ()) {
            case BOOKLIST:
                BookListViewHolder up2 = (BookListViewHolder) holder;
                if (content != null) {
                    up2.setContent (content);
                    layoutPromo(up2, position);
                }
                break;
            case BOOK:
                // Builds a new helper on each bind, using the list's ID as its descriptor, so
                // feedback on this row is logged against this list. setAdapter lets the helper
                // refresh this row's position.
                FastFeedbackHelper fastFeedbackHelper = new FastFeedbackHelper(mContext, screenName,
                        content.getID());
                fastFeedbackHelper.setAdapter(this);
                BookViewHolder up3 = (BookViewHolder) holder;
                if (content != null)
                    up3.setContent (content, position, fastFeedbackHelper);
                break;
            case -1:
                break;
        }
    }

    /**
     * Applies both promo rules to the holder on every bind, so a recycled holder never keeps a
     * promo shown for another row.
     */
    public void layoutPromo(BookListViewHolder holder, int position) {
        if (shouldShowPromo(position)) {
            holder.showPromo();
        } else {
            holder.hidePromo();
        }
        if (shouldShowPromoButton(position)) {
            holder.showPromoRegisterButton();
        } else {
            holder.hidePromoRegisterButton();
        }
    }

    /**
     * Returns true only for users who are neither premium nor premium-paused, at an in-range
     * position whose display type is exactly "recommendations". This comparison is case-sensitive,
     * unlike the "exclusive" check.
     */
    public boolean shouldShowPromo(int position) {
        if (UserAccount.isPremium() || UserAccount.isPremiumPaused()) {
            return false;
        }
        if (items == null) {
            // we should never reach this point
            return false;
        }
        return (position < items.size() && "recommendations".equals(items.get(position).getDisplayType()));
    }

    /**
     * Follows the promo rule, but also hides the button while the subscription icon shows a pause
     * by the user or a pause error.
     */
    public boolean shouldShowPromoButton(int position) {
        if (UserAccount.getSubscriptionIconType()
                == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER
                || UserAccount.getSubscriptionIconType()
                == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR) {
            return false;
        }
        return shouldShowPromo(position);
    }

}
