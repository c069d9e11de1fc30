/*
 * Applies a background drawable and a text color resource to a TextView in one call, resolving the
 * color through ContextCompat against the view's own context. The tag rows and the save button use
 * it for their selected and unselected looks.
 */
package net.privevo.reader.askforpreferences;

import android.support.annotation.l;
import android.support.annotation.o;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Util methods of the category selection screen.
 */
public class CategorySelectionUtils {

    public static void setViewState(final TextView view, final @o int background, final @l int textColor) {
        view.setBackgroundResource(background);
        view.setTextColor(ContextCompat.getColor(view.getContext(), textColor));
    }
}
