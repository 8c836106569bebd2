/*
 * Starts Koin once per process with the app context, so AppModules definitions can use
 * androidContext().
 */
package com.vyapar.fennodex

import android.app.Application
import di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@MyApplication)
            modules(AppModules.appModule)
        }
    }
}
