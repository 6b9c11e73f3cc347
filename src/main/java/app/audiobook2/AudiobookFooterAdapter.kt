package app.audiobook2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AudiobookFooterBinding
import app.galsalin.AppConfig
import app.helpers.hide
import app.helpers.show
import app.helpers.showIf
import app.image.ThumborImageManager
import com.galraro.data.audiobook.model.Audiobook

/**
 * The last part of the audiobook screen: the author's other books (a few, or all once expanded),
 * their loading and error states, and the review, report and options actions. The public vars have
 * no setters that refresh, so callers notify the adapter after changing them.
 */
class AudiobookFooterAdapter(
    val config: AppConfig,
    val imageManager: ThumborImageManager,
    private val onBookReviewClick: () -> Unit,
    private val onReportIssueClick: () -> Unit,
    private val onAuthorClick: () -> Unit,
    private val onOptionsClick: () -> Unit
) : RecyclerView.Adapter<AudiobookFooterAdapter.FooterHolder>() {

    var isLoading = false
    var isErrorLoading = false
    var isExpanded = false
    var items: List<Audiobook> = emptyList()

    class FooterHolder(val binding: AudiobookFooterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val binding = AudiobookFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.reviewButton.setOnClickListener { onBookReviewClick() }
        binding.reportButton.setOnClickListener { onReportIssueClick() }
        binding.optionsButton.setOnClickListener { onOptionsClick() }
        binding.authorHeader.setOnClickListener { onAuthorClick() }
        return FooterHolder(binding)
    }

    override fun onBindViewHolder(holder: FooterHolder, position: Int) {
        with(holder.binding) {
            if (isLoading) loadingView.show() else loadingView.hide()
            errorText.showIf(isErrorLoading)
            authorHeader.showIf(items.isNotEmpty())
            authorBooks.removeAllViews()
            val shown = if (isExpanded) items else items.take(COLLAPSED_COUNT)
            for (book in shown) {
                val row = TextView(root.context)
                row.text = book.title
                authorBooks.addView(row)
            }
        }
    }

    companion object {
        const val COLLAPSED_COUNT = 3
    }
}
