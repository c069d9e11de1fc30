/*
 * Binds a TrackViewModel onto a track row: a title shown with its position, a duration, an image
 * visible only while playing, text colors that follow the enabled state, and a button that calls
 * play. Two LiveData values are watched: isPlaying in slot 0 and enabled in slot 1. When either
 * changes, onFieldChange sets bit 0x1 or 0x2 and the next pass refreshes only the views that
 * depend on it. Bit 0x4 marks a new view model, and 0x8 marks a full invalidation.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

/**
 * Implementing Listener lets the shared click callback object route button clicks back to
 * _internalCallbackOnClick.
 */
public class ListItemTrackBindingImpl extends ListItemTrackBinding implements net.privevo.reader.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ListItemTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 title, 2 playing image, 3 length, 4 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.button.setTag(null);
        this.lengthTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new net.privevo.reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside 0xc, 0xd and 0xe and is the only bit that reapplies the button's
                // click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(net.privevo.reader.viewmodel.TrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches masks 0xc, 0xd and 0xe, so a new view model rereads the track, both
            // LiveData values and the colors, but not the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the slots that executeBindings passes to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        // Same rule for the enabled slot, which marks bit 0x2.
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
        // The flags are copied and cleared together, so a change that lands mid-pass sets new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsPlayingValue = false;
        java.lang.String viewModelTrackTitle = null;
        int colorPrimaryColorLabelPrimary = 0;
        net.privevo.reader.viewmodel.TrackViewModel viewModel = mViewModel;
        net.privevo.reader.data.model.Track viewModelTrack = null;
        java.lang.Boolean viewModelEnabledGetValue = null;
        int colorPrimaryColorLabelPrimaryLengthTextViewAndroidColorLabelPrimaryTitleTextViewAndroidColorLabelPrimaryLengthTextViewAndroidColorTextPrimary = 0;
        int viewModelPosition = 0;
        java.lang.Integer viewModelTrackDuration = null;
        int trackDuration = 0;
        int viewModelIsPlayingValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsPlayingGetValue = null;
        boolean viewModelEnabledValue = false;

        // Runs only for a new view model or an invalidation; a LiveData change alone (0x1 or 0x2)
        // does not reread the track.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPosition()
                    viewModelPosition = viewModel.getPosition();
                    // read viewModel.track
                    viewModelTrack = viewModel.getTrack();
                }


                // A null track leaves the duration null, which safeUnbox turns into 0, and the
                // title null.
                if (viewModelTrack != null) {
                    // read viewModel.track.duration
                    viewModelTrackDuration = viewModelTrack.getDuration();
                    // read viewModel.track.title
                    viewModelTrackTitle = viewModelTrack.getTitle();
                }


            // read safeUnbox(viewModel.track.duration)
            trackDuration = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrackDuration);
        }
        // read viewModel.isPlaying()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlaying = null;

        // Mask 0xd covers a playing change, a new view model or an invalidation. Example: a value
        // of true gives VISIBLE, while false or a null value gives GONE after safeUnbox.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlaying()
                    viewModelIsPlaying = viewModel.isPlaying();
                }
            // Observes this LiveData in slot 0; a null value here stops observing whatever slot 0
            // held before.
            updateLiveDataRegistration(0, viewModelIsPlaying);


            if (viewModelIsPlaying != null) {
                // read viewModel.isPlaying().getValue()
                viewModelIsPlayingGetValue = viewModelIsPlaying.getValue();
            }


            // read safeUnbox(viewModel.isPlaying().getValue())
            viewModelIsPlayingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsPlayingValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isPlaying().getValue() ? View.VISIBLE : View.GONE
                viewModelIsPlayingValueViewVISIBLEViewGONE = ((viewModelIsPlayingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read viewModel.enabled
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;

        // Mask 0xe covers an enabled change, a new view model or an invalidation.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
            // Observes this LiveData in slot 1; a null value stops observing the previous one.
            updateLiveDataRegistration(1, viewModelEnabled);


            if (viewModelEnabled != null) {
                // read viewModel.enabled.getValue()
                viewModelEnabledGetValue = viewModelEnabled.getValue();
            }


            // read safeUnbox(viewModel.enabled.getValue())
            viewModelEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelEnabledValue) {
                        dirtyFlags |= 0x20L;

                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;

                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.enabled.getValue() ? @color/textPrimary : @color/labelPrimary
                colorPrimaryColorLabelPrimary = ((viewModelEnabledValue) ? (getColorFromResource(titleTextView, R.color.textPrimary)) : (getColorFromResource(titleTextView, R.color.labelPrimary)));
                // Enabled picks textPrimary and disabled picks labelPrimary; each color is
                // resolved against its own text view, and a null value counts as disabled.
                colorPrimaryColorLabelPrimaryLengthTextViewAndroidColorLabelPrimaryTitleTextViewAndroidColorLabelPrimaryLengthTextViewAndroidColorTextPrimary = ((viewModelEnabledValue) ? (getColorFromResource(lengthTextView, R.color.textPrimary)) : (getColorFromResource(lengthTextView, R.color.labelPrimary)));
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Set only when bit 0x8 is present. The callback reads mViewModel at click time, so
            // swapping the view model needs no new listener.
            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.lengthTextView.setTextColor(colorPrimaryColorLabelPrimaryLengthTextViewAndroidColorLabelPrimaryTitleTextViewAndroidColorLabelPrimaryLengthTextViewAndroidColorTextPrimary);
            this.titleTextView.setTextColor(colorPrimaryColorLabelPrimary);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setTrackTime(this.lengthTextView, trackDuration);
            // setTrackTitle gets the position along with the title, both taken from the view
            // model.
            net.privevo.reader.adapter.BindingAdaptersKt.setTrackTitle(this.titleTextView, viewModelTrackTitle, viewModelPosition);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The playing image follows the isPlaying value that mask 0xd computed above.
            this.mboundView2.setVisibility(viewModelIsPlayingValueViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        net.privevo.reader.viewmodel.TrackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read when the click happens; if it is null the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.play();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
