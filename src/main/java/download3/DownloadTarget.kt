/*
 * A download request made of a source url, a destination file and an optional tag. Two targets are
 * equal, and hash alike, only when all three fields match, and a null tag hashes as 0.
 */
package download3

import java.io.File

class DownloadTarget(url: String, file: File, tag: Any?) {

    val url = url
    val file = file
    val tag = tag

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is DownloadTarget) return false

        val that = o

        // If any field differs, the nested check yields true and equals returns false.
        return if (if (url != that.url) true else if (file != that.file) true else tag != that.tag) false else true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + file.hashCode()
        result = 31 * result + if (tag != null) tag.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "DownloadTarget(" +
            "url=" + url +
            ", file=" + file +
            ", tag=" + tag +
            ")"
    }
}
