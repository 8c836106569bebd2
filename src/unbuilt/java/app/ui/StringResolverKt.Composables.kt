/*
 * Exposes static helpers on a small class. Three of them, for a string, an icon and a dialog,
 * drive the I.o_2 composer through paired group calls and keep slot-cached values that are rebuilt
 * only when their inputs report a change. The two remaining helpers are plain arithmetic: one
 * shifts or trims a packed range against a removed range, and one reads a Long as unsigned. The
 * string and dialog helpers store their derived objects in composer slots. The icon and dialog
 * helpers also register a restart callback that captures their own arguments.
 */
package app.ui

import F.L0_2
import I.U0_2
import I.U_2
import I.r0_2
import T5.E_2
import T5.v_2
import T5.y_2
import Y3.e0_2
import h3.v0_2
import l5.G

/**
 * The int kind is the only state. Every helper lives in the static companion and works without an
 * instance.
 */
class StringResolverKt(@JvmField val kind: Int) {

    companion object {
        /**
         * Each composer.X call here is closed by a later composer.p(false), nested like brackets,
         * so adding or dropping one unbalances the rest. The result flows reader → block → loader
         * state, and each stage is cached separately.
         */
        @JvmStatic
        fun stringResource(resource: E_2, composer: I.o_2): String {
            composer.X(-1520244580)
            val reader: y_2 = v0_2.x(T5.x_2.b, composer)
            composer.X(1773673164)
            // The stored slot is compared with the sentinel in I.k_2.a, so M3.a_2(15) is created
            // only on the first pass and reused afterwards.
            var defaultValue: Any? = composer.M()
            val empty: U_2 = I.k_2.a
            if (defaultValue == empty) {
                defaultValue = M3.a_2(15)
                composer.h0(defaultValue)
            }
            defaultValue as a5.a_2
            composer.p(false)
            composer.X(1773673478)
            // Both checks run (non-short-circuit or) so each input is recorded, and the block is
            // rebuilt when either differs or the slot is still empty.
            val resourceChanged = composer.g(resource) or composer.i(reader)
            var cachedBlock: Any? = composer.M()
            if (resourceChanged || cachedBlock == empty) {
                cachedBlock = T5.G(resource, reader, null)
                composer.h0(cachedBlock)
            }
            val block = cachedBlock as a5.e_2
            composer.p(false)
            composer.X(-2043354779)
            composer.k(v_2.b) as T5.t_2
            val environment = T5.t_2.a(composer)
            composer.X(406036355)
            // The state is keyed on the resource and the environment, but not on the reader; a
            // reader change reaches it only through a new resource.
            val environmentChanged = composer.g(resource) or composer.g(environment)
            var cachedState: Any? = composer.M()
            if (environmentChanged || cachedState == empty) {
                val loader = T5.z_2(block, environment, null)
                // The string is loaded synchronously and kept in a state object
                cachedState = I.b_2.q(G.F(Q4.i_2.a, loader))
                composer.h0(cachedState)
            }
            val state: U0_2 = cachedState as I.Y_2
            composer.p(false)
            composer.p(false)
            // The cast fails if the state holds anything other than a String.
            val value = state.value as String
            composer.p(false)
            return value
        }

        // Adjusts the first packed range for the removal of the second one
        @JvmStatic
        fun intersectPacked(packed1: Long, packed2: Long): Long {
            var rangeStart = D0.M_2.e(packed1)
            var rangeEnd = D0.M_2.d(packed1)
            val otherStart = D0.M_2.e(packed2)
            val ownEnd = D0.M_2.d(packed1)
            // The ranges overlap when each starts before the other ends; for example, [10,20] and
            // [15,30] overlap, but [10,20] and [20,30] do not.
            if ((otherStart < ownEnd) and (D0.M_2.e(packed1) < D0.M_2.d(packed2))) {
                // If the second range covers the first, the first collapses to an empty range at
                // the second's start.
                if ((D0.M_2.e(packed2) <= D0.M_2.e(packed1)) and (D0.M_2.d(packed1) <= D0.M_2.d(packed2))) {
                    rangeStart = D0.M_2.e(packed2)
                    rangeEnd = rangeStart
                } else if (!((D0.M_2.e(packed1) <= D0.M_2.e(packed2)) and (D0.M_2.d(packed2) <= D0.M_2.d(packed1)))) {
                    val removedStart = D0.M_2.e(packed2)
                    // For a partial overlap in which the second range starts inside the first, the
                    // first is cut to end there. Otherwise it starts at the second's start, and
                    // its end drops by D0.M_2.c(packed2).
                    if (rangeStart >= D0.M_2.d(packed2) || removedStart > rangeStart) {
                        rangeEnd = D0.M_2.e(packed2)
                    } else {
                        rangeStart = D0.M_2.e(packed2)
                        rangeEnd -= D0.M_2.c(packed2)
                    }
                } else {
                    rangeEnd -= D0.M_2.c(packed2)
                }
            } else if (rangeEnd > D0.M_2.e(packed2)) {
                rangeStart -= D0.M_2.c(packed2)
                rangeEnd -= D0.M_2.c(packed2)
            }
            return k0.c_2.c(rangeStart, rangeEnd)
        }

        @JvmStatic
        fun paintIcon(
            painter: g0.b_2,
            modifier: U.p_2?,
            color: Long,
            contentDescription: String?,
            composer: I.o_2,
            changed: Int
        ) {
            var tint = color
            var description = contentDescription
            composer.Z(-2134487894)
            var dirty: Int
            // Per-argument bits from the caller are kept when set; otherwise bit 4 or 2 (painter)
            // and 32 or 16 (modifier) come from the composer checks.
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(painter)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            val flags = (if ((changed and 0x180) == 0) dirty or 0x80 else dirty) or 0xc00
            // 0x493 masked to 1170 means the painter, modifier, tint and description slots all
            // hold their low marker and bit 1 is clear.
            if ((flags and 0x493) == 1170 && composer.C()) {
                composer.S()
            } else {
                composer.U()
                val iconFlags: Int
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.S()
                    iconFlags = flags and 0x380.inv()
                } else {
                    tint = b0.p_2.b((composer.k(F.d0_2.a) as b0.p_2).a, (composer.k(F.c0_2.a) as Number).toFloat())
                    iconFlags = flags and 0x380.inv()
                    description = null
                }
                composer.q()
                // The repacking moves each argument's bits to its position in L0_2.a's order: for
                // example, 0xc36 becomes 0x6 | 0x30 | 0x180 = 0x1b6.
                L0_2.a(
                    painter,
                    description,
                    modifier,
                    tint,
                    composer,
                    (iconFlags and 0xe) or ((iconFlags shr 6) and 0x70) or ((iconFlags shl 3) and 0x380),
                    0
                )
            }
            // The callback is built with the original changed value, not the computed flags.
            val endRestartGroup: r0_2? = composer.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = W3.a_2(painter, modifier, tint, description, changed)
            }
        }

        // Converts the value, read as unsigned, to a double
        @JvmStatic
        fun unpackToDouble(packed: Long): Double {
            return (packed ushr 11).toDouble() * 2048 + (packed and 0x7ffL)
        }

        @JvmStatic
        fun showAlertDialog(
            shouldShowDialog: I.Y_2,
            onDismissRequest: a5.a_2,
            confirmButton: a5.a_2,
            composer: I.o_2,
            changed: Int
        ) {
            composer.Z(-1765204861)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(shouldShowDialog)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(confirmButton)) 256 else 128)
            }
            // 146 within mask 0x93 means all three argument slots hold their low marker and bit 1
            // is clear.
            if ((dirty and 0x93) == 146 && composer.C()) {
                composer.S()
            } else if (shouldShowDialog.value as Boolean) {
                composer.X(42054887)
                // The dismiss wrapper is rebuilt only when onDismissRequest's bits equal 32 or the
                // slot is empty.
                val dismissChanged = (dirty and 0x70) == 32
                var nextSlotForCache: Any? = composer.M()
                if (dismissChanged || nextSlotForCache == I.k_2.a) {
                    nextSlotForCache = Y3.M_2(0, onDismissRequest)
                    composer.h0(nextSlotForCache)
                }
                val dismissAction = nextSlotForCache as a5.a_2
                composer.p(false)
                F.j0_2.a(
                    dismissAction,
                    Q.k_2.d(-632853040, e0_2(1, confirmButton), composer),
                    null,
                    null,
                    Y3.c_2.j,
                    Y3.c_2.k,
                    null,
                    0L,
                    0L,
                    null,
                    composer,
                    221232
                )
            }
            val endRestartGroup: r0_2? = composer.t()
            if (endRestartGroup != null) {
                endRestartGroup.d = Y3.N_2(shouldShowDialog, onDismissRequest, confirmButton, changed, 0)
            }
        }
    }
}
