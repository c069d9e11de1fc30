/*
 * Binds a BookDetailsCategoriesViewModel to a book-details categories row, turning the model's
 * category list, loading state and error state into visibility for the row, its card, title,
 * separator, loading area and show-all button. setVm and invalidateAll set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes a snapshot of those bits, reads
 * the model, works out each visibility, applies it, and then rebinds the included loading layout.
 * The low bits record why a pass runs. Higher bits are added to the local copy during the pass to
 * record which branch each derived value took, so a model value is read only when it can change
 * the output.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Category;
import net.privevo.reader.viewmodel.BookDetailsCategoriesViewModel;

public class ItemBookDetailsCategoriesBindingImpl extends ItemBookDetailsCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: index 0 is the root, 1 to 5 are the tagged views, 6 is the binding
        // for the loading_item_categories layout included inside slot 5, and 7 is the categories
        // list, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(5, new String[] {"loading_item_categories"}, new int[] {6}, new int[] {R.layout.loading_item_categories});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoriesLinearLayout, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LoadingItemCategoriesBinding mboundView5;

    /**
     * mapBindings walks the inflated root and fills the eight slots from the includes and ids
     * declared above, and the private constructor then casts each slot to its view type.
     */
    public ItemBookDetailsCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed; executeBindings
        // reads values from the model only when a pass runs.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[1]
            , (Button) bindings[3]
            );
        // Once mapBindings has filled the slots, the bound views no longer need their layout tags,
        // so each is reset to null; the root gets this binding as its tag through setRootTag.
        this.categoriesCardView.setTag(null);
        this.categoriesTitleTextView.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LoadingItemCategoriesBinding) bindings[6];
        // Registering the included binding ties its rebinds and lifecycle to this binding.
        setContainedBinding(this.mboundView5);
        this.separator.setTag(null);
        this.showAllCategoriesButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single invalidate bit, so the first pass
        // recomputes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is the model-set bit; executeBindings
                // treats either one (mask 0x3) as a reason to recompute every view.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts, because every pass here ends by
        // rebinding it.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.vm is accepted; any other id leaves the binding untouched and returns false,
            // so the caller can tell the variable does not belong here.
            if (BR.vm == variableId) {
                setVm((BookDetailsCategoriesViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable BookDetailsCategoriesViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the model bit; the views change on the next scheduled pass, not inside
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading layout gets the same owner, so both bindings follow one lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Category> vmVisibleCategories = null;
        BookDetailsCategoriesViewModel vm = mVm;
        int showAllCategoriesButtonVisibility = 0;
        boolean vmIsInErrorState;
        boolean vmVisibleCategoriesIsEmpty;
        boolean vmHasVisibleCategories;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every state reads as false and the list stays null.
            if (vm != null) {
                // read vm.visibleCategories
                vmVisibleCategories = vm.visibleCategories();
                // read vm.isInErrorState
                vmIsInErrorState = vm.isInErrorState();
            }
            else {
                vmIsInErrorState = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmIsInErrorState) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null list counts as not empty, so hasVisibleCategories becomes true and the title,
            // separator and root stay visible for a model with no list.
            if (vmVisibleCategories != null) {
                // read vm.visibleCategories.isEmpty()
                vmVisibleCategoriesIsEmpty = vmVisibleCategories.isEmpty();
            }
            else {
                vmVisibleCategoriesIsEmpty = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmVisibleCategoriesIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            vmHasVisibleCategories = !vmVisibleCategoriesIsEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmHasVisibleCategories) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            vmVisibleCategoriesIsEmpty = false;
            vmHasVisibleCategories = false;
            vmIsInErrorState = false;
        }

        boolean vmIsInLoadingState;
        boolean emptyAndNotLoading;
        // The loading state is read only when the list is empty (0x800), there is no error (0x40)
        // or nothing is visible (0x4). Example: a model in error with three categories sets none
        // of these bits, so loading stays false, yet the error branch below still shows the
        // loading area.
        if ((dirtyFlags & 0x844L) != 0) {
            if (vm != null) {
                // read vm.isInLoadingState
                vmIsInLoadingState = vm.isInLoadingState();
            }
            else {
                vmIsInLoadingState = false;
            }
            // Example: an empty list that is not loading gives emptyAndNotLoading true; the same
            // list while loading gives false.
            if ((dirtyFlags & 0x800L) != 0) {
                emptyAndNotLoading = !vmIsInLoadingState;
            }
            else {
                emptyAndNotLoading = false;
            }
        }
        else {
            emptyAndNotLoading = false;
            vmIsInLoadingState = false;
        }

        boolean hasCategoriesOrLoading;
        int contentVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            // hasCategoriesOrLoading must come from the raw loading flag before the error check
            // below widens it. Otherwise an empty list in error, not loading, would count as
            // loading and keep the row visible instead of GONE.
            if (vmHasVisibleCategories) {
                hasCategoriesOrLoading = true;
            }
            else {
                hasCategoriesOrLoading = vmIsInLoadingState;
            }
            // from here on vmIsInLoadingState means "loading or in error"
            if (vmIsInErrorState) {
                vmIsInLoadingState = true;
            }
            if (!vmVisibleCategoriesIsEmpty) {
                emptyAndNotLoading = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(hasCategoriesOrLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(vmIsInLoadingState) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(emptyAndNotLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: an empty list that is neither loading nor in error gives
            // hasCategoriesOrLoading false, so the whole row is GONE and takes no space.
            contentVisibility = ((hasCategoriesOrLoading) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            hasCategoriesOrLoading = false;
            emptyAndNotLoading = false;
            contentVisibility = 0;
            vmIsInLoadingState = false;
        }

        int displayShowAllVisibility;
        // The model's show-all flag is read only when emptyAndNotLoading is false (0x10);
        // otherwise the button is GONE and that flag cannot matter.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean vmDisplayShowAllCategoriesButton;
            if (vm != null) {
                // read vm.displayShowAllCategoriesButton
                vmDisplayShowAllCategoriesButton = vm.displayShowAllCategoriesButton();
            }
            else {
                vmDisplayShowAllCategoriesButton = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if(vmDisplayShowAllCategoriesButton) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout when the model
            // hides it.
            displayShowAllVisibility = ((vmDisplayShowAllCategoriesButton) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        else {
            displayShowAllVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the card is hidden when empty, loading or in error
            if (vmIsInLoadingState) {
                vmVisibleCategoriesIsEmpty = true;
            }
        }
        else {
            vmVisibleCategoriesIsEmpty = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // emptyAndNotLoading wins: an empty, idle list removes the button entirely. Otherwise
            // the model's show-all flag chooses between VISIBLE and INVISIBLE.
            showAllCategoriesButtonVisibility = ((emptyAndNotLoading) ? (View.GONE) : (displayShowAllVisibility));
        }

        // Views change only when the model was set or everything was invalidated, the only two
        // reasons a pass can have in this binding.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIsGone(this.categoriesCardView, vmVisibleCategoriesIsEmpty);
            BindingAdaptersKt.setIsVisible(this.categoriesTitleTextView, hasCategoriesOrLoading);
            BindingAdaptersKt.setIsVisible(this.loadingContainer, vmIsInLoadingState);
            this.mboundView0.setVisibility(contentVisibility);
            BindingAdaptersKt.setIsVisible(this.separator, hasCategoriesOrLoading);
            this.showAllCategoriesButton.setVisibility(showAllCategoriesButtonVisibility);
        }
        // The included loading layout is rebound on every pass, whatever bits were set here.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
