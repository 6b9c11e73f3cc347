package presenters

import androidx.appcompat.app.AlertDialog
import app.helpers.ViewUtils
import app.search.handlers.AdvancedSongSearchPresenter
import com.galraro.R

/**
 * The advanced song search's genre request ends ([kind] 0 the genre names, 1 a failure); either
 * way the request is cleared so the next tap loads the genres again. The names open a
 * multiple-choice list checked as the genres field reads ("A, B"); confirming writes the checked
 * names back, joined the same way, or the "any genre" placeholder when none is checked.
 */
class GenresCallback(private val presenter: AdvancedSongSearchPresenter, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        presenter.genresSource = null
        val activity = presenter.view
        when (kind) {
            0 -> {
                val genres = (value as List<*>).map { it.toString() }
                val placeholder = activity.getString(R.string.genres_placeholder)
                val current = activity.binding.tvGenres.text.toString()
                val chosen = if (current == placeholder) emptyList() else current.split(", ")
                val checked = BooleanArray(genres.size) { genres[it] in chosen }
                AlertDialog.Builder(activity)
                    .setMultiChoiceItems(genres.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val picked = genres.filterIndexed { i, _ -> checked[i] }
                        if (picked.isEmpty()) activity.binding.tvGenres.setText(R.string.genres_placeholder)
                        else activity.binding.tvGenres.text = picked.joinToString(", ")
                    }
                    .show()
            }
            1 -> ViewUtils.showToast(R.string.failed_to_load, activity, 0)
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
