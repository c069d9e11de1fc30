/*
 * RecyclerView adapter that shows CategorySelectionTag objects as clickable text tags. It owns the
 * tag list and hands out that same list from getAllItems, so the activity's selection and saved
 * state work on the very objects on screen. A row click passes the position, the tag and the row's
 * TextView to the activity's AdapterClickListener. The adapter itself never changes a tag's
 * selected flag.
 */
package net.privevo.reader.askforpreferences;

import android.support.annotation.w;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.privevo.reader.R;

/**
 * Adapter class for {@link CategorySelectionActivity}
 * Shows the category tags.
 */
public class CategorySelectionAdapter extends RecyclerView.a_2<RecyclerView.w> {

    private ArrayList<CategorySelectionTag> data;

    private AdapterClickListener clickListener;

    /**
     * The layout id doubles as the only view type, so getItemViewType and the switch in
     * onBindViewHolder agree on it.
     */
    @w
    private static final int TAG_ITEM = R.layout.category_selection_tag;

    public CategorySelectionAdapter(final AdapterClickListener clickListener) {
        this.data = new ArrayList<>();
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.w onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_selection_tag, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.w w, final int position) {
        int type = getItemViewType(position);
        switch (type) {
            // A row of any other type would be left unbound, but getItemViewType never returns
            // one.
            case TAG_ITEM:
                ((ItemViewHolder) w).bindData(data.get(position));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    void addItem(final CategorySelectionTag item) {
        data.add(item);
        // Only the new last position is reported, so existing rows are not rebound.
        notifyItemInserted(data.size() - 1);
    }

    ArrayList<CategorySelectionTag> getAllItems() {
        // Returns the live list, not a copy. A caller that changes it must notify the adapter
        // itself.
        return data;
    }

    void addAll(ArrayList<CategorySelectionTag> items) {
        // Replaces the whole content and redraws every row.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        return R.layout.category_selection_tag;
    }

    /**
     * Class holding to {@link TextView} of category item
     */
    private class ItemViewHolder extends RecyclerView.w {

        private TextView title;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.preference_tag);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Uses the row's position at click time rather than the position it was bound
                    // with.
                    int position = getAdapterPosition();
                    clickListener.onTagClicked(position, data.get(position), title);
                }
            });

        }

        /**
         * Bind and set the category data and change selection state of the cell.
         *
         * @param tag the category tag to show
         */
        public void bindData(CategorySelectionTag tag) {
            title.setText(tag.getTitle());
            // Both states are applied on every bind because a recycled row may still show the look
            // of a previous tag.
            if (tag.isSelected()) {
                CategorySelectionUtils.setViewState(title, R.drawable.category_selection_selected_tag_background, R.color.white);
            } else {
                CategorySelectionUtils.setViewState(title, R.drawable.category_selection_tag_background, R.color.astronaut_blue);
            }
        }
    }

    interface AdapterClickListener {
        void onTagClicked(int position, CategorySelectionTag categorySelectionTag, TextView textView);
    }

}
