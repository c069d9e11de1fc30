/*
 * Holds the products list from a response object whose only key is products.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsCollectionResultDto(
        @Json(name = "products")
        val products: List<ProductDto>
)
