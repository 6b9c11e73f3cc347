package app.podcast.presenter

import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast

/** The podcast host screen as its presenter sees it: the host's episodes and podcasts. */
interface HostView {
    fun showEpisodes(episodes: ArrayList<Episode>)

    fun showPodcasts(podcasts: ArrayList<Podcast>)
}
