/*
 * Orders categories by ascending id, delegating to the id's own compareTo.
 */
package net.privevo.reader.data

import net.privevo.reader.data.model.Category

private object CompareCategoriesById : (Category, Category) -> Int {
    override fun invoke(p1: Category, p2: Category): Int = p1.id.compareTo(p2.id)
}
