/*
 * Builds a track row holder: it finds each required child of the row view and wraps them in a
 * `TrackRowBinding`. If a view is missing, the holder fails with a `NullPointerException` that
 * names the missing id resource. It then wires the taps. A row tap goes to `onClickListener` with
 * the track and its position, and a tap on the frame container goes to the more-options listener.
 * When `adapter.config.selectionEnabled` is on, a long press on the row and a tap on the bottom
 * spacer both go through the same checks before `onSelected`. When it is off, the spacer is
 * narrowed and hidden. Every handler reads `adapterPosition` at tap time and checks it against
 * `adapter.items`, so a stale or non-track position does nothing.
 */
package app.tracklist

import androidx.recyclerview.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.TrackRowBinding
import com.galraro.R
import com.galraro.data.track.model.Track
import app.helpers.onClick
import app.helpers.onLongClick
import app.helpers.hide
import helpers.showExplicitContentDialog
import app.helpers.showToast

/**
 * Takes the adapter for `items`, `config` and `allowExplicit`, plus the callbacks. Callback
 * results are ignored. `onSelected` may be null, in which case selection gestures end without a
 * call.
 */
internal class TrackRowHolder(
    adapter: TrackListAdapter2,
    view: View,
    onClickListener: (Track, Int) -> Any?,
    onSelected: ((Track) -> Any?)?,
    onMoreSelectedListener: (Track) -> Any?
) : RecyclerView.ViewHolder(view) {
    /**
     * Assigned once in `init`, and only after every lookup has succeeded, so a holder that exists
     * always has a complete binding.
     */
    val binding: TrackRowBinding

    /**
     * The lookups run in a fixed order, and the first missing view throws, so later lookups never
     * run. The message comes from `getResourceName` for the missing id. Each declared type is
     * checked by the language's cast, so a view of another type fails with a `ClassCastException`
     * instead.
     */
    init {
        // The bottom spacer is the second selection target, or it is shrunk and hidden when
        // selection is off.
        val bottom_spacer: ImageView? = view.findViewById(R.id.bottom_spacer)
        if (bottom_spacer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.bottom_spacer)}"
            )
        } else {
            // The frame container carries the more-options tap.
            val frame_container: FrameLayout? = view.findViewById(R.id.frame_container)
            if (frame_container == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(R.id.frame_container)}"
                )
            } else {
                // This icon and the next four are only stored in the binding. This holder gives
                // them no behaviour.
                val more_local_file_icon: ImageView? = view.findViewById(R.id.more_local_file_icon)
                if (more_local_file_icon == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(R.id.more_local_file_icon)}"
                    )
                } else {
                    val more_lyrics_icon: ImageView? = view.findViewById(R.id.more_lyrics_icon)
                    if (more_lyrics_icon == null) {
                        throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(R.id.more_lyrics_icon)}"
                        )
                    } else {
                        val more_nft_icon: ImageView? = view.findViewById(R.id.more_nft_icon)
                        if (more_nft_icon == null) {
                            throw NullPointerException(
                                "Missing required view with ID: ${view.resources.getResourceName(R.id.more_nft_icon)}"
                            )
                        } else {
                            val more_tempo_icon: ImageView? = view.findViewById(R.id.more_tempo_icon)
                            if (more_tempo_icon == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ${view.resources.getResourceName(R.id.more_tempo_icon)}"
                                )
                            } else {
                                val more_video_icon: ImageView? = view.findViewById(R.id.more_video_icon)
                                if (more_video_icon == null) {
                                    throw NullPointerException(
                                        "Missing required view with ID: ${view.resources.getResourceName(R.id.more_video_icon)}"
                                    )
                                } else {
                                    // `play_pause_layout` must be an `ImageView` despite its name,
                                    // because of the declared type.
                                    val play_pause_layout: ImageView? = view.findViewById(R.id.play_pause_layout)
                                    if (play_pause_layout == null) {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${view.resources.getResourceName(R.id.play_pause_layout)}"
                                        )
                                    } else {
                                        // The tempo layout must be a `LinearLayout`.
                                        val tempo_layout: LinearLayout? = view.findViewById(R.id.tempo_layout)
                                        if (tempo_layout == null) {
                                            throw NullPointerException(
                                                "Missing required view with ID: ${view.resources.getResourceName(R.id.tempo_layout)}"
                                            )
                                        } else {
                                            // This view is looked up by a literal id rather than
                                            // an `R` field. The error message resolves that same
                                            // number to its resource name.
                                            val info_layout: LinearLayout? = view.findViewById(2131362981)
                                            if (info_layout == null) {
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${view.resources.getResourceName(2131362981)}"
                                                )
                                            } else {
                                                // This text view and the following ones hold the
                                                // row's artist, duration, number, tempo, title and
                                                // offline texts. Each one is required.
                                                val track_artist: TextView? = view.findViewById(R.id.track_artist)
                                                if (track_artist == null) {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ${view.resources.getResourceName(R.id.track_artist)}"
                                                    )
                                                } else {
                                                    val trackDuration: TextView? = view.findViewById(R.id.track_duration)
                                                    if (trackDuration == null) {
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ${view.resources.getResourceName(R.id.track_duration)}"
                                                        )
                                                    } else {
                                                        val track_number: TextView? = view.findViewById(R.id.track_number)
                                                        if (track_number == null) {
                                                            throw NullPointerException(
                                                                "Missing required view with ID: ${view.resources.getResourceName(R.id.track_number)}"
                                                            )
                                                        } else {
                                                            val tv_tempo: TextView? = view.findViewById(R.id.tv_tempo)
                                                            if (tv_tempo == null) {
                                                                throw NullPointerException(
                                                                    "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_tempo)}"
                                                                )
                                                            } else {
                                                                val tv_track_title: TextView? = view.findViewById(R.id.tv_track_title)
                                                                if (tv_track_title == null) {
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_track_title)}"
                                                                    )
                                                                } else {
                                                                    val tv_offline: TextView? = view.findViewById(R.id.tv_offline)
                                                                    if (tv_offline == null) {
                                                                        throw NullPointerException(
                                                                            "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_offline)}"
                                                                        )
                                                                    } else {
                                                                        // The row root itself must be a `LinearLayout`. This
                                                                        // cast runs only after all children have been found.
                                                                        val topLevelView = view as LinearLayout
                                                                        // Arguments are passed in the binding's constructor
                                                                        // order, and the root comes first. Reordering them
                                                                        // would put views into the wrong fields.
                                                                        this.binding = TrackRowBinding(
                                                                            topLevelView,
                                                                            bottom_spacer,
                                                                            frame_container,
                                                                            more_local_file_icon,
                                                                            more_lyrics_icon,
                                                                            more_nft_icon,
                                                                            more_tempo_icon,
                                                                            more_video_icon,
                                                                            play_pause_layout,
                                                                            tempo_layout,
                                                                            info_layout,
                                                                            track_artist,
                                                                            trackDuration,
                                                                            track_number,
                                                                            tv_tempo,
                                                                            tv_track_title,
                                                                            tv_offline,
                                                                        )
                                                                        // The row tap reads `adapterPosition` when the tap
                                                                        // happens. -1 means the row has no position, for
                                                                        // example while it is being removed.
                                                                        topLevelView.onClick { _ ->
                                                                            val position = adapterPosition
                                                                            // Positions past the last track are ignored. With 10
                                                                            // items, position 10 is the trailing row and is
                                                                            // skipped.
                                                                            if (position != -1 && position < adapter.items.size) {
                                                                                // The track and its current position are handed over
                                                                                // together, so the listener doesn't need to look the
                                                                                // row up again.
                                                                                onClickListener(adapter.items[position] as Track, position)
                                                                            }
                                                                        }
                                                                        // The row's more button (the frame container at its
                                                                        // end) opens the track's options through the menu
                                                                        // listener, whatever the selection setting.
                                                                        frame_container.onClick { _ ->
                                                                            val position = adapterPosition
                                                                            // The same position and bounds check as the row tap.
                                                                            if (position != -1 && position < adapter.items.size) {
                                                                                onMoreSelectedListener(adapter.items[position] as Track)
                                                                            }
                                                                        }
                                                                        // The setting is read once when the holder is built.
                                                                        // Changing it later does not rewire holders that
                                                                        // already exist.
                                                                        if (adapter.config.selectionEnabled) {
                                                                            // The long-press result is not used to report the
                                                                            // event as consumed; whatever `onLongClick` does
                                                                            // with it decides that.
                                                                            topLevelView.onLongClick { _ ->
                                                                                if (adapterPosition != -1 && adapterPosition < adapter.items.size) {
                                                                                    val item = adapter.items[adapterPosition] as Track
                                                                                    // The checks run in order. A track that can't be
                                                                                    // streamed shows the unavailable toast even if it is
                                                                                    // also explicit, and only a streamable explicit
                                                                                    // track that is blocked shows the explicit-content
                                                                                    // dialog.
                                                                                    if (!item.allowStream) {
                                                                                        view.context.showToast(R.string.this_content_unavailable, 0)
                                                                                    } else if (!adapter.allowExplicit && item.isExplicit) {
                                                                                        showExplicitContentDialog(view.context)
                                                                                    } else if (onSelected != null) {
                                                                                        // Reached only for a streamable track that is either
                                                                                        // not explicit or allowed.
                                                                                        onSelected.invoke(item)
                                                                                    }
                                                                                }
                                                                            }
                                                                            // Repeats the long-press logic line for line, so a
                                                                            // change to one of the two handlers must be made in
                                                                            // both.
                                                                            bottom_spacer.onClick { _ ->
                                                                                if (adapterPosition != -1 && adapterPosition < adapter.items.size) {
                                                                                    val item = adapter.items[adapterPosition] as Track
                                                                                    if (!item.allowStream) {
                                                                                        view.context.showToast(R.string.this_content_unavailable, 0)
                                                                                    } else if (!adapter.allowExplicit && item.isExplicit) {
                                                                                        showExplicitContentDialog(view.context)
                                                                                    } else if (onSelected != null) {
                                                                                        onSelected.invoke(item)
                                                                                    }
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // With selection off, the spacer is narrowed to 8dp
                                                                            // in pixels (16px at density 2), but only if it
                                                                            // already has layout params.
                                                                            bottom_spacer.layoutParams?.let {
                                                                                it.width = TypedValue.applyDimension(
                                                                                    TypedValue.COMPLEX_UNIT_DIP,
                                                                                    8f,
                                                                                    view.resources.displayMetrics,
                                                                                ).toInt()
                                                                            }

                                                                            // The spacer is then hidden, so it no longer offers
                                                                            // a selection tap.
                                                                            bottom_spacer.hide()
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
