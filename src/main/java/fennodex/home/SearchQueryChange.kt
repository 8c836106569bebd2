package fennodex.home

/** The user changed the search query. */
data class SearchQueryChange(val query: String) : HomeAction {
    /**
     * The text keeps the OnSearchQueryChange name rather than the class name.
     */
    override fun toString(): String = "OnSearchQueryChange(query=$query)"
}
