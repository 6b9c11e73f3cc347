package sorting

/**
 * The order of the suggested users (UserApi.getSuggestedUsers' sortType query, the stored
 * Settings.suggestionsSortType); the callers fall back to POPULARITY when the settings hold none.
 */
enum class SuggestionsSortType {
    POPULARITY
}
