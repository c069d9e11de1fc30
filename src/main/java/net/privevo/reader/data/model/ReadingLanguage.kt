/*
 * Language name paired with a mutable flag marking whether it is selected.
 */
package net.privevo.reader.data.model

data class ReadingLanguage(
        val language: String,
        var selected: Boolean
)
