/*
 * Builds user-facing text: author initials, an offline-access countdown as plain text or HTML, a
 * language display name and a sorting label. Both countdown methods treat diff as seconds and
 * round it to days, hours and minutes with the private helpers. They then show the largest unit
 * whose rounded count exceeds one.
 */
package net.privevo.reader.transform

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned

import java.util.Locale

import kotlin.math.roundToInt

import net.privevo.reader.R

class StringFormatter {
    companion object {
        /**
         * roundToInt rounds halves up, so 90 seconds gives 2 minutes and 89 gives 1.
         */
        private fun getRoundedMinutes(diff: Long): Int {
            return (diff.toDouble() / 60).roundToInt()
        }

        private fun getRoundedHours(diff: Long): Int {
            return (diff.toDouble() / 3600).roundToInt()
        }

        private fun getRoundedDays(diff: Long): Int {
            return (diff.toDouble() / 86400).roundToInt()
        }
        @JvmStatic
        fun authorInitials(text: String): String {
            // Keeps words that start with an uppercase letter and stops after three initials: "Ada
            // b. Cole Dunn Eve" gives "ACD".
            return text.split(" ").filter { it.isNotEmpty() &&
                    it[0].isLetter() && it[0].isUpperCase()
            }.fold("") { acc, s ->
                if (acc.length >= 3) {
                    acc
                } else {
                    acc + s[0]
                }
            }
        }

        @JvmStatic
        fun getConnectionStatus(context: Context, isOffline: Boolean, isOfflineLogin: Boolean, diff: Long): Spanned {
            // Online with an offline login returns plain text with no countdown.
            if (!isOffline && isOfflineLogin) {
                return SpannableString(context.getString(R.string.Status) + ": Online")
            }

            val timeStr: String
            val titleStr: String
            // Zero or negative time shows the expiry text in red with no time.
            if (diff <= 0) {
                titleStr = "<font color='#CB0000'>" + context.getString(R.string.OfflineCountdown2) + "</font>"
                timeStr = ""
            } else {
                val days = getRoundedDays(diff)
                val hours = getRoundedHours(diff)
                val minutes = getRoundedMinutes(diff)

                titleStr = context.getString(R.string.OfflineCountdown1) + ": "
                // Example: 90000 rounds to 1 day, which is not above one, so "25" hours is shown.
                // Anything under two rounded minutes shows one minute.
                timeStr = when {
                    days > 1 -> {
                        "$days ${context.getString(R.string.Days2)}"
                    }
                    hours > 1 -> {
                        "$hours ${context.getString(R.string.Hours)}"
                    }
                    minutes > 1 -> {
                        "$minutes ${context.getString(R.string.Minutes)}"
                    }
                    else -> {
                        "1 ${context.getString(R.string.Minute)}"
                    }
                }

            }

            // When online, a red no-connection line is placed above the countdown.
            return if (isOffline) {
                Html.fromHtml(titleStr + "<b>" + timeStr + "</b>")
            } else {
                Html.fromHtml(context.getString(R.string.Status) + ": <font color='#CB0000'>" + context.getString(R.string.NoConnection) + "</font>" + "<br/>" + titleStr + "<b>" + timeStr + "</b>")
            }
        }

        @JvmStatic
        fun getOfflineStatus(context: Context, diff: Long): String {
            if (diff <= 0) {
                return context.getString(R.string.OfflineCountdown2)
            }

            val days = getRoundedDays(diff)
            val hours = getRoundedHours(diff)
            val minutes = getRoundedMinutes(diff)

            val titleStr = context.getString(R.string.OfflineCountdown1)

            return when {
                days > 1 -> {
                    "${titleStr}: $days ${context.getString(R.string.Days2)}"
                }
                hours > 1 -> {
                    "${titleStr}: $hours ${context.getString(R.string.Hours)}"
                }
                minutes > 1 -> {
                    "${titleStr}: $minutes ${context.getString(R.string.Minutes)}"
                }
                else -> {
                    "${titleStr}: 1 ${context.getString(R.string.Minute)}"
                }
            }
        }

        @JvmStatic
        fun language(isoLang: String): String {
            // The name is in the device's default locale, e.g. "de" gives "German" on an English
            // device.
            return Locale(isoLang).displayLanguage
        }

        @JvmStatic
        fun sortingString(key: String?, context: Context): String {
            val stringRes = when(key) {
                "BEST_RATED" -> R.string.BestRated
                "NEW" -> R.string.New
                "MOST_READ" -> R.string.MostRead
                "FOR_ME" -> R.string.ForYou
                else -> null
            }
            // A null or unknown key yields an empty string.
            return if (stringRes != null) {
                context.getString(stringRes)
            } else {
                ""
            }
        }
    }
}
