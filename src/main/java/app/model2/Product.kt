/*
 * Describes a purchasable product on a surface with an Int type code. The recurring price,
 * interval and unit string are required. Trial price and term and lock term are nullable, each
 * interval paired with its unit string.
 */
package app.model2

data class Product(
    private val id: String,
    private val name: String,
    private val description: String?,
    private val surfaceId: String,
    private val type: Int,
    private val recurringPrice: Int,
    private val recurringInterval: Int,
    private val recurringIntervalUnit: String,
    private val trialPrice: Int?,
    private val trialInterval: Int?,
    private val trialIntervalUnit: String?,
    private val lockInterval: Int?,
    private val lockIntervalUnit: String?
)
