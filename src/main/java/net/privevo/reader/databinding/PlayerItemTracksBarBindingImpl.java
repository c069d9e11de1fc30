/*
 * Drives the track bar from a PlayerViewModel and a RequestState. Each track button is clickable
 * and drawn with the strong tangerine tint only when the view model allows that direction and no
 * request is pending; otherwise it is unclickable and light-tinted. Setters store the value, set a
 * dirty bit and schedule a rebind, and executeBindings takes and clears the bits under the lock,
 * applying only the parts they cover. The view model is read only at bind time, so a change inside
 * it appears only after setViewModel or invalidateAll is called again.
 */
package net.privevo.reader.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PlayerViewModel;

public class PlayerItemTracksBarBindingImpl extends PlayerItemTracksBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    
    public PlayerItemTracksBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: the root at 0, the previous button at 1, the title at 2 and the next
        // button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerItemTracksBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextTrackButton.setTag(null);
        this.previousTrackButton.setTag(null);
        this.tracksTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every mask used in executeBindings.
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
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableString viewModelGetTracksTitleString = null;
        RequestState requestState = mRequestState;
        PlayerViewModel viewModel = mViewModel;
        boolean viewModelCanPlayPreviousTrack;
        boolean viewModelCanPlayNextTrack;

        if ((dirtyFlags & 0x7L) != 0) {
            // The title depends only on the view model. It is refetched when the view model or
            // everything is dirty, and stays null when the view model is null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelGetTracksTitleString = viewModel.getTracksTitleString();
            }
            // Both directions are read even when only requestState changed, because clickability
            // combines them with the pending state.
            if (viewModel != null) {
                viewModelCanPlayPreviousTrack = viewModel.canPlayPreviousTrack();
                viewModelCanPlayNextTrack = viewModel.canPlayNextTrack();
            }
            else {
                viewModelCanPlayNextTrack = false;
                viewModelCanPlayPreviousTrack = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCanPlayPreviousTrack) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCanPlayNextTrack) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            viewModelCanPlayNextTrack = false;
            viewModelCanPlayPreviousTrack = false;
        }
        boolean requestStateNotPending;
        // Pending is read only if at least one direction is allowed (bits 0x4100), and a null
        // requestState counts as not pending. Otherwise notPending stays false, which has no
        // effect because both buttons are then unclickable anyway.
        if ((dirtyFlags & 0x4100L) != 0) {
            requestStateNotPending = !(requestState != null ? requestState.getPending() : false);
        }
        else {
            requestStateNotPending = false;
        }

        int nextTrackButtonColor;
        int previousTrackButtonColor;
        boolean nextTrackButtonClickable;
        boolean previousTrackButtonClickable;

        if ((dirtyFlags & 0x7L) != 0) {
            // a track button is usable only while no request is pending
            nextTrackButtonClickable = viewModelCanPlayNextTrack ? requestStateNotPending : false;
            previousTrackButtonClickable = viewModelCanPlayPreviousTrack ? requestStateNotPending : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (nextTrackButtonClickable) {
                    dirtyFlags |= 0x10L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L | 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (previousTrackButtonClickable) {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x800L;
                }
            }
            // Example: next allowed and no pending request gives a clickable button tinted
            // R.color.tangerine. A pending request gives an unclickable button tinted
            // R.color.tangerine_light.
            nextTrackButtonColor = nextTrackButtonClickable ? getColorFromResource(nextTrackButton, R.color.tangerine)
                    : getColorFromResource(nextTrackButton, R.color.tangerine_light);
            previousTrackButtonColor = previousTrackButtonClickable ? getColorFromResource(previousTrackButton, R.color.tangerine)
                    : getColorFromResource(previousTrackButton, R.color.tangerine_light);
        }
        else {
            nextTrackButtonClickable = false;
            previousTrackButtonClickable = false;
            nextTrackButtonColor = 0;
            previousTrackButtonColor = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Clickability is set on every API level, but the tint only from API 21, where
            // ImageView supports image tint lists.
            this.nextTrackButton.setClickable(nextTrackButtonClickable);
            this.previousTrackButton.setClickable(previousTrackButtonClickable);
            if(getBuildSdkInt() >= 21) {
                this.nextTrackButton.setImageTintList(Converters.convertColorToColorStateList(nextTrackButtonColor));
                this.previousTrackButton.setImageTintList(Converters.convertColorToColorStateList(previousTrackButtonColor));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only for viewModel or full changes, so a requestState change alone leaves the
            // title as it is.
            TextViewBindingAdapter.setText(this.tracksTitle, viewModelGetTracksTitleString);
        }
    }
}
