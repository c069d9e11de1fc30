/*
 * Binds a Theme, a RequestState, a hasContent flag and a view-format id to the theme screen, and
 * forwards parts of them to two included layouts. Each setter stores its value, ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the flags and
 * updates only the views whose mask includes a changed bit or the full-invalidation bit 0x40. The
 * included BookCountBinding and LoadingStateBinding are registered as contained bindings and
 * receive their inputs through their own setters. They are executed at the end of each pass, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach into them as well.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentThemeBindingImpl extends FragmentThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots; the two included layouts sit inside the view in slot 4 and take
        // slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"book_count", "loading_state"},
            new int[] {5, 6},
            new int[] {net.privevo.reader.R.layout.book_count, net.privevo.reader.R.layout.loading_state});
        // Only the scroll view and the recycler view are found by id; the other slots come from
        // binding tags or from the include entries above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: ids 0 and 1 are the book-count and
        // loading-state bindings that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (net.privevo.reader.databinding.BookCountBinding) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this binding the container of the included one. Its rebind requests are then
        // routed here, and it runs inside this binding's executeBindings.
        setContainedBinding(this.bookCount);
        this.container.setTag(null);
        setContainedBinding(this.loadingState);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.moreTextView.setTag(null);
        this.themeTextView.setTag(null);
        this.themeTitleTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the full-invalidation bit, so the
        // first pass applies everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 and 0x2 for changes reported by the included bindings, 0x4 hasContent,
                // 0x8 requestState, 0x10 theme, 0x20 viewFormatId, 0x40 rebind everything.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind also reapplies their own
        // expressions.
        bookCount.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since that work only runs through
        // this binding's executeBindings.
        if (bookCount.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            // Unboxing throws NullPointerException for null and ClassCastException for a
            // non-Boolean, whereas the other three setters accept null.
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.theme == variableId) {
            setTheme((net.privevo.reader.data.model.Theme) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable net.privevo.reader.data.model.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.theme);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so their LiveData observation follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.bookCount.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookCount((net.privevo.reader.databinding.BookCountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookCountBinding BookCount, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1. No block in executeBindings tests
        // that bit, so its effect is a pass that reruns the included bindings at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        // Same rule for the loading-state binding, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The fields are copied into locals once, so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        net.privevo.reader.data.model.Theme theme = mTheme;
        java.lang.String viewFormatId = mViewFormatId;

        int androidxDatabindingViewDataBindingSafeUnboxHasContentViewVISIBLEViewGONE = 0;
        boolean requestStateSuccessful = false;
        int androidxDatabindingViewDataBindingSafeUnboxRequestStateSuccessfulViewVISIBLEViewGONE = 0;
        java.lang.String themeTitle = null;
        java.lang.Integer themeBooksCount = null;
        java.lang.String themeDescription = null;

        // 0x44 is hasContent or full rebind; e.g. setHasContent(false) sets 0x4, and both theme
        // texts become GONE.
        if ((dirtyFlags & 0x44L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hasContent) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxHasContentViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(hasContent)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // A null requestState counts as unsuccessful, so the more button is VISIBLE only
                // when getSuccessful() returns true.
                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }


            // read androidx.databinding.ViewDataBinding.safeUnbox(requestState.successful) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxRequestStateSuccessfulViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(requestStateSuccessful)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // With a null theme, the title, description and count stay null. Both texts are
                // emptied and a null count is passed to the book-count binding.
                if (theme != null) {
                    // read theme.title
                    themeTitle = theme.getTitle();
                    // read theme.booksCount
                    themeBooksCount = theme.getBooksCount();
                    // read theme.description
                    themeDescription = theme.getDescription();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.bookCount.setBookCount(themeBooksCount);
            TextViewBindingAdapter.setText(this.themeTextView, themeDescription);
            TextViewBindingAdapter.setText(this.themeTitleTextView, themeTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The view-format id only feeds the book-count binding and is passed unchanged.
            this.bookCount.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The same requestState reaches both included bindings and the more button in one
            // step, so all three reflect the same state after a pass.
            this.bookCount.setRequestState(requestState);
            this.loadingState.setRequestState(requestState);
            this.moreTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRequestStateSuccessfulViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Sorting is a constant false, so it is only sent on a full rebind (0x40); no variable
            // can change it.
            this.bookCount.setHasSorting(false);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.themeTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasContentViewVISIBLEViewGONE);
            this.themeTitleTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasContentViewVISIBLEViewGONE);
        }
        // Runs the included bindings after their setters above, so they bind the values just
        // passed down in this pass.
        executeBindingsOn(bookCount);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
