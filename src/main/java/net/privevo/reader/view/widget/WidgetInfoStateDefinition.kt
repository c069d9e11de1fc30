/*
 * Stores the widget's book state for Glance in one DataStore file, encoded as JSON text of the
 * sealed WidgetBookInfo type. Glance gets the store and its file location through the two
 * overrides. Both overrides ignore fileKey, so every widget instance shares one state.
 */
package net.privevo.reader.view.widget

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

object WidgetInfoStateDefinition : GlanceStateDefinition<WidgetBookInfo> {

    const val DATA_STORE_FILENAME = "widgetBookInfo"

    private val Context.datastore: DataStore<WidgetBookInfo> by dataStore(
        fileName = DATA_STORE_FILENAME,
        serializer = WidgetBookInfoSerializer,
    )

    override suspend fun getDataStore(context: Context, fileKey: String) = context.datastore

    override fun getLocation(context: Context, fileKey: String) = context.dataStoreFile(
        DATA_STORE_FILENAME
    )

    object WidgetBookInfoSerializer : Serializer<WidgetBookInfo> {
        // Used when the file does not exist yet, so a new widget starts as Unavailable with an
        // empty message.
        override val defaultValue: WidgetBookInfo.Unavailable = WidgetBookInfo.Unavailable("")

        override suspend fun readFrom(stream: InputStream): WidgetBookInfo {
            try {
                return Json.decodeFromString<WidgetBookInfo>(
                    stream.readBytes().decodeToString()
                )
            } catch (e: SerializationException) {
                // Decode failures are rethrown as the DataStore corruption exception, keeping the
                // original message.
                throw CorruptionException("Could not read widget data: ${e.message}")
            }
        }

        override suspend fun writeTo(info: WidgetBookInfo, stream: OutputStream) {
            stream.use {
                // Encoding as the sealed base type, not the runtime class, writes the type
                // discriminator that readFrom needs to pick the subtype.
                it.write(
                    Json.encodeToString<WidgetBookInfo>(info).encodeToByteArray()
                )
            }
        }
    }
}
