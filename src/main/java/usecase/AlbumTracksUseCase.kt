package usecase

import com.galraro.data.album.AlbumRepository

/** Loads an album's audio tracks (dispatch2.DispatchingCallback's last mapping kind); no screen in this tree builds it. */
interface AlbumTracksUseCase {
    val trackRepository: AlbumRepository
}
