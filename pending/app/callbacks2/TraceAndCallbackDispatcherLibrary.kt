/*
 * Adapts a target object to several callback interfaces and to a proto builder. Each member casts
 * target to the type its role needs, so a member called on a target of another type throws
 * ClassCastException. toProto turns a performance Trace into a TraceMetric with name, start time,
 * duration, counters, nested subtraces, attributes and sessions. onApplyWindowInsets records
 * insets on a bottom bar and lays it out again when a side inset changed, and onSuccess logs the
 * result of a product-config write. The remaining overrides pass ad latency and ad view events on.
 */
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

/**
 * The roles of [TraceAndCallbackDispatcher] that are library internals (Firebase Perf trace proto,
 * Material bottom bar insets, CleverTap product config, Google Mobile Ads latency and ad view
 * callbacks) and that no app file builds; moved here unchanged and held out of the build
 * (/work/heldout.txt).
 */
private class TraceAndCallbackDispatcherLibrary(@JvmField val target: Any, @JvmField val kind: Int) :
    zzfru, InsetsListener, zzckw, SuccessListener<Any?> {

    fun toProto(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        builder.setName((target as Trace).d)
        builder.setStartTime((target as Trace).r.a)
        val trace = target as Trace
        // Start time and duration both come from the same start object r, with the end value s
        // passed to b.
        builder.setDuration(trace.r.b(trace.s))
        for (counter in ((target as Trace).e.values as Collection<Counter>)) {
            val name = counter.a
            // Each counter's current value from b.get() is stored under its name a.
            builder.putCounter(counter.b.get(), name)
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace is wrapped in a TraceAndCallbackDispatcher of kind 2, and the
                // proto that wrapper builds is added.
                builder.addSubtrace(TraceAndCallbackDispatcher(subtrace, 2).toProto())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        // copyOnWrite comes before touching builder.instance, so the attributes are put into the
        // builder's own copy of the message.
        builder.copyOnWrite()
        TraceMetric.mutableAttributes(builder.instance as TraceMetric).putAll(attributes)
        val sessionOwner = target as Trace
        // The list is copied while holding g's lock, skipping null entries, and the copy is made
        // read-only. Later changes to g therefore do not affect this proto.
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
        // PerfSession.b can return null, and then no sessions are added.
        if (sessionProtos != null) {
            val sessionList = sessionProtos.asList()
            builder.copyOnWrite()
            TraceMetric.addAllSessions(builder.instance as TraceMetric, sessionList)
        }
        return builder.build() as TraceMetric
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsCompat, padding: PaddingSnapshot): InsetsCompat {
        val bar = target as b_2
        if (bar.q0) {
            // q0, r0 and s0 turn tracking of the bottom, left and right insets on or off.
            bar.w0 = insets.bottomInset()
        }
        val leftChanged: Boolean
        if (bar.r0) {
            // The comparison uses the previously stored value before it is overwritten. For
            // example, a stored 0 and a new left inset of 24 set leftChanged, while a repeated 24
            // does not.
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
            // A change to the bottom inset alone updates w0 but never reaches this block. Either
            // animation may be absent, hence the null-safe calls.
            bar.h0?.cancel()
            bar.g0?.cancel()
            bar.K()
            bar.J()
        }
        // The insets are returned as received, and nothing here consumes them.
        return insets
    }

    override fun onSuccess(value: Any?) {
        // Throws for null or for any value that is not a Boolean.
        value as Boolean
        val local = (target as ObjectHolder)
        // Both outcomes read the config's logger before logging; only a success includes the data
        // map.
        if (value) {
            (local.value as CleverTapInstanceConfig).logger
            // The config's logger is read in both branches. On success, a data value that is not a
            // Map throws before anything is logged.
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
     * Elapsed time is currentTimeMillis minus startTime, so startTime must be in epoch
     * milliseconds. For example, a start 250 ms ago reports 250 together with code.
     */
    override fun zza(code: Int, startTime: Long) {
        (target as AdLatencyTracker).reporter.zzd(code, System.currentTimeMillis() - startTime)
    }

    /**
     * Same elapsed-time calculation, with message passed along.
     */
    override fun zzb(code: Int, startTime: Long, message: String?) {
        (target as AdLatencyTracker).reporter.zze(code, System.currentTimeMillis() - startTime, message)
    }

    override fun zza(flag: Boolean, code: Int, first: String?, second: String?) {
        // Only the ad view call matters here. flag, code and both strings are ignored, and nothing
        // happens when adView is null.
        val adView = (target as AdViewHolder).adView
        adView?.zzY()
    }
}
