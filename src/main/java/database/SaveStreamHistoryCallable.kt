package database

import java.util.concurrent.Callable

/** Moves the stream history kept in preferences (track ids) into the database's play history. */
class SaveStreamHistoryCallable(
    private val trackIds: List<Int>,
    private val database: RealmDatabase,
    private val time: Long
) : Callable<List<Int>> {
    override fun call(): List<Int> = database.saveTrackHistory(trackIds, time)
}
