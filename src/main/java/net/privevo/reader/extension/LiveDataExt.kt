/*
 * Delivers just the first value: the wrapper forwards it and then unregisters itself, so no
 * lifecycle owner is needed.
 */
package net.privevo.reader.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}
