/*
 * Concrete binding for a horizontal book row. It writes the category icon, title and empty text,
 * the promo and separator visibility, and the title button listener, and it feeds hasContent and
 * requestState into the nested books binding. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings applies only the blocks whose masks hit the snapshot of those bits, then
 * runs the nested header_upsell and book_list_horizontal bindings. Invalidation, pending checks
 * and lifecycle owners are all passed on to those two nested bindings.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.Category;
import net.privevo.reader.data.model.RequestState;

public class ListItemHorizontalBooksBindingImpl extends ListItemHorizontalBooksBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The two included layouts sit inside the view at slot 0, and
        // their bindings go to slots 6 (header_upsell) and 7 (book_list_horizontal).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"header_upsell", "book_list_horizontal"},
            new int[] {6, 7},
            new int[] { R.layout.header_upsell,
                        R.layout.book_list_horizontal});
        sViewsWithIds = new SparseIntArray();
        // showAllTextView is found by id and lands in slot 8.
        sViewsWithIds.put(R.id.showAllTextView, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView categoryEmptyTextView;

    public ListItemHorizontalBooksBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalBooksBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 2 covers the two nested bindings, observed as field 0 (books)
        // and field 1 (promoTextItem), which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (BookListHorizontalBinding) bindings[7]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (HeaderUpsellBinding) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[8]
            , (Button) bindings[4]
            );
        // Registers the nested binding as contained in this one, instead of clearing a tag as is
        // done for plain views.
        setContainedBinding(this.books);
        this.categoryImageView.setTag(null);
        this.categoryNameTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryEmptyTextView = (TextView) bindings[5];
        this.categoryEmptyTextView.setTag(null);
        setContainedBinding(this.promoTextItem);
        this.separator.setTag(null);
        this.titleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit
                // rewrites all of this layout's own views.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too; otherwise a full rebind would refresh only this
        // layout's own views.
        promoTextItem.invalidateAll();
        books.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending here, even when this binding's own bits are
        // zero.
        if (promoTextItem.hasPendingBindings()) {
            return true;
        }
        if (books.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showPromo == variableId) {
            // The Boolean casts are unboxed for the primitive setters, so passing null for
            // showPromo or hasContent throws NullPointerException.
            setShowPromo((Boolean) variable);
        }
        else if (BR.category == variableId) {
            setCategory((Category) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bits by input: category 0x8, hasContent 0x10, requestState 0x20, clickListener 0x40,
            // showPromo 0x4.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setShowPromo(boolean ShowPromo) {
        this.mShowPromo = ShowPromo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPromo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings so that they share this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.promoTextItem.setLifecycleOwner(lifecycleOwner);
        this.books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, meaning no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((BookListHorizontalBinding) object, fieldId);
            case 1 :
                return onChangePromoTextItem((HeaderUpsellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(BookListHorizontalBinding Books, int fieldId) {
        // Only a change reported for all properties (BR._all) marks the child. Bits 0x1 and 0x2
        // appear in none of the executeBindings masks, so they only cause a pass whose
        // executeBindingsOn calls reach the children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromoTextItem(HeaderUpsellBinding PromoTextItem, int fieldId) {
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
        // Reading and zeroing the bits under the lock keeps any bit set by a concurrent setter for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPromo = mShowPromo;
        Category category = mCategory;
        boolean hasContent = mHasContent;
        RequestState requestState = mRequestState;
        View.OnClickListener clickListener = mClickListener;
        // localize variables for thread safety
        // category.categoryIdentifier
        String categoryCategoryIdentifier = null;
        // category.iconId
        String categoryIconId = null;
        // category.title
        String categoryTitle = null;
        // hasContent ? true : !requestState.successful
        boolean hasContentOrNotSuccessful = false;
        // requestState.pending
        boolean requestStatePending = false;
        // hasContent || !requestState.successful || requestState.pending
        boolean emptyTextGone = false;
        // emptyTextGone ? View.GONE : View.VISIBLE
        int emptyTextVisibility = 0;

        // 0x88 means category or invalidateAll. With a null category, the icon id, identifier and
        // title all stay null and are passed on as null.
        if ((dirtyFlags & 0x88L) != 0) {



                if (category != null) {
                    // read category.iconId
                    categoryIconId = category.getIconId();
                    // read category.categoryIdentifier
                    categoryCategoryIdentifier = category.getCategoryIdentifier();
                    // read category.title
                    categoryTitle = category.getTitle();
                }
        }
        // 0xb0 means hasContent, requestState or invalidateAll, the inputs the empty-text
        // visibility depends on.
        if ((dirtyFlags & 0xb0L) != 0) {

                // A null requestState counts as not successful. For example, hasContent false with
                // a null state gives true, so the empty text is GONE.
                if(hasContent) {
                    hasContentOrNotSuccessful = true;
                }
                else {
                    // read !requestState.successful
                    hasContentOrNotSuccessful = !(requestState != null ? requestState.getSuccessful() : false);
                }
                // Pending is only read when the result is still false, because a true value
                // already decides emptyTextGone.
                if(!hasContentOrNotSuccessful && requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }

                emptyTextGone = hasContentOrNotSuccessful || requestStatePending;
                // Visibility stays 0 (View.VISIBLE) only when there is no content and the request
                // succeeded without pending. For example, hasContent false, successful true and
                // pending false show the empty text.
                if(emptyTextGone) {
                    emptyTextVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x90L) != 0) {

            // These values are pushed into books before executeBindingsOn(books) at the end, so
            // the nested list uses them in this same pass.
            this.books.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.books.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.categoryIcon(this.categoryImageView, categoryIconId);
            TextViewBindingAdapter.setText(this.categoryNameTextView, categoryTitle);
            net.privevo.reader.adapter.BindingAdaptersKt.categoryEmptyText(this.categoryEmptyTextView, categoryCategoryIdentifier);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.categoryEmptyTextView.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // showPromo controls both the promo header's root and the separator, so the two always
            // share one visibility.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.promoTextItem.getRoot(), showPromo);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.separator, showPromo);
        }
        // 0xc0 means clickListener or invalidateAll. A null listener is set as is.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.titleButton.setOnClickListener(clickListener);
        }
        // Runs the nested bindings after this layout's own writes, so any values just set on them
        // are applied now rather than in a later frame.
        executeBindingsOn(promoTextItem);
        executeBindingsOn(books);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): promoTextItem
        flag 2 (0x4L): showPromo
        flag 3 (0x8L): category
        flag 4 (0x10L): hasContent
        flag 5 (0x20L): requestState
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
