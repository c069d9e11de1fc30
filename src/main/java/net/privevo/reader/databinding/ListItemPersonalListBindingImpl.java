/*
 * Binds a PersonalList row. The list type selects the icon through the app's personalListIcon
 * adapter, the title and book count fill the two labels, and the two listeners go on a button that
 * is not exposed as a field. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings uses those bits so that, for instance, replacing a listener touches only the
 * button and leaves the text alone.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.PersonalList;

public class ListItemPersonalListBindingImpl extends ListItemPersonalListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout mboundView0;
    private final Button mboundView4;
    /**
     * Bit 0x1 is the click listener, 0x2 the long-click listener, 0x4 the personal list and 0x8 a
     * full invalidation; -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemPersonalListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five bound views, all located by tag: the root at 0, icon at 1, title at 2, count at 3
        // and button at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListItemPersonalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.iconImageView.setTag(null);
        this.itemsCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask tested in executeBindings (0xc, 0x9 and 0xa), so an
            // invalidation rebinds all views and both listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, so callers can tell that this layout does not
        // declare it.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        } else if (BR.personalList == variableId) {
            setPersonalList((PersonalList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }

    @Override
    public void setPersonalList(PersonalList PersonalList) {
        this.mPersonalList = PersonalList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.personalList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags under the lock lets a setter racing with this pass register a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        java.lang.String personalListListType = null;
        java.lang.String personalListTitle = null;
        java.lang.Integer booksCount = null;
        java.lang.String booksCountString = null;
        net.privevo.reader.data.model.PersonalList personalList = mPersonalList;

        // 0xc means the list changed or everything was invalidated; a listener change alone skips
        // the getters and the text updates.
        if ((dirtyFlags & 0xcL) != 0) {
            if (personalList != null) {
                // read personalList.listType
                personalListListType = personalList.getListType();
                // read personalList.title
                personalListTitle = personalList.getTitle();
                // read personalList.booksCount
                booksCount = personalList.getBooksCount();
            }

            // A null list or a null count leaves booksCountString null; a count of 12, for
            // example, becomes the text "12".
            if (booksCount != null) {
                booksCountString = booksCount.toString();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.personalListIcon(this.iconImageView, personalListListType);
            TextViewBindingAdapter.setText(this.itemsCount, booksCountString);
            TextViewBindingAdapter.setText(this.titleTextView, personalListTitle);
        }
        // 0x9 covers a new click listener or a full invalidation; setting a null listener removes
        // the previous one from the button.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView4.setOnClickListener(clickListener);
        }
        // 0xa covers a new long-click listener or a full invalidation, independently of the click
        // listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setOnLongClickListener(longClickListener);
        }
    }
}
