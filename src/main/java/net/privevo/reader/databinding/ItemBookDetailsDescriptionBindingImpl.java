/*
 * Binds a BookDetailsDescriptionViewModel to the book description row. The title text comes from
 * the model's book LiveData, while the description HTML and the loading area follow the model's
 * loading and error states. setVm, invalidateAll and changes to the observed book LiveData set
 * bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears
 * them, reads only the values those bits can affect, applies them, and rebinds the included
 * loading layout. The book LiveData sits in local field slot 0 and is re-registered on every pass,
 * so a new model's LiveData replaces the old one.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.view.NonScrollingTextView;
import net.privevo.reader.viewmodel.BookDetailsDescriptionViewModel;

public class ItemBookDetailsDescriptionBindingImpl extends ItemBookDetailsDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the title, 2 the description text, 3 the loading
        // container, and 4 the binding for loading_item_description included in slot 3; slots 5
        // and 6 hold the separator and the more button, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[] {"loading_item_description"}, new int[] {4}, new int[] {R.layout.loading_item_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.moreTextView, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LoadingItemDescriptionBinding mboundView3;

    public ItemBookDetailsDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the book LiveData that executeBindings registers in slot
        // 0.
        super(bindingComponent, root, 1
            , (NonScrollingTextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[6]
            , (View) bindings[5]
            );
        this.aboutBookTextView.setTag(null);
        this.descriptionTitleTextView.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LoadingItemDescriptionBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is invalidate-all, 0x2 means the model was set and 0x1 means the book
                // LiveData changed.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((BookDetailsDescriptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BookDetailsDescriptionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner; the base class uses the owner when observing
        // the registered book LiveData.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the only observed field, the book LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBook((LiveData<Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBook(LiveData<Book> VmBook, int fieldId) {
        // Only a whole-object change marks the book bit; returning true makes the caller schedule
        // a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookDetailsDescriptionViewModel vm = mVm;
        boolean vmIsInLoadingStateOrErrorState = false;
        String vmBookTitle = null;
        String vmAboutBookAndAuthorHtml = null;
        boolean vmIsInLoadingState;
        String descriptionTitleTextViewAndroidStringBookDescription;

        // Any bit recomputes the title; the description, loading state and visibility are read
        // only when the model was set or everything was invalidated (0x6).
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.aboutBookAndAuthorHtml
                    vmAboutBookAndAuthorHtml = vm.aboutBookAndAuthorHtml();
                    // read vm.isInLoadingState
                    vmIsInLoadingState = vm.isInLoadingState();
                }
                else {
                    vmIsInLoadingState = false;
                }
                // Records the loading branch, 0x10 when loading and 0x8 when not, so the error
                // state is read only when it can change the result.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(vmIsInLoadingState) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            else {
                vmIsInLoadingState = false;
            }

            LiveData<Book> vmBook = null;
            if (vm != null) {
                // read vm.book
                vmBook = vm.getBook();
            }
            // Registering on every pass lets a different LiveData from a new model replace the old
            // observation; a null model registers null.
            updateLiveDataRegistration(0, vmBook);

            Book vmBookValue = null;
            if (vmBook != null) {
                // read vm.book.getValue()
                vmBookValue = vmBook.getValue();
            }
            // With no model, no LiveData value or no book yet, the title stays null and is passed
            // to the format string as null.
            if (vmBookValue != null) {
                // read vm.book.getValue().getTitle()
                vmBookTitle = vmBookValue.getTitle();
            }

                // read @string/book_description
                descriptionTitleTextViewAndroidStringBookDescription = descriptionTitleTextView.getResources().getString(R.string.book_description, vmBookTitle);
        }
        else {
            vmIsInLoadingState = false;
            descriptionTitleTextViewAndroidStringBookDescription = null;
        }

        boolean vmIsInErrorState = false;
        // The error state is read only when not loading (0x8), because loading alone already
        // decides the combined flag.
        if ((dirtyFlags & 0x8L) != 0) {
            if(vm != null) {
                    // read vm.isInErrorState
                    vmIsInErrorState = vm.isInErrorState();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: loading true gives true without reading the error state; loading false with
            // error true also gives true; both false gives false.
            vmIsInLoadingStateOrErrorState = ((vmIsInLoadingState) ? (true) : (vmIsInErrorState));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The description and the loading area are driven by the same combined flag through
            // opposite adapters, so they switch together.
            BindingAdaptersKt.setIsInvisible(this.aboutBookTextView, vmIsInLoadingStateOrErrorState);
            BindingAdaptersKt.bindHtmlFromStringSelectable(this.aboutBookTextView, vmAboutBookAndAuthorHtml);
            BindingAdaptersKt.setIsVisible(this.loadingContainer, vmIsInLoadingStateOrErrorState);
        }
        // A book LiveData change alone (0x1) updates only the title; the description and loading
        // views wait for a model set or an invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTitleTextView, descriptionTitleTextViewAndroidStringBookDescription);
        }
        // The included loading layout is rebound on every pass, whatever bits were set here.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
