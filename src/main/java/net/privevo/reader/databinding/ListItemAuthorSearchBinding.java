/*
 * Declares the binding for an author search-result item with an initials text view and a name text
 * view. It has two bindable variables, a click listener and an Author. Getters return the stored
 * fields, and setters are abstract for a subclass. The static inflate and bind helpers resolve to
 * list_item_author_search, using the default binding component or one supplied by the caller.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Author;

public abstract class ListItemAuthorSearchBinding extends ViewDataBinding {
    /**
     * Both text views are assigned once in the constructor from the mapped layout.
     */
    public final TextView authorInitialsTextView;
    public final TextView authorNameTextView;

    /**
     * Returned as stored by getClickListener and written only through the subclass setter.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected Author mAuthor;

    protected ListItemAuthorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorInitialsTextView, TextView authorNameTextView) {
        // The subclass passes in how many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorInitialsTextView = authorInitialsTextView;
        this.authorNameTextView = authorNameTextView;
    }

    /**
     * Abstract; the subclass decides how the listener is stored and applied.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract; getAuthor returns whatever the subclass stores in mAuthor, including null.
     */
    public abstract void setAuthor(@Nullable Author author);

    @Nullable
    public Author getAuthor() {
        return mAuthor;
    }

    @NonNull
    public static ListItemAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemAuthorSearchBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorSearchBinding>inflateInternal(inflater, R.layout.list_item_author_search, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorSearchBinding>inflateInternal(inflater, R.layout.list_item_author_search, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ListItemAuthorSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_author_search.
        return (ListItemAuthorSearchBinding)bind(component, view, R.layout.list_item_author_search);
    }
}
