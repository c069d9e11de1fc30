/*
 * Renders a home-screen widget whose layout depends on stored book state and on the size it is
 * drawn at. Glance composes Content once for each of the four declared sizes. In each pass, the
 * state read through WidgetInfoStateDefinition selects a loading, list, single-item, sign-in or
 * update view, all wrapped in GlanceTheme for colours. The companion holds shared helpers that
 * turn a stored image path into an ImageProvider and build click modifiers that open StartActivity
 * with a book id.
 */
package net.privevo.reader.view.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.ImageProvider
import androidx.glance.appwidget.SizeMode
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.text.Text
import net.privevo.reader.R
import net.privevo.reader.activity.StartActivity

class ResponsiveWidget : GlanceAppWidget() {
    /**
     * In responsive mode, LocalSize.current equals one of these exact DpSize values during each
     * pass, which is why Content can compare the size with == below.
     */
    override val sizeMode: SizeMode =
        SizeMode.Responsive(
            setOf(
                thinMode,
                smallMode,
                mediumMode,
                largeMode,
            )
        )

    override val stateDefinition = WidgetInfoStateDefinition

    @Composable
    override fun Content() {
        val booksInfo = currentState<WidgetBookInfo>()
        val size = LocalSize.current

        GlanceTheme {
            when {
                booksInfo == WidgetBookInfo.Loading -> {
                    AppWidgetBox(contentAlignment = Alignment.Center) {
                        LoadingContent()
                    }
                }

                booksInfo is WidgetBookInfo.Available -> {
                    // Only the 100 by 160 dp layout shows a single item; the three 260 dp wide
                    // sizes all get the list.
                    if (size == thinMode) {
                        SingleItemContainer(booksInfo)
                    } else {
                        ListContainer(booksInfo)
                    }
                }

                booksInfo is WidgetBookInfo.Unavailable -> {
                    AppWidgetColumn(
                        modifier = GlanceModifier.clickable(
                            actionStartActivity<StartActivity>(actionParametersOf())
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An empty message falls back to the sign-in prompt string, and tapping
                        // anywhere in this view opens StartActivity with no parameters.
                        if (booksInfo.message.isEmpty()) {
                            Text(LocalContext.current.getString(R.string.WidgetLoginFirst))
                        } else {
                            Text(booksInfo.message)
                        }
                    }
                }

                booksInfo is WidgetBookInfo.Error -> {
                    AppWidgetColumn(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(LocalContext.current.getString(R.string.WidgetUpdate))
                    }
                }
            }
        }
    }

    companion object {
        private val thinMode = DpSize(100.dp, 160.dp)
        private val smallMode = DpSize(260.dp, 120.dp)
        private val mediumMode = DpSize(260.dp, 200.dp)
        private val largeMode = DpSize(260.dp, 280.dp)

        fun getImageProvider(path: String): ImageProvider {
            return if (path.startsWith("content://")) {
                val localUri = path.toUri()
                ImageProvider(localUri)
            } else {
                // decodeFile returns null for a missing or undecodable file. In that case a
                // freshly created 1 by 1 ARGB_8888 bitmap, whose pixel starts transparent, is used
                // instead, so the caller always gets a provider.
                val bitmap = BitmapFactory.decodeFile(path)
                    ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                ImageProvider(bitmap)
            }
        }

        private val bookIdKey = ActionParameters.Key<String>("bookId")
        private val eBookIdKey = ActionParameters.Key<String>("eBookId")

        fun getBookIdKey(): ActionParameters.Key<String> {
            return bookIdKey
        }

        fun getEBookIdKey(): ActionParameters.Key<String> {
            return eBookIdKey
        }

        /**
         * The same bookId string goes under one of two keys: true picks the bookId key and false
         * the eBookId key. Only the key name tells StartActivity which kind of id it received.
         */
        fun clickableModifier(bookId: String, id: Boolean): GlanceModifier {
            val key: ActionParameters.Key<String> = if (id) {
                getBookIdKey()
            } else {
                getEBookIdKey()
            }
            return GlanceModifier.clickable(
                actionStartActivity<StartActivity>(
                    actionParametersOf(key to bookId)
                )
            )
        }
    }
}
