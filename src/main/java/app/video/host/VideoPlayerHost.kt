package app.video.host

/** What holds a video player's controller, which it releases; no screen in this tree builds it. */
interface VideoPlayerHost {
    val controller: Controller

    /** No screen in this tree builds it. */
    interface Controller {
        fun release()
    }
}
