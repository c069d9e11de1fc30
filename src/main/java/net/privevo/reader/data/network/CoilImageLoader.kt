/*
 * Downloads an image through the shared Coil loader, then turns the disk-cached copy into a
 * FileProvider content URI string and grants the default home app read access to it. fetchImage
 * suspends while the request runs. It relies on the disk cache holding the file under imageUrl as
 * its key. A single loader per process is handed out by getInstance.
 */
package net.privevo.reader.data.network

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import coil.Coil
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest

class CoilImageLoader(context: Context) {

    // region Coil

    private val imageLoader = Coil.imageLoader(context)

    // endregion

    suspend fun fetchImage(context: Context, imageUrl: String, override: Boolean): String {
        // Both cache policies are enabled so that a successful fetch leaves a file in the disk
        // cache for the snapshot lookup below.
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()

        val result = imageLoader.execute(request) // returns SuccessResult or ErrorResult
        // handling error case if the image cannot be rendered
        if (result is ErrorResult) {
            throw result.throwable
        }

        // use closes the snapshot after the URI is built. If there is no disk cache or no entry
        // for the URL, the result is null and the IllegalArgumentException below is thrown.
        return imageLoader.diskCache?.openSnapshot(imageUrl)?.use { snapshot ->
            val contentUri: Uri =
                FileProvider.getUriForFile(context, "net.privevo.reader.provider", snapshot.data.toFile())

            val packageManager = context.packageManager
            val intent = Intent(Intent.ACTION_MAIN)
            // Resolves the activity that answers a HOME intent. If none resolves, no permission is
            // granted and the URI is still returned.
            val defaultLauncherPackageName = intent.addCategory(Intent.CATEGORY_HOME).let {
                packageManager.resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY)
            }?.activityInfo?.packageName

            if (defaultLauncherPackageName != null) {
                context.grantUriPermission(
                    defaultLauncherPackageName,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
            }

            contentUri.toString()
        } ?: throw IllegalArgumentException("Couldn't find cached file")
    }

    companion object {
        /**
         * The second null check inside synchronized means only the first caller constructs the
         * loader. Later context arguments are ignored.
         */
        @Volatile
        private var instance: CoilImageLoader? = null

        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: CoilImageLoader(context).also { instance = it }
            }
    }
}
