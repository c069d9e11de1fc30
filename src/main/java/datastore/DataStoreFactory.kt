/*
 * Abstracts opening a typed DataStore, and finding its backing file, by context and file key.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import java.io.File

interface DataStoreFactory<T> {
  suspend fun getDataStore(context: Context, fileKey: String): DataStore<T>

  fun getLocation(context: Context, fileKey: String): File
}
