package ui.view

import android.view.View

/**
 * Function object for walking views; only the two instances in the companion exist because the
 * constructor is private.
 */
internal class ViewLookup private constructor(
    private val kind: Int,
) : (View) -> Any? {
    // kind 0 yields the parent view, any other kind the value tagged on the view
    override fun invoke(view: View): Any? =
        when (kind) {
            // Non-View parents yield null rather than throwing.
            0 -> view.parent as? View
            else -> view.getTag(2131230915) as? ViewTreeTag
        }

    companion object {
        val PARENT = ViewLookup(0)
        val TAG = ViewLookup(1)
    }
}
