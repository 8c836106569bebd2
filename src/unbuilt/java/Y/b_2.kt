/*
 * Caches a draw result inside the shared object x and replays it on each draw call. The init block
 * links x back to this node. The first u call fills x.b and sets y. Every later call reuses x.b
 * until F0 clears both, and H, a, i0 and o0 all call F0 to force that refresh.
 */
package Y

import P0.m_2
import U.o_2
import s0.H_2
import s0.g0_2
import s0.n_2

class b_2(
    val x: c_2,
    var z: (Any?) -> Any?,
) : o_2(), g0_2, a_2, n_2 {

    var y = false

    init {
        x.a = this
    }

    fun F0() {
        y = false
        x.b = null
        s0.f_2.k(this)
    }

    override fun H() {
        F0()
    }

    override fun a() {
        F0()
    }

    override fun b(): P0.c_2 =
        s0.f_2.u(this).F

    override fun c(): Long =
        y2.b_2.M(s0.f_2.s(this, 128).c)

    override fun getLayoutDirection(): m_2 =
        s0.f_2.u(this).G

    override fun i0() {
        F0()
    }

    override fun o0() {
        F0()
    }

    /**
     * x.b is cleared first so that the check below detects when the callback passed to s0.f_2.q
     * left it unset.
     */
    override fun u(h: H_2) {
        if (!y) {
            x.b = null
            s0.f_2.q(this, A.o_2(8, this, x))
            if (x.b == null) {
                throw J1.a_2.f("DrawResult not defined, did you forget to call onDraw?")
            }
            // With y set, later draws skip the rebuild and reuse the stored result.
            y = true
        }
        val drawResult = x.b!!
        drawResult.a.invoke(h)
    }

    override fun y0() {}
}
