package stringutils

/**
 * Ends this text with the separator, adding it only when it is not there yet:
 * "http://host/v2".join("/") is "http://host/v2/".
 */
fun String.join(separator: String): String = if (endsWith(separator)) this else this + separator
