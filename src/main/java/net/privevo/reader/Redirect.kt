package net.privevo.reader

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.BackendConfig

/**
 * Leaving the app: the website (logged in through a one-time website token where there is one), the help centre,
 * sharing a book.
 */
object Redirect {

    /**
     * With a website token the page opens through the token login and forwards to targetPath; without one (anonymous,
     * offline) the plain page opens.
     */
    fun openPrivevoWebsiteLoggedIn(lifecycleOwner: LifecycleOwner, context: Context, targetPath: String) {
        val token = MutableLiveData<String>()
        val requestState = MutableLiveData<RequestState>()
        requestState.observe(lifecycleOwner) { state ->
            if (state.pending) return@observe
            requestState.removeObservers(lifecycleOwner)
            val uri = if (state.successful) {
                Uri.parse(BackendConfig.getWebURL("login/fromapp")).buildUpon()
                    .appendQueryParameter("t", token.value)
                    .appendQueryParameter("email", UserAccount.getUsername())
                    .appendQueryParameter("next", targetPath)
                    .build()
            } else {
                Uri.parse(BackendConfig.getWebURL(targetPath.removePrefix("/")))
            }
            open(context, uri)
        }
        InjectorUtils.getCorelibWebservice().getWebsiteToken(token, requestState)
    }

    /** The website's page for reporting a review, logged in. */
    fun openReportCommentPage(binding: ViewDataBinding, bookId: String, reviewId: String) {
        val owner = binding.lifecycleOwner ?: return
        openPrivevoWebsiteLoggedIn(owner, binding.root.context, "/books/$bookId/comments/$reviewId/report")
    }

    fun openHelpCenter(context: Context) {
        open(context, Uri.parse(context.getString(R.string.HelpUrl, BackendConfig.webURL)))
    }

    /** Shares the book's public page through the apps that take text. */
    fun shareBook(context: Context, book: Book) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.MailShareSubject, book.title.orEmpty()))
            .putExtra(Intent.EXTRA_TEXT, book.publicUrl)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.Share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
