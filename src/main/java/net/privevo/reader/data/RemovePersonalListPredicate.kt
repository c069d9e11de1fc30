/*
 * Matches only objects that are personal lists with the stored id, ignoring every other type.
 */
package net.privevo.reader.data

import net.privevo.reader.data.model.PersonalList

internal class RemovePersonalListPredicate(private val listId: String) : (Any) -> Boolean {

    override fun invoke(it: Any): Boolean = it is PersonalList && it.id == listId

}
