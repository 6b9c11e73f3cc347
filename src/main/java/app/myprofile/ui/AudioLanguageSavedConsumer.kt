package app.myprofile.ui

import android.app.Activity
import app.helpers.ViewUtils
import app.profile.SettingsPresenter
import io.reactivex.functions.Consumer

/**
 * R8-merged consumer of a settings change; [kind] picks it. Kind 10 (the audio settings' language
 * row) keeps [value], the picked language, as the app language and builds the screen again in it.
 */
class AudioLanguageSavedConsumer(private val kind: Int, private val target: Any?, private val value: Any?) : Consumer<Any?> {

    override fun accept(unused: Any?) {
        when (kind) {
            10 -> {
                val view = (target as SettingsPresenter).view
                ViewUtils.persistLanguage(view.context.applicationContext, value as String)
                (view.context as? Activity)?.recreate()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
