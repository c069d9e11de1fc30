/*
 * Tracks network state in two ways: LiveData fields fed by a ConnectivityManager callback
 * registered when the singleton is built, and on-demand checks that query the active network
 * directly. The callback keeps its own set of networks that have the internet capability, so
 * availability turns false only once the last one is lost. Wi-Fi status is recomputed from the
 * active network on every callback. When this object observes a lifecycle, the callback is
 * unregistered on destroy.
 */
package net.privevo.reader.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import net.privevo.reader.InjectorUtils

class NetworkConnectionManager(mContext: Context) : LifecycleObserver {

    val isWifiConnection = MutableLiveData<Boolean?>()
    val isInternetAvailable = MutableLiveData<Boolean?>()

    private val mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        // Holds each network reported by onAvailable and not yet lost. For example, with Wi-Fi and
        // cellular both available, losing Wi-Fi leaves one entry, so availability stays true.
        private val availableNetworks = mutableSetOf<Network>()
        override fun onAvailable(network: Network) {
            availableNetworks.add(network)
            isInternetAvailable.postValue(true)
            isWifiConnection.postValue(isWifiActiveNetwork)
        }
        override fun onLost(network: Network) {
            availableNetworks.remove(network)
            isInternetAvailable.postValue(availableNetworks.isNotEmpty())
            isWifiConnection.postValue(isWifiActiveNetwork)
        }
    }
    private val networkRequest =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()

    /**
     * Nullable, but it is assigned once in init and never reassigned.
     */
    private val mConnectivityMgr: ConnectivityManager?

    companion object {
        @Volatile
        private var instance: NetworkConnectionManager? = null

        // Double-checked locking: the volatile read skips the lock once an instance exists, and
        // the second null check inside the lock stops two threads from each creating one. Only the
        // first caller's context is used.
        fun getInstance(context: Context): NetworkConnectionManager =
            instance ?: synchronized(this) {
                instance ?: NetworkConnectionManager(context).also { instance = it }
            }
    }

    /*
     * Observe changes in connectivity.
     */
    init {
        // This runs before mConnectivityMgr is assigned, so the getter sees null and this first
        // post is true.
        checkDownloadConnection()
        mConnectivityMgr =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        mConnectivityMgr.registerNetworkCallback(networkRequest, mNetworkCallback)
    }

    /**
     * Registration happens only in init, so once this runs the LiveData fields stop updating for
     * this instance.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mConnectivityMgr?.unregisterNetworkCallback(mNetworkCallback)
    }

    /**
     * Posts whether the active connection is WIFI
     */
    fun checkDownloadConnection() {
        // postValue is used because it may be called off the main thread and delivers on the main
        // thread.
        isWifiConnection.postValue(isWifiActiveNetwork)
    }

    /**
     * Check if the current connection is WIFI
     */
    val isWifiActiveNetwork: Boolean
        get() {
            // Defaults to true. With no active network, or with capabilities showing neither a
            // cellular nor a Wi-Fi transport, the result stays true.
            var isWifi = true
            val activeNetwork = mConnectivityMgr?.activeNetworkInfo
            if (activeNetwork != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val networkCapabilities =
                        mConnectivityMgr?.getNetworkCapabilities(mConnectivityMgr.activeNetwork)
                    networkCapabilities?.apply {
                        when {
                            // Cellular is tested first, so a network that reports both transports
                            // counts as not Wi-Fi.
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> isWifi = false
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> isWifi = true
                        }
                    }
                } else {
                    // Only TYPE_MOBILE yields false. Every other legacy type is treated as Wi-Fi.
                    isWifi = when (activeNetwork.type) {
                        ConnectivityManager.TYPE_MOBILE -> false
                        ConnectivityManager.TYPE_WIFI -> true
                        else -> true
                    }
                }
            }
            return isWifi
        }

    /**
     * Call this method right before you make a network calls if no network, should stop
     * @return true if internet is available
     * (A JVM name of its own, beside the getter of the isInternetAvailable LiveData.)
     */
    @JvmName("isInternetAvailableNow")
    fun isInternetAvailable(): Boolean {
        // Reads the system service from InjectorUtils.getContext() rather than using
        // mConnectivityMgr, so the answer does not depend on the callback-fed LiveData.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isConnectedNewApi(InjectorUtils.getContext())
        } else {
            isConnectedOldApi(InjectorUtils.getContext())
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isConnectedNewApi(context: Context): Boolean {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { manager ->
            manager.getNetworkCapabilities(manager.activeNetwork)?.let { capabilities ->
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        }
        // Reached when there is no active network or its capabilities are null.
        return false
    }

    private fun isConnectedOldApi(context: Context): Boolean {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // Without an active network's info this reports false.
        return netInfo?.isConnected ?: false
    }
}
