/*
 * Binds a list of podcast episodes into rows, dimming those that can't be played, marking the
 * selected one and fading the background of the playing one. The adapter owns the episode list and
 * the selected, playing and explicit-content state, and its holders read them back through the
 * adapter when clicked. A row's colour animator lives on its holder: onBindViewHolder creates,
 * restarts or resumes it, onViewRecycled pauses it, and binding a row that isn't playing cancels
 * it. Selection changes notify only the affected rows, while adding or replacing episodes rebinds
 * every row.
 */
package app.ui.callbacks2

import com.galraro.R
import androidx.core.animation.addPauseListener
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galraro.data.podcast.model.Episode
import app.binding.ChapterItemBinding
import app.dispatch2.AlbumHost as ItemViewHolder
import app.dispatch2.RecyclerAdapter
import app.helpers.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import androidx.core.content.ContextCompat
import android.view.View

class EpisodeAdapter(val onClickListener: (Episode) -> Unit,
                     val onMoreSelectedListener: (Episode) -> Unit) : RecyclerAdapter<ItemViewHolder>() {
    /**
     * Mutated in place by addEpisodes and setEpisodes, which then notify; binding and
     * EpisodeClickHandler read it by adapter position.
     */
    val episodes = ArrayList<Episode>()
    /**
     * Each bound row compares its episode id with this; -1 means no selection.
     */
    var selectedEpisodeId = -1
    var playingEpisodeId = -1
    /**
     * When false, explicit episodes are dimmed and EpisodeClickHandler shows a notice for them;
     * changing it through explicitContent rebinds nothing by itself.
     */
    var explicitAllowed = true

    override fun getItemCount(): Int {
        return episodes.size
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val holder = viewHolder as EpisodeViewHolder
        val episode = episodes[position]
        val binding = holder.binding

        // dim episodes that can't be streamed or are explicit while explicit content is off
        binding.root.alpha = when {
            (episode.allowStream == false || (episode.isExplicit && !explicitAllowed)) -> 0.5f
            else -> 1.0f
        }

        binding.episodeNumberText.text = binding.root.context.getString(2131952828, episode.series, episode.episideNumber)
        binding.titleText.text = episode.getDisplayName(binding.root.context)
        binding.hostText.text = episode.getHostString(binding.root.context)
        val dateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        binding.playStatusView.alpha = if (!episode.isPlayed) 1.0f else 0.5f
        binding.infoText.text = episode.getEpisodeInfoText(binding.root.context, binding.infoText)
        binding.durationText.text = ViewUtils.formatDuration(episode.duration, binding.root.context, true, false, false, 28)
        ViewUtils.setVisible(binding.explicitIcon, episode.isExplicit, null, 6)

        ViewUtils.setVisible(binding.downloadIcon, episode.isDownloaded, UiUpdateAction(0, episode, holder), 2)

        // The two calls get opposite conditions, so the number and the indicator trade places with
        // the selection: with selectedEpisodeId 7, the row whose id is 7 passes true for the
        // indicator and false for the number, and every other row does the reverse.
        ViewUtils.setVisible(binding.episodeNumberText, episode.id != selectedEpisodeId, null, 6)
        ViewUtils.setVisible(binding.selectedIndicator, episode.id == selectedEpisodeId, null, 6)

        if (playingEpisodeId == episode.id) {
            if (holder.animator == null) {
                val colorFrom = ContextCompat.getColor(binding.root.context, R.color.episode_playing_highlight_start)
                val colorTo = ContextCompat.getColor(binding.root.context, R.color.episode_playing_highlight_end)
                // Fades the root's backgroundColor from the start to the end colour over 10
                // seconds, interpolated per ARGB channel, and runs once because no repeat is set.
                holder.animator = ObjectAnimator.ofObject(holder.binding.root, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
                holder.animator!!.duration = 10000
                holder.animator!!.addPauseListener(onPause = { ActionCallback(holder, colorTo, 0)(it) })
                holder.animator!!.start()
            } else {
                // An animator that ended or was cancelled starts over; resume does nothing on it.
                if (!holder.animator!!.isStarted) holder.animator!!.start()
                // resume() continues a fade that onViewRecycled paused and has no effect on one
                // that is already running, including one just started above.
                holder.animator!!.resume()
            }
        } else if (holder.animator != null) {
            // A holder that showed the playing row drops the fade when it shows another row.
            holder.animator!!.cancel()
            // The animator is kept after cancel, so if this holder later binds the playing row
            // again, the else branch above finds isStarted false and restarts the fade from the
            // start colour.
            binding.root.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = (parent.context.getSystemService("layout_inflater") as LayoutInflater)
                .inflate(2131558611, parent, false)
        // look up each child view, failing with the id of the first one that is missing
        var missingId = 2131362093
        val firstImage = ViewBindings.findChildViewById(view, R.id.firstImage) as ImageView?
        if (firstImage != null) {
            missingId = 2131362488
            val frame = ViewBindings.findChildViewById(view, R.id.frame) as FrameLayout?
            if (frame != null) {
                missingId = 2131362740
                val secondImage = ViewBindings.findChildViewById(view, R.id.view_03b4) as ImageView?
                if (secondImage != null) {
                    missingId = 2131362748
                    val thirdImage = ViewBindings.findChildViewById(view, R.id.thirdImage) as ImageView?
                    if (thirdImage != null) {
                        missingId = 2131362770
                        val fourthImage = ViewBindings.findChildViewById(view, R.id.fourthImage) as ImageView?
                        if (fourthImage != null) {
                            missingId = 2131363153
                            // This LinearLayout must be present, but it is not passed to the
                            // binding.
                            if ((ViewBindings.findChildViewById(view, R.id.view_0551) as LinearLayout?) != null) {
                                missingId = 2131363581
                                val relativeLayout = ViewBindings.findChildViewById(view, R.id.view_06fd) as RelativeLayout?
                                if (relativeLayout != null) {
                                    missingId = 2131364044
                                    val firstText = ViewBindings.findChildViewById(view, R.id.placeholderTextC5) as TextView?
                                    if (firstText != null) {
                                        missingId = 2131364057
                                        val secondText = ViewBindings.findChildViewById(view, R.id.view_08d9) as TextView?
                                        if (secondText != null) {
                                            missingId = 2131364058
                                            val thirdText = ViewBindings.findChildViewById(view, R.id.view_08da) as TextView?
                                            if (thirdText != null) {
                                                missingId = 2131364059
                                                val fourthText = ViewBindings.findChildViewById(view, R.id.fourthText) as TextView?
                                                if (fourthText != null) {
                                                    missingId = 2131364102
                                                    val fifthText = ViewBindings.findChildViewById(view, R.id.fifthText) as TextView?
                                                    if (fifthText != null) {
                                                        // The root is cast to FrameLayout, so a layout with
                                                        // another root type fails here with
                                                        // ClassCastException instead of the message below.
                                                        val binding = ChapterItemBinding(view as FrameLayout, firstImage, frame,
                                                                secondImage, thirdImage, fourthImage, relativeLayout,
                                                                firstText, secondText, thirdText, fourthText, fifthText)
                                                        return EpisodeViewHolder(this, binding, onClickListener, onMoreSelectedListener)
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewRecycled(viewHolder: ItemViewHolder) {
        val holder = viewHolder as EpisodeViewHolder
        // Pauses only a fade that is running and not already paused, and keeps the animator and
        // its current colour for the next bind to resume or cancel.
        if (holder.animator != null && holder.animator!!.isStarted && holder.animator?.isPaused == false)
            holder.animator?.pause()
    }

    /**
     * Both indices are found before selectedEpisodeId changes, because the old row can only be
     * found by the old id. For example, moving the selection from id 5 at index 2 to id 9 at index
     * 0 rebinds rows 2 and 0; an id with no row gives -1 and is skipped, and reselecting the same
     * id rebinds that row twice.
     */
    fun updateSelectedEpisode(id: Int) {
        val index = this.episodes.indexOfFirst {
            it.id == this.selectedEpisodeId
        }
        val newIndex = this.episodes.indexOfFirst {
            it.id == id
        }
        this.selectedEpisodeId = id
        if (index >= 0) notifyItemChanged(index)
        if (newIndex >= 0) notifyItemChanged(newIndex)
    }

    /**
     * Appends without removing duplicates and rebinds every row, since no insertion range is
     * reported.
     */
    fun addEpisodes(episodes: List<Episode>) {
        this.episodes.addAll(episodes)
        notifyDataSetChanged()
    }

    // The podcast screen's names: its rows as items, the selection setter, the highlighted
    // (just finished) episode, a full replacement of the list and the explicit-content switch.
    val items: List<Any> get() = episodes

    /**
     * Another name for playingEpisodeId; setting it triggers no rebind, so the fade moves only
     * when rows are bound again.
     */
    var finishedEpisodeId: Int
        get() = playingEpisodeId
        set(value) { playingEpisodeId = value }

    /** A null id clears the selection. */
    fun setSelectedEpisode(id: Int?) = updateSelectedEpisode(id ?: -1)

    /**
     * A null list leaves the adapter empty; the clear and the add end in a single
     * notifyDataSetChanged.
     */
    fun setEpisodes(list: List<Episode>?) {
        episodes.clear()
        addEpisodes(list.orEmpty())
    }

    fun submitList(list: List<Episode>) = setEpisodes(list)

    var explicitContent: Boolean
        get() = explicitAllowed
        set(value) { explicitAllowed = value }
}
