package setup

import android.content.Context

/**
 * The onboarding state the subscription attribution step (UiActionHandler kind 2) reads: the
 * integrations' switches and the group id it sends; no screen in this tree implements it.
 */
interface OnboardingViewModel {
    val config: Config
    val context: Context

    interface Config {
        val adjustEnabled: Boolean
        val appsFlyerEnabled: Boolean
        val groupId: String?
    }
}
