/*
 * Converts values for RxJava pipelines and supplies theme colours, with the behaviour chosen by
 * the `mode`, `target` and `guarded` fields that the constructors set. As a `Function`, `apply`
 * does one of four things: it fetches or passes through a user, attaches a country to a list,
 * parses bracket-tagged lyric text into `LyricRow` items, or may append an advertisement to track
 * extras. As a `Consumer`, `accept` puts a presenter's view into its progress state when it
 * receives a `Disposable`. The colour getters read `target` as a `Context`. Every branch checks
 * `guarded`, and `setGuarded`/`clearGuard` change it, which changes the result of any later call.
 */
package app.dispatch

import com.galraro.R
import android.content.Context
import android.content.res.ColorStateList
import com.galraro.data.ad.model.Advertisement
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.track.model.LyricContentType
import com.galraro.data.track.model.LyricRow
import com.galraro.data.user.UserFunctions
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import player.LyricsLoader
import player.TrackLoader
import presenter.ScreenPresenter
import io.reactivex.Single
import kotlin.Pair
import extensions.ModelExtensions as ViewHelpers
import androidx.core.content.ContextCompat
import app.helpers.ViewUtils
import app.helpers.transform

class ArtistNavigation : Function<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?> {
    /**
     * Each role casts this to a different type: `UserRepository` (mode 8), `List` (mode 10),
     * `TrackLoader` (the default branch), `ScreenPresenter` (`accept`) or `Context` (colours); a
     * mismatch throws `ClassCastException`.
     */
    @JvmField
    var target: Any? = null
    /**
     * Only 8, 10 and 11 have their own branch in `apply`; every other value, including 9 and 16
     * set below, falls to the track-extras branch.
     */
    @JvmField
    var mode: Int = 0
    @JvmField
    var guarded = false

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(target: Any?, mode: Int, guarded: Boolean) {
        this.mode = mode
        this.target = target
        this.guarded = true
    }

    /**
     * Sets the same three fields as the constructor above, taking the parameters in a different
     * order.
     */
    constructor(target: Any?, guarded: Boolean, mode: Int) {
        this.mode = mode
        this.target = target
        this.guarded = guarded
    }

    constructor(guarded: Boolean, target: Any?, mode: Int) {
        this.mode = mode
        this.guarded = guarded
        this.target = target
    }

    // Bit 0 of defaultMask selects the default value (false) for guarded.
    constructor(guarded: Boolean, defaultMask: Int) : this(if ((defaultMask and 1) != 0) false else guarded, null, 9)

    /**
     * Mode 16 is the theme role, in which only `target` as a `Context` and `guarded` are read.
     */
    constructor(context: Context, guarded: Boolean) {
        this.mode = 16
        this.target = context
        this.guarded = guarded
    }

    constructor(mode: Int, unused: Boolean) {
        this.mode = mode
    }

    fun onStarted() {}

    fun onStopped() {}

    override fun apply(obj: Any?): Any? {
        when (mode) {
            8 -> {
                val user = obj as User
                // Both paths return a `Single`: guarded fetches the user again by id and passes it
                // through `UserFunctions`, while unguarded wraps the given user unchanged.
                return if (guarded) {
                    (target as UserRepository).fetchUser(user.userId)
                        .transform(UserFunctions(user, 8))
                } else {
                    Single.just(user)
                }
            }
            10 -> {
                val user = obj as User
                val country = user.country
                val contextList = target as List<Any?>
                ViewHelpers.applyCountry(country, contextList)
                val b = guarded
                // Returns the same list that `applyCountry` received, paired with the current
                // `guarded` value.
                return Pair(contextList, b)
            }
            11 -> {
                val lyricsText = obj as String
                // For example, "[01:02.5]Hello" gives the key "01", so LYRIC, with 2 seconds, "5"
                // padded to "500", and a time of 2000 + 60000 + 500 = 62500 ms, and the content
                // "Hello".
                val lyricsItems = ArrayList<LyricRow>()
                val rows = lyricsText.split("\n")

                for (lyrics in rows) {
                    // Blank lines still produce an EMPTY row at time 0, but non-blank lines
                    // without a complete "[key:...]" tag are dropped.
                    if (lyrics.isEmpty()) {
                        val emptyType = LyricContentType.EMPTY
                        lyricsItems.add(LyricRow(emptyType, 0L, ""))
                        continue
                    }

                    val bracketStart = lyrics.indexOf("[")
                    if (bracketStart == -1) continue
                    val bracketEnd = lyrics.indexOf("]", bracketStart)
                    if (bracketEnd == -1) continue

                    val timestampAndContent = lyrics.substring(bracketStart + 1, bracketEnd)
                    if (timestampAndContent.isEmpty()) continue

                    val colonIndex = timestampAndContent.indexOf(":")
                    if (colonIndex == -1) continue
                    val startKey = timestampAndContent.substring(0, colonIndex)

                    // A numeric key marks a timed lyric; other keys are compared with each type's
                    // `value`, and unknown keys still add a row of type EMPTY with empty content.
                    val type = if (startKey.toIntOrNull() != null) LyricContentType.LYRIC
                               else when (startKey) {
                                   LyricContentType.TITLE.value -> LyricContentType.TITLE
                                   LyricContentType.ALBUM.value -> LyricContentType.ALBUM
                                   LyricContentType.ARTIST.value -> LyricContentType.ARTIST
                                   else -> LyricContentType.EMPTY
                               }

                    var time: Long = 0
                    if (type == LyricContentType.LYRIC) {
                        val minutes = startKey.toIntOrNull() ?: continue
                        // A LYRIC key needs "mm:ss.xx"; without a dot, indexOf returns -1 and
                        // the line is skipped.
                        val ms = timestampAndContent.indexOf(".", colonIndex)
                        if (ms == -1) continue
                        val seconds = timestampAndContent.substring(colonIndex + 1, ms).toIntOrNull() ?: continue
                        var milliSecondsString = timestampAndContent.substring(ms + 1)
                        // Right-padding makes the fraction read as milliseconds: "5" and "50" both
                        // become "500", while "1234" stays as it is and adds 1234 ms.
                        while (milliSecondsString.length < 3) {
                            milliSecondsString += "0"
                        }
                        val milliSeconds = milliSecondsString.toIntOrNull() ?: continue
                        time = seconds * 1000L + minutes * 60 * 1000L + milliSeconds
                    }

                    val content = when (type) {
                        // A lyric keeps the text after the closing bracket; a title, album or
                        // artist tag keeps the text inside the bracket after the first colon, so
                        // "[key:Name]" yields "Name".
                        LyricContentType.LYRIC -> lyrics.substring(bracketEnd + 1)
                        LyricContentType.EMPTY -> ""
                        else -> timestampAndContent.substring(colonIndex + 1)
                    }

                    if (guarded) {
                        val matcher = LyricsLoader.languageTagPattern.matcher(content)
                        val cleanContent = matcher.replaceAll("")
                        val lanAnnotationMatcher = LyricsLoader.languageTagPattern.matcher(content)
                        val lanConstants = LinkedHashMap<Int, String>()
                        var start = 0
                        // Positions are relative to the text with the annotations removed
                        while (lanAnnotationMatcher.find()) {
                            val annotation = lanAnnotationMatcher.group()
                            // For example, two 4-character annotations starting at 1 and 6 get the
                            // keys 1 and 2; adjacent annotations share one key, and the later one
                            // overwrites the earlier.
                            val index = lanAnnotationMatcher.start() - start
                            val langAcronym = annotation.substringAfter("{").substringBefore("}")
                            lanConstants[index] = langAcronym
                            start += annotation.length
                        }
                        lyricsItems.add(LyricRow(type, time, cleanContent, lanConstants))
                    } else {
                        lyricsItems.add(LyricRow(type, time, content))
                    }
                }
                return lyricsItems
            }
            else -> {
                val pair = obj as Pair<*, *>
                val trackExtras = pair.first as TrackExtras
                val userObj = pair.second as User
                // This changes `trackExtras.ads` in place by adding one blank `Advertisement`, and
                // returns the same object.
                if (guarded && (target as TrackLoader).settings.adsEnabled && !userObj.hasActiveSub) {
                    (trackExtras.ads as MutableList<Advertisement>).add(Advertisement())
                }
                return trackExtras
            }
        }
    }

    /**
     * Called with the subscription's `Disposable`; it marks the view as in progress, then shows
     * the active or inactive progress indicator and hides the matching content, depending on
     * `guarded`.
     */
    public override fun accept(obj: Any?) {
        obj as Disposable
        val view = (target as ScreenPresenter).view
        view.inProgress = true
        if (guarded) {
            ViewUtils.show(view.binding().activeProgress)
            ViewUtils.hide(view.binding().activeContent, null)
        } else {
            ViewUtils.show(view.binding().inactiveProgress)
            ViewUtils.hide(view.binding().inactiveContent, null)
        }
    }

    fun isGuarded(): Boolean = guarded

    /** The theme role (mode 16) as its readers name it: guarded is the dark theme, target the context. */
    val isDark: Boolean get() = guarded

    val context: Context get() = target as Context

    /**
     * This and the other colour getters read `guarded` at call time and need `target` to be a
     * `Context`.
     */
    fun getTintColor(): Int {
        return if (guarded) ContextCompat.getColor(target as Context, R.color.artist_nav_tint_guarded)
               else ContextCompat.getColor(target as Context, R.color.artist_nav_tint)
    }

    fun getSecondaryTintColor(): Int {
        return if (guarded) ContextCompat.getColor(target as Context, R.color.artist_nav_secondary_tint_guarded)
               else ContextCompat.getColor(target as Context, R.color.artist_nav_secondary_tint)
    }

    fun buildColorStateList(): ColorStateList {
        // The first matching state wins, so the non-pressed entry gets the all-zero colour and
        // only the pressed state uses the resource colour.
        val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
        val i = if (guarded) ContextCompat.getColor(target as Context, R.color.artist_nav_pressed_guarded)
                else ContextCompat.getColor(target as Context, R.color.artist_nav_pressed)
        return ColorStateList(states, intArrayOf(0, i))
    }

    fun getBackgroundColor(): Int {
        return if (guarded) ContextCompat.getColor(target as Context, R.color.artist_nav_background_guarded)
               else ContextCompat.getColor(target as Context, R.color.artist_nav_background)
    }

    fun getDividerColor(): Int {
        return if (guarded) ContextCompat.getColor(target as Context, R.color.artist_nav_divider_guarded)
               else ContextCompat.getColor(target as Context, R.color.artist_nav_divider)
    }

    /**
     * Any `apply`, `accept` or colour call made after this uses the guarded variant.
     */
    public fun setGuarded() {
        guarded = true
    }

    public fun clearGuard() {
        guarded = false
    }

}
