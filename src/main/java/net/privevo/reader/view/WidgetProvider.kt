/*
 * Drives a home-screen widget that shows covers for up to three of the user's borrowed books.
 * Tapping a cover opens the app to listen to or read that book, and tapping the widget background
 * opens the start screen. onUpdate calls the private update for each widget id, which runs in a
 * background coroutine and takes the borrowed list from the repository's current value, or from
 * the local database when that list is empty. Subscribers get the shelf filled by the internal
 * update, and everyone else gets a non-member message. Covers arrive later through Glide, and each
 * one pushes the shared RemoteViews to the widget again.
 */
package net.privevo.reader.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.activity.StartActivity
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Book
import net.privevo.reader.push.NotificationMaker

/**
 * Widget provider class.
 */
class WidgetProvider : AppWidgetProvider() {
    /**
     * Lazy, so the injector is first consulted when an update actually runs.
     */
    private val databaseService by lazy { InjectorUtils.databaseService }
    private val repo by lazy { InjectorUtils.catalogRepository }

    /**
     * ABooks and Ebooks Intent.
     */
    private fun getABIntent(context: Context, book: Book): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
        // The data URI carries the book id. Because every book intent uses the same request code,
        // this URI is what keeps one book's PendingIntent from matching and overwriting another's
        // under FLAG_UPDATE_CURRENT.
        intent.data = Uri.parse("privevo:listen:" + book.id)

        val bundle = Bundle()
        bundle.putString(AB_BOOK_ID, book.id)
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        return PendingIntent.getActivity(
            context, WIDGET_REQUEST_CODE, intent,
            NotificationMaker.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    private fun getEBookIntent(context: Context, book: Book): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
        intent.data = Uri.parse("privevo:read:" + book.id)

        val bundle = Bundle()
        bundle.putString(E_BOOK_ID, book.id)
        // Only the ebook intent carries this extra. The audiobook intent does not.
        bundle.putString("previousScreen", "Widget")
        intent.putExtras(bundle)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        return PendingIntent.getActivity(
            context, WIDGET_REQUEST_CODE, intent,
            NotificationMaker.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Has no data URI and uses request code 0, so it stays separate from the per-book intents. It
     * is used both for the whole widget and as a fallback in the shelf update.
     */
    internal fun getRootIntent(context: Context): PendingIntent {
        val intent = Intent(context, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        return PendingIntent.getActivity(
            context, 0, intent,
            NotificationMaker.getPendingIntentFlags()
        )
    }

    /**
     * Passes the decoded bitmap to the consumer once Glide has it. No failure callback is
     * overridden, so if a load fails the consumer is never called and that slot keeps whatever
     * image it already had.
     */
    private fun loadCover(context: Context, s: String, bitmapConsumer: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(s)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapConsumer(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    private fun update(context: Context, manager: AppWidgetManager, i: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_layout)

        // Reads the LiveData value right away without observing it. If no value has been set yet,
        // this gives null and the code falls back to an empty list.
        val firePlanetList = repo.getBorrowedBooksLiveData().value
        var borrowedBooks = firePlanetList?.books ?: emptyList()
        widgetLifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Fall back to the locally stored borrowed books when none are cached
                if (borrowedBooks.isEmpty()) {
                    val books = databaseService.borrowedBooksDao.getBooksAndTracks().map {
                        // If any stored book fails to convert, this leaves the whole withContext
                        // block. Nothing is then set or pushed for this widget id, and the widget
                        // keeps its previous content.
                        Transform.fromLocalBook(it) ?: return@withContext
                    }
                    borrowedBooks = books
                }
                // The subscriber text is only seen when the list is empty, because the internal
                // update shows emptyShelfTextView only in that case.
                if (UserAccount.isSubscriber()) {
                    views.setTextViewText(R.id.emptyShelfTextView, context.resources.getString(R.string.BorrowedBooksUpselling))
                    update(context, views, manager, i, borrowedBooks)
                } else {
                    views.setTextViewText(R.id.emptyShelfTextView, context.resources.getString(R.string.WidgetTextNoMember))
                    views.setViewVisibility(R.id.emptyShelfTextView, View.VISIBLE)
                    views.setViewVisibility(R.id.widgetShelfLayout, View.GONE)
                }

                // Set after both branches, so the background click opens the app for subscribers
                // and non-subscribers alike.
                views.setOnClickPendingIntent(R.id.widget, getRootIntent(context))

                //TODO put in callback method
                manager.updateAppWidget(i, views)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { i ->
            update(context, appWidgetManager, i)
        }
    }

    /**
     * For each of the three slots, a slot beyond the end of the list has its holder hidden.
     * Otherwise the slot gets a click intent and is shown. For example, two books leave slots 0
     * and 1 visible and hide slot 2. Books after the third are ignored.
     */
    internal fun update(context: Context, views: RemoteViews, manager: AppWidgetManager, i: Int, value: List<Book>) {
        if (value.isEmpty()) {
            views.setViewVisibility(R.id.emptyShelfTextView, View.VISIBLE)
            views.setViewVisibility(R.id.widgetShelfLayout, View.GONE)
        } else {
            views.setViewVisibility(R.id.emptyShelfTextView, View.GONE)
            views.setViewVisibility(R.id.widgetShelfLayout, View.VISIBLE)
        }
        val imageCount = IMAGE_VIEW_IDS.size
        for (j in 0 until imageCount) {
            if (value.size <= j) {
                views.setViewVisibility(IMAGE_VIEW_HOLDER_IDS[j], View.GONE)
            } else {
                val book = value.get(j)
                val intent = when {
                    book.isAudiobook -> getABIntent(context, book)
                    !book.isAudiobook -> getEBookIntent(context, book)
                    else -> getRootIntent(context)
                }
                views.setOnClickPendingIntent(IMAGE_VIEW_IDS[j], intent)
                views.setViewVisibility(IMAGE_VIEW_HOLDER_IDS[j], View.VISIBLE)

                // Each cover callback changes the same views object and re-sends the full set, so
                // up to three extra widget updates can follow the first. A book with no cover URL
                // keeps the slot's existing image.
                book.coverImage?.url?.let { loadCover(context, it) { bitmap -> views.setImageViewBitmap(IMAGE_VIEW_IDS[j], bitmap); manager.updateAppWidget(i, views) } }
            }
        }
    }

    companion object {

        const val AB_BOOK_ID = "bookId"
        const val E_BOOK_ID = "eBookId"
        /**
         * Shared by both book intent builders. The data URI set in each builder keeps their
         * PendingIntents apart.
         */
        const val WIDGET_REQUEST_CODE = 23231
        /**
         * Index j pairs each image view here with the holder at the same position in
         * IMAGE_VIEW_HOLDER_IDS. The holder array is indexed up to this array's size, so both must
         * have the same length.
         */
        private val IMAGE_VIEW_IDS =
            intArrayOf(R.id.bookImageView, R.id.bookImageView2, R.id.bookImageView3)
        private val IMAGE_VIEW_HOLDER_IDS =
            intArrayOf(R.id.image1Holder, R.id.image2Holder, R.id.image3Holder)

    }

    /**
     * Built with a plain Job, so a child that fails with an exception cancels the scope, and later
     * launches on it will not run.
     */
    private val widgetLifecycleScope = CoroutineScope(Job() + Dispatchers.IO)

}
