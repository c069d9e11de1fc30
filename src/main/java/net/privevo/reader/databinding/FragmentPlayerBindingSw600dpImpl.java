/*
 * Binds the wide player screen layout to a PlayerViewModel and a RequestState, and drives an
 * included tracks bar binding. The constructor collects the inflated views into an indexed array,
 * passes them to the superclass and attaches the tracks bar as a child binding. Setters and
 * LiveData change callbacks set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings then takes and clears those bits, recomputes only the values whose bits are set,
 * and writes them to the views. The tracks bar gets the same lifecycle owner, view model and
 * request state, and its own bindings run at the end of each pass.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentPlayerBindingSw600dpImpl extends FragmentPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 32 binding slots in all; the view in slot 4 contains the
        // player_item_tracks_bar include, whose binding is placed in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(4, 
            new String[] {"player_item_tracks_bar"},
            new int[] {14},
            new int[] {R.layout.player_item_tracks_bar});
        // Views that have IDs but no expressions are mapped to slots 15 to 31 so that mapBindings
        // can put them into the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerContainer, 15);
        sViewsWithIds.put(R.id.toolbarPlayer, 16);
        sViewsWithIds.put(R.id.arrowDown, 17);
        sViewsWithIds.put(R.id.barrierToolbar, 18);
        sViewsWithIds.put(R.id.item1, 19);
        sViewsWithIds.put(R.id.coverContainer, 20);
        sViewsWithIds.put(R.id.flowView, 21);
        sViewsWithIds.put(R.id.trackSlider, 22);
        sViewsWithIds.put(R.id.currentTrackTime, 23);
        sViewsWithIds.put(R.id.remainingTrackTime, 24);
        sViewsWithIds.put(R.id.barrierTimeLabel, 25);
        sViewsWithIds.put(R.id.bookAndAuthorContainer, 26);
        sViewsWithIds.put(R.id.playPauseContainer, 27);
        sViewsWithIds.put(R.id.volumeSlider, 28);
        sViewsWithIds.put(R.id.volumeDecreaseImageView, 29);
        sViewsWithIds.put(R.id.volumeIncreaseImageView, 30);
        sViewsWithIds.put(R.id.tracksButton, 31);
    }

    public FragmentPlayerBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an Object[32] by slot index, using
        // the include table and the ID table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable local fields, ids 0 to 5 in onFieldChange. The casts
        // must follow the superclass parameter order, and the nulls fill parameters that no view
        // in this layout supplies.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , null
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[21]
            , null
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , null
            , (android.widget.ImageButton) bindings[31]
            , (net.privevo.reader.databinding.PlayerItemTracksBarBinding) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
            );
        // This clears the binding tags that mapBindings used to find these views, so they carry no
        // tag afterwards.
        this.authorsButton.setTag(null);
        this.backwardButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.forwardButton.setTag(null);
        this.item2.setTag(null);
        this.loadingStream.setTag(null);
        this.playButton.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.playerLayout.setTag(null);
        this.sleepTimeLabel.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.title.setTag(null);
        // The included tracks bar is registered as a contained binding of this one.
        setContainedBinding(this.tracksControlBar);
        // This stores the binding on the root view so that a later bind or getBinding call on that
        // root returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is flag 8, and every mask tested in executeBindings contains it (0x1bd, 0x181,
        // 0x180, 0x184, 0x188, 0x190, 0x1a0, 0x140). This one bit therefore forces every value to
        // be recomputed, and assigning it in place of OR loses nothing.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The child keeps its own dirty flags, so it must be invalidated separately.
        tracksControlBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included tracks bar counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tracksControlBar.hasPendingBindings()) {
            return true;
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
        // The field is assigned before flag 6 (0x40) is set, so the next executeBindings reads the
        // new state; requestRebind then schedules that pass.
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PlayerViewModel ViewModel) {
        // Flag 7 (0x80) is part of every mask except 0x140, so a new view model refreshes every
        // value derived from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its LiveData observers follow the same lifecycle.
        tracksControlBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0, 2, 3, 4 and 5) or 1 for
        // the tracks bar. Each case sets its own bit and returns true to request a rebind; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTracksControlBar((net.privevo.reader.databinding.PlayerItemTracksBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
        // LiveData changes arrive as BR._all, so any other fieldId leaves the flags untouched and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTracksControlBar(net.privevo.reader.databinding.PlayerItemTracksBarBinding TracksControlBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so a change in the
                    // tracks bar triggers a pass whose only effect here is executeBindingsOn at
                    // its end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared as one step under the lock. A change that arrives during
        // the pass sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        int safeUnboxViewModelDownloadProgressBarVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgressBarVisibility = null;
        java.lang.Integer viewModelDownloadProgressBarVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaying = null;
        java.lang.Boolean viewModelIsPlayingGetValue = null;
        boolean notSafeUnboxViewModelIsPlayingGetValue = false;
        android.graphics.drawable.Drawable playButtonDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOfflineMode = null;
        java.lang.Boolean viewModelOfflineModeGetValue = null;
        boolean safeUnboxViewModelOffline = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgress = null;
        java.lang.Integer viewModelDownloadProgressGetValue = null;
        int viewModelDownloadProgressGetValueInt = 0;
        boolean borrowed = false;
        int viewModelBorrowedViewVISIBLEViewGONE = 0;
        int viewModelBorrowedSleepTimerButtonColor = 0;
        boolean requestStatePending = false;
        boolean requestStatePendingNot = false;
        int requestStatePendingViewVISIBLEViewGONE = 0;
        int requestStatePendingViewGONEViewVISIBLE = 0;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewModelPlaybackRate = null;
        int viewModelRewindIconViewModelRewindTimeInt = 0;
        int viewModelFastForwardIconViewModelFastForwardTimeInt = 0;
        net.privevo.reader.data.model.CoverImage viewModelBookCoverImage = null;
        java.lang.String viewModelBookCoverImageImplUrl = null;
        java.lang.String viewModelBookTitle = null;
        net.privevo.reader.viewmodel.PlayerViewModel viewModel = mViewModel;
        net.privevo.reader.data.model.Book book = null;

        // 0x1bd covers bits 0, 2, 3, 4, 5, 7 and 8, which are all view model inputs plus full
        // invalidation; requestState is handled after this block.
        if ((dirtyFlags & 0x1bdL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelDownloadProgressBarVisibility = viewModel.getDownloadProgressBarVisibility();
                    }
                    // Local field 0 is pointed at the current LiveData, so later changes to it
                    // reach onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelDownloadProgressBarVisibility);

                    if (viewModelDownloadProgressBarVisibility != null) {
                        viewModelDownloadProgressBarVisibilityGetValue = viewModelDownloadProgressBarVisibility.getValue();
                    }

                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no view
                    // model or no value, the download bar is therefore shown.
                    safeUnboxViewModelDownloadProgressBarVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelDownloadProgressBarVisibilityGetValue);
            }
            // These values come from plain getters rather than LiveData, so they are read again
            // only when the view model changes or on full invalidation.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        borrowed = viewModel.isBorrowed();
                        viewModelPlaybackRate = viewModel.getPlaybackRate();
                        viewModelFastForwardIconViewModelFastForwardTimeInt = viewModel.fastForwardTime();
                        viewModelRewindIconViewModelRewindTimeInt = viewModel.rewindTime();
                        book = viewModel.getBook();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(borrowed) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // sleep timer tint: tangerine while borrowed, light tangerine otherwise
                    viewModelBorrowedSleepTimerButtonColor = ((borrowed) ? (ViewDataBinding.getColorFromResource(this.sleepTimerButton, R.color.tangerine)) : (ViewDataBinding.getColorFromResource(this.sleepTimerButton, R.color.tangerine_light)));
                    // A borrowed book shows the sleep time label and, further down, makes the
                    // sleep timer button clickable; otherwise the label is GONE.
                    viewModelBorrowedViewVISIBLEViewGONE = ((borrowed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // With a null book or cover, the title and URL stay null, which clears the
                    // title text and gives the image adapter a null URL.
                    if (book != null) {
                        viewModelBookTitle = book.getTitle();
                        viewModelBookCoverImage = book.getCoverImage();
                    }
                    if (viewModelBookCoverImage != null) {
                        viewModelBookCoverImageImplUrl = viewModelBookCoverImage.getUrl();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                    updateLiveDataRegistration(3, viewModelIsPlaying);

                    if (viewModelIsPlaying != null) {
                        viewModelIsPlayingGetValue = viewModelIsPlaying.getValue();
                    }

                    // A null isPlaying value unboxes to false, so the flag here becomes true and
                    // the play icon is chosen.
                    notSafeUnboxViewModelIsPlayingGetValue = !ViewDataBinding.safeUnbox(viewModelIsPlayingGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(notSafeUnboxViewModelIsPlayingGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // The play icon shows while not playing and the pause icon while playing.
                    playButtonDrawable = ((notSafeUnboxViewModelIsPlayingGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playButton.getContext(), R.drawable.ic_audio_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playButton.getContext(), R.drawable.ic_audio_pause)));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        viewModelOfflineMode = viewModel.getOfflineMode();
                    }
                    updateLiveDataRegistration(4, viewModelOfflineMode);

                    if (viewModelOfflineMode != null) {
                        viewModelOfflineModeGetValue = viewModelOfflineMode.getValue();
                    }

                    // A null offlineMode unboxes to false and is negated to true. The authors
                    // button is therefore enabled unless offline mode is exactly true.
                    safeUnboxViewModelOffline = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelOfflineModeGetValue)));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        viewModelDownloadProgress = viewModel.getDownloadProgress();
                    }
                    updateLiveDataRegistration(5, viewModelDownloadProgress);

                    if (viewModelDownloadProgress != null) {
                        viewModelDownloadProgressGetValue = viewModelDownloadProgress.getValue();
                    }

                    // A null progress value becomes 0.
                    viewModelDownloadProgressGetValueInt = ViewDataBinding.safeUnbox(viewModelDownloadProgressGetValue);
            }
        }
            // 0x140 covers bit 6 (requestState) and bit 8; requestState here is the field as read
            // at the start of this pass.
            if ((dirtyFlags & 0x140L) != 0) {

                // A null request state counts as not pending.
                if (requestState != null) {
                    requestStatePending = requestState.getPending();
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(requestStatePending) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }

                // While a request is pending, loadingStream is shown and the play button is
                // hidden, and playback buttons stop taking clicks. Otherwise each of these is
                // reversed.
                requestStatePendingViewVISIBLEViewGONE = ((requestStatePending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                requestStatePendingNot = !requestStatePending;
                requestStatePendingViewGONEViewVISIBLE = ((requestStatePending) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each write block below uses the same mask as the block that computed its values, so a
        // view is touched only when its inputs were recomputed.
        if ((dirtyFlags & 0x180L) != 0) {

            // The rewind and fast-forward adapters receive the raw int times from the view model.
            net.privevo.reader.adapter.BindingAdaptersKt.rewindIcon(this.backwardButton, viewModelRewindIconViewModelRewindTimeInt);
            net.privevo.reader.adapter.BindingAdaptersKt.fastForwardIcon(this.forwardButton, viewModelFastForwardIconViewModelFastForwardTimeInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playbackSpeedButton, viewModelPlaybackRate);
            this.sleepTimeLabel.setVisibility(viewModelBorrowedViewVISIBLEViewGONE);
            this.sleepTimerButton.setClickable(borrowed);
            net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, viewModelBookCoverImageImplUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelBookTitle);
            // The tracks bar gets the same view model instance as this binding, and only when that
            // instance or a full invalidation marks it.
            this.tracksControlBar.setViewModel(viewModel);
            // setImageTintList exists only from API 21; below that the tint step is skipped.
            if(getBuildSdkInt()>=21) { this.sleepTimerButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelBorrowedSleepTimerButtonColor));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.bookTitleTextView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.downloadProgressBar.setProgress(viewModelDownloadProgressGetValueInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.downloadProgressBar.setVisibility(safeUnboxViewModelDownloadProgressBarVisibilityGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.authorsButton.setEnabled(safeUnboxViewModelOffline);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.backwardButton.setClickable(requestStatePendingNot);
            this.forwardButton.setClickable(requestStatePendingNot);
            this.loadingStream.setVisibility(requestStatePendingViewVISIBLEViewGONE);
            this.playButton.setClickable(requestStatePendingNot);
            this.playButton.setVisibility(requestStatePendingViewGONEViewVISIBLE);
            // The tracks bar also gets the request state, under the same mask as the controls
            // here.
            this.tracksControlBar.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        // The child's bindings run last, after its view model and request state were set above in
        // this pass.
        executeBindingsOn(tracksControlBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.downloadProgressBarVisibility
        flag 1 (0x2L): tracksControlBar
        flag 2 (0x4L): ViewModel.title
        flag 3 (0x8L): ViewModel.isPlaying
        flag 4 (0x10L): ViewModel.offlineMode
        flag 5 (0x20L): ViewModel.downloadProgress
        flag 6 (0x40L): requestState
        flag 7 (0x80L): ViewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
