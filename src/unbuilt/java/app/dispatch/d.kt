/*
 * Collects several unrelated zero-argument actions into one function object. The kind, fixed at
 * construction, selects a branch, and that branch casts the captured target to the type it needs,
 * so a target of the wrong type fails with ClassCastException on invoke.
 */
package app.dispatch

import L5.b0_2
import l5.k0_2

class d(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val serializer = target as f_2
            // Descriptor of the polymorphic wrapper, built lazily from the serializer's base class
            val descriptor = A2.g_2.n(
                "kotlinx.serialization.Polymorphic", J5.c_2.b, arrayOf<J5.g_2>(),
                e_2(serializer, 0)
            )
            val context = serializer.a
            J5.b_2(descriptor, context)
        }
        1 -> {
            val descriptor = target as J5.h
            b0_2.e(descriptor, descriptor.k)
        }
        2 -> kotlin.jvm.internal.k_2.g(target as Array<Any?>)
        3 -> {
            Z.i_2.a(target as Z.i_2)
            Unit
        }
        // Hands back the captured value unchanged, so this kind acts as a constant supplier.
        4 -> target
        5 -> (target as x4.d).e()
        6 -> {
            (target as k0_2).b0()
            Unit
        }
        7 -> (target as n4.d).a()
        else -> target as io.ktor.utils.io.n_2
    }
}
