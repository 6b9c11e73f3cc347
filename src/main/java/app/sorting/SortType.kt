package app.sorting

/** The suggested users' order under the name FollowUserPresenter gives it: one enum with sorting.SuggestionsSortType. */
typealias SortType = sorting.SuggestionsSortType
