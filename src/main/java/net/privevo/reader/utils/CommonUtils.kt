package net.privevo.reader.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Device helpers: free storage, the clock time, running services.
 */
object CommonUtils {

    /** Free space of the app's data partition, in MB. */
    @JvmStatic
    fun remainingDeviceStorageInMB(): Long = StatFs(Environment.getDataDirectory().path).availableBytes / (1024 * 1024)

    /** The time now as "HH:mm" (the widget's "updated at"). */
    @JvmStatic
    fun getFormattedTimeHourAndMinute(): String? = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())

    /** Whether a service of this class runs in the app's process. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isRunning(context: Context, serviceClass: Class<*>): Boolean =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
}
