/*
 * Names the entity a banner links to by ID and type.
 */
package app.model

data class BannerLinkDto(
    val entityId: String,
    val entityType: String
)
