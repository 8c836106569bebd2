package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has a connected network right now.
 */
class NetworkMonitor(private val context: Context) {
    val isConnected: Boolean
        get() {
            // No ConnectivityManager counts as offline, and so does a null active network.
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }
}
