/*
 * Implements DataStoreFactory for Preferences. getDataStore builds the store and getLocation
 * returns its path, and both resolve the file through preferencesDataStoreFile with the same key,
 * so they agree on where a store lives.
 */
package datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.core.DataStore
import java.io.File

object PreferencesDataStoreFactory : DataStoreFactory<Preferences> {
  override suspend fun getDataStore(context: Context, fileKey: String): DataStore<Preferences> {
    // Each call creates a separate DataStore instance for the key.
    return PreferenceDataStoreFactory.create(
      produceFile = { context.preferencesDataStoreFile(fileKey) }
    )
  }

  override fun getLocation(context: Context, fileKey: String): File {
    return context.preferencesDataStoreFile(fileKey)
  }
}
