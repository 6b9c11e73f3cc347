package app.di2;

import inject.Provider2;
import inject.Providers;

import crash.session.ProviderFactory;
import crash.session.SubscriptionManager;

import consent.ConsentViewModelFactory;

import android.support.v4.media.session.MediaSessionCompat;
import com.google.firebase.messaging.q_2;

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
import core.RepositoryModuleProvider;
import app.core.ServiceFactory;
import core.ServiceModuleProvider;

import handlers.HandlerFactory;

import app.settings.SettingsHelper;
import app.storage.LegacyDatabaseMigrator;
import app.compat2.CompatBridge;
import app.launcher.Logger2;
import app.analytics.AnalyticsTracker;
import app.galsalin.AppConfig;
import app.image.ThumborImageManager;
import repository.UserRepository;
import app.support.UtilityHub;
import realm.RealmQueryFilters;
import onboarding.OnboardingPresenter;
import store.AppImageStore;
import provider.ProviderReference;
import com.google.gson.Gson;
import com.galraro.data.translation.TranslationTextResolver;

/**
 * Holds every binding of the application graph as a provider built once in the constructor; fields
 * are final, so the set of bindings is fixed after construction.
 */
public final class AppComponent {
    public final UtilityHub appContext;
    public final Provider2 configProvider;
    public final Provider2 storeProvider;
    public final Provider2 apiProvider;
    public final Provider2 prefsProvider;
    public final HttpClientProvider clientFactory;
    public final Provider2 sessionProvider;
    public final Provider2 gsonProvider;
    public final Provider2 converterProvider;
    public final Provider2 threadProvider;
    public final Provider2 networkProvider;
    public final Provider2 interceptorProvider;
    public final Provider2 authProvider;
    public final Provider2 dbProvider;
    public final Provider2 repositoryProvider;
    public final Provider2 streamProvider;
    public final Provider2 tokenProvider;
    public final Provider2 serviceHolder;
    public final Provider2 playlistProvider;
    public final Provider2 albumProvider;
    public final Provider2 artistProvider;
    public final Provider2 trackProvider;
    public final Provider2 catalogueProvider;
    public final Provider2 pageProvider;
    public final Provider2 feedProvider;
    public final Provider2 podcastProvider;
    public final Provider2 liveProvider;
    public final Provider2 stationProvider;
    public final Provider2 profileProvider;
    public final Provider2 subscriptionProvider;
    public final Provider2 tagProvider;
    public final Provider2 packageProvider;
    public final Provider2 userProvider;
    public final Provider2 stateProvider;
    public final Provider2 tpAuthProvider;
    public final Provider2 tpProvider;
    public final Provider2 versionProvider;
    public final Provider2 adProvider;
    public final Provider2 authenticationProvider;
    public final Provider2 audiobookProvider;
    public final Provider2 playbackProvider;
    public final Provider2 translationProvider;
    public final Provider2 liveStateProvider;
    public final CallbackDispatcher callbackDispatcher;
    public final Provider2 resourceProvider;
    public final Provider2 localeProvider;
    public final Provider2 mediaProvider;
    public final Provider2 catalogueRepository;
    public final Provider2 feedRepository;
    public final Provider2 audiobookRepository;
    public final Provider2 searchProvider;
    public final Provider2 trackSource;
    public final Provider2 idProvider;
    public final Provider2 sessionController;
    public final Provider2 translationClient;
    public final Provider2 queueProvider;
    public final Provider2 mediaSessionProvider;
    public final Provider2 bannerProvider;
    public final Provider2 homeProvider;
    public final Provider2 shareProvider;
    public final Provider2 playerProvider;
    public final Provider2 appUpdateProvider;
    public final Provider2 sharingProvider;
    public final Provider2 fontProvider;

    /**
     * Construction order is the dependency order: each provider may only receive providers
     * assigned on earlier lines, because a field not yet assigned would be passed as null.
     */
    public AppComponent(LegacyDatabaseMigrator legacyDatabaseMigrator, RealmQueryFilters realmQueryFilters, 
            UtilityHub appContext, SettingsHelper settingsHelper, CompatBridge compatBridge,
            Logger2 logger) {
        this.appContext = appContext;
        // Each factory takes a trailing or leading integer that selects which object it builds;
        // the same factory class with a different number yields a different binding, so these
        // numbers must not be swapped between lines.
        configProvider = Providers.provider(new MultiTargetDispatcher(legacyDatabaseMigrator, 5));
        storeProvider = Providers.provider(new ClientBuilder(16, realmQueryFilters, configProvider));
        apiProvider = Providers.provider(new CacheBuilder(settingsHelper, configProvider, storeProvider, 18));
        prefsProvider = Providers.provider(new DispatcherProvider(appContext, 20));
        // clientFactory is kept unwrapped, so it is not passed through Providers.provider like the
        // fields around it; it must exist before sessionProvider and sessionController, which both
        // take it.
        clientFactory = new HttpClientProvider(appContext, (ProviderReference) configProvider, (ProviderReference) apiProvider, prefsProvider, (ProviderReference) storeProvider);
        sessionProvider = Providers.provider(new DispatchHandler(23, appContext, clientFactory));
        gsonProvider = Providers.provider(new MultiTargetDispatcher(appContext, 6));
        converterProvider = Providers.provider(new TaskDispatcher(19, appContext, gsonProvider));
        threadProvider = Providers.provider(new MultiTypeHandler(appContext, 15));
        // networkProvider needs sessionProvider, storeProvider, converterProvider and
        // threadProvider, so it can only be built after all four.
        networkProvider = Providers.provider(new HttpClientProvider(appContext, (ProviderReference) sessionProvider, (ProviderReference) storeProvider, (ProviderReference) converterProvider, threadProvider));
        interceptorProvider = Providers.provider(new q_2(settingsHelper, configProvider, networkProvider, storeProvider, 13));
        authProvider = Providers.provider(new AuthStreamRepositoryProvider(settingsHelper, configProvider, networkProvider, storeProvider, 0));
        dbProvider = Providers.provider(new DispatchHandler(24, settingsHelper, configProvider));
        // handlerProvider is local because only repositoryProvider consumes it; it needs
        // authProvider and dbProvider, which is why those are built first.
        Provider2 handlerProvider = Providers.provider(new HandlerFactory(appContext, clientFactory, configProvider, authProvider, apiProvider, dbProvider, storeProvider, 10));
        repositoryProvider = Providers.provider(new HttpClientProvider(appContext, handlerProvider, (ProviderReference) storeProvider, (ProviderReference) converterProvider, (ProviderReference) threadProvider));
        streamProvider = Providers.provider(new ServiceModuleProvider(appContext, sessionProvider, storeProvider, converterProvider, threadProvider, 2));
        tokenProvider = Providers.provider(new CacheBuilder(compatBridge, configProvider, storeProvider, 15));
        // serviceHolder gathers nine earlier bindings, including tokenProvider, so tokenProvider
        // has to be assigned on the line above it.
        serviceHolder = Providers.provider(new SubscriptionManager(settingsHelper, configProvider, networkProvider, repositoryProvider, streamProvider, dbProvider, storeProvider, gsonProvider, tokenProvider, 4));
        playlistProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 6));
        albumProvider = Providers.provider(new ProfileTagFactory(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, 1));
        artistProvider = Providers.provider(new AuthStreamRepositoryProvider(settingsHelper, configProvider, repositoryProvider, dbProvider, 1));
        trackProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, networkProvider, 8));
        catalogueProvider = Providers.provider(new RepositoryModuleProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, gsonProvider, 1));
        pageProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, dbProvider, 0));
        // feedProvider takes pageProvider, so pageProvider must be built before feedProvider,
        // userProvider, audiobookProvider and audiobookRepository.
        feedProvider = Providers.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 0));
        podcastProvider = Providers.provider(new PageTrackProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, 2));
        liveProvider = Providers.provider(new PageTrackProvider(settingsHelper, configProvider, streamProvider, gsonProvider, 1));
        stationProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, streamProvider, 3));
        profileProvider = Providers.provider(new ProfileTagFactory(settingsHelper, configProvider, streamProvider, repositoryProvider, tokenProvider, 0));
        subscriptionProvider = Providers.provider(new DispatchingTask(20, settingsHelper, repositoryProvider));
        tagProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, storeProvider, 4));
        packageProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 1));
        userProvider = Providers.provider(new RepositoryModuleProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 2));
        stateProvider = Providers.provider(new ServiceFactory(settingsHelper, configProvider, repositoryProvider, 2));
        tpAuthProvider = Providers.provider(new ProfileTagFactory(settingsHelper, configProvider, streamProvider, repositoryProvider, dbProvider, 2));
        tpProvider = Providers.provider(new FamilyAuthFactory(settingsHelper, configProvider, networkProvider, storeProvider, 1));
        versionProvider = Providers.provider(new ServiceFactory(settingsHelper, repositoryProvider, streamProvider, 7));
        adProvider = Providers.provider(new AdModuleProvider(settingsHelper, repositoryProvider, 0));
        authenticationProvider = Providers.provider(new AdModuleProvider(settingsHelper, configProvider, 1));
        audiobookProvider = Providers.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 2));
        playbackProvider = Providers.provider(new ServiceFactory(settingsHelper, repositoryProvider, tokenProvider, 5));
        translationProvider = Providers.provider(new PageTrackProvider(settingsHelper, configProvider, repositoryProvider, storeProvider, 0));
        liveStateProvider = Providers.provider(new TaskDispatcher(20, settingsHelper, streamProvider));
        // callbackDispatcher is kept unwrapped and is handed directly to resourceProvider, which
        // must come after it.
        callbackDispatcher = new CallbackDispatcher(appContext, 22);
        resourceProvider = Providers.provider(new DispatchingTask(19, appContext, callbackDispatcher));
        localeProvider = Providers.provider(new MultiStepHandler(24, realmQueryFilters, configProvider));
        // mediaProvider needs resourceProvider and localeProvider, and catalogueRepository in turn
        // needs mediaProvider, so these three lines keep this order.
        mediaProvider = Providers.provider(new ServiceModuleProvider(appContext, resourceProvider, localeProvider, converterProvider, threadProvider, 0));
        catalogueRepository = Providers.provider(new RepositoryModuleProvider(settingsHelper, configProvider, mediaProvider, localeProvider, gsonProvider, tokenProvider, 0));
        feedRepository = Providers.provider(new FamilyAuthFactory(settingsHelper, configProvider, repositoryProvider, storeProvider, 0));
        audiobookRepository = Providers.provider(new ContentRepositoryProvider(settingsHelper, configProvider, repositoryProvider, streamProvider, dbProvider, pageProvider, 1));
        searchProvider = Providers.provider(new ClientBuilder(17, settingsHelper, streamProvider));
        trackSource = Providers.provider(new ServiceModuleProvider(appContext, configProvider, sessionProvider, storeProvider, pageProvider, 1));
        idProvider = Providers.provider(new DispatcherProvider(legacyDatabaseMigrator, configProvider));
        // sessionController depends on idProvider, so idProvider is built on the line before.
        sessionController = Providers.provider(new CacheBuilder(appContext, clientFactory, idProvider, 17));
        translationClient = Providers.provider(new TaskDispatcher(18, legacyDatabaseMigrator, configProvider));
        queueProvider = Providers.provider(new DispatchingTask(18, legacyDatabaseMigrator, configProvider));
        mediaSessionProvider = Providers.provider(new DialogPresenter(legacyDatabaseMigrator, configProvider));
        // The result of this provider is not kept.
        Providers.provider(new MultiTypeHandler(legacyDatabaseMigrator, 14));
        // bannerProvider must be built before homeProvider, which takes it as an argument.
        bannerProvider = Providers.provider(new DispatchingTask(21, logger, storeProvider));
        // homeProvider is the widest consumer in the graph and so sits near the end: every
        // provider it takes must already be assigned.
        homeProvider = Providers.provider(new ProviderFactory(legacyDatabaseMigrator, configProvider, serviceHolder, apiProvider,
            authProvider, feedRepository, stationProvider, dbProvider, tagProvider, storeProvider,
            bannerProvider, tokenProvider, 3));
        // shareProvider takes homeProvider, so it must follow it.
        shareProvider = Providers.provider(new OnboardingPresenter(legacyDatabaseMigrator, apiProvider, serviceHolder, authProvider, dbProvider,
            homeProvider, tokenProvider, storeProvider, 5));
        // playerProvider must precede appUpdateProvider and sharingProvider, which both take it.
        playerProvider = Providers.provider(new ConsentViewModelFactory(legacyDatabaseMigrator, artistProvider, serviceHolder,
            apiProvider, podcastProvider, audiobookProvider,
            dbProvider, pageProvider, tagProvider,
            audiobookRepository, tokenProvider, 1));
        appUpdateProvider = Providers.provider(new DispatchHandler(legacyDatabaseMigrator, playerProvider, storeProvider));
        sharingProvider = Providers.provider(new CacheBuilder(legacyDatabaseMigrator, playerProvider, storeProvider, 16));
        fontProvider = Providers.provider(new ClientBuilder(18, logger, storeProvider));
    }

    /**
     * The accessors below cast the provider result to the exposed type; a binding that yields
     * another type fails with ClassCastException at call time, not at construction.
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

    public final ThumborImageManager getThumborImageManager() {
        return (ThumborImageManager) trackSource.get();
    }

    public final MediaSessionCompat getMediaSession() {
        return (MediaSessionCompat) mediaSessionProvider.get();
    }

    public final TranslationTextResolver getTranslationTextResolver() {
        return (TranslationTextResolver) translationClient.get();
    }

    public final UserRepository getUserRepository() {
        return (UserRepository) serviceHolder.get();
    }
}
