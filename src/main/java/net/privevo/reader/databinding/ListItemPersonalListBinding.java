/*
 * Declares the binding for one personal-list row. It exposes an icon, a title and an item count as
 * public views, and holds three variables: a click listener, a long-click listener and the
 * PersonalList being shown. The static inflate and bind overloads all resolve to ViewDataBinding
 * with R.layout.list_item_personal_list, and those without a component use DataBindingUtil's
 * default one. The concrete subclass implements the three setters, while the getters here just
 * return what was last set.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.PersonalList;

public abstract class ListItemPersonalListBinding extends ViewDataBinding {
    public final ImageView iconImageView;
    public final TextView itemsCount;
    public final TextView titleTextView;
    /**
     * Neither listener goes on a public view field; the concrete binding attaches both to a button
     * that it keeps private.
     */
    protected View.OnClickListener mClickListener;
    protected View.OnLongClickListener mLongClickListener;
    /**
     * Null until setPersonalList is called, in which case the row is bound with a null title and
     * count.
     */
    protected PersonalList mPersonalList;

    protected ListItemPersonalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImageView, TextView itemsCount, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.itemsCount = itemsCount;
        this.titleTextView = titleTextView;
    }

    public static ListItemPersonalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemPersonalListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListItemPersonalListBinding>inflateInternal(inflater, R.layout.list_item_personal_list, root, attachToRoot, component);
    }

    public static ListItemPersonalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflation: the caller attaches the returned root itself and supplies its layout
     * parameters.
     */
    @Deprecated
    public static ListItemPersonalListBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ListItemPersonalListBinding>inflateInternal(inflater, R.layout.list_item_personal_list, null, false, component);
    }

    public static ListItemPersonalListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an existing view from this layout instead of inflating a new one; the cast relies on
     * that layout.
     */
    @Deprecated
    public static ListItemPersonalListBinding bind(View view, Object component) {
        return (ListItemPersonalListBinding) ViewDataBinding.bind(component, view, R.layout.list_item_personal_list);
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

    public abstract void setPersonalList(PersonalList personalList);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    public PersonalList getPersonalList() {
        return mPersonalList;
    }
}
