/*
 * Receives results from the selector activity and writes the chosen category or sub-category into
 * the preferences screen. Type 0 handles category results and every other type handles
 * sub-category results. Both branches ignore results that are not RESULT_OK or that lack a
 * non-empty selected_item and selected_tag.
 */
package app.actions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import app.helpers.ViewUtils

class PreferencesResultCallback(
    private val activity: PreferencesOnboardingActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val selectedItem = data?.getStringExtra("selected_item")
                val selectedTag = data?.getStringExtra("selected_tag")
                // Both extras must be non-empty. A result with no intent gives nulls here and is
                // dropped.
                if (!selectedItem.isNullOrEmpty() && !selectedTag.isNullOrEmpty()) {
                    val presenter = activity.presenter
                    // The tag is stored on the presenter even when the category text turns out to
                    // be unchanged.
                    presenter.selectedTag = selectedTag
                    val preferencesView = presenter.view
                    // The special "other" tag swaps the sub-category row for the free-text input.
                    val isOther = selectedTag == "#@RB#other"
                    // Only a changed category resets the dependent fields, so picking the same
                    // category again keeps the sub-category and the other text. In read-only
                    // state, both the sub-category layout and the other input stay hidden whatever
                    // the tag.
                    if (selectedItem != preferencesView.binding.categoryText.text) {
                        preferencesView.binding.categoryText.text = selectedItem
                        ViewUtils.setVisible(preferencesView.binding.subCategoryLayout, !isOther && !preferencesView.state.readOnly, null, 6)
                        ViewUtils.setVisible(preferencesView.binding.otherInput, isOther && !preferencesView.state.readOnly, null, 6)
                        // The sub-category row stays clickable only for a category that is not
                        // "other".
                        preferencesView.binding.subCategoryRow.isClickable = !isOther
                        preferencesView.binding.subCategoryText.text = null
                        preferencesView.binding.otherInput.setText(null)
                        preferencesView.binding.categoryRow.setBackgroundResource(2131230928)
                    }
                }
            }
            else -> if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val selectedItem = data?.getStringExtra("selected_item")
                val selectedTag = data?.getStringExtra("selected_tag")
                // Sub-category results set only the text and the row background. The tag extra is
                // checked here but never stored.
                if (!selectedItem.isNullOrEmpty() && !selectedTag.isNullOrEmpty()) {
                    val preferencesView = activity.presenter.view
                    preferencesView.binding.subCategoryText.text = selectedItem
                    preferencesView.binding.subCategoryRow.setBackgroundResource(2131230928)
                }
            }
        }
    }
}
