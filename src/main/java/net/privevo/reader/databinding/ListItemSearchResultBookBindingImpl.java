/*
 * Fills a book search-result row from a BookListItemViewModel, its observed book LiveData and four
 * click listeners. Setters and LiveData changes set bits in mDirtyFlags. executeBindings snapshots
 * those bits and recomputes only what depends on the changed inputs: view-model-level values under
 * mask 0x60, book-level values under 0x61, and each listener under its own bit plus the 0x40
 * full-refresh bit. Each pass re-registers an observer on viewModel.getBook() in slot 0, so a new
 * book value sets bit 0x1 and leads to another pass.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;

public class ListItemSearchResultBookBindingImpl extends ListItemSearchResultBookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions still get slots in the bindings array, at
        // the indices given here, after the bound views at 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.authorsButtonHolder, 10);
        sViewsWithIds.put(net.privevo.reader.R.id.topRightBarrier, 11);
        sViewsWithIds.put(net.privevo.reader.R.id.bottomRightBarrier, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button bookButton;

    public ListItemSearchResultBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: indices 0 to 9 for bound views and 10 to 12 for the three id-only views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemSearchResultBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0 for the book LiveData. The indices pick
        // each view out of the mapped array; for example, bindings[6] is the authors button and
        // bindings[8] the withdrawn notice.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.authorsButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookSubtitleTextView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.languageCodeTextView.setTag(null);
        // The root and the whole-row book button are held only here, because the base class
        // exposes no fields for them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bookButton = (android.widget.Button) bindings[9];
        this.bookButton.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesImageView.setTag(null);
        this.withdrawnTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask tested in executeBindings (0x42, 0x44, 0x48, 0x50, 0x60
                // and 0x61), so one full refresh rewrites every view property and every listener.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.authorsClickListener == variableId) {
            setAuthorsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.seriesClickListener == variableId) {
            setSeriesClickListener((android.view.View.OnClickListener) variable);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    @Override
    public void setAuthorsClickListener(@Nullable android.view.View.OnClickListener AuthorsClickListener) {
        this.mAuthorsClickListener = AuthorsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.authorsClickListener);
        super.requestRebind();
    }
    @Override
    public void setSeriesClickListener(@Nullable android.view.View.OnClickListener SeriesClickListener) {
        this.mSeriesClickListener = SeriesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.seriesClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BookListItemViewModel ViewModel) {
        // Bit 0x20 re-reads both the view-model values and the book, since a new view model can
        // expose a different book LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; the cast holds because executeBindings
                // registers nothing but viewModel.getBook() there.
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        // A change reported with BR._all sets bit 0x1, and returning true tells the base to
        // schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so bits set by setters or the book
            // observer during the pass survive for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        android.view.View.OnClickListener authorsClickListener = mAuthorsClickListener;
        android.view.View.OnClickListener seriesClickListener = mSeriesClickListener;
        net.privevo.reader.viewmodel.BookListItemViewModel viewModel = mViewModel;
        java.lang.String languageCodeTextViewLanguagesJavaLangStringUpperCase = null;
        java.lang.String viewModelGetAuthorsString = null;
        java.lang.String bookImageViewBookCoverImageUrl = null;
        int languageCodeTextViewVisibility = 0;
        int bookSubtitleTextViewVisibilityAndroidViewViewGONEViewVISIBLE = 0;
        boolean viewModelIsWithdrawn = false;
        java.lang.String bookTitleTextViewBookTitle = null;
        int seriesButtonVisibility = 0;
        androidx.lifecycle.LiveData<Book> viewModelBook = null;
        java.lang.Double bookImageViewBookCoverImageAspectRatio = null;
        java.lang.String bookSubtitleTextViewBookSubtitle = null;
        boolean viewModelShowLanguageTag = false;
        boolean viewModelShowLanguageTagNot = false;
        int viewModelCoverPlaceholderColor = 0;
        Book viewModelBookValue = null;
        int viewModelWithdrawnBookVISIBLEViewGONE = 0;
        boolean viewModelDisplaySeriesIndex = false;
        boolean bookImageViewBookIsPartOfSeries = false;
        CoverImage viewModelBookValueCoverImage = null;
        java.lang.String languageCodeTextViewLanguages = null;
        boolean bookSubtitleIsNull = false;
        boolean bookSubtitleIsEmpty = false;
        java.lang.String seriesPartText = null;
        java.lang.String seriesButtonText = null;

        // 0x61 covers the book bit, the view-model bit and the full refresh. The nested 0x60 block
        // skips the view-model reads when only the book value changed, since those reads do not
        // depend on it.
        if ((dirtyFlags & 0x61L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {


                    // With a null view model, the texts stay null, the withdrawn notice and the
                    // language code are hidden, and the placeholder color is 0.
                    if (viewModel != null) {
                        // read viewModel.languages
                        languageCodeTextViewLanguages = viewModel.getLanguages();
                        // read viewModel.isWithdrawn()
                        viewModelIsWithdrawn = viewModel.isWithdrawn();
                        // read viewModel.getAuthorsString()
                        viewModelGetAuthorsString = viewModel.getAuthorsString();
                        // read viewModel.coverPlaceholderColor()
                        viewModelCoverPlaceholderColor = viewModel.coverPlaceholderColor();
                        // read viewModel.showLanguageTag()
                        viewModelShowLanguageTag = viewModel.showLanguageTag();
                    }
                if ((dirtyFlags & 0x60L) != 0) {
                    if(viewModelIsWithdrawn) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // A null languages value stays null and clears the text. toUpperCase uses the
                    // default locale, so on a device with an English default locale, for example,
                    // "en" becomes "EN".
                    if (languageCodeTextViewLanguages != null) {
                        // read languages.toUpperCase()
                        languageCodeTextViewLanguagesJavaLangStringUpperCase = languageCodeTextViewLanguages.toUpperCase();
                    }


                    // read viewModel.isWithdrawn() ? View.VISIBLE : View.GONE
                    viewModelWithdrawnBookVISIBLEViewGONE = viewModelIsWithdrawn ? View.VISIBLE : View.GONE;
                    // read (!viewModel.showLanguageTag())
                    viewModelShowLanguageTagNot = !viewModelShowLanguageTag;
                if ((dirtyFlags & 0x60L) != 0) {
                    if(viewModelShowLanguageTagNot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read (!viewModel.showLanguageTag()) ? View.GONE : View.VISIBLE
                    languageCodeTextViewVisibility = (viewModelShowLanguageTagNot) ? View.GONE : View.VISIBLE;
            }


                if (viewModel != null) {
                    // read viewModel.getBook()
                    viewModelBook = viewModel.getBook();
                    // read viewModel.displaySeriesIndex()
                    viewModelDisplaySeriesIndex = viewModel.displaySeriesIndex();
                }
                // Registers the current book LiveData in slot 0, replacing any earlier one. A null
                // view model registers null, which stops watching the previous book.
                updateLiveDataRegistration(0, viewModelBook);
            if ((dirtyFlags & 0x61L) != 0) {
                if(viewModelDisplaySeriesIndex) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // Book fields come from the LiveData's current value. Before a value arrives,
                // title, subtitle and cover stay null and the series views are hidden.
                if (viewModelBook != null) {
                    // read viewModel.book.getValue()
                    viewModelBookValue = viewModelBook.getValue();
                }


                if (viewModelBookValue != null) {
                    // read viewModel.book.getValue().subtitle
                    bookSubtitleTextViewBookSubtitle = viewModelBookValue.getSubtitle();
                    // read viewModel.book.getValue().title
                    bookTitleTextViewBookTitle = viewModelBookValue.getTitle();
                    // read viewModel.book.getValue().coverImage
                    viewModelBookValueCoverImage = viewModelBookValue.getCoverImage();
                    // read viewModel.book.getValue().partOfSeries
                    bookImageViewBookIsPartOfSeries = viewModelBookValue.isPartOfSeries();
                }
            if ((dirtyFlags & 0x61L) != 0) {
                if(bookImageViewBookIsPartOfSeries) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.book.getValue().subtitle == null
                bookSubtitleIsNull = bookSubtitleTextViewBookSubtitle == null;
                // read viewModel.book.getValue().partOfSeries ? View.VISIBLE : View.GONE
                seriesButtonVisibility = (bookImageViewBookIsPartOfSeries) ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x61L) != 0) {
                if(bookSubtitleIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // A missing cover image leaves url and aspect ratio null, and both are still
                // handed to the image adapters below.
                if (viewModelBookValueCoverImage != null) {
                    // read viewModel.book.getValue().coverImage.url
                    bookImageViewBookCoverImageUrl = viewModelBookValueCoverImage.getUrl();
                    // read viewModel.book.getValue().coverImage.aspectRatio
                    bookImageViewBookCoverImageAspectRatio = viewModelBookValueCoverImage.getAspectRatio();
                }
        }
        // read viewModel.book.getValue().subtitle.isEmpty()
        bookSubtitleIsEmpty = (dirtyFlags & 0x2000L) != 0 && bookSubtitleTextViewBookSubtitle != null
            ? bookSubtitleTextViewBookSubtitle.isEmpty()
            : false;
        // Bit 0x1000 was set above only when displaySeriesIndex() is true, so series_part is
        // formatted only then. Its index argument is null when the LiveData has no value, and it
        // can also be null from getSeriesIndex itself.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel.book.getValue().seriesIndex
                java.lang.Integer viewModelBookSeriesIndex = viewModelBookValue != null ? viewModelBookValue.getSeriesIndex() : null;


                // read seriesButton.getResources().getString(R.string.series_part, seriesIndex)
                seriesPartText = seriesButton.getResources().getString(R.string.series_part, viewModelBookSeriesIndex);
        }
        // The series button shows the SeriesSingular string unless the view model asks for the
        // index, in which case it shows series_part filled with the book's seriesIndex.
        if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.displaySeriesIndex() ? series_part : SeriesSingular
                seriesButtonText = !viewModelDisplaySeriesIndex ? seriesButton.getResources().getString(R.string.SeriesSingular) : seriesPartText;
                // a missing subtitle counts as empty
                if (bookSubtitleIsNull) {
                    // Bit 0x2000 was set only for a non-null subtitle, so isEmpty ran only in that
                    // case; here a null subtitle is made to count as empty. For example, null or
                    // "" gives View.GONE, while "Second edition" gives View.VISIBLE.
                    bookSubtitleIsEmpty = true;
                }
            if ((dirtyFlags & 0x61L) != 0) {
                if(bookSubtitleIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (subtitle == null || subtitle.isEmpty()) ? View.GONE : View.VISIBLE
                bookSubtitleTextViewVisibilityAndroidViewViewGONEViewVISIBLE = (bookSubtitleIsEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Each listener uses its own bit plus 0x40, so swapping one listener leaves texts,
            // images and the other listeners untouched.
            this.authorsButton.setOnClickListener(authorsClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.authorsButton, viewModelGetAuthorsString);
            TextViewBindingAdapter.setText(this.languageCodeTextView, languageCodeTextViewLanguagesJavaLangStringUpperCase);
            this.languageCodeTextView.setVisibility(languageCodeTextViewVisibility);
            this.withdrawnTextView.setVisibility(viewModelWithdrawnBookVISIBLEViewGONE);
            // setBackgroundTintList needs API 21; below that the placeholder tint is skipped. The
            // color is wrapped in a single-color state list that tints the cover image's
            // background.
            if (getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelCoverPlaceholderColor));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both image calls run on every book or view-model change, receiving a null url or
            // ratio when the cover is missing.
            BindingAdaptersKt.bindAspectRatio(this.bookImageView, bookImageViewBookCoverImageAspectRatio);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, bookImageViewBookCoverImageUrl);
            TextViewBindingAdapter.setText(this.bookSubtitleTextView, bookSubtitleTextViewBookSubtitle);
            this.bookSubtitleTextView.setVisibility(bookSubtitleTextViewVisibilityAndroidViewViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.bookTitleTextView, bookTitleTextViewBookTitle);
            TextViewBindingAdapter.setText(this.seriesButton, seriesButtonText);
            // The series button and its icon share one visibility, shown only for a book that is
            // part of a series.
            this.seriesButton.setVisibility(seriesButtonVisibility);
            this.seriesImageView.setVisibility(seriesButtonVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // bookButton, not the root layout, carries the whole-row click and long-click
            // listeners.
            this.bookButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.bookButton.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.seriesButton.setOnClickListener(seriesClickListener);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x40. Bits from
     * 0x80 up are never stored here: executeBindings sets them only on its local copy, to record
     * which branch each condition took.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): longClickListener
        flag 3 (0x8L): authorsClickListener
        flag 4 (0x10L): seriesClickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.book.getValue().partOfSeries
        flag 8 (0x100L): viewModel.book.getValue().partOfSeries
        flag 9 (0x200L): subtitle == null || subtitle.isEmpty()
        flag 10 (0x400L): subtitle == null || subtitle.isEmpty()
        flag 11 (0x800L): viewModel.displaySeriesIndex()
        flag 12 (0x1000L): viewModel.displaySeriesIndex()
        flag 13 (0x2000L): viewModel.book.getValue().subtitle == null
        flag 14 (0x4000L): viewModel.book.getValue().subtitle == null
        flag 15 (0x8000L): viewModel.isWithdrawn()
        flag 16 (0x10000L): viewModel.isWithdrawn()
        flag 17 (0x20000L): viewModel.showLanguageTag()
        flag 18 (0x40000L): viewModel.showLanguageTag()
    flag mapping end*/
}
