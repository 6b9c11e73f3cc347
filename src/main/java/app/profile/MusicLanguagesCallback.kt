/*
 * Handles the results of MusicLanguagesPresenter's subscriptions, with the branch fixed by the
 * case number given at construction. The two save outcomes clear the presenter's pendingLoad so
 * the next onResume does not subscribe again, hide the progress bar, bring the save button back
 * and show a toast. The two list results are written into the RecyclerView's
 * MusicLanguagesAdapter, which is then told to redraw.
 */
package app.profile

import app.helpers.ViewUtils
import app.myprofile.ui.MusicLanguagesAdapter
import com.galraro.R
import com.galraro.data.user.model.ContentLanguage

// case 0 = pending request succeeded, case 1 = pending request failed,
// case 2 = available languages, otherwise = selected languages
class MusicLanguagesCallback(private val s: MusicLanguagesPresenter, private val case: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (case) {
            0 -> {
                s.pendingLoad = null
                val v = s.view
                ViewUtils.hide(v.binding.progressBar, null)
                ViewUtils.show(v.binding.saveButton)
                // This branch runs on success and says the preferences are saved; the save button is
                // restored either way.
                ViewUtils.showToast(R.string.music_preferences_saved, v, 0)
            }
            1 -> {
                s.pendingLoad = null
                val v = s.view
                ViewUtils.hide(v.binding.progressBar, null)
                ViewUtils.show(v.binding.saveButton)
                ViewUtils.showToast(R.string.alert_title_error, v, 0)
            }
            2 -> {
                // Only the List type is checked at runtime; the element type is not, so a wrong
                // element type fails later, when the adapter reads it.
                val list = p1 as List<ContentLanguage>
                val v = s.view
                val adapter = v.binding.recyclerView.adapter as MusicLanguagesAdapter
                // The list is copied before the adapter's own list is cleared and refilled in
                // place, so the result stays correct even when p1 is that same list object.
                val safe = list.toMutableList()
                val languages = adapter.languages as MutableList<ContentLanguage>
                languages.clear()
                languages.addAll(safe)
                adapter.notifyDataSetChanged()
            }
            else -> {
                val list = p1 as List<ContentLanguage>
                val v = s.view
                val adapter = v.binding.recyclerView.adapter as MusicLanguagesAdapter
                // The selection is replaced as a whole with a set, so a language that appears
                // twice in the payload counts once.
                adapter.selectedLanguages = list.toMutableSet()
                (v.binding.recyclerView.adapter as MusicLanguagesAdapter).notifyDataSetChanged()
            }
        }
        return Unit
    }
}
