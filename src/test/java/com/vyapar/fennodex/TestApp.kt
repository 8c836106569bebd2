package com.vyapar.fennodex

import android.content.ContentProvider
import android.content.pm.PackageManager
import io.ktor.client.engine.HttpClientEngine
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import server.StubServer

/**
 * The Application under Robolectric (robolectric.properties): starts the manifest's ContentProviders, as a device
 * does before Application.onCreate() and Robolectric does not, then the app itself, with the server stand-ins as
 * the HTTP engine.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        // Clears the Koin context left by the previous test's application before starting again.
        stopKoin()
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        // Higher initOrder starts first, as on a device.
        for (info in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        super.onCreate()
        // Loaded after super.onCreate(), so this engine replaces the app's one.
        loadKoinModules(module { single<HttpClientEngine> { StubServer.engine() } })
    }
}
