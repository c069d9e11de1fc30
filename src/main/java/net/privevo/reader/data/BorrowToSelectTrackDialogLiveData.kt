/*
 * Each call of this lambda builds a new LiveData flag that starts false.
 */
package net.privevo.reader.data

import androidx.lifecycle.MutableLiveData

internal val BorrowToSelectTrackDialogLiveData = { MutableLiveData<Boolean>(false) }
