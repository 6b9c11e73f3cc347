package songdetail

import android.app.Activity

/**
 * The TV song detail screen a TV home tile opens (app.tour.ui.ActionDispatcher kind 17, with the
 * song id as "track_id"); no screen in this tree builds it (the TV screens are not part of it).
 */
abstract class SongDetailFragment : Activity()
