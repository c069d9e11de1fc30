/*
 * Lets the user rate a book and write or edit a comment under a nickname, saving when the done
 * menu item or the retry button is pressed. onCreate reads the book id from the navigation args
 * into the view model, then subscribeUi binds the view model's LiveData to the layout and attaches
 * listeners, so the binding must exist before that call. Field edits reach the view model only
 * while they are within their length limits. Saving needs both the view model's checks and this
 * screen's checks to pass. The screen closes once the save state reports success.
 */
package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.google.android.material.snackbar.Snackbar
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.databinding.ActivityCommentBinding
import net.privevo.reader.view.PrivevoSnackbar

class CommentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCommentBinding
    private val viewModel = InjectorUtils.getCommentViewModel()

    private var isFirstRequestSucceed = false
    /**
     * Kept between onResume calls so the helper can see the snackbar shown earlier; null until one
     * is created.
     */
    private var paymentErrorSnackbar: Snackbar? = null

    private val args: CommentActivityArgs by navArgs()
    /**
     * Filled from the args in onCreate and passed to screen tracking as the source screen.
     */
    private var previousScreen = ""

    private val commentTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        // Over the limit, the check shows an error and the view model keeps its last accepted
        // comment, so for example a 5001-character text is never stored.
        override fun afterTextChanged(editable: Editable?) {
            if (validateCommentTextLimit()) {
                viewModel.setReviewComment(editable.toString())
            }
        }
    }

    private val authorTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        // Same gating as the comment field, using the 100-character nickname limit.
        override fun afterTextChanged(editable: Editable?) {
            if (validateNicknameTextLimit()) {
                viewModel.setAuthorName(editable.toString())
            }
        }
    }

    private fun done() {
        // viewModel.validate() runs first, and if it fails, && skips this screen's checks, so
        // their field errors are not refreshed.
        if (viewModel.validate() && validate()) {
            viewModel.saveReview()

            // If the book has not loaded, the elvis return leaves done() here, so neither
            // analytics call runs even though saveReview was already called.
            GoogleAnalyticsTrackingService().trackBook(Event.EVENT_BOOK_COMMENTED, viewModel.book.value
                    ?: return)

            PrivevoMetricsTrackingService.getInstance().trackAction(Action.BOOK_COMMENTED,
                    MetricsBook(viewModel.book.value?.id)
            )
        }
    }

    private fun scrollToBottom() {
        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun scrollToTop() {
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    private fun showPaymentErrorSnackbarIfNecessary() {
        // Passes the current snackbar, null before the first one, and when the helper returns true
        // replaces it with a new payment-error snackbar on the root view.
        if (PrivevoSnackbar.showPaymentErrorSnackbarIfNecessary(paymentErrorSnackbar))
            paymentErrorSnackbar = PrivevoSnackbar.snackbarPaymentError(this, binding.root)
    }

    private fun subscribeUi() {
        // The layout receives the same limits the validators check against.
        binding.commentTextLimit = COMMENT_TEXT_LIMIT
        binding.nicknameTextLimit = NICKNAME_TEXT_LIMIT
        viewModel.ownReview.observe(this) {
            binding.ownReview = it
        }
        viewModel.user.observe(this) {
            binding.nickname = it?.nickname
        }
        viewModel.saveRequestState.observe(this) { state ->
            binding.saveRequestState = state

            // The first successful save state sets the flag. The review was already sent by
            // done(), so nothing is sent again here.
            if (state.successful && !isFirstRequestSucceed) {
                isFirstRequestSucceed = true
            }
            // This runs in the same callback as the block above, so the first success also closes
            // the screen.
            if (state.successful && isFirstRequestSucceed) {
                onBackPressed()
            }
        }

        viewModel.noRatingError.observe(this) {
            binding.ratingError = it
            // The value may be null, and only an explicit true scrolls to the top.
            if (it == true) {
                scrollToTop()
            }
        }

        viewModel.editedRating.observe(this) {
            binding.editedRating = it
        }

        viewModel.editedComment.observe(this) {
            binding.editedComment = it
        }

        binding.ownRatingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                viewModel.setRating(rating.toInt())
            }
        }

        binding.deleteButton.setOnClickListener {
            viewModel.emptyComment()
        }

        binding.commentEditText.addTextChangedListener(commentTextChangeListener)
        binding.nameEditText.addTextChangedListener(authorTextChangeListener)

        // Retry repeats the whole done() path, including validation and analytics.
        binding.errorRetryButton.setOnClickListener {
            this.done()
        }
    }

    private fun validate(): Boolean {
        // Both limit checks run and set their own error texts, and the nickname rule below may
        // then overwrite nameError.
        if (validateNicknameTextLimit() && validateCommentTextLimit()) {
            // a comment requires a nickname
            if (binding.nameEditText.text.isNullOrEmpty() && !binding.commentEditText.text.isNullOrEmpty()) {
                scrollToBottom()
                binding.nameError = getString(R.string.ACC_WriteCommentNickname)
                return false
            }
            binding.nameError = null
            return true
        }
        return false
    }

    private fun validateCommentTextLimit(): Boolean {
        // length counts UTF-16 chars, so 5000 is accepted and 5001 is rejected.
        return if (binding.commentEditText.text.length > COMMENT_TEXT_LIMIT) {
            binding.commentTextError = getString(R.string.ErrorTextInputLimit, COMMENT_TEXT_LIMIT)
            false
        } else {
            binding.commentTextError = ""
            true
        }
    }

    private fun validateNicknameTextLimit(): Boolean {
        return if (binding.nameEditText.text.length > NICKNAME_TEXT_LIMIT) {
            binding.nameError = getString(R.string.ErrorTextInputLimit, NICKNAME_TEXT_LIMIT)
            false
        } else {
            binding.nameError = ""
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment)
        // args is lazy, so this first access reads the intent extras through fromBundle and throws
        // if either argument is missing.
        viewModel.bookId = args.bookId
        previousScreen = args.previousScreen

        // Needs the binding set above, and every observer is tied to this activity's lifecycle.
        subscribeUi()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        GoogleAnalyticsTrackingService().trackScreen(Event.EVENT_SCREEN_OPENED,
                "Write Comment", previousScreen)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_comment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.DoneMenuItem -> {
                done()
                true
            }
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        title = getString(R.string.RatingsAndComments)

        // Checked on each resume, so returning to the screen can show the payment error again.
        showPaymentErrorSnackbarIfNecessary()
    }

    companion object {
        const val COMMENT_TEXT_LIMIT = 5000
        const val NICKNAME_TEXT_LIMIT = 100
    }
}
