package app.model

import com.galraro.R

/**
 * An entry of a product's options menu; [resLabel] is the text its row shows, [resIcon] its icon if
 * it has one. The _DISABLED entries are shown dimmed and take no taps; EPISODE_DESCRIPTION shows
 * [payload] as HTML.
 */
enum class OptionType(val resLabel: Int?, val resIcon: Int? = null) {
    // In the order ProductActionHandler's first-commit switch reads the ordinals (0 to 43); the 37
    // entries it handles carry the names of app.passcode.MenuAction, the _DISABLED entries,
    // DOWNLOAD_IN_PROGRESS, START_STATION and EPISODE_DESCRIPTION fall to its else branch.
    DOWNLOAD_TO_CLOUD(R.string.option_download_to_cloud),
    ADD_TO_COLLECTION(R.string.collection_add), ADD_TO_COLLECTION_DISABLED(R.string.collection_add),
    REMOVE_FROM_COLLECTION(R.string.collection_remove),
    FOLLOW(R.string.button_follow), FOLLOW_DISABLED(R.string.button_follow), UNFOLLOW(R.string.option_unfollow),
    CLEAR_VOTE(R.string.option_clear_vote), CLEAR_VOTE_DISABLED(R.string.option_clear_vote),
    GO_TO_ARTIST(R.string.option_go_to_artist), GO_TO_AUTHOR(R.string.option_go_to_author),
    GO_TO_SERIES(R.string.option_go_to_series), GO_TO_SINGER(R.string.option_go_to_singer),
    ADD_SONGS(R.string.option_add_songs), ADD_STORIES(R.string.option_add_stories), ADD_VIDEOS(R.string.option_add_videos),
    EPISODE_DESCRIPTION(null),
    CHANGE_PLAYLIST_NAME(R.string.option_change_playlist_name), REMOVE_PLAYLIST(R.string.option_remove_playlist),
    ADD_TO_QUEUE(R.string.option_add_to_queue), PLAY_NEXT(R.string.option_play_next),
    REMOVE_FROM_QUEUE(R.string.option_remove_from_queue), ADD_TO_PLAYLIST(R.string.add_to_playlist_title),
    REMOVE_FROM_PLAYLIST(R.string.option_remove_from_playlist), GO_TO_ALBUM(R.string.option_go_to_album),
    PLAY_VIDEO(R.string.option_play_video),
    DOWNLOAD(R.string.button_download), REMOVE_DOWNLOAD(R.string.option_remove_download),
    DOWNLOAD_IN_PROGRESS(R.string.option_download_in_progress), RE_SYNC_DOWNLOAD(R.string.option_re_sync_download),
    MAKE_PUBLIC(R.string.option_make_public), MAKE_PRIVATE(R.string.option_make_private),
    GO_TO_DJ(R.string.option_go_to_dj), GO_TO_HOST(R.string.option_go_to_host), GO_TO_PODCAST(R.string.option_go_to_podcast),
    REMOVE_FROM_HISTORY(R.string.option_remove_from_history),
    START_STATION(R.string.option_start_station), START_STATION_DISABLED(R.string.option_start_station),
    SHARE(R.string.option_share), SET_PLAYBACK_SPEED(R.string.playback_speed_title),
    SHOW_EPISODE_DESCRIPTION(R.string.option_show_episode_description),
    MARK_AS_PLAYED(R.string.option_mark_as_played), UNMARK_AS_PLAYED(R.string.option_unmark_as_played),
    CREDITS(R.string.option_credits);

    var payload: String? = null
}
