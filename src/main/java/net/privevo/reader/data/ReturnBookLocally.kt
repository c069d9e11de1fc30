/*
 * Returns a book on the device. It deletes the book's stored row, removes it from the catalog
 * repository's local borrowed list, then cancels and removes its track downloads.
 */
package net.privevo.reader.data

import net.privevo.reader.BeatComponentsProvider
import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.Book

internal suspend fun Repository.returnBookLocally(book: Book) {
    databaseService.borrowedBooksDao.delete(book.id)
    InjectorUtils.getCatalogRepository().removeBookFromLocalBorrowedList(book.id)
    // Download cleanup is skipped when the track list is null or empty.
    book.tracks?.also {
        if (it.isNotEmpty()) {
            BeatComponentsProvider.defaultInstance()
                    .downloadController.cancelAndRemoveReleaseDownload(book.tracks)
        }
    }
}
