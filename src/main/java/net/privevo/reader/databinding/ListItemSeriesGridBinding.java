/*
 * Declares the typed binding for the list_item_series_grid layout. It holds five view references
 * fixed at construction and four bindable variables, whose setters a subclass supplies. Static
 * factories either inflate the layout or attach to an already inflated view. Callers obtain an
 * instance from inflate or bind, then assign the collection, cover image, span count and click
 * listener. Each getter returns whatever the subclass last stored in the matching protected field,
 * or null before any setter has run.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Collection;
import net.privevo.reader.data.model.CoverImage;

public abstract class ListItemSeriesGridBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeTextView;

    @NonNull
    public final ImageView bookImageView;

    @NonNull
    public final View firstShadow;

    @NonNull
    public final View secondShadow;

    @NonNull
    public final TextView title;

    /**
     * These fields are protected so the subclass setters can write them and its binding pass can
     * read them; nothing in this class assigns them.
     */
    protected View.OnClickListener mClickListener;

    protected Collection mCollection;

    protected CoverImage mCoverImage;

    protected Integer mGridSpanCount;

    /**
     * The views arrive already located in the inflated tree, so the public final fields are set
     * once here and never reassigned.
     */
    protected ListItemSeriesGridBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgeTextView, ImageView bookImageView, View firstShadow, View secondShadow, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
        this.bookImageView = bookImageView;
        this.firstShadow = firstShadow;
        this.secondShadow = secondShadow;
        this.title = title;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setCollection(@Nullable Collection collection);

    @Nullable
    public Collection getCollection() {
        return mCollection;
    }

    public abstract void setCoverImage(@Nullable CoverImage coverImage);

    @Nullable
    public CoverImage getCoverImage() {
        return mCoverImage;
    }

    public abstract void setGridSpanCount(@Nullable Integer gridSpanCount);

    @Nullable
    public Integer getGridSpanCount() {
        return mGridSpanCount;
    }

    @NonNull
    public static ListItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default DataBindingComponent and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.list_item_series_grid with root as the parent; when
        // attachToRoot is true, the new item view is added to root immediately.
        return ViewDataBinding.<ListItemSeriesGridBinding>inflateInternal(inflater, R.layout.list_item_series_grid, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached view, so no container's layout
        // params are applied to its root.
        return ViewDataBinding.<ListItemSeriesGridBinding>inflateInternal(inflater, R.layout.list_item_series_grid, null, false, component);
    }

    public static ListItemSeriesGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSeriesGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from list_item_series_grid instead of inflating a
        // new one, and casts the result to this type.
        return (ListItemSeriesGridBinding) bind(component, view, R.layout.list_item_series_grid);
    }
}
