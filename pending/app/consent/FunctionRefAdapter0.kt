/*
 * Runs one of several no-argument actions picked by selector, first casting the bound receiver to
 * the type that action needs: closing a page, copying text to the clipboard, firing an ad
 * placement action, computing a descriptor value or dismissing a dialog. Selectors 4 and 5 return
 * the computed value, and every other branch returns Unit.
 */
package app.consent

import android.content.ClipData
import android.content.ClipboardManager
import app.ads.AdPlacement
import app.consent8.CmpDialogHolder
import ads.DialogHolder
import app.onboarding.OnboardingPresenter
import app.serialization.DescriptorUtils
import kotlin.jvm.internal.FunctionReference
import kotlinx.serialization.descriptors.SerialDescriptor

/** No-argument function references; [selector] picks which one runs. */
class FunctionRefAdapter0(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : FunctionReference(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Any selector outside 0 to 6 lands in the else branch, which expects a CmpDialogHolder
        // receiver.
        when (selector) {

            0 -> {
                PageLoadFunction.close(receiver as PageLoadFunction)
                return Unit
            }
            1 -> {
                val consentLayerPresenter = receiver as ConsentLayerPresenter
                // The label must come from an OnboardingPresenter holding a String, or the casts
                // throw ClassCastException before the copy is attempted.
                val label = (consentLayerPresenter.dataSources.labels as OnboardingPresenter).label as String
                val context = consentLayerPresenter.context
                val text = consentLayerPresenter.copyText
                try {
                    // Any Throwable from the service lookup, the cast or setPrimaryClip is caught
                    // and ignored, so a failed copy still returns Unit.
                    val systemService = context.getSystemService("clipboard")
                    (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))
                } catch (th: Throwable) {
                }
                return Unit
            }

            2, 3 -> {
                (receiver as AdPlacement).onAction()
                return Unit
            }

            4, 5 -> return DescriptorUtils.compute(receiver as SerialDescriptor)

            6 -> {
                val dialogHolder = receiver as DialogHolder
                dialogHolder.dialog?.dismiss()
                // Clearing the reference after dismiss means a second call finds null and does
                // nothing.
                dialogHolder.dialog = null
                return Unit
            }

            else -> {
                (receiver as CmpDialogHolder).dismiss()
                return Unit
            }
        }
    }
}
