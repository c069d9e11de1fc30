// Stand-in for androidx.databinding.adapters.Converters (data-binding adapters, not served here):
// the conversions that the generated bindings call.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {
    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
