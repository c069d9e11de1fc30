/*
 * Implements the personal-list row binding with a dirty-bit mask that records which inputs changed
 * since the last pass. Each setter stores its value, sets one bit under the instance lock and
 * requests a rebind. executeBindings later takes a snapshot of the mask, clears it and updates
 * only the views whose inputs changed. The list drives the checkbox, icon and title, and the
 * listener drives a button that has no public field. invalidateAll sets a bit that both groups
 * react to, and the constructor calls it so the first pass fills every view.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.BookPersonalList;

public class ListItemSelectablePersonalListBindingImpl extends ListItemSelectablePersonalListBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are looked
     * up only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
     * forces a full first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemSelectablePersonalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 tagged views of the layout into an array indexed by their
        // binding slot; slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ListItemSelectablePersonalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from the layout's tags: 4 is the checkbox, 1 the icon, 2 the title and
        // 3 the button. Passing 0 means no observable child is tracked.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view, so they are not treated
        // as tagged views again.
        this.checkbox.setTag(null);
        this.iconImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTextView.setTag(null);
        // Tags the root with this binding so a later bind(view) on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, since bit 0x4 alone already selects every
                // view group in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.bookPersonalList == variableId) {
            setBookPersonalList((BookPersonalList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookPersonalList(@Nullable BookPersonalList BookPersonalList) {
        this.mBookPersonalList = BookPersonalList;
        synchronized(this) {
            // Bit 0x2 marks the list as changed; the lock keeps a concurrent snapshot in
            // executeBindings from losing the bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bookPersonalList);
        // Only schedules work; the views change later in executeBindings, not inside this call.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask atomically, so a setter that runs after this point sets a
        // fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            View.OnClickListener clickListener = mClickListener;
        BookPersonalList bookPersonalList = mBookPersonalList;

        // These defaults are what the views receive when the list is null: the checkbox becomes
        // unchecked, and the icon adapter and the title get null.
        boolean bookPersonalListContainsSelectedBook = false;
        java.lang.String bookPersonalListListIdentifier = null;
        java.lang.String bookPersonalListTitle = null;

        // Mask 0x6 is the list bit or the invalidate-all bit. For example, after only
        // setClickListener the mask is 0x1, 0x1 & 0x6 is 0, and the list views are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bookPersonalList != null) {
                    // read bookPersonalList.getContainsSelectedBook()
                    bookPersonalListContainsSelectedBook = bookPersonalList.getContainsSelectedBook();
                    // read bookPersonalList.getListIdentifier()
                    bookPersonalListListIdentifier = bookPersonalList.getListIdentifier();
                    // read bookPersonalList.getTitle()
                    bookPersonalListTitle = bookPersonalList.getTitle();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, bookPersonalListContainsSelectedBook);
            // Passes only the list identifier; the app's adapter decides which icon that
            // identifier maps to.
            net.privevo.reader.adapter.BindingAdaptersKt.personalListIcon(this.iconImageView, bookPersonalListListIdentifier);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, bookPersonalListTitle);
        }
        // Mask 0x5 is the listener bit or the invalidate-all bit, so a list change alone (0x2)
        // does not touch the button's listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setOnClickListener(clickListener);
        }
    }
    // flag mapping
    //   flag 0 (0x1L): clickListener
    //   flag 1 (0x2L): bookPersonalList
    //   flag 2 (0x4L): invalidate all
    // flag mapping end
}
