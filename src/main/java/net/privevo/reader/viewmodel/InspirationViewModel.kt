/*
 * Exposes the inspiration content, its request state and chosen media format from the inspiration
 * repository as LiveData, along with the user, and lets the screen ask for a reload.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import net.privevo.reader.data.Repository
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.repository.InspirationRepository

class InspirationViewModel(catalogRepository: Repository,
                           val corelibWebservice: CorelibWebservice,
                           val inspirationRepository: InspirationRepository) : ViewModel() {

    var isBorrowedBooksSynced: Boolean = false
    val requestState = inspirationRepository.requestState
    val inspirationLiveData = inspirationRepository.inspiration.asLiveData()
    val user = catalogRepository.getUserLiveData()
    var syncReadingProgress = true
    val mediaFormat = inspirationRepository.mediaFormat.asLiveData()
    /**
     * Copied from the media format's value at construction; it does not follow later format
     * changes.
     */
    var currentMediaTypeFilterId = inspirationRepository.mediaFormat.value.id

    fun reload(): Boolean {
        return inspirationRepository.reload()
    }
}
