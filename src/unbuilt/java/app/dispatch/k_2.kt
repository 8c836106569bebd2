/*
 * Packs many two-argument callbacks into one function object with no captured target: the kind,
 * fixed at construction, selects a branch, and each argument is cast to what that branch expects.
 * The branches resolve serializers for a class from its type arguments, fold keyed elements into
 * an accumulator, build components from a scope, and count, find or collect elements of type
 * u5.a_2.
 */
package app.dispatch

import N4.F_2
import k4.c0_2
import kotlin.jvm.internal.x_2
import q5.v_2

class k_2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read on every call, even by the kinds that never use it.
        val serializersModule = O5.a_2.a
        return when (kind) {
            0 -> {
                val kClass = p1 as g5.c_2
                val types = p2 as List<*>
                // The !! throws NullPointerException when V returns null. Kind 1 differs only in
                // passing a found serializer through l0 and returning null when L finds none.
                val serializers = F_2.V(serializersModule, types, true)!!
                F_2.L(kClass, serializers, j_2(0, types))
            }
            1 -> {
                val kClass = p1 as g5.c_2
                val types = p2 as List<*>
                val serializers = F_2.V(serializersModule, types, true)!!
                val serializer = F_2.L(kClass, serializers, j_2(1, types))
                if (serializer != null) c5.a_2.l0(serializer) else null
            }
            2 -> {
                val acc = p1 as String
                val element = p2 as Q4.f_2
                // The first element gets no separator, so folding A and then B, starting from "",
                // gives "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            3 -> {
                val acc = p1 as Q4.h
                val element = p2 as Q4.f_2
                var result: Q4.h = element
                val remaining = acc.minusKey(element.key)
                val empty = Q4.i_2.a
                if (remaining !== empty) {
                    // Keep the interceptor as the outermost element of the combined context
                    val interceptorKey = Q4.d.a
                    val interceptor = remaining.get(interceptorKey) as Q4.e_2?
                    if (interceptor == null) {
                        result = Q4.b_2(element, remaining)
                    } else {
                        val left = remaining.minusKey(interceptorKey)
                        if (left === empty) {
                            result = Q4.b_2(interceptor, result)
                        } else {
                            val combined = Q4.b_2(element, left)
                            result = Q4.b_2(interceptor, combined)
                        }
                    }
                }
                result
            }
            4 -> {
                val scope = p1 as l6.a_2
                val engine = scope.b(x_2.a(h4.d::class.java), null, null) as h4.d
                val config = e4.e_2(0)
                config.c(m4.i_2.c, A4.c_2(10))
                config.c(c0_2.b, A4.c_2(11))
                config.c(o4.n_2.c, A4.c_2(12))
                val block = A4.c_2(13)
                config.c(k4.i_2.b, M3.d(4, block))
                e4.d(engine, config)
            }
            5 -> {
                val config = i4.a_2()
                config.b = A4.c_2(27)
                i4.e_2(config)
            }
            6 -> {
                val context = y2.b_2.i(p1 as l6.a_2)
                a4.b_2(context)
            }
            7 -> {
                y2.b_2.i(p1 as l6.a_2)
                a4.a_2()
            }
            8 -> {
                y2.b_2.i(p1 as l6.a_2)
                a4.a_2()
            }
            9 -> {
                val context = y2.b_2.i(p1 as l6.a_2)
                a4.c_2(context)
            }
            10 -> {
                val context = y2.b_2.i(p1 as l6.a_2)
                val wrapper = F3.c_2(context)
                L3.e_2(wrapper)
            }
            11 -> p1 as Boolean
            // Kinds 12 and 13 behave identically.
            12 -> (p1 as Q4.h).plus(p2 as Q4.f_2)
            13 -> (p1 as Q4.h).plus(p2 as Q4.f_2)
            14 -> p1 == p2
            15 -> (p1 as Int) + 1
            16 -> {
                val element = p2 as Q4.f_2
                var result = p1
                if (element is u5.a_2) {
                    // Only u5.a_2 elements change the accumulator. A non-Int accumulator counts as
                    // 1 and so becomes 2, a count of 0 is replaced by the element itself, and any
                    // other count grows by one, so 2 becomes 3.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            17 -> {
                val found = p1 as u5.a_2?
                val element = p2 as Q4.f_2
                // The first match is kept, and later matches are ignored once found is non-null.
                found ?: (element as? u5.a_2)
            }
            else -> {
                val state = p1 as v_2
                val element = p2 as Q4.f_2
                if (element is u5.a_2) {
                    // Each match writes O(state.a) into b and the element into c at cursor d, then
                    // advances d, so b and c need room for every match.
                    val value = element.O(state.a)
                    val index = state.d
                    state.b[index] = value
                    state.d = 1 + index
                    state.c[index] = element
                }
                state
            }
        }
    }
}
