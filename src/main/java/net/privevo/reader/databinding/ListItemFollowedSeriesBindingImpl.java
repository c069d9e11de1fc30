/*
 * Concrete binding for the followed-series row. It keeps a FollowedSeries value and a click
 * listener in the base class fields, marks changes as bits in mDirtyFlags, and writes the affected
 * views in executeBindings. The series object supplies the title, the series count and the
 * new-book badge, and the listener is set on the button. A setter call only sets its bit and
 * requests a rebind, so the view writes happen later, in one pass.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.FollowedSeries;

public class ListItemFollowedSeriesBindingImpl extends ListItemFollowedSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon and the barrier are mapped by id into slots 5 and 6. The other views are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 5);
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Button actionButton;

    public ListItemFollowedSeriesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 7 is the size of the array mapBindings returns, and the slot indices in the private
        // constructor refer to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemFollowedSeriesBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (Barrier) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears each tag once the view has been picked out of the bindings array.
        this.badgeTextView.setTag(null);
        this.itemsCount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to just 0x4 before
        // any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both executeBindings masks (0x6 and 0x5), so this one bit
                // rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit, including the 0x4 left by the constructor until the first
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so callers can tell the value was
        // ignored.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.list == variableId) {
            setList((FollowedSeries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set after the field is written. A pass that sees the bit therefore also
            // sees the new listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable FollowedSeries List) {
        this.mList = List;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 block in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset together keep a concurrent setter's bit for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        FollowedSeries list = mList;
        // localize variables for thread safety
        boolean ViewDataBindingIsVisibleBadgeTextViewListNewBookCountInt0 = false;
        Integer listNewBookCount = null;
        String listNewBookCountToString = null;
        int safeUnboxListNewBookCount = 0;
        Integer listSeriesCount = null;
        String listSeriesCountToString = null;
        String listTitle = null;

        // Runs when the series or invalidateAll bit is set. With a null series, the title and both
        // count strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (list != null) {
                    // read list.newBookCount
                    listNewBookCount = list.getNewBookCount();
                    // read list.seriesCount
                    listSeriesCount = list.getSeriesCount();
                    // read list.title
                    listTitle = list.getTitle();
                    if (listSeriesCount != null) {
                        listSeriesCountToString = listSeriesCount.toString();
                    }
                }


                // read safeUnbox(list.newBookCount)
                safeUnboxListNewBookCount = ViewDataBinding.safeUnbox(listNewBookCount);
                if (listNewBookCount != null) {
                    // read list.newBookCount.toString()
                    listNewBookCountToString = listNewBookCount.toString();
                }


                // read (safeUnbox(list.newBookCount) > 0)
                ViewDataBindingIsVisibleBadgeTextViewListNewBookCountInt0 = (safeUnboxListNewBookCount) > (0);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // One flag controls both the badge (setIsVisible) and the series count
                // (setIsGone), so changing the threshold here affects both views.
                BindingAdaptersKt.setIsVisible(this.badgeTextView, ViewDataBindingIsVisibleBadgeTextViewListNewBookCountInt0);
                TextViewBindingAdapter.setText(this.badgeTextView, listNewBookCountToString);
                TextViewBindingAdapter.setText(this.itemsCount, listSeriesCountToString);
                BindingAdaptersKt.setIsGone(this.itemsCount, ViewDataBindingIsVisibleBadgeTextViewListNewBookCountInt0);
                TextViewBindingAdapter.setText(this.titleTextView, listTitle);
        }
        // Only the clickListener or invalidateAll bits rewrite the button's listener. A null
        // listener is passed through as is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): list
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
