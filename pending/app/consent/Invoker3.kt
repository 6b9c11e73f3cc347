/*
 * Runs one of two three-argument callbacks against target. Selector 0 binds the header and footer
 * view models into a PageLoadFunction's views, then binds the second layer content. Any other
 * selector asks the holder's ConsentController to change language, passing the success and failure
 * callbacks only after wrapping each with the holder.
 */
package app.consent

import app.callbacks.LambdaDispatcher
import app.consent8.ConsentController
import app.consent.footer.FooterViewModel
import app.consent.switchmaps.SecondLayerViewModel
import app.consent8.ConsentCallbackHolder
import tasks.SwitchTask
import kotlin.jvm.internal.Lambda

/** Three-argument callbacks; [selector] picks which one runs against [target]. */
class Invoker3(
    val target: Any?,
    val selector: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (selector) {
            0 -> {
                val content = p1 as SecondLayerContent
                val header = p2 as SecondLayerViewModel
                val footer = p3 as FooterViewModel
                val pageLoadFunction = target as PageLoadFunction
                // The header is bound with the page's theme, and both bars are bound before the
                // content.
                PageLoadFunction.headerView(pageLoadFunction).q(pageLoadFunction.theme, header)
                PageLoadFunction.footerView(pageLoadFunction).q(footer)
                PageLoadFunction.bindContent(pageLoadFunction, content)
            }
            else -> {
                val language = p1 as String
                // Function types are erased at runtime, so a wrong callback type fails only when
                // it is called.
                val onSuccess = p2 as (Any?) -> Any?
                val onFailure = p3 as (Any?) -> Any?
                val consentCallbackHolder = target as ConsentCallbackHolder
                // Both wrappers take the same holder, so the controller gets wrappers rather than
                // the raw lambdas.
                val successWrapper = SwitchTask(19, consentCallbackHolder, onSuccess)
                val failureWrapper = LambdaDispatcher(19, consentCallbackHolder, onFailure)
                (consentCallbackHolder.controller as ConsentController).changeLanguage(language, successWrapper, failureWrapper)
            }
        }
    }
}
