package app.model

import com.galraro.R

/**
 * An entry of a product's options menu; [resLabel] is the text its row shows, [resIcon] its icon if
 * it has one. The _DISABLED entries are shown dimmed and take no taps; EPISODE_DESCRIPTION shows
 * [payload] as HTML.
 */
enum class OptionType(val resLabel: Int?, val resIcon: Int? = null) {
    PLAY_NEXT(R.string.option_play_next), ADD_TO_QUEUE(R.string.option_add_to_queue),
    REMOVE_FROM_QUEUE(R.string.option_remove_from_queue), ADD_TO_PLAYLIST(R.string.add_to_playlist_title),
    ADD_TO_COLLECTION(R.string.collection_add), REMOVE_FROM_COLLECTION(R.string.collection_remove),
    FOLLOW(R.string.button_follow), UNFOLLOW(R.string.option_unfollow), START_STATION(R.string.option_start_station),
    GO_TO_ARTIST(R.string.option_go_to_artist), GO_TO_SERIES(R.string.option_go_to_series),
    GO_TO_SINGER(R.string.option_go_to_singer), GO_TO_ALBUM(R.string.option_go_to_album),
    GO_TO_HOST(R.string.option_go_to_host), GO_TO_PODCAST(R.string.option_go_to_podcast),
    ADD_SONGS(R.string.option_add_songs), ADD_VIDEOS(R.string.option_add_videos),
    CHANGE_PLAYLIST_NAME(R.string.option_change_playlist_name), REMOVE_PLAYLIST(R.string.option_remove_playlist),
    MAKE_PUBLIC(R.string.option_make_public), CLEAR_VOTE(R.string.option_clear_vote),
    CLEAR_VOTE_DISABLED(R.string.option_clear_vote), DOWNLOAD(R.string.button_download),
    DOWNLOAD_IN_PROGRESS(R.string.option_download_in_progress), RE_SYNC_DOWNLOAD(R.string.option_re_sync_download),
    REMOVE_DOWNLOAD(R.string.option_remove_download), REMOVE_FROM_HISTORY(R.string.option_remove_from_history),
    SHARE(R.string.option_share), ADD_TO_COLLECTION_DISABLED(R.string.collection_add),
    FOLLOW_DISABLED(R.string.button_follow), START_STATION_DISABLED(R.string.option_start_station),
    EPISODE_DESCRIPTION(null);

    var payload: String? = null
}
