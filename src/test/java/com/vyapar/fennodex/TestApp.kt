package com.vyapar.fennodex

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The Application Robolectric uses (see robolectric.properties). A device creates the ContentProviders of the
 * merged manifest (androidx.startup, Compose Multiplatform resources' AndroidContextProvider, ...) before
 * Application.onCreate(); Robolectric does not, so do it here.
 */
class TestApp : android.app.Application() {
    override fun onCreate() {
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        super.onCreate()
    }
}
