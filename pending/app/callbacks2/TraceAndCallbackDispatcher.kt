package app.callbacks2

import android.app.Dialog
import android.view.View
import app.ads.AdLatencyTracker
import app.adview.AdViewHolder
import app.audiobook.AudiobookAuthorViewModel
import app.auth.dialog.UpgradeDialog
import app.bottomsheet.StoryShareDialog
import app.dispatch.ArtistNavigation
import app.dialogs.DialogPresenter
import app.functional.ThrowingFunction
import javax.inject.Provider as ValueSupplier
import app.helpers.ViewUtils
import app.holder.ObjectHolder
import dagger.internal.Preconditions
import insets.ViewInsetsHandler as InsetsListener
import app.chip.SearchOptions as PaddingSnapshot
import ads.DialogHolder
import com.clevertap.android.sdk.Logger as ConfigLogger
import app.perf.TraceMetric
import app.provided.ProvidedValue
import app.functional.ValueConsumer
import app.search.SearchOptions
import app.subscription.flow.SubscribeOtpPresenter
import app.subscription.flow.SubscribeTermsPresenter
import app.sync3.ProductSyncManager
import com.clevertap.android.sdk.task.OnSuccessListener as SuccessListener
import compat.InsetsCompat
import app.widget.SelectionListener
import com.bumptech.glide.d_2
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.ads.zzckw
import com.google.android.gms.internal.ads.zzfru
import com.google.android.material.bottomappbar.b_2
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.galraro.data.download.model.TrackProductDownloadProgress
import com.galraro.data.station.model.LikedTrack
import com.galraro.presentation.subscription.view.InAppBillingActivity

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds its owner.
class TraceAndCallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    ValueConsumer, SelectionListener, ThrowingFunction, zzfru, InsetsListener, ValueSupplier<Any?>, zzckw,
    ReceiveOfferingsCallback, SuccessListener<Any?> {

    constructor() : this(ConcurrentHashMap<Any, Any>(), 11) {
        AtomicInteger(0)
    }

    override fun onSelected(position: Int) {}

    /**
     * accept dispatches on kind 3, 5, 7, 8 and 13. Every other kind falls through to the last
     * branch, which needs a SubscribeTermsPresenter target.
     */
    override fun accept(value: Any?) {
        if (kind == 3) {
            val local = (target as AudiobookAuthorViewModel).view
            ViewUtils.setVisible(local.binding.progress, null)
            ViewUtils.hide(local.binding.list, null)
            ViewUtils.hide(local.binding.error, null)
            ViewUtils.hide(local.binding.empty, null)
            local.binding.button.isClickable = false
        } else if (kind == 5) {
            // value must be a TrackProductDownloadProgress; any other type throws
            // ClassCastException here.
            value as TrackProductDownloadProgress
            val status = value.status
            val local = (target as ProductSyncManager)
            // Ordinals 0 and 2 report progress, ordinal 1 marks the download as processed.
            when (status.ordinal) {
                0 -> {
                    val surface = local.surface
                    surface.update(value.bytesRead, value.contentLength, local.getSyncStatus())
                }
                1 -> {
                    local.processed = true
                }
                // Ordinal 2 updates the surface exactly like ordinal 0. Any ordinal above 2 throws
                // NoWhenBranchMatchedException instead of being ignored.
                2 -> {
                    val surface = local.surface
                    surface.update(value.bytesRead, value.contentLength, local.getSyncStatus())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else if (kind == 7) {
            val local = (target as DialogPresenter).view
            val context = local.context
            DialogHolder.show(context, false)
        }
        else if (kind == 8) {
            // A view of the wrong type throws ClassCastException. A null view throws the same
            // exception and message as reading an unset lateinit property.
            val local: Dialog = (target as ObjectHolder).view as StoryShareDialog?
                ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            val context = local.context
            DialogHolder.show(context, false)
        }
        else if (kind == 13) {
            val local = (target as SubscribeOtpPresenter).view
            local.binding.code.setText("")
            ViewUtils.setVisible(local.binding.error, null)
        }
        else {
            val local = (target as SubscribeTermsPresenter).view
            DialogHolder.show(local, false)
        }
    }

    override fun apply(value: Any?): Any? {
        // Every element must be a LikedTrack. The result keeps matching tracks in their original
        // order, and an empty input gives an empty list.
        value as List<*>
        return value.filter { (it as LikedTrack).type == (target as ArtistNavigation).type }
    }

    override fun onUnselected(position: Int) {}

    /**
     * Builds a TraceMetric from a Trace target. Each subtrace is converted by a new kind-2
     * dispatcher, so the nesting of the output follows the nesting of the subtraces.
     */
    fun toProto(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        builder.setName((target as Trace).d)
        builder.setStartTime((target as Trace).r.a)
        val trace = target as Trace
        builder.setDuration(trace.r.b(trace.s))
        for (counter in ((target as Trace).e.values as Collection<Counter>)) {
            val name = counter.a
            builder.putCounter(counter.b.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(TraceAndCallbackDispatcher(subtrace, 2).toProto())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        // copyOnWrite has to run before builder.instance is edited directly, because the attribute
        // map is changed in place.
        builder.copyOnWrite()
        TraceMetric.mutableAttributes(builder.instance as TraceMetric).putAll(attributes)
        val sessionOwner = target as Trace
        // The snapshot is taken while holding the lock on g, so other threads cannot add to it
        // during the copy. Null entries are dropped and the copy cannot be modified.
        val sessions: List<PerfSession> = synchronized(sessionOwner.g) {
            val nonNull = ArrayList<PerfSession>()
            for (session in sessionOwner.g as List<PerfSession?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        val sessionProtos = PerfSession.b(sessions)
        // A null result from PerfSession.b leaves the metric with no sessions.
        if (sessionProtos != null) {
            val sessionList = sessionProtos.asList()
            builder.copyOnWrite()
            TraceMetric.addAllSessions(builder.instance as TraceMetric, sessionList)
        }
        return builder.build() as TraceMetric
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat, padding: PaddingSnapshot): InsetsCompat {
        val bar = target as b_2
        // A new bottom inset is only stored. Only left and right changes lead to the cancel and
        // relayout below.
        if (bar.q0) {
            bar.w0 = insets.bottomInset()
        }
        val leftChanged: Boolean
        if (bar.r0) {
            // Compare before overwriting; otherwise the change could never be detected.
            leftChanged = bar.y0 != insets.leftInset()
            bar.y0 = insets.leftInset()
        } else {
            leftChanged = false
        }
        var rightChanged = false
        if (bar.s0) {
            rightChanged = bar.x0 != insets.rightInset()
            bar.x0 = insets.rightInset()
        }
        // A changed inset cancels running animations and lays the bar out again.
        if (leftChanged || rightChanged) {
            bar.h0?.cancel()
            bar.g0?.cancel()
            bar.K()
            bar.J()
        }
        // The insets are returned unchanged for further handling.
        return insets
    }

    override fun get(): Any? {
        val local = (target as ObjectHolder).value as ProvidedValue
        Preconditions.checkNotNull(local)
        return local
    }

    override fun onError(error: PurchasesError) {
        val context = (target as UpgradeDialog).context
        ViewUtils.showToast(2131952254, context, 0)
    }

    override fun onReceived(offerings: Offerings) {
        val current = offerings.current
        val local = current?.availablePackages
        val dialog = target as UpgradeDialog
        // The billing screen opens only when a current offering has at least one package. A null
        // offering, or null or empty packages, shows the same toast as onError.
        if (local != null && local.isNotEmpty()) {
            ViewUtils.startActivity(dialog.context, InAppBillingActivity::class, false, SearchOptions(false, 9))
            // The dialog's context is read before dismiss.
            dialog.dismiss()
        }
        else {
            ViewUtils.showToast(2131952254, dialog.context, 0)
        }
    }

    override fun onSuccess(value: Any?) {
        value as Boolean
        val local = (target as ObjectHolder)
        // Both outcomes read the config's logger before logging; only a success includes the data
        // map.
        if (value) {
            (local.value as CleverTapInstanceConfig).logger
            val tag = d_2.m(local.value as CleverTapInstanceConfig)
            ConfigLogger.v(tag, "Product Config settings: writing Success " + (local.data as Map<*, *>))
        }
        else {
            (local.value as CleverTapInstanceConfig).logger
            val tag = d_2.m(local.value as CleverTapInstanceConfig)
            ConfigLogger.v(tag, "Product Config settings: writing Failed")
        }
    }

    /**
     * Latency is in milliseconds since startTime, which must come from System.currentTimeMillis;
     * for example, start 1000 and now 1250 report 250.
     */
    override fun zza(code: Int, startTime: Long) {
        (target as AdLatencyTracker).reporter.zzd(code, System.currentTimeMillis() - startTime)
    }

    override fun zzb(code: Int, startTime: Long, message: String?) {
        (target as AdLatencyTracker).reporter.zze(code, System.currentTimeMillis() - startTime, message)
    }

    override fun zza(flag: Boolean, code: Int, first: String?, second: String?) {
        val adView = (target as AdViewHolder).adView
        adView?.zzY()
    }

}
