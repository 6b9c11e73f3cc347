/*
 * Implements RxJava's Function and Consumer in one class, where the integer type picks one branch
 * of apply and the two slots hold that branch's dependencies. The branches total chapter progress
 * onto an audiobook, mark chapters with cache, download and history state, log in with a device
 * while passing the token through, select a profile, and write a user or a language into the user
 * repository. Each call casts the slots to the types its branch expects, so a slot of the wrong
 * type fails with ClassCastException, and an unhandled type fails with IllegalArgumentException.
 */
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
import app.sync2.AudiobookPlaybackHolder as AudiobookUseCase
import app.sync2.TpAuthDependencies as DeviceUseCase
import app.sync2.TpAuthDependencies as UserUseCase
import app.sync2.HistoryDependencies as FamilyProfileUseCase
import app.dispatch3.UserFetcher
import userapi.UserRepositoryCalls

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
     * The flag is not stored, and both slots start null.
     */
    constructor(type: Int, flag: Boolean) : this(type, null, null)

    // --- Overrides ---

    override fun accept(message: Any?) {
        // No type has its own branch here, so every call to accept throws IllegalArgumentException
        // with the type number as its message.
        when (type) {
            else -> throw IllegalArgumentException(type.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // Only types 24, 25 and 28 read the Rx input; the other branches work from their two slots
        // alone.
        return when (type) {
            // Returns the same audiobook object it was given, with its elapsed time, total time
            // and finished flag derived from the chapter list in secondary.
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
                val histories = input as List<roAudiobookChapterReadHistory>
                val chapters = primary as List<AudiobookChapter>
                // If several histories share a chapter id, only the first one in the list is used.
                chapters.map { chapter ->
                    val history = histories.firstOrNull { it.getAudiobookChapterId() == chapter.id }
                    val useCase = secondary as AudiobookUseCase
                    val downloadStore = useCase.streamSource
                    // A chapter counts as cached when findMediaUri returns any URI for it,
                    // whatever the separate isDownloaded result below says.
                    chapter.isCached = downloadStore.findMediaUri(chapter.id, false, true) != null
                    chapter.isDownloaded = useCase.streamSource.isDownloaded(chapter.id, false, true)
                    chapter.isPlayed = history?.isPlayed() ?: false
                    // A chapter with no matching history gets -1, which keeps it apart from a
                    // chapter listened to for 0.
                    chapter.elapsedTime = history?.getElapsedTime() ?: -1L
                    chapter
                }
                // The list built by map is not kept; the chapters were changed in place, so
                // returning the original list carries their new state.
                chapters
            }

            25 -> {
                val token = input as AuthenticationToken
                val userRepository = (primary as DeviceUseCase).userRepository
                val device = secondary as Device
                // Because of the map, once the device login emits, the incoming token is passed
                // downstream instead of the login result.
                UserFetcher.loginWithDevice(userRepository, device.uniqueId, device.token).map { token }
            }

            26 -> {
                val userRepository = (primary as FamilyProfileUseCase).userRepository
                // Selects the profile by the id of the FenriRix in secondary and ignores the
                // input.
                UserRepositoryCalls.selectFenriRix(userRepository, (secondary as FenriRix).id)
            }

            // The cast to UserRepositoryImpl here and in types 28 and 29 throws ClassCastException
            // for any other repository implementation.
            27 -> {
                val userRepository = (primary as DeviceUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }

            // The device's account just registered for the sign-up: it becomes the app's user, then
            // takes the device's language.
            28 -> {
                // UserUseCase and DeviceUseCase alias the same TpAuthDependencies import, so types
                // 25, 27 and 28 all expect the same holder in primary.
                val userRepository = (primary as UserUseCase).userRepository
                val language = (secondary as Device).language
                (userRepository as UserRepositoryImpl).updateUser(input as com.galraro.data.user.model.User)
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }

            // The profile editor's switch to a new profile (EditFenriRixAction): the device's
            // language is set on the profile's user.
            29 -> {
                // Unlike type 27, this branch expects the dependency holder in secondary and the
                // Device in primary.
                val userRepository = (secondary as FamilyProfileUseCase).userRepository
                val language = (primary as Device).language
                (userRepository as UserRepositoryImpl).setLanguage(language)
            }

            else -> throw IllegalArgumentException(type.toString())
        }
    }
}
