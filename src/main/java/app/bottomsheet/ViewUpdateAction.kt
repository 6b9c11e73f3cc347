/*
 * Packs one deferred view update as a no-argument function. index picks a branch, and holder and
 * item are cast to that branch's types only when invoke runs. A mismatched index, holder or item
 * therefore fails at invocation with a ClassCastException. Indexes 0 to 9 have their own branches,
 * and any other index is treated as an upgrade dialog update.
 */
package app.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.HeaderRowBinding
import app.binding.LoadingCardBinding
import com.galraro.R
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.profile.model.Profile
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track
import com.galraro.presentation.common.ExpandableTextView
import com.galraro.service.music.model.PlaybackSpeed
import app.auth.dialog.UpgradeDialog
import enumlist.ExtendedList
import androidx.core.text.inSpans
import app.helpers.ViewUtils
import app.likes.ui.StationOverviewView
import app.helpers.clamp
import app.helpers.setTextAppearanceCompat
import text.StringUtils
import kotlin.math.max
import androidx.core.content.ContextCompat

class ViewUpdateAction(val index: Int, val holder: Any, val item: Any?) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val binding = holder as LoadingCardBinding
                val trackItem = item as TrackSearchResult
                val context = binding.rootLayout.context
                // A tempoBpm of 0 and a tempoBpm of 999 each get their own string resource. Any
                // other value is shown as its number.
                binding.timeText.text = when (trackItem.tempoBpm) {
                    0 -> context.getString(R.string.tempo_unspecified)
                    999 -> context.getString(R.string.tempo_free_time)
                    else -> trackItem.tempoBpm.toString()
                }
            }
            1 -> { // draw tick views
                // Adds one label per playback speed to the dialog's container, placed horizontally
                // where that speed falls on the seek bar.
                val holder = this.holder as ExtendedList<*>
                val dialog = item as PlaybackSpeedDialog
                holder.forEach {
                    val view = TextView(dialog.context)
                    view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    view.setTextAppearanceCompat(R.style.Tuned_TextAppearance_Info)
                    view.setText((it as PlaybackSpeed).pickerLabelRes)

                    // Measuring with 0 specs is UNSPECIFIED, which gives the label its natural
                    // width for the centring below.
                    view.measure(0, 0)
                    // Worked example: speed 1.5 with stepSize 0.25 and currentStep 2 gives pos 4.
                    // With seekBar max 8, width 440 and padding 20 on each side, trackWidth is 400
                    // and progress is 200. A 40 px label then gives thumbPos 20 + 200 - 20 = 200
                    // and maxViewPos 440 - 20 - 40 = 380, and clamp keeps 200.
                    val pos = ((it.playbackSpeed / dialog.stepSize) - dialog.currentStep).toInt()
                    val trackWidth = (dialog.binding.value.seekBar.measuredWidth - dialog.binding.value.seekBar.paddingEnd - dialog.binding.value.seekBar.paddingStart).toFloat()
                    val progress = pos.toFloat() / dialog.binding.value.seekBar.max.toFloat() * trackWidth
                    val thumbPos = dialog.binding.value.seekBar.paddingStart + progress - view.measuredWidth / 2
                    val maxViewPos = dialog.binding.value.seekBar.measuredWidth - dialog.binding.value.seekBar.paddingEnd - view.measuredWidth
                    // clamp is given the start padding and maxViewPos as bounds, so labels near
                    // either end stay over the bar.
                    val clampedPos = thumbPos.toInt().clamp(dialog.binding.value.seekBar.paddingStart, maxViewPos)
                    val params = view.layoutParams as FrameLayout.LayoutParams
                    params.marginStart = clampedPos
                    view.layoutParams = params
                    dialog.binding.value.container.addView(view)
                }
            }
            2 -> {
                val holder = this.holder as BottomSheetProductPicker
                holder.binding.infoText.text = item as String
            }
            3 -> {
                val holder = this.holder as BottomSheetProductPicker
                val item = this.item as Playlist
                // Video playlists get the videocam icon and others the queue music icon. When
                // iconView is null, nothing changes.
                holder.binding.iconView?.setImageResource(if (item.isVideo) R.drawable.ic_videocam else R.drawable.ic_queue_music)
            }
            4 -> {
                val holder = this.holder as BottomSheetProductPicker
                val item = this.item as Track
                holder.binding.durationText.text = ViewUtils.formatDuration(item.duration, holder.context, true, false, true, 20)
            }
            5 -> {
                val holder = this.holder as BottomSheetProductPicker
                val item = this.item as Profile
                holder.binding.infoText.text = holder.context.getString(R.string.x_followers_format, item.followerCountString)
            }
            6 -> {
                val holder = this.holder as HeaderRowBinding
                holder.titleText.text = item as String
            }
            7 -> { // tint the selection icon
                // The tick tint follows the helper's guarded flag, choosing the on-white or
                // on-black primary colour. The helper's target must be a Context.
                val holder = this.holder as OptionViewHolder
                val colors = item as BottomSheetTickedOptionAdapter
                (holder.binding.thirdView as ImageView).imageTintList = if (colors.bottomSheetHelper.guarded) {
                    ColorStateList.valueOf(ContextCompat.getColor(colors.bottomSheetHelper.target as Context, R.color.primary_on_white))
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(colors.bottomSheetHelper.target as Context, R.color.primary_on_black))
                }
            }
            8 -> {
                val holder = this.holder as StationOverviewView
                holder.binding.titleText.text = item as String
            }
            9 -> {
                val holder = this.holder as ExpandableTextView
                val string = item as CharSequence
                val maxLines = ExpandableTextView.INITIAL_INDEX
                // This is the end offset of the last line allowed by maxLines, or 0 when the text
                // has no layout yet or fewer lines than that. A result of 0 sends the view to
                // showExpanded.
                val truncatedLineEnd = try {
                    holder.binding.text.layout?.getLineEnd(holder.binding.text.maxLines - 1) ?: 0
                } catch (e: IndexOutOfBoundsException) {
                    0
                }
                // The text is truncated only when that offset lies inside the string. For example,
                // a line end of 120 and a 10-character suffix keep the first 120 - 20 = 100
                // characters, then the suffix's leading part, then its trailing dots in the header
                // text appearance.
                if (0 < truncatedLineEnd && truncatedLineEnd < string.length) {
                    val textView = holder.binding.text
                    val spb = SpannableStringBuilder()
                    val suffixText = holder.context.getString(R.string.error_message_text_details)
                    val endPos = max(truncatedLineEnd - suffixText.length * 2, 0)
                    // The marker is the ellipsis character when the suffix contains one, otherwise
                    // a full stop. detailText is the part of the suffix before the first
                    // occurrence of suffixDots.
                    val suffixDots = StringUtils.extractSuffix(suffixText, if ("…" in suffixText) "…" else ".")
                    val detailText = suffixText.substring(0, suffixText.indexOf(suffixDots))
                    val orange = TextAppearanceSpan(holder.context, R.style.Tuned_TextAppearance_VerticalCarouselHeader)
                    spb.append(string.subSequence(0, endPos))
                    spb.append(detailText)
                    spb.inSpans(orange) { append(suffixDots) }
                    textView.text = spb
                } else {
                    holder.showExpanded()
                }
            }
            else -> {
                // Every index not matched above lands here, so the holder must be an UpgradeDialog
                // and item must be a CharSequence.
                val holder = this.holder as UpgradeDialog
                holder.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                holder.textViewTitle2.text = item as CharSequence
            }
        }
    }
}
