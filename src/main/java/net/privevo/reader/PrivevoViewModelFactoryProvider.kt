/*
 * Makes a new PrivevoViewModelFactory on each call, so separate calls never share one.
 */
package net.privevo.reader

private val PrivevoViewModelFactoryProvider: () -> PrivevoViewModelFactory = { PrivevoViewModelFactory() }
