/*
 * Identifies a book in metrics, with one optional key and value pair.
 */
package net.privevo.reader.data.model

data class MetricsBook(
    val bookId: String?,
    val metaKey1: String? = null,
    val metaValue1: String? = null
) {
    /**
     * Gives an empty string when bookId is null, otherwise MetricsMeta's text form.
     */
    override fun toString() =
        bookId?.let {
            MetricsMeta("bookId", it, metaKey1, metaValue1).toString()
        } ?: ""
}
