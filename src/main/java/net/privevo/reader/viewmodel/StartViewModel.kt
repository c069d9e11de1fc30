/*
 * Exposes the web service's user LiveData as is, sharing the same instance.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel

import net.privevo.reader.data.network.CorelibWebservice

class StartViewModel(webservices: CorelibWebservice): ViewModel() {
    val user = webservices.user
}
