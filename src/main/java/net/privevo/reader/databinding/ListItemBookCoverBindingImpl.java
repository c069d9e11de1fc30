/*
 * Binds a BookDetailsViewModel to a cover row: title, subtitle, cover image, authors button and
 * placeholder tint. Setting the view model, or a change in its book or offlineMode LiveData,
 * raises a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. The two LiveData
 * objects are observed as local fields 0 and 1 and are re-registered on each rebind that reads
 * them, so a swapped view model also swaps the observed sources.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;

public class ListItemBookCoverBindingImpl extends ListItemBookCoverBinding  {

    /**
     * Null included layouts and a null id map mean every view in the row is located by its binding
     * tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemBookCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are collected, indices 0 to 4, matching the five casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemBookCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for the book and offlineMode LiveData
        // read in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.authorsButton.setTag(null);
        this.bookImageView.setTag(null);
        this.bookSubtitleTextView.setTag(null);
        this.bookTitleTextView.setTag(null);
        this.coverContainer.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds every view, since bit 0x8 is part of every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: 0x8 alone matches the 0xd, 0xe and 0xc masks, so
            // all views refresh and all values are re-read.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet consumed counts as pending, including the
            // all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BookDetailsViewModel ViewModel) {
        // The field is written before the flag so that a rebind which picks up bit 0x4 reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xe and 0xc masks, so a new view model refreshes every bound
            // view and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration: 0 for book and 1
        // for offlineMode. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBook((androidx.lifecycle.MutableLiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 1 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.MutableLiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        // Only a whole-value change (BR._all), which is what LiveData reports, marks bit 0x1;
        // returning true lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 feeds only the 0xe mask, so only the authors button's enabled state
                    // is recomputed.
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
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCoverPlaceholderColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOfflineMode = null;
        java.lang.String viewModelAuthorsString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode0 = false;
        java.lang.String bookTitle = null;
        int bookSubtitleEmptyViewGONEViewVISIBLE = 0;
        net.privevo.reader.data.model.Book bookValue = null;
        java.lang.String bookSubtitle = null;
        boolean bookSubtitleEmpty = false;
        java.lang.String bookCoverImageUrl = null;
        net.privevo.reader.viewmodel.BookDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> viewModelBook = null;
        boolean bookSubtitleEmptyInt0 = false;
        boolean viewModelIsOfflineMode0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode = false;
        net.privevo.reader.data.model.CoverImage bookCoverImage = null;
        java.lang.Double bookCoverImageAspectRatio = null;
        java.lang.Boolean viewModelIsOfflineMode = null;

        // 0xf is the union of the four input bits; if none of them is set, nothing is read or
        // written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines book (0x1), view model (0x4) and invalidate (0x8). Each null along the
            // chain viewModel, book, value leaves the title, subtitle and cover inputs null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.book
                        viewModelBook = viewModel.getBook();
                    }
                    // This runs even with a null source, so the observer on slot 0 is dropped when
                    // the view model or its book is gone.
                    updateLiveDataRegistration(0, viewModelBook);


                    if (viewModelBook != null) {
                        // read viewModel.book.getValue()
                        bookValue = viewModelBook.getValue();
                    }


                    if (bookValue != null) {
                        // read viewModel.book.getValue().getSubtitle()
                        bookSubtitle = bookValue.getSubtitle();
                        // read viewModel.book.getValue().getCoverImage()
                        bookCoverImage = bookValue.getCoverImage();
                        // read viewModel.book.getValue().getTitle()
                        bookTitle = bookValue.getTitle();
                    }


                    // read viewModel.book.getValue().getSubtitle() == null
                    bookSubtitleEmptyInt0 = bookSubtitle == null;
                if((dirtyFlags & 0xdL) != 0) {
                    if(bookSubtitleEmptyInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    if (bookSubtitle != null) {
                        // read viewModel.book.getValue().getSubtitle().isEmpty()
                        bookSubtitleEmpty = bookSubtitle.isEmpty();
                    }
                if((dirtyFlags & 0xdL) != 0) {

                        // The subtitle is hidden when it is null or empty. Null sets
                        // bookSubtitleEmptyInt0 and "" makes isEmpty true, and both yield GONE; a
                        // subtitle such as "Vol. 2" yields VISIBLE.
                        dirtyFlags |= ((bookSubtitleEmpty) || (bookSubtitleEmptyInt0)) ? 0x20L : 0x10L;
                        // read viewModel.book.getValue().getSubtitle().isEmpty() || viewModel.book.getValue().getSubtitle() == null ? View.GONE : View.VISIBLE
                        bookSubtitleEmptyViewGONEViewVISIBLE = ((bookSubtitleEmpty) || (bookSubtitleEmptyInt0)) ? android.view.View.GONE : android.view.View.VISIBLE;
                }

                if (bookCoverImage != null) {
                    // read viewModel.book.getValue().getCoverImage().getUrl()
                    bookCoverImageUrl = bookCoverImage.getUrl();
                    // read viewModel.book.getValue().getCoverImage().getAspectRatio()
                    bookCoverImageAspectRatio = bookCoverImage.getAspectRatio();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offlineMode
                        viewModelOfflineMode = viewModel.getOfflineMode();
                    }
                    // The same re-registration as slot 0 keeps the offlineMode observer tied to
                    // the current view model.
                    updateLiveDataRegistration(1, viewModelOfflineMode);


                    if (viewModelOfflineMode != null) {
                        // read viewModel.offlineMode.getValue()
                        viewModelIsOfflineMode = viewModelOfflineMode.getValue();
                    }


                    // read safeUnbox(viewModel.offlineMode.getValue())
                    viewModelIsOfflineMode0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOfflineMode);


                    // read !safeUnbox(viewModel.offlineMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode = !viewModelIsOfflineMode0;
            }


                // read safeUnbox(!safeUnbox(viewModel.offlineMode.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode);
            // 0xc combines view model and invalidate. The authors text and placeholder colour come
            // from plain getters that are not observed, so they refresh only when the view model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getAuthorsString()
                        viewModelAuthorsString = viewModel.getAuthorsString();
                        // read viewModel.coverPlaceholderColor()
                        viewModelCoverPlaceholderColor = viewModel.coverPlaceholderColor();
                    }
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            this.authorsButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsOfflineMode0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorsButton, viewModelAuthorsString);
            // setBackgroundTintList exists from API 21 on, so older devices skip the placeholder
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.bookImageView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelCoverPlaceholderColor));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both cover adapters receive null when the book or its cover image is missing.
            net.privevo.reader.adapter.BindingAdaptersKt.bindAspectRatio(this.bookImageView, bookCoverImageAspectRatio);
            net.privevo.reader.adapter.BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, bookCoverImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookSubtitleTextView, bookSubtitle);
            this.bookSubtitleTextView.setVisibility(bookSubtitleEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookTitleTextView, bookTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.book
        flag 1 (0x2L): viewModel.offlineMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): subtitle shown
        flag 5 (0x20L): subtitle hidden
        flag 6 (0x40L): viewModel.book.getValue().getSubtitle() != null
        flag 7 (0x80L): viewModel.book.getValue().getSubtitle() == null
    flag mapping end*/
}
