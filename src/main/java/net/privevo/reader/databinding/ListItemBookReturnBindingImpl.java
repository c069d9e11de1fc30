/*
 * Binds a list row that shows a book's cover, its rating and a check mark, using three variables:
 * a click listener, the selected book and a ReturnBookDialogViewModel. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock and updates only the views whose inputs changed. Every value
 * taken from the book is read behind a null check, so a null book gives an empty cover, a rating
 * of 0 and a hidden check mark. The view model supplies only the cover's background tint.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.CoverImage;
import net.privevo.reader.viewmodel.ReturnBookDialogViewModel;

public class ListItemBookReturnBindingImpl extends ListItemBookReturnBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;

    public ListItemBookReturnBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array of views. Both static tables are null, so there are
        // no included layouts and no views that are matched by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemBookReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (RatingBar) bindings[3]
            , (ImageView) bindings[1]
            );
        // The views have been captured in fields by this point, so their tags are cleared.
        this.bookImageView.setTag(null);
        this.bookRatingBar.setTag(null);
        this.checkedBookImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets every input as dirty, so the first executeBindings pushes all values to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a full-refresh bit that no setter uses. Each group mask in
                // executeBindings (0xa, 0xc, 0x9) includes it, so this single bit refreshes every
                // view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged calls below: 54 is the click listener, 51 the
        // book and 25 the view model. Any other id returns false and leaves nothing changed.
        if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setBookSelected((Book) variable);
        }
        else if (25 == variableId) {
            setViewModel((ReturnBookDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 only takes part in the 0x9 group, which sets the cover's click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setBookSelected(Book BookSelected) {
        this.mBookSelected = BookSelected;
        synchronized(this) {
            // Bit 0x2 triggers the 0xa group: cover aspect ratio, URL, transition name, rating and
            // check-mark visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setViewModel(ReturnBookDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 triggers only the 0xc group, which sets the cover tint.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during the view
        // updates then marks a new rebind instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        Book bookSelected = mBookSelected;
        java.lang.String bookSelectedId = null;
        boolean bookSelectedSelected = false;
        java.lang.String bookSelectedIdImage = null;
        CoverImage bookSelectedCoverImage = null;
        float bookSelectedRating = 0f;
        int bookSelectedSelectedViewVisibleGone = 0;
        java.lang.Double bookSelectedCoverImageAspectRatio = null;
        java.lang.String bookSelectedCoverImageUrl = null;
        ReturnBookDialogViewModel viewModel = mViewModel;
        int viewModelCoverPlaceholderColor = 0;

        // Runs when the book changed (0x2) or on a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (bookSelected != null) {
                    // read bookSelected.id
                    bookSelectedId = bookSelected.getId();
                    // read bookSelected.selected
                    bookSelectedSelected = bookSelected.isSelected();
                    // read bookSelected.coverImage
                    bookSelectedCoverImage = bookSelected.getCoverImage();
                    // read bookSelected.rating
                    bookSelectedRating = bookSelected.getRating();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(bookSelectedSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (bookSelected.id)+("-image")
                    bookSelectedIdImage = bookSelectedId != null ? bookSelectedId.concat("-image") : null;


                // read bookSelected.selected ? View.VISIBLE : View.GONE
                bookSelectedSelectedViewVisibleGone = ((bookSelectedSelected) ? (View.VISIBLE) : (View.GONE));
            // The cover stays null when the book is null, so the aspect ratio and URL passed to
            // the adapters are null in that case.
            if (bookSelectedCoverImage != null) {
                // read bookSelected.coverImage.aspectRatio
                bookSelectedCoverImageAspectRatio = bookSelectedCoverImage.getAspectRatio();
                // read bookSelected.coverImage.url
                bookSelectedCoverImageUrl = bookSelectedCoverImage.getUrl();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.coverPlaceholderColor
                    viewModelCoverPlaceholderColor = viewModel.coverPlaceholderColor();
                }
            // setBackgroundTintList needs API 21, so older devices skip the tint. Without a view
            // model the color stays 0.
            if(getBuildSdkInt() >= 21) {

                    bookImageView.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelCoverPlaceholderColor));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.bindAspectRatio(this.bookImageView, bookSelectedCoverImageAspectRatio);
            BindingAdaptersKt.bindRoundedCornerImageFromUrl(this.bookImageView, bookSelectedCoverImageUrl);
            BindingAdaptersKt.setTransitionName(this.bookImageView, bookSelectedIdImage);
            RatingBarBindingAdapter.setRating(this.bookRatingBar, bookSelectedRating);
            this.checkedBookImage.setVisibility(bookSelectedSelectedViewVisibleGone);
        }
        // Runs when the listener changed (0x1) or on a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            this.bookImageView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): bookSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): bookSelected.selected ? View.VISIBLE : View.GONE
        flag 5 (0x20L): bookSelected.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
