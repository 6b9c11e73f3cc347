/*
 * Dispatches the preferences onboarding screen's actions as a suspend lambda chosen by type. Type
 * 0 and types 4 and above open the selector activity for a category or a sub-category through the
 * router's launchers. Types 1 and 2 reload two presenter streams: each disposes its previous
 * subscription, then stores the new source and the new subscription on the presenter. Type 3
 * validates and submits.
 */
package app.actions

import android.content.Intent
import android.view.View
import com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity
import com.galraro.presentation.initialisation.view.PreferencesOnboardingSelectorActivity
import app.functional.Disposables as DisposalHelper
import app.helpers.ViewUtils
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.DelegatingAdapter as SelectionMapper
import app.onboarding.PreferencesOnboardingCallback as PreferencesResultHandler
import app.shell.MultiHandler as ContentMapper

class PreferencesNavigationCoroutine(
    private val activity: PreferencesOnboardingActivity,
    private val type: Int
) : suspend (CoroutineScope, View?) -> Unit {
    /** The click helpers pass the R8 continuation slot, always null here. */
    constructor(activity: PreferencesOnboardingActivity, continuation: kotlin.coroutines.Continuation<*>?, type: Int) : this(activity, type)

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        when (type) {
            0 -> {
                val router = activity.presenter.router
                val intent = Intent(router, PreferencesOnboardingSelectorActivity::class.java)
                // The extras tell the selector to show categories and pass the current category
                // text as the last selected item.
                val selectorType = Pair("selector_type", "CATEGORY")
                val text = router.binding.categoryText.text
                ViewUtils.putExtras(intent, selectorType, Pair("last_selected_item", text))
                // Passing null options launches the selector with the default options.
                router.tagsLauncher.launch(intent, null)
            }
            1 -> {
                val presenter = activity.presenter
                val firstDisposable = presenter.tagsSubscription
                // The earlier subscription is disposed before it is replaced, so only the newest
                // request keeps delivering to the presenter.
                if (firstDisposable != null) {
                    DisposalHelper.dispose(firstDisposable)
                }
                val key = presenter.firstSelectionKey
                // Types 1 and 2 use the same facade call. They differ only in the selection key,
                // the mapper, and the handler selectors that receive results: 4 and 5 here, 0 and
                // 1 in type 2.
                val request = presenter.facade.getObservableWithoutStrings(key)
                val mapper = SelectionMapper(presenter, 11)
                val scheduled = ViewUtils.applySchedulers(ad.h_2(request, mapper, 1))
                // The source is stored on the presenter before the subscription is made.
                presenter.tagsSource = scheduled
                presenter.tagsSubscription = ViewUtils.subscribe(
                    scheduled,
                    PreferencesResultHandler(presenter, 4),
                    PreferencesResultHandler(presenter, 5)
                )
            }
            2 -> {
                val presenter = activity.presenter
                val secondDisposable = presenter.contentSubscription
                if (secondDisposable != null) {
                    DisposalHelper.dispose(secondDisposable)
                }
                val key = presenter.secondSelectionKey
                val request = presenter.facade.getObservableWithoutStrings(key)
                val mapper = ContentMapper(presenter, 14)
                val scheduled = ViewUtils.applySchedulers(ad.h_2(request, mapper, 1))
                presenter.contentSource = scheduled
                presenter.contentSubscription = ViewUtils.subscribe(
                    scheduled,
                    PreferencesResultHandler(presenter, 0),
                    PreferencesResultHandler(presenter, 1)
                )
            }
            3 -> activity.presenter.validateAndSubmit()
            else -> {
                val router = activity.presenter.router
                val text = router.binding.categoryText.text
                // A sub-category needs a category first. When the category text is null or empty,
                // a toast is shown and no selector opens.
                if (text != null && text.length != 0) {
                    val intent = Intent(router, PreferencesOnboardingSelectorActivity::class.java)
                    val selectorType = Pair("selector_type", "SUB_CATEGORY")
                    val lastSelected = Pair("last_selected_item", router.binding.subCategoryText.text)
                    val category = router.binding.categoryText.text
                    // Besides the selector type and the last sub-category, the current category
                    // text is sent under current_category.
                    ViewUtils.putExtras(intent, selectorType, lastSelected, Pair("current_category", category))
                    router.atmosphereLauncher.launch(intent, null)
                } else {
                    ViewUtils.showToast(2131951848, router, 0)
                }
            }
        }
    }
}
