package fennodex.home

/**
 * isExpanded is held in the item itself, so toggling it means replacing the item with a copy.
 */
data class FAQItem(
    val question: String,
    val answer: String,
    val isExpanded: Boolean
) {
}
