package com.galraro.presentation.tag.view

import com.galraro.data.playlist.model.Playlist

/**
 * A screen that has the user pick a playlist for a tag from the product picker (MultiActionLambda
 * kind 0: the picked playlist is handed to [setPlaylistTAG], a cancelled picker calls
 * [removeLoadingView]); no screen in this tree implements it.
 */
interface PlaylistTagScreen {
    fun setPlaylistTAG(playlist: Playlist)
    fun removeLoadingView()
}
