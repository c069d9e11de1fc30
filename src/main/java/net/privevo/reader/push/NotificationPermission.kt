/*
 * Extension helpers for the Android 13 notification permission: an activity registers a launcher,
 * and a context uses that launcher to ask for POST_NOTIFICATIONS.
 */
package net.privevo.reader.push

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

const val MIN_APP_OPEN_COUNT_FOR_REQUEST = 2
/**
 * Does nothing below API 33. From 33 on it launches the request whenever the permission is not
 * granted, so each call asks again while the permission is denied.
 */
fun Context.askNotificationPermission(requestPermissionLauncher: ActivityResultLauncher<String>) {
    // This is only necessary for API level >= 33 (TIRAMISU)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission( this, Manifest.permission.POST_NOTIFICATIONS ) !=
            PackageManager.PERMISSION_GRANTED) {
            // TODO: avoid asking for the permission for each app start, use countAppOpen?
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/**
 * The Activity Result API requires this registration before the activity reaches STARTED; the
 * empty callback ignores the user's answer.
 */
fun AppCompatActivity.getPermissionsRequestLauncher(): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {}
}
