/*
 * Declares the typed binding for the list_item_series_horizontal layout. It holds eight view
 * references set once in the constructor and four bindable variables (audiobook flag, click
 * listener, cover image and rating), whose setters a subclass implements. Static factories inflate
 * the layout or attach to an existing view. Getters return the last value stored in the matching
 * protected field. Primitive variables start as false and 0f rather than null.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.CoverImage;

public abstract class ListItemSeriesHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final CardView bookCardView;

    @NonNull
    public final ImageView bookImageView;

    @NonNull
    public final RatingBar bookRatingBar;

    @NonNull
    public final TextView bookRatingTextView;

    @NonNull
    public final ImageView bookTypeImageView;

    @NonNull
    public final View firstShadow;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final View secondShadow;

    /**
     * These fields are protected so the subclass setters can write them and its binding pass can
     * read them.
     */
    protected boolean mAudiobook;

    protected View.OnClickListener mClickListener;

    protected CoverImage mCoverImage;

    /**
     * Because this is a primitive float, a rating is never null; before any setter runs it reads
     * as 0f.
     */
    protected float mRating;

    /**
     * The views arrive already located in the inflated tree, and the public final fields give
     * callers direct typed access to each one.
     */
    protected ListItemSeriesHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bookCardView, ImageView bookImageView, RatingBar bookRatingBar, TextView bookRatingTextView, ImageView bookTypeImageView, View firstShadow, ConstraintLayout footer, View secondShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCardView = bookCardView;
        this.bookImageView = bookImageView;
        this.bookRatingBar = bookRatingBar;
        this.bookRatingTextView = bookRatingTextView;
        this.bookTypeImageView = bookTypeImageView;
        this.firstShadow = firstShadow;
        this.footer = footer;
        this.secondShadow = secondShadow;
    }

    /**
     * Takes a primitive boolean, so the value can never be null here.
     */
    public abstract void setAudiobook(boolean audiobook);

    public boolean getAudiobook() {
        return mAudiobook;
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

    /**
     * Takes a primitive float; there is no way to clear the rating back to an unset state.
     */
    public abstract void setRating(float rating);

    public float getRating() {
        return mRating;
    }

    @NonNull
    public static ListItemSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_item_series_horizontal with root as the parent, adding the view
        // to root only when attachToRoot is true.
        return ViewDataBinding.<ListItemSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_series_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned view sits outside any
        // container.
        return ViewDataBinding.<ListItemSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_series_horizontal, null, false, component);
    }

    public static ListItemSeriesHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSeriesHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from list_item_series_horizontal and casts the result
        // to this type.
        return (ListItemSeriesHorizontalBinding) bind(component, view, R.layout.list_item_series_horizontal);
    }
}
