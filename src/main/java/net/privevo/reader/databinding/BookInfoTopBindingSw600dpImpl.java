/*
 * Pushes a BookDetailsViewModel and a star rating into the book header views of the wide-screen
 * book info layout. Setters and the two LiveData observers, for offline mode and the book, OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reads only the inputs whose group bits are set, and writes only the views that depend
 * on them. Bits 0x1, 0x2, 0x8, 0x10 and 0x20 mark offline mode, book, rating, view model and full
 * invalidation; higher bits are branch markers that live only inside one pass. The constructor
 * ends with invalidateAll so that the first pass writes every view.
 */
package net.privevo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.DateTransform;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public class BookInfoTopBindingSw600dpImpl extends BookInfoTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places these id-only views at slots 17 to 21 of the mapBindings array, after the bound
        // views at 0 to 16; the slots must match the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookBorrowProgressBar, 17);
        sViewsWithIds.put(R.id.authorsButtonHolder, 18);
        sViewsWithIds.put(R.id.buttonRatingsTop, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.barrier2, 21);
    }
    /**
     * Cover image view at slot 3, held only by this class; executeBindings loads the cover URL
     * into it.
     */
    private final ImageView mboundView3;

    public BookInfoTopBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 22-slot array, indexed the way the casts in
        // the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BookInfoTopBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 holds offline mode and slot 1
        // holds the book LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[8]
            , (FrameLayout) bindings[18]
            , (Barrier) bindings[20]
            , (Barrier) bindings[21]
            , (ProgressBar) bindings[17]
            , (MaterialCardView) bindings[2]
            , (RatingBar) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[12]
            , (Button) bindings[16]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[15]
            , (TextView) bindings[11]
            , (Button) bindings[14]
            , null
            , (ProgressBar) bindings[13]
            , (View) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.authorsButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingBar.setTag(null);
        this.bookRatingCountTextView.setTag(null);
        this.bookTypeImageView.setTag(null);
        this.borrowButton.setTag(null);
        this.headerBookInfoRoot.setTag(null);
        this.listenButton.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.ratingCountTextView.setTag(null);
        this.readButton.setTag(null);
        this.readingProgressBar.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.withdrawnTextView.setTag(null);
        setRootTag(root);
        // The first pass must fill every view, so all groups start dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit and every group mask in executeBindings (0x28,
                // 0x30, 0x31, 0x32) includes it, so all views are rewritten; branch bits are
                // recomputed during the pass.
                mDirtyFlags = 0x20L;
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
        // Dispatches by BR id and returns false for ids this layout does not declare, so a caller
        // can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.imageIsLoaded == variableId) {
            setImageIsLoaded((boolean) variable);
        }
        else if (BR.rating == variableId) {
            setRating((float) variable);
        }
        else if (BR.bookInfoViewModel == variableId) {
            setBookInfoViewModel((net.privevo.reader.viewmodel.BookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageIsLoaded(boolean ImageIsLoaded) {
        this.mImageIsLoaded = ImageIsLoaded;
    }
    @Override
    public void setRating(float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            // 0x8 drives the rating bar, the rating text and the visibility of the rating count
            // through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }
    @Override
    public void setBookInfoViewModel(@Nullable net.privevo.reader.viewmodel.BookDetailsViewModel BookInfoViewModel) {
        this.mBookInfoViewModel = BookInfoViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x30, 0x31 and 0x32, so a new view model refreshes every view
            // derived from it and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bookInfoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for offline mode, 1 for
        // the book.
        switch (localFieldId) {
            case 0 :
                return onChangeBookInfoViewModelOfflineMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBookInfoViewModelBook((LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookInfoViewModelOfflineMode(LiveData<java.lang.Boolean> BookInfoViewModelOfflineMode, int fieldId) {
        // Only a whole-value change (BR._all) counts; it marks 0x1 so the next pass re-reads
        // offline mode, and returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookInfoViewModelBook(LiveData<net.privevo.reader.data.model.Book> BookInfoViewModelBook, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during the pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rating = mRating;
        BookDetailsViewModel bookInfoViewModel = mBookInfoViewModel;
        // the rating count is hidden while the rating is zero
        boolean ratingIsZero = (dirtyFlags & 0x28L) != 0 && rating == 0.0F;
        LiveData<Book> bookInfoViewModelBook = null;
        Book bookInfoViewModelBookValue = null;
        Date bookInfoViewModelBookHardWithdrawDate = null;
        CoverImage bookInfoViewModelBookCoverImage = null;
        LiveData<Boolean> bookInfoViewModelOfflineMode = null;
        Boolean bookInfoViewModelOfflineModeGetValue = null;
        boolean notOfflineMode = false;
        boolean bookInfoViewModelIsWithdrawn = false;
        int bookInfoViewModelRatingCount = 0;
        boolean bookInfoViewModelShowProgress = false;
        int bookInfoViewModelCoverPlaceholderColor = 0;
        boolean bookInfoViewModelIsBorrowed = false;
        boolean bookInfoViewModelDisplaySeriesIndex = false;
        String ratingCountText = null;
        String borrowButtonText = null;
        String listenButtonText = null;
        String readButtonText = null;
        boolean bookInfoViewModelBookIsPartOfSeries = false;
        String bookInfoViewModelBookSubtitle = null;
        boolean bookInfoViewModelBookIsAudiobook1 = false;
        String bookInfoViewModelBookTitle = null;
        boolean bookInfoViewModelBookIsAudiobook = false;
        String hardWithdrawDateString = null;
        boolean subtitleIsNull = false;
        boolean notAudiobook = false;
        Drawable bookTypeDrawable = null;
        Double bookInfoViewModelBookCoverImageAspectRatio = null;
        String bookInfoViewModelBookCoverImageUrl = null;
        String withdrawnText = null;
        Integer bookInfoViewModelBookSeriesIndex = null;
        String seriesPartText = null;
        int bookInfoViewModelListeningProgress = 0;
        int bookInfoViewModelReadingProgress = 0;
        boolean subtitleIsEmpty = false;
        String seriesButtonText = null;
        int readingProgress = 0;
        boolean subtitleGone = false;

        // 0x33 covers offline mode, book, view model and full invalidation, so a change to the
        // rating alone skips all view-model work.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                // With a null view model the defaults above stay: not borrowed, zero ratings,
                // placeholder color 0, and progress and withdrawn text hidden.
                if (bookInfoViewModel != null) {
                    bookInfoViewModelIsWithdrawn = bookInfoViewModel.isWithdrawn();
                    bookInfoViewModelRatingCount = bookInfoViewModel.getRatingCount();
                    bookInfoViewModelShowProgress = bookInfoViewModel.showProgress();
                    bookInfoViewModelCoverPlaceholderColor = bookInfoViewModel.coverPlaceholderColor();
                    bookInfoViewModelIsBorrowed = bookInfoViewModel.isBorrowed();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    // Branch bits for the borrowed state go into the local copy only, never back
                    // into mDirtyFlags.
                    if(bookInfoViewModelIsBorrowed) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                ratingCountTextView.getResources().getQuantityString(R.plurals.number_of_ratings, bookInfoViewModelRatingCount, bookInfoViewModelRatingCount);
                // The count selects the plural form and is also the format argument; in English, 1
                // picks the singular entry and 12 the plural one.
                ratingCountText = ratingCountTextView.getResources().getQuantityString(R.plurals.number_of_ratings, bookInfoViewModelRatingCount, bookInfoViewModelRatingCount);
                // Borrowed books get the active borrow title, Listen and Read; other books get the
                // plain borrow title, ListenSample and ReadExtract.
                borrowButtonText = borrowButton.getResources().getString(bookInfoViewModelIsBorrowed ? R.string.BorrowButtonTitleActive : R.string.BorrowButtonTitle);
                listenButtonText = listenButton.getResources().getString(bookInfoViewModelIsBorrowed ? R.string.Listen : R.string.ListenSample);
                if (bookInfoViewModelIsBorrowed) {
                    readButtonText = readButton.getResources().getString(R.string.Read);
                }
                else {
                    readButtonText = readButton.getResources().getString(R.string.ReadExtract);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (bookInfoViewModel != null) {
                        // displaySeriesIndex decides whether the series button shows the part text
                        // or the singular series label.
                        bookInfoViewModelDisplaySeriesIndex = bookInfoViewModel.displaySeriesIndex();
                        bookInfoViewModelBook = bookInfoViewModel.getBook();
                    }
                    // Observes the book LiveData in slot 1, so a new book value marks 0x2 through
                    // onFieldChange; with a null view model, null is passed.
                    updateLiveDataRegistration(1, bookInfoViewModelBook);

                    if((dirtyFlags & 0x32L) != 0) {
                        // 0x80 makes the later 0x80 block build the series part text; 0x40 leaves
                        // that text unbuilt.
                        if(bookInfoViewModelDisplaySeriesIndex) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                if (bookInfoViewModelBook != null) {
                        bookInfoViewModelBookValue = bookInfoViewModelBook.getValue();
                }

                // Without a book value, title, subtitle and cover stay null and the audiobook and
                // series flags stay false.
                if (bookInfoViewModelBookValue != null) {
                    bookInfoViewModelBookHardWithdrawDate = bookInfoViewModelBookValue.getHardWithdrawDate();
                    bookInfoViewModelBookIsPartOfSeries = bookInfoViewModelBookValue.isPartOfSeries();
                    bookInfoViewModelBookSubtitle = bookInfoViewModelBookValue.getSubtitle();
                    bookInfoViewModelBookIsAudiobook1 = bookInfoViewModelBookValue.isAudiobook();
                    bookInfoViewModelBookTitle = bookInfoViewModelBookValue.getTitle();
                    bookInfoViewModelBookIsAudiobook = bookInfoViewModelBookValue.isAudiobook();
                    bookInfoViewModelBookCoverImage = bookInfoViewModelBookValue.getCoverImage();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    // 0x20000 or 0x10000 chooses whether listening or reading progress is fetched
                    // below, so only the value the progress bar will show is read.
                    if(bookInfoViewModelBookIsAudiobook) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                hardWithdrawDateString = DateTransform.getDateString(bookInfoViewModelBookHardWithdrawDate);
                subtitleIsNull = bookInfoViewModelBookSubtitle == null;
                notAudiobook = !bookInfoViewModelBookIsAudiobook1;
                // A missing book counts as not an audiobook and gets the ebook icon.
                bookTypeDrawable = (bookInfoViewModelBookIsAudiobook) ? (AppCompatResources.getDrawable(bookTypeImageView.getContext(), R.drawable.ic_audiobook)) : (AppCompatResources.getDrawable(bookTypeImageView.getContext(), R.drawable.ic_ebook));
                if((dirtyFlags & 0x32L) != 0) {
                    // 0x1000 (subtitle present) lets the later block test for an empty string; a
                    // null subtitle skips that test and hides the view directly.
                    if(subtitleIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // A missing cover leaves both URL and aspect ratio null for the adapters.
                if (bookInfoViewModelBookCoverImage != null) {
                        bookInfoViewModelBookCoverImageAspectRatio = bookInfoViewModelBookCoverImage.getAspectRatio();
                        bookInfoViewModelBookCoverImageUrl = bookInfoViewModelBookCoverImage.getUrl();
                }

                // Fills the available_until text; the withdrawn view itself is shown only when the
                // view model reports isWithdrawn.
                withdrawnText = withdrawnTextView.getResources().getString(R.string.available_until, hardWithdrawDateString);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (bookInfoViewModel != null) {
                        bookInfoViewModelOfflineMode = bookInfoViewModel.getOfflineMode();
                    }
                    // Observes offline mode in slot 0, so a change marks 0x1.
                    updateLiveDataRegistration(0, bookInfoViewModelOfflineMode);

                if (bookInfoViewModelOfflineMode != null) {
                        bookInfoViewModelOfflineModeGetValue = bookInfoViewModelOfflineMode.getValue();
                }

                // safeUnbox turns a null value into false, so an unset offline flag counts as
                // online: null gives notOfflineMode true.
                notOfflineMode = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(bookInfoViewModelOfflineModeGetValue)));
            }
        }
        // Set only when displaySeriesIndex was true earlier in this pass; for example, index 3 is
        // formatted into series_part as 3.
        if ((dirtyFlags & 0x80L) != 0) {
            if (bookInfoViewModelBookValue != null) {
                bookInfoViewModelBookSeriesIndex = bookInfoViewModelBookValue.getSeriesIndex();
            }
            seriesPartText = seriesButton.getResources().getString(R.string.series_part, bookInfoViewModelBookSeriesIndex);
        }

        // 0x20000 is set above only for audiobooks, so listening progress is read only when the
        // bar will show it.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (bookInfoViewModel != null) {
                    bookInfoViewModelListeningProgress = bookInfoViewModel.getListeningProgress();
                }
        }

        // 0x10000 is set above only for other books, so reading progress is read only when the bar
        // will show it.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (bookInfoViewModel != null) {
                    bookInfoViewModelReadingProgress = bookInfoViewModel.getReadingProgress();
                }
        }

        // 0x1000 means the subtitle is non-null, so isEmpty cannot hit a null; "" makes
        // subtitleIsEmpty true.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (bookInfoViewModelBookSubtitle != null) {
                    subtitleIsEmpty = bookInfoViewModelBookSubtitle.isEmpty();
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // These values rely on branch bits set earlier in the same pass, so this block must
            // come after them. Example: subtitle "" gives subtitleIsNull false, then bit 0x1000,
            // subtitleIsEmpty true and subtitleGone true; for an audiobook the bar takes listening
            // progress.
            seriesButtonText = (bookInfoViewModelDisplaySeriesIndex) ? (seriesPartText) : (seriesButton.getResources().getString(R.string.SeriesSingular));
            readingProgress = (bookInfoViewModelBookIsAudiobook) ? (bookInfoViewModelListeningProgress) : (bookInfoViewModelReadingProgress);
            subtitleGone = (subtitleIsNull) ? (true) : (subtitleIsEmpty);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Offline mode disables the authors and series buttons; the raw Boolean, which may be
            // null, goes to setIsInvisible for the borrow button.
            this.authorsButton.setEnabled(notOfflineMode);
            BindingAdaptersKt.setIsInvisible(this.borrowButton, bookInfoViewModelOfflineModeGetValue);
            ((AppCompatButton) this.seriesButton).setEnabled(notOfflineMode);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Writes the views that depend only on the view model's own state.
            this.bookImageView.setCardBackgroundColor(bookInfoViewModelCoverPlaceholderColor);
            TextViewBindingAdapter.setText(this.borrowButton, borrowButtonText);
            TextViewBindingAdapter.setText(this.listenButton, listenButtonText);
            TextViewBindingAdapter.setText(this.ratingCountTextView, ratingCountText);
            TextViewBindingAdapter.setText(this.readButton, readButtonText);
            BindingAdaptersKt.setIsVisible(this.readingProgressBar, bookInfoViewModelShowProgress);
            BindingAdaptersKt.setIsVisible(this.withdrawnTextView, bookInfoViewModelIsWithdrawn);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Writes the book-derived views: the listen button is visible only for audiobooks and
            // the read button only for other books.
            BindingAdaptersKt.bindAspectRatioBookDetails(this.bookImageView, bookInfoViewModelBookCoverImageAspectRatio);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeDrawable);
            BindingAdaptersKt.setIsVisible(this.listenButton, bookInfoViewModelBookIsAudiobook1);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.mboundView3, bookInfoViewModelBookCoverImageUrl);
            BindingAdaptersKt.setIsVisible(this.readButton, notAudiobook);
            this.readingProgressBar.setProgress(readingProgress);
            TextViewBindingAdapter.setText((AppCompatButton) this.seriesButton, seriesButtonText);
            BindingAdaptersKt.setIsVisible((AppCompatButton) this.seriesButton, bookInfoViewModelBookIsPartOfSeries);
            BindingAdaptersKt.setIsVisible(this.seriesImageView, bookInfoViewModelBookIsPartOfSeries);
            TextViewBindingAdapter.setText(this.subtitleTextView, bookInfoViewModelBookSubtitle);
            BindingAdaptersKt.setIsGone(this.subtitleTextView, subtitleGone);
            TextViewBindingAdapter.setText(this.titleTextView, bookInfoViewModelBookTitle);
            TextViewBindingAdapter.setText(this.withdrawnTextView, withdrawnText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // With rating 0.0 the rating count text is made invisible.
            this.bookRatingBar.setRating(rating);
            BindingAdaptersKt.bindRating(this.bookRatingCountTextView, rating);
            BindingAdaptersKt.setIsInvisible(this.ratingCountTextView, ratingIsZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
