package app.auth

/**
 * Invokes the optional onAction for either kind; a null action makes the keyboard action a no-op.
 */
class KeyboardActionHandler(val onAction: t0.I0_2?, val kind: Int) : (A.x0_2) -> Unit {

    override fun invoke(scope: A.x0_2) {
        when (this.kind) {
            0 -> {
                val onAction = this.onAction
                if (onAction != null) {
                    (onAction as t0.m0_2).a()
                }
            }

            else -> {
                val onAction = this.onAction
                if (onAction != null) {
                    (onAction as t0.m0_2).a()
                }
            }
        }
    }
}
