/*
 * Identifies a banner group by a required id and name.
 */
package app.model2

data class BannerGroup(
    private val id: String,
    private val name: String
)
