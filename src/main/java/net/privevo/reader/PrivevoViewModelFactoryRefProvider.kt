/*
 * Hands out the factory held by InjectorUtils, read at call time, as a ViewModelProvider.Factory.
 */
package net.privevo.reader

import androidx.lifecycle.ViewModelProvider

val PrivevoViewModelFactoryRefProvider: () -> ViewModelProvider.Factory = { InjectorUtils.privevoViewModelFactory }
