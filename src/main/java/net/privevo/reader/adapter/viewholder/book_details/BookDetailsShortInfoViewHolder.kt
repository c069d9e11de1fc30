/*
 * Shows a book's short-info row in a RecyclerView and turns the audiobook's speaker names into
 * tappable text. bind() fetches the view model for bookId and observes its book and request state,
 * refreshing the data binding on each change. On the first audiobook emission with speakers,
 * setClickableSpeakers fills speakersButton. With two or more speakers, the button stays hidden
 * until a pre-draw listener checks whether the text was ellipsized; truncateSpeakers then picks
 * the final text and click targets. Taps go to a single speaker screen or to a bottom sheet
 * listing all speakers.
 */
package net.privevo.reader.adapter.viewholder.book_details

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.databinding.ItemBookDetailsShortInfoBinding
import net.privevo.reader.extension.makeLinks
import net.privevo.reader.fragment.SpeakerFragmentDirections
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel

class BookDetailsShortInfoViewHolder(
        private val binding: ItemBookDetailsShortInfoBinding,
        private val fragment: Fragment,
        private val bookId: String
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set after the speakers are first filled so later book emissions don't rebuild the text or
     * add another pre-draw listener.
     */
    private var isSpeakersShowed = false
    private var viewModel: BookDetailsShortInfoViewModel? = null

    /**
     * Result of the ellipsis check in the pre-draw listener: true when the button's last line was
     * cut.
     */
    internal var isSpeakerNameTrimmed = false

    private var navController: NavController = fragment.findNavController()

    /**
     * Returns without adding a listener when itemView has no shortInfoBlock view.
     */
    private fun addTreeObserver(button: Button) {
        // on small screens TextView truncate at first speaker
        val treeObserver = itemView.findViewById<View>(R.id.shortInfoBlock)
                ?: return
        val vto = button.viewTreeObserver ?: return
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val layout = button.layout
                if (layout != null) {
                    val lines = layout.lineCount
                    // Only the last line is checked, since an ellipsis appears where the text runs
                    // out of room.
                    isSpeakerNameTrimmed = lines > 0 && layout.getEllipsisCount(lines - 1) > 0
                    truncateSpeakers(button, isSpeakerNameTrimmed)
                }
                button.visibility = View.VISIBLE
                val obs = button.viewTreeObserver
                // Removed after the first pass so the check and the text rewrite happen once;
                // returning true lets that frame draw.
                obs?.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    private fun openSpeaker(speakerId: String) {
        navController.navigateSafe(SpeakerFragmentDirections.actionGlobalSpeakerFragment(speakerId))
    }

    private fun openSpeakersMenu() {
        val bookId = viewModel?.bookId ?: return
        navController.navigateSafe(NavPrivevoDirections.actionGlobalBottomSheetSpeakers(bookId))
    }

    private fun setClickableSpeakers(speakers: List<Speaker>) {
        val button: Button = itemView.requireViewById(R.id.speakersButton)
        button.visibility = View.VISIBLE

        // Clears any earlier click handler so a handler from a previous fill can't stay attached
        // to the reused button.
        if (button.hasOnClickListeners()) {
            button.setOnClickListener(null)
        }

        // set text with bullets between speakers names
        if (speakers.size == 1) {
            button.visibility = View.VISIBLE
            button.text = speakers[0].name
            button.setOnClickListener { openSpeaker(speakers[0].id) }
        } else if (speakers.size > 1) {
            // INVISIBLE, not GONE, so the button is still laid out and its ellipsis can be
            // measured before it is shown.
            button.visibility = View.INVISIBLE

            val text = SpannableStringBuilder()
            var i = 0
            speakers.forEach {
                // At most two names are written, and " • ..." always follows the second. For [A,
                // B, C] the loop gives "A • B • ..."; for [A, B] it gives the same text.
                if (text.toString().isNotEmpty() && i < 2) {
                    text.append(" \u2022 ")
                }
                if (i < 2) {
                    text.append(SpannableString(it.name))
                }

                if (i == 1) {
                    text.append(" \u2022 ...")
                }
                i++
            }
            button.text = text

            addTreeObserver(button)
        }
    }

    private fun subscribeUI() {
        viewModel = ViewModelsProviderUtils.getBookDetailsShortInfoViewModel(fragment.requireActivity(), bookId)
        binding.vm = viewModel

        // Observers are tied to the fragment's view lifecycle, so they stop when its view is
        // destroyed.
        viewModel?.book?.observe(fragment.viewLifecycleOwner, { book ->
            book ?: return@observe
            binding.vm = viewModel

            // set speakers
            if (book.isAudiobook && book.speakers.isNotEmpty() && !isSpeakersShowed) {
                setClickableSpeakers(book.speakers)
                isSpeakersShowed = true
            }
        })

        viewModel?.requestState?.observe(fragment.viewLifecycleOwner, {
            binding.vm = viewModel
        })
    }

    internal fun truncateSpeakers(button: Button, isNameTrimmed: Boolean) {
        // Reads the speakers from the view model's current book; an empty list means none of the
        // branches below apply.
        val speakers = (viewModel?.book?.value?.speakers ?: emptyList<Speaker>()) as List<Speaker>
        try {
            // With exactly two speakers and no ellipsis, the trailing " • ..." is cut off, leaving
            // "A • B", and each name links to its own speaker screen.
            if (!isNameTrimmed && speakers.size < 3) {
                var text: CharSequence = button.text
                text = text.subSequence(0, button.text.length - " \u2022 ...".length)
                button.text = text.toString()

                // make links
                button.makeLinks(Pair("${speakers[0].name}", View.OnClickListener {
                    openSpeaker(speakers[0].id)
                }))
                if (speakers.size > 1) {
                    button.makeLinks(Pair("${speakers[1].name}", View.OnClickListener {
                        openSpeaker(speakers[1].id)
                    }))
                }
            }

            // set first 2 speakers and ...
            if (!isNameTrimmed && speakers.size > 2) {
                val newText = SpannableStringBuilder()
                newText.append(speakers[0].name + " \u2022 ")
                newText.append(speakers[1].name + " \u2022 ...")
                button.setOnClickListener {
                    openSpeakersMenu()
                }
                button.text = newText
            } else if (isNameTrimmed && speakers.size > 1) {
                // set first speaker and ...
                val newText = SpannableStringBuilder()
                newText.append(speakers[0].name + " \u2022 ...")
                button.setOnClickListener {
                    openSpeakersMenu()
                }
                button.text = newText
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bind() {
        subscribeUI()
    }

}
