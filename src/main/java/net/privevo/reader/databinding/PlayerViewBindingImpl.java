/*
 * Binds the player screen's views to a PlayerViewModel and a RequestState, and keeps the included
 * sticky-header and tracks-bar bindings in step. Setters and observed LiveData changes each set
 * one bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the lock, recomputes only the values whose bits are set, and pushes them into the views. A
 * new view model or a full invalidate re-reads every view-model value and re-registers the four
 * LiveData observers, while a single LiveData emission touches only its own view.
 */
package net.privevo.reader.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.view.AutoScrollingTextView;
import net.privevo.reader.viewmodel.PlayerViewModel;

/**
 * Concrete binding: the view fields it fills are held by PlayerViewBinding and are filled by
 * passing the mapped views to that superclass constructor.
 */
public class PlayerViewBindingImpl extends PlayerViewBinding {

    /**
     * Tells mapBindings that the views at index 1 and 4 each host an included layout, whose
     * bindings land in slots 14 and 15 of the 31-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to fixed slots 16–30, so the
     * constructor can read them from the same array as the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(
            1,
            new String[] {"player_sticky"},
            new int[] {14},
            new int[] {net.privevo.reader.R.layout.player_sticky});
        sIncludes.setIncludes(
            4,
            new String[] {"player_item_tracks_bar"},
            new int[] {15},
            new int[] {net.privevo.reader.R.layout.player_item_tracks_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.toolbarPlayer, 16);
        sViewsWithIds.put(net.privevo.reader.R.id.arrowDown, 17);
        sViewsWithIds.put(net.privevo.reader.R.id.barrier, 18);
        sViewsWithIds.put(net.privevo.reader.R.id.coverContainer, 19);
        sViewsWithIds.put(net.privevo.reader.R.id.coverAndTracksGroup, 20);
        sViewsWithIds.put(net.privevo.reader.R.id.trackSlider, 21);
        sViewsWithIds.put(net.privevo.reader.R.id.currentTrackTime, 22);
        sViewsWithIds.put(net.privevo.reader.R.id.remainingTrackTime, 23);
        sViewsWithIds.put(net.privevo.reader.R.id.footerContainer, 24);
        sViewsWithIds.put(net.privevo.reader.R.id.bookAndAuthorContainer, 25);
        sViewsWithIds.put(net.privevo.reader.R.id.playPauseContainer, 26);
        sViewsWithIds.put(net.privevo.reader.R.id.volumeSlider, 27);
        sViewsWithIds.put(net.privevo.reader.R.id.volumeDecreaseImageView, 28);
        sViewsWithIds.put(net.privevo.reader.R.id.volumeIncreaseImageView, 29);
        sViewsWithIds.put(net.privevo.reader.R.id.tracksButton, 30);
    }

    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns a 31-entry array in which index i holds the view or included binding
     * that the layout assigns to i, or that sIncludes or sViewsWithIds maps to i.
     */
    public PlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private PlayerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields this binding tracks, matching cases 0–5
        // in onFieldChange. The null arguments leave those superclass fields empty.
        super(bindingComponent, root, 6, (ImageView) bindings[17], (Button) bindings[6], (ImageButton) bindings[7],
                (Barrier) bindings[18], null, null,
                (ConstraintLayout) bindings[25], (ImageView) bindings[3], (View) bindings[5], (Group) bindings[20],
                (CardView) bindings[19],
                (TextView) bindings[22], null, (ConstraintLayout) bindings[24], (ImageButton) bindings[10], null, null,
                (ProgressBar) bindings[9], (ImageButton) bindings[8], (FrameLayout) bindings[26], (Button) bindings[11],
                (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0], (PlayerStickyBinding) bindings[14],
                (TextView) bindings[23],
                (TextView) bindings[13], (AppCompatImageButton) bindings[12], (TextView) bindings[2],
                (ConstraintLayout) bindings[16],
                (AppCompatSeekBar) bindings[21], (ConstraintLayout) bindings[4], (ImageButton) bindings[30],
                (PlayerItemTracksBarBinding) bindings[15], (ImageView) bindings[28], (ImageView) bindings[29],
                (AppCompatSeekBar) bindings[27]);
        // Clears the tags mapBindings used to locate the bound views, so the views no longer carry
        // binding markers.
        this.authorsButton.setTag(null);
        this.backwardButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.forwardButton.setTag(null);
        this.loadingStream.setTag(null);
        this.playButton.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.playerContainer.setTag(null);
        this.playerLayout.setTag(null);
        // Links the included sticky-header binding to this one. executeBindings passes it the view
        // model and binds it at the end of each pass.
        setContainedBinding(this.playerSticky);
        this.sleepTimeLabel.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.title.setTag(null);
        this.tracksAndSliderContainer.setTag(null);
        setContainedBinding(this.tracksControlBar);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass fills every view, including the two
        // included layouts.
        invalidateAll();
    }

    /**
     * Routes a variable id to its typed setter: 68 goes to setRequestState and 93 to setViewModel.
     * Any other id returns false so the caller knows the variable is not handled here. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (68 == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }

        else if (93 == variableId) {
            setViewModel((net.privevo.reader.viewmodel.PlayerViewModel) variable);
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Stores the state before setting bit 0x40, so a pass that is already scheduled reads the new
     * value. notifyPropertyChanged(68) informs property listeners, and requestRebind schedules
     * executeBindings instead of running it immediately.
     */
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setRequestState, using bit 0x80 and id 93. A new view model
     * makes executeBindings re-fetch every view-model value and swap all four LiveData
     * registrations.
     */
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. That bit is part of every mask executeBindings
     * tests, so the next pass redraws everything whichever other bits were pending. The includes
     * are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        playerSticky.invalidateAll();
        tracksControlBar.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true while any local bit is set or either included binding still has work, so
     * callers waiting for a settled layout also wait for the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerSticky.hasPendingBindings()) {
            return true;
        }
        if (tracksControlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // ----------------------------
    // ViewDataBinding methods
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes. LiveData registered here or in the includes is
        // observed through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.playerSticky.setLifecycleOwner(lifecycleOwner);
        this.tracksControlBar.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Called when an observed local field changes. localFieldId is the slot given to
     * updateLiveDataRegistration (2–5) or one of the two included bindings (0–1). Returning true
     * makes the framework schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTracksControlBar((net.privevo.reader.databinding.PlayerItemTracksBarBinding) object, fieldId);
            }
            case 1: {
                return onChangePlayerSticky((net.privevo.reader.databinding.PlayerStickyBinding) object, fieldId);
            }
            case 2: {
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsPlaying((androidx.lifecycle.f0_2<java.lang.Boolean>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelOfflineMode((androidx.lifecycle.f0_2<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelServiceState((androidx.lifecycle.f0_2<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId equals BR._all. Any other field id from the tracks bar is
     * ignored and returns false, so no rebind follows.
     */
    private boolean onChangeTracksControlBar(net.privevo.reader.databinding.PlayerItemTracksBarBinding TracksControlBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerSticky(net.privevo.reader.databinding.PlayerStickyBinding PlayerSticky, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 causes the next pass to rewrite only bookTitleTextView from the title LiveData.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the play button's icon.
     */
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.f0_2<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the enabled state of authorsButton.
     */
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.f0_2<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the visibility of playerLayout.
     */
    private boolean onChangeViewModelServiceState(androidx.lifecycle.f0_2<java.lang.Boolean> ViewModelServiceState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit map: 0x1 tracks bar, 0x2 sticky header, 0x4 title, 0x8 isPlaying, 0x10 offlineMode, 0x20
     * serviceState, 0x40 requestState, 0x80 viewModel, 0x100 invalidate all. Every mask below
     * includes 0x100, so a full invalidate runs every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that races with this pass sets
        // fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // requestState
        RequestState requestState = mRequestState;
        // viewModel
        PlayerViewModel viewModel = mViewModel;

        // 0x140 means the request state changed or everything was invalidated.
        long requestStateDirty = dirtyFlags & 0x140L;
        // requestState.pending ? View.VISIBLE : View.GONE
        int loadingStreamVisibility;
        // !requestState.pending
        boolean controlsClickable;
        // requestState.pending ? View.GONE : View.VISIBLE
        int playButtonVisibility;
        if (requestStateDirty != 0L) {
            boolean requestStatePending;
            // A null requestState counts as not pending: loadingStream becomes GONE, the play
            // button VISIBLE, and back, forward and play stay clickable.
            if (requestState != null) {
                requestStatePending = requestState.getPending();
            } else {
                requestStatePending = false;
            }
            if (requestStateDirty != 0L) {
                long pendingFlags;
                long visibilityFlags;
                if (requestStatePending) {
                    pendingFlags = dirtyFlags | 0x10000L;
                    visibilityFlags = 0x100000L;
                } else {
                    pendingFlags = dirtyFlags | 0x8000L;
                    visibilityFlags = 0x80000L;
                }
                dirtyFlags = pendingFlags | visibilityFlags;
            }
            loadingStreamVisibility = requestStatePending ? View.VISIBLE : View.GONE;
            controlsClickable = !requestStatePending;
            playButtonVisibility = requestStatePending ? View.GONE : View.VISIBLE;
        } else {
            // These are placeholder values only. The apply step below tests the same 0x140 mask,
            // so they are never written to a view.
            playButtonVisibility = 0;
            loadingStreamVisibility = 0;
            controlsClickable = false;
        }

        boolean viewModelIsBorrowed;
        String viewModelPlaybackRate;
        int sleepTimerTintColor;
        int sleepTimeLabelVisibility;
        int playerLayoutVisibility;
        String viewModelBookCoverImageUrl;
        String viewModelBookTitle;
        Drawable playButtonDrawable;
        boolean authorsButtonEnabled;
        String viewModelTitleGetValue;
        // 0x1bc covers every view-model-derived input (0x4–0x20, 0x80, 0x100). A change to only
        // the request state or an include skips this whole block.
        if ((dirtyFlags & 0x1bcL) != 0L) {
            // Example: after setViewModel, dirtyFlags is 0x80, so this block and all four LiveData
            // blocks run. After a title emission alone it is 0x4, so only the 0x184 block runs and
            // the cover, rate and sleep-timer views stay untouched.
            long viewModelDirty = dirtyFlags & 0x180L;
            if (viewModelDirty != 0L) {
                Book viewModelBook;
                // A null view model yields not-borrowed, a null rate and a null book. The sleep
                // timer then gets the light tint, is not clickable, and its label is GONE.
                if (viewModel != null) {
                    viewModelIsBorrowed = viewModel.isBorrowed();
                    viewModelPlaybackRate = viewModel.getPlaybackRate();
                    viewModelBook = viewModel.getBook();
                } else {
                    viewModelPlaybackRate = null;
                    viewModelBook = null;
                    viewModelIsBorrowed = false;
                }
                if (viewModelDirty != 0L) {
                    long borrowedFlags;
                    long colorFlags;
                    if (viewModelIsBorrowed) {
                        borrowedFlags = dirtyFlags | 0x1000L | 0x4000L;
                        colorFlags = 0x400000L;
                    } else {
                        borrowedFlags = dirtyFlags | 0x800L | 0x2000L;
                        colorFlags = 0x200000L;
                    }
                    dirtyFlags = borrowedFlags | colorFlags;
                }
                // The color is resolved from the button's context here, but it is applied below
                // only on API 21 and up.
                sleepTimerTintColor = ViewDataBinding.getColorFromResource(this.sleepTimerButton,
                        viewModelIsBorrowed ? R.color.tangerine : R.color.tangerine_light);
                if (viewModelIsBorrowed) {
                    sleepTimeLabelVisibility = View.VISIBLE;
                } else {
                    sleepTimeLabelVisibility = View.GONE;
                }
                CoverImage viewModelBookCoverImage;
                if (viewModelBook != null) {
                    viewModelBookTitle = viewModelBook.getTitle();
                    viewModelBookCoverImage = viewModelBook.getCoverImage();
                } else {
                    viewModelBookCoverImage = null;
                    viewModelBookTitle = null;
                }
                // The cover URL stays null when either the book or its cover image is missing, and
                // the rounded-image adapter then receives null.
                if (viewModelBookCoverImage != null) {
                    viewModelBookCoverImageUrl = viewModelBookCoverImage.getUrl();
                } else {
                    viewModelBookCoverImageUrl = null;
                }
            } else {
                viewModelPlaybackRate = null;
                viewModelBookCoverImageUrl = null;
                viewModelBookTitle = null;
                sleepTimerTintColor = 0;
                sleepTimeLabelVisibility = 0;
                viewModelIsBorrowed = false;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // viewModel.title
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // Moves the observer in slot 2 to the current title LiveData and drops any earlier
                // one, so a replaced view model no longer drives this view. With a null LiveData
                // the slot is only cleared.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // getValue reads the current value synchronously. Before the first emission it
                    // is null, and the title text is set to null.
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            long isPlayingDirty = dirtyFlags & 0x188L;
            if (isPlayingDirty != 0L) {
                // viewModel.isPlaying
                LiveData<Boolean> viewModelIsPlaying;
                if (viewModel != null) {
                    viewModelIsPlaying = viewModel.isPlaying();
                } else {
                    viewModelIsPlaying = null;
                }
                updateLiveDataRegistration(3, viewModelIsPlaying);
                // safeUnbox turns a null Boolean into false, so a missing or unset isPlaying shows
                // the play icon. Only a true value shows the pause icon.
                boolean notPlaying = !ViewDataBinding.safeUnbox(viewModelIsPlaying != null
                        ? (Boolean) viewModelIsPlaying.getValue() : null);
                if (isPlayingDirty != 0L) {
                    dirtyFlags |= notPlaying ? 0x400L : 0x200L;
                }
                Context context;
                int drawableId;
                if (notPlaying) {
                    context = this.playButton.getContext();
                    drawableId = R.drawable.ic_audio_play;
                } else {
                    context = this.playButton.getContext();
                    drawableId = R.drawable.ic_audio_pause;
                }
                playButtonDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playButtonDrawable = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                // viewModel.offlineMode
                LiveData<Boolean> viewModelOfflineMode;
                if (viewModel != null) {
                    viewModelOfflineMode = viewModel.getOfflineMode();
                } else {
                    viewModelOfflineMode = null;
                }
                updateLiveDataRegistration(4, viewModelOfflineMode);
                // A null offline mode unboxes to false, so authorsButton stays enabled. It is
                // disabled only while offlineMode holds true, and the outer valueOf/safeUnbox pair
                // leaves the value unchanged.
                authorsButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        viewModelOfflineMode != null ? (Boolean) viewModelOfflineMode.getValue() : null)));
            } else {
                authorsButtonEnabled = false;
            }
            long serviceStateDirty = dirtyFlags & 0x1a0L;
            if (serviceStateDirty != 0L) {
                // viewModel.serviceState
                LiveData<Boolean> viewModelServiceState;
                if (viewModel != null) {
                    viewModelServiceState = viewModel.getServiceState();
                } else {
                    viewModelServiceState = null;
                }
                updateLiveDataRegistration(5, viewModelServiceState);
                // A null service state reads as stopped, which hides playerLayout entirely (GONE)
                // until serviceState emits true.
                boolean serviceStopped = !ViewDataBinding.safeUnbox(viewModelServiceState != null
                        ? (Boolean) viewModelServiceState.getValue() : null);
                if (serviceStateDirty != 0L) {
                    dirtyFlags |= serviceStopped ? 0x40000L : 0x20000L;
                }
                playerLayoutVisibility = serviceStopped ? View.GONE : View.VISIBLE;
            } else {
                playerLayoutVisibility = 0;
            }
        } else {
            viewModelTitleGetValue = null;
            viewModelBookCoverImageUrl = null;
            viewModelBookTitle = null;
            viewModelPlaybackRate = null;
            playButtonDrawable = null;
            sleepTimeLabelVisibility = 0;
            sleepTimerTintColor = 0;
            authorsButtonEnabled = false;
            viewModelIsBorrowed = false;
            playerLayoutVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // Runs only under the same 0x190 mask that computed authorsButtonEnabled, so the
            // placeholder false above never reaches the button.
            this.authorsButton.setEnabled(authorsButtonEnabled);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // While the request is pending, back, forward and play all stop being clickable and
            // the play button is replaced by loadingStream. The tracks bar receives the same
            // request state.
            this.backwardButton.setClickable(controlsClickable);
            this.forwardButton.setClickable(controlsClickable);
            this.loadingStream.setVisibility(loadingStreamVisibility);
            this.playButton.setClickable(controlsClickable);
            this.playButton.setVisibility(playButtonVisibility);
            this.tracksControlBar.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Pushes all view-model-level values together, including handing the view model to
            // both includes. The title here comes from book.title, while bookTitleTextView below
            // shows the separate title LiveData.
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, viewModelBookCoverImageUrl);
            TextViewBindingAdapter.setText(this.playbackSpeedButton, viewModelPlaybackRate);
            this.playerSticky.setViewModel(viewModel);
            this.sleepTimeLabel.setVisibility(sleepTimeLabelVisibility);
            this.sleepTimerButton.setClickable(viewModelIsBorrowed);
            TextViewBindingAdapter.setText(this.title, viewModelBookTitle);
            this.tracksControlBar.setViewModel(viewModel);
            // setImageTintList exists only from API 21, so on older builds the computed tint is
            // not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.sleepTimerButton.setImageTintList(Converters.convertColorToColorStateList(sleepTimerTintColor));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText((AutoScrollingTextView) this.bookTitleTextView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.playerLayout.setVisibility(playerLayoutVisibility);
        }
        // Includes are bound last, so they bind with the view model and request state set on them
        // earlier in this same pass.
        executeBindingsOn(playerSticky);
        executeBindingsOn(tracksControlBar);
    }
}
