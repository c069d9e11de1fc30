/*
 * Binds one tile of the horizontal book list, copying values from a BookListItemViewModel and two
 * click listeners onto the card, cover, rating text, type icon, selection mark and progress bars.
 * Each of the three setters, and each change in one of three observed LiveData values, ORs one bit
 * into mDirtyFlags and marks the binding for a rebind. executeBindings later takes the collected
 * bits, reads only the sources whose bits are set, and writes only the views that depend on them.
 * The three LiveData values (download-bar visibility, book, download progress) are watched through
 * updateLiveDataRegistration and reported back through onFieldChange. Bit 0x40, set by
 * invalidateAll, is part of every mask, so it forces a full pass.
 */
package net.privevo.reader.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;


public class ListItemBookHorizontalBindingImpl extends ListItemBookHorizontalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression to their slot in the bindings array:
     * footer lands at 9 and bookRatingBar at 10, matching the casts in the private constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.bookRatingBar, 10);
    }

    /**
     * The root ConstraintLayout comes from slot 0 and is kept here because it is not among the
     * views handed to the superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Bit mask of pending binding updates; starts fully set so the first pass binds everything.
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ListItemBookHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, indexes 0 to 10, one
        // slot per bound or id-carrying view; the private constructor then casts each slot to its
        // widget type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ListItemBookHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable slots, one for each LiveData that
        // executeBindings registers under ids 0, 1 and 2.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RatingBar) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.FrameLayout) bindings[7]
        );
        // Clearing the tags removes the layout's placeholder markers that mapBindings used to
        // locate these views.
        this.bookBorrowProgressBar.setTag(null);
        this.bookCardView.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingTextView.setTag(null);
        this.bookTypeImageView.setTag(null);
        this.checkedBookImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readingProgressBar.setTag(null);
        this.readingProgressContainer.setTag(null);
        // setRootTag links the root view to this binding so the binding can be found from the root
        // again; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough for a full rebind, because every mask tested in executeBindings
            // (0x67, 0x61, 0x62, 0x60, 0x64, 0x50, 0x48) includes it. Assigning instead of OR-ing
            // drops the finer bits, which this bit already covers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flag word is checked; with sIncludes null there are no child bindings that
            // could also be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(net.privevo.reader.viewmodel.BookListItemViewModel ViewModel) {
        // A new view model sets 0x20, which every data mask contains, so all three LiveData are
        // fetched again from the new model and their observer slots are pointed at them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 2:
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its slot's bit (0x1, 0x2 or 0x4) only for a whole-object change
     * (BR._all); returning true tells the base class that executeBindings must run again.
     */
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, and the pass then works on the local
        // copy, so a setter or LiveData change that arrives during the pass sets fresh bits and
        // gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        int downloadProgressBarVisibility = 0;
        int viewModelReadingProgress = 0;
        java.lang.Integer viewModelDownloadProgressBarVisibilityGetValue = null;
        net.privevo.reader.data.model.Book viewModelBookGetValue = null;
        int coverPlaceholderColor = 0;
        int downloadProgress = 0;
        android.graphics.drawable.Drawable bookTypeImageViewAndroidDrawableIcAudiobookBookTypeImageViewAndroidDrawableIcEbook = null;
        net.privevo.reader.viewmodel.BookListItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgress = null;
        boolean viewModelBookIsAudiobook = false;
        java.lang.Integer viewModelDownloadProgressGetValue = null;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> viewModelBook = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDownloadProgressBarVisibility = null;
        boolean viewModelShowProgress = false;
        java.lang.String viewModelBookCoverImageUrl = null;
        java.lang.Double viewModelBookCoverImageAspectRatio = null;
        float viewModelBookRating = 0;
        int viewModelListeningProgress = 0;
        net.privevo.reader.data.model.CoverImage viewModelBookCoverImage = null;
        int progress = 0;
        boolean viewModelBookIsSelected = false;
        int visibleShowProgress8 = 0;

        // 0x67 covers the three LiveData bits plus the view-model and invalidate bits, so changes
        // to listeners alone (0x8, 0x10) skip all data reads.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.downloadProgressBarVisibility
                    viewModelDownloadProgressBarVisibility = viewModel.getDownloadProgressBarVisibility();
                }
                // Points observer slot 0 at the current LiveData, which is null when there is no
                // view model, so that later changes come back as onFieldChange with slot 0.
                updateLiveDataRegistration(0, viewModelDownloadProgressBarVisibility);

                if (viewModelDownloadProgressBarVisibility != null) {
                    // read viewModel.downloadProgressBarVisibility.getValue()
                    viewModelDownloadProgressBarVisibilityGetValue = viewModelDownloadProgressBarVisibility.getValue();
                }

                // safeUnbox turns a null value into 0, and 0 equals View.VISIBLE, so a missing
                // value leaves the download bar shown.
                downloadProgressBarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadProgressBarVisibilityGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBook = viewModel.getBook();
                }
                updateLiveDataRegistration(1, viewModelBook);

                if (viewModelBook != null) {
                    // read viewModel.book.getValue()
                    viewModelBookGetValue = viewModelBook.getValue();
                }

                // With no book value all four keep their defaults: not an audiobook, rating 0, no
                // cover and not selected, which then selects the ebook icon and the reading
                // progress.
                if (viewModelBookGetValue != null) {
                    // read viewModel.book.getValue().isAudiobook()
                    viewModelBookIsAudiobook = viewModelBookGetValue.isAudiobook();
                    // read viewModel.book.getValue().getRating()
                    viewModelBookRating = viewModelBookGetValue.getRating();
                    // read viewModel.book.getValue().getCoverImage()
                    viewModelBookCoverImage = viewModelBookGetValue.getCoverImage();
                    // read viewModel.book.getValue().isSelected()
                    viewModelBookIsSelected = viewModelBookGetValue.isSelected();
                }
                // These extra bits exist only in the local copy and steer the reads further down:
                // 0x400 fetches listening progress and 0x200 fetches reading progress, so only the
                // value this item shows is read.
                if ((dirtyFlags & 0x62L) != 0) {
                    if(viewModelBookIsAudiobook) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.book.isAudiobook() ? @drawable/ic_audiobook : @drawable/ic_ebook
                bookTypeImageViewAndroidDrawableIcAudiobookBookTypeImageViewAndroidDrawableIcEbook = AppCompatResources.getDrawable(bookTypeImageView.getContext(), ((viewModelBookIsAudiobook) ? net.privevo.reader.R.drawable.ic_audiobook : net.privevo.reader.R.drawable.ic_ebook));
                // A missing cover leaves both URL and aspect ratio null, and those nulls go to the
                // binding adapters unchanged.
                if (viewModelBookCoverImage != null) {
                    // read viewModel.book.coverImage.url
                    viewModelBookCoverImageUrl = viewModelBookCoverImage.getUrl();
                    // read viewModel.book.coverImage.aspectRatio
                    viewModelBookCoverImageAspectRatio = viewModelBookCoverImage.getAspectRatio();
                }
            }
            // Placeholder color and showProgress come from plain calls, not LiveData, so they are
            // read again only when the view model is replaced (0x20) or everything is invalidated
            // (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coverPlaceholderColor
                    coverPlaceholderColor = viewModel.coverPlaceholderColor();
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress();
                }

                        if ((dirtyFlags & 0x60L) != 0) {
                            if(viewModelShowProgress) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                // read viewModel.showProgress ? View.VISIBLE : View.GONE
                visibleShowProgress8 = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }
                updateLiveDataRegistration(2, viewModelDownloadProgress);

                if (viewModelDownloadProgress != null) {
                    // read viewModel.downloadProgress.getValue()
                    viewModelDownloadProgressGetValue = viewModelDownloadProgress.getValue();
                }

                downloadProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloadProgressGetValue);
            }
        }
        // 0x200 and 0x400 can only be set inside the book block above, so the progress values are
        // read only when the book data is dirty; a null view model leaves them at 0.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.readingProgress
                    viewModelReadingProgress = viewModel.getReadingProgress();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listeningProgress
                    viewModelListeningProgress = viewModel.getListeningProgress();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // Example: an audiobook with listening progress 40 and reading progress 10 puts 40
                // on the bar.
                progress = viewModelBookIsAudiobook ? viewModelListeningProgress : viewModelReadingProgress;
        }
        // Each view write sits under the same mask as the value it uses, so a change rewrites only
        // its own views.
        if ((dirtyFlags & 0x64L) != 0) {

            this.bookBorrowProgressBar.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.bookBorrowProgressBar.setVisibility(downloadProgressBarVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.bookCardView.setCardBackgroundColor(coverPlaceholderColor);
            this.readingProgressContainer.setVisibility(visibleShowProgress8);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The card and the selection overlay get the same aspect ratio, including null when
            // there is no cover.
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatio(this.bookCardView, viewModelBookCoverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.bindImageFromUrl(this.bookImageView, viewModelBookCoverImageUrl);
            net.privevo.reader.adapter.BindingAdaptersKt.bindRating(this.bookRatingTextView, viewModelBookRating);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeImageViewAndroidDrawableIcAudiobookBookTypeImageViewAndroidDrawableIcEbook);
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatio(this.checkedBookImage, viewModelBookCoverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.checkedBookImage, viewModelBookIsSelected);
            this.readingProgressBar.setProgress(progress);
        }
        // 0x50 and 0x48 combine each listener bit with the invalidate bit; the stored listener is
        // handed over even when it is null.
        if ((dirtyFlags & 0x50L) != 0) {

            this.bookCardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.bookCardView.setOnLongClickListener(longClickListener);
        }
    }
}
