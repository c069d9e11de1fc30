package net.privevo.reader.media

import android.content.Context
import android.os.Process
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * Tells PlaybackService's browse root which callers may browse the audiobooks: this app itself, the system, and the
 * packages that the given XML lists as `<caller package="..."/>`, each only from a uid that owns that package.
 */
class PackageValidator(private val context: Context, @XmlRes xmlResId: Int) {

    private val allowedPackages: Set<String> = readAllowedPackages(xmlResId)

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) return true
        if (callingPackage !in allowedPackages) return false
        return context.packageManager.getPackagesForUid(callingUid)?.contains(callingPackage) == true
    }

    private fun readAllowedPackages(xmlResId: Int): Set<String> {
        val packages = mutableSetOf<String>()
        val parser = context.resources.getXml(xmlResId)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "caller") {
                parser.getAttributeValue(null, "package")?.let { packages.add(it) }
            }
        }
        return packages
    }
}
