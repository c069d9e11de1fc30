/*
 * Binds one book row of a list to a BookListItemViewModel, its click and long-click listeners and
 * a header title for an included new-books separator. Each setter and each observed LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, reads only the view-model values whose bits are set and pushes them into the views.
 * Bits from 0x400 upward record which branch of a condition was taken, so that later steps fetch
 * only the values that branch needs. The included separator binding shares the lifecycle owner and
 * runs its own bindings at the end of each pass.
 */
package net.privevo.reader.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.viewmodel.BookListItemViewModel;

public class ListItemBookBindingImpl extends ListItemBookBinding  {

    /**
     * Slot 0, the root, includes the separator_new_books layout, whose binding lands at index 15
     * of the 19-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"separator_new_books"},
            new int[] {15},
            new int[] {R.layout.separator_new_books});
        // Views that have ids but no bound expressions, mapped to their fixed indexes 16 to 18 so
        // the superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawnTextView, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.authorsButtonHolder, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView10;
    // dirty flag
    private long mDirtyFlags = -1L;

    // There are 5 possible pending data-binding updates.
    public ListItemBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, ids 0 to 4 in onFieldChange; the bindings
        // array is indexed as laid out by the static tables.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (net.privevo.reader.databinding.SeparatorNewBooksBinding) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.authorsButton.setTag(null);
        this.bookBorrowProgressBar.setTag(null);
        this.bookImageView.setTag(null);
        this.bookRatingBar.setTag(null);
        this.bookSubtitleTextView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.bookTypeImageView.setTag(null);
        this.languageCodeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        // Links the included separator binding to this one, so its changes can reach onFieldChange
        // as local field 1.
        setContainedBinding(this.newBooksSectionSeparator);
        this.overflowButton.setTag(null);
        this.ratingCountTextView.setTag(null);
        this.readingProgressBar.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesImageView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because every mask tested in executeBindings
                // contains 0x200, so this bit alone forces every block to run.
                mDirtyFlags = 0x200L;
        }
        newBooksSectionSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the included separator has unbound changes, even
        // when this binding's own flags are 0.
        if (newBooksSectionSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.longClickListener == variableId) {
            setLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookListItemViewModel) variable);
        }
        else if (BR.newBooksHeaderTitle == variableId) {
            setNewBooksHeaderTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Each setter only stores the value and marks its bit; views change in the next
        // executeBindings pass, not here.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.longClickListener);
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
    public void setNewBooksHeaderTitle(@Nullable java.lang.String NewBooksHeaderTitle) {
        this.mNewBooksHeaderTitle = NewBooksHeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.newBooksHeaderTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the separator too, so both bindings observe LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.newBooksSectionSeparator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateLiveDataRegistration in executeBindings:
        // 0, 2, 3 and 4, with 1 for the separator.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNewBooksSectionSeparator((net.privevo.reader.databinding.SeparatorNewBooksBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBook((LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 3 :
                return onChangeViewModelOfflineMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewBooksSectionSeparator(net.privevo.reader.databinding.SeparatorNewBooksBinding NewBooksSectionSeparator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(LiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadProgress(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgress, int fieldId) {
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
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnLongClickListener longClickListener = mLongClickListener;
        BookListItemViewModel viewModel = mViewModel;
        java.lang.String newBooksHeaderTitle = mNewBooksHeaderTitle;
        boolean subtitleNull = false;
        Drawable bookTypeDrawable = null;
        Book bookEntity = null;
        int downloadProgressBarVisibility = 0;
        boolean notOfflineMode = false;
        int overflowButtonVisibility = 0;
        int downloadProgress = 0;
        java.lang.Double bookEntityCoverAspectRatio = null;
        boolean viewModelDisplaySeriesIndex = false;
        int coverPlaceholderColor = 0;
        boolean bookEntityIsAudiobook = false;
        java.lang.String bookEntityCoverUrl = null;
        java.lang.String ratingCountString = null;
        int languageCodeTextViewVisibility = 0;
        float bookEntityRating = 0;
        java.lang.String languagesString = null;
        java.lang.String bookEntityTitle = null;
        java.lang.String bookEntitySubtitle = null;
        int seriesVisibility = 0;

        // 0x29d is the view model bit, the full-rebind bit and the four view-model LiveData bits;
        // when only listeners or the header title changed, the view model is not read at all.
        if ((dirtyFlags & 0x29dL) != 0) {

            if ((dirtyFlags & 0x280L) != 0) {
                java.lang.String languages = null;
                boolean viewModelShowLanguageTag = false;
                // With a null view model every value stays at its default: languages null,
                // placeholder color 0 and the language tag hidden.
                if (viewModel != null) {
                    // read ViewModel.languages
                    languages = viewModel.getLanguages();
                    // read ViewModel.coverPlaceholderColor()
                    coverPlaceholderColor = viewModel.coverPlaceholderColor();
                    // read ViewModel.showLanguageTag()
                    viewModelShowLanguageTag = viewModel.showLanguageTag();
                }
                // read languages.toUpperCase()
                languagesString = languages != null ? languages.toUpperCase() : null;
                boolean hideLanguageTag = !viewModelShowLanguageTag;
                // These extra bits only record which visibility branch was chosen.
                if((dirtyFlags & 0x280L) != 0) {
                    if(hideLanguageTag) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                languageCodeTextViewVisibility = hideLanguageTag ? View.GONE : View.VISIBLE;
            }
            // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so the download
            // bar shows when the LiveData is unset.
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<java.lang.Integer> viewModelDownloadProgressBarVisibility = null;
                if (viewModel != null) {
                    // read ViewModel.downloadProgressBarVisibility
                    viewModelDownloadProgressBarVisibility = viewModel.getDownloadProgressBarVisibility();
                }
                // Re-registers slot 0 on the current view model's LiveData, so swapping view
                // models moves observation to the new one.
                updateLiveDataRegistration(0, viewModelDownloadProgressBarVisibility);
                // read safeUnbox(ViewModel.downloadProgressBarVisibility.getValue())
                downloadProgressBarVisibility = ViewDataBinding.safeUnbox(viewModelDownloadProgressBarVisibility != null ? viewModelDownloadProgressBarVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<Book> viewModelBook = null;
                if (viewModel != null) {
                    // read ViewModel.book
                    viewModelBook = viewModel.getBook();
                    // read ViewModel.displaySeriesIndex()
                    viewModelDisplaySeriesIndex = viewModel.displaySeriesIndex();
                }
                updateLiveDataRegistration(2, viewModelBook);
                // 0x80000 means the series index is wanted, and it gates the formatting of the
                // series-part text further down.
                if((dirtyFlags & 0x284L) != 0) {
                    if(viewModelDisplaySeriesIndex) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                bookEntity = viewModelBook != null ? viewModelBook.getValue() : null;

                java.lang.Integer ratingCount = null;
                CoverImage coverImage = null;
                boolean bookEntityIsPartOfSeries = false;
                // A null book leaves title, subtitle and rating at null or 0 and isAudiobook
                // false, which gives the ebook icon and a GONE series button.
                if (bookEntity != null) {
                    bookEntitySubtitle = bookEntity.getSubtitle();
                    bookEntityIsAudiobook = bookEntity.isAudiobook();
                    ratingCount = bookEntity.getRatingCount();
                    bookEntityTitle = bookEntity.getTitle();
                    bookEntityRating = bookEntity.getRating();
                    coverImage = bookEntity.getCoverImage();
                    bookEntityIsPartOfSeries = bookEntity.isPartOfSeries();
                }
                // 0x200000 (audiobook) and 0x100000 (ebook) later decide whether listening or
                // reading progress is fetched.
                if((dirtyFlags & 0x284L) != 0) {
                    if(bookEntityIsAudiobook) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x284L) != 0) {
                    if(bookEntityIsPartOfSeries) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                subtitleNull = bookEntitySubtitle == null;
                // read Book?.isAudiobook ? @drawable/ic_audiobook : @drawable/ic_ebook
                bookTypeDrawable = AppCompatResources.getDrawable(bookTypeImageView.getContext(), bookEntityIsAudiobook ? R.drawable.ic_audiobook : R.drawable.ic_ebook);
                // read Book?.isPartOfSeries ? View.VISIBLE : View.GONE
                seriesVisibility = bookEntityIsPartOfSeries ? View.VISIBLE : View.GONE;
                // 0x400000 marks a non-null subtitle, the only case in which isEmpty is checked
                // below.
                if((dirtyFlags & 0x284L) != 0) {
                    if(subtitleNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A null count leaves the rating-count text null instead of the string "null".
                ratingCountString = ratingCount != null ? ratingCount.toString() : null;
                // Without a cover image both the URL and the aspect ratio stay null and are still
                // passed to the adapters.
                if (coverImage != null) {
                    bookEntityCoverUrl = coverImage.getUrl();
                    bookEntityCoverAspectRatio = coverImage.getAspectRatio();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                LiveData<java.lang.Boolean> viewModelOfflineMode = null;
                if (viewModel != null) {
                    // read ViewModel.offlineMode
                    viewModelOfflineMode = viewModel.getOfflineMode();
                }
                updateLiveDataRegistration(3, viewModelOfflineMode);
                // read safeUnbox(ViewModel.offlineMode.getValue())
                boolean viewModelOfflineModeGetValue = ViewDataBinding.safeUnbox(viewModelOfflineMode != null ? viewModelOfflineMode.getValue() : null);
                // Offline sets 0x2000 and online sets 0x1000; only the computed values below are
                // used afterwards.
                if((dirtyFlags & 0x288L) != 0) {
                    if(viewModelOfflineModeGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read safeUnbox(ViewModel.offlineMode.getValue()) ? View.GONE : View.VISIBLE
                overflowButtonVisibility = viewModelOfflineModeGetValue ? View.GONE : View.VISIBLE;
                // read safeUnbox(!safeUnbox(ViewModel.offlineMode.getValue()))
                notOfflineMode = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelOfflineModeGetValue));
            }
            if ((dirtyFlags & 0x290L) != 0) {
                LiveData<java.lang.Integer> viewModelDownloadProgress = null;
                if (viewModel != null) {
                    // read ViewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }
                updateLiveDataRegistration(4, viewModelDownloadProgress);
                // read safeUnbox(ViewModel.downloadProgress.getValue())
                downloadProgress = ViewDataBinding.safeUnbox(viewModelDownloadProgress != null ? viewModelDownloadProgress.getValue() : null);
            }
        }
        boolean subtitleEmpty = false;
        // Reads isEmpty only on the non-null branch, so a null subtitle never reaches it.
        if ((dirtyFlags & 0x400000L) != 0 && bookEntitySubtitle != null) {
            subtitleEmpty = bookEntitySubtitle.isEmpty();
        }
        // Only the progress the row shows is fetched: reading progress for an ebook, listening
        // progress for an audiobook, and 0 for the other.
        int readingProgress = (dirtyFlags & 0x100000L) != 0 && viewModel != null ? viewModel.getReadingProgress() : 0;
        int listeningProgress = 0;
        if ((dirtyFlags & 0x200000L) != 0 && viewModel != null) {
            listeningProgress = viewModel.getListeningProgress();
        }
        java.lang.String seriesPartText = null;
        // Formats the series-part string with the book's series index, which is null when there is
        // no book.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read Book?.seriesIndex
            java.lang.Integer bookEntitySeriesIndex = bookEntity != null ? bookEntity.getSeriesIndex() : null;
            seriesPartText = seriesButton.getResources().getString(R.string.series_part, bookEntitySeriesIndex);
        }
        int bookSubtitleTextViewVisibility = 0;
        java.lang.String seriesButtonText = null;
        int readingProgressBarProgress = 0;
        if ((dirtyFlags & 0x284L) != 0) {
            // Without a series index the button shows the singular series label instead of the
            // part text.
            seriesButtonText = !viewModelDisplaySeriesIndex ? seriesButton.getResources().getString(R.string.SeriesSingular) : seriesPartText;
            readingProgressBarProgress = bookEntityIsAudiobook ? listeningProgress : readingProgress;
            // A null subtitle counts as empty; for example null or "" gives GONE, while a
            // non-empty subtitle gives VISIBLE.
            if (subtitleNull) {
                subtitleEmpty = true;
            }
            if((dirtyFlags & 0x284L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            bookSubtitleTextViewVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x288L) != 0) {
            this.authorsButton.setEnabled(notOfflineMode);
            this.overflowButton.setVisibility(overflowButtonVisibility);
            this.seriesButton.setEnabled(notOfflineMode);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.bookBorrowProgressBar.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.bookBorrowProgressBar.setVisibility(downloadProgressBarVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(coverPlaceholderColor));
            }
            this.languageCodeTextView.setVisibility(languageCodeTextViewVisibility);
            this.languageCodeTextView.setText(languagesString);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // Both cover adapters are called on every book change, even when URL and aspect ratio
            // are null.
            BindingAdaptersKt.bindAspectRatio(this.bookImageView, bookEntityCoverAspectRatio);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, bookEntityCoverUrl);
            RatingBarBindingAdapter.setRating(this.bookRatingBar, bookEntityRating);
            TextViewBindingAdapter.setText(this.bookSubtitleTextView, bookEntitySubtitle);
            this.bookSubtitleTextView.setVisibility(bookSubtitleTextViewVisibility);
            TextViewBindingAdapter.setText(this.bookTitleTextView, bookEntityTitle);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeDrawable);
            TextViewBindingAdapter.setText(this.ratingCountTextView, ratingCountString);
            // Holds whichever progress was chosen above; for an audiobook with listening progress
            // 40 the bar shows 40.
            this.readingProgressBar.setProgress(readingProgressBarProgress);
            TextViewBindingAdapter.setText(this.seriesButton, seriesButtonText);
            this.seriesButton.setVisibility(seriesVisibility);
            this.seriesImageView.setVisibility(seriesVisibility);
        }
        // 0x220 is the click-listener bit plus full rebind; both listeners attach to the button at
        // binding index 10, not to the row root.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView10.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView10.setOnLongClickListener(longClickListener);
        }
        // The header title is forwarded to the included separator, which binds it in the call
        // below.
        if ((dirtyFlags & 0x300L) != 0) {
            this.newBooksSectionSeparator.setHeaderTitle(newBooksHeaderTitle);
        }
        // Runs the separator's own pending bindings in the same pass, right after it receives the
        // header title.
        executeBindingsOn(newBooksSectionSeparator);
    }
}
