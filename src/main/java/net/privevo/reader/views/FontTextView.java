/*
 * Applies a custom typeface to a TextView from a font-name attribute, taken either from its text
 * appearance or from the view's own attributes. The text appearance style is read first and the
 * view attributes second, so a font given directly on the view wins over one in the appearance.
 * The font is loaded through TypefaceCache, and the view keeps its default typeface in edit mode
 * or when no font resolves.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.privevo.reader.R;
import net.privevo.reader.utils.TypefaceCache;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        // A default style of 0 means only the theme and the given attributes decide the text
        // appearance.
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        String fontName = null;

        final Resources.Theme theme = getContext().getTheme();
        // retrieve text appearance resource id
        TypedArray a = theme.obtainStyledAttributes(attrs, new int[]{android.R.attr.textAppearance},
                defStyle, 0);
        // -1 means no textAppearance was found, so only the view's own attributes can supply a
        // font name.
        final int textAppearanceId = a.getResourceId(0, -1);
        a.recycle();

        TypedArray b = null;
        if (textAppearanceId != -1) {
            b = theme.obtainStyledAttributes(textAppearanceId, R.styleable.FontTextView);
        }
        if (b != null) {
            final int n = b.getIndexCount();
            for (int i = 0; i < n; i++) {
                final int attr = b.getIndex(i);

                // Index 0 in the FontTextView styleable is the font name; other entries are
                // skipped.
                switch (attr) {

                    // font name attribute
                    case 0:
                        fontName = b.getString(attr);
                        break;
                }
            }
            b.recycle();
        }

        // Runs after the appearance lookup so a font name set on the view itself overwrites the
        // appearance's value.
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);

        if (ta != null) {
            final int n = ta.getIndexCount();
            for (int i = 0; i < n; i++) {
                final int attr = ta.getIndex(i);
                switch (attr) {

                    // font name attribute
                    case 0:
                        fontName = ta.getString(attr);
                        break;
                }
            }
            ta.recycle();
        }

        // A null result from TypefaceCache leaves the current typeface in place.
        if (fontName != null && !isInEditMode()) {
            Typeface cachedFont = TypefaceCache.getTypeface(context, fontName);
            if (cachedFont != null) {
                setTypeface(cachedFont);
            }
        }

    }
}
