/*
 * Provides the CoverLoader as a PicassoImageLoader built on the injected OkHttpClient, kept as one
 * instance per LocalScope.
 */
package app.inject.factory

import dagger.Module
import dagger.Provides
import engine.CoverLoader
import image.PicassoImageLoader
import okhttp3.OkHttpClient

@Module
class ClientFactory {

    @LocalScope
    @Provides
    fun createLoader(client: OkHttpClient): CoverLoader = PicassoImageLoader(client)
}
