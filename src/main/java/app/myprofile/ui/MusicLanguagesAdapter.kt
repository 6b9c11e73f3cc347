/*
 * Lists content languages with one switch row each; a row's switch is on when its language is in
 * selectedLanguages.
 */
package app.myprofile.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.inflate
import com.galraro.R
import com.galraro.data.user.model.ContentLanguage
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity

internal class MusicLanguagesAdapter(
    activity: MusicLanguagesActivity,
    private val languageListener: LanguageCheckedCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val languages = ArrayList<ContentLanguage>()
    @JvmField
    var selectedLanguages: MutableSet<ContentLanguage> = LinkedHashSet()

    override fun getItemCount(): Int {
        return languages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder(this, parent.inflate(R.layout.item_switchable_view), languageListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = languages[position]
        with((holder as LanguageViewHolder).binding) {
            textView1.text = context.localDisplayName
            // Setting isChecked fires the listener that LanguageViewHolder put on checkSwitch
            // whenever the value actually changes, so rebinding a recycled row can report a
            // change.
            val selected = selectedLanguages.contains(context)
            checkSwitch.isChecked = selected
        }
    }
}
