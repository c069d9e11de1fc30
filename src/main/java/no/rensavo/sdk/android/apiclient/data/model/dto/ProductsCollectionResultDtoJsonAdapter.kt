/*
 * Reads and writes ProductsCollectionResultDto as an object with a single products key. The list
 * itself is delegated to a List<ProductDto> adapter, so each element goes through ProductDto
 * decoding. Unknown keys are skipped, and the object is fully consumed before the required key is
 * checked.
 */
package no.rensavo.sdk.android.apiclient.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductsCollectionResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsCollectionResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Parameterized List<ProductDto> type; Moshi resolves the element adapter for ProductDto when
     * this adapter is built.
     */
    private val productsAdapter: JsonAdapter<List<ProductDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): ProductsCollectionResultDto {
        reader.beginObject()
        var products: List<ProductDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null array fails here, while an empty array is accepted and yields
                // an empty list.
                0 -> products = productsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
            }
        }
        reader.endObject()
        // An absent products key fails only after endObject, once every other key has been
        // skipped.
        return ProductsCollectionResultDto(
                products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    /**
     * Throws on a null DTO rather than writing JSON null; wrap with nullSafe() for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, dto: ProductsCollectionResultDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("products")
            productsAdapter.toJson(writer, dto.products)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 49 = 21 for the prefix + 27 for the type name + 1 for the parenthesis.
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("ProductsCollectionResultDto").append(')').toString()
    }
}
