/*
 * Puts a list of author names on a button. setClickableAuthors shows a single author as plain text
 * that opens that author. Several names are joined with the bullet delimiter and checked once the
 * button has been laid out. If the text fits, makeLinks makes each name its own tap target calling
 * openAuthor. If it overflowed, the text is cut, each delimiter becomes " ..." and the whole
 * button calls openAuthorsMenu instead. An empty list only clears the earlier click listener.
 */
package net.privevo.reader.extension

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

import net.privevo.reader.data.model.Author

/**
 * Separates names in setClickableAuthors; when the list is cut, every occurrence is replaced by "
 * ...", including one inside a name.
 */
const val delimiter = "•"
const val ellipsis = " ..."

/**
 * Each link text is found by its first occurrence only, so a repeated name gets linked in just one
 * place. A text as long as the whole label or longer is skipped. A text that is not found gives
 * index -1, which makes setSpan throw; the exception is logged, not rethrown.
 */
fun Button.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)

    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Collapses the selection to the start, so the span that LinkMovementMethod
                // selected on touch no longer shows as selected before the caller's listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }

            // Because super is not called, the platform link colour is never applied; the
            // underline is turned off explicitly.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        try {
            if (link.first.length < this.text.length) {
                spannableString.setSpan(
                    clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("set_clickable_authors_exception: $e")
        }

    }
    // Without this movement method, taps on the button would not reach the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)

}

fun Button.setClickableAuthors(
    authorsList: List<Author>,
    openAuthor: KFunction1<String, Unit>,
    openAuthorsMenu: KFunction0<Unit>,
    maxLines: Int = 1,
    delay: Long = 0
) {
    // Cleared first so that no listener from an earlier call survives; the links or the menu
    // listener are attached later.
    if (this.hasOnClickListeners()) {
        this.setOnClickListener(null)
    }
    if (authorsList.size == 1) {
        this.text = authorsList[0].name
        this.setOnClickListener { openAuthor(authorsList[0].id) }
        return
    } else if (authorsList.size > 1) {
        val spannableStringBuilder = SpannableStringBuilder()

        // A separator is added only once the builder holds text; for example, A, B and C give "A •
        // B • C".
        authorsList.forEach { author ->
            if (spannableStringBuilder.toString().isNotEmpty()) {
                spannableStringBuilder.append(" $delimiter ")
            }
            spannableStringBuilder.append(SpannableString(author.name))
        }

        this.text = spannableStringBuilder.toString()

        // lateinit lets the Runnable refer to itself, so it can repost until a layout exists.
        lateinit var ellipsisCountCheck: Runnable
        ellipsisCountCheck = object : Runnable {
            override fun run() {
                val layout: Layout? = this@setClickableAuthors.layout
                // retry once the button has been laid out
                if (layout == null) this@setClickableAuthors.post(ellipsisCountCheck) else {
                    var ellipsisEnabled = false
                    val lines = layout.lineCount
                    // Characters hidden by the TextView's own ellipsizing on the last line, plus
                    // one; this is used in the ellipsized branch.
                    val ellipsisSpaceSize = layout.getEllipsisCount(lines - 1) + 1

                    //have we hit the ellipsis
                    if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                        ellipsisEnabled = true
                    }
                    // Example: "A • B • C" with maxLines 1, wrapping after "A • B ", gives a line
                    // end of 6. The first 5 characters "A • B" are kept and shown as "A  ... B".
                    if (lines > maxLines) {
                        ellipsisEnabled = true

                        val offset = layout.getLineEnd(maxLines - 1)
                        val buttonText = this@setClickableAuthors.text.subSequence(
                            0,
                            offset - 1
                        ).toString()
                        this@setClickableAuthors.text = buttonText.replace(delimiter, " ...")
                    } else if (ellipsisEnabled) {
                        // The line count fits, but the text was ellipsized, so the hidden
                        // characters plus one are dropped from the end of line maxLines.
                        var offset = layout.getLineEnd(maxLines - 1)
                        offset -= ellipsisSpaceSize
                        val buttonText = this@setClickableAuthors.text.subSequence(0, offset).toString()
                        this@setClickableAuthors.text = buttonText.replace(delimiter, " ...")
                    }

                    if (!ellipsisEnabled) {
                        if (authorsList.isNotEmpty()){
                            authorsList.forEach { author ->
                                makeLinks(Pair(author.name.toString(), View.OnClickListener {
                                    openAuthor(author.id)
                                }))
                            }
                        }

                    }

                    if (ellipsisEnabled && authorsList.size > 1) {
                        val listener = View.OnClickListener { openAuthorsMenu() }
                        this@setClickableAuthors.setOnClickListener(listener)
                    }
                }
            }
        }
        // The first check waits delay ms; any retries use post with no delay.
        postDelayed(ellipsisCountCheck, delay)
    }
}
