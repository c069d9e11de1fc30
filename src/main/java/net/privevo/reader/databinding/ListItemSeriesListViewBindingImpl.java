/*
 * Binds a Collection and a click listener onto a list row with a title, book count, new-book
 * badge, rating bar, rating count, a button and an included list_item_series layout. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits and updates only the views whose inputs changed. The included seriesStack
 * binding is kept in step: invalidation, pending-binding checks, the lifecycle owner and each
 * binding pass are forwarded to it, and its own changes come back through onFieldChange.
 */
package net.privevo.reader.databinding;

import android.view.View;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;

public class ListItemSeriesListViewBindingImpl extends ListItemSeriesListViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // Slot 0, the root, includes list_item_series, and that binding is placed at slot 7 of the
        // 11-entry bindings array.
        sIncludes.setIncludes(0, new String[] {"list_item_series"}, new int[] {7}, new int[] {R.layout.list_item_series});
        // Views found by id rather than by binding: seriesButton, seriesImageView and
        // authorsButton go to slots 8, 9 and 10, which the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seriesButton, 8);
        sViewsWithIds.put(R.id.seriesImageView, 9);
        sViewsWithIds.put(R.id.authorsButton, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Button at slot 4. It has no public field and only receives the click listener in
     * executeBindings.
     */
    private final android.widget.Button mboundView4;

    public ListItemSeriesListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills an 11-slot array, indices 0 to 10,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemSeriesListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, seriesStack, watched as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (net.privevo.reader.databinding.ListItemSeriesBinding) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once each view is held in a field. setRootTag below
        // then ties this binding to the root view.
        this.badgeTextView.setTag(null);
        this.bookCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingCountTextView.setTag(null);
        // Registers the included binding so that its change notifications reach onFieldChange as
        // local field 0.
        setContainedBinding(this.seriesStack);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Forces a full first pass by replacing the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 falls in both the 0xa and 0xc masks, so it
                // alone makes executeBindings refresh every view, and the older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        seriesStack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (seriesStack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // An unknown id returns false, so the caller can tell the variable does not belong to
            // this layout. A value of the wrong type fails the cast.
            if (BR.collection == variableId) {
                setCollection((net.privevo.reader.data.model.Collection) variable);
            }
            else if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCollection(net.privevo.reader.data.model.Collection Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x2 matches only the 0xa mask, so the next pass refreshes the collection-driven
            // views and leaves the listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 matches only the 0xc mask, so a new listener rebinds the button without
            // recomputing the text or rating views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        seriesStack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeriesStack((net.privevo.reader.databinding.ListItemSeriesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeriesStack(net.privevo.reader.databinding.ListItemSeriesBinding SeriesStack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is in neither mask, so a change in the included binding only
                        // schedules a pass. Its views are refreshed by the executeBindingsOn call
                        // at the end of executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setter called while this pass runs sets fresh
            // bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float collectionRating = 0;
        net.privevo.reader.data.model.Collection collection = mCollection;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean newBookCountAboveZero = false;
        java.lang.String collectionTitle = null;
        net.privevo.reader.data.model.CoverImage collectionCoverImage = null;
        java.lang.String newBookCountString = null;
        java.lang.String bookCountText = null;
        java.lang.String ratingCountString = null;

        if ((dirtyFlags & 0xaL) != 0) {
            int collectionRatingCount = 0;
            java.lang.Integer collectionNewBookCount = null;
            java.lang.Integer collectionBookCount = null;

                // With a null collection every derived value keeps its default: rating 0, title
                // and cover null, and rating count text "0" from the count of 0.
                if (collection != null) {
                    collectionRatingCount = collection.getRatingCount();
                    collectionRating = collection.getRating();
                    collectionNewBookCount = collection.getNewBookCount();
                    collectionTitle = collection.getTitle();
                    collectionCoverImage = collection.getCoverImage();
                    collectionBookCount = collection.getBookCount();
                }

            ratingCountString = java.lang.Integer.toString(collectionRatingCount);
            // safeUnbox turns a null count into 0, so the plural quantity and the badge test never
            // unbox null.
            int newBookCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(collectionNewBookCount);
            int bookCountUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(collectionBookCount);
            bookCountTextView.getResources()
                .getQuantityString(R.plurals.number_of_titles, bookCountUnboxed, collectionBookCount);
            bookCountText = bookCountTextView.getResources()
                .getQuantityString(R.plurals.number_of_titles, bookCountUnboxed, collectionBookCount);
            // Example: a new-book count of 3 gives badge text "3" and newBookCountAboveZero true.
            // A null count gives null text and false.
            newBookCountString = collectionNewBookCount != null ? collectionNewBookCount.toString() : null;
            newBookCountAboveZero = newBookCountUnboxed > 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextView, newBookCountString);
            BindingAdaptersKt.setIsVisible(this.badgeTextView, newBookCountAboveZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCountTextView, bookCountText);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, collectionRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCountTextView, ratingCountString);
            // The cover image goes to the included layout's own variable rather than onto a view
            // here.
            this.seriesStack.setCoverImage(collectionCoverImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, collectionTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView4.setOnClickListener(clickListener);
        }
        // Runs the included layout's pending bindings on every pass, whatever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(seriesStack);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seriesStack
        flag 1 (0x2L): collection
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): all (set by invalidateAll)
    flag mapping end*/
}
