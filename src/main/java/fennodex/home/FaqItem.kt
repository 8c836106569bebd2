/*
 * Holds one question with its answer, plus whether it is currently shown expanded.
 */
package fennodex.home

data class FaqItem(
    val question: String,
    val answer: String,
    val isExpanded: Boolean
) {
}
