package app.holders

import app.binding.LoadingCardBinding
import com.galraro.R

/**
 * Fills a track row's tempo once its info row is shown (kind 29, the only one built): 0 and 999
 * are shown as labels, any other tempo as its number, as the search rows show theirs.
 */
class ViewHolderTempo(
    private val kind: Int,
    private val binding: LoadingCardBinding,
    private val tempo: Int?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            29 -> {
                val context = binding.rootLayout.context
                binding.timeText.text = when (tempo) {
                    0 -> context.getString(R.string.tempo_unspecified)
                    999 -> context.getString(R.string.tempo_free_time)
                    else -> tempo.toString()
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
