package app.interactors

import io.reactivex.Single

// The holders DispatchTask's kinds 11, 12, 14 to 17, 19 and its last branch read. No file in this
// tree builds those kinds; each holder carries only the members those branches call.

/** DispatchTask kind 11 (profile picked for a user): no screen in this tree implements it. */
interface ProfileInteractor {
    val fenriRixRepository: ProfileSelection
}

/** DispatchTask kind 15 (profile picked from a list): no screen in this tree implements it. */
interface ProfileListInteractor {
    val fenriRixRepository: ProfileSelection
}

/** The profile choice the two profile kinds make: no screen in this tree implements it. */
interface ProfileSelection {
    fun selectProfile(userId: Int, profileId: Int): Any
}

/** DispatchTask kind 12 (tracks of a list): no screen in this tree implements it. */
interface TrackListInteractor {
    val trackRepository: TrackLookup
}

/** DispatchTask kind 17 (tracks of a page): no screen in this tree implements it. */
interface TrackPageInteractor {
    val trackRepository: TrackLookup
}

/** DispatchTask's last branch (tracks with their details): no screen in this tree implements it. */
interface DetailTracksInteractor {
    val trackRepository: TrackLookup
}

/** The track reads of kinds 12, 17 and the last branch: no screen in this tree implements it. */
interface TrackLookup {
    fun getById(id: Int): Single<Any>
    fun getDetails(id: Int): Single<Any>
}

/** DispatchTask kind 14 (library entry update): no screen in this tree implements it. */
interface LibraryInteractor {
    val libraryStore: LibraryStore
}

/** The library entry update LibraryCalls makes: no screen in this tree implements it. */
interface LibraryStore {
    fun update(id: Int, flag: Boolean, mode: Int): Any
}

/** DispatchTask kind 16 (saved item toggle): no screen in this tree implements it. */
interface SavedItemInteractor {
    val repository: SavedItems

    /** What runs once an add has completed (ToggleFollowUp kind 3). */
    fun onAdded()
}

/** Adds and removes a saved item by id: no screen in this tree implements it. */
interface SavedItems {
    fun add(id: Int): app.reactive.CompletableStep
    fun remove(id: Int): app.reactive.CompletableStep
}

/** DispatchTask kind 19 (saved state toggle): no screen in this tree implements it. */
interface SavedStateInteractor {
    /** The track repository ToggleCalls adds to and removes from (typed Any: it is not in src yet). */
    val store: Any

    /** What runs once an add has completed (ToggleFollowUp kind 8). */
    fun onAdded()
}
