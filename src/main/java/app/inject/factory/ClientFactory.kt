package app.inject.factory

import dagger.Module
import dagger.Provides
import image.ImageLoader
import imageloading.HttpImageLoader
import okhttp3.OkHttpClient

@Module
class ClientFactory {

    /**
     * Scoped, so each component shares one loader over its injected client.
     */
    @LocalScope
    @Provides
    fun createLoader(client: OkHttpClient): ImageLoader = HttpImageLoader(client)
}
