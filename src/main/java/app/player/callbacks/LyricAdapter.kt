package app.player.callbacks

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflate
import com.galraro.R
import com.galraro.data.track.model.LyricContentType.ALBUM
import com.galraro.data.track.model.LyricContentType.ARTIST
import com.galraro.data.track.model.LyricContentType.EMPTY
import com.galraro.data.track.model.LyricContentType.LYRIC
import com.galraro.data.track.model.LyricContentType.TITLE
import com.galraro.data.track.model.LyricRow
import callbacks.ResultCallback
import com.galraro.presentation.view.ChordChartView

/**
 * Highlights the lyric row whose start time is the latest one not after the playback time, and
 * reports each change of that row to onLineChanged.
 */
class LyricAdapter(
  /** Empty rows the expanded player puts before and after the lyrics, so the first and last lines can be centred. */
  val paddingRows: Int,
  val onLineChanged: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val rows = ArrayList<LyricRow>()

  /**
   * -1 means no line is highlighted yet. The window [currentStartTime, nextStartTime) starts as
   * [0, 1), so a time of 0 returns early before any scan.
   */
  var currentIndex: Int = -1
  var currentStartTime: Long = 0
  var nextStartTime: Long = 1

  var chordsVisible: Boolean = false

  val showHeader: Boolean = false
  val showFooter: Boolean = false

  // Whether the expanded player's taller line layout is in use, and whether its title/artist/album
  // rows and empty rows are kept when the lyrics are filtered (they are not).
  var isExpandedLayout: Boolean = false
  val showMetadataRows: Boolean = false
  val showEmptyRows: Boolean = false

  fun updatePlaybackPosition(position: Long) = updateCurrentLine(position)

  override fun getItemCount(): Int = rows.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
    1 -> TextViewHolder(parent.inflate(R.layout.list_lyric_line))
    2 -> ChordChartViewHolder((parent.inflate(R.layout.list_lyric_line_with_chord_chart)))
    else -> throw IllegalArgumentException("ViewType $viewType not supported!")
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as BaseViewHolder).run {
      val row = rows[position]

      when (this) {
        is ChordChartViewHolder -> binding.run {
          val chordChartView = firstView as ChordChartView
          val rootLayout = root
          chordChartView.setChordMap(
            formatRowText(row),
            row.chordMap
          )
          when (position) {
            currentIndex -> {
              chordChartView.setChordTextColor(ContextCompat.getColor(rootLayout.context, android.R.color.white))
              chordChartView.setLyricTextColor(ContextCompat.getColor(rootLayout.context, android.R.color.white))
            }
            else -> {
              chordChartView.setChordTextColor(ContextCompat.getColor(rootLayout.context, R.color.light_grey))
              chordChartView.setLyricTextColor(ContextCompat.getColor(rootLayout.context, R.color.light_grey))
            }
          }
        }

        is TextViewHolder -> binding.run {
          errorText.text = formatRowText(row)

          errorText.setTextColor(
            when (position) {
              currentIndex -> ContextCompat.getColor(rootView.context, android.R.color.white)
              else -> ContextCompat.getColor(rootView.context, R.color.light_grey)
            }
          )
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    val row = rows[position]
    return when {
      // View type 2 uses the chord chart layout and is given only to LYRIC rows while
      // chordsVisible is true. Changing chordsVisible only affects rows rebound afterwards.
      chordsVisible && row.type == LYRIC -> 2
      else -> 1
    }
  }

  fun updateCurrentLine(time: Long) {
    // A time inside the current line's window needs no work. This keeps the scan out of frequent
    // position ticks.
    if (time < nextStartTime && currentStartTime <= time) return

    // Past the current line's end: continue after it, otherwise scan from the top
    var index = when {
      // A time before the window, such as after a seek backwards, restarts the scan at row 0,
      // because earlier rows may now apply.
      time >= nextStartTime -> currentIndex + 1
      else -> 0
    }

    var newIndex = -1
    var newStartTime: Long = 0
    val lastLyricIndex = rows.indexOfLast { it.type == LYRIC }

    while (index < rows.size) {
      val row = rows[index]

      if (row.type == LYRIC) {
        if (time >= row.startTime) {
          newIndex = index
          newStartTime = row.startTime
        }

        // The scan stops at the first LYRIC row that starts later than the time, or at the last
        // LYRIC row. That row's start becomes the end of the window. On the last LYRIC row the window can end
        // at its own start, so each later call scans again from currentIndex + 1.
        if (time < row.startTime || index == lastLyricIndex) {
          // The old row is passed to notifyItemChanged before currentIndex changes, so both rows can be redrawn
          // with the new highlight state.
          if (newIndex != -1 && newIndex != currentIndex) {
            val oldIndex = currentIndex

            if (oldIndex != -1) {
              notifyItemChanged(oldIndex)
            }

            currentIndex = newIndex
            notifyItemChanged(newIndex)

            onLineChanged(newIndex)
          }

          // This runs even when newIndex stays -1, for example when the time is before every
          // lyric. The window is then [0, first lyric start).
          currentStartTime = newStartTime
          nextStartTime = row.startTime
          return
        }
      }
      index++
    }
  }

  companion object {

    /**
     * The when covers every LyricContentType, so adding a type forces a case here. EMPTY rows show
     * as blank lines.
     */
    fun formatRowText(it: LyricRow) = when (it.type) {

      TITLE -> "Title: ${it.content}"

      ARTIST -> "Artist: ${it.content}"

      ALBUM -> "Album: ${it.content}"

      LYRIC -> it.content

      EMPTY -> ""

    }

  }

}
