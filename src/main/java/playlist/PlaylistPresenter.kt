package playlist

/**
 * Takes a selected position pair, as app.task.TaskRunnable kind 26 hands it (the position, -1 when
 * none, and -1): no screen in this tree implements it.
 */
interface PlaylistPresenter {
    fun onSelection(selection: Pair<Int, Int>)
}
