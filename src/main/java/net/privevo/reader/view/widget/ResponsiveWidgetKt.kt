/*
 * Glance composables that draw a books home-screen widget in one of two layouts, both fed by
 * WidgetBookInfo.Available. ListContainer shows a header (logo, sync icon, syncTime) above a lazy
 * list that renders one ItemRow per entry of books. SingleItemContainer shows currentData as a
 * card: cover and icons on top, title and authors below. Each layout builds one click modifier
 * with ResponsiveWidget.clickableModifier from a book's id and isAudioBook flag, then chains it
 * onto most child elements. CoverImage is shared by both layouts, and MediaTypeIcon and
 * MediaTypeIcon2 draw the same audiobook-or-ebook glyph in different containers.
 */
package net.privevo.reader.view.widget

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentSize
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import net.privevo.reader.R

/**
 * Renders one list entry: cover, title and authors, and a media-type icon, followed by a 10dp gap
 * and a 1dp separator line. The ResourceType suppression covers passing the color resource id
 * R.color.separatorLine straight to background.
 */
@SuppressLint("ResourceType")
@Composable
fun ItemRow(book: BookData) {
    // Computed once per row so that every child below carries the same click action for this
    // book's id and audio flag, whichever part of the row is tapped.
    val clickableModifier = ResponsiveWidget.clickableModifier(book.id, book.isAudioBook)
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp)
            .then(clickableModifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // defaultWeight lets this row take the column's remaining height, while the separator and
        // spacer keep their fixed sizes.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight()
                .wrapContentHeight()
                .then(clickableModifier),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The outer box is a 48dp square, but the image inside is 32x48dp for an ebook and
            // 48x48dp for an audiobook. An ebook cover therefore appears as a narrow portrait
            // rectangle inside the square slot.
            CoverImage(book,
                GlanceModifier
                    .wrapContentSize()
                    .size(48.dp)
                    .then(clickableModifier),
                clickableModifier,
                width = if (!book.isAudioBook) 32.dp else 48.dp,
                height = 48.dp)
            // defaultWeight gives the text column whatever width is left between the 48dp cover
            // and the 24dp icon. The 10dp padding on each side keeps the text off both of them.
            Column(
                modifier = GlanceModifier
                    .wrapContentSize()
                    .defaultWeight()
                    .padding(start = 10.dp, end = 10.dp)
                    .then(clickableModifier),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.Start
            ) {
                // maxLines = 1 cuts long titles and author lists to a single line, so every row
                // keeps the same height.
                Text(
                    text = book.title,
                    modifier = clickableModifier,
                    style = TextStyle(
                        color = GlanceTheme.colors.textColorPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal
                    ),
                    maxLines = 1
                )

                Text(
                    text = book.authors,
                    modifier = clickableModifier,
                    style = TextStyle(
                        color = GlanceTheme.colors.textColorSecondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = 1
                )
            }

            // On API levels below S (Android 12) the icon modifier also gets fillMaxHeight. From S
            // onward it uses only the 24dp size and wrapContentWidth.
            MediaTypeIcon2(book,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) GlanceModifier
                    .size(24.dp)
                    .wrapContentWidth()
                    .then(clickableModifier)
                else GlanceModifier
                    .size(24.dp)
                    .wrapContentWidth()
                    .fillMaxHeight()
                    .then(clickableModifier),
                clickableModifier
            )



        }
        Spacer(modifier = GlanceModifier.size(10.dp))
        // separator line below the row
        Box(
            modifier = GlanceModifier
                .fillMaxWidth()
                .height(1.dp)
                .background(R.color.separatorLine)
        ) {

        }
    }
}

/**
 * Callers pass the modifier only to the LazyColumn, and it is chained last there, after the
 * background and height settings. With an empty books list, the header still renders above an
 * empty list area.
 */
@Composable
fun ListContainer(booksInfo: WidgetBookInfo.Available, modifier: GlanceModifier = GlanceModifier) {

    AppWidgetColumn {
        Row(
            modifier = GlanceModifier
                .wrapContentWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // The logo is drawn at 12dp here instead of its 24dp default, so it stays small next
            // to the 12sp sync time.
            PrivevoLogoIcon(
                modifier = GlanceModifier.wrapContentSize(),
                size = 12.dp)
            SyncIcon(
                modifier = GlanceModifier
                    .wrapContentSize()
                    .padding(start = 11.dp)
            )
            Text(
                text = booksInfo.syncTime,
                style = TextStyle(
                    color = GlanceTheme.colors.textColorPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // background takes the color resource id directly, which gives the list area its own fill
        // behind the rows.
        LazyColumn(modifier = GlanceModifier
            .background(R.color.backgroundPrimary)
            .appWidgetInnerCornerRadius()
            .wrapContentHeight()
            .then(modifier)) {

            // Each element of booksInfo.books becomes one ItemRow. The lazy list creates the rows
            // as they are needed for display.
            items(booksInfo.books) { book ->
                ItemRow(book)
            }
        }
    }
}

/**
 * Draws the small logo drawable at the requested size (default 24dp), top-centred inside a box
 * that takes the caller's modifier.
 */
@Composable
fun PrivevoLogoIcon(modifier: GlanceModifier = GlanceModifier, size: Dp = 24.dp) {
    Box(modifier, contentAlignment = Alignment.TopCenter) {
        Image(
            provider = ImageProvider(R.drawable.ic_privevo_logo_small),
            contentDescription = "Privevo",
            modifier = GlanceModifier.size(size)
        )
    }
}

@Composable
fun SyncIcon(modifier: GlanceModifier = GlanceModifier) {
    Box(modifier, contentAlignment = Alignment.BottomCenter) {

    }
}


/**
 * The caller's modifier is applied to the outer box, and clickableModifier only to the image
 * itself. width and height fix the image or placeholder size and default to 20dp each.
 */
@Composable
fun CoverImage(
    book: BookData,
    modifier: GlanceModifier = GlanceModifier,
    clickableModifier: GlanceModifier,
    width: Dp = 20.dp,
    height: Dp = 20.dp
) {
    val imageUri = book.imageUri
    Box(modifier = modifier) {
        // Image returns Unit, so the let block is non-null whenever imageUri is present. The elvis
        // branch therefore runs only when imageUri is null.
        imageUri?.let {
            // ContentScale.Fit keeps the whole cover visible within the width x height area, and
            // the 6dp corner radius rounds it.
            Image(
                provider = ResponsiveWidget.getImageProvider(imageUri),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                modifier = GlanceModifier
                    .size(width, height)
                    .cornerRadius(6.dp)
                    .then(clickableModifier))
        } ?:

       Box(modifier = GlanceModifier
            .size(width, height)
            .background(ColorProvider(book.coverPlaceholderColor))){

        }
    }
}

/**
 * Chooses ic_audiobook when isAudioBook is true and ic_ebook otherwise, and draws it at 24dp
 * centred in a box. The single-item layout uses this version.
 */
@Composable
fun MediaTypeIcon(book: BookData,
                  modifier: GlanceModifier = GlanceModifier,
                  clickableModifier: GlanceModifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(
            provider = if (book.isAudioBook) ImageProvider(R.drawable.ic_audiobook)
            else ImageProvider(R.drawable.ic_ebook),
            contentDescription = "Privevo",
            modifier = GlanceModifier
                .size(24.dp)
                .then(clickableModifier)
        )
    }
}

/**
 * Everything here reads from booksInfo.currentData. The click modifier is built from that book, so
 * a tap anywhere on the card targets it.
 */
@Composable
fun SingleItemContainer(booksInfo: WidgetBookInfo.Available) {
    val clickableModifier = ResponsiveWidget.clickableModifier(booksInfo.currentData.id, booksInfo.currentData.isAudioBook)

    // GlanceTheme supplies GlanceTheme.colors, which the texts below use for their primary and
    // secondary colours.
    GlanceTheme {
        AppWidgetColumn(
            modifier = GlanceModifier
                .appWidgetBackground()
                .fillMaxSize()
                .fillMaxWidth()
                .size(180.dp, 220.dp)
                .then(clickableModifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .defaultWeight()
                    .then(clickableModifier),
                horizontalAlignment = Alignment.Start

            ) {
                // The cover takes the row's weighted space. Its image is 54x80dp for an ebook and
                // 80x80dp for an audiobook.
                CoverImage(
                    booksInfo.currentData,
                    GlanceModifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .defaultWeight()
                        .then(clickableModifier),
                    clickableModifier,
                    width = if (!booksInfo.currentData.isAudioBook) 54.dp else 80.dp,
                    height = 80.dp
                )

                // This column is fixed at 50x80dp, matching the 80dp cover height. Its children
                // are aligned to the bottom-right corner.
                Column(
                    modifier = GlanceModifier
                        .fillMaxHeight()
                        .wrapContentWidth()
                        .size(50.dp, 80.dp)
                        .then(clickableModifier),
                    verticalAlignment = Alignment.Bottom,
                    horizontalAlignment = Alignment.End
                )
                {
                    // The logo, the media icon and the sync row each use defaultWeight, so they
                    // split the column's 80dp height among them.
                    PrivevoLogoIcon(
                        modifier = GlanceModifier
                            .wrapContentSize()
                            .fillMaxHeight()
                            .defaultWeight(),
                        size = 24.dp)
                    MediaTypeIcon(booksInfo.currentData,
                        modifier = GlanceModifier
                            .fillMaxHeight()
                            .defaultWeight()
                            .padding(top = 4.dp),
                        clickableModifier = clickableModifier)

                    // The sync icon and the sync time sit on one bottom-aligned line. maxLines = 1
                    // keeps the time from wrapping inside the narrow 50dp column.
                    Row(
                        modifier = GlanceModifier
                            .fillMaxHeight()
                            .defaultWeight()
                            .then(clickableModifier),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        SyncIcon(
                            modifier = GlanceModifier
                                .wrapContentSize()
                                .fillMaxHeight()
                                .padding(end = 2.dp)
                                .then(clickableModifier)
                        )
                        Text(
                            text = booksInfo.syncTime,
                            modifier = GlanceModifier
                                .fillMaxHeight()
                                .wrapContentSize()
                                .then(clickableModifier),
                            style = TextStyle(
                                color = GlanceTheme.colors.textColorPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            maxLines = 1
                        )
                    }
                }
            }
            // The second weighted row holds the text, sharing the card's height with the cover row
            // above it.
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .defaultWeight()
                    .then(clickableModifier),
                horizontalAlignment = Alignment.Start,
                verticalAlignment = Alignment.Top
            )
            {
                Column(
                    modifier = GlanceModifier
                        .wrapContentHeight()
                        .then(clickableModifier),
                    horizontalAlignment = Alignment.Start
                )
                {
                    // The title may wrap to 3 lines, and defaultWeight lets it take the column's
                    // spare height above the authors line.
                    Text(
                        modifier = GlanceModifier
                            .defaultWeight()
                            .then(clickableModifier),
                        text = booksInfo.currentData.title,
                        style = TextStyle(
                            color = GlanceTheme.colors.textColorPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Normal
                        ),
                        maxLines = 3
                    )
                    // The authors text sits 2dp below the title and is limited to 2 lines.
                    Text(
                        modifier = GlanceModifier.padding(top = 2.dp).then(clickableModifier),
                        text = booksInfo.currentData.authors,
                        style = TextStyle(
                            color = GlanceTheme.colors.textColorSecondary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        maxLines = 2
                    )
                }
            }
        }
    }
}

/**
 * Draws the same glyph choice as MediaTypeIcon, but in a column aligned to the end and centred
 * vertically, so the icon sits at the right edge of a list row. ItemRow uses this version.
 */
@SuppressLint("ResourceType")
@Composable
fun MediaTypeIcon2(book: BookData,
                   modifier: GlanceModifier = GlanceModifier,
                   clickableModifier: GlanceModifier) {
    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.End
    ) {
        Image(
            provider = if (book.isAudioBook) ImageProvider(R.drawable.ic_audiobook)
            else ImageProvider(R.drawable.ic_ebook),
            contentDescription = "Privevo",
            modifier = GlanceModifier
                .size(24.dp)
                .then(clickableModifier)
        )
    }
}
