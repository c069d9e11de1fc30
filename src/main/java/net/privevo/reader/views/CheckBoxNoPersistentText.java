/*
 * Checkbox that applies a custom font named through the FontTextView styleable and keeps its
 * current label when saved state is restored. The font family is read first from the style that
 * the theme's checkboxStyle points to, and then from the view's own attributes, which override it.
 * The typeface comes from TypefaceCache and is not applied in the layout editor.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import net.privevo.reader.R;
import net.privevo.reader.utils.TypefaceCache;

public class CheckBoxNoPersistentText extends CheckBox
{

    public CheckBoxNoPersistentText(Context context)
    {
        // This constructor reads no font attributes, so no custom typeface is applied.
        super(context);
    }

    public CheckBoxNoPersistentText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CheckBoxNoPersistentText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        String fontFamily = null;

        Resources.Theme theme = getContext().getTheme();
        int[] attrsArray = new int[]{
                android.R.attr.checkboxStyle
        };
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, attrsArray, defStyle, 0);
        // -1 means no style resource is set, and the style pass below is skipped.
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();

        // check if there is a starting theme overriding the defaultStyle attribute tag

        typedArray = resourceId != -1 ? theme.obtainStyledAttributes(resourceId, R.styleable.FontTextView) : null;
        if (typedArray != null)
        {
            final int attrCount = typedArray.getIndexCount();
            for (int i = 0; i < attrCount; ++i)
            {
                // Index 0 is the first attribute of the FontTextView styleable, read here as the
                // font family name.
                int attr = typedArray.getIndex(i);

                switch (attr)
                {
                    case 0:
                        fontFamily = typedArray.getString(attr);
                        break;
                }
            }
            typedArray.recycle();
        }

        // read the custom properties from this view attributes

        typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, 0);
        // Attributes set on the view itself are read second, so they replace a font family taken
        // from the style.
        if (typedArray != null)
        {
            final int attrCount = typedArray.getIndexCount();

            for (int i = 0; i < attrCount; ++i)
            {
                int attr = typedArray.getIndex(i);

                switch (attr)
                {

                    case 0:
                        fontFamily = typedArray.getString(attr);
                        break;
                }
            }
            typedArray.recycle();
        }

        if (fontFamily != null && !isInEditMode())
        {
            Typeface typeface = TypefaceCache.getTypeface(context, fontFamily);
            // A null result from the cache leaves the default typeface in place.
            if (typeface != null)
                setTypeface(typeface);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The label is captured before super restores the saved state and set again afterwards, so
        // the label the view has now replaces any text held in the saved state.
        CharSequence savedText = getText();
        super.onRestoreInstanceState(state);
        setText(savedText);
    }


}
