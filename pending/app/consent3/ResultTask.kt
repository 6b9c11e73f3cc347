/*
 * A second multi-branch Function0: constructors store a kind and up to three values, and invoke
 * casts them back to run one body. The branches finish a language-aware settings load on a
 * ConsentController, fetch the languages list or the aggregated services for a settings ID, and
 * build certificate chains for a host. Other branches show a consent banner in a variant derived
 * from its style, initialise a ConsentCore, and resolve which StyleProvider a banner layout uses.
 * Fetching branches return the HTTP response, certificate branches return a chain, the style
 * branch returns a StyleProvider or null, and the rest return Unit.
 */
package app.consent3

import android.content.Context
import app.banner.BannerLayout
import app.banner.BannerLazyInit
import app.consent.ui2.ConsentFlowAction
import app.consent8.BannerSettings
import app.consent8.ConsentCore
import app.consent8.ConsentRequest
import app.consent8.FullScreenStyle
import app.consent8.IScanBarcodeFlow
import app.consent8.PopupConfig
import app.consent8.PopupPosition
import app.consent8.ResolvedStyle
import app.consent8.SheetStyle
import app.consent8.StyleDefaults
import app.consent8.StyleOverride
import app.consent8.StyleProvider
import app.consent8.StyleSource
import app.http.NetworkClient
import app.languages.LanguagesApi
import app.network.cache.EtagCachedRequest
import app.services.ServicesFetcher
import app.settings.api.SettingsTransform
import app.style.ConsentStyle
import app.tls.CertificateHolder
import app.tls.CertificateRequest
import app.tls.CertificateSource
import app.consent5.ConsentUrlProvider
import com.usercentrics.sdk.models.common.NetworkMode
import com.google.firebase.messaging.q_2
import com.usercentrics.sdk.errors.UsercentricsException
import consent.ui.model.PredefinedUiVariant
import java.security.cert.X509Certificate
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

/**
 * Several callback bodies in one class; [kind] selects which one [invoke] runs.
 */
class ResultTask : Lambda<Any?>, Function0<Any?> {

    private val kind: Int
    /**
     * Slot meaning depends on kind, and the two general constructors take their arguments in
     * different orders: second, third, first versus first, second, third.
     */
    private val second: Any?
    private val first: Any?
    private val third: Any?

    constructor(kind: Int, second: Any?, third: Any?, first: String?) : super(0) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Always kind 2: the holder, the certificate list and the hostname passed to chainFor.
     */
    constructor(holder: CertificateHolder, certificates: List<*>, hostname: String) : super(0) {
        kind = 2
        second = holder
        third = certificates
        first = hostname
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Always kind 0, as built by ConsentController.loadSettingsForLanguage.
     */
    constructor(language: String?, controller: ConsentController, onLoaded: Function0<*>) : super(0) {
        kind = 0
        first = language
        second = controller
        third = onLoaded
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A null language keeps the controller's current language; onLoaded runs either way.
            val newLanguage = first as String?
            if (newLanguage != null) {
                val controller = second as ConsentController
                controller.language = newLanguage
            }
            (third as Function0<*>).invoke()
            Unit
        }
        1 -> {
            val request = second as EtagCachedRequest
            val headers = request.getRequestHeaders()
            val api = request.source as LanguagesApi
            val settingsId = first as String
            val version = third as String
            // For settingsId "abc" and version "latest", the path appended to the base URL is
            // "/settings/abc/latest/languages.json".
            val url = (api.urls as ConsentUrlProvider).baseUrl() + "/settings/" + settingsId + "/" + version + "/languages.json"
            val response = (api.client as NetworkClient).get(url, headers)
            // Only status 403 becomes an exception here; any other status returns the response
            // unchanged.
            if (response.statusCode == 403) {
                throw UsercentricsException(
                    "Unable to find available languages, please make sure your settingsID and version are correct.",
                    null
                )
            }
            response
        }
        2 -> {
            val cleaner = (second as CertificateHolder).utils
            val certificates = third as List<*>
            // Without utils the given certificates are used as they are; otherwise chainFor builds
            // the chain for the hostname. Any element that is not an X509Certificate makes the map
            // throw ClassCastException.
            val cleaned = (if (cleaner != null) cleaner.chainFor(first as String, certificates) else certificates) as Iterable<*>
            cleaned.map { it as X509Certificate }
        }
        3 -> {
            // Unlike kind 2, this branch requires utils to be non-null, and it takes the host from
            // the request URL.
            val cleaner = (first as CertificateHolder).utils!!
            val certificates = (second as CertificateSource).getCertificates()
            cleaner.chainFor((third as CertificateRequest).url.host, certificates)
        }
        4 -> {
            val request = second as EtagCachedRequest
            val headers = request.getRequestHeaders()
            val fetcher = request.source as ServicesFetcher
            val settingsId = first as String
            // Each template is mapped by SettingsTransform and joined with commas, so [t1, t2]
            // becomes "t1,t2" when the transform leaves them unchanged.
            val templates = (third as List<*>).joinToString(",", transform = SettingsTransform.instance)
            val urls = fetcher.urls
            // The network mode chooses one of two aggregator hosts; the when covers both WORLD and
            // EU.
            val baseUrl = when (urls.mode) {
                NetworkMode.WORLD -> "https://aggregator.service.usercentrics.eu"
                NetworkMode.EU -> "https://aggregator.eu.usercentrics.eu"
            }
            val url = baseUrl + "/aggregate/" + settingsId + "?templates=" + templates
            // Any exception from the request is logged and rethrown as UsercentricsException, with
            // the original kept as the cause.
            try {
                fetcher.client.get(url, headers)
            } catch (e: Exception) {
                fetcher.logger.error("Failed while fetching services", e)
                throw UsercentricsException("Something went wrong while fetching the data processing services.", e)
            }
        }
        5 -> {
            val holder = second as q_2
            val context = holder.b as Context
            val bannerSettings = holder.c as BannerSettings
            val style = third as ConsentStyle?
            val variant = if (style != null) {
                when (style) {
                    is SheetStyle -> PredefinedUiVariant.SHEET
                    is FullScreenStyle -> PredefinedUiVariant.FULL
                    is PopupConfig -> if (style.position == PopupPosition.CENTER) PredefinedUiVariant.POPUP_CENTER else PredefinedUiVariant.POPUP_BOTTOM
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }
            val request = first as ConsentRequest
            val action = ConsentFlowAction(style, holder, request, 3)
            request.show(context, bannerSettings.settings, variant, action)
            Unit
        }
        6 -> {
            val core = second as ConsentCore
            // controllerId is assigned before init, and the flow callback runs after both.
            core.controllerId = first as String
            core.init()
            (third as IScanBarcodeFlow).invoke()
            Unit
        }
        else -> {
            val layout = third as BannerLayout
            // Both lazies are created up front but evaluated only on the branches that need them,
            // so the layout is not queried when an override style exists.
            val sourceLazy = lazy(BannerLazyInit(layout, 5))
            val defaultsLazy = lazy(BannerLazyInit(layout, 4))
            var style: StyleProvider? = null
            val override = first as StyleOverride?
            if (override?.style != null) {
                style = override.style
            } else {
                val source = second as StyleSource?
                if (source != null) {
                    val defaults = defaultsLazy.value as StyleDefaults
                    style = ResolvedStyle(source, defaults)
                } else if (sourceLazy.value as StyleSource? != null) {
                    val lazySource = sourceLazy.value as StyleSource?
                    val defaults = defaultsLazy.value as StyleDefaults
                    style = ResolvedStyle(lazySource!!, defaults)
                }
            }
            style
        }
    }
}
