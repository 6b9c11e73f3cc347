/*
 * Resolves which settings ID, version and language a consent session uses, then starts loading
 * settings with them. loadSessionGeoRule fills version, language and settingsId from the options.
 * When no settings ID is given, it fetches a rule set, decodes it as RuleSet and picks a rule by
 * the response location, then records whether the default rule was used and passes the location to
 * the location service. loadSettings and loadSettingsForLanguage later read these fields, so
 * loadSessionGeoRule is expected to run first. Both loaders dispatch work and report through
 * success and failure callbacks.
 */
package app.consent3

import app.callbacks.CallbackAdapter
import app.callbacks.LambdaDispatcher
import app.di.ServiceContainer
import app.json.jsonParser
import callbacks.ResultCallback
import app.settings.remote.SettingsFetchCoroutine
import tasks.SwitchTask
import com.google.android.gms.common.f_2
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.v2.ruleset.data.GeoRule
import com.usercentrics.sdk.v2.ruleset.data.RuleSet
import com.usercentrics.sdk.v2.ruleset.data.SessionGeoRule
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer

class ConsentController(application: ServiceContainer) {

    /**
     * Set only on the rule-set path; it stays false when an explicit settings ID is supplied,
     * because that path returns before reaching the assignment.
     */
    var isDefaultGeoRule: Boolean = false
    val app: ServiceContainer = application
    var version: String = ""
    /**
     * Receives each new settingsId through a(), on both paths of loadSessionGeoRule.
     */
    val settingsIdState: f_2 = f_2(4)
    var settingsId: String = ""
    var language: String = ""

    @Throws(UsercentricsException::class)
    suspend fun loadSessionGeoRule(options: UsercentricsOptions) {
        language = options.defaultLanguage
        val requestedVersion = options.version
        // A blank value such as " " becomes "latest"; a non-blank value such as "3.1.0" is kept as
        // given.
        version = if (requestedVersion.isBlank()) "latest" else requestedVersion

        val providedId = options.settingsId
        // A supplied settings ID skips the rule-set fetch and the location lookup, leaving
        // isDefaultGeoRule and the location service untouched.
        if (!providedId.isBlank()) {
            settingsId = providedId
            settingsIdState.a(providedId)
            return
        }

        val ruleSetService = app.ruleSetService.value
        val request = ruleSetService.request
        val rulesetId = options.ruleSetId
        // The response supplies both the body decoded below and the location used for matching.
        val response = request.fetch(SwitchTask(6, request, rulesetId))
        val parser = jsonParser
        // The serializer is looked up at runtime from the parser's module; a body that does not
        // fit RuleSet makes decode throw.
        val ruleSet = parser.decode(response.body, serializer(parser.serializersModule, typeOf<RuleSet>())) as RuleSet
        var location = response.location()

        // When location.a() holds, the response location is replaced by the location service's; if
        // that service has none, the load fails with UsercentricsException.
        if (location.a()) {
            val locationService = ruleSetService.locationService
            if (!locationService.hasLocation()) {
                throw UsercentricsException("Unable to find user current location.", null)
            }
            location = locationService.location
        }

        // A rule matching location.b wins at once; otherwise the last rule matching location.a applies.
        var exactMatch: GeoRule? = null
        var fallbackMatch: GeoRule? = null
        // With rules [A matching location.a, B matching location.a, C matching location.b], C is
        // chosen; without C, B is chosen. A rule that lists both keys counts as an exact match,
        // because b is tested first.
        for (rule in ruleSet.a) {
            if (rule.b.contains(location.b)) {
                exactMatch = rule
                break
            }
            if (rule.b.contains(location.a)) {
                fallbackMatch = rule
            }
        }
        val match = exactMatch ?: fallbackMatch

        val isDefault: Boolean
        val ruleSettingsId: String
        // With no match, the rule set's default supplies both the settings ID and the default
        // flag; a matched rule always yields false.
        if (match == null) {
            val defaultRule = ruleSet.b
            isDefault = defaultRule.b
            ruleSettingsId = defaultRule.a
        } else {
            isDefault = false
            ruleSettingsId = match.a
        }

        // The location kept here may be the replaced one from the location service, and that is
        // the value forwarded to the app location service.
        val geoRule = SessionGeoRule(ruleSettingsId, isDefault, location)
        settingsId = geoRule.a
        settingsIdState.a(geoRule.a)
        isDefaultGeoRule = geoRule.b
        app.locationService.value.setLocation(geoRule.c)
    }

    /**
     * Dispatches ConsentInitCoroutine with whether the language is blank; onLoaded runs on success
     * and onError receives failures through ConsentErrorMapper(0, ...).
     */
    fun loadSettings(language: String, onLoaded: Function0<*>, onError: (Any?) -> Unit) {
        val isBlank = language.isBlank()
        val result = app.dispatcher().dispatch(ConsentInitCoroutine(this, isBlank, language))
        result.onSuccess(CallbackAdapter(onLoaded, 3))
        result.onFailure(ConsentErrorMapper(0, onError))
    }

    /**
     * Fetches settings for the stored settingsId and version in the given language, or in the
     * controller's language when none is given. On success, a LambdaDispatcher wraps the holder
     * and a ResultTask of kind 0, which stores a non-null language on this controller before
     * calling onLoaded. The language field therefore changes only after a successful load.
     */
    fun loadSettingsForLanguage(
        controllerId: String,
        language: String?,
        onLoaded: Function0<*>,
        onError: (Any?) -> Unit
    ) {
        // settingsId and version are read once here, so later changes to the fields do not affect
        // this request.
        val currentSettingsId = settingsId
        val onSettingsLoaded = ResultTask(language, this, onLoaded)
        val holder = app.settingsHolder.value
        val currentVersion = version
        val jsonFileLanguage = language ?: this.language
        val successHandler = LambdaDispatcher(9, holder, onSettingsLoaded)
        val repository = holder.repository
        val request = SettingsFetchCoroutine(repository, controllerId, currentSettingsId, currentVersion, jsonFileLanguage, null)
        val result = repository.dispatcher.dispatch(request)
        result.onSuccess(CallbackAdapter(successHandler, 22))
        result.onFailure(ConsentErrorMapper(4, onError))
    }
}
