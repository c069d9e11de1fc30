/*
 * Declares the binding for an author bottom-menu item: one mark button plus two bindable
 * variables, a click listener and an Author. Their setters are left abstract for a subclass. The
 * static inflate and bind helpers all resolve to the list_item_author_bottom_menu layout, using
 * either the default binding component or one supplied by the caller.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Author;

public abstract class ListItemAuthorBottomMenuBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped layout.
     */
    public final Button markButton;

    /**
     * Returned as stored by getClickListener and written only through the subclass setter.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Author mAuthor;

    protected ListItemAuthorBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button markButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.markButton = markButton;
    }

    /**
     * Abstract; the subclass decides how the value is stored and when the view is updated.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract like setClickListener; getAuthor returns whatever the subclass puts in mAuthor.
     */
    public abstract void setAuthor(@Nullable Author author);

    @Nullable
    public Author getAuthor() {
        return mAuthor;
    }

    @NonNull
    public static ListItemAuthorBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorBottomMenuBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorBottomMenuBinding>inflateInternal(inflater, R.layout.list_item_author_bottom_menu, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorBottomMenuBinding>inflateInternal(inflater, R.layout.list_item_author_bottom_menu, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_author_bottom_menu.
        return (ListItemAuthorBottomMenuBinding)bind(component, view, R.layout.list_item_author_bottom_menu);
    }
}
