/*
 * Orders authors by ascending id, using the id's own compareTo.
 */
package net.privevo.reader.data

import net.privevo.reader.data.model.Author

private object CompareAuthorsById : (Author, Author) -> Int {
    override fun invoke(p1: Author, p2: Author): Int = p1.id.compareTo(p2.id)
}
