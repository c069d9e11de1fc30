/*
 * Derives the upsell button and promo string resources from the web service's user. A user whose
 * isTrialAllowed is true gets the first resource of each pair; a null user or any other user gets
 * the second.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import net.privevo.reader.R
import net.privevo.reader.data.network.CorelibWebservice

class UpsellViewModel(corelibWebservice: CorelibWebservice) : ViewModel() {
    val user = corelibWebservice.user

    val buttonTextRes = user.map { if (it?.isTrialAllowed == true) R.string.AndroidUpsellingButton else R.string.Subscribe }

    val promoText2HtmlRes = user.map { if (it?.isTrialAllowed == true) R.string.AndroidUpselling2 else R.string.AndroidUpselling2ExUsers }

    val promoText3HtmlRes = user.map { if (it?.isTrialAllowed == true) R.string.AndroidUpselling3 else R.string.AndroidUpselling3ExUsers }
}
