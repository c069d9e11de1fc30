/*
 * Stand-in for the app's billing layer (in-app purchases, subscription server, price formatting), which the first
 * commit calls through InjectorUtils.getPurchaseController() / getSubscriptionRepository() / getPriceFormatProvider()
 * but does not hold. Nothing is bought here: there are no purchases and the subscription server accepts nothing.
 */
package net.privevo.reader.billing

import java.util.Currency
import java.util.Date
import java.util.Locale

/** In-app purchases: this stand-in never holds one. */
class PurchaseController {
    private val purchases = mutableListOf<String>()

    fun emptySubscriptions() {
        purchases.clear()
    }

    /** Asks the store again; the stand-in store answers with no purchases. */
    fun queryPurchasesAsync(force: Boolean) {
        purchases.clear()
    }
}

/** The currency prices are shown in: the device locale's. */
class PriceFormatProvider {
    fun getIsoCurrency(): String = Currency.getInstance(Locale.getDefault()).currencyCode
}

/** A reading session summary of one user, uploaded to the subscription server. */
data class SessionSummary(val userId: Int, val isoCurrency: String, val created: Date)

/** One week of session stopwatches: day ("yyyy-MM-dd") to the recorded seconds. */
data class SessionStopwatch(val watches: Map<String, List<Long>>)

/** The subscription server: unpaid, so it accepts no session summary. */
class SubscriptionRepository {
    suspend fun sessionSummary(sessionSummary: SessionSummary): Boolean = false
}
