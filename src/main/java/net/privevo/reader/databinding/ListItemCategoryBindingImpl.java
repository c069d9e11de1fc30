/*
 * Binds a Category, a language-tag switch and a click listener onto a list row's views. Each
 * setter stores its value, sets one dirty bit (showLanguageTag 0x1, clickListener 0x2, category
 * 0x4) and requests a rebind. executeBindings later takes and clears the bits under the lock, then
 * pushes only the affected values to the views. Bit 0x8, set by invalidateAll, stands for every
 * variable, so each mask tested in executeBindings includes it. The category sets the icon's
 * visibility and image, the title text and the upper-cased language text; the switch sets the
 * language text's visibility; the listener goes on the row's button.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemCategoryBindingImpl extends ListItemCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that carry no bound expression to their slots in the
        // bindings array, here slots 5 to 7; slots 0 to 4 hold the views that do carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.tagContainer, 5);
        sViewsWithIds.put(net.privevo.reader.R.id.categoryNameContainer, 6);
        sViewsWithIds.put(net.privevo.reader.R.id.categorySubTextView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.Button clickButton;

    public ListItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total number of view slots, indices 0 through 7, that mapBindings fills from
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The slots must follow the parent constructor's parameter
        // order: image 1, name container 6, language text 3, sub text 7, name text 2, tag
        // container 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so each view's tag is null
        // afterwards.
        this.categoryImageView.setTag(null);
        this.categoryNameTextView.setTag(null);
        this.languageCodeTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickButton = (android.widget.Button) bindings[4];
        this.clickButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the single bit above the three variable bits; the masks 0x9, 0xa and 0xc
                // each contain it, so every view group is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, meaning a setter or invalidateAll has run since the
            // last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showLanguageTag == variableId) {
            setShowLanguageTag((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.category == variableId) {
            setCategory((net.privevo.reader.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLanguageTag(boolean ShowLanguageTag) {
        // The field is written before the lock is taken; only the dirty bit is updated inside it.
        this.mShowLanguageTag = ShowLanguageTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change, then requestRebind schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.showLanguageTag);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 only affects the button's click listener; it triggers no text or visibility
        // writes.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable net.privevo.reader.data.model.Category Category) {
        // Bit 0x4 causes the icon, title and language text to be recomputed from the category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is nothing to react to, so no rebind is ever
        // requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means that a setter running at the same
        // time sets fresh bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showLanguageTag
        boolean showLanguageTag = mShowLanguageTag;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // category
        net.privevo.reader.data.model.Category category = mCategory;
        // (category.getIconId() != null) ? category.getIconId().isEmpty() : false
        boolean categoryIconIdJavaIsEmpty1 = false;
        // category.getLanguage()
        java.lang.String categoryLanguage = null;
        // !showLanguageTag ? View.GONE : View.VISIBLE
        int showLanguageTagViewGONEViewVISIBLE = 0;
        // !showLanguageTag
        boolean showLanguageTagNot = false;
        // category.getIconId().isEmpty() ? View.GONE : View.VISIBLE
        int categoryIconIdViewGONEViewVISIBLE = 0;
        // category.getIconId()
        java.lang.String categoryIconId1 = null;
        // (category != null) ? category.getTitle() : null
        java.lang.String categoryTitleCategoryTitle1 = null;
        // (category.getLanguage() != null) ? category.getLanguage().toUpperCase() : null
        java.lang.String categoryLanguageCategoryLanguageToUpperCase = null;

        // 0x9 is the showLanguageTag bit 0x1 plus the all bit 0x8. Example: after only
        // setShowLanguageTag(false), dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so
        // showLanguageTagNot is true and the result is GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                // read !showLanguageTag
                showLanguageTagNot = !showLanguageTag;
            if((dirtyFlags & 0x9L) != 0) {
                if(showLanguageTagNot) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !showLanguageTag ? View.GONE : View.VISIBLE
                showLanguageTagViewGONEViewVISIBLE = ((showLanguageTagNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is the category bit 0x4 plus the all bit. A null category leaves the icon id,
        // language and title null, so the empty check stays false and the icon stays VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (category != null) {
                    // read category.getIconId()
                    categoryIconId1 = category.getIconId();
                    // read category.getLanguage()
                    categoryLanguage = category.getLanguage();
                    // read category.getTitle()
                    categoryTitleCategoryTitle1 = category.getTitle();
                }

                // A null icon id counts as not empty, so only an icon id of length zero gives
                // GONE.
                if (categoryIconId1 != null) {
                    // read category.getIconId().isEmpty()
                    categoryIconIdJavaIsEmpty1 = categoryIconId1.isEmpty();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(categoryIconIdJavaIsEmpty1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (category.getLanguage() != null) ? category.getLanguage().toUpperCase() : null
                categoryLanguageCategoryLanguageToUpperCase = ((categoryLanguage != null) ? categoryLanguage.toUpperCase() : null);
                // read category.getIconId().isEmpty() ? View.GONE : View.VISIBLE
                categoryIconIdViewGONEViewVISIBLE = ((categoryIconIdJavaIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Category-driven writes. Example: language "en" becomes "EN" through toUpperCase, which
        // uses the default locale; a null language leaves the text null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.categoryImageView.setVisibility(categoryIconIdViewGONEViewVISIBLE);
            // The icon id is passed on unchanged, even when it is null or empty.
            net.privevo.reader.adapter.BindingAdaptersKt.categoryIcon(this.categoryImageView, categoryIconId1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameTextView, categoryTitleCategoryTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageCodeTextView, categoryLanguageCategoryLanguageToUpperCase);
        }
        // Language visibility sits under 0x9, apart from its text under 0xc, so toggling the
        // switch does not reread the category.
        if ((dirtyFlags & 0x9L) != 0) {
            this.languageCodeTextView.setVisibility(showLanguageTagViewGONEViewVISIBLE);
        }
        // 0xa is the listener bit 0x2 plus the all bit; a null listener is set as it is, replacing
        // any earlier one.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clickButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
