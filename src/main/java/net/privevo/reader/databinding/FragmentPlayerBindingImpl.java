/*
 * Connects the player screen's views to a PlayerViewModel and a RequestState, and updates only the
 * views whose inputs have changed. Variable setters and LiveData change callbacks set bits in
 * mDirtyFlags and then ask for a rebind. executeBindings takes and clears those bits under the
 * object lock. It reads the inputs each set bit covers, then writes the views in a second phase.
 * The included tracks bar binding gets the same view model, request state and lifecycle owner, and
 * its own pending bindings run last, after the parent's writes.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.view.AutoScrollingTextView;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    /**
     * Layout description shared by every instance: the views held in the bindings array, and the
     * nested layout that gets its own binding object.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 31 binding slots in total. Slot 4 (tracksAndSliderContainer) includes
        // player_item_tracks_bar, whose binding is stored in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(4, 
            new String[] {"player_item_tracks_bar"},
            new int[] {14},
            new int[] {R.layout.player_item_tracks_bar});
        // Slots 15 to 30 hold views that have an id but no binding expression. They are found by
        // id rather than by tag, so the base class can still expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerContainer, 15);
        sViewsWithIds.put(R.id.toolbarPlayer, 16);
        sViewsWithIds.put(R.id.arrowDown, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.coverContainer, 19);
        sViewsWithIds.put(R.id.coverAndTracksGroup, 20);
        sViewsWithIds.put(R.id.trackSlider, 21);
        sViewsWithIds.put(R.id.currentTrackTime, 22);
        sViewsWithIds.put(R.id.remainingTrackTime, 23);
        sViewsWithIds.put(R.id.footerContainer, 24);
        sViewsWithIds.put(R.id.bookAndAuthorContainer, 25);
        sViewsWithIds.put(R.id.playPauseContainer, 26);
        sViewsWithIds.put(R.id.volumeSlider, 27);
        sViewsWithIds.put(R.id.volumeDecreaseImageView, 28);
        sViewsWithIds.put(R.id.volumeIncreaseImageView, 29);
        sViewsWithIds.put(R.id.tracksButton, 30);
    }

    /**
     * Bit set of pending work, read and written only inside synchronized(this). Bits 0x1 and 0x4
     * to 0x20 mark LiveData slots 0 and 2 to 5. Bit 0x2 marks the included bar, 0x40 the request
     * state, 0x80 the view model, and 0x100 a full refresh. It starts with every bit set, but the
     * constructor's invalidateAll replaces this with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 31-element array, indexed by
        // slot number, which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of local observable slots (ids 0 to 5) that
        // onFieldChange can receive. Each array entry is cast to the view type the base class
        // declares. The nulls leave those base class fields empty in this layout.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageButton) bindings[10]
            , null
            , null
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[30]
            , (net.privevo.reader.databinding.PlayerItemTracksBarBinding) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[27]
            );
        // Resets the tags that mapBindings used to locate these views, so the views keep no tag
        // value afterwards.
        this.authorsButton.setTag(null);
        this.backwardButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.forwardButton.setTag(null);
        this.loadingStream.setTag(null);
        this.playButton.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.playerLayout.setTag(null);
        this.sleepTimeLabel.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.title.setTag(null);
        this.tracksAndSliderContainer.setTag(null);
        // Registers the included tracks bar as a child binding, so its changes can reach this
        // binding.
        setContainedBinding(this.tracksControlBar);
        // Attaches this binding to the root view, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Queues the first full bind. No view shows model data until this pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because every mask in
                // executeBindings includes 0x100, so this single bit refreshes everything.
                mDirtyFlags = 0x100L;
        }
        // The nested bar is invalidated as well, so a full refresh reaches both layouts.
        tracksControlBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported when this binding has any dirty bit set or the nested bar
            // has its own pending bindings.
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
        // Returns false for a variable id this layout does not declare, and leaves the state
        // unchanged in that case.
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
        // The field is assigned outside the lock, and only the dirty bit is set under it.
        // executeBindings reads mRequestState when it runs, so it picks up the newest value.
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x40 limits the next pass to the block that derives views from pending, plus the
            // full-refresh path.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in every view model mask, so a new view model re-reads every value
            // derived from it and re-points all LiveData observations.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested bar observe its LiveData with the same lifecycle as
        // this screen.
        tracksControlBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot number that was used when its object was registered:
        // LiveData in slots 0 and 2 to 5, and the nested bar in slot 1. Each handler maps its slot
        // to one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTracksControlBar((net.privevo.reader.databinding.PlayerItemTracksBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false and marks nothing.
        return false;
    }
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
        // A change is only accepted when it reports BR._all. Any other field id returns false and
        // leaves the flags untouched.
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
                    // Bit 0x2 does not appear in any mask below. It makes hasPendingBindings
                    // return true, and the nested bar's work is done by executeBindingsOn at the
                    // end of the pass.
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
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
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
        // Copies the flags and clears them in one locked step. A change that arrives while the
        // pass runs sets fresh bits, which lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false. These defaults are what get bound when the view
        // model, a LiveData or its current value is null.
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgressBarVisibility = null;
        boolean viewRequestStatePendingBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOfflineMode = null;
        java.lang.Boolean viewModelIsPlayingViewModelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPlaying = null;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        int viewRequestStatePendingViewGONEViewVISIBLE = 0;
        int viewModelDownloadProgressBarVisibilityViewModelProgressBarVisibilityGetValueInt0 = 0;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelIsPlayingViewModelGetValueInvBooleanFalse = false;
        int viewModelSleepTimerButtonViewModelBorrowedViewColorTangerineViewColorTangerineLight = 0;
        boolean requestStatePending = false;
        java.lang.Boolean viewModelOfflineModeGetValue = null;
        boolean viewModelOfflineModeInvBooleanFalse = false;
        int viewModelDownloadProgressViewModelProgressGetValueInt0 = 0;
        int viewRequestStatePendingViewGONEBooleanFalseView = 0;
        java.lang.Integer viewModelDownloadProgressBarVisibilityGetValue = null;
        boolean viewModelBorrowedViewModelGetValue = false;
        java.lang.Integer viewModelDownloadProgressGetValue = null;
        int viewModelSleepTimeLabelViewModelBorrowedViewVISIBLEViewGONE = 0;
        int viewModelRewindTime = 0;
        Book viewModelBook = null;
        CoverImage viewModelBookCoverImage = null;
        int viewModelFastForwardTime = 0;
        java.lang.String viewModelPlaybackRate = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgress = null;
        net.privevo.reader.viewmodel.PlayerViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawableViewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawable = null;
        java.lang.String bookTitle = null;
        java.lang.String coverImageUrl = null;
        java.lang.String viewModelTitleGetValueString = null;

        // Mask 0x1bd covers every view model bit and the full refresh bit, but not 0x2 or 0x40.
        // Example: if only isPlaying changed, dirtyFlags is 0x8, so this block is entered, but
        // only the 0x188 section below matches.
        if ((dirtyFlags & 0x1bdL) != 0) {


            // Download bar visibility. A null view model or a null value unboxes to 0, which is
            // View.VISIBLE, so the bar is shown when there is no value.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDownloadProgressBarVisibility()
                        viewModelDownloadProgressBarVisibility = viewModel.getDownloadProgressBarVisibility();
                    }
                // Points slot 0 at the current LiveData. When that LiveData is null, the slot
                // observes nothing. Later changes to it call onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelDownloadProgressBarVisibility);


                if (viewModelDownloadProgressBarVisibility != null) {
                    // read viewModel.getDownloadProgressBarVisibility().getValue()
                    viewModelDownloadProgressBarVisibilityGetValue = viewModelDownloadProgressBarVisibility.getValue();
                }


                // read ViewModel.getDownloadProgressBarVisibility().getValue()
                viewModelDownloadProgressBarVisibilityViewModelProgressBarVisibilityGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadProgressBarVisibilityGetValue);
            }
            // These values are plain reads and are not observed. They refresh only when a new view
            // model is set or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBorrowed()
                        viewModelBorrowedViewModelGetValue = viewModel.isBorrowed();
                        // read viewModel.getPlaybackRate()
                        viewModelPlaybackRate = viewModel.getPlaybackRate();
                        // read viewModel.fastForwardTime()
                        viewModelFastForwardTime = viewModel.fastForwardTime();
                        // read viewModel.rewindTime()
                        viewModelRewindTime = viewModel.rewindTime();
                        // read viewModel.getBook()
                        viewModelBook = viewModel.getBook();
                    }
                // The branch bits are set only on the local copy of the flags. They record which
                // side of the borrowed check was taken and are never written back to mDirtyFlags.
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelBorrowedViewModelGetValue) {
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


                // read ViewModel.isBorrowed() ? View.VISIBLE : View.GONE
                viewModelSleepTimeLabelViewModelBorrowedViewVISIBLEViewGONE = ((viewModelBorrowedViewModelGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModel.isBorrowed() ? @color/tangerine : @color/tangerine_light
                viewModelSleepTimerButtonViewModelBorrowedViewColorTangerineViewColorTangerineLight = ((viewModelBorrowedViewModelGetValue) ? (getColorFromResource(sleepTimerButton, R.color.tangerine)) : (getColorFromResource(sleepTimerButton, R.color.tangerine_light)));
                // A null book leaves both the book title and the cover URL null. A null cover
                // image on a non-null book also leaves the URL null.
                if (viewModelBook != null) {
                    // read ViewModel.getBook().title
                    bookTitle = viewModelBook.getTitle();
                    // read ViewModel.getBook().coverImage
                    viewModelBookCoverImage = viewModelBook.getCoverImage();
                }
                if (viewModelBookCoverImage != null) {
                    // read ViewModel.getBook().coverImage.url
                    coverImageUrl = viewModelBookCoverImage.getUrl();
                }
            }
            // The title LiveData is observed in slot 2. A null value is passed to the text setter
            // as it is.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }


                    // read (ViewModel.getTitle().getValue())
                    viewModelTitleGetValueString = (viewModelTitleGetValue);
            }
            // The play/pause icon. A null isPlaying value unboxes to false, which gives the play
            // icon. Only a true value gives the pause icon.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaying()
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                updateLiveDataRegistration(3, viewModelIsPlaying);


                if (viewModelIsPlaying != null) {
                    // read viewModel.isPlaying().getValue()
                    viewModelIsPlayingViewModelGetValue = viewModelIsPlaying.getValue();
                }


                // read !ViewModel.isPlaying().getValue()
                viewModelIsPlayingViewModelGetValueInvBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingViewModelGetValue);
                // As with the borrowed branch, these bits only mark the chosen branch on the local
                // copy of the flags.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsPlayingViewModelGetValueInvBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read !ViewModel.isPlaying().getValue() ? @drawable/ic_audio_play : @drawable/ic_audio_pause
                viewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawableViewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawable = ((viewModelIsPlayingViewModelGetValueInvBooleanFalse) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), R.drawable.ic_audio_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), R.drawable.ic_audio_pause)));
            }
            // Offline mode is inverted here. A true value disables the authors button, while false
            // or null enables it.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOfflineMode()
                        viewModelOfflineMode = viewModel.getOfflineMode();
                    }
                updateLiveDataRegistration(4, viewModelOfflineMode);


                if (viewModelOfflineMode != null) {
                    // read viewModel.getOfflineMode().getValue()
                    viewModelOfflineModeGetValue = viewModelOfflineMode.getValue();
                }


                // read !ViewModel.getOfflineMode().getValue()
                viewModelOfflineModeInvBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfflineModeGetValue);
            }
            // Download progress in slot 5. A null value becomes 0 progress.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDownloadProgress()
                        viewModelDownloadProgress = viewModel.getDownloadProgress();
                    }
                updateLiveDataRegistration(5, viewModelDownloadProgress);


                if (viewModelDownloadProgress != null) {
                    // read viewModel.getDownloadProgress().getValue()
                    viewModelDownloadProgressGetValue = viewModelDownloadProgress.getValue();
                }


                // read ViewModel.getDownloadProgress().getValue()
                viewModelDownloadProgressViewModelProgressGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadProgressGetValue);
            }
        }
        // Mask 0x140 covers the request state and the full refresh bit, so changes to the view
        // model never re-read pending.
        if ((dirtyFlags & 0x140L) != 0) {



                // A null request state counts as not pending. Its controls are then clickable, the
                // loading indicator is hidden and the play button is shown.
                if (requestState != null) {
                    // read RequestState.getPending()
                    requestStatePending = requestState.getPending();
                }


                // read RequestState.getPending() == false
                viewRequestStatePendingBooleanFalse = (((requestStatePending) == (false)));
                // Marks the branch choice on the local flag copy only.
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
                // read RequestState.getPending() ? View.VISIBLE : View.GONE
                viewRequestStatePendingViewGONEBooleanFalseView = ((viewRequestStatePendingBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read RequestState.getPending() ? View.GONE : View.VISIBLE
                viewRequestStatePendingViewGONEViewVISIBLE = ((requestStatePending) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {

            // The second phase writes views using the same masks that decided which values were
            // recomputed, so a view is written only when its inputs were read in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, viewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawablePlayButtonGetContextGetDrawableViewModelIsPlayingViewModelGetValuePlayButtonGetContextGetDrawable);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The value is already a primitive boolean. Unboxing here does not change it.
            this.authorsButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfflineModeInvBooleanFalse));
        }
        // Sets the icons, cover image, text and sleep timer views that depend on the view model
        // itself. The same view model is also handed to the nested bar, so both layouts bind to
        // one model.
        if ((dirtyFlags & 0x180L) != 0) {

            BindingAdaptersKt.rewindIcon(this.backwardButton, viewModelRewindTime);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, coverImageUrl);
            BindingAdaptersKt.fastForwardIcon(this.forwardButton, viewModelFastForwardTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playbackSpeedButton, viewModelPlaybackRate);
            this.sleepTimeLabel.setVisibility(viewModelSleepTimeLabelViewModelBorrowedViewVISIBLEViewGONE);
            // A borrowed book shows the sleep label, makes the timer button clickable and tints it
            // tangerine. Otherwise the label is gone, the button is not clickable and the tint is
            // tangerine_light.
            this.sleepTimerButton.setClickable(viewModelBorrowedViewModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bookTitle);
            this.tracksControlBar.setViewModel(viewModel);
            // The tint is only applied when the build SDK is 21 or higher. On lower versions the
            // button keeps its existing tint.
            if(getBuildSdkInt() >= 21) {

                this.sleepTimerButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelSleepTimerButtonViewModelBorrowedViewColorTangerineViewColorTangerineLight));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // This view shows the observed title LiveData, while the title view above shows the
            // book's own title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AutoScrollingTextView) this.bookTitleTextView, viewModelTitleGetValueString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Progress and visibility use separate masks, so a change to one LiveData does not
            // rewrite the other.
            this.downloadProgressBar.setProgress(viewModelDownloadProgressViewModelProgressGetValueInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.downloadProgressBar.setVisibility(viewModelDownloadProgressBarVisibilityViewModelProgressBarVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The three playback buttons are clickable only when nothing is pending.
            this.backwardButton.setClickable(viewRequestStatePendingBooleanFalse);
            this.forwardButton.setClickable(viewRequestStatePendingBooleanFalse);
            this.loadingStream.setVisibility(viewRequestStatePendingViewGONEBooleanFalseView);
            this.playButton.setClickable(viewRequestStatePendingBooleanFalse);
            this.playButton.setVisibility(viewRequestStatePendingViewGONEViewVISIBLE);
            // The nested bar receives the same request state, so its controls follow the same
            // pending state.
            this.tracksControlBar.setRequestState(requestState);
        }
        // Runs the nested bar's pending bindings after all the setters above have been applied to
        // it, so it binds with the values from this pass.
        executeBindingsOn(tracksControlBar);
    }
}
