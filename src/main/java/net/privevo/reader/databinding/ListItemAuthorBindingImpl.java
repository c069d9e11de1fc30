/*
 * Binds an author row whose layout embeds a series-stack sub-binding. Author data fills three text
 * views, the click listener goes to a button, and the cover image is handed to the embedded
 * binding. Each setter sets one bit in a shared dirty mask and asks for a rebind. executeBindings
 * later copies and clears that mask, then updates only the views whose bits are set. Changes
 * reported by the embedded binding also mark this binding dirty. Invalidation, pending checks and
 * the lifecycle owner are all passed on to the embedded binding, so the two stay in step.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListItemAuthorBindingImpl extends ListItemAuthorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six binding slots are mapped. Slot 0, the root, includes the series layout, which lands
        // in slot 5 and becomes seriesStack.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"list_item_series"},
                new int[]{5}, new int[]{R.layout.list_item_series});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Dirty bits are 0x1 for an embedded-binding change, 0x2 for coverImage, 0x4 for
     * clickListener, 0x8 for author and 0x10 for a full invalidation. The initial all-ones value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ListItemAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for seriesStack. Slots 3, 2, 5 and 1
        // feed the badge, book count, series stack and title fields in that order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (net.privevo.reader.databinding.ListItemSeriesBinding) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.badgeTextView.setTag(null);
        this.bookCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Registers seriesStack as a child, so its changes reach onFieldChange and its pending
        // work can be run from executeBindings.
        setContainedBinding(this.seriesStack);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Called only after every view field is assigned, so the first binding pass finds all
        // views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is set, but every mask tested in executeBindings includes 0x10, so every
            // view group is rebound.
            mDirtyFlags = 0x10L;
        }
        // The embedded binding is invalidated too, so it redraws in the same pass.
        seriesStack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seriesStack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.coverImage == variableId) {
            setCoverImage((net.privevo.reader.data.model.CoverImage) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.author == variableId) {
            setAuthor((net.privevo.reader.data.model.Author) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value and sets its bit under the same lock that executeBindings takes, then
     * notifies and schedules a rebind. The view changes only on the next binding pass.
     */
    public void setCoverImage(@Nullable net.privevo.reader.data.model.CoverImage CoverImage) {
        this.mCoverImage = CoverImage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coverImage);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setAuthor(@Nullable net.privevo.reader.data.model.Author Author) {
        this.mAuthor = Author;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The embedded binding is given the same owner as this one.
        this.seriesStack.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the series stack, is tracked. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSeriesStack((net.privevo.reader.databinding.ListItemSeriesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeriesStack(net.privevo.reader.databinding.ListItemSeriesBinding SeriesStack, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset under the lock. A setter that runs during binding then sets
        // fresh bits for the next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorBookCount = null;
        net.privevo.reader.data.model.Author mAuthor = this.mAuthor;
        net.privevo.reader.data.model.CoverImage mCoverImage = this.mCoverImage;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        java.lang.Integer authorBookCount2 = null;
        int authorBookCountInt1 = 0;
        java.lang.Integer authorNewBookCount = null;
        java.lang.String authorNewBookCount2 = null;
        java.lang.String authorNameString2 = null;

        // Runs for an author change (0x8) or a full invalidation (0x10). With a null author all
        // three reads stay null.
        if ((dirtyFlags & 0x18L) != 0) {





            if (mAuthor != null) {
                // read author.bookCount
                authorBookCount2 = mAuthor.getBookCount();
                // read author.name
                authorNameString2 = mAuthor.getName();
                // read author.newBookCount
                authorNewBookCount = mAuthor.getNewBookCount();
            }


            // For example, a bookCount of 3 passes 3 both as the plural quantity and as the format
            // argument. A null count gives quantity 0 with a null argument.
            authorBookCountInt1 = androidx.databinding.ViewDataBinding.safeUnbox(authorBookCount2);
            // plural text for the number of titles
            authorBookCount = this.bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles, authorBookCountInt1, authorBookCount2);
            // read author.newBookCount.toString()
            authorNewBookCount2 = (authorNewBookCount != null) ? authorNewBookCount.toString() : null;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextView, authorNewBookCount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCountTextView, authorBookCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, authorNameString2);
        }
        // If only setClickListener ran, the mask is 0x4, so this is the only block that runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The cover image is passed down only on a coverImage change (0x2) or a full
            // invalidation.
            this.seriesStack.setCoverImage(mCoverImage);
        }
        // Runs the embedded binding's pending work after the cover image has been handed over, so
        // it binds with the new image in the same pass.
        executeBindingsOn(seriesStack);
    }
}
