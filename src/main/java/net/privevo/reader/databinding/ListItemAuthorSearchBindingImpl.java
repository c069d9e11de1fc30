/*
 * Shows an author's initials, the author's name and a click handler in a four-view list row. Each
 * setter stores its value, sets one bit in mDirtyFlags under the lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits were
 * set. Bit 0x1 stands for the listener, 0x2 for the author, and 0x4, set by invalidateAll,
 * refreshes everything.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.Author;
import net.privevo.reader.transform.StringFormatter;

public class ListItemAuthorSearchBindingImpl extends ListItemAuthorSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Button mboundView3;

    public ListItemAuthorSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views from the root into the array: index 0 is the root
        // ConstraintLayout, 1 and 2 are the two text views, and 3 is the button, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemAuthorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.authorInitialsTextView.setTag(null);
        this.authorNameTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because the masks 0x6 and 0x5 in executeBindings
                // both include 0x4, so the text and the listener are both rebound.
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
        // Any other id leaves variableSet false, which tells the caller that this binding has no
        // such variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.author == variableId) {
            setAuthor((Author) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setAuthor(@Nullable Author Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.author);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter called during
            // this pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String authorNameString = null;
        net.privevo.reader.data.model.Author author = mAuthor;
        java.lang.String stringUtilAuthorInitialsAuthorName = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, after only setAuthor the flags are 0x2: 0x2 & 0x6 = 2, so both texts are
        // recomputed, and 0x2 & 0x5 = 0, so the button's listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null author, authorNameString stays null and that null is passed to
                // authorInitials and then to setText.
                if (author != null) {
                    // read author.name
                    authorNameString = author.getName();
                }


                // read StringFormatter.authorInitials(author.name)
                stringUtilAuthorInitialsAuthorName = StringFormatter.authorInitials(authorNameString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.authorInitialsTextView, stringUtilAuthorInitialsAuthorName);
            TextViewBindingAdapter.setText(this.authorNameTextView, authorNameString);
        }
        // After only setClickListener the flags are 0x1, and 0x1 & 0x5 = 1; a null listener is
        // handed to setOnClickListener as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView3.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): author
        flag 2 (0x4L): null
    flag mapping end*/
}
