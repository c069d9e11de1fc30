/*
 * Declares the binding for a series cover stack, made up of a cover image view and two shadow
 * views from list_item_series. It has two bindable variables: a click listener and a cover image.
 * All static bind and inflate entry points go through the overloads that take a component, which
 * call ViewDataBinding with this layout id and cast the result. The setters are abstract, so the
 * subclass handles marking state dirty and scheduling a rebind.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.privevo.reader.R;
import net.privevo.reader.data.model.CoverImage;

public abstract class ListItemSeriesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookImageView;

    /**
     * The two shadow views get the same placeholder tint as the cover during a rebind, so the
     * stack shows one colour.
     */
    @NonNull
    public final View firstShadow;

    @NonNull
    public final View secondShadow;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Holds the cover last passed to setCoverImage. A parent binding also sets it, so it can
     * change without any caller of this class.
     */
    @Bindable
    protected CoverImage mCoverImage;

    /**
     * _localFieldCount is the number of observable child objects tracked; the subclass passes 0.
     */
    protected ListItemSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bookImageView, View firstShadow, View secondShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImageView = bookImageView;
        this.firstShadow = firstShadow;
        this.secondShadow = secondShadow;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setCoverImage(@Nullable CoverImage coverImage);

    @Nullable
    public CoverImage getCoverImage() {
        return mCoverImage;
    }

    @NonNull
    public static ListItemSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on ViewDataBinding resolving list_item_series to this binding type.
        return (ListItemSeriesBinding)bind(component, view, R.layout.list_item_series);
    }

    @Deprecated
    @NonNull
    public static ListItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemSeriesBinding)inflateInternal(inflater, R.layout.list_item_series, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and without a parent, so the root gets no container layout params.
        return (ListItemSeriesBinding)inflateInternal(inflater, R.layout.list_item_series, null, false, component);
    }
}
