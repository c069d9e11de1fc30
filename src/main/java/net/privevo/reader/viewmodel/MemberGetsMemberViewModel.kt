/*
 * Passes the code request straight to corelib, with no state of its own.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import net.privevo.reader.data.network.CorelibWebservice

class MemberGetsMemberViewModel(val corelib: CorelibWebservice) : ViewModel() {

    fun mgmCode() = corelib.memberGetsMemberCode()
}
