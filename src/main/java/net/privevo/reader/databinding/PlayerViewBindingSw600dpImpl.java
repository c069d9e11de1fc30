/*
 * Binds a player screen's views to a PlayerViewModel and a RequestState, pushing their values into
 * buttons, labels, the cover image and two included sub-bindings. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits,
 * then recomputes and applies just the view groups whose masks they hit. Bits 0x1 to 0x20 belong
 * to the included bindings and the four observed LiveData, 0x40 and 0x80 to the two variables, and
 * 0x100 is the force-all bit set by invalidateAll. The included sticky and tracks bindings get the
 * view model, lifecycle owner and invalidation from this binding and are executed after it.
 */
package net.privevo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.PlayerViewModel;

/**
 * Every view field it fills comes from the bindings array built once in the public constructor;
 * after that the class works only through those fields and the dirty bits.
 */
public class PlayerViewBindingSw600dpImpl extends PlayerViewBinding {

    /**
     * Two included layouts: the sticky player at bindings index 14 inside the view at index 1, and
     * the tracks bar at index 15 inside the view at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots 16–31 in the bindings array,
     * so mapBindings can find them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. It starts at -1 (all bits set) and the constructor's invalidateAll
     * replaces it with 0x100; it is read and written only under the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        // 32 matches the array size passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, new String[]{"player_sticky"}, new int[]{14}, new int[]{R.layout.player_sticky});
        sIncludes.setIncludes(4, new String[]{"player_item_tracks_bar"}, new int[]{15}, new int[]{R.layout.player_item_tracks_bar});
        sViewsWithIds = new SparseIntArray();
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

    public PlayerViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once to collect every bound view into a 32-slot array, then hands it
        // to the private constructor, which casts each slot to its field type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    private PlayerViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0–5 as dispatched in onFieldChange.
        // Arguments match the base constructor by position, and each cast must fit the view at
        // that slot or construction throws ClassCastException. Positions given null get no view
        // from this layout.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[17]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , null
                , (androidx.constraintlayout.widget.Barrier) bindings[25]
                , (androidx.constraintlayout.widget.Barrier) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[5]
                , null
                , (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.helper.widget.Flow) bindings[21]
                , null
                , (android.widget.ImageButton) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (net.privevo.reader.databinding.PlayerStickyBinding) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
                , null
                , (android.widget.ImageButton) bindings[31]
                , (net.privevo.reader.databinding.PlayerItemTracksBarBinding) bindings[15]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[28]
        );
        // Clears each bound view's tag once the view has been mapped.
        this.authorsButton.setTag(null);
        this.backwardButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.forwardButton.setTag(null);
        this.item2.setTag(null);
        this.loadingStream.setTag(null);
        this.playButton.setTag(null);
        this.playbackSpeedButton.setTag(null);
        this.playerContainer.setTag(null);
        this.playerLayout.setTag(null);
        // Registers the included binding as a child, so changes in it reach onFieldChange as local
        // field 1.
        setContainedBinding(this.playerSticky);
        this.sleepTimeLabel.setTag(null);
        this.sleepTimerButton.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.tracksControlBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a full first bind by setting 0x100, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is contained in every mask tested in executeBindings
            // (0x140, 0x180, 0x184, 0x188, 0x190, 0x1a0, 0x1bc), so other bits would add nothing.
            mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own flags, so they are invalidated explicitly; without this
        // they would keep stale values after a full refresh.
        playerSticky.invalidateAll();
        tracksControlBar.invalidateAll();
        // Schedules a rebind rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits first, then each included binding; any one pending makes the whole binding
            // report pending.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 68 and 93 are the variable ids for requestState and viewModel. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (68 == variableId) {
            setRequestState((RequestState) variable);
        } else if (93 == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            // Unknown ids are ignored and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRequestState(RequestState requestState) {
        // Stored before the bit is set, so an executeBindings that picks up 0x40 reads this value.
        this.mRequestState = requestState;
        synchronized (this) {
            // 0x40 selects the request-state group: the loading spinner, play button visibility,
            // and whether play, forward and backward are clickable.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 68 changed, then schedules the rebind.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Each view-model mask includes 0x80, so a new view model reruns every such group and
            // re-reads and re-registers all four LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Also passed to both included bindings, so their LiveData observers follow the same
        // lifecycle as this one's.
        super.setLifecycleOwner(lifecycleOwner);
        playerSticky.setLifecycleOwner(lifecycleOwner);
        tracksControlBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration. 0 and 1 are the included bindings, and
        // 2–5 are the LiveData registered in executeBindings; object is cast to the type held in
        // that slot.
        switch (localFieldId) {
            case 0:
                return onChangeTracksControlBar((net.privevo.reader.databinding.PlayerItemTracksBarBinding) object, fieldId);
            case 1:
                return onChangePlayerSticky((net.privevo.reader.databinding.PlayerStickyBinding) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsPlaying((androidx.lifecycle.f0_2<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelOfflineMode((androidx.lifecycle.f0_2<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelServiceState((androidx.lifecycle.f0_2<Boolean>) object, fieldId);
        }
        // Ids outside 0–5 request no rebind.
        return false;
    }

    private boolean onChangeTracksControlBar(net.privevo.reader.databinding.PlayerItemTracksBarBinding TracksControlBar, int fieldId) {
        // Only fieldId 0 (the whole object changed) marks 0x1; other field ids return false and
        // cause no rebind. 0x1 and 0x2 match no mask in executeBindings, and the included bindings
        // are rebound by executeBindingsOn at its end either way.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerSticky(net.privevo.reader.databinding.PlayerStickyBinding PlayerSticky, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<String> ViewModelTitle, int fieldId) {
        // 0x4 makes the next pass rerun only the 0x184 group. For example, a title change re-sets
        // just bookTitleTextView and leaves the cover, rate and visibility views untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.f0_2<Boolean> ViewModelIsPlaying, int fieldId) {
        // 0x8 reruns the 0x188 group, which swaps the play button icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.f0_2<Boolean> ViewModelOfflineMode, int fieldId) {
        // 0x10 reruns the 0x190 group, which toggles whether authorsButton is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelServiceState(androidx.lifecycle.f0_2<Boolean> ViewModelServiceState, int fieldId) {
        // 0x20 reruns the 0x1a0 group, which shows or hides playerLayout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while views
        // are being set lands in a fresh mDirtyFlags and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one pair even if a
        // setter runs meanwhile.
        RequestState requestState = mRequestState;
        PlayerViewModel viewModel = mViewModel;
        boolean requestStatePending = false;
        int requestStatePendingViewVISIBLEViewGONE = 0;
        boolean requestStateNotPending = false;
        int requestStatePendingViewGONEViewVISIBLE = 0;
        boolean viewModelIsBorrowed = false;
        java.lang.String viewModelPlaybackRate = null;
        Book viewModelBook = null;
        CoverImage viewModelBookCoverImage = null;
        java.lang.String viewModelBookTitle = null;
        java.lang.String viewModelCoverImageUrl = null;
        int viewModelIsBorrowedTangerineTangerineLight = 0;
        int viewModelIsBorrowedViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelTitle = null;
        java.lang.String viewModelTitleValue = null;
        LiveData viewModelIsPlaying = null;
        boolean viewModelIsNotPlaying = false;
        Drawable viewModelIsPlayingIcAudioPlayIcAudioPause = null;
        LiveData viewModelOfflineMode = null;
        boolean viewModelNotOfflineMode = false;
        LiveData viewModelServiceState = null;
        boolean viewModelServiceStateNot = false;
        int viewModelServiceStateViewGONEViewVISIBLE = 0;

        // Request-state group (0x40 or 0x100). A null requestState counts as not pending, which
        // leaves the spinner GONE and the play button VISIBLE and clickable.
        if ((dirtyFlags & 0x140L) != 0) {
            if (requestState != null) {
                // read request.pending
                requestStatePending = requestState.getPending();
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // These branch bits, like those set in later blocks, go only into the local copy;
                // mDirtyFlags is not changed by them.
                if (requestStatePending) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }

            // read request.pending ? View.VISIBLE : View.GONE
            requestStatePendingViewVISIBLEViewGONE = ((requestStatePending) ? (View.VISIBLE) : (View.GONE));
            // read !request.pending
            requestStateNotPending = !(requestStatePending);
            // read request.pending ? View.GONE : View.VISIBLE
            requestStatePendingViewGONEViewVISIBLE = ((requestStatePending) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1bc is the union of the view-model bits (0x80, 0x100 and the four LiveData bits), so
        // nothing under it runs when only requestState changed.
        if ((dirtyFlags & 0x1bcL) != 0) {
            // Plain getters aren't observed, so borrowed state, rate, book and cover refresh only
            // when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                // With a null view model, isBorrowed stays false and the rate, book, title and
                // cover URL stay null.
                if (viewModel != null) {
                    // read viewModel.isBorrowed()
                    viewModelIsBorrowed = viewModel.isBorrowed();
                    // read viewModel.getPlaybackRate()
                    viewModelPlaybackRate = viewModel.getPlaybackRate();
                    // read viewModel.getBook()
                    viewModelBook = viewModel.getBook();
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    // A borrowed book gets the tangerine tint, a visible sleep-time label and a
                    // clickable sleep timer button. Otherwise the tint is tangerine_light, the
                    // label is GONE and the button is not clickable.
                    if (viewModelIsBorrowed) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                    }
                }

                // read viewModel.isBorrowed() ? R.color.tangerine : R.color.tangerine_light
                viewModelIsBorrowedTangerineTangerineLight = getColorFromResource(this.sleepTimerButton, ((viewModelIsBorrowed) ? (R.color.tangerine) : (R.color.tangerine_light)));
                // read viewModel.isBorrowed() ? View.VISIBLE : View.GONE
                viewModelIsBorrowedViewVISIBLEViewGONE = ((viewModelIsBorrowed) ? (View.VISIBLE) : (View.GONE));
                // Each step of the book, cover and URL chain is null-checked, so a book without a
                // cover leaves the URL null.
                if (viewModelBook != null) {
                    // read viewModel.getBook().getTitle()
                    viewModelBookTitle = viewModelBook.getTitle();
                    // read viewModel.getBook().getCoverImage()
                    viewModelBookCoverImage = viewModelBook.getCoverImage();
                }
                if (viewModelBookCoverImage != null) {
                    // read viewModel.getBook().getCoverImage().getUrl()
                    viewModelCoverImageUrl = viewModelBookCoverImage.getUrl();
                }
            }
            // Re-registers local field 2 on every run of this group, which moves the observer when
            // the view model returns a different LiveData; passing null unregisters it.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);
                // getValue is null until the LiveData holds a value, which leaves the text null.
                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPlaying()
                    viewModelIsPlaying = viewModel.isPlaying();
                }
                // safeUnbox turns a missing LiveData or a null value into false. That makes
                // isNotPlaying true and shows the play icon; only a true value shows the pause
                // icon.
                updateLiveDataRegistration(3, viewModelIsPlaying);
                // read !viewModel.isPlaying().getValue()
                viewModelIsNotPlaying = !safeUnbox(viewModelIsPlaying != null ? (Boolean) viewModelIsPlaying.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModelIsNotPlaying) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read !viewModel.isPlaying().getValue() ? R.drawable.ic_audio_play : R.drawable.ic_audio_pause
                viewModelIsPlayingIcAudioPlayIcAudioPause = ((viewModelIsNotPlaying) ? (AppCompatResources.getDrawable(this.playButton.getContext(), R.drawable.ic_audio_play)) : (AppCompatResources.getDrawable(this.playButton.getContext(), R.drawable.ic_audio_pause)));
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOfflineMode()
                    viewModelOfflineMode = viewModel.getOfflineMode();
                }
                // A missing LiveData or a null offline-mode value unboxes to false, so
                // viewModelNotOfflineMode is true and authorsButton stays enabled.
                updateLiveDataRegistration(4, viewModelOfflineMode);
                // read !viewModel.getOfflineMode().getValue()
                viewModelNotOfflineMode = safeUnbox(Boolean.valueOf(!safeUnbox(viewModelOfflineMode != null ? (Boolean) viewModelOfflineMode.getValue() : null)));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getServiceState()
                    viewModelServiceState = viewModel.getServiceState();
                }
                // A missing LiveData or a null service state reads as false, so
                // viewModelServiceStateNot is true and playerLayout is set GONE; the layout
                // appears only once the value is true.
                updateLiveDataRegistration(5, viewModelServiceState);
                // read !viewModel.getServiceState().getValue()
                viewModelServiceStateNot = !safeUnbox(viewModelServiceState != null ? (Boolean) viewModelServiceState.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelServiceStateNot) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // read !viewModel.getServiceState().getValue() ? View.GONE : View.VISIBLE
                viewModelServiceStateViewGONEViewVISIBLE = ((viewModelServiceStateNot) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {
            // Views are set only after every value is computed, and each group is guarded by the
            // same mask that computed its value, so views outside the dirty groups keep their
            // current state.
            this.authorsButton.setEnabled(viewModelNotOfflineMode);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.backwardButton.setClickable(requestStateNotPending);
            this.forwardButton.setClickable(requestStateNotPending);
            this.loadingStream.setVisibility(requestStatePendingViewVISIBLEViewGONE);
            this.playButton.setClickable(requestStateNotPending);
            this.playButton.setVisibility(requestStatePendingViewGONEViewVISIBLE);
            // The tracks bar gets the request state too; its own views update when
            // executeBindingsOn runs it below.
            this.tracksControlBar.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The URL is passed as is, including null when the book or its cover is missing.
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, viewModelCoverImageUrl);

            TextViewBindingAdapter.setText(this.playbackSpeedButton, viewModelPlaybackRate);
            // Both included bindings get the same view model; their views update when
            // executeBindingsOn runs them below.
            this.playerSticky.setViewModel(viewModel);

            this.sleepTimeLabel.setVisibility(viewModelIsBorrowedViewVISIBLEViewGONE);
            this.sleepTimerButton.setClickable(viewModelIsBorrowed);

            TextViewBindingAdapter.setText(this.title, viewModelBookTitle);
            this.tracksControlBar.setViewModel(viewModel);

            // ImageView.setImageTintList exists only from API 21, so older builds keep the default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.sleepTimerButton.setImageTintList(Converters.convertColorToColorStateList(viewModelIsBorrowedTangerineTangerineLight));
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // bookTitleTextView shows the observed title LiveData, while title shows
            // book.getTitle() from the 0x180 group.
            TextViewBindingAdapter.setText((TextView) this.bookTitleTextView, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, viewModelIsPlayingIcAudioPlayIcAudioPause);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.playerLayout.setVisibility(viewModelServiceStateViewGONEViewVISIBLE);
        }
        // Runs the included bindings after this one has passed them the current view model and
        // request state.
        executeBindingsOn(playerSticky);
        executeBindingsOn(tracksControlBar);
    }
}
