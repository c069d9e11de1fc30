/*
 * Declares the binding for an author grid cell with a badge, a cover image, two shadow views and a
 * title. It has four bindable variables: cover image, click listener, grid span count and author.
 * Getters return the stored fields directly, and the setters are abstract for a subclass. The
 * static inflate and bind helpers all target list_item_author_grid, using the default binding
 * component or one supplied by the caller.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Author;
import net.privevo.reader.data.model.CoverImage;

public abstract class ListItemAuthorGridBinding extends ViewDataBinding {
    public final TextView badgeTextView;
    public final ImageView bookImageView;
    /**
     * Both shadows are plain Views with no text or image of their own.
     */
    public final View firstShadow;
    public final View secondShadow;
    public final TextView title;

    @Bindable
    protected CoverImage mCoverImage;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Boxed, so it may be null.
     */
    @Bindable
    protected Integer mGridSpanCount;

    @Bindable
    protected Author mAuthor;

    protected ListItemAuthorGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView badgeTextView, ImageView bookImageView, View firstShadow, View secondShadow,
            TextView title) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
        this.bookImageView = bookImageView;
        this.firstShadow = firstShadow;
        this.secondShadow = secondShadow;
        this.title = title;
    }

    /**
     * Abstract; getCoverImage returns whatever the subclass stores in mCoverImage.
     */
    public abstract void setCoverImage(@Nullable CoverImage coverImage);

    @Nullable
    public CoverImage getCoverImage() {
        return mCoverImage;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract; getGridSpanCount returns the stored value, including null.
     */
    public abstract void setGridSpanCount(@Nullable Integer gridSpanCount);

    @Nullable
    public Integer getGridSpanCount() {
        return mGridSpanCount;
    }

    public abstract void setAuthor(@Nullable Author author);

    @Nullable
    public Author getAuthor() {
        return mAuthor;
    }

    @NonNull
    public static ListItemAuthorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorGridBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorGridBinding>inflateInternal(inflater, R.layout.list_item_author_grid, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorGridBinding>inflateInternal(inflater, R.layout.list_item_author_grid, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorGridBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_author_grid.
        return (ListItemAuthorGridBinding)bind(component, view, R.layout.list_item_author_grid);
    }
}
