/*
 * Callback for language switch changes that takes the language, its new checked state and the row
 * position; invoke acts on none of them.
 */
package app.myprofile.ui

import com.galraro.data.user.model.ContentLanguage
import com.galraro.presentation.myprofile.view.MusicLanguagesActivity

class LanguageCheckedCallback : (ContentLanguage, Boolean, Int) -> Unit {
    override fun invoke(language: ContentLanguage, checked: Boolean, position: Int) {
        with(MusicLanguagesActivity) {

        }
    }
}
