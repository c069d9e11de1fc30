// Stand-in for androidx.databinding.adapters.RadioGroupBindingAdapter (data-binding adapters, not served here).
package androidx.databinding.adapters;

import android.widget.RadioGroup;

public class RadioGroupBindingAdapter {
    /** Checks the button with id, unless it is already the checked one. */
    public static void setCheckedButton(RadioGroup view, int id) {
        if (id != view.getCheckedRadioButtonId()) {
            view.check(id);
        }
    }
}
