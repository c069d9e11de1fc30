/*
 * Binds a horizontal theme list screen. Four variables (request state, theme list, click listener
 * and has-content flag) are stored by setters, and each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object lock. It
 * then pushes only the affected values into two included child bindings, the title row and the
 * loading-state view. Both children are registered as contained bindings, so invalidation,
 * pending-binding checks, the lifecycle owner and execution are forwarded to them after this
 * binding's own work.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.ThemeList;

public class FragmentThemeListHorizontalBindingImpl extends FragmentThemeListHorizontalBinding {

    /**
     * Describes the two layouts included under the root at index 0: the title row lands in
     * bindings slot 1 and the loading-state layout in slot 2, out of four slots in total.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_horizontal_list", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.title_horizontal_list,
                R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression and is found by its id, taking the last slot,
        // 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Holds the included title row binding, despite its name; mboundView01 above is the root
     * ConstraintLayout.
     */
    private final TitleHorizontalListBinding mboundView0;

    public FragmentThemeListHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 4 entries whose indexes
        // match those in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentThemeListHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included loading-state binding,
        // which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.loadingState);
        this.mboundView0 = (net.privevo.reader.databinding.TitleHorizontalListBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-refresh bit, so the first
        // executeBindings writes every value to the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask tested in executeBindings, so a full invalidate
                // refreshes all four child properties.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so their own views are rewritten on the next pass.
        mboundView0.invalidateAll();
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.themes == variableId) {
            setThemes((net.privevo.reader.data.model.ThemeList) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Each setter follows the same order: store the value, mark its bit under the lock,
            // notify property observers, then schedule executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setThemes(ThemeList Themes) {
        this.mThemes = Themes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.themes);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-object change (BR._all) of the loading-state binding; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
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
        // Flags are copied and cleared in one locked step, so setter calls that arrive during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestState requestState = null;
        net.privevo.reader.data.model.ThemeList themes = null;
        android.view.View.OnClickListener clickListener = null;
        boolean hasContent = false;

        requestState = mRequestState;
        themes = mThemes;
        clickListener = mClickListener;
        hasContent = mHasContent;
        java.lang.String themesTitle = null;
        // Each mask combines one variable bit with the 0x20 full-refresh bit. For example, after
        // only setThemes the flags are 0x4: 0x4 & 0x24 is non-zero, so the title is read, while
        // 0x4 & 0x30 is zero, so hasContent is not pushed.
        if ((dirtyFlags & 0x24L) != 0) {



                // read themes.title
                themesTitle = (themes != null) ? themes.getTitle() : null;
        }
        // Covers the has-content bit 0x10 or a full refresh.
        if ((dirtyFlags & 0x30L) != 0) {

            this.loadingState.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setTitle(themesTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView0.setClickListener(clickListener);
        }
        // Runs each child's pending bindings within this pass, after the new values have been set
        // on it.
        executeBindingsOn(mboundView0);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): requestState
        flag 2 (0x4L): themes
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): hasContent
        flag 5 (0x20L): null
    flag mapping end*/
}
