package app.audiobook2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import app.helpers.ViewUtils
import com.galraro.data.audiobook.model.AudiobookChapter

/** The chapter holders know their adapter under this name. */
typealias PlayerCallback = AudiobookChapterAdapter

/**
 * The audiobook screen's chapter rows. A row tap goes to [onClickListener], a long tap or the more
 * button to [onMoreSelectedListener]. Its readers name the same state under several names:
 * chapters/items/itemList, currentChapterId/selectedChapterId, allowExplicit/explicitEnabled/
 * explicitContentPermission.
 */
class AudiobookChapterAdapter(
    val onClickListener: AudiobookEventHandler,
    val onMoreSelectedListener: AudiobookEventHandler
) : RecyclerView.Adapter<ChapterViewHolder>() {

    val chapters = ArrayList<AudiobookChapter>()

    /** The chapter playing now; -1 for none. */
    var currentChapterId = -1

    var allowExplicit = true

    val items: List<AudiobookChapter> get() = chapters
    val itemList: List<AudiobookChapter> get() = chapters
    var selectedChapterId: Int
        get() = currentChapterId
        set(value) { currentChapterId = value }
    var explicitEnabled: Boolean
        get() = allowExplicit
        set(value) { allowExplicit = value }
    val explicitContentPermission: Boolean get() = allowExplicit

    fun updateChapters(list: List<AudiobookChapter>) {
        chapters.clear()
        chapters.addAll(list)
        notifyDataSetChanged()
    }

    /** Marks [id] as the playing chapter (null: none), redrawing the row it leaves and the one it reaches. */
    fun setCurrentChapterId(id: Int?) {
        val old = chapters.indexOfFirst { it.id == currentChapterId }
        currentChapterId = id ?: -1
        val new = chapters.indexOfFirst { it.id == currentChapterId }
        if (old != -1) notifyItemChanged(old)
        if (new != -1 && new != old) notifyItemChanged(new)
    }

    override fun getItemCount(): Int = chapters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder =
        ChapterViewHolder(this, ChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener, onMoreSelectedListener)

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        val binding = holder.binding
        // Chapters that can't be streamed, or are explicit while explicit content is off, are dimmed.
        binding.root.alpha = if (chapter.allowStream == false || (chapter.isExplicit && !allowExplicit)) 0.5f else 1.0f
        binding.episodeNumberText.text = chapter.chapterNumber.toString()
        binding.titleText.text = chapter.name
        binding.hostText.text = chapter.getAuthorString(binding.root.context)
        ViewUtils.setVisible(binding.explicitIcon, chapter.isExplicit)
        // The playing chapter swaps its number for the selection indicator.
        ViewUtils.setVisible(binding.episodeNumberText, chapter.id != currentChapterId)
        ViewUtils.setVisible(binding.selectedIndicator, chapter.id == currentChapterId)
        // Progress shows once listening has started; the download icon is tinted by whether the
        // chapter is stored.
        ViewUtils.setVisible(binding.progressText, chapter.numericProgress > 0, ChapterViewUpdater(holder, chapter))
        ViewUtils.setVisible(binding.downloadIcon, chapter.isDownloaded || chapter.isCached, ChapterViewUpdater(chapter, holder))
    }
}
