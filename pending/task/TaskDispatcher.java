/*
 * Packs many unrelated background jobs into one Callable. The constructor stores a job number and
 * two operands, and call() switches on that number, casting first and second to whatever types
 * that job needs and usually returning null or a Task. The jobs cover inbox read state, profile
 * pushes and removals, config persistence, crash report discarding or sending, analytics settings
 * and consent lookups, and WebView or user agent setup. Fields never change after construction.
 * Job 11 chains into job 17 by submitting a new instance built with the four-argument constructor.
 */
package task;

import H5.ShelfUpdateType;

import H2.ValidationResult;
import H2.ValidationType;

import F2.InstanceProvider;

import M5.CreatorFilter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.N_2;
import com.clevertap.android.sdk.inapp.O_2;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.gms.common.internal.B_2;
import com.google.android.gms.internal.ads.zzbfu;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzccx;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import j4.StationIdMapper;
import j4.AnalyticsService;
import j4.BottomSheetProductPicker;
import j4.ConsentSettings;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import w3.ExoPlayerHolder;
import w3.ListHostActivity;

public final class TaskDispatcher implements Callable {

    /**
     * Chooses the branch in call(); the numbers 0 to 19 have their own cases and any other value
     * falls to the default deletion job.
     */
    public final int taskType;
    /**
     * The meaning of each operand depends on the job; in several jobs the receiver object sits in
     * second and the argument in first, so check the case before constructing.
     */
    public final Object first, second;

    public TaskDispatcher(int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs as job 11: first is the shown message and second is the tracker whose core holds the
     * lock and the inbox controller.
     */
    private final Object markInboxMessageRead() {
        CreatorFilter.log("CleverTapAPI:messageDidShow() called  in async with: messageId = [" + ((CTInboxMessage) this.first).s + "]");
        d2.AnalyticsTracker analyticsManagerBridger = (d2.AnalyticsTracker) this.second;
        String messageId = ((CTInboxMessage) this.first).s;
        CreatorFilter.log("CleverTapAPI:getInboxMessageForId() called with: messageId = [" + messageId + "]");
        // Stays null when the inbox controller is absent or has no message with this id, and the
        // read check below then skips the message in both cases.
        CTInboxMessage message = null;
        // Looks the message up by its s value under the shared core lock; a hit becomes a new
        // CTInboxMessage built from the stored record's JSON.
        synchronized (((b3.LockHolder) analyticsManagerBridger.core.lockHolder).lock) {
            Qb.PhoneAuthRequest controller = (Qb.PhoneAuthRequest) ((d2.InboxHolder) analyticsManagerBridger.core.inboxHolder).phoneAuth;
            if (controller != null) {
                t2.InboxMessageRecord message2 = controller.findMessage(messageId);
                if (message2 != null) {
                    message = new CTInboxMessage(message2.toJson());
                }
            } else {
                CreatorFilter logger = analyticsManagerBridger.getLogger();
                String accountId = analyticsManagerBridger.getAccountId();
                logger.getClass();
                CreatorFilter.debug(accountId, "Notification Inbox not initialized");
            }
        }
        // Proceeds only when the stored copy exists and its r flag is false; the check uses the
        // looked-up copy, not the message passed in as first.
        if (message != null && !message.r) {
            d2.AnalyticsTracker analyticsManagerBridger2 = (d2.AnalyticsTracker) this.second;
            CTInboxMessage inboxMessage = (CTInboxMessage) this.first;
            Qb.PhoneAuthRequest callback = (Qb.PhoneAuthRequest) ((d2.InboxHolder) analyticsManagerBridger2.core.inboxHolder).phoneAuth;
            if (callback != null) {
                // Builds job 17 with the reversed constructor, so the new task's second is the
                // inbox controller and its first is this message, matching the casts in
                // removeInboxMessage; it is handed to the instance's task manager under the name
                // markReadInboxMessage.
                InstanceProvider.getInstance((CleverTapInstanceConfig) callback.config).getTaskManager().submit("markReadInboxMessage", new TaskDispatcher(17, callback, inboxMessage, false));
            } else {
                CreatorFilter logger2 = analyticsManagerBridger2.getLogger();
                String accountId2 = analyticsManagerBridger2.getAccountId();
                logger2.getClass();
                CreatorFilter.debug(accountId2, "Notification Inbox not initialized");
            }
            d2.InboxController inboxController = (d2.InboxController) ((d2.AnalyticsTracker) this.second).core.inboxController;
            CTInboxMessage cTMessage = (CTInboxMessage) this.first;

            // Runs whether or not the inbox controller existed, passing false and no extra data
            // along with the shown message.
            inboxController.pushInboxMessageState(false, cTMessage, null);
        }
        return null;
    }

    /**
     * Runs as job 17 under the inbox controller's lock; markRead gets the message's s value, and
     * null is returned on every path, so the markRead result only decides whether the presenter is
     * touched.
     */
    private final Object removeInboxMessage() {
        synchronized (((b3.LockHolder) ((Qb.PhoneAuthRequest) this.second).lockHolder).lock) {
            if (((Qb.PhoneAuthRequest) this.second).markRead(((CTInboxMessage) this.first).s)) {
                // fails fast when no presenter is attached
                ((K5.PlayerPresenter) ((Qb.PhoneAuthRequest) this.second).presenter).getClass();
                return null;
            }
        }
        return null;
    }

    /**
     * Each case is independent and reads first and second with its own casts, so an operand of the
     * wrong type throws ClassCastException from that case.
     */
    @Override
    public final Object call() throws Exception {
        Task forResult;
        switch (this.taskType) {
            case 0:
                // Job 0: first is the handler and second is the string it receives; its result is
                // returned unchanged.
                return ((AlbumActionHandler) this.first).getClickSignals((String) this.second);
            case 1: {
                AdSignalGenerator generator = (AdSignalGenerator) this.first;
                // Job 1: passes the generator's own context plus the four fields of the request
                // held in second.
                return generator.generateSignals(generator.context, ((zzccx) this.second).zza, ((zzccx) this.second).zzb, ((zzccx) this.second).zzc, ((zzccx) this.second).zzd);
            }
            case 2: {
                // Job 2: hands the JSON array in first to the in-app handler of the runner's
                // controller and returns null.
                D2.InAppRunner inAppRunner = (D2.InAppRunner) this.second;
                ((O_2) inAppRunner.controller.inAppHandler).c((JSONArray) this.first);
                return null;
            }
            case 3: {
                // Job 3: stores the id of the thread running this task in the holder before
                // delegating, so the holder names the thread that runs the delegate; exceptions
                // from the delegate propagate.
                long threadId = Thread.currentThread().getId();
                ((F2.ThreadIdHolder) this.second).threadId = threadId;
                return ((Callable) this.first).call();
            }
            case 4: {
                G2.ActionHandler handler = (G2.ActionHandler) this.second;
                // Job 4: false in first means discard; every cached report file is deleted, the
                // report action task is completed with null and an already finished Task is
                // returned.
                if (!((Boolean) this.first).booleanValue()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    F5.CrashReportController controller = (F5.CrashReportController) handler.target;
                    F5.ReportFilenameFilter filter = F5.CrashReportController.reportFilter;
                    // Files in the store's base directory are filtered with the controller's
                    // report filter, while the reports, priority and native directories are
                    // emptied without a filter.
                    for (File file : (List<File>) K5.PlayerPresenter.asFileList(((File) controller.fileStore.baseDir).listFiles(filter))) {
                        file.delete();
                    }
                    F5.CrashReportController controller2 = (F5.CrashReportController) handler.target;
                    K5.PlayerPresenter files = ((K5.ReportStore) controller2.reportManager.store).files;
                    K5.ReportStore.deleteAll(K5.PlayerPresenter.asFileList(((File) files.reportsDir).listFiles()));
                    K5.ReportStore.deleteAll(K5.PlayerPresenter.asFileList(((File) files.priorityReportsDir).listFiles()));
                    K5.ReportStore.deleteAll(K5.PlayerPresenter.asFileList(((File) files.nativeReportsDir).listFiles()));
                    // trySetResult leaves an already completed task unchanged instead of throwing,
                    // so repeating the discard is harmless.
                    controller2.reportActionTask.trySetResult(null);
                    forResult = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean booleanValue = ((Boolean) this.first).booleanValue();
                    F5.DataCollectionGate gate = ((F5.CrashReportController) handler.target).dataCollection;
                    // Inside this branch first is true, so the token task is resolved and sending
                    // is chained after the handler's kind Task on the common executor.
                    if (booleanValue) {
                        ((TaskCompletionSource) gate.tokenTask).trySetResult(null);
                        ExecutorService executor = (ExecutorService) ((F5.CrashReportController) handler.target).executors.commonExecutor;
                        final w1.MediaControllerWrapper mediaControllerWrapper = new w1.MediaControllerWrapper(5, this, executor, false);
                        // The returned Task completes only after the kind Task succeeds and the
                        // wrapper's continuation finishes; a failed kind Task fails it too.
                        forResult = ((Task) handler.kind).onSuccessTask(executor, mediaControllerWrapper);
                    } else {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
                return forResult;
            }
            case 5:
                // Job 5: processes the session named by second for the controller in first, always
                // with the FALSE flag.
                F5.CrashReportController.processSession((F5.CrashReportController) this.first, (String) this.second, Boolean.FALSE);
                return null;
            case 6:
                // Job 6: delegates to the worker in second with the update type in first and
                // returns its result.
                return F5.ReportWorker.execute((F5.ReportWorker) this.second, (ShelfUpdateType) this.first);
            case 7: {
                O_2 inAppController = (O_2) this.second;
                // Job 7: runs the runnable synchronously on this thread, passing the controller as
                // both of its first two arguments.
                new N_2(inAppController, inAppController, (JSONObject) this.first).run();
                return null;
            }
            case 8: {
                d2.InboxController inboxController = (d2.InboxController) this.second;
                H2.Validator controllerManager = inboxController.validator;
                CleverTapInstanceConfig _config = inboxController.config;
                HashMap<String, Object> map = (HashMap<String, Object>) this.first;
                // Job 8: a null or empty map does nothing and returns null; otherwise each entry
                // is validated and the survivors are copied into both profile objects.
                if (map != null && !map.isEmpty()) {
                    try {
                        JSONObject customProfile = new JSONObject();
                        JSONObject baseProfile = new JSONObject();
                        for (String _key : map.keySet()) {
                            Object _value = map.get(_key);
                            controllerManager.getClass();
                            // A key cleaning error is recorded, but the cleaned key is still used
                            // unless it came back empty, in which case the entry is skipped.
                            ValidationResult _validateKeyResult = H2.Validator.cleanKey(_key);
                            String _keyString = _validateKeyResult.value.toString();
                            H2.Validator _errorLog = inboxController.errorLog;
                            if (_validateKeyResult.errorCode != 0) {
                                _errorLog.pushError(_validateKeyResult);
                            }
                            if (_keyString.isEmpty()) {
                                ValidationResult vrKe = com.bumptech.glide.d_2.e(new String[0], 512, 2);
                                _errorLog.pushError(vrKe);
                                CreatorFilter.debug(_config.a, vrKe.errorDesc);
                                continue;
                            }
                            ValidationResult valueResult;
                            try {
                                // A value that cannot be cleaned is skipped after recording an
                                // error built from its text (an empty string for null) and the
                                // key.
                                valueResult = H2.Validator.cleanValue(_value, ValidationType.Profile);
                            } catch (Throwable t) {
                                ValidationResult vrVa = com.bumptech.glide.d_2.e(new String[]{_value != null ? _value.toString() : "", _keyString}, 512, 3);
                                _errorLog.pushError(vrVa);
                                CreatorFilter.debug(_config.a, vrVa.errorDesc);
                                continue;
                            }
                            Object _sanitizedValue = valueResult.value;
                            if (valueResult.errorCode != 0) {
                                _errorLog.pushError(valueResult);
                            }
                            // The Phone key is matched ignoring case, so phone and PHONE get the
                            // same treatment, and the value is stored as its string form.
                            if (_keyString.equalsIgnoreCase("Phone")) {
                                try {
                                    String phoneText = _sanitizedValue.toString();
                                    _sanitizedValue = phoneText;
                                    String _deviceCC = inboxController.deviceInfo.getCachedInfo().countryCode;
                                    // Without a device country code the number must start with a
                                    // plus sign, or an error is recorded; the value is kept either
                                    // way, e.g. 12345 with no country code is stored and flagged,
                                    // while +12345 passes without an error.
                                    if ((_deviceCC == null || _deviceCC.isEmpty()) && !(phoneText.startsWith("+"))) {
                                        ValidationResult vrPhone = com.bumptech.glide.d_2.e(new String[]{phoneText}, 512, 4);
                                        _errorLog.pushError(vrPhone);
                                        CreatorFilter.debug(_config.a, vrPhone.errorDesc);
                                    }
                                    CreatorFilter.verbose(_config.a, "Profile phone is: " + _sanitizedValue + " device country code is: " + (_deviceCC != null ? _deviceCC : "null"));
                                } catch (Exception phoneError) {
                                    ValidationResult error = com.bumptech.glide.d_2.e(new String[0], 512, 5);
                                    _errorLog.pushError(error);
                                    CreatorFilter.debug(_config.a, "Invalid phone number: " + phoneError.getLocalizedMessage());
                                    // Within the phone handling only an exception drops the entry;
                                    // the missing country code case above keeps it.
                                    continue;
                                }
                            }
                            baseProfile.put(_keyString, _sanitizedValue);
                            customProfile.put(_keyString, _sanitizedValue);
                        }
                        CreatorFilter.verbose(_config.a, "Constructed custom profile: " + customProfile.toString());
                        // Local fields are updated only when at least one entry survived, but the
                        // push still runs with an empty object if every entry was skipped.
                        if (baseProfile.length() > 0) {
                            inboxController.profileStore.setProfileFields(baseProfile, Boolean.FALSE);
                        }
                        inboxController.pusher.pushProfile(customProfile, false);
                        return null;
                    } catch (Throwable thr) {
                        CreatorFilter.verboseWithError(_config.a, "Failed to push profile", thr);
                        return null;
                    }
                }
                return null;
            }
            case 9: {
                d2.InboxController inboxController2 = (d2.InboxController) this.first;
                CleverTapInstanceConfig config = inboxController2.config;
                String key = (String) this.second;

                try {
                    // Job 9: a null key becomes empty, which cleans to empty and records an error
                    // instead of removing anything.
                    if (key == null) {
                        key = "";
                    }
                    inboxController2.validator.getClass();
                    ValidationResult vr = H2.Validator.cleanKey(key);
                    key = vr.value.toString();
                    if (key.isEmpty()) {
                        ValidationResult vr2 = com.bumptech.glide.d_2.e(new String[0], 512, 6);
                        inboxController2.errorLog.pushError(vr2);
                        CreatorFilter.debug(config.a, vr2.errorDesc);
                    } else {
                        if (vr.errorCode != 0) {
                            inboxController2.errorLog.pushError(vr);
                        }
                        // Keys containing identity in any case are refused, e.g. UserIdentity or
                        // IDENTITY, because the check lowercases the key first.
                        if (!key.toLowerCase().contains("identity")) {
                            // The local field is removed before the delete command, shaped as
                            // {key: {$delete: true}}, is pushed with true as the second argument.
                            inboxController2.profileStore.removeProfileField(key, Boolean.FALSE);
                            JSONObject deleteCommand = new JSONObject().put("$delete", true);
                            JSONObject command = new JSONObject().put(key, deleteCommand);
                            inboxController2.pusher.pushProfile(command, true);
                            CreatorFilter.verbose(config.a, "removing value for key " + key + " from user profile");
                        } else {
                            CreatorFilter.verbose(config.a, "Cannot remove value for key " + key + " from user profile");
                        }
                    }
                } catch (Throwable thr) {
                    CreatorFilter.verboseWithError(config.a, "Failed to remove profile value for key " + key, thr);
                }
                return null;
            }
            case 10: {
                CleverTapInstanceConfig cleverTapInstanceConfig = (CleverTapInstanceConfig) this.first;
                // Job 10: copies each config field into a JSON object under a fixed name; null
                // elements of the allowed push types list are skipped rather than written.
                cleverTapInstanceConfig.getClass();
                JSONObject root = new JSONObject();
                String json;
                try {
                    root.put("accountId", cleverTapInstanceConfig.a);
                    root.put("accountToken", cleverTapInstanceConfig.c);
                    root.put("accountRegion", cleverTapInstanceConfig.b);
                    root.put("proxyDomain", cleverTapInstanceConfig.d);
                    root.put("spikyProxyDomain", cleverTapInstanceConfig.e);
                    root.put("fcmSenderId", cleverTapInstanceConfig.u);
                    root.put("analyticsOnly", cleverTapInstanceConfig.g);
                    root.put("isDefaultInstance", cleverTapInstanceConfig.v);
                    root.put("useGoogleAdId", cleverTapInstanceConfig.B);
                    root.put("disableAppLaunchedEvent", cleverTapInstanceConfig.s);
                    root.put("personalization", cleverTapInstanceConfig.y);
                    root.put("debugLevel", cleverTapInstanceConfig.r);
                    root.put("createdPostAppLaunch", cleverTapInstanceConfig.j);
                    root.put("sslPinning", cleverTapInstanceConfig.A);
                    root.put("backgroundSync", cleverTapInstanceConfig.h);
                    root.put("getEnableCustomCleverTapId", cleverTapInstanceConfig.t);
                    root.put("packageName", cleverTapInstanceConfig.x);
                    root.put("beta", cleverTapInstanceConfig.i);
                    List f = cleverTapInstanceConfig.f;
                    JSONArray jsonArray = new JSONArray();
                    Iterator it = f.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next != null) {
                            jsonArray.put(next);
                        }
                    }

                    root.put("allowedPushTypes", jsonArray);
                    root.put("encryptionLevel", cleverTapInstanceConfig.C);
                    json = root.toString();
                } catch (Throwable cause) {
                    CreatorFilter.logWithError("Unable to convert config to JSON : ", cause.getCause());
                    json = null;
                }
                // A JSON failure leaves json null and nothing is written; otherwise the string is
                // stored through the Context in second under the config's instance key.
                if (json == null) {
                    CreatorFilter.logMessage("Unable to save config to SharedPrefs, config Json is null");
                } else {
                    String key2 = d2.StorageHelper.storageKey(cleverTapInstanceConfig, "instance");
                    d2.StorageHelper.putString((Context) this.second, key2, json);
                }
                return null;
            }
            case 11:
                // Job 11 looks up the message and, when its stored copy is unread, submits a job
                // 17.
                return markInboxMessageRead();
            case 12: {
                NotificationManager notificationManager = (NotificationManager) ((Context) this.first).getSystemService(Context.NOTIFICATION_SERVICE);
                // Job 12: getSystemService can return null, and then no channel is created and
                // nothing is logged.
                if (notificationManager != null) {
                    com.google.firebase.messaging.e_2.n();
                    NotificationChannel channel = com.google.firebase.messaging.e_2.c();
                    com.google.firebase.messaging.e_2.o(channel);
                    com.google.firebase.messaging.e_2.C(channel);
                    NotificationChannel _notificationChannel = channel;
                    notificationManager.createNotificationChannel(_notificationChannel);
                    d2.AnalyticsTracker analyticsManagerBridger = (d2.AnalyticsTracker) this.second;
                    analyticsManagerBridger.getLogger().info(analyticsManagerBridger.getAccountId(), "Notification channel " + "Message" + " has been created");
                }
                return null;
            }
            case 13:
                // Job 13: only a config whose v flag is set (written as isDefaultInstance by job
                // 10) submits manifest validation, using the config of the tracker's core to find
                // the task manager.
                if (((CleverTapInstanceConfig) this.first).v) {
                    d2.AnalyticsTracker analyticsManagerBridger2 = (d2.AnalyticsTracker) this.second;
                    InstanceProvider.getInstance((CleverTapInstanceConfig) analyticsManagerBridger2.core.config).getTaskManager().submit("Manifest Validation", new d2.ManifestValidator(analyticsManagerBridger2, 1));
                }
                return null;
            case 14: {
                StationIdMapper stationIdMapper = (StationIdMapper) this.second;
                // Jobs 14 and 15 call ensureReady before reading any manager data; job 14 loads
                // the settings for the app id in first and wraps them.
                stationIdMapper.manager.ensureReady();
                return new zzal(stationIdMapper.manager.loadSettings(((zzn) this.first).a));
            }
            case 15: {
                StationIdMapper stationIdMapper2 = (StationIdMapper) this.first;
                stationIdMapper2.manager.ensureReady();
                j4.AnalyticsDatabase database = stationIdMapper2.manager.database;
                // The database must pass the initialization check before rows for the app id in
                // second are loaded.
                AnalyticsService.requireInitialized(database);
                return database.loadForApp((String) this.second);
            }
            case 16: {
                zzn appInfo = (zzn) this.first;
                String _id = appInfo.a;
                B_2.i(_id);
                AnalyticsService analyticsService = (AnalyticsService) this.second;
                ConsentSettings t = analyticsService.getConsentSettings(_id);
                BottomSheetProductPicker storage = BottomSheetProductPicker.ANALYTICS_STORAGE;
                String status = null;
                // Job 16: both the stored consent for this app and the consent parsed from the app
                // info's C value must grant analytics storage; if either denies it, a warning is
                // logged and null is returned.
                if (t.isGranted(storage) && ConsentSettings.parse(100, appInfo.C).isGranted(storage)) {
                    status = analyticsService.getAppState(appInfo).getAppInstanceId();
                } else {
                    analyticsService.getLog().warn.write("Analytics storage consent denied. Returning null app instance id");
                }
                return status;
            }
            case 17:
                return removeInboxMessage();
            case 18: {
                Context context = (Context) this.first;
                Context context2 = (Context) this.second;
                SharedPreferences sharedPreferences;
                boolean shouldPersist = true;
                // Job 18: a non-null first Context reads the cached agent from its preferences but
                // never writes back; with a null first, second's preferences are read and a newly
                // obtained agent is persisted there.
                if (context != null) {
                    ExoPlayerHolder.log("Attempting to read user agent from Google Play Services.");
                    shouldPersist = false;
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    ExoPlayerHolder.log("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                }
                String string = sharedPreferences.getString("user_agent", "");
                // A missing key yields the empty default, so missing and empty cached values both
                // fall through to WebSettings, which always uses second as its Context.
                if (TextUtils.isEmpty(string)) {
                    ExoPlayerHolder.log("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(context2);
                    if (shouldPersist) {
                        // apply writes to disk asynchronously, but the in-memory preferences hold
                        // the new value at once for later reads in this process.
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        ExoPlayerHolder.log("Persisting user agent.");
                    }
                }
                return string;
            }
            case 19: {
                ListHostActivity listHostActivity = w3.ScreenStateTracker.shared;
                // Job 19: the database path comes from second's database directory and the
                // settings object is first; zoom gestures stay enabled while the on-screen zoom
                // controls are hidden.
                String absolutePath = ((Context) this.second).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                WebSettings webSettings = (WebSettings) this.first;
                webSettings.setDatabasePath(absolutePath);
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                zzbfu textZoomFlag = zzbgc.zzaK;
                // Text zoom is pinned to 100 only while the flag read through the ad client
                // settings is on; otherwise the WebView default stays.
                if (((Boolean) t3.AdClientSettings.instance.flagReader.zza(textZoomFlag)).booleanValue()) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                // Returns TRUE once every setting is applied; an exception from any setter
                // propagates instead.
                return Boolean.TRUE;
            }
            default:
                // Default: any other taskType deletes the product config settings file while
                // holding this instance's monitor.
                synchronized (this) {
                    try {
                        // The directory joins the config's a value and the callback's suffix, e.g.
                        // acc and dev give Product_Config_acc_dev/config_settings.json, which the
                        // handler in first deletes.
                        String dirName = "Product_Config_" + ((CleverTapInstanceConfig) ((w1.PruneCallback) this.second).config).a + "_" + ((String) ((w1.PruneCallback) this.second).suffix);
                        String path;
                        StringBuilder sb = new StringBuilder();
                        sb.append(dirName);
                        sb.append("/config_settings.json");
                        path = sb.toString();
                        ((G2.ActionHandler) this.first).delete(path);
                        String tag = com.bumptech.glide.d_2.m((CleverTapInstanceConfig) ((w1.PruneCallback) this.second).config);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Deleted settings file");
                        sb2.append(path);
                        CreatorFilter.verbose(tag, sb2.toString());
                    } catch (Exception e) {
                        // Exceptions are printed and logged, never rethrown, so the default job
                        // always returns null.
                        e.printStackTrace();
                        String tag2 = com.bumptech.glide.d_2.m((CleverTapInstanceConfig) ((w1.PruneCallback) this.second).config);
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Error while resetting settings");
                        sb3.append(e.getLocalizedMessage());
                        CreatorFilter.verbose(tag2, sb3.toString());
                    }
                }
                return null;
        }
    }

    // The flag only selects this overload; the two objects arrive in reversed order.
    public TaskDispatcher(int taskType, Object second, Object first, boolean reversed) {
        // Job 11 builds job 17 through this overload, passing the inbox controller and then the
        // message, so the controller lands in second.
        this.taskType = taskType;
        this.second = second;
        this.first = first;
    }
}
