/*
 * Holds a subscription's product, its optional dates and an integer state code.
 */
package app.model2

import java.util.Date

data class Subscription(
    val id: String,
    val productId: String,
    val startDate: Date?,
    val expiryDate: Date?,
    val nextBillingDate: Date?,
    val state: Int,
)
