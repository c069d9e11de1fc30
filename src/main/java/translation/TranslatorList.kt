package translation

import app.types.Translator

/**
 * A list of translators.
 */
internal class TranslatorList(val translators:List<Translator>)
