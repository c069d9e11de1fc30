/*
 * Grid recycler view that picks its column count from its measured width and a column width read
 * from the standard columnWidth layout attribute. The width is read once at construction and
 * applied on every measure pass, and only when the layout manager is a grid.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutofitRecyclerView extends RecyclerView
{
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context)
    {
        super(context);
        init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // A missing attribute leaves -1, so onMeasure never changes the span count.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // Measure first so getMeasuredWidth holds this pass's width.
        super.onMeasure(widthSpec, heightSpec);
        if (getLayoutManager() instanceof GridLayoutManager)
        {
            if (columnWidth > 0)
            {
                // Width divided by column width, rounded down, at least 1: 1000px / 300px gives 3
                // spans, while 200px / 300px gives 0, which is raised to 1.
                int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
                ((GridLayoutManager) getLayoutManager()).setSpanCount(spanCount);
            }
        }
    }
}
