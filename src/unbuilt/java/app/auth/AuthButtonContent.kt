/*
 * Provides the content lambdas for auth buttons, with kind choosing the label and three companion
 * instances fixing the kinds. Each call gets a scope, the composer and a changed mask, then either
 * calls composer.S() or emits one text. Kinds 0 and 1 draw literals; every other kind resolves
 * AuthStrings.buttonLabel through the composer.
 */
package app.auth

import F.d2_2
import resources.AuthStrings

class AuthButtonContent(val kind: Int) : (w.T_2, I.o_2, Int) -> Unit {
    companion object {
        /**
         * Kind 1 maps to the verify label and kind 0 to resend, while kind 2 falls through to the
         * else branch, as any other value would.
         */
        val verifyButton = AuthButtonContent(kind = 1)
        val resendButton = AuthButtonContent(kind = 0)
        val labelButton = AuthButtonContent(kind = 2)
    }

    override fun invoke(scope: w.T_2, composer: I.o_2, changed: Int) {
        when (this.kind) {
            0 -> {
                // With changed = 16 the mask gives 16, so composer.C() decides; with changed = 17
                // the mask gives 17 and the text is always emitted.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    // Only this label passes a modifier, built from U.m_2.b and 12; the other two
                    // branches pass null there.
                    d2_2.b(
                        "Resend code",
                        androidx.compose.foundation.layout.b_2.h(U.m_2.b, 12, 0.0f, 2),
                        0L,
                        A2.g_2.K(14),
                        null,
                        H0.j_2.f,
                        null,
                        0L,
                        null,
                        O0.k_2(5),
                        A2.g_2.K(20),
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199734,
                        6,
                        129492
                    )
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    y2.b_2.e(
                        "Verify to Search GSTIN",
                        null,
                        b0.p_2.c,
                        A2.g_2.K(16),
                        null,
                        H0.j_2.f,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        200070,
                        0,
                        131026
                    )
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.S()
                } else {
                    y2.b_2.e(
                        f.a_2.k0(AuthStrings.buttonLabel.value, composer),
                        null,
                        b0.p_2.c,
                        A2.g_2.K(16),
                        null,
                        H0.j_2.f,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        200064,
                        0,
                        131026
                    )
                }
            }
        }
    }
}
