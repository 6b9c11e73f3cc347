package usecase

import app.library.queries.RealmCache

/** Moves the stored data to the signed-in user (dispatch2.DispatchingCallback kind 28); no screen in this tree builds it. */
interface RealmMigrationUseCase {
    val dataStore: RealmCache
}
