/*
 * Binds each reading-language row by setting the model and a check listener as data-binding
 * variables. A language is reported to onLangSelected only when its control becomes checked, and
 * unchecking reports nothing.
 */
package net.privevo.reader.adapter

import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KFunction1
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.data.model.ReadingLanguage

internal class ReadingLangAdapter(val onLangSelected: KFunction1<ReadingLanguage, Unit>) : ListAdapter<ReadingLanguage>(R.layout.list_item_reading_language, 0, Int.MAX_VALUE) {
    override fun bindItem(model: ReadingLanguage, viewDataBinding: ViewDataBinding, position: Int) {
        viewDataBinding.setVariable(BR.readingLanguage, model)
        viewDataBinding.setVariable(BR.onCheckChanged, CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) onLangSelected(model)
        })
    }
}
