/*
 * Declares the binding for a selectable personal-list row. It holds the checkbox, icon and title
 * views from list_item_selectable_personal_list and two bindable variables: a personal list and a
 * click listener. Every static bind and inflate entry point ends in an overload that takes a
 * component. That overload calls ViewDataBinding's bind or inflateInternal with this layout id and
 * casts the result. The setters are abstract, so the concrete subclass decides how a new value
 * marks state dirty and schedules a rebind, while the getters only return the stored fields.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.privevo.reader.R;
import net.privevo.reader.data.model.BookPersonalList;

public abstract class ListItemSelectablePersonalListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Holds the list last passed to setBookPersonalList. The subclass reads it only during a
     * rebind pass that a setter flagged, so assigning the field directly leaves the row's views
     * showing the old values.
     */
    @Bindable
    protected BookPersonalList mBookPersonalList;

    /**
     * Holds the listener last passed to setClickListener; the subclass attaches it to a button in
     * the row on the next rebind.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observable child objects the binding tracks; the subclass
     * for this row passes 0.
     */
    protected ListItemSelectablePersonalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkbox, ImageView iconImageView, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    public abstract void setBookPersonalList(@Nullable BookPersonalList bookPersonalList);

    @Nullable
    public BookPersonalList getBookPersonalList() {
        return mBookPersonalList;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ListItemSelectablePersonalListBinding bind(@NonNull View view) {
        // Uses the app-wide default component, so any custom binding adapters it supplies apply
        // here too.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSelectablePersonalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSelectablePersonalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static ListItemSelectablePersonalListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets ViewDataBinding map the view to the binding class registered for this
        // layout; the cast relies on that mapping producing this type.
        return (ListItemSelectablePersonalListBinding)bind(component, view, R.layout.list_item_selectable_personal_list);
    }

    @Deprecated
    @NonNull
    public static ListItemSelectablePersonalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemSelectablePersonalListBinding)inflateInternal(inflater, R.layout.list_item_selectable_personal_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ListItemSelectablePersonalListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the returned root has no layout params
        // from a container until a caller adds it to one.
        return (ListItemSelectablePersonalListBinding)inflateInternal(inflater, R.layout.list_item_selectable_personal_list, null, false, component);
    }
}
