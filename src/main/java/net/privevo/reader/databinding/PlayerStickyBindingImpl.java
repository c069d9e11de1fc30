/*
 * Keeps the sticky player views in step with a PrivevoActivityViewModel. setViewModel,
 * invalidateAll and the LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, reads just the LiveData
 * values and view model methods the bits call for, and writes the results to the views. Each of
 * the five LiveData holders is registered in a fixed local slot from 0 to 4, and a change in slot
 * n comes back through onFieldChange with that same n, so the slot numbers used in executeBindings
 * and in the switch must match.
 */
package net.privevo.reader.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;

/**
 * Pushes PrivevoActivityViewModel state into the sticky player. Dirty bits: 0x1 title, 0x2 request
 * state, 0x4 progress, 0x8 isPlaying and 0x10 duration. 0x20 means the view model itself was
 * replaced, and 0x40 means everything is stale.
 */
public class PlayerStickyBindingImpl extends PlayerStickyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here carry an id but no binding expression, so mapBindings finds them by id
        // and stores them at indexes 7 and 8; views with expressions are reached through their
        // layout tags at indexes 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closePlayerButton, 7);
        sViewsWithIds.put(R.id.progressContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PlayerStickyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of nine views, indexes 0 to 8, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayerStickyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 reserves the five slots that updateLiveDataRegistration fills in
        // executeBindings. Array index 0 is the root ConstraintLayout, which the base class does
        // not expose.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (net.privevo.reader.view.AutoScrollingTextView) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            );
        // The binding tags were only needed by mapBindings to locate the views; they are cleared
        // once the views are found.
        this.bookImageView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.coverContainer.setTag(null);
        this.loadingState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.trackProgressBar.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on the same root
        // returns this object.
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single bits already pending. Nothing is
                // lost, because 0x40 is part of every mask that executeBindings tests.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any setter call or LiveData change until executeBindings has cleared
        // the flags.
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
        // Only id 100 is accepted; any other id returns false and changes nothing. The value must
        // be a PrivevoActivityViewModel or null, otherwise the cast throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.PrivevoActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PrivevoActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask tested in executeBindings. The next pass therefore re-reads
            // all five LiveData values and both cover values from the new model, and moves each
            // observer from the old model's LiveData to the new one's.
            mDirtyFlags |= 0x20L;
        }
        // ViewDataBinding is itself an observable, so property callbacks registered on this
        // binding learn that its viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class the views are stale and a rebind must be scheduled; an unknown slot
        // returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAudiobookTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPlaybackRequestState((LiveData<net.privevo.reader.data.model.RequestState>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaybackProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPlaybackDuration((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAudiobookTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelAudiobookTitle, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id is ignored and returns
        // false, and the same holds for the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackRequestState(LiveData<net.privevo.reader.data.model.RequestState> ViewModelPlaybackRequestState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPlaybackProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(LiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlaybackDuration(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPlaybackDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands while the views are
        // being written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAudiobookTitle = null;
        int viewModelActiveAudiobookCoverPlaceholderColor = 0;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> viewModelPlaybackRequestState = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaybackProgress = null;
        int playButtonVisibility = 0;
        int loadingStateVisibility = 0;
        java.lang.Integer viewModelPlaybackProgressGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlaying = null;
        net.privevo.reader.data.model.RequestState viewModelPlaybackRequestStateGet = null;
        int trackProgress = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAudiobookTitle1 = null;
        java.lang.Boolean viewModelIsPlayingGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlaybackDuration = null;
        java.lang.Integer viewModelPlaybackDurationGet = null;
        int trackDuration = 0;
        boolean viewModelIsPlayingNot = false;
        boolean viewModelPlaybackRequestStatePendingGet = false;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs meanwhile.
        net.privevo.reader.viewmodel.PrivevoActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelActiveAudiobookCoverUrl = null;
        android.graphics.drawable.Drawable playButtonDrawable = null;

        // 0x7f is the union of all seven bits. When none is set nothing is read, and each
        // view-writing check further down fails as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The title is re-read on its own change, when a new model is set, or on a full
            // refresh.
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.audiobookTitle
                        viewModelAudiobookTitle1 = viewModel.getAudiobookTitle();
                    }
                    // Called even when the model is null. A null LiveData removes the earlier
                    // observer from slot 0, so a detached model no longer drives the title.
                    // LiveData is only observed once a lifecycle owner has been set on this
                    // binding.
                    updateLiveDataRegistration(0, viewModelAudiobookTitle1);


                    if (viewModelAudiobookTitle1 != null) {
                        // read viewModel.audiobookTitle.getValue()
                        viewModelAudiobookTitle = viewModelAudiobookTitle1.getValue();
                    }
            }
            // The cover url and placeholder color come from plain method calls rather than
            // LiveData. They are refreshed only when the model is replaced or everything is
            // invalidated, so a change inside the model shows up only after one of those events.
            if (((dirtyFlags & 0x60L) != 0)) {



                    // With no model the color stays 0, which is fully transparent, and the url
                    // stays null.
                    if (viewModel != null) {
                        // read viewModel.activeAudiobookCoverUrl()
                        viewModelActiveAudiobookCoverUrl = viewModel.activeAudiobookCoverUrl();
                        // read viewModel.activeAudiobookCoverPlaceholderColor()
                        viewModelActiveAudiobookCoverPlaceholderColor = viewModel.activeAudiobookCoverPlaceholderColor();
                    }
            }
            if (((dirtyFlags & 0x62L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.playbackRequestState
                        viewModelPlaybackRequestState = viewModel.getPlaybackRequestState();
                    }
                    updateLiveDataRegistration(1, viewModelPlaybackRequestState);


                    if (viewModelPlaybackRequestState != null) {
                        // read viewModel.playbackRequestState.getValue()
                        viewModelPlaybackRequestStateGet = viewModelPlaybackRequestState.getValue();
                    }


                    // A null model, a null LiveData, a null value or a missing state all leave
                    // pending false, which hides the spinner and shows the play button.
                    if (viewModelPlaybackRequestStateGet != null) {
                        // read viewModel.playbackRequestState.getValue().getPending()
                        viewModelPlaybackRequestStatePendingGet = viewModelPlaybackRequestStateGet.getPending();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelPlaybackRequestStatePendingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(!viewModelPlaybackRequestStatePendingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.playbackRequestState.getValue().getPending() ? View.VISIBLE : View.GONE
                    loadingStateVisibility = ((viewModelPlaybackRequestStatePendingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.playbackRequestState.getValue().getPending() ? View.INVISIBLE : View.VISIBLE
                    playButtonVisibility = ((viewModelPlaybackRequestStatePendingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if (((dirtyFlags & 0x64L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.playbackProgress
                        viewModelPlaybackProgress = viewModel.getPlaybackProgress();
                    }
                    updateLiveDataRegistration(2, viewModelPlaybackProgress);


                    if (viewModelPlaybackProgress != null) {
                        // read viewModel.playbackProgress.getValue()
                        viewModelPlaybackProgressGet = viewModelPlaybackProgress.getValue();
                    }


                    // read safeUnbox(viewModel.playbackProgress.getValue())
                    trackProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaybackProgressGet);
            }
            if (((dirtyFlags & 0x68L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                    updateLiveDataRegistration(3, viewModelIsPlaying);


                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.getValue()
                        viewModelIsPlayingGet = viewModelIsPlaying.getValue();
                    }


                    // read !safeUnbox(viewModel.isPlaying.getValue())
                    viewModelIsPlayingNot = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingGet);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsPlayingNot) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.isPlaying.getValue() ? @drawable/ic_audio_play_sticky : @drawable/ic_audio_pause_sticky
                    playButtonDrawable = AppCompatResources.getDrawable(playButton.getContext(), viewModelIsPlayingNot ? R.drawable.ic_audio_play_sticky : R.drawable.ic_audio_pause_sticky);
            }
            if (((dirtyFlags & 0x70L) != 0)) {



                    if (viewModel != null) {
                        // read viewModel.playbackDuration
                        viewModelPlaybackDuration = viewModel.getPlaybackDuration();
                    }
                    updateLiveDataRegistration(4, viewModelPlaybackDuration);


                    if (viewModelPlaybackDuration != null) {
                        // read viewModel.playbackDuration.getValue()
                        viewModelPlaybackDurationGet = viewModelPlaybackDuration.getValue();
                    }


                    // read safeUnbox(viewModel.playbackDuration.getValue())
                    trackDuration = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaybackDurationGet);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // setBackgroundTintList exists only from API 21, so older devices get just the card
            // background color set below.
            if (getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelActiveAudiobookCoverPlaceholderColor));
            }
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, viewModelActiveAudiobookCoverUrl);
            this.coverContainer.setCardBackgroundColor(viewModelActiveAudiobookCoverPlaceholderColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.bookTitleTextView, viewModelAudiobookTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.loadingState.setVisibility(loadingStateVisibility);
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        // Progress and max come from separate LiveData slots. Each is written only when its own
        // bit is set, or when the model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x64L) != 0) {

            this.trackProgressBar.setProgress(trackProgress);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.trackProgressBar.setMax(trackDuration);
        }
    }
}
