/*
 * Handles the outcome of each request the subscribe screen's presenter runs. One ResultCallback
 * instance serves one outcome, chosen by index, and each success index pairs with an error index:
 * 3/4 user, 1/2 package settings, 8/9 costs, 12 and the else branch consent, 6/7 purchase, 0/5
 * cancel, 10/11 PDF. Every branch first nulls the presenter field holding its request, so the
 * presenter's guards accept a new request and onResume does not resubscribe a finished one. The
 * screen loads as a chain: a user without an active subscription triggers the settings request,
 * and either settings outcome then starts the costs request. Every branch returns Unit.
 */
package app.subscription.flow

import app.otp.PackageCostAdapter
import callbacks.ResultCallback
import com.galraro.R
import com.galraro.data.packages.model.response.ConsentGateway
import com.galraro.data.packages.model.response.PackageCost
import com.galraro.data.packages.model.response.PackageSetting
import com.galraro.data.packages.model.response.PurchaseCost
import com.galraro.data.user.model.User
import com.galraro.presentation.otp.view.ConsentWebViewActivity
import com.galraro.presentation.subscription.view.SubscribeOtpActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.galraro.presentation.webview.view.PDFWebViewActivity
import app.ui.callbacks2.ActionCallback
import ads.DialogHolder
import app.dranera.DispatchingCallback
import app.helpers.ViewUtils
import retrofit2.Response
import screen.OtpExtras
import app.auth.dialog.SubscribeActions
import screen.SubscribeClickListener
import app.auth.dialog.SubscribeLambda
import app.library.queries.SubscriptionStateHandler

/**
 * Result callbacks for [SubscribePresenter], selected by [index].
 */
class SubscribeCallback(
    val presenter: SubscribePresenter,
    val index: Int,
) : ResultCallback {
    /**
     * Each branch casts value with as to the type its index expects, so an instance paired with
     * the wrong request fails with a ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (index) {

            // User
            3 -> {
                val user = value as User
                presenter.userObservable = null

                // The renewal title prefers the name of the subscription's package cost and falls
                // back to renewalCostTitle; both titles are null when the user has no active
                // subscription.
                val subscription = user.activeSubscription
                presenter.subscriptionTitle = subscription?.name
                presenter.renewalTitle = subscription?.let {
                    it.packageCost?.name ?: it.renewalCostTitle
                }

                if (user.hasActiveSub) {
                    val view = presenter.view

                    // Text is set only when localising returns non-null, so a title that does not
                    // localise leaves the view's current text in place.
                    presenter.subscriptionTitle?.let { title ->
                        ViewUtils.localise(view, title)?.let {
                            view.binding.subscriptionNameText.setText(it)
                        }
                    }

                    // The renewal row is made visible only when a renewal title exists and
                    // localises.
                    presenter.renewalTitle?.let { renewal ->
                        ViewUtils.localise(view, renewal)?.let {
                            ViewUtils.show(view.binding.renewalText, null)
                            view.binding.renewalText.setText(it)
                        }
                    }

                    // An active subscriber sees only the cancel path: the package list is hidden
                    // and no settings or costs request is started.
                    ViewUtils.hide(view.binding.packagesLayout, null)
                    ViewUtils.show(view.binding.cancelButton, null)
                    view.binding.cancelButton.text =
                        view.translations.translate(view, "subscribe_cancel")
                    ViewUtils.hide(view.binding.loadingView, null)
                    ViewUtils.show(view.binding.activeSubscriptionLayout, null)
                } else {
                    // With no active subscription, the package settings are fetched next. The
                    // request is stored so onResume can resubscribe it if the screen pauses before
                    // the request completes.
                    val settingRequest = ViewUtils.cached(presenter.subscribeFacade.packages.getSettings())
                    presenter.packageSettingObservable = settingRequest
                    presenter.packageSettingDisposable = ViewUtils.subscribe(
                        settingRequest,
                        SubscribeCallback(presenter, 1),
                        SubscribeCallback(presenter, 2)
                    )
                }
                Unit
            }

            4 -> {
                value as Throwable
                // A failed user load only clears the request, so no settings or costs request
                // follows.
                presenter.userObservable = null
                Unit
            }

            // Cancel
            0 -> {
                presenter.cancelObservable = null

                val view = presenter.view
                view.binding.cancelStatusText.setText(R.string.subscribe_cancel_fail)
                ViewUtils.show(view.binding.cancelResultLayout, null)
                ViewUtils.alert(view, SubscribeLambda(view, 0))
                Unit
            }

            5 -> {
                value as Throwable
                presenter.cancelObservable = null

                val view = presenter.view
                view.binding.cancelStatusText.setText(R.string.subscribe_cancel_fail)
                ViewUtils.show(view.binding.cancelResultLayout, null)
                ViewUtils.alert(view) { SubscribeActions(0).invoke(it) }
                Unit
            }

            // Package setting
            1 -> {
                val setting = value as PackageSetting
                presenter.packageSettingObservable = null
                // The stored setting is read later by the costs branch for showPrices and
                // singlePayment.
                presenter.packageSetting = setting

                val view = presenter.view
                view.showDescription(setting.packageDescriptionKey)

                // The costs request starts only after the settings outcome, so the costs branch
                // can read the setting.
                presenter.packageCostsObservable = presenter.createCostsObservable()
                presenter.packageCostsDisposable = presenter.subscribeCosts()
                Unit
            }

            2 -> {
                value as Throwable
                presenter.packageSettingObservable = null

                val view = presenter.view
                // A settings failure clears the description but still loads costs. It leaves
                // packageSetting unchanged, so the costs branch uses its defaults when no setting
                // was ever stored.
                view.showDescription(null)

                presenter.packageCostsObservable = presenter.createCostsObservable()
                presenter.packageCostsDisposable = presenter.subscribeCosts()
                Unit
            }

            // Purchase
            6 -> {
                val response = value as Response<*>
                presenter.purchaseObservable = null

                val raw = response.raw()
                // 202 is tested before isSuccessful because 202 is itself a 2xx code and would
                // otherwise take the success path. For example, 202 opens OTP entry, 200 opens the
                // process screen with the transaction id, and 402 or 500 fall to the else branch.
                when {
                    raw.code == 202 -> {
                        val view = presenter.view
                        view.dismissDialog()

                        val router = presenter.router
                        // selectedCost is non-null here because processSubscribe returns before
                        // starting a purchase when no cost is chosen.
                        val costId = presenter.selectedCost!!.costId
                        ViewUtils.launchForResult(
                            router,
                            SubscribeOtpActivity::class,
                            router.otpLauncher,
                            OtpExtras(costId, presenter.singlePayment),
                            4
                        )
                    }
                    raw.isSuccessful -> {
                        val view = presenter.view
                        view.dismissDialog()

                        val router = presenter.router
                        val costId = presenter.selectedCost!!.costId
                        // Any other 2xx response must carry a non-null PurchaseCost body. Its
                        // transaction id and the cost id go to the process screen.
                        val transactionId = (response.body()!! as PurchaseCost).transactionId
                        ViewUtils.startActivity(
                            router,
                            SubscribeProcessActivity::class,
                            SubscriptionStateHandler(transactionId, costId),
                            2
                        )
                    }
                    else -> {
                        // A non-2xx status opens the process screen with SubscribeActions(1)
                        // instead of a transaction, the same as a thrown error in branch 7.
                        val view = presenter.view
                        view.dismissDialog()

                        val router = presenter.router
                        ViewUtils.startActivity(
                            router,
                            SubscribeProcessActivity::class,
                            { SubscribeActions(1).invoke(this) },
                            2
                        )
                    }
                }
                Unit
            }

            7 -> {
                value as Throwable
                presenter.purchaseObservable = null

                val view = presenter.view
                // dismissDialog runs on every purchase outcome before navigating.
                view.dismissDialog()

                val router = presenter.router
                ViewUtils.startActivity(
                    router,
                    SubscribeProcessActivity::class,
                    { SubscribeActions(1).invoke(this) },
                    2
                )
                Unit
            }

            // Costs
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val costs = value as List<PackageCost>
                presenter.packageCostsObservable = null

                val view = presenter.view
                // When no setting is stored, for example after the settings request failed,
                // showName defaults to true and singlePayment to false.
                val showName = presenter.packageSetting?.showPrices ?: true
                val singlePayment = presenter.packageSetting?.singlePayment ?: false

                ViewUtils.hide(view.binding.loadingView, null)

                (view.binding.packageList.adapter as PackageCostAdapter).apply {
                    this.showName = showName
                    label = view.translations.translate(
                        view,
                        "singlecost_subscribe_button"
                    ).toString()
                    // The costs are appended to the adapter's existing list, and then the whole
                    // list is redrawn.
                    this.costs.addAll(costs)
                    notifyDataSetChanged()
                }

                // The single-payment button's visibility follows the setting's singlePayment flag.
                ViewUtils.showIf(view.binding.singlePaymentButton, singlePayment, SubscribeClickListener(view, 1), 2)
                Unit
            }

            9 -> {
                value as Throwable
                presenter.packageCostsObservable = null

                val view = presenter.view
                ViewUtils.hide(view.binding.loadingView, null)
                ViewUtils.show(view.binding.errorView, null)
                Unit
            }

            // PDF
            10 -> {
                val body = value as String
                presenter.dialogObservable = null

                // Throws if the view has not been attached yet
                presenter.view
                // The shared dialog in DialogHolder is dismissed and cleared on both PDF outcomes,
                // so a later show starts with no dialog held.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null

                val router = presenter.router
                // The PDF body string is passed to the PDF web view through DispatchingCallback,
                // together with the router.
                ViewUtils.startActivity(
                    router,
                    PDFWebViewActivity::class,
                    false,
                    DispatchingCallback(18, body, router)
                )
                Unit
            }

            11 -> {
                value as Throwable
                presenter.dialogObservable = null

                val view = presenter.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                ViewUtils.showToast(R.string.error_general_retry_msisdn, view, 0)
                Unit
            }

            // Consent
            12 -> {
                val gateway = value as ConsentGateway
                presenter.consentObservable = null

                val view = presenter.view
                view.dismissDialog()

                val router = presenter.router
                // selectCost sets selectedCost before it starts the consent request, so the value
                // is non-null here. The cost id and gateway go to the consent web view, which is
                // launched for a result through consentLauncher.
                val costId = presenter.selectedCost!!.costId
                ViewUtils.launchForResult(
                    router,
                    ConsentWebViewActivity::class,
                    router.consentLauncher,
                    ActionCallback(costId, gateway, 11),
                    4
                )
                Unit
            }

            else -> {
                // This branch covers index 13, the consent failure, and any other index; all of
                // them treat value as a Throwable.
                value as Throwable
                presenter.consentObservable = null

                val view = presenter.view
                view.dismissDialog()

                val view2 = presenter.view
                ViewUtils.showToast(R.string.billing_error_acquiring, view2, 0)
                Unit
            }
        }
    }
}
