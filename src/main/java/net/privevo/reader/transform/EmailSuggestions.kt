/*
 * Suggests corrected versions of a possibly mistyped email address, using a bundled JSON asset
 * that maps a simplified domain key to an array of candidate domains. emailSuggestions cleans up
 * the address, derives the key with domainKey and loads the asset through loadJSONFromAsset. Every
 * candidate passes through addSuggestion. When no key matches, it splits a known ending off a
 * dot-less domain, or retries the key without the last dot part.
 */
package net.privevo.reader.transform

import android.content.Context
import android.util.Log

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

object EmailSuggestions {
    private const val EMAIL_DOMAIN_JSON = "email-domains.json"

    /**
     * Add one suggestion to the list unless it equals the address, ignoring case
     */
    private fun addSuggestion(address: String?, list: ArrayList<String>?, suggestion: String?) {
        if (address != null && list != null && suggestion != null) {
            if (address.lowercase(Locale.getDefault()) != suggestion.lowercase(Locale.getDefault())) {
                list.add(suggestion)
            }
        }
    }

    /**
     * Transform a domain to a simplified key to find it in the JSON file
     */
    private fun domainKey(domain: String) = domain
        .replace("[^a-z0-9]+".toRegex(), "")

    /**
     * Load the full JSON content
     */
    private fun loadJSONFromAsset(context: Context): String? {
        val json: String?
        try {
            val inputStream = context.assets.open(EMAIL_DOMAIN_JSON)
            // The buffer is sized from available(), filled by one read call and decoded as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Find attainable variations of an unknown email address
     */
    fun emailSuggestions(address: String, context: Context): List<String> {
        // first find the domain name in the address
        val t = address.replace("\\s+".toRegex(), "").replace("@+".toRegex(), "@").split("@".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        // Whitespace is removed and runs of @ collapse to one before splitting, so "ann @@x.de"
        // gives two parts. A trailing empty part is dropped, so "ann@" has one part and yields no
        // suggestions.
        if (t.size != 2) return listOf()
        val frontName = t[0]
        var domain = t[1].lowercase(Locale.getDefault())
        // Trims separator runs at both ends, folds a run after a dot into that dot, and folds a
        // separator run into "-" when a dot still follows or into "." before the final part.
        domain = domain.replace("[-_.?]+$".toRegex(), "")
        domain = domain.replace("^[-_.?]+".toRegex(), "")
        domain = domain.replace("[.][-_.]+".toRegex(), ".")
        domain = domain.replace("[-_][-_.]+(?=.+[.])".toRegex(), "-")
        // Example: "gmx_.de" has no dot after "_.", so it becomes "gmx.de".
        domain = domain.replace("[-_][-_.]+(?=[^.]+\$)".toRegex(), ".")

        val key = domainKey(domain)
        if (frontName.isEmpty() || key.isEmpty()) return listOf()
        var tryDomains: JSONArray

        // find suggestions for address
        val list: ArrayList<String> = ArrayList()
        val json: String? = loadJSONFromAsset(context)
        try {
            // Any parse or cast failure lands in the catch below, which returns the suggestions
            // collected so far.
            val jsonDomains = JSONObject(json)
            tryDomains = if (jsonDomains.has(key)) {
                jsonDomains[key] as JSONArray
            } else {
                // look for a part of the domain in the JSON
                val fullAddress = "$frontName@$domain"
                // The check covers the whole address, so a dot in the local part also skips this
                // branch.
                if (!fullAddress.contains(".")) {
                    // The first group is greedy and needs two or more characters: "gmxde" gives
                    // "gmx" and "de", and "webcom" gives "web" and "com".
                    val re: Pattern = Pattern.compile("^(..+)(de|ch|at|es|ru|eu|it|fr|pl|nl|dk|info|biz|com|net|org)\$")
                    val matcher = re.matcher(domain)
                    val matchedParts: ArrayList<String> = ArrayList()
                    while (matcher.find()) {
                        println("Full match: " + matcher.group(0))
                        for (i in 1..matcher.groupCount()) {
                            matchedParts.add(matcher.group(i))
                            println("Group " + i + ": " + matcher.group(i))
                        }
                    }
                    // The anchored pattern matches at most once, so the list has zero or two
                    // parts, and zero means no known ending.
                    if (matchedParts.size != 2) {
                        // add possible suggestions without knowing individual domains
                        addSuggestion(
                            address,
                            list,
                            fullAddress + ".de"
                        )

                        addSuggestion(
                            address,
                            list,
                            fullAddress + ".at"
                        )

                        addSuggestion(
                            address,
                            list,
                            fullAddress + ".com"
                        )
                    } else {
                        addSuggestion(
                            address,
                            list,
                            frontName + "@" + matchedParts[0] + "." + matchedParts[1]
                        )
                    }
                    return list
                }

                // try to remove the last part to find a more generic match
                val newKey =
                    domainKey(domain.replace("""[.][^.]+$""".toRegex(), ""))
                // "gmx.dee" is retried as "gmx". With no entry, only the cleaned-up address is
                // offered.
                if (!jsonDomains.has(newKey)) {
                    addSuggestion(
                        address,
                        list,
                        "$frontName@$domain"
                    )
                    return list
                }
                jsonDomains[newKey] as JSONArray
            }
            for (x in 0 until tryDomains.length()) {
                val suggestion = "$frontName@${tryDomains.getString(x)}"
                addSuggestion(address, list, suggestion)
            }
        } catch (ex: Exception) {
            Log.e("emailSuggestions", "exception ", ex)
        }
        return list

    }

    /**
     * Returns the text after the at sign unchanged, or an empty string if the split does not give
     * exactly two parts: "a@b@c" and "a@" both give "".
     */
    fun getEmailProvider(email: String): String {
        var domain = ""
        if (email.contains("@")) {
            val parts = email.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 2) {
                domain = parts[1]
            }
        }
        return domain
    }
}
