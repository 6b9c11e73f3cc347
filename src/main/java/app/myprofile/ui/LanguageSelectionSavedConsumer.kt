package app.myprofile.ui

import android.app.Activity
import app.helpers.ViewUtils
import app.profile.SettingsPresenter
import io.reactivex.functions.Consumer

/**
 * R8-merged consumer of a saved settings change; [kind] picks it. Kind 10 (a language picker) keeps
 * [value], the picked language, as the app language; with [rebuild] the screen is built again in it.
 */
class LanguageSelectionSavedConsumer(private val kind: Int, private val target: Any?, private val value: Any?, private val rebuild: Boolean) : Consumer<Any?> {

    override fun accept(unused: Any?) {
        when (kind) {
            10 -> {
                val view = (target as SettingsPresenter).view
                ViewUtils.persistLanguage(view.context.applicationContext, value as String)
                if (rebuild) (view.context as? Activity)?.recreate()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
