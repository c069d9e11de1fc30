/*
 * Drives the similar-titles section from hasContent and a SimilarViewModel. The list, the show-all
 * button and the show-all text are all made invisible when there is no content, or when the view
 * model reports an error or loading. The included placeholder receives hasContent and the current
 * request-state value. Setters, the request-state LiveData observer and the placeholder's change
 * callback set bits in mDirtyFlags. executeBindings takes those bits, records branch choices as
 * extra bits in a local copy, and writes only the views whose inputs changed.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ItemBookDetailsSimilarTitlesBindingImpl extends ItemBookDetailsSimilarTitlesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 to 3 are tagged views, 4 is the included placeholder, and 5 and 6 are the
        // separator and header text found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The placeholder is included directly under the root view 0 and is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_list_books_horizontal"},
            new int[] {4},
            new int[] {R.layout.placeholder_list_books_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.similarBooksTextView, 6);
    }
    private final ConstraintLayout mboundView0;

    public ItemBookDetailsSimilarTitlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsSimilarTitlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the view model's request-state LiveData and 1 is the
        // included placeholder.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.listPlaceholder);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showAllSimilarButton.setTag(null);
        this.showAllSimilarTextView.setTag(null);
        this.similarBooksRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask tested in executeBindings (0x1c, 0x1d, 0x19,
                // 0x14), so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        listPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            // The unboxing cast throws on null or on a non-Boolean variable.
            setHasContent((boolean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.SimilarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // Bit 0x4 reruns the visibility logic and the placeholder's hasContent, but it does
            // not touch the request-state lookup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable net.privevo.reader.viewmodel.SimilarViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 reruns both the visibility logic and the request-state lookup, because a new
            // view model brings its own LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration.
                return onChangeVmRequestState((androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState>) object, fieldId);
            case 1 :
                return onChangeListPlaceholder((net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRequestState(androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> VmRequestState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 falls only in the 0x19 and 0x1d masks, so a new request state
                    // re-reads the value and passes it to the placeholder without touching
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListPlaceholder(net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding ListPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches none of the masks below, so a placeholder change only reruns
                    // executeBindingsOn for the placeholder.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps flags set during this pass for the next pass instead
        // of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> vmRequestState = null;
        net.privevo.reader.viewmodel.SimilarViewModel vm = mVm;
        boolean hasContentNot = false;
        boolean vmIsInErrorState = false;
        boolean vmIsInLoadingState = false;
        boolean hasContentNotVmIsInErrorState = false;
        boolean vmIsInErrorStateVmIsInLoadingState = false;
        boolean vmIsInErrorStateHasContent = false;
        boolean vmIsInErrorStateHasContentVmIsInLoadingState = false;
        net.privevo.reader.data.model.RequestState vmRequestStateGetValue = null;

        // The 0x20/0x40 bits and the higher bits set below live only in this local copy and record
        // which side of each condition was taken.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read !hasContent
                hasContentNot = !hasContent;
                if(hasContentNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
                if((dirtyFlags & 0x19L) != 0) {
                        if (vm != null) {
                            // read vm.getRequestState()
                            vmRequestState = vm.getRequestState();
                        }
                        // Re-registering slot 0 moves observation to the current LiveData, or to
                        // none when vm or its LiveData is null.
                        updateLiveDataRegistration(0, vmRequestState);

                        // Before the LiveData holds a value, getValue returns null and the
                        // placeholder receives null.
                        if (vmRequestState != null) {
                            // read vm.getRequestState().getValue()
                            vmRequestStateGetValue = vmRequestState.getValue();
                        }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                        if (vm != null) {
                            // read vm.isInErrorState()
                            vmIsInErrorState = vm.isInErrorState();
                        }
                        // 0x100 marks error and 0x80 marks no error; 0x80 gates the loading read
                        // below, because an error already decides the outcome.
                        if(vmIsInErrorState) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

                // Example: hasContent false gives true at once; with content present the result
                // equals the error state.
                if (hasContentNot) {
                    hasContentNotVmIsInErrorState = true;
                } else {
                    hasContentNotVmIsInErrorState = vmIsInErrorState;
                }
                if(hasContentNotVmIsInErrorState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x80L) != 0 && vm != null) {
                // read vm.isInLoadingState()
                vmIsInLoadingState = vm.isInLoadingState();
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vmIsInErrorState) {
                    vmIsInErrorStateVmIsInLoadingState = true;
                } else {
                    vmIsInErrorStateVmIsInLoadingState = vmIsInLoadingState;
                }
                // 0x200 marks neither error nor loading; 0x400 marks either of them.
                if(vmIsInErrorStateVmIsInLoadingState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // 0x800 marks content present and no error, and then loading alone decides the show-all
        // visibility, so loading is read here too.
        if ((dirtyFlags & 0x800L) != 0 && vm != null) {
                // read vm.isInLoadingState()
                vmIsInLoadingState = vm.isInLoadingState();
        }
        // Example: with content, no error and loading true, both flags are true and all three
        // views are invisible; with content and neither state, both are false; without content,
        // both are true.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vmIsInErrorStateVmIsInLoadingState) {
                    vmIsInErrorStateHasContent = true;
                } else {
                    vmIsInErrorStateHasContent = hasContentNot;
                }
                if (hasContentNotVmIsInErrorState) {
                    vmIsInErrorStateHasContentVmIsInLoadingState = true;
                } else {
                    vmIsInErrorStateHasContentVmIsInLoadingState = vmIsInLoadingState;
                }
        }
        // Only a hasContent change or a full invalidation reaches the placeholder's hasContent.
        if ((dirtyFlags & 0x14L) != 0) {
            this.listPlaceholder.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.listPlaceholder.setRequestState(vmRequestStateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The two show-all views share one flag and the list takes the other; the truth tables
            // above make both flags equal to no content, or error, or loading.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.showAllSimilarButton, vmIsInErrorStateHasContentVmIsInLoadingState);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.showAllSimilarTextView, vmIsInErrorStateHasContentVmIsInLoadingState);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.similarBooksRecyclerView, vmIsInErrorStateHasContent);
        }
        // The placeholder binds after its inputs are set in this pass.
        executeBindingsOn(listPlaceholder);
    }
    // dirty flag bits: 0x1 vm.requestState, 0x2 listPlaceholder, 0x4 hasContent, 0x8 vm, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
