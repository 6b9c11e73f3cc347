package app.dispatch5

import app.account.AccountFacade
import app.actions.NavigationFunction as AdPlacement
import app.analytics.AnalyticsTracker
import callbacks.ResultCallback
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roAudiobookReadHistory
import components.AccountController
import app.di2.ManagerProvider
import io.reactivex.disposables.Disposable
import presenter.fenririx.EditFenriRixPresenter
import app.feed.FollowUserPresenter
import io.reactivex.plugins.RxJavaPlugins
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.helpers.hide
import app.helpers.invisible
import app.helpers.show
import app.helpers.subscribeBy
import app.helpers.applySchedulers
import javax.inject.Provider
import io.reactivex.exceptions.CompositeException
import app.home.LandingPresenter
import app.login.EmailOtpPresenter
import app.login.RegistrationSelectionPresenter
import app.onboarding.FlowStatus
import app.onboarding.GenreOnboardingPresenter
import app.onboarding.SplashPresenter
import app.onboarding.SplashResult
import io.reactivex.exceptions.Exceptions
import app.landing.LandingFacade as ProductDataSource
import app.profile.AccountPresenter
import app.profile.SettingsPresenter
import app.myprofile.ui.AudioSettingsView
import io.reactivex.Single
import io.reactivex.Observer
import realm.RealmQueryFilters
import status.UpdateStatusCode as StartupStatus
import app.signin.status.UpdateStatus
import app.dispatch.ShowFilterTask
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * TaskDispatcher implements several callback interfaces at once, and op picks both the branch each
 * method takes and the type that target is cast to, so a target that does not fit its op fails
 * with ClassCastException only when a method runs.
 */
class TaskDispatcher(
    var target: Any?,
    val op: Int,
) : ValueConsumer,
    Observer<Any?>,
    Provider<Any?>,
    ThrowingFunction,
    ReceiveCustomerInfoCallback {

    // secondary constructors
    constructor(op: Int) : this(
        when (op) {
            // op 26 starts with a buffer of Integer.BYTES (4 bytes) and op 20 with a null target;
            // any other op gets an empty HashSet, which is what snapshot() casts to.
            26 -> ByteBuffer.allocate(Integer.BYTES)
            20 -> null
            else -> HashSet<Any>()
        },
        op)

    // functions
    override fun accept(it: Any?) {
        // Each branch puts one screen into its loading state; the else branch takes every op not
        // listed and requires the SettingsPresenter's view to be an AudioSettingsView.
        when (op) {
            28 -> with((target as AccountPresenter).view) {
                binding.progressView.show(null)
                binding.contentView.hide(null)
                binding.errorView.hide(null)
            }
            7 -> (target as FollowUserPresenter).view.showContent()
            12 -> with((target as GenreOnboardingPresenter).view) {
                binding.contentView.hide(null)
                binding.footerView.hide(null)
                binding.progressView.show(null)
            }
            10 -> with((target as EmailOtpPresenter).view) {
                // The submitting flag is set and the button disabled before progress shows, so a
                // second tap cannot submit again while the request runs.
                isSubmitting = true
                binding.submitButton.isEnabled = false
                binding.progressView.show(null)
                binding.messageView.invisible()
            }
            23 -> (target as ResultCallback).invoke(it)
            2 -> with((target as EditFenriRixPresenter).view) {
                // The input is cleared before the progress view appears.
                binding.inputField.setText("")
                binding.progressView.show(null)
            }
            else -> with(((target as SettingsPresenter).view as AudioSettingsView).binding) {
                progressView.show(null)
                contentView.hide(null)
            }
        }
    }

    override fun apply(it: Any?): Any =
        when (op) {
            13 -> {
                val up = it as UpdateStatus
                val d = up.data
                // Because this when yields a value, it must cover every status; four statuses
                // return a ready SplashResult with the same data, while NONE goes on into the
                // presenter's full startup flow. For example, FORCE yields
                // SplashResult(REQUIRE_UPDATE, d).
                when (up.status) {
                    StartupStatus.SERVICE_NOT_AVAILABLE -> Single.just(SplashResult(FlowStatus.SERVICE_NOT_AVAILABLE, d))
                    StartupStatus.SERVICE_STOPPED -> Single.just(SplashResult(FlowStatus.SERVICE_STOPPED, d))
                    StartupStatus.FORCE -> Single.just(SplashResult(FlowStatus.REQUIRE_UPDATE, d))
                    StartupStatus.SUGGEST -> Single.just(SplashResult(FlowStatus.SUGGEST_UPDATE, d))
                    StartupStatus.NONE -> (target as SplashPresenter).buildStartupFlow()
                }
            }
            else -> {
                val rh = it as roAudiobookReadHistory
                (target as Audiobook).apply {
                    totalElapsedTime = rh.totalElapsedTime
                    totalTime = rh.totalTime
                    isFinished = rh.isFinished
                }
            }
        }

    /**
     * It locks on the set itself and returns a read-only view rather than a copy, so later changes
     * to the set still show through the returned value.
     */
    fun snapshot(): Set<*> = synchronized(target as HashSet<*>) { Collections.unmodifiableSet(target as HashSet<*>) }

    /**
     * Completion and subscription pass through to the wrapped observer unchanged.
     */
    override fun onComplete() {
        (target as Observer<Any?>).onComplete()
    }

    override fun onSubscribe(d: Disposable) {
        (target as Observer<Any?>).onSubscribe(d)
    }

    override fun onNext(it: Any?) {
        // A null item is rejected with NullPointerException; any non-null item is swapped for a
        // new RealmQueryFilters(0), so downstream never sees the original value.
        val body = if (it == null) throw NullPointerException("response == null") else RealmQueryFilters(0)

        (target as Observer<Any?>).onNext(body)
    }

    // Delivers the error as a result item, then completes
    override fun onError(it: Throwable?) {
        val observer = target as Observer<Any?>
        try {
            // A null error becomes a NullPointerException, which the catch below sends to onError
            // instead of emitting an item.
            if (it == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(RealmQueryFilters(0))
        } catch (e: Throwable) {
            // If emitting fails, the failure goes to onError; if that throws too, fatal errors are
            // rethrown and the rest are combined and passed to RxJavaPlugins, so neither is lost.
            // The return skips onComplete.
            try {
                observer.onError(e)
            } catch (inner: Throwable) {
                Exceptions.throwIfFatal(inner)
                RxJavaPlugins.onError(CompositeException(e, inner))
            }
            return
        }
        observer.onComplete()
    }

    override fun get(): Any? =
        when (op) {
            11 -> RegistrationSelectionPresenter((target as ManagerProvider).get() as AnalyticsTracker)
            17 -> (target as Provider<*>).get()
            else -> AccountController((target as Provider<*>).get() as AccountFacade)
        }

    override fun onReceived(customerInfo: CustomerInfo) {
        // The fold keeps only Play Store entitlements. With two active ones, one PLAY_STORE and
        // one APP_STORE, exactly one product load starts.
        if (customerInfo.entitlements.active.isNotEmpty()) {
            customerInfo.entitlements.active.values.fold(ArrayList<EntitlementInfo>()) { acc, ei ->
                if (ei.store == Store.PLAY_STORE)
                    acc.apply { add(ei) }
                else
                    acc
            }.also { subscriptions ->
                if (subscriptions.isNotEmpty()) {
                    subscriptions.forEach { subscription ->
                        val id = subscription.productIdentifier

                        // Each kept product identifier is loaded through the presenter's landing
                        // facade and passed on with a ShowFilterTask holding the same id, and
                        // schedulers are applied before subscribing.
                        val product = ((target as LandingPresenter).landingFacade as ProductDataSource).loadProduct(id)
                        ad.h_2(product, ShowFilterTask(id, 2), 1).applySchedulers().subscribeBy(AdPlacement(13), AdPlacement(14))
                    }
                }
            }
        }
    }

    /**
     * On a PurchasesError nothing is loaded and no screen changes.
     */
    override fun onError(error: PurchasesError) {}

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on other threads; it starts as
         * null.
         */
        @JvmField
        @Volatile
        var instance: TaskDispatcher? = null
    }
}
