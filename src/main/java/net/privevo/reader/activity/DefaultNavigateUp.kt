/*
 * Stateless function object that always returns false when invoked.
 */
package net.privevo.reader.activity

object DefaultNavigateUp : () -> Boolean {
    override fun invoke(): Boolean = false
}
