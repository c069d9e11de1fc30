/*
 * Binds the start screen. It maps ten slots from the layout, holds no variables, and has a single
 * binding that loads the welcome background image into splashScreen. Its only dirty state is bit
 * 0x1, set by invalidateAll. executeBindings clears that bit and, when it was set, resolves the
 * image URL from a string resource and hands it to bindRoundedCornerImageFromUrl.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public class FragmentStartBindingImpl extends FragmentStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null. Slots 2 to 9 are views with
        // ids, slot 0 is the root, and slot 1 is splashScreen, found without an entry here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchEnvButton, 2);
        sViewsWithIds.put(R.id.currentEnvLabel, 3);
        sViewsWithIds.put(R.id.gradientBackground, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.circlePageIndicator, 7);
        sViewsWithIds.put(R.id.registerButton, 8);
        sViewsWithIds.put(R.id.loginButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, since nothing here is observable.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // splashScreen's tag is cleared, like the root's, once mapBindings has found the view.
        this.splashScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it schedules the image load on the next pass.
                mDirtyFlags = 0x1L;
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
        // Accepts every id and returns true without storing anything, since this binding has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The URL is read from resources on each full rebind, so it follows the string value for
        // the current configuration.
        if ((dirtyFlags & 0x1L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.splashScreen, (splashScreen.getResources()).getString(R.string.welcome_screen_background_jpg_url));
        }
    }
    // dirty flag bits: 0x1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
