/*
 * Handles clicks for several consent views through one listener, choosing the action by kind and
 * casting target and data to the types that kind expects. Kind 0 builds and shows a language
 * picker popup anchored to the clicked view. Kind 1 and the default branch open URL links and
 * report each link's event; the default branch also switches tabs for other link types. Kind 2
 * forwards an option value to a callback, and kind 3 forwards a contributor id.
 */
package app.consent.switchmaps

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.bottomsheet.AnalyticsLogger
import app.bottomsheet.CreditContributorAdapter
import app.consent.FunctionRefAdapter1
import app.consent.firstlayer.ConsentBannerState
import app.consent.firstlayer.ConsentViewModel
import app.consent.ui.ConsentPopup
import app.consent.ui.DispatchingClickListener
import app.support.UtilityHub
import com.google.firebase.messaging.q_2
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader
import consent.ui.model.LinkType
import consent.ui.model.PredefinedUILanguage
import consent.ui.model.PredefinedUILanguageSettings
import consent.ui.model.PredefinedUILink
import dimens.DimensionUtils
import options.OptionEntry
import theme.ThemeData
import ui.holder.SdkHolder
import util.PlaybackNotifier
import androidx.core.content.ContextCompat

class HeaderClickListener(
    val kind: Int,
    val target: Any?,
    val data: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val header = target as UCSecondLayerHeader
                val theme = data as ThemeData
                // A null language settings object or an empty language list makes the click do
                // nothing, so no popup is shown.
                val languageSettings = header.M.settings.languageSettings as PredefinedUILanguageSettings?
                if (languageSettings != null) {
                    val languages = languageSettings.languages
                    if (!languages.isEmpty()) {
                        val context = header.context
                        val popup = ConsentPopup(context, theme, languages)
                        // Selection is bound by reference to the header's
                        // onLanguageSelected(String) method.
                        popup.onSelected = FunctionRefAdapter1(
                            1,
                            header,
                            UCSecondLayerHeader::class.java,
                            "onLanguageSelected",
                            "onLanguageSelected(Ljava/lang/String;)V",
                            0,
                            7,
                        )
                        val popupWindow = popup.popupWindow
                        val layout = LinearLayout(context)
                        // An orientation of 1 is LinearLayout.VERTICAL, so the languages stack in
                        // a column.
                        layout.orientation = 1
                        layout.setPadding(
                            popup.defaultPadding(),
                            DimensionUtils.dpToPx(16, context),
                            popup.defaultPadding(),
                            DimensionUtils.dpToPx(16, context),
                        )
                        // one entry per language; the last one gets the default bottom padding
                        val iterator = languages.iterator()
                        var hasNext: Boolean
                        // Calling next() before any hasNext() relies on the isEmpty check above,
                        // which guarantees at least one language.
                        do {
                            val language = iterator.next() as PredefinedUILanguage
                            hasNext = iterator.hasNext()
                            // For example, with two languages the first sees hasNext true and gets
                            // 16 dp, while the second sees false and gets defaultPadding().
                            val bottomPadding =
                                if (hasNext) DimensionUtils.dpToPx(16, popup.context) else popup.defaultPadding()
                            val languageView = TextView(context)
                            languageView.textSize = 16.0f
                            languageView.text = language.name
                            // Each row shows the language name and carries its code as the view
                            // tag.
                            languageView.tag = language.code
                            val textColor = popup.theme.colors.text
                            languageView.setTextColor(
                                textColor ?: ContextCompat.getColor(languageView.context, 2131100928),
                            )
                            // Every row shares a DispatchingClickListener built on the same popup.
                            languageView.setOnClickListener(DispatchingClickListener(popup, 0))
                            languageView.setPadding(
                                popup.defaultPadding(),
                                popup.defaultPadding(),
                                popup.defaultPadding(),
                                bottomPadding,
                            )
                            layout.addView(languageView)
                        } while (hasNext)
                        popupWindow.setContentView(layout)
                        popupWindow.setWidth(DimensionUtils.dpToPx(200, context))
                        // A height of -2 is wrap content, so the popup grows with its rows while
                        // the width stays fixed at 200 dp.
                        popupWindow.setHeight(-2)
                        popupWindow.setInputMethodMode(0)
                        popupWindow.setSoftInputMode(1)
                        popupWindow.setFocusable(true)
                        // With focusable and outside-touchable set, a touch outside the popup
                        // dismisses it, and the popup receives the dismiss callback.
                        popupWindow.setOutsideTouchable(true)
                        popupWindow.setOnDismissListener(popup)
                        popupWindow.setElevation(DimensionUtils.dpToPxFloat(12.0f, context))
                        val drawable = GradientDrawable()
                        drawable.setCornerRadius(DimensionUtils.dpToPxFloat(4.0f, context))
                        val colors = popup.theme.colors
                        val background = colors.background
                        // A value of -1 is opaque white and is used when the theme has no
                        // background color. The 1 dp stroke takes the theme's border color.
                        drawable.setColor(background ?: -1)
                        drawable.setStroke(DimensionUtils.dpToPx(1, context), colors.border)
                        popupWindow.setBackgroundDrawable(drawable)
                        // The popup is shown below the clicked view and shifted right by that
                        // view's width.
                        popupWindow.showAsDropDown(view, view.width, 0, 0)
                    }
                }
            }

            // In this branch only URL links act; every other link type is ignored, unlike in the
            // default branch.
            1 -> {
                val header = target as UCSecondLayerHeader
                val clickedLink = data as PredefinedUILink
                val consentController = header.M.consentController
                when (clickedLink.linkType) {
                    LinkType.URL -> {
                        PlaybackNotifier.openUrl(
                            (consentController.host.contextHolder as q_2).b as Context,
                            clickedLink.url ?: "",
                        )
                        (SdkHolder.eventTracker ?: UtilityHub(26)).onEvent(clickedLink.eventType)
                    }
                    else -> Unit
                }
            }

            2 -> {
                // A null target drops the option's value without error.
                val entry = data as OptionEntry
                (target as FunctionRefAdapter1?)?.invoke(entry.value)
            }

            3 -> {
                val adapter = target as CreditContributorAdapter
                // The position read from data indexes the adapter's contributor list, and that
                // contributor's id is passed to onContributorClick.
                adapter.onContributorClick.invoke(
                    adapter.contributors[(data as AnalyticsLogger).itemPosition()].id,
                )
            }

            else -> {
                val viewModel = target as ConsentViewModel
                val clickedLink = data as PredefinedUILink
                // The same target is cast twice, so it must be both a ConsentViewModel and a
                // ConsentBannerState.
                val state = viewModel as ConsentBannerState
                val linkType = clickedLink.linkType
                when (linkType) {
                    LinkType.URL -> {
                        val context = (state.host.contextHolder as q_2).b as Context
                        PlaybackNotifier.openUrl(
                            context,
                            clickedLink.url ?: "",
                        )
                        (SdkHolder.eventTracker ?: UtilityHub(26)).onEvent(clickedLink.eventType)
                    }
                    // the other link types switch to their tab
                    else -> state.selectTab(linkType.tabIndex)
                }
            }
        }
    }
}
