package app.auth

import `j$`.util.concurrent.ConcurrentHashMap
import di.AppModules
import fennodex.home.SearchQueryChange
import modules.ModuleDeclarations

class ValueEventDispatcher(val kind: Int, val callback: ((Any?) -> Unit)?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                callback!!.invoke(OnOTPChange(value as String))
            }

            1 -> {
                callback!!.invoke(OnPhoneNumberChange(value as String))
            }

            2 -> {
                val koinApplication = value as b6.a_2
                val callback = this.callback
                if (callback != null) {
                    callback.invoke(koinApplication)
                }
                val asList = listOf(
                    AppModules.appModule,
                    h6.a_2(false).also { ModuleDeclarations(16).invoke(it) }
                )
                val koin = koinApplication.a
                // Times the module loading when the logger level allows INFO.
                if (((koin.d_2 as F3.c_2).b as g6.a_2).compareTo(g6.a_2.INFO) <= 0) {
                    val nanoTime = System.nanoTime() - j5.d.a
                    koin.C(asList, koinApplication.b, false)
                    val elapsed = j5.e_2.a(nanoTime)
                    val message = "Started " + ((koin.c as l4.c_2).c as ConcurrentHashMap<*, *>).size +
                        " definitions in " + j5.a_2.f(elapsed, j5.c_2.MICROSECONDS) / 1000.0 + " ms"
                    (koin.d_2 as F3.c_2).r(g6.a_2.INFO, message)
                } else {
                    koin.C(asList, koinApplication.b, false)
                }
            }

            3 -> {
                callback!!.invoke(SearchQueryChange(value as String))
            }

            else -> {
                callback!!.invoke(value as k4.g_2)
            }
        }
    }
}
