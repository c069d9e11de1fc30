/*
 * Binds one followed-authors list row. It holds a FollowedAuthors value and a click listener, and
 * records which of them changed as bits in mDirtyFlags. It then applies the changes to the row's
 * views in executeBindings. Each setter stores its value, sets its bit under the object lock and
 * asks for a rebind. executeBindings then takes and clears the bits and writes only the views
 * whose inputs changed. The list feeds the title, the author count and the new-books badge, and
 * the listener goes to the button.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import net.privevo.reader.BR;

public class ListItemFollowedAuthorsBindingImpl extends ListItemFollowedAuthorsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id instead of by binding tag get fixed slots in the bindings array: the
        // icon goes to slot 5 and the barrier to slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.iconImageView, 5);
        sViewsWithIds.put(net.privevo.reader.R.id.barrier, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.Button actionButton;

    public ListItemFollowedAuthorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 7-slot array (indices 0 to 6) from the inflated tree, and the
        // private constructor picks each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemFollowedAuthorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that located this view during mapping.
        this.badgeTextView.setTag(null);
        this.itemsCount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate bit, so
        // the first pass still writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough for a full pass, because both masks tested in
                // executeBindings (0x6 and 0x5) contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false. A value of the wrong type for a known
        // id fails at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.list == variableId) {
            setList((net.privevo.reader.data.model.FollowedAuthors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bits are ORed in, so several setter calls before the next pass merge into one rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable net.privevo.reader.data.model.FollowedAuthors List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    /**
     * The superclass was given a local field count of 0, so no observed field ever reports a
     * change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.data.model.FollowedAuthors list = mList;
        // localize variables for thread safety
        java.lang.Integer listNewBooksCount = null;
        java.lang.Integer listAuthorsCount = null;
        int safeUnboxListNewBooksCount = 0;
        boolean ViewDataBindingIsVisibleBadgeTextViewListNewBooksCountInt0 = false;
        java.lang.String listTitle = null;
        java.lang.String listNewBooksCountToString = null;
        java.lang.String listAuthorsCountToString = null;

        // Mask 0x6 means list or invalidateAll. With a null list every string stays null, and the
        // new-books count unboxes to 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (list != null) {
                    // read list.newBooksCount
                    listNewBooksCount = list.getNewBooksCount();
                    // read list.authorsCount
                    listAuthorsCount = list.getAuthorsCount();
                    // read list.title
                    listTitle = list.getTitle();
                    if (listAuthorsCount != null) {
                        listAuthorsCountToString = listAuthorsCount.toString();
                    }
                }


                // read safeUnbox(list.newBooksCount)
                safeUnboxListNewBooksCount = androidx.databinding.ViewDataBinding.safeUnbox(listNewBooksCount);
                if (listNewBooksCount != null) {
                    // read list.newBooksCount.toString()
                    listNewBooksCountToString = listNewBooksCount.toString();
                }


                // read (safeUnbox(list.newBooksCount) > 0)
                ViewDataBindingIsVisibleBadgeTextViewListNewBooksCountInt0 = (safeUnboxListNewBooksCount) > (0);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // The same flag goes to setIsVisible for the badge and to setIsGone for the author
                // count, so both views follow one condition.
                net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.badgeTextView, ViewDataBindingIsVisibleBadgeTextViewListNewBooksCountInt0);
                TextViewBindingAdapter.setText(this.badgeTextView, listNewBooksCountToString);
                TextViewBindingAdapter.setText(this.itemsCount, listAuthorsCountToString);
                net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.itemsCount, ViewDataBindingIsVisibleBadgeTextViewListNewBooksCountInt0);
                TextViewBindingAdapter.setText(this.titleTextView, listTitle);
        }
        // Mask 0x5 means clickListener or invalidateAll. A lone setList call (bit 0x2) skips this
        // block and leaves the button's listener as it was.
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
