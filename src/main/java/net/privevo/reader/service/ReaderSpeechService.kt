package net.privevo.reader.service

import android.content.Context
import android.icu.text.BreakIterator
import android.os.Build
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import androidx.annotation.RequiresApi

import java.util.Locale

import net.privevo.reader.extension.removeOverlappingPrefix

/**
 * Reads book pages aloud and holds back the last, possibly unfinished sentence of each page so it
 * can be put in front of the next page when reading continues.
 */
class ReaderSpeechService(
    val context: Context,
    private val bookLocale: Locale
) {
    var onUtteranceDone: () -> Unit = {}
    var continueWithNextPage = false

    private var previousPageRaw = ""
    private var previousPageIncompleteSentence = ""
    private var previousPage = ""
    private var tts: TextToSpeech? = null

    private fun clearPreviousPage() {
        previousPageIncompleteSentence = ""
        previousPageRaw = ""
        previousPage = ""
    }

    private fun onTtsInit() {
        tts?.setOnUtteranceProgressListener(progressListener)
        tts?.language = bookLocale

        if (previousPage.isNotEmpty()) {
            textToSpeech(previousPage)
        }
    }

    private fun requireTTS(): TextToSpeech {
        if (this.tts == null) {
            this.tts = TextToSpeech(context) { i ->
                if (i == TextToSpeech.SUCCESS) {
                    // onTtsInit runs on the main thread. A page requested while the engine was
                    // still starting is stored in previousPage and spoken there.
                    Handler(context.mainLooper).post { onTtsInit() }
                }
            }
        }
        return this.tts!!
    }

    /**
     * Splits a page of text into two parts:
     * - the first part is a string containing all the text before the
     * position where the last sentence begins
     * - the second part is a string with the position where the last
     * sentence begins at the end.
     *
     * If the splitting fails, for example because no sentence can
     * be identified, the whole string is returned as the first part
     * and the second part is an empty string.
     *
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun splitLastIncompleteSentence(s: String): Pair<String, String> {
        val borderIterator = BreakIterator.getSentenceInstance(bookLocale)
        borderIterator.setText(s)
        borderIterator.last()
        // Stepping back once from the end gives the start of the last sentence. A result of 0 or
        // below means there is only one sentence, so the whole text is spoken and nothing is
        // carried over.
        val j = borderIterator.previous()
        if (j > 0) {
            val firstPart = s.substring(0, j)
            val secondPart = s.substring(j - 1)
            return Pair(firstPart, secondPart)
        }
        return Pair(s, "")
    }

    private fun splitLastIncompleteSentenceCompat(s: String): Pair<String, String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            splitLastIncompleteSentence(s)
        } else {
            // Sentence splitting needs API N. Below that the whole page is spoken and nothing is
            // carried to the next page.
            Pair(s, "")
        }
    }

    private fun textToSpeech(s: String): Int {
        // QUEUE_FLUSH drops anything still being spoken or queued, so each call replaces the
        // current utterance.
        return requireTTS().speak(s, TextToSpeech.QUEUE_FLUSH, null, "")
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {}
        override fun onError(utteranceId: String) {}
        override fun onDone(utteranceId: String) {
            onUtteranceDone.invoke()
        }
    }

    fun destroy() {
        tts?.shutdown()
        tts = null
    }

    fun speakPage(page: String) {
        if (!continueWithNextPage) {
            // Without a continuation request, any text carried over from an earlier page is thrown
            // away.
            clearPreviousPage()
        }

        // Text that repeats the end of the previous raw page is removed first, then the
        // carried-over sentence goes in front.
        val pageTextPlus = previousPageIncompleteSentence + page.removeOverlappingPrefix(previousPageRaw)
        previousPageRaw = page

        val (firstPart, secondPart) = splitLastIncompleteSentenceCompat(pageTextPlus)
        previousPageIncompleteSentence = secondPart
        previousPage = firstPart

        // continuing with the next page has to be requested again for every page
        textToSpeech(firstPart)
        continueWithNextPage = false
    }

    fun stopSpeaking() {
        tts?.stop()
        clearPreviousPage()
    }
}
