package app.helpers

import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.VideoSearchResult

/** Whether the search hit is audio content: not a video, nor a playlist of videos. */
fun SearchResult.isAudio(): Boolean = this !is VideoSearchResult && !(this is PlaylistSearchResult && isVideo)
