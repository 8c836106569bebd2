/*
 * Draws the pieces of the phone and OTP entry screens as composable lambdas, with kind selecting
 * the piece and five companion instances naming them. Every branch first tests the changed mask
 * against 3 and either calls composer.S() or emits its content. Kinds 0 and 2 draw header texts,
 * and kind 1 draws a close icon whose vector is built once into a shared cache. Kind 3 builds a
 * layout node holding a flag image, the "+91" text and an arrow, and any other kind draws the
 * cancel icon.
 */
package app.auth

import F.L0_2
import F.d2_2
import common.CommonStringsKt
import helpers.ComposerHelpers
import resources.AuthDrawables
import resources.AuthStrings
import w.Q_2

/**
 * Kind is fixed at construction and checked on every invoke; values 0 to 3 have their own branch,
 * and anything else draws the cancel icon.
 */
class AuthContent(val kind: Int) : (I.o_2, Int) -> Unit {

    companion object {
        val phoneScreen = AuthContent(kind = 3)
        val otpHeader = AuthContent(kind = 0)
        val otpLabel = AuthContent(kind = 2)
        val closeIcon = AuthContent(kind = 1)
        val cancelButton = AuthContent(kind = 4)
    }

    override fun invoke(composer: I.o_2, changed: Int) {
        when (this.kind) {
            0 -> {
                // For changed = 2 the mask gives 2, so the result of composer.C() decides; for
                // changed = 0 or 3 the mask gives 0 or 3 and the content is always emitted.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val fontWeight = H0.j_2.e
                    d2_2.b(
                        "Enter OTP here", null, 0L, A2.g_2.K(16), null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199686, 0, 131030
                    )
                }
            }

            1 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val iconSize = 24.0f
                    // The close icon is built once and cached.
                    var imageVector = N4.F_2.a_3
                    // A null cache means first use; after that, every closeIcon invocation reuses
                    // the vector stored in the shared field N4.F_2.a_3.
                    if (imageVector == null) {
                        val imageVectorBuilder = h0.e_2(
                            "Filled.Close", iconSize, iconSize, iconSize, iconSize, false, 96
                        )
                        val vectorFillType = h0.G.a
                        val solidColour = b0.K_2(b0.p_2.b)
                        val pathBuilder = A5.c_2(1)
                        // Nodes begins with one h0.n_2 node at (19, 6.41), then eleven
                        // pathBuilder.b calls follow, and h0.j_2.c is added last before nodes and
                        // the solid colour go to h0.e_2.a.
                        val nodes = pathBuilder.a
                        nodes.add(h0.n_2(19.0f, 6.41f))
                        pathBuilder.b(17.59f, 5.0f)
                        pathBuilder.b(12.0f, 10.59f)
                        pathBuilder.b(6.41f, 5.0f)
                        pathBuilder.b(5.0f, 6.41f)
                        pathBuilder.b(10.59f, 12.0f)
                        pathBuilder.b(5.0f, 17.59f)
                        pathBuilder.b(6.41f, 19.0f)
                        pathBuilder.b(12.0f, 13.41f)
                        pathBuilder.b(17.59f, 19.0f)
                        pathBuilder.b(19.0f, 17.59f)
                        pathBuilder.b(13.41f, 12.0f)
                        nodes.add(h0.j_2.c)
                        h0.e_2.a(imageVectorBuilder, nodes, solidColour)
                        imageVector = imageVectorBuilder.b()
                        // The cache is assigned only after imageVectorBuilder.b() returns, so it
                        // only ever receives a finished result.
                        N4.F_2.a_3 = imageVector
                    }
                    L0_2.b(imageVector, "Close", composer)
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // Unlike kind 0, the text comes from AuthStrings.otpLabel resolved through the
                    // composer, so it is looked up on each call.
                    val text = f.a_2.k0(AuthStrings.otpLabel.value, composer)
                    val fontWeight = H0.j_2.e
                    d2_2.b(
                        text, null, 0L, A2.g_2.K(16), null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199680, 0, 131030
                    )
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    val alignment = U.c_2.t
                    val modifierCompanion = U.m_2.b
                    val boxMeasurePolicy = Q_2.a(w.i_2.a, alignment, composer, 48)
                    // The key hash, the local map and the modifier are all captured from the
                    // composer before composer.a0() and are later compared with or applied to the
                    // node.
                    val compoundKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = U.a_2.d(composer, modifierCompanion)
                    val nodeFactory = s0.h.b
                    // Layout node holding the flag, the dialing code and the arrow
                    if (composer.a_3 !is I.c_2) {
                        I.b_2.o()
                    }
                    composer.a0()
                    // composer.O selects between composer.l(nodeFactory) and composer.k0(); keep
                    // this branch between composer.a0() and the property updates.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    I.b_2.u(composer, s0.h.e, boxMeasurePolicy)
                    I.b_2.u(composer, s0.h.d, localMap)
                    val setKeyHash = s0.h.f
                    // updateKeyHash runs when composer.O is set or composer.M() no longer equals
                    // the captured hash; otherwise this step is skipped.
                    if (composer.O || composer.M() != compoundKeyHash) {
                        ComposerHelpers.updateKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                    }
                    I.b_2.u(composer, s0.h.c, modifier)
                    // Children follow in order: the flag drawable from AuthDrawables.countryFlag,
                    // then the "+91" text, then the dropdown arrow, all before composer.p(true).
                    N4.F_2.a(
                        T5.n_2.a(AuthDrawables.countryFlag.value, composer), "",
                        androidx.compose.foundation.layout.b_2.i(modifierCompanion, 12, 0.0f, 4, 0.0f, 10), null,
                        null, 0.0f, null, composer, 432, 120
                    )
                    // Only one of these colours is used below.
                    b0.E_2.d(4294960616L)
                    b0.E_2.d(4294572540L)
                    b0.E_2.d(4292731623L)
                    b0.E_2.d(4293728827L)
                    b0.E_2.d(4294967295L)
                    b0.E_2.d(4294178040L)
                    b0.E_2.d(4278220264L)
                    b0.E_2.d(4294967295L)
                    b0.E_2.d(4294967295L)
                    b0.E_2.d(4282335573L)
                    b0.E_2.d(4293194495L)
                    b0.E_2.d(4294967295L)
                    b0.E_2.d(4287731879L)
                    b0.E_2.d(4287731879L)
                    b0.E_2.d(4294960616L)
                    b0.E_2.d(4293194495L)
                    b0.E_2.d(4294178040L)
                    val textColor = b0.E_2.d(4282335573L)
                    b0.E_2.d(4285625486L)
                    b0.E_2.d(4285625486L)
                    b0.E_2.d(4288388792L)
                    b0.E_2.d(4291546334L)
                    b0.E_2.d(4278762876L)
                    b0.E_2.d(4291818727L)
                    b0.p_2.h
                    b0.E_2.d(4294203762L)
                    b0.E_2.d(4294960616L)
                    b0.E_2.d(4294937088L)
                    b0.E_2.d(4293848820L)
                    b0.E_2.d(4288388792L)
                    b0.E_2.d(4292664555L)
                    b0.E_2.d(4287414772L)
                    b0.E_2.d(4285625486L)
                    b0.E_2.d(4287414772L)
                    b0.E_2.d(4293125103L)
                    b0.E_2.d(4278220264L)
                    b0.E_2.d(4285625486L)
                    b0.E_2.d(4287414772L)
                    b0.E_2.d(4291546334L)
                    b0.E_2.d(4293454056L)
                    b0.E_2.d(4291546334L)
                    b0.E_2.d(4294967295L)
                    b0.E_2.d(4291546334L)
                    b0.E_2.d(4291546334L)
                    b0.E_2.d(4288388792L)
                    b0.E_2.d(4294178040L)
                    b0.E_2.d(4294572537L)
                    b0.E_2.d(4294418207L)
                    b0.E_2.d(4294963676L)
                    b0.E_2.d(4294960616L)
                    b0.E_2.d(4294503388L)
                    b0.E_2.d(4294634431L)
                    b0.E_2.d(4294111986L)
                    val fontWeight = H0.j_2.e
                    d2_2.b(
                        "+91", null, textColor, A2.g_2.K(14), null, fontWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                    // Unlike the flag, the arrow goes through L0_2.a with a modifier built on
                    // modifierCompanion, 180.0f and androidx.compose.ui.graphics.a_2.b.
                    L0_2.a(
                        T5.n_2.a(AuthDrawables.dropdownArrow.value, composer), "",
                        androidx.compose.ui.graphics.a_2.b(
                            Q2.b_2.X(modifierCompanion, 180.0f), 0.5f, 0.5f, 0.0f, 0.0f, null, false, 131068
                        ),
                        0L, composer, 432, 8
                    )
                    // This call pairs with composer.a0() above, and the children of this node are
                    // the calls placed between them, so add new ones above this line.
                    composer.p(true)
                }
            }

            else -> {
                // Every kind other than 0 to 3 lands here, so cancelButton and any unlisted kind
                // draw the cancel icon.
                if ((changed and 3) == 2 && composer.C()) {
                    composer.S()
                } else {
                    // The icon comes from CommonStringsKt.cancelIcon() rather than AuthDrawables
                    // and is labeled "cancel".
                    L0_2.a(T5.n_2.a(CommonStringsKt.cancelIcon(), composer), "cancel", null, 0L, composer, 48, 12)
                }
            }
        }
    }
}
