/*
 * Reports whether the given personal list contains a book with the stored id.
 */
package net.privevo.reader.data

import androidx.arch.core.util.Function

import net.privevo.reader.data.model.PersonalList

internal class BookBorrowedMapper(private val bookId: String) : Function<PersonalList, Boolean> {

    override fun apply(input: PersonalList): Boolean = input.books.find { it.id == bookId } != null

}
