/*
 * Shows a Feature's icon and title in the feature list item. setFeature or invalidateAll records a
 * dirty bit and requests a rebind. executeBindings then reads the icon index and title from the
 * feature and pushes them to the views through the app's imageFromResId adapter and
 * TextViewBindingAdapter.setText.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Feature;

public class ListItemNewFeatureBindingImpl extends ListItemNewFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The description view is located by its resource id and stored at index 3, while the
        // other three views are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 3);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new feature and 0x2 a full invalidation; the starting value of -1 makes
     * hasPendingBindings true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemNewFeatureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemNewFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tags only on the views that were located by tag; the description view is left
        // as inflated.
        this.featureIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.feature == variableId) {
            setFeature((Feature) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFeature(Feature Feature) {
        this.mFeature = Feature;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feature);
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
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconIndex = 0;
        java.lang.String featureTitle = null;
        net.privevo.reader.data.model.Feature feature = mFeature;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null feature the defaults stay (icon index 0 and a null title), and both are
            // still pushed to the views below.
            if (feature != null) {
                // read feature.iconIndex
                iconIndex = feature.getIconIndex();
                // read feature.title
                featureTitle = feature.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit in 0x3 rebinds both views; for example, a setFeature call alone leaves
            // 0x1, which passes this check.
            BindingAdaptersKt.imageFromResId(this.featureIcon, iconIndex);
            TextViewBindingAdapter.setText(this.title, featureTitle);
        }
    }
}
