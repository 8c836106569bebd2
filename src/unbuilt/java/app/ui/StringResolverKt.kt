/*
 * Groups stateless helpers behind one class that wraps a single Int. The Parcel readers share one
 * pattern: they get a field size from readHeaderSize, return null when it is zero, read the value,
 * then move the parcel position to the field's start plus its size. Other helpers do arithmetic:
 * array capacity growth, a cube root, linear interpolation, halving two floats packed in a Long,
 * and scaling a colour's alpha. parseInput runs a stack-driven parser over a string.
 * resolveStringResource builds a key and a loader for a string resource. Besides the Int, the only
 * state is two mutable companion fields.
 */
package app.ui

import B4.s_2
import C5.m_2
import C5.p_2
import C5.r_2
import L2.i_2
import T5.D_2
import T5.E_2
import T5.H_2
import T5.I_2
import T5.v_2
import T5.w_2
import T5.y_2
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.autofill.AutofillId
import androidx.compose.ui.graphics.Color
import l5.G
import r2.b_2
import r6.h
import w4.B_2
import w4.c_2
import w4.o_2
import w4.z_2
import y5.K_2
import y5.W_2
import y5.Y_2
import y5.d

class StringResolverKt(@JvmField val value: Int) {
    companion object {
        /**
         * Public and mutable, and starts null, so any caller may replace it at any time.
         */
        @JvmField
        var initialized: h? = null

        @JvmField
        var initialized2: Boolean = false

        @JvmStatic
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            // After reading, the position is set to the field start plus size, so whatever
            // createFromParcel consumes, the next field starts at the right offset.
            val size: Int = readHeaderSize(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable: Parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        @JvmStatic
        fun readString(header: Int, parcel: Parcel): String? {
            val size: Int = readHeaderSize(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val text: String? = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return text
        }

        @JvmStatic
        fun readStringList(header: Int, parcel: Parcel): ArrayList<String>? {
            val size: Int = readHeaderSize(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list: ArrayList<String>? = parcel.createStringArrayList()
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        @JvmStatic
        fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size: Int = readHeaderSize(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val items: Array<T>? = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return items
        }

        @JvmStatic
        fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size: Int = readHeaderSize(header, parcel)
            val dataPosition: Int = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val list: ArrayList<T>? = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(dataPosition + size)
            return list
        }

        @JvmStatic
        fun writeFormat(builder: d, format: y5.a_2) {
            // Only a K_2 format writes anything; every other y5.a_2 leaves the builder untouched.
            if (format is K_2) {
                builder.i(format.a)
            }
        }

        // Decodes the names and values of the given parameters into a new parameter set.
        @JvmStatic
        fun buildParameters(parameters: s_2): z_2 {
            val builder: o_2 = c5.a_2.M()
            for (name in parameters.names()) {
                // A name with no values is still added, with an empty list.
                val values: List<String> = parameters.b(name) ?: emptyList()
                val decodedName: String = c_2.d(name, 0, 0, false, 15)
                val decodedValues: List<String> = values.map { value -> c_2.d(value, 0, 0, true, 11) }
                builder.e(decodedName, decodedValues)
            }
            val entries: Map<String, List<String>> = builder.b
            return B_2(entries)
        }

        @JvmStatic
        fun enforceSizeEnd(end: Int, parcel: Parcel) {
            // Throws b_2, carrying the parcel, when the position differs from end in either
            // direction.
            if (parcel.dataPosition() != end) {
                throw b_2("Overread allowed size end=" + end, parcel)
            }
        }

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            // Two nulls are equal through ===; a null first value against a non-null second gives
            // false without calling equals.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun growCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative request means the caller's size sum overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grows by about 1.5 times plus one, e.g. 10 becomes 16; if minCapacity is 40, 16 is
            // too small and highestOneBit(39) = 32 shifted left gives 64.
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // A negative result means the growth overflowed, so it caps at Int.MAX_VALUE.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        // Bit-level first guess followed by two Newton iterations.
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            val intBitsToFloat: Float = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step subtracts a third of the gap between the estimate and value divided by the
            // estimate squared.
            val estimate: Float = intBitsToFloat - (intBitsToFloat - value / (intBitsToFloat * intBitsToFloat)) * 0.33333334f
            return estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
        }

        @JvmStatic
        fun getAutofillId(view: View): i_2? {
            // AutofillId exists only from API 26, so older devices get null.
            if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = w0.c_2.a(view)
                return i_2(id)
            }
            return null
        }

        // Halves both floats packed into the high and low 32 bits.
        @JvmStatic
        fun halvePackedFloats(packed: Long): Long {
            val first: Float = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val second: Float = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val firstBits: Long = first.toRawBits().toLong()
            // The low half is masked because toLong sign-extends a negative int, which would
            // overwrite the high 32 bits; e.g. packed (4.0, 10.0) becomes (2.0, 5.0).
            return second.toRawBits().toLong() and 0xffffffffL or (firstBits shl 32)
        }

        @JvmStatic
        fun lerpFloat(start: Float, stop: Float, fraction: Float): Float {
            // A fraction of 0 gives start and 1 gives stop; start 2, stop 6, fraction 0.25 gives
            // 0.25*6 + 0.75*2 = 3.0.
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            // Math.round rounds halves up, so fraction 0.5 from 0 to 5 gives 0 + round(2.5) = 3.
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        @JvmStatic
        suspend fun resolveStringResource(resource: E_2, reader: y_2, environment: T5.s_2): Any {
            val resourceItem: w_2 = v_2.a(resource, environment)
            // The key joins all three fields of the resolved item as a/b-c, so items that differ
            // in any of them get different keys.
            val cacheKey: String = resourceItem.a + "/" + resourceItem.b + "-" + resourceItem.c
            val loader: H_2 = H_2(reader, resourceItem, null)
            val cache = I_2.a
            val item = G.k(T5.d(cache, cacheKey, loader, null))
            // The value comes back untyped and is cast to D_2 here, so a result of any other type
            // throws ClassCastException.
            return (item as D_2).a
        }

        // Runs the parser branches depth-first and collects the errors of every failed branch.
        @JvmStatic
        fun parseInput(
            commands: r_2,
            input: String,
            initialContainer: C5.c_2,
        ): C5.c_2 {
            val errors = ArrayList<C5.k_2>()
            val stack: MutableList<m_2> = mutableListOf(m_2(initialContainer, commands, 0))
            states@ while (true) {
                // An empty stack means every branch failed. The collected errors become the thrown
                // message.
                val state: m_2? = stack.removeLastOrNull()
                if (state == null) {
                    if (errors.size > 1) {
                        // With more than one error they are ordered by the C5.n_2(0) comparator
                        // before being joined.
                        errors.sortWith(C5.n_2(0))
                    }
                    val message: String
                    if (errors.size == 1) {
                        message = "Position " + errors[0].a + ": " + errors[0].b.invoke()
                    } else {
                        val capacity: Int = errors.size * 33
                        val builder = StringBuilder(capacity)
                        errors.joinTo(builder, ", ", "Errors: ", transform = p_2.a)
                        message = builder.toString()
                    }
                    throw C5.l_2(message)
                }
                // Each state supplies its container through state.a.a(), so each branch works on
                // the container it gets from that call.
                val container: C5.c_2 = state.a.a()
                val branch: r_2 = state.b
                val size: Int = branch.a.size
                var position: Int = state.c
                var index: Int = 0
                while (index < size) {
                    val result: Any = branch.a[index].a(container, input, position)
                    // An Int result is the position after the step matched. A C5.k_2 is a failure,
                    // which drops this branch and moves on to the next stacked state.
                    if (result is Int) {
                        position = result
                        index++
                    } else {
                        if (result !is C5.k_2) {
                            val text: String = ("Unexpected parse result: " + result).toString()
                            throw IllegalStateException(text)
                        }
                        errors.add(result)
                        continue@states
                    }
                }
                val followers: List<r_2> = branch.b
                // A branch with no followers succeeds only if it used the whole input. The first
                // such branch returns at once and the errors so far are discarded.
                if (followers.isEmpty()) {
                    if (position == input.length) {
                        return container
                    }
                    // Ending early records an error at the position where parsing stopped.
                    errors.add(C5.k_2(position, C5.o_2.a))
                } else {
                    // Followers are pushed last-to-first so the first follower is popped and tried
                    // first; with [A, B], B is pushed, then A, and A runs next.
                    var followerIndex: Int = followers.size - 1
                    if (followerIndex >= 0) {
                        while (true) {
                            val nextIndex: Int = followerIndex - 1
                            val follower: r_2 = followers[followerIndex]
                            stack.add(m_2(container, follower, position))
                            if (nextIndex < 0) {
                                break
                            }
                            followerIndex = nextIndex
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun scaleAlpha(color: Long, alpha: Float): Long {
            // NaN or an alpha of 1 or more leaves the colour as it is. Otherwise the existing
            // alpha is multiplied, e.g. 0.8 with 0.5 gives 0.4.
            return if (!alpha.isNaN() && !(alpha >= 1.0f)) {
                val original = Color(color.toULong())
                original.copy(alpha = original.alpha * alpha).value.toLong()
            } else {
                color
            }
        }

        @JvmStatic
        fun writeNames(builder: d, names: Y_2) {
            // Wraps names in W_2, passes that to A5.d, and writes the result through builder.i.
            builder.i(A5.d(W_2(names)))
        }

        @JvmStatic
        fun readBoolean(header: Int, parcel: Parcel): Boolean {
            enforceHeaderSize(parcel, header, 4)
            // Any nonzero int reads as true.
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readBooleanObject(header: Int, parcel: Parcel): Boolean? {
            val size: Int = readHeaderSize(header, parcel)
            // A zero-size field means null. A present field must pass enforceSize with 4 before
            // the int is read.
            if (size == 0) {
                return null
            }
            enforceSize(parcel, size, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readDoubleObject(header: Int, parcel: Parcel): Double? {
            val size: Int = readHeaderSize(header, parcel)
            if (size == 0) {
                return null
            }
            // Same pattern as readBooleanObject, but a present field is checked against 8 for a
            // double.
            enforceSize(parcel, size, 8)
            return parcel.readDouble()
        }
    }
}
