/*
 * Builds the application's object graph once and holds it. The constructor wires dozens of Dagger
 * providers from six incoming modules, each built from provider fields assigned before it, and the
 * getters at the end read the finished providers. Almost every field is wrapped by
 * DoubleCheck.provider, so nothing is created at construction: the first get() on a field builds
 * its object, and later calls return that same one. The per-kind Provider classes in this package
 * take this component and read its public final fields directly or through the getters, which cast
 * each result to its type.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import crash.session.ProviderFactory;
import crash.session.SubscriptionManager;

import consent.ConsentViewModelFactory;

import android.support.v4.media.session.MediaSessionCompat;
import app.di2.ProviderFactories;

import app.sync2.CallbackDispatcher;
import app.sync2.ClientBuilder;
import app.sync2.DispatchHandler;
import app.sync2.MultiTargetDispatcher;
import app.sync2.DispatchingTask;
import app.sync2.DialogPresenter;
import app.sync2.MultiTypeHandler;
import app.sync2.MultiStepHandler;
import app.sync2.TaskDispatcher;
import factory.DispatcherProvider;
import app.sync2.CacheBuilder;

import app.core.AdModuleProvider;
import app.core.AuthStreamRepositoryProvider;
import app.core.ContentRepositoryProvider;
import app.core.FamilyAuthFactory;
import app.core.HttpClientProvider;
import app.core.PageTrackProvider;
import app.core.ProfileTagFactory;
import app.core.ServiceFactory;

import handlers.HandlerFactory;

import app.settings.SettingsHelper;
import app.storage.LegacyDatabaseMigrator;
import app.compat2.CompatBridge;
import presentation.PresentationModule;
import app.analytics.AnalyticsTracker;
import app.galsalin.AppConfig;
import app.image.ThumborImageManager;
import com.galraro.data.user.UserRepository;
import app.support.UtilityHub;
import realm.RealmQueryFilters;
import onboarding.OnboardingPresenter;
import app.imagecache.AppImageStore;
import com.google.gson.Gson;
import com.galraro.data.translation.TranslationTextResolver;

public final class AppComponent {
    public final UtilityHub appContext;
    /**
     * configProvider and storeProvider are the most widely shared inputs: many later factories
     * take one or both.
     */
    public final Provider configProvider;
    public final Provider storeProvider;
    public final Provider apiProvider;
    public final Provider prefsProvider;
    public final HttpClientProvider clientFactory;
    public final Provider sessionProvider;
    public final Provider gsonProvider;
    public final Provider converterProvider;
    public final Provider threadProvider;
    public final Provider networkProvider;
    /**
     * Declared with a type argument, so the constructor assigns it through a raw (Provider) cast.
     * The VersionRepository type is only checked when ServiceProvider's default case uses the
     * get() result.
     */
    public final Provider<com.galraro.data.version.VersionRepository> interceptorProvider;
    public final Provider authProvider;
    public final Provider dbProvider;
    public final Provider repositoryProvider;
    public final Provider streamProvider;
    public final Provider tokenProvider;
    public final Provider serviceHolder;
    public final Provider playlistProvider;
    public final Provider albumProvider;
    public final Provider artistProvider;
    public final Provider trackProvider;
    public final Provider catalogueProvider;
    public final Provider pageProvider;
    public final Provider feedProvider;
    public final Provider podcastProvider;
    public final Provider liveProvider;
    public final Provider stationProvider;
    public final Provider profileProvider;
    public final Provider subscriptionProvider;
    /**
     * Assigned by the same raw cast as interceptorProvider, so the PlayerSettings type is checked
     * only at ServiceProvider kind 6.
     */
    public final Provider<player.settings.PlayerSettings> tagProvider;
    public final Provider packageProvider;
    public final Provider userProvider;
    public final Provider stateProvider;
    public final Provider tpAuthProvider;
    public final Provider tpProvider;
    public final Provider versionProvider;
    public final Provider adProvider;
    public final Provider authenticationProvider;
    public final Provider audiobookProvider;
    public final Provider playbackProvider;
    public final Provider translationProvider;
    public final Provider liveStateProvider;
    /**
     * Built directly rather than as a provider; it must be assigned before resourceProvider, the
     * only field that takes it.
     */
    public final CallbackDispatcher callbackDispatcher;
    /** The credits sheet's presenter, a new one for each sheet (app.passcode.PasscodeDialog). */
    public final Provider<app.credits.CreditsPresenter> creditsPresenterProvider = app.credits.CreditsPresenter::new;
    public final Provider resourceProvider;
    public final Provider localeProvider;
    public final Provider mediaProvider;
    public final Provider catalogueRepository;
    public final Provider feedRepository;
    public final Provider audiobookRepository;
    public final Provider searchProvider;
    public final Provider trackSource;
    public final Provider idProvider;
    public final Provider sessionController;
    public final Provider translationClient;
    public final Provider queueProvider;
    public final Provider mediaSessionProvider;
    public final Provider bannerProvider;
    public final Provider homeProvider;
    public final Provider shareProvider;
    public final Provider playerProvider;
    public final Provider appUpdateProvider;
    public final Provider sharingProvider;
    public final Provider fontProvider;

    /**
     * Assignment order is dependency order: each factory receives fields already assigned above
     * it. These are blank finals read by simple name, so the compiler rejects reading one before
     * it is set. A line can move only while every field it passes is still assigned above it.
     */
    public AppComponent(LegacyDatabaseMigrator legacyDatabaseMigrator, RealmQueryFilters realmQueryFilters, 
            UtilityHub appContext, SettingsHelper settingsHelper, CompatBridge compatBridge,
            PresentationModule presentationModule) {
        this.appContext = appContext;
        // The first provider and the root of the graph: storeProvider, apiProvider and
        // clientFactory all take it.
        configProvider = DoubleCheck.provider(new MultiTargetDispatcher(legacyDatabaseMigrator, 5));
        storeProvider = DoubleCheck.provider(new ClientBuilder(16, realmQueryFilters, configProvider));
        apiProvider = DoubleCheck.provider(new CacheBuilder(settingsHelper, configProvider, storeProvider, 18));
        // prefsProvider is passed here only into clientFactory; ServiceProvider kind 4 reads its
        // object as an okhttp Dispatcher.
        prefsProvider = DoubleCheck.provider(new DispatcherProvider(appContext, 20));
        // clientFactory is kept unwrapped, so it is not passed through DoubleCheck.provider like the
        // fields around it; it must exist before sessionProvider and sessionController, which both
        // take it.
        clientFactory = new HttpClientProvider(2, appContext, prefsProvider, configProvider, apiProvider, storeProvider);
        sessionProvider = DoubleCheck.provider(new DispatchHandler(23, appContext, clientFactory));
        gsonProvider = DoubleCheck.provider(new MultiTargetDispatcher(appContext, 6));
        converterProvider = DoubleCheck.provider(new TaskDispatcher(19, appContext, gsonProvider));
        threadProvider = DoubleCheck.provider(new MultiTypeHandler(appContext, 15));
        // repositoryProvider below is built by the same HttpClientProvider call shape, with
        // handlerProvider in place of sessionProvider, so the two bindings differ only in that
        // argument.
        networkProvider = DoubleCheck.provider(new HttpClientProvider(0, appContext, sessionProvider, storeProvider, converterProvider, threadProvider));
        interceptorProvider = (Provider) DoubleCheck.provider(new ProviderFactories(settingsHelper, configProvider, networkProvider, storeProvider, 13));
        authProvider = DoubleCheck.provider(new AuthStreamRepositoryProvider(settingsHelper, configProvider, networkProvider, storeProvider, 0));
        dbProvider = DoubleCheck.provider(new DispatchHandler(24, settingsHelper, configProvider));
        // handlerProvider stays a local: only the repositoryProvider factory on the next line
        // reads it. Like sessionProvider and sessionController, it also takes the unwrapped
        // clientFactory, so it too must stay below that assignment.
        Provider handlerProvider = DoubleCheck.provider(new HandlerFactory(appContext, clientFactory, configProvider, authProvider, apiProvider, dbProvider, storeProvider, 10));
        repositoryProvider = DoubleCheck.provider(new HttpClientProvider(0, appContext, handlerProvider, storeProvider, converterProvider, threadProvider));
        streamProvider = DoubleCheck.provider(new app.core.ServiceProvider(appContext, sessionProvider, storeProvider, converterProvider, threadProvider, 2));
        tokenProvider = DoubleCheck.provider(new CacheBuilder(compatBridge, configProvider, storeProvider, 15));
        // serviceHolder, which getUserRepository reads, needs settingsHelper and eight earlier
        // providers, so it must stay below tokenProvider, the last of them.
        serviceHolder = DoubleCheck.provider(new SubscriptionManager(settingsHelper, configProvider, networkProvider, repositoryProvider, streamProvider, dbProvider, storeProvider, gsonProvider, tokenProvider, 4));
        playlistProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 6));
        albumProvider = DoubleCheck.provider(new ProfileTagFactory(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, 1));
        artistProvider = DoubleCheck.provider(new AuthStreamRepositoryProvider(settingsHelper, configProvider, repositoryProvider, dbProvider, 1));
        trackProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, networkProvider, 8));
        catalogueProvider = DoubleCheck.provider(new app.core.RepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, gsonProvider, 1));
        // pageProvider must come before feedProvider, userProvider, audiobookProvider,
        // audiobookRepository, trackSource and playerProvider, which all take it; ApiProvider kind
        // 1 hands it out as a MediaFileCache.
        pageProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, dbProvider, 0));
        feedProvider = DoubleCheck.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 0));
        podcastProvider = DoubleCheck.provider(new PageTrackProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, 2));
        liveProvider = DoubleCheck.provider(new PageTrackProvider(settingsHelper, configProvider, streamProvider, gsonProvider, 1));
        stationProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, streamProvider, 3));
        profileProvider = DoubleCheck.provider(new ProfileTagFactory(settingsHelper, configProvider, streamProvider, repositoryProvider, tokenProvider, 0));
        subscriptionProvider = DoubleCheck.provider(new DispatchingTask(20, settingsHelper, repositoryProvider));
        tagProvider = (Provider) DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, storeProvider, 4));
        packageProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 1));
        userProvider = DoubleCheck.provider(new app.core.RepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 2));
        stateProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 2));
        tpAuthProvider = DoubleCheck.provider(new ProfileTagFactory(settingsHelper, configProvider, streamProvider, repositoryProvider, dbProvider, 2));
        tpProvider = DoubleCheck.provider(new FamilyAuthFactory(settingsHelper, configProvider, networkProvider, storeProvider, 1));
        versionProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, repositoryProvider, streamProvider, 7));
        adProvider = DoubleCheck.provider(new AdModuleProvider(settingsHelper, repositoryProvider, 0));
        authenticationProvider = DoubleCheck.provider(new AdModuleProvider(settingsHelper, configProvider, 1));
        audiobookProvider = DoubleCheck.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 2));
        playbackProvider = DoubleCheck.provider(new ServiceFactory(settingsHelper, repositoryProvider, tokenProvider, 5));
        translationProvider = DoubleCheck.provider(new PageTrackProvider(settingsHelper, configProvider, repositoryProvider, storeProvider, 0));
        // ApiProvider kind 3 reads this binding as a LiveService.
        liveStateProvider = DoubleCheck.provider(new TaskDispatcher(20, settingsHelper, streamProvider));
        callbackDispatcher = new CallbackDispatcher(appContext, 22);
        resourceProvider = DoubleCheck.provider(new DispatchingTask(19, appContext, callbackDispatcher));
        localeProvider = DoubleCheck.provider(new MultiStepHandler(24, realmQueryFilters, configProvider));
        mediaProvider = DoubleCheck.provider(new app.core.ServiceProvider(appContext, resourceProvider, localeProvider, converterProvider, threadProvider, 0));
        catalogueRepository = DoubleCheck.provider(new app.core.RepositoryProvider(settingsHelper, configProvider, mediaProvider, localeProvider, gsonProvider, tokenProvider, 0));
        feedRepository = DoubleCheck.provider(new FamilyAuthFactory(settingsHelper, configProvider, repositoryProvider, storeProvider, 0));
        audiobookRepository = DoubleCheck.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 1));
        searchProvider = DoubleCheck.provider(new ClientBuilder(17, settingsHelper, streamProvider));
        trackSource = DoubleCheck.provider(new app.core.ServiceProvider(appContext, configProvider, sessionProvider, storeProvider, pageProvider, 1));
        // idProvider, which RepositoryProvider kind 2 hands out as a Crypto, must precede
        // sessionController, which takes it.
        idProvider = DoubleCheck.provider(new DispatcherProvider(legacyDatabaseMigrator, configProvider));
        sessionController = DoubleCheck.provider(new CacheBuilder(appContext, clientFactory, idProvider, 17));
        translationClient = DoubleCheck.provider(new TaskDispatcher(18, legacyDatabaseMigrator, configProvider));
        queueProvider = DoubleCheck.provider(new DispatchingTask(18, legacyDatabaseMigrator, configProvider));
        mediaSessionProvider = DoubleCheck.provider(new DialogPresenter(legacyDatabaseMigrator, configProvider));
        // The result of this provider is not kept.
        DoubleCheck.provider(new MultiTypeHandler(legacyDatabaseMigrator, 14));
        bannerProvider = DoubleCheck.provider(new DispatchingTask(21, presentationModule, storeProvider));
        // homeProvider, read as the session manager, joins eleven earlier providers and must stay
        // below bannerProvider, the last of them; shareProvider takes it, so it must also stay
        // above that line.
        homeProvider = DoubleCheck.provider(new ProviderFactory(legacyDatabaseMigrator, configProvider, serviceHolder, apiProvider,
            authProvider, feedRepository, stationProvider, dbProvider, tagProvider, storeProvider,
            bannerProvider, tokenProvider, 3));
        shareProvider = DoubleCheck.provider(new OnboardingPresenter(legacyDatabaseMigrator, apiProvider, serviceHolder, authProvider, dbProvider,
            homeProvider, tokenProvider, storeProvider, 5));
        // playerProvider must come before appUpdateProvider and sharingProvider, both of which
        // take it together with storeProvider.
        playerProvider = DoubleCheck.provider(new ConsentViewModelFactory(legacyDatabaseMigrator, artistProvider, serviceHolder,
            apiProvider, podcastProvider, audiobookProvider,
            dbProvider, pageProvider, tagProvider,
            audiobookRepository, tokenProvider, 1));
        appUpdateProvider = DoubleCheck.provider(new DispatchHandler(legacyDatabaseMigrator, playerProvider, storeProvider));
        sharingProvider = DoubleCheck.provider(new CacheBuilder(legacyDatabaseMigrator, playerProvider, storeProvider, 16));
        fontProvider = DoubleCheck.provider(new ClientBuilder(18, presentationModule, storeProvider));
    }

    /**
     * Each getter casts the cached object of one provider field, so a wrong type shows up as
     * ClassCastException on the first call. The tracker is tokenProvider's object, the same one
     * passed into serviceHolder, profileProvider, homeProvider and others.
     */
    public final AnalyticsTracker getAnalyticsTracker() {
        return (AnalyticsTracker) tokenProvider.get();
    }

    public final AppImageStore getAppImageStore() {
        return (AppImageStore) queueProvider.get();
    }

    public final AppConfig getAppConfig() {
        return (AppConfig) storeProvider.get();
    }

    public final Gson getGson() {
        return (Gson) gsonProvider.get();
    }

    /**
     * Reads trackSource. imageManager(), trackRepository(), mediaItemUrl() and ManagerProvider
     * kind 3 therefore all return this same object.
     */
    public final ThumborImageManager getThumborImageManager() {
        return (ThumborImageManager) trackSource.get();
    }

    public final MediaSessionCompat getMediaSession() {
        return (MediaSessionCompat) mediaSessionProvider.get();
    }

    public final TranslationTextResolver getTranslationTextResolver() {
        return (TranslationTextResolver) translationClient.get();
    }

    /**
     * Reads serviceHolder; preferences(), userPreferences(), provideSettings() and
     * DataModelProvider's default case all end up here and share one instance.
     */
    public final UserRepository getUserRepository() {
        return (UserRepository) serviceHolder.get();
    }

    // The same bindings under the names the screens and dialogs read them by: the image manager,
    // the config, the tracker, the session manager (homeProvider), Gson and the user repository
    // (the "preferences" the screens only check), and this component as their "app module".
    public final AppComponent getAppModule() {
        return this;
    }

    /** The Android Auto image provider's component: this one, which holds the image manager. */
    public final AppComponent autoComponent() {
        return this;
    }

    /** The component a context's link handling reads (ads.ViewBindingLambda kind 20): this one. */
    public final AppComponent navigationComponent() {
        return this;
    }

    public final ThumborImageManager imageManager() {
        return getThumborImageManager();
    }

    public final ThumborImageManager trackRepository() {
        return getThumborImageManager();
    }

    /**
     * The image manager (which builds the media items' image URLs), as the playlist name dialog
     * (AddToPlaylistDialog) reads it on creation and, like the player controls sheet, keeps nothing of it.
     */
    public final ThumborImageManager mediaItemUrl() {
        return getThumborImageManager();
    }

    /**
     * config(), appConfig(), getLocalStore() and provideAppConfig() are four names for
     * storeProvider's single AppConfig, the same one ServiceProvider kind 2 returns.
     */
    public final AppConfig config() {
        return getAppConfig();
    }

    public final AppConfig appConfig() {
        return getAppConfig();
    }

    public final AppConfig getLocalStore() {
        return getAppConfig();
    }

    public final AppConfig provideAppConfig() {
        return getAppConfig();
    }

    /**
     * tracker() and getEventLogger() both return tokenProvider's object.
     */
    public final AnalyticsTracker tracker() {
        return getAnalyticsTracker();
    }

    public final AnalyticsTracker getEventLogger() {
        return getAnalyticsTracker();
    }

    /**
     * Reads homeProvider, which DataModelProvider kind 4 also hands out, there with a null check.
     */
    public final com.galraro.data.user.SessionManager2 getSessionManager() {
        return (com.galraro.data.user.SessionManager2) homeProvider.get();
    }

    public final com.galraro.data.user.SessionManager2 sessionManager() {
        return getSessionManager();
    }

    public final Gson gson() {
        return getGson();
    }

    public final UserRepository preferences() {
        return getUserRepository();
    }

    public final UserRepository userPreferences() {
        return getUserRepository();
    }

    public final UserRepository provideSettings() {
        return getUserRepository();
    }
}
