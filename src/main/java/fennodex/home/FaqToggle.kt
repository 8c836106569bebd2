package fennodex.home

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Invoked when the user taps an FAQ row's expand toggle.
 *
 * Replaces the item at [index] with a copy whose expansion state is flipped.
 */
class FaqToggle(
    private val answers: SnapshotStateList<FaqItem>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The item is replaced with a new FaqItem instead of being changed in place, so a list
        // observing its entries sees the update.
        val current = answers[index]
        answers[index] = FaqItem(
            question = current.question,
            answer = current.answer,
            isExpanded = !current.isExpanded,
        )
    }
}
