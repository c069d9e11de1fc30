/*
 * Binds one vertical book list item to a BookListItemViewModel, two click listeners and a header
 * title. It pushes their data into the layout's views and into an included new-books separator
 * binding. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock, re-reads only the inputs whose
 * bits are set, and writes each view under the same masks. Bits 0x1–0x10 track the five observed
 * fields, 0x20–0x100 the four variables and 0x200 a full invalidation; higher bits record which
 * branch each condition took in the current pass.
 */
package net.privevo.reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.viewmodel.BookListItemViewModel;

/**
 * Keeps the two bound views that the base class exposes as no public field, the root
 * ConstraintLayout and the button in slot 10. Every other view arrives through the superclass
 * constructor.
 */
public class ListItemBookVerticalBindingImpl extends ListItemBookVerticalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the separator_new_books layout, whose binding goes into slot
        // 15 of the 19-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"separator_new_books"}, new int[]{15}, new int[]{net.privevo.reader.R.layout.separator_new_books});
        // Views in slots 16–18 are mapped by their ids and carry no bound expressions, so the
        // constructor does not clear their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.withdrawnTextView, 16);
        sViewsWithIds.put(net.privevo.reader.R.id.separator, 17);
        sViewsWithIds.put(net.privevo.reader.R.id.authorsButtonHolder, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only view that receives clickListener and longClickListener. It is reached only through
     * its slot, with no id field.
     */
    private final android.widget.Button mboundView10;

    public ListItemBookVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills a 19-element array indexed by slot.
        // The private constructor then casts each slot to the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemBookVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields. It matches localFieldId 0–4, which onFieldChange
        // dispatches on.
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
        // Clears the tags used to find the bound views once mapping is done. The id-mapped views
        // in slots 16–18 are left untouched.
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
        // Links the included separator binding to this one as its container.
        setContainedBinding(this.newBooksSectionSeparator);
        this.overflowButton.setTag(null);
        this.ratingCountTextView.setTag(null);
        this.readingProgressBar.setTag(null);
        this.seriesButton.setTag(null);
        this.seriesImageView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until it runs, no view shows view-model data.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this single bit makes
                // the next pass rewrite every view.
                mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated as well, so both bindings rebind together.
        newBooksSectionSeparator.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included separator counts as pending.
        if (newBooksSectionSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id, and an id not listed returns false. A value of the wrong type for a
     * listed id fails at the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    /**
     * Each of the four setters stores its value and marks its own bit (0x20 here, then 0x40, 0x80
     * and 0x100). It then notifies property observers and schedules a rebind; views change only
     * when executeBindings runs.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setLongClickListener(android.view.View.OnLongClickListener LongClickListener) {
        this.mLongClickListener = LongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.longClickListener);
        super.requestRebind();
    }
    /**
     * 0x80 is part of all five view-model masks (0x280, 0x281, 0x284, 0x288, 0x290). Replacing the
     * view model therefore re-reads every one of its values and re-registers its four LiveData on
     * the next pass.
     */
    public void setViewModel(net.privevo.reader.viewmodel.BookListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setNewBooksHeaderTitle(java.lang.String NewBooksHeaderTitle) {
        this.mNewBooksHeaderTitle = NewBooksHeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.newBooksHeaderTitle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData with the same owner as this one.
        newBooksSectionSeparator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration (0, 2, 3, 4), with 1
        // reserved for the separator. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadProgressBarVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNewBooksSectionSeparator((net.privevo.reader.databinding.SeparatorNewBooksBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 3 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDownloadProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to the whole object (BR._all) counts; any other field id returns false and
     * sets no bit. The next four handlers follow the same rule, with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelDownloadProgressBarVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDownloadProgressBarVisibility, int fieldId) {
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
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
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
        // Snapshot and clear happen under one lock. A setter that runs during this pass sets a
        // fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        View.OnLongClickListener longClickListener = mLongClickListener;
        BookListItemViewModel viewModel = mViewModel;
        java.lang.String newBooksHeaderTitle = mNewBooksHeaderTitle;
        boolean subtitleIsNull = false;
        Drawable bookTypeDrawable = null;
        Book book = null;
        int downloadProgressBarVisibility = 0;
        boolean onlineMode = false;
        int overflowButtonVisibility = 0;
        int downloadProgress = 0;
        java.lang.Double aspectRatio = null;
        boolean displaySeriesIndex = false;
        int coverPlaceholderColor = 0;
        boolean audiobook = false;
        java.lang.String coverUrl = null;
        java.lang.String ratingCountText = null;
        int languageCodeTextViewVisibility = 0;
        float rating = 0.0f;
        java.lang.String languages = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        int seriesVisibility = 0;

        // 0x29d covers the full invalidation, the view model and its four LiveData. Changes to the
        // listeners or header title alone (0x20, 0x40, 0x100) skip every view-model read.
        if ((dirtyFlags & 0x29dL) != 0) {

            if ((dirtyFlags & 0x280L) != 0) {
                java.lang.String viewModelLanguages = null;
                boolean showLanguageTag = false;
                if (viewModel != null) {
                    // read viewModel.languages
                    viewModelLanguages = viewModel.getLanguages();
                    // read viewModel.coverPlaceholderColor
                    coverPlaceholderColor = viewModel.coverPlaceholderColor();
                    // read viewModel.showLanguageTag
                    showLanguageTag = viewModel.showLanguageTag();
                }
                // languages stays null when the view model or its languages value is null, and the
                // language TextView then receives null text.
                if (viewModelLanguages != null) {
                    // read viewModel.languages.toUpperCase()
                    languages = viewModelLanguages.toUpperCase();
                }
                // The high bits record which branch was taken, 0x1000000 for shown and 0x2000000
                // for hidden. The same pattern repeats for each boolean below.
                if ((dirtyFlags & 0x280L) != 0) {
                    if (showLanguageTag) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.showLanguageTag() ? 0 : 8
                languageCodeTextViewVisibility = (showLanguageTag) ? (0) : (8);
            }
            if ((dirtyFlags & 0x281L) != 0) {
                LiveData<java.lang.Integer> viewModelDownloadProgressBarVisibility = null;
                if (viewModel != null) {
                    // read viewModel.downloadProgressBarVisibility
                    viewModelDownloadProgressBarVisibility = viewModel.getDownloadProgressBarVisibility();
                }
                // Registers field 0 against the LiveData the current view model returns, so later
                // value changes arrive through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelDownloadProgressBarVisibility);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadProgressBarVisibility.getValue())
                downloadProgressBarVisibility = ViewDataBinding.safeUnbox(viewModelDownloadProgressBarVisibility != null ? viewModelDownloadProgressBarVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                LiveData<Book> viewModelBook = null;
                if (viewModel != null) {
                    // read viewModel.book
                    viewModelBook = viewModel.getBook();
                    // read viewModel.displaySeriesIndex
                    displaySeriesIndex = viewModel.displaySeriesIndex();
                }
                // Field 2 observes the book LiveData. A new book value sets 0x4 and re-enters only
                // this block and the view writes guarded by 0x284.
                updateLiveDataRegistration(2, viewModelBook);
                if ((dirtyFlags & 0x284L) != 0) {
                    if (displaySeriesIndex) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if (viewModelBook != null) {
                    // read viewModel.book.getValue()
                    book = viewModelBook.getValue();
                }
                java.lang.Integer ratingCount = null;
                CoverImage coverImage = null;
                boolean partOfSeries = false;
                // With no book value every field keeps its default: null strings, rating 0, not an
                // audiobook and not part of a series.
                if (book != null) {
                    subtitle = book.getSubtitle();
                    audiobook = book.isAudiobook();
                    ratingCount = book.getRatingCount();
                    title = book.getTitle();
                    rating = book.getRating();
                    coverImage = book.getCoverImage();
                    partOfSeries = book.isPartOfSeries();
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    // For audiobooks, 0x800 and 0x200000 later select listening progress.
                    // Otherwise 0x400 and 0x100000 select reading progress.
                    if (audiobook) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    if (partOfSeries) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.book.getValue().getSubtitle() == null
                subtitleIsNull = (subtitle == null);
                // The icon is resolved on every book pass. With no book, audiobook stays false, so
                // the ebook icon is shown.
                bookTypeDrawable = AppCompatResources.getDrawable(bookTypeImageView.getContext(),
                        audiobook ? R.drawable.ic_audiobook : R.drawable.ic_ebook);
                // 0 and 8 are View.VISIBLE and View.GONE. The series button and series icon share
                // this value.
                seriesVisibility = (partOfSeries) ? (0) : (8);
                if ((dirtyFlags & 0x284L) != 0) {
                    if (subtitleIsNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // A null rating count leaves the count text null.
                if (ratingCount != null) {
                    ratingCountText = ratingCount.toString();
                }
                // Without a cover image, both the URL and the aspect ratio handed to the image
                // adapters are null.
                if (coverImage != null) {
                    coverUrl = coverImage.getUrl();
                    aspectRatio = coverImage.getAspectRatio();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                LiveData<java.lang.Boolean> viewModelOfflineMode = null;
                if (viewModel != null) {
                    // read viewModel.offlineMode
                    viewModelOfflineMode = viewModel.getOfflineMode();
                }
                // Field 3 observes offline mode.
                updateLiveDataRegistration(3, viewModelOfflineMode);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.offlineMode.getValue())
                boolean offlineMode = ViewDataBinding.safeUnbox(viewModelOfflineMode != null ? viewModelOfflineMode.getValue() : null);
                if ((dirtyFlags & 0x288L) != 0) {
                    if (offlineMode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Offline hides the overflow button (8). onlineMode, its negation, disables the
                // authors and series buttons.
                overflowButtonVisibility = (offlineMode) ? (8) : (0);
                onlineMode = ViewDataBinding.safeUnbox(!offlineMode);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                LiveData<java.lang.Integer> viewModelDownloadProgress = null;
                if (viewModel != null) {
                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = viewModel.getDownloadProgress();
                }
                // Field 4 observes download progress. A null value unboxes to 0.
                updateLiveDataRegistration(4, viewModelDownloadProgress);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloadProgress.getValue())
                downloadProgress = ViewDataBinding.safeUnbox(viewModelDownloadProgress != null ? viewModelDownloadProgress.getValue() : null);
            }
        }
        boolean subtitleEmpty = false;
        // isEmpty is called only on the non-null branch (0x400000). A null subtitle is folded into
        // subtitleEmpty further down.
        if (((dirtyFlags & 0x400000L) != 0) && subtitle != null) {
            // read viewModel.book.getValue().getSubtitle().isEmpty()
            subtitleEmpty = subtitle.isEmpty();
        }
        // read viewModel != null ? viewModel.readingProgress : int.zero
        int progress = (((dirtyFlags & 0x100000L) != 0) && viewModel != null) ? (viewModel.getReadingProgress()) : (0);
        int listeningProgress = 0;
        if (((dirtyFlags & 0x200000L) != 0) && viewModel != null) {
            // read viewModel.listeningProgress
            listeningProgress = viewModel.getListeningProgress();
        }
        java.lang.String seriesPartText = null;
        // The series-part string is formatted only when displaySeriesIndex is true. seriesIndex
        // stays null when there is no book value.
        if ((dirtyFlags & 0x80000L) != 0) {
            java.lang.Integer seriesIndex = null;
            if (book != null) {
                // read viewModel.book.getValue().getSeriesIndex()
                seriesIndex = book.getSeriesIndex();
            }
            seriesPartText = seriesButton.getResources().getString(R.string.series_part, seriesIndex);
        }
        int subtitleVisibility = 0;
        java.lang.String seriesButtonText = null;
        if ((dirtyFlags & 0x284L) != 0) {
            // With displaySeriesIndex true the button shows the formatted part text; otherwise it
            // shows the SeriesSingular string.
            seriesButtonText = (displaySeriesIndex) ? (seriesPartText) : (seriesButton.getResources().getString(R.string.SeriesSingular));
            if (audiobook) {
                progress = listeningProgress;
            }
            // A null subtitle is treated as empty. For example, null or "" both give
            // subtitleVisibility 8 and hide the subtitle view.
            if (subtitleIsNull) {
                subtitleEmpty = true;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (subtitleEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            subtitleVisibility = (subtitleEmpty) ? (8) : (0);
        }
        else {
            progress = 0;
        }
        // Views are written in groups under the same masks used for reading, so each view is
        // touched only when one of its inputs or a full invalidation is dirty.
        if ((dirtyFlags & 0x288L) != 0) {
            this.authorsButton.setEnabled(onlineMode);
            this.overflowButton.setVisibility(overflowButtonVisibility);
            this.seriesButton.setEnabled(onlineMode);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.bookBorrowProgressBar.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.bookBorrowProgressBar.setVisibility(downloadProgressBarVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // setBackgroundTintList exists only from API 21. Below that level, the placeholder
            // colour tint is skipped.
            if (getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(coverPlaceholderColor));
            }
            this.languageCodeTextView.setVisibility(languageCodeTextViewVisibility);
            this.languageCodeTextView.setText(languages);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            BindingAdaptersKt.bindAspectRatio(this.bookImageView, aspectRatio);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, coverUrl);
            RatingBarBindingAdapter.setRating(this.bookRatingBar, rating);
            TextViewBindingAdapter.setText(this.bookSubtitleTextView, subtitle);
            this.bookSubtitleTextView.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.bookTitleTextView, title);
            ImageViewBindingAdapter.setImageDrawable(this.bookTypeImageView, bookTypeDrawable);
            TextViewBindingAdapter.setText(this.ratingCountTextView, ratingCountText);
            this.readingProgressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.seriesButton, seriesButtonText);
            this.seriesButton.setVisibility(seriesVisibility);
            this.seriesImageView.setVisibility(seriesVisibility);
        }
        // Each listener is set on mboundView10 only when that listener changed (0x20 or 0x40) or
        // on a full invalidation. Passing null removes the listener.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView10.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView10.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The header title goes to the included binding when it changed or on a full
            // invalidation.
            this.newBooksSectionSeparator.setHeaderTitle(newBooksHeaderTitle);
        }
        // Runs the separator's own pending bindings in this same pass, after its header title has
        // been set above.
        executeBindingsOn(newBooksSectionSeparator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
