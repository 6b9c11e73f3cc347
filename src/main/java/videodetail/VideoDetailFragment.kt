package videodetail

import android.app.Activity

/**
 * The TV video detail screen a TV home tile opens (app.tour.ui.ActionDispatcher kind 17, with the
 * content id); no screen in this tree builds it (the TV screens are not part of it).
 */
abstract class VideoDetailFragment : Activity()
