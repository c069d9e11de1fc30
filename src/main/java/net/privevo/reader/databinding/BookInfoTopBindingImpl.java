/*
 * Implements the book_info_top binding by tracking which inputs changed in a bit mask and writing
 * only the affected views during executeBindings. Setters and LiveData callbacks OR their bit into
 * mDirtyFlags under a lock and ask for a rebind. Bit 0x1 marks the offline-mode LiveData, 0x2 the
 * book LiveData, 0x8 the rating, 0x10 the view model, and 0x20 a full refresh. executeBindings
 * takes a snapshot of the flags and clears them. It then reads values from the view model, its
 * current Book and the offline flag, and applies each group of views under the mask of the inputs
 * it depends on. While it runs it also re-registers the two LiveData slots, so the next change to
 * the current model's LiveData calls onFieldChange and starts the cycle again.
 */
package net.privevo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.DateTransform;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public class BookInfoTopBindingImpl extends BookInfoTopBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to array slots 17 to 21, so
     * mapBindings can still place them in the bindings array beside the tagged views in slots 0 to
     * 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookBorrowProgressBar, 17);
        sViewsWithIds.put(R.id.authorsButtonHolder, 18);
        sViewsWithIds.put(R.id.buttonRatingsTop, 19);
        sViewsWithIds.put(R.id.barrier, 20);
        sViewsWithIds.put(R.id.readListenButtons, 21);
    }
    // views
    @NonNull
    private final ImageView mboundView4;

    /**
     * mapBindings walks the root view and fills a 22-slot array using layout tags and
     * sViewsWithIds, and the private constructor then takes views from that array by index.
     */
    public BookInfoTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 matches the two observed LiveData slots: 0 for offline mode and 1
     * for the book.
     */
    private BookInfoTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , null
            , (android.widget.ProgressBar) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ProgressBar) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tag each bound view carried from the layout, now that mapBindings has
        // resolved it into a field.
        this.authorsButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingBar.setTag(null);
        this.bookRatingCountTextView.setTag(null);
        this.bookTypeImageView.setTag(null);
        this.borrowButton.setTag(null);
        this.headerBookInfoRoot.setTag(null);
        this.listenButton.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCountTextView.setTag(null);
        this.readButton.setTag(null);
        this.readingProgressBar.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.withdrawnTextView.setTag(null);
        // Stores this binding on the root view so it can later be found again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show defaults even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which replaces the all-ones starting value with the single
        // full-refresh bit 0x20; every mask used in executeBindings contains 0x20, so every block
        // runs.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare; the casts throw if the object has the wrong type, and unboxing a null for the
     * boolean or float variable throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageIsLoaded == variableId) {
            setImageIsLoaded((boolean) variable);
        }
        else if (BR.rating == variableId) {
            setRating((float) variable);
        }
        else if (BR.bookInfoViewModel == variableId) {
            setBookInfoViewModel((BookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in the masks 0x30, 0x31 and 0x32, so a new view model recomputes every
     * value derived from it and re-registers both of its LiveData fields.
     */
    @Override
    public void setBookInfoViewModel(@Nullable BookDetailsViewModel BookInfoViewModel) {
        this.mBookInfoViewModel = BookInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bookInfoViewModel);
        super.requestRebind();
    }

    @Override
    public void setImageIsLoaded(boolean ImageIsLoaded) {
        this.mImageIsLoaded = ImageIsLoaded;
    }

    /**
     * Bit 0x8 appears only in the mask 0x28, so a rating change touches just the rating bar, the
     * rating text and the ratingCountTextView visibility.
     */
    @Override
    public void setRating(float Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rating);
        super.requestRebind();
    }

    /**
     * localFieldId follows the ids given to updateLiveDataRegistration in executeBindings;
     * returning true makes the superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookInfoViewModelOfflineMode((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBookInfoViewModelBook((MutableLiveData<Book>) object, fieldId);
        }
        return false;
    }
    /**
     * Responds only to whole-object changes (BR._all), which is the id a LiveData update reports,
     * and sets bit 0x1, which only the 0x31 and 0x33 masks include.
     */
    private boolean onChangeBookInfoViewModelOfflineMode(MutableLiveData<Boolean> BookInfoViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0x32 and 0x33 masks include, so a new Book value leaves the
     * offline and rating views alone.
     */
    private boolean onChangeBookInfoViewModelBook(MutableLiveData<Book> BookInfoViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every local below begins at a neutral default, so a null view model, book or cover leads to
     * empty text, zero progress and the non-borrowed, non-audiobook choices rather than an
     * exception.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rating = mRating;
        BookDetailsViewModel bookInfoViewModel = mBookInfoViewModel;
        int ratingCountTextViewVisibility = 0;
        boolean bookInfoViewModelIsWithdrawn = false;
        int bookInfoViewModelRatingCount = 0;
        boolean bookInfoViewModelShowProgress = false;
        int bookInfoViewModelCoverPlaceholderColor = 0;
        boolean bookInfoViewModelIsBorrowed = false;
        String quantityStringNumberOfRatings = null;
        int readingProgressBarVisibility = 0;
        String borrowButtonText = null;
        String listenButtonText = null;
        String readButtonText = null;
        boolean bookInfoViewModelDisplaySeriesIndex = false;
        LiveData<Book> bookInfoViewModelBook = null;
        Book bookInfoViewModelBookGetValue = null;
        Date bookInfoViewModelBookHardWithdrawDate = null;
        boolean bookInfoViewModelBookIsPartOfSeries = false;
        String bookInfoViewModelBookSubtitle2 = null;
        boolean bookInfoViewModelBookIsAudiobook2 = false;
        String bookInfoViewModelBookTitle2 = null;
        boolean bookInfoViewModelBookIsAudiobook = false;
        CoverImage bookInfoViewModelBookCoverImage = null;
        String availableUntil = null;
        int bookInfoViewModelBookIsPartOfSeriesViewGONEViewVISIBLE = 0;
        boolean bookInfoViewModelBookSubtitleIsNull = false;
        boolean bookInfoViewModelBookIsEbook = false;
        int bookInfoViewModelBookIsAudiobookViewGONEViewVISIBLE = 0;
        Drawable bookTypeDrawable = null;
        Double bookInfoViewModelBookCoverImageAspectRatio = null;
        String bookInfoViewModelBookCoverImageUrl = null;
        String availableUntilText = null;
        int bookInfoViewModelBookIsEbookViewGONEViewVISIBLE = 0;
        LiveData<Boolean> bookInfoViewModelOfflineMode = null;
        boolean bookInfoViewModelOfflineModeValue = false;
        int borrowButtonVisibility = 0;
        boolean bookInfoViewModelOfflineModeNot = false;
        Integer bookInfoViewModelBookSeriesIndex = null;
        String seriesPartText = null;
        int bookInfoViewModelListeningProgress = 0;
        int bookInfoViewModelReadingProgress = 0;
        boolean bookInfoViewModelBookSubtitleEmpty = false;
        String seriesButtonText = null;
        int bookInfoViewModelBookSubtitleEmptyViewGONEViewVISIBLE = 0;
        int readingProgress = 0;

        // Mask 0x28 means a rating change or a full refresh.
        if ((dirtyFlags & 0x28L) != 0) {
                boolean ratingIsZero = rating == 0.0F;
                if ((dirtyFlags & 0x28L) != 0) {
                    if(ratingIsZero) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // INVISIBLE keeps the view's space in the layout, unlike GONE; for example a
                // rating of 0.0 hides the count text while 3.5 shows it.
                ratingCountTextViewVisibility = ratingIsZero ? View.INVISIBLE : View.VISIBLE;
        }
        // Mask 0x33 joins the view model, book, offline and full-refresh bits, so this block is
        // skipped when only the rating changed.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {

                    // With a null view model these values keep their defaults: not withdrawn, zero
                    // ratings, no progress bar, placeholder color 0 and not borrowed.
                    if (bookInfoViewModel != null) {
                        bookInfoViewModelIsWithdrawn = bookInfoViewModel.isWithdrawn();
                        bookInfoViewModelRatingCount = bookInfoViewModel.getRatingCount();
                        bookInfoViewModelShowProgress = bookInfoViewModel.showProgress();
                        bookInfoViewModelCoverPlaceholderColor = bookInfoViewModel.coverPlaceholderColor();
                        bookInfoViewModelIsBorrowed = bookInfoViewModel.isBorrowed();
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if(bookInfoViewModelShowProgress) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0x30L) != 0) {
                        if(bookInfoViewModelIsBorrowed) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                    // read @plurals/number_of_ratings
                    ratingCountTextView.getResources().getQuantityString(R.plurals.number_of_ratings, bookInfoViewModelRatingCount, 
                            java.lang.Integer.valueOf(bookInfoViewModelRatingCount));
                    // The count both picks the plural form and fills the format argument, so for
                    // example 1 and 5 can pick different wordings.
                    quantityStringNumberOfRatings = ratingCountTextView.getResources().getQuantityString(R.plurals.number_of_ratings, bookInfoViewModelRatingCount, 
                            java.lang.Integer.valueOf(bookInfoViewModelRatingCount));
                    // GONE removes the reading progress bar from the layout completely when the
                    // view model says not to show progress.
                    readingProgressBarVisibility = bookInfoViewModelShowProgress ? View.VISIBLE : View.GONE;
                    // Borrowing changes the three labels together: an active borrow label, a full
                    // Listen label and a full Read label, against the plain borrow label and the
                    // sample and extract labels otherwise.
                    borrowButtonText = borrowButton.getResources().getString(bookInfoViewModelIsBorrowed ? R.string.BorrowButtonTitleActive : R.string.BorrowButtonTitle);
                    listenButtonText = bookInfoViewModelIsBorrowed ? listenButton.getResources().getString(R.string.Listen) : listenButton.getResources().getString(R.string.ListenSample);
                    readButtonText = readButton.getResources().getString(bookInfoViewModelIsBorrowed ? R.string.Read : R.string.ReadExtract);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (bookInfoViewModel != null) {
                        // read bookInfoViewModel.displaySeriesIndex()
                        bookInfoViewModelDisplaySeriesIndex = bookInfoViewModel.displaySeriesIndex();
                        // read bookInfoViewModel.book
                        bookInfoViewModelBook = bookInfoViewModel.getBook();
                    }
                    // Points slot 1 at the current model's book LiveData; a null argument removes
                    // the old observer, so a replaced view model stops triggering rebinds.
                    updateLiveDataRegistration(1, bookInfoViewModelBook);


                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelDisplaySeriesIndex) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if (bookInfoViewModelBook != null) {
                        bookInfoViewModelBookGetValue = bookInfoViewModelBook.getValue();
                    }
                    // When the LiveData is empty these stay at their defaults: no date, not in a
                    // series, null subtitle and title, not an audiobook and no cover.
                    if (bookInfoViewModelBookGetValue != null) {
                        // read bookInfoViewModel.book.hardWithdrawDate
                        bookInfoViewModelBookHardWithdrawDate = bookInfoViewModelBookGetValue.getHardWithdrawDate();
                        // read bookInfoViewModel.book.partOfSeries
                        bookInfoViewModelBookIsPartOfSeries = bookInfoViewModelBookGetValue.isPartOfSeries();
                        // read bookInfoViewModel.book.subtitle
                        bookInfoViewModelBookSubtitle2 = bookInfoViewModelBookGetValue.getSubtitle();
                        // read bookInfoViewModel.book.isAudiobook
                        bookInfoViewModelBookIsAudiobook2 = bookInfoViewModelBookGetValue.isAudiobook();
                        // read bookInfoViewModel.book.title
                        bookInfoViewModelBookTitle2 = bookInfoViewModelBookGetValue.getTitle();
                        // read bookInfoViewModel.book.isAudiobook
                        bookInfoViewModelBookIsAudiobook = bookInfoViewModelBookGetValue.isAudiobook();
                        // read bookInfoViewModel.book.coverImage
                        bookInfoViewModelBookCoverImage = bookInfoViewModelBookGetValue.getCoverImage();
                    }


                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelBookIsPartOfSeries) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelBookIsAudiobook2) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // These bits mark which progress value must be fetched later: 0x2000000 for an
                    // audiobook and 0x1000000 otherwise.
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelBookIsAudiobook) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read DateTransform.getDateString(bookInfoViewModel.book.hardWithdrawDate)
                    availableUntil = DateTransform.getDateString(bookInfoViewModelBookHardWithdrawDate);
                    bookInfoViewModelBookIsPartOfSeriesViewGONEViewVISIBLE = bookInfoViewModelBookIsPartOfSeries ? View.VISIBLE : View.GONE;
                    bookInfoViewModelBookSubtitleIsNull = bookInfoViewModelBookSubtitle2 == null;
                    // Ebook is defined as not audiobook, so exactly one of the listen and read
                    // buttons ends up VISIBLE and the other GONE.
                    bookInfoViewModelBookIsEbook = !bookInfoViewModelBookIsAudiobook2;
                    bookInfoViewModelBookIsAudiobookViewGONEViewVISIBLE = bookInfoViewModelBookIsAudiobook2 ? View.VISIBLE : View.GONE;
                // The icon follows the same audiobook flag, so it always agrees with which of the
                // two buttons is showing.
                if(bookInfoViewModelBookIsAudiobook) {
                    // read @drawable/ic_audiobook
                    bookTypeDrawable = AppCompatResources.getDrawable(bookTypeImageView.getContext(), R.drawable.ic_audiobook);
                }
                else {
                    // read @drawable/ic_ebook
                    bookTypeDrawable = AppCompatResources.getDrawable(bookTypeImageView.getContext(), R.drawable.ic_ebook);
                }

                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelBookSubtitleIsNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                // 0x10000 is set only for a non-null subtitle, which guards the
                                // isEmpty call further down.
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {
                        if(bookInfoViewModelBookIsEbook) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                // A missing cover leaves the aspect ratio and URL null, and both are still passed
                // on to their binding adapters.
                if (bookInfoViewModelBookCoverImage != null) {
                    // read bookInfoViewModel.book.coverImage.aspectRatio
                    bookInfoViewModelBookCoverImageAspectRatio = bookInfoViewModelBookCoverImage.getAspectRatio();
                    // read bookInfoViewModel.book.coverImage.url
                    bookInfoViewModelBookCoverImageUrl = bookInfoViewModelBookCoverImage.getUrl();
                }


                    // read @string/available_until
                    availableUntilText = withdrawnTextView.getResources().getString(R.string.available_until, availableUntil);
                    bookInfoViewModelBookIsEbookViewGONEViewVISIBLE = bookInfoViewModelBookIsEbook ? View.VISIBLE : View.GONE;
            }
            // Mask 0x31 covers a new offline-mode value, a new view model or a full refresh.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (bookInfoViewModel != null) {
                        // read bookInfoViewModel.offlineMode
                        bookInfoViewModelOfflineMode = bookInfoViewModel.getOfflineMode();
                    }
                    // Points slot 0 at the current model's offline-mode LiveData, using the same
                    // swap-or-remove rules as slot 1.
                    updateLiveDataRegistration(0, bookInfoViewModelOfflineMode);


                    // safeUnbox turns a null Boolean into false, so a missing LiveData or one with
                    // no value yet counts as online.
                    bookInfoViewModelOfflineModeValue = androidx.databinding.ViewDataBinding.safeUnbox(bookInfoViewModelOfflineMode != null ? bookInfoViewModelOfflineMode.getValue() : null);
                    if ((dirtyFlags & 0x31L) != 0) {
                        if(bookInfoViewModelOfflineModeValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // When offline, the borrow button is hidden while keeping its space, and the
                    // authors and series buttons are disabled through the negated flag.
                    borrowButtonVisibility = bookInfoViewModelOfflineModeValue ? View.INVISIBLE : View.VISIBLE;
                    bookInfoViewModelOfflineModeNot = androidx.databinding.ViewDataBinding.safeUnbox(!bookInfoViewModelOfflineModeValue);
            }
        }
        // Bit 0x80 exists only in this pass's local copy, set above when displaySeriesIndex is
        // true, so the series string is formatted only when it will actually be shown.
        if ((dirtyFlags & 0x80L) != 0) {
                // read bookInfoViewModel.book.seriesIndex
                bookInfoViewModelBookSeriesIndex = bookInfoViewModelBookGetValue != null ? bookInfoViewModelBookGetValue.getSeriesIndex() : null;

                // read @string/series_part
                seriesPartText = seriesButton.getResources().getString(R.string.series_part, bookInfoViewModelBookSeriesIndex);
        }
        // Only one progress value is fetched: listening progress for audiobooks (bit 0x2000000)
        // and reading progress otherwise (bit 0x1000000).
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (bookInfoViewModel != null) {
                    bookInfoViewModelListeningProgress = bookInfoViewModel.getListeningProgress();
                }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (bookInfoViewModel != null) {
                    bookInfoViewModelReadingProgress = bookInfoViewModel.getReadingProgress();
                }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
                if (bookInfoViewModelBookSubtitle2 != null) {
                    // read bookInfoViewModel.book.subtitle.empty
                    bookInfoViewModelBookSubtitleEmpty = bookInfoViewModelBookSubtitle2.isEmpty();
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            seriesButtonText = bookInfoViewModelDisplaySeriesIndex ? seriesPartText : seriesButton.getResources().getString(R.string.SeriesSingular);
            // a missing subtitle counts as empty
            bookInfoViewModelBookSubtitleEmpty = bookInfoViewModelBookSubtitleIsNull ? true : bookInfoViewModelBookSubtitleEmpty;
            // For example, an audiobook with listening progress 40 shows 40 on the bar whatever
            // the reading progress is.
            readingProgress = bookInfoViewModelBookIsAudiobook ? bookInfoViewModelListeningProgress : bookInfoViewModelReadingProgress;
            if ((dirtyFlags & 0x32L) != 0) {
                if(bookInfoViewModelBookSubtitleEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The subtitle line is GONE when the subtitle is null or empty and VISIBLE for any
            // other text.
            bookInfoViewModelBookSubtitleEmptyViewGONEViewVISIBLE = bookInfoViewModelBookSubtitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Applies only the offline-driven state, so a book or rating change does not reset the
        // enabled states.
        if ((dirtyFlags & 0x31L) != 0) {
            this.authorsButton.setEnabled(bookInfoViewModelOfflineModeNot);
            this.borrowButton.setVisibility(borrowButtonVisibility);
            this.seriesButton.setEnabled(bookInfoViewModelOfflineModeNot);
        }
        // Applies the values computed from the view model alone; the withdrawn label's visibility
        // comes from isWithdrawn through the project's setIsVisible adapter, while its text is set
        // in the book block.
        if ((dirtyFlags & 0x30L) != 0) {
            this.bookImageView.setCardBackgroundColor(bookInfoViewModelCoverPlaceholderColor);
            TextViewBindingAdapter.setText(this.borrowButton, borrowButtonText);
            TextViewBindingAdapter.setText(this.listenButton, listenButtonText);
            TextViewBindingAdapter.setText(this.ratingCountTextView, quantityStringNumberOfRatings);
            TextViewBindingAdapter.setText(this.readButton, readButtonText);
            this.readingProgressBar.setVisibility(readingProgressBarVisibility);
            BindingAdaptersKt.setIsVisible(this.withdrawnTextView, bookInfoViewModelIsWithdrawn);
        }
        // Applies everything that depends on the current Book, including the cover, which goes to
        // mboundView4 through the project's bindImageFromUrl adapter.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdaptersKt.bindAspectRatioBookDetails(this.bookImageView, bookInfoViewModelBookCoverImageAspectRatio);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeDrawable);
            this.listenButton.setVisibility(bookInfoViewModelBookIsAudiobookViewGONEViewVISIBLE);
            BindingAdaptersKt.bindImageFromUrl(this.mboundView4, bookInfoViewModelBookCoverImageUrl);
            this.readButton.setVisibility(bookInfoViewModelBookIsEbookViewGONEViewVISIBLE);
            this.readingProgressBar.setProgress(readingProgress);
            // The field is declared as View in the base class, so this cast requires the layout to
            // supply a Button there.
            TextViewBindingAdapter.setText((Button) this.seriesButton, seriesButtonText);
            this.seriesButton.setVisibility(bookInfoViewModelBookIsPartOfSeriesViewGONEViewVISIBLE);
            this.seriesImageView.setVisibility(bookInfoViewModelBookIsPartOfSeriesViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitleTextView, bookInfoViewModelBookSubtitle2);
            this.subtitleTextView.setVisibility(bookInfoViewModelBookSubtitleEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleTextView, bookInfoViewModelBookTitle2);
            TextViewBindingAdapter.setText(this.withdrawnTextView, availableUntilText);
        }
        // Applies the rating to the bar, to the project's bindRating adapter on the count text,
        // and to the visibility worked out at the start of this pass.
        if ((dirtyFlags & 0x28L) != 0) {
            RatingBarBindingAdapter.setRating(this.bookRatingBar, rating);
            BindingAdaptersKt.bindRating(this.bookRatingCountTextView, rating);
            this.ratingCountTextView.setVisibility(ratingCountTextViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
