/*
 * Binds a grid book list item's views to five variables and to three LiveData values exposed by a
 * view model, recomputing only what changed. Setters and LiveData callbacks OR bits into the
 * shared mDirtyFlags mask under the object's lock and request a rebind. executeBindings later
 * snapshots and clears that mask, derives values only for the set bits, and pushes them to the
 * views. The constructor's invalidateAll sets the 0x100 bit, so the first pass writes every bound
 * view. LiveData slots 0–2 are re-registered on each pass that touches them, so later emissions
 * mark the matching bit.
 */
package net.privevo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;

public class ListItemBookGridBindingImpl extends ListItemBookGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that executeBindings never writes to their slots in the bindings
        // array, so mapBindings can still place the footer, rating bar and progress container in
        // slots 8–10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.bookRatingBar, 9);
        sViewsWithIds.put(R.id.readingProgressContainer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1-0x4 observed LiveData, 0x8-0x80 variables, 0x100 everything,
    // 0x200-0x1000 branches of the audiobook condition
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemBookGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 11 slots, and the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemBookGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching LiveData slots 0–2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Views found through their binding tags get those tags cleared once mapping is done.
        this.badgeTextView.setTag(null);
        this.bookBorrowProgressBar.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingTextView.setTag(null);
        this.bookTypeImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readingProgressBar.setTag(null);
        // Associates this binding with root, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone satisfies every mask tested in
                // executeBindings, because each of those masks includes that bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings snapshots and clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false. A value of the wrong type fails at the
        // cast with ClassCastException.
        boolean variableSet = true;
        if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.isNewBook == variableId) {
            setIsNewBook((java.lang.Boolean) variable);
        }
        else if (BR.gridSpanCount == variableId) {
            setGridSpanCount((java.lang.Integer) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        // The field is written outside the lock, but the dirty bit is set under it, so the next
        // executeBindings snapshot picks up the change. The other setters follow the same pattern
        // with their own bits.
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the bindable property first, then schedules executeBindings.
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsNewBook(@Nullable java.lang.Boolean IsNewBook) {
        this.mIsNewBook = IsNewBook;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isNewBook);
        super.requestRebind();
    }
    @Override
    public void setGridSpanCount(@Nullable java.lang.Integer GridSpanCount) {
        this.mGridSpanCount = GridSpanCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.gridSpanCount);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BookListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the progress bar
        // visibility, 1 is the book and 2 is the download progress. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        java.lang.Boolean isNewBook = mIsNewBook;
        java.lang.Integer gridSpanCount = mGridSpanCount;
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.viewmodel.BookListItemViewModel viewModel = mViewModel;
        // Example: setIsNewBook(null) sets 0x10. safeUnbox turns the null into false, so the badge
        // is hidden.
        boolean isNewBookValue = (dirtyFlags & 0x110L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(isNewBook) : false;
        int downloadProgressBarVisibilityValue = 0;
        int downloadProgressValue = 0;
        boolean isAudiobook = false;
        float rating = 0.0F;
        Drawable bookTypeDrawable = null;
        java.lang.String coverUrl = null;
        java.lang.Double coverAspectRatio = null;
        int coverPlaceholderColor = 0;

        // 0x187 combines the view model bit 0x80, the full-pass bit 0x100 and LiveData bits
        // 0x1–0x4. When none of them is set, the view-model-derived locals keep their defaults and
        // are not written.
        if ((dirtyFlags & 0x187L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.Integer> downloadProgressBarVisibility = viewModel != null ? viewModel.getDownloadProgressBarVisibility() : null;
                // Registering on each pass swaps the observed LiveData when the view model is
                // replaced. A null view model passes null, which drops observation of slot 0.
                updateLiveDataRegistration(0, downloadProgressBarVisibility);
                downloadProgressBarVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(downloadProgressBarVisibility != null ? downloadProgressBarVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<Book> book = viewModel != null ? viewModel.getBook() : null;
                updateLiveDataRegistration(1, book);
                Book bookValue = book != null ? book.getValue() : null;
                CoverImage coverImage = null;
                // With no book, isAudiobook stays false, rating stays 0 and there is no cover, so
                // the ebook icon and a null cover URL are bound.
                if (bookValue != null) {
                    isAudiobook = bookValue.isAudiobook();
                    rating = bookValue.getRating();
                    coverImage = bookValue.getCoverImage();
                }
                // These bits pick which progress getter runs below: 0x1000 for listening progress
                // on audiobooks, 0x800 for reading progress otherwise. They live only in the local
                // copy and are never stored in mDirtyFlags.
                if (isAudiobook) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                // The drawable is loaded again on every book pass, even when the book type has not
                // changed.
                bookTypeDrawable = AppCompatResources.getDrawable(this.bookTypeImageView.getContext(),
                        isAudiobook ? R.drawable.ic_audiobook : R.drawable.ic_ebook);
                if (coverImage != null) {
                    coverUrl = coverImage.getUrl();
                    coverAspectRatio = coverImage.getAspectRatio();
                }
            }
            // The placeholder color comes from a plain method, not from LiveData, so it refreshes
            // only when the view model is replaced or on a full pass.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                coverPlaceholderColor = viewModel.coverPlaceholderColor();
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.Integer> downloadProgress = viewModel != null ? viewModel.getDownloadProgress() : null;
                updateLiveDataRegistration(2, downloadProgress);
                downloadProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(downloadProgress != null ? downloadProgress.getValue() : null);
            }
        }
        // Only one of the two getters runs per pass. Example: for an audiobook only 0x1000 is set,
        // so getListeningProgress is called and readingProgress stays 0.
        int readingProgress = (dirtyFlags & 0x800L) != 0 && viewModel != null ? viewModel.getReadingProgress() : 0;
        int listeningProgress = (dirtyFlags & 0x1000L) != 0 && viewModel != null ? viewModel.getListeningProgress() : 0;
        // Continuing the example, an audiobook with listening progress 40 gives bookProgress 40,
        // and an ebook gives its reading progress.
        int bookProgress = (dirtyFlags & 0x182L) != 0 ? (isAudiobook ? listeningProgress : readingProgress) : 0;

        if ((dirtyFlags & 0x110L) != 0) {
            BindingAdaptersKt.setIsVisible(this.badgeTextView, isNewBookValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Progress and visibility use separate bits, so a progress emission does not reapply
            // visibility, and the reverse.
            this.bookBorrowProgressBar.setProgress(downloadProgressValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.bookBorrowProgressBar.setVisibility(downloadProgressBarVisibilityValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A null listener is passed through as is and replaces the card's handler.
            this.bookCardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.bookCardView.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.bookCardView.setCardBackgroundColor(coverPlaceholderColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The same aspect ratio is applied to both the card and the root layout, and both come
            // from the cover image.
            BindingAdaptersKt.bindAspectRatioGrid(this.bookCardView, coverAspectRatio);
            BindingAdaptersKt.bindImageFromUrl(this.bookImageView, coverUrl);
            BindingAdaptersKt.bindRating(this.bookRatingTextView, rating);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeDrawable);
            BindingAdaptersKt.bindAspectRatioGrid(this.mboundView0, coverAspectRatio);
            this.readingProgressBar.setProgress(bookProgress);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Item width depends only on gridSpanCount, so it is recomputed when the span count
            // changes or on a full pass.
            BindingAdaptersKt.gridItemWidth(this.mboundView0, gridSpanCount);
        }
    }
}
