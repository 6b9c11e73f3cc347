package app.core2

import app.helpers.isListened
import app.helpers.listenedDuration
import app.helpers.totalDuration
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.page.PageCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.user.UserRepositoryImpl
import downloadlookup.DownloadLookup
import downloads.DownloadStore
import library.LibraryRepositoryImpl
import usecase.AlbumUseCase
import app.sync2.AudiobookPlaybackHolder as AudiobookUseCase
import app.sync2.TpAuthDependencies as DeviceUseCase
import usecase.FamilyProfileUseCase
import usecase.LanguageUseCase
import usecase.ProfileUseCase
import usecase.UserUseCase
import app.dispatch3.UserFetcher

/**
 * Multi-purpose helper: [type] selects the role an instance plays, [primary] and [secondary]
 * hold the dependencies of that role.
 */
class ExpandableItemList(
    val type: Int,
    var secondary: Any?,
    var primary: Any?
) :
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?> {

    // --- Constructors ---

    constructor(type: Int, primary: Any?, secondary: Any?, flag: Boolean) : this(type, secondary, primary)

    /**
     * Both primary and secondary start null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null, null)

    // --- Overrides ---

    override fun accept(message: Any?) {
        when (type) {
            17 -> {
                val primitiveValue = (message as sd.h_2).b
                val store = (primary as PageCache).store
                val key = secondary as String

                // Null is stored as a null string. Long, Double and Float are stored as their text
                // form, and any non-primitive value is serialized before storing.
                when (primitiveValue) {
                    null -> store.putString(key, null)
                    is String -> store.putString(key, primitiveValue)
                    is Boolean -> M0.a_2.x(primitiveValue, store, key)
                    is Short -> com.google.android.gms.internal.pal.a_2.u(primitiveValue, store, key)
                    is Int -> com.google.android.gms.internal.pal.a_2.u(primitiveValue, store, key)
                    is Long -> store.putString(key, primitiveValue.toString())
                    is Double -> store.putString(key, primitiveValue.toString())
                    is Float -> store.putString(key, primitiveValue.toString())
                    is Byte -> com.google.android.gms.internal.pal.a_2.u(primitiveValue, store, key)
                    else -> store.putString(key, store.serializer.h(primitiveValue))
                }
            }
            else -> {
                val useCase = primary as ProfileUseCase
                val repository = useCase.libraryRepository
                val profileId = (secondary as FenriRix).id
                (repository as LibraryRepositoryImpl).onProfileChanged(profileId)
                useCase.profileState.c(false, true)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        return when (type) {
            7 -> {
                val repository = (primary as m1.j).b as LibraryRepositoryImpl
                val value = secondary as List<*>
                repository.saveAll(value)
            }

            // Marks every chapter with its cache, download and playback state
            8 -> {
                // map is used only for its side effects. The same chapter objects are updated in
                // place and the original list is returned. A chapter with no read history becomes
                // not played with elapsed time -1.
                val histories = input as List<roAudiobookChapterReadHistory>
                val chapters = (primary as List<AudiobookChapter>?)!!
                chapters.map { chapter ->
                    val history = histories.firstOrNull { it.getAudiobookChapterId() == chapter.id }
                    val downloadStore = secondary as DownloadStore
                    chapter.isCached = DownloadLookup.findCached(downloadStore, chapter.id, false, true, 2) != null
                    chapter.isDownloaded = DownloadLookup.isDownloaded(downloadStore, chapter.id, false, true, 2)
                    chapter.isPlayed = history?.isPlayed() ?: false
                    chapter.elapsedTime = history?.getElapsedTime() ?: -1L
                    chapter
                }
                chapters
            }

            20 -> {
                val token = input as AuthenticationToken
                val userRepository = (primary as ProfileUseCase).userRepository
                (userRepository as UserRepositoryImpl).registerDevice(secondary as Device).map { token }
            }

            22 -> {
                val repository = (primary as AlbumUseCase).libraryRepository as LibraryRepositoryImpl
                val album = secondary as Album
                val id2 = album.primaryRelease.id
                val productType = ProductType.ALBUM.value
                val trackIds = album.primaryRelease.trackIds
                // The saved timestamp is taken at the moment of saving.
                val timestamp = System.currentTimeMillis()
                repository.saveProduct(id2, productType, trackIds, timestamp)
            }

            23 -> {
                val chapters = secondary as List<AudiobookChapter>
                val totalElapsedTime = chapters.listenedDuration()
                val audiobook = primary as Audiobook
                audiobook.totalElapsedTime = totalElapsedTime
                audiobook.totalTime = chapters.totalDuration()
                audiobook.isFinished = chapters.isListened()
                audiobook
            }

            // Marks every chapter with its cache, download and playback state
            24 -> {
                // Same marking as the other chapter branch, but the download store comes from the
                // use case in secondary.
                val histories = input as List<roAudiobookChapterReadHistory>
                val chapters = primary as List<AudiobookChapter>
                chapters.map { chapter ->
                    val history = histories.firstOrNull { it.getAudiobookChapterId() == chapter.id }
                    val useCase = secondary as AudiobookUseCase
                    val downloadStore = useCase.streamSource
                    chapter.isCached = downloadStore.findMediaUri(chapter.id, false, true) != null
                    chapter.isDownloaded = useCase.streamSource.isDownloaded(chapter.id, false, true)
                    chapter.isPlayed = history?.isPlayed() ?: false
                    chapter.elapsedTime = history?.getElapsedTime() ?: -1L
                    chapter
                }
                chapters
            }

            25 -> {
                val token = input as AuthenticationToken
                val userRepository = (primary as DeviceUseCase).userRepository
                val device = secondary as Device
                UserFetcher.loginWithDevice(userRepository, device.uniqueId, device.token).map { token }
            }

            26 -> {
                val userRepository = (primary as FamilyProfileUseCase).userRepository
                UserRepositoryCalls.selectFenriRix(userRepository, (secondary as FenriRix).id)
            }

            27 -> {
                val userRepository = (primary as FamilyProfileUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }

            28 -> {
                val userRepository = (primary as UserUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }

            else -> {
                val userRepository = (primary as LanguageUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }
        }
    }
}
