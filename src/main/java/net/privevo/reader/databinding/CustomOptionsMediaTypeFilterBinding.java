/*
 * Declares the typed views and the media-type id variable for the custom_options_media_type_filter
 * layout, plus static factories that inflate or bind it. A concrete subclass implements
 * setMediaTypeId and the view updates. Unlike the other bindings here, the three-argument inflate
 * marks root as non-null.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class CustomOptionsMediaTypeFilterBinding extends ViewDataBinding {
    @NonNull
    public final Button filterButton;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final TextView filterTextView;
    /**
     * Exposed like the other views so callers can reach it directly.
     */
    @NonNull
    public final View placeholder;

    /**
     * Set through the subclass's setMediaTypeId and returned by getMediaTypeId; it is null until
     * assigned.
     */
    protected String mMediaTypeId;

    /**
     * The views arrive already cast, in this parameter order, from the concrete subclass.
     */
    protected CustomOptionsMediaTypeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button filterButton, ImageView filterIcon, TextView filterTextView, View placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
        this.filterIcon = filterIcon;
        this.filterTextView = filterTextView;
        this.placeholder = placeholder;
    }

    /**
     * Implementations are expected to store the id and schedule a rebind.
     */
    public abstract void setMediaTypeId(@Nullable String mediaTypeId);

    public String getMediaTypeId() {
        return mMediaTypeId;
    }

    @NonNull
    public static CustomOptionsMediaTypeFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomOptionsMediaTypeFilterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CustomOptionsMediaTypeFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_options_media_type_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomOptionsMediaTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomOptionsMediaTypeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This overload inflates with a null parent and no attachment, so the caller adds the view
        // itself.
        return (CustomOptionsMediaTypeFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_options_media_type_filter, null, false, bindingComponent);
    }

    public static CustomOptionsMediaTypeFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomOptionsMediaTypeFilterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from custom_options_media_type_filter rather than
        // inflating a new one.
        return (CustomOptionsMediaTypeFilterBinding) bind(bindingComponent, view, R.layout.custom_options_media_type_filter);
    }
}
