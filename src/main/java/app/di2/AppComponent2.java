package app.di2;

import account.AccountFactory;

import artist.ContentPresenter;

import callbacks.CallbackHolder;

import catalog.AudiobookPresenter;
import catalog.BitCodecs;
import catalog.CatalogLoader;

import com.google.firebase.messaging.q_2;

import common.CommonFactory;

import consent.DetailHostFragment;

import app.core.ArgFactoryA;
import app.core.ArgFactoryB;
import app.core.ArgFactoryC;
import app.core.ArgFactoryD;
import app.core.ArgFactoryE;
import app.core.AuthFactory;
import app.core.Dispatcher2;
import app.core.KeyedFactory;
import app.core.PairFactory;
import app.core.SessionFactory;
import app.core.TagFactory;
import app.core.TermsFactory;

import app.dispatch4.TaggedHandler;

import downloads.DownloadsPresenter;

import app.feed.KindedProviderFactory;
import app.feed.ScopedProviderFactory;

import handlers.TaskFactory;

import home.HomePresenter;

import app.image.CampaignEventStore;

import intro.OnboardingPresenter;

import app.launcher.OverlayIntentLauncher;

import listing.ClickAction;
import listing.ListHostFragment;
import listing.SearchAdapter;

import live.UpcomingPresenter;

import login.CredentialsFactory;
import login.LoginFlowFactory;
import login.LoginPresenter;
import app.login.PresenterFactory;

import app.onboarding.RetryDefaults;

import otp.PageLoadFunction;

import playback.PlayerPresenter;

import player.PlayerStateController;

import playlist.PlaylistPicker;

import podcast.EpisodePresenter;
import podcast.PodcastPresenter;

import profile.ProfilePresenter;

import reward.AppConfig;

import search.SearchPresenter;

import crash.session.ProviderFactory;
import crash.session.SubscriptionManager;

import app.sync2.CacheBuilder;
import app.sync2.ClientBuilder;
import app.sync2.DispatchHandler;
import app.sync2.DispatchingTask;
import app.sync2.MultiStepHandler;
import sync.TaskDispatcher;

import app.session.TokenPresenter;

import track.TrackDefaults;
import track.TrackPresenter;

import videoplayer.VideoPlayerFactory;

import work.DeferredHolder;
import work.PruneCallback;
import work.SettingsManager;
import work.StateHolder;
import work.WaveformAnimationHelper;

// Builds the provider graph; every factory is wrapped through Jc.a_2.a.
public final class AppComponent2 {
    /**
     * Fields from here to the first final field are not final because they are assigned in
     * initProviders, which Java does not allow for final fields; any field moved into that method
     * must lose its final modifier.
     */
    public Jc.b_2 trackPresenterForSubscriptions;
    public Jc.b_2 audiobookPresenterProvider3;
    public Jc.b_2 homePresenterProvider0;
    public Jc.b_2 episodePresenterProvider0;
    public Jc.b_2 pageLoadFunctionProvider3;
    public Jc.b_2 argFactoryBProvider0;
    public Jc.b_2 playerStateControllerProvider28;
    public Jc.b_2 dispatcher2Provider;
    public Jc.b_2 pairFactoryProvider1;
    public Jc.b_2 accountFactoryProvider7;
    public Jc.b_2 searchAdapterProvider1;
    public Jc.b_2 playerStateControllerProvider18;
    public Jc.b_2 argFactoryEProvider0;
    public Jc.b_2 playerStateControllerProvider19;
    public Jc.b_2 presenterFactoryProvider2;
    public Jc.b_2 playerStateControllerProvider20;
    public Jc.b_2 kindedProviderFactoryProvider2;
    public Jc.b_2 playerStateControllerProvider25;
    public Jc.b_2 videoPlayerFactoryForMessaging;
    public Jc.b_2 episodePresenterProvider3;
    public Jc.b_2 retryDefaultsProvider;
    public Jc.b_2 loginPresenterProvider3;
    public Jc.b_2 onboardingPresenterProvider9;
    /**
     * Assigned in initProviders before it is passed to the SettingsManager there, so it must stay
     * ahead of that use.
     */
    public ApiProvider apiProvider8;
    public Jc.b_2 playerPresenterProvider9;
    public Jc.b_2 stateHolderProvider10;
    /**
     * The component that every index-based provider below is built from; it is stored before any
     * provider is created.
     */
    public final AppComponent appComponent;
    public final RepositoryProvider repositoryProvider1;
    public final ServiceProvider serviceProvider9;
    public final DataModelProvider dataModelProvider9;
    public final ManagerProvider managerProvider2;
    public final ServiceProvider serviceProvider6;
    public final ApiProvider apiProvider1;
    public final ManagerProvider managerProvider5;
    public final DataModelProvider dataModelProvider4;
    public final ManagerProvider managerProvider0;
    public final ServiceProvider serviceProvider2;
    public final Jc.b_2 clickActionProvider;
    public final ManagerProvider managerProvider8;
    public final Jc.b_2 deferredHolderProvider2;
    public final Jc.b_2 argFactoryCProvider1;
    public final ApiProvider apiProvider5;
    public final RepositoryProvider repositoryProvider7;
    public final ServiceProvider serviceProvider7;
    public final DataModelProvider dataModelProvider8;
    public final DataModelProvider dataModelProvider7;
    public final ServiceProvider serviceProvider0;
    public final ApiProvider apiProvider6;
    public final Jc.b_2 searchAdapterProvider3;
    public final Jc.b_2 cacheBuilderProvider29;
    public final Jc.b_2 searchBitCodecsProvider;
    public final ManagerProvider managerProvider7;
    public final Jc.b_2 playerStateControllerProvider23;
    public final ManagerProvider managerProvider6;
    public final Jc.b_2 audiobookPresenterProvider;
    public final Jc.b_2 deferredHolderProvider15;
    public final Jc.b_2 scopedProviderFactoryProvider1;
    public final DataModelProvider dataModelProvider1;
    public final Jc.b_2 audiobookPresenterProvider5;
    public final RepositoryProvider repositoryProvider5;
    public final DataModelProvider dataModelProvider5;
    public final Jc.b_2 cacheBuilderProvider28;
    public final RepositoryProvider repositoryProvider0;
    public final Jc.b_2 tokenPresenterProvider1;
    public final Jc.b_2 tokenPresenterProvider5;
    public final Jc.b_2 profilePresenterProvider;
    public final Jc.b_2 cacheBuilderProvider27;
    public final ManagerProvider managerProvider1;
    public final Jc.b_2 taggedHandlerProvider28;
    public final Jc.b_2 contentPresenterProvider3;
    public final Jc.b_2 pageLoadFunctionProvider0;
    public final Jc.b_2 kindedProviderFactoryProvider1;
    public final RepositoryProvider repositoryProvider4;
    public final Jc.b_2 episodePresenterProvider4;
    public final Jc.b_2 loginPresenterProvider5;
    public final Jc.b_2 podcastPresenterProvider1;
    public final Jc.b_2 deferredHolderProvider14;
    public final Jc.b_2 argFactoryBProvider1;
    public final Jc.b_2 detailHostFragmentProvider3;
    public final Jc.b_2 contentPresenterProvider2;
    public final ServiceProvider serviceProvider5;
    public final ApiProvider apiProvider3;
    public final ServiceProvider serviceProvider1;
    public final Jc.b_2 searchAdapterProvider4;
    public final Jc.b_2 audiobookPresenterProvider7;
    public final Jc.b_2 loginPresenterProvider6;
    public final ManagerProvider managerProvider4;
    public final Jc.b_2 upcomingPresenterProvider0;
    public final Jc.b_2 loginPresenterProvider2;
    public final Jc.b_2 clientBuilderProvider19;
    public final RepositoryProvider repositoryProvider3;
    public final Jc.b_2 listHostFragmentProvider13;
    public final Jc.b_2 upcomingPresenterProvider1;
    public final Jc.b_2 presenterFactoryProvider0;
    public final DataModelProvider dataModelProvider6;
    public final Jc.b_2 subscriptionManagerProvider10;
    public final Jc.b_2 audiobookPresenterProvider10;
    public final ApiProvider apiProvider7;
    public final Jc.b_2 loginFlowFactoryProvider0;
    public final Jc.b_2 loginPresenterProvider0;
    public final Jc.b_2 subscriptionManagerProvider12;
    public final RepositoryProvider repositoryProvider9;
    public final Jc.b_2 campaignEventStoreProvider2;
    public final Jc.b_2 audiobookPresenterProvider4;
    public final Jc.b_2 podcastPresenterProvider0;
    public final Jc.b_2 audiobookPresenterProvider12;
    public final Jc.b_2 credentialsFactoryProvider1;
    public final Jc.b_2 downloadsPresenterProvider0;
    public final Jc.b_2 audiobookPresenterProvider6;
    public final Jc.b_2 loginPresenterProvider1;
    public final Jc.b_2 contentPresenterProvider1;
    public final Jc.b_2 appConfigProvider1;
    public final Jc.b_2 stateHolderProvider6;
    public final Jc.b_2 credentialsFactoryProvider0;
    public final DataModelProvider dataModelProvider3;
    public final Jc.b_2 contentPresenterProvider4;
    public final Jc.b_2 contentPresenterProvider0;
    public final Jc.b_2 settingsManagerProvider2;
    public final Jc.b_2 pageLoadFunctionProvider2;
    public final Jc.b_2 callbackHolderProvider11;
    public final Jc.b_2 presenterFactoryProvider3;
    public final Jc.b_2 scopedProviderFactoryProvider2;
    public final Jc.b_2 keyedFactoryProvider1;
    public final Jc.b_2 trackPresenterProvider;
    public final Jc.b_2 trackDefaultsProvider;
    public final Jc.b_2 presenterFactoryProvider1;
    public final Jc.b_2 presenterFactoryProvider4;
    public final Jc.b_2 episodePresenterProvider2;
    public final Jc.b_2 videoPlayerFactoryProvider;
    public final Jc.b_2 listHostFragmentProvider8;
    public final Jc.b_2 audiobookPresenterProvider9;
    public final Jc.b_2 audiobookPresenterProvider8;
    public final RepositoryProvider repositoryProvider6;
    public final Jc.b_2 playerStateControllerProvider22;
    public final Jc.b_2 searchAdapterProvider2;
    public final Jc.b_2 providerFactoryProvider5;
    public final Jc.b_2 taskFactoryProvider11;
    public final ServiceProvider serviceProvider8;
    public final DataModelProvider dataModelProvider0;
    public final Jc.b_2 waveformAnimationHelperProvider;
    public final ApiProvider apiProvider4;
    public final RepositoryProvider repositoryProvider2;
    public final Jc.b_2 taskFactoryProvider16;
    public final ServiceProvider serviceProvider4;
    public final Jc.b_2 downloadsPresenterProvider1;
    public final Jc.b_2 playerPresenterProvider8;
    public final Jc.b_2 termsFactoryProvider20;
    public final Jc.b_2 tokenPresenterProvider4;
    public final Jc.b_2 audiobookPresenterProvider0;
    public final Jc.b_2 homePresenterProvider1;
    public final Jc.b_2 tokenPresenterProvider2;
    public final Jc.b_2 catalogLoaderProvider0;
    public final Jc.b_2 providerFactoryProvider4;
    public final Jc.b_2 factoryBitCodecsProvider;
    public final Jc.b_2 loginFlowFactoryProvider1;
    public final Jc.b_2 audiobookPresenterProvider2;
    public final Jc.b_2 scopedProviderFactoryProvider3;
    public final Jc.b_2 loginPresenterProvider4;
    public final Jc.b_2 pruneCallbackProvider13;
    public final Jc.b_2 episodePresenterProvider1;
    public final Jc.b_2 taskFactoryProvider12;
    public final Jc.b_2 audiobookPresenterProvider1;
    public final ServiceProvider serviceProvider3;
    public final Jc.b_2 scopedProviderFactoryProvider0;
    public final Jc.b_2 pageLoadFunctionProvider1;
    public final Jc.b_2 kindedProviderFactoryProvider0;
    public final Jc.b_2 appConfigProvider0;
    public final Jc.b_2 upcomingPresenterProvider2;
    public final Jc.b_2 subscriptionManagerProvider6;

    /**
     * Wiring order matters. Every provider must be created before it is passed as an argument,
     * because each constructor receives the object reference at that moment. Passing a field that
     * has not been assigned yet would hand over null without any compile error. Dependencies
     * therefore always appear on earlier lines than their consumers.
     */
    public AppComponent2(OverlayIntentLauncher overlayIntentLauncher, AppComponent appComponent) {
        // Stored first so it is set before initProviders runs at the end of this constructor.
        this.appComponent = appComponent;
        // The same appComponent is shared by all index-based providers. Each ManagerProvider,
        // ServiceProvider, DataModelProvider, RepositoryProvider and ApiProvider instance is
        // paired with one index, and each index is created only once per type in this class. Code
        // that needs one of them reuses the existing field or local rather than creating a second
        // copy.
        repositoryProvider1 = new RepositoryProvider(appComponent, 1);
        serviceProvider9 = new ServiceProvider(appComponent, 9);
        dataModelProvider9 = new DataModelProvider(appComponent, 9);
        managerProvider2 = new ManagerProvider(appComponent, 2);
        serviceProvider6 = new ServiceProvider(appComponent, 6);
        // Kept as a local because it is only used by the ClickAction on the next few lines. It
        // needs to become a field only if initProviders or another member starts to use it.
        RepositoryProvider repositoryProvider8 = new RepositoryProvider(appComponent, 8);
        ApiProvider apiProvider0 = new ApiProvider(appComponent, 0);
        apiProvider1 = new ApiProvider(appComponent, 1);
        managerProvider5 = new ManagerProvider(appComponent, 5);
        dataModelProvider4 = new DataModelProvider(appComponent, 4);
        managerProvider0 = new ManagerProvider(appComponent, 0);
        serviceProvider2 = new ServiceProvider(appComponent, 2);
        // Local for the same reason; managerProvider3 is only consumed by ClickAction.
        ManagerProvider managerProvider3 = new ManagerProvider(appComponent, 3);
        // ClickAction takes the most index providers of anything built before it, so all of them
        // must already exist at this point. It is also reused by deferredHolderProvider2 and by
        // two entries in initProviders, which receive this same wrapped instance.
        clickActionProvider = Jc.a_2.a(new ClickAction(overlayIntentLauncher, repositoryProvider1, serviceProvider9, dataModelProvider9, managerProvider2, serviceProvider6, repositoryProvider8, apiProvider0, apiProvider1, managerProvider5, dataModelProvider4, managerProvider0, serviceProvider2, managerProvider3));
        managerProvider8 = new ManagerProvider(appComponent, 8);
        // Depends on clickActionProvider and managerProvider8, so it must come after both.
        deferredHolderProvider2 = Jc.a_2.a(new DeferredHolder(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 2));
        argFactoryCProvider1 = Jc.a_2.a(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 1));
        apiProvider5 = new ApiProvider(appComponent, 5);
        repositoryProvider7 = new RepositoryProvider(appComponent, 7);
        serviceProvider7 = new ServiceProvider(appComponent, 7);
        dataModelProvider8 = new DataModelProvider(appComponent, 8);
        // Local because only searchAdapterProvider3 uses it.
        DataModelProvider dataModelProvider2 = new DataModelProvider(appComponent, 2);
        dataModelProvider7 = new DataModelProvider(appComponent, 7);
        serviceProvider0 = new ServiceProvider(appComponent, 0);
        apiProvider6 = new ApiProvider(appComponent, 6);
        // searchAdapterProvider3 is later cast to pd.a_2 and also reused in initProviders. Moving
        // it below either of those uses would pass null.
        searchAdapterProvider3 = Jc.a_2.a(new SearchAdapter(overlayIntentLauncher, serviceProvider2, dataModelProvider9, managerProvider2, apiProvider5, repositoryProvider7, serviceProvider7, managerProvider5, dataModelProvider8, dataModelProvider2, dataModelProvider7, repositoryProvider1, serviceProvider6, serviceProvider0, apiProvider6, apiProvider1, 3));
        cacheBuilderProvider29 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider8, managerProvider5, 29));
        // The explicit cast to pd.a_2 is checked when the constructor runs. If the value returned
        // by Jc.a_2.a for searchAdapterProvider3 is not a pd.a_2, the whole component fails with
        // ClassCastException here instead of at first use.
        searchBitCodecsProvider = Jc.a_2.a(new BitCodecs((pd.a_2) searchAdapterProvider3, cacheBuilderProvider29, managerProvider0, serviceProvider2));
        managerProvider7 = new ManagerProvider(appComponent, 7);
        // The trailing number is passed through to the constructor unchanged. Providers of the
        // same class that differ only in this number are separate objects, and each gets its own
        // field or local.
        playerStateControllerProvider23 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider7, apiProvider1, serviceProvider2, 23));
        managerProvider6 = new ManagerProvider(appComponent, 6);
        // Local because only audiobookPresenterProvider reads it. The same pattern applies to the
        // other locals created just before one consumer.
        Jc.b_2 playerStateControllerProvider27 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, managerProvider6, serviceProvider6, dataModelProvider9, serviceProvider2, 27));
        // The argument order here differs from other AudiobookPresenter calls, and this call has
        // no trailing number. Parameter positions follow the constructor overload that is picked,
        // so reordering arguments can silently select a different overload or fail to compile.
        audiobookPresenterProvider = Jc.a_2.a(new AudiobookPresenter(serviceProvider2, playerStateControllerProvider27, managerProvider0));
        // deferredHolderProvider15 is kept as a field because initProviders passes it to
        // CommonFactory.
        deferredHolderProvider15 = Jc.a_2.a(new DeferredHolder(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, 15));
        scopedProviderFactoryProvider1 = Jc.a_2.a(new ScopedProviderFactory(deferredHolderProvider15, serviceProvider2, 1));
        dataModelProvider1 = new DataModelProvider(appComponent, 1);
        Jc.b_2 playerStateControllerProvider17 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider1, dataModelProvider9, managerProvider2, serviceProvider2, 17));
        audiobookPresenterProvider5 = Jc.a_2.a(new AudiobookPresenter(playerStateControllerProvider17, managerProvider0, serviceProvider2, 5));
        repositoryProvider5 = new RepositoryProvider(appComponent, 5);
        dataModelProvider5 = new DataModelProvider(appComponent, 5);
        // Needs repositoryProvider5 and dataModelProvider5 from the two preceding lines.
        cacheBuilderProvider28 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, repositoryProvider5, dataModelProvider5, 28));
        repositoryProvider0 = new RepositoryProvider(appComponent, 0);
        // repositoryProvider0 is created on the line above, so it is ready for this call.
        tokenPresenterProvider1 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, repositoryProvider0, dataModelProvider8, dataModelProvider9, managerProvider2, serviceProvider6, apiProvider1, repositoryProvider1, managerProvider5, serviceProvider2, 1));
        tokenPresenterProvider5 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, apiProvider6, managerProvider5, apiProvider1, serviceProvider9, serviceProvider2, 5));
        // ProfilePresenter depends on tokenPresenterProvider5, built on the previous line.
        profilePresenterProvider = Jc.a_2.a(new ProfilePresenter(serviceProvider2, tokenPresenterProvider5));
        cacheBuilderProvider27 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, serviceProvider6, dataModelProvider9, 27));
        managerProvider1 = new ManagerProvider(appComponent, 1);
        taggedHandlerProvider28 = Jc.a_2.a(new TaggedHandler(managerProvider1, 28));
        Jc.b_2 argFactoryAProvider0 = Jc.a_2.a(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 0));
        contentPresenterProvider3 = Jc.a_2.a(new ContentPresenter(argFactoryAProvider0, 3));
        Jc.b_2 argFactoryAProvider1 = Jc.a_2.a(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 1));
        pageLoadFunctionProvider0 = Jc.a_2.a(new PageLoadFunction(argFactoryAProvider1, 0));
        Jc.b_2 argFactoryDProvider1 = Jc.a_2.a(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 1));
        kindedProviderFactoryProvider1 = Jc.a_2.a(new KindedProviderFactory(argFactoryDProvider1, 1));
        repositoryProvider4 = new RepositoryProvider(appComponent, 4);
        // repositoryProvider4 must exist before this line; it is created just above.
        Jc.b_2 taskFactoryProvider13 = Jc.a_2.a(new TaskFactory(overlayIntentLauncher, repositoryProvider4, managerProvider2, dataModelProvider9, repositoryProvider1, repositoryProvider7, serviceProvider2, 13));
        episodePresenterProvider4 = Jc.a_2.a(new EpisodePresenter(taskFactoryProvider13, managerProvider0, 4));
        Jc.b_2 pruneCallbackProvider15 = Jc.a_2.a(new PruneCallback(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider4, 15));
        loginPresenterProvider5 = Jc.a_2.a(new LoginPresenter(pruneCallbackProvider15, 5));
        Jc.b_2 subscriptionManagerProvider11 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, repositoryProvider1, managerProvider2, dataModelProvider9, managerProvider5, repositoryProvider4, dataModelProvider4, serviceProvider2, managerProvider0, 11));
        podcastPresenterProvider1 = Jc.a_2.a(new PodcastPresenter(subscriptionManagerProvider11, managerProvider0, 1));
        deferredHolderProvider14 = Jc.a_2.a(new DeferredHolder(overlayIntentLauncher, apiProvider6, managerProvider5, apiProvider1, 14));
        argFactoryBProvider1 = Jc.a_2.a(new ArgFactoryB(overlayIntentLauncher, dataModelProvider8, 1));
        // Uses dataModelProvider5 and repositoryProvider5, both created earlier in the
        // constructor.
        detailHostFragmentProvider3 = Jc.a_2.a(new DetailHostFragment(overlayIntentLauncher, dataModelProvider5, serviceProvider6, managerProvider2, managerProvider5, dataModelProvider9, repositoryProvider1, repositoryProvider5, serviceProvider0, apiProvider1, serviceProvider2, 3));
        Jc.b_2 pairFactoryProvider0 = Jc.a_2.a(new PairFactory(overlayIntentLauncher, dataModelProvider9, 0));
        contentPresenterProvider2 = Jc.a_2.a(new ContentPresenter(pairFactoryProvider0, 2));
        serviceProvider5 = new ServiceProvider(appComponent, 5);
        apiProvider3 = new ApiProvider(appComponent, 3);
        serviceProvider1 = new ServiceProvider(appComponent, 1);
        // serviceProvider5, apiProvider3 and serviceProvider1 are created right above because this
        // is their first use. searchAdapterProvider4 is also read in initProviders.
        searchAdapterProvider4 = Jc.a_2.a(new SearchAdapter(overlayIntentLauncher, dataModelProvider1, repositoryProvider0, dataModelProvider5, managerProvider6, dataModelProvider8, serviceProvider5, serviceProvider7, dataModelProvider9, repositoryProvider1, managerProvider5, apiProvider1, serviceProvider6, apiProvider3, serviceProvider1, serviceProvider2, 4));
        // The ClientBuilder constructor takes its number first and not last, unlike most
        // constructors here.
        Jc.b_2 clientBuilderProvider20 = Jc.a_2.a(new ClientBuilder(20, overlayIntentLauncher, apiProvider5));
        audiobookPresenterProvider7 = Jc.a_2.a(new AudiobookPresenter(clientBuilderProvider20, serviceProvider2, managerProvider0, 7));
        Jc.b_2 termsFactoryProvider0 = Jc.a_2.a(new TermsFactory(overlayIntentLauncher, repositoryProvider4, dataModelProvider9, 0));
        loginPresenterProvider6 = Jc.a_2.a(new LoginPresenter(termsFactoryProvider0, 6));
        managerProvider4 = new ManagerProvider(appComponent, 4);
        Jc.b_2 deferredHolderProvider16 = Jc.a_2.a(new DeferredHolder(overlayIntentLauncher, serviceProvider7, dataModelProvider9, managerProvider4, 16));
        upcomingPresenterProvider0 = Jc.a_2.a(new UpcomingPresenter(deferredHolderProvider16, serviceProvider2, 0));
        Jc.b_2 messagingProvider15 = Jc.a_2.a(new q_2(overlayIntentLauncher, dataModelProvider5, serviceProvider7, dataModelProvider9, 15));
        loginPresenterProvider2 = Jc.a_2.a(new LoginPresenter(messagingProvider15, 2));
        clientBuilderProvider19 = Jc.a_2.a(new ClientBuilder(19, overlayIntentLauncher, serviceProvider7));
        repositoryProvider3 = new RepositoryProvider(appComponent, 3);
        // The boolean false is passed through as given. repositoryProvider3 is created on the line
        // above for this first use.
        listHostFragmentProvider13 = Jc.a_2.a(new ListHostFragment(13, clientBuilderProvider19, repositoryProvider3, false));
        // AuthFactory receives managerProvider7 in the third position here, while
        // authFactoryForCredentials receives it fourth. The two instances are wired differently
        // despite taking the same set of providers.
        Jc.b_2 authFactoryForUpcoming = Jc.a_2.a(new AuthFactory(overlayIntentLauncher, dataModelProvider9, managerProvider7, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0));
        upcomingPresenterProvider1 = Jc.a_2.a(new UpcomingPresenter(authFactoryForUpcoming, serviceProvider2, 1));
        Jc.b_2 argFactoryAProvider2 = Jc.a_2.a(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 2));
        presenterFactoryProvider0 = Jc.a_2.a(new PresenterFactory(argFactoryAProvider2, 0));
        dataModelProvider6 = new DataModelProvider(appComponent, 6);
        // dataModelProvider6 is created just above; this is its first consumer.
        subscriptionManagerProvider10 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, dataModelProvider6, dataModelProvider9, dataModelProvider8, serviceProvider5, repositoryProvider0, repositoryProvider1, serviceProvider6, serviceProvider2, 10));
        audiobookPresenterProvider10 = Jc.a_2.a(new AudiobookPresenter(subscriptionManagerProvider10, serviceProvider2, managerProvider0, 10));
        apiProvider7 = new ApiProvider(appComponent, 7);
        // apiProvider7 is created on the line above and is only used here.
        Jc.b_2 pruneCallbackProvider14 = Jc.a_2.a(new PruneCallback(overlayIntentLauncher, managerProvider7, apiProvider7, dataModelProvider9, 14));
        loginFlowFactoryProvider0 = Jc.a_2.a(new LoginFlowFactory(pruneCallbackProvider14, serviceProvider2, 0));
        Jc.b_2 messagingProvider14 = Jc.a_2.a(new q_2(overlayIntentLauncher, managerProvider7, dataModelProvider9, serviceProvider2, 14));
        loginPresenterProvider0 = Jc.a_2.a(new LoginPresenter(messagingProvider14, 0));
        subscriptionManagerProvider12 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, apiProvider6, dataModelProvider9, managerProvider2, dataModelProvider8, serviceProvider6, repositoryProvider1, apiProvider3, serviceProvider2, 12));
        repositoryProvider9 = new RepositoryProvider(appComponent, 9);
        // repositoryProvider9 is created on the line above because this is its only use.
        campaignEventStoreProvider2 = Jc.a_2.a(new CampaignEventStore(subscriptionManagerProvider12, repositoryProvider9, repositoryProvider3, 2));
        Jc.b_2 subscriptionManagerProvider8 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, serviceProvider5, serviceProvider6, dataModelProvider9, managerProvider2, managerProvider5, apiProvider1, repositoryProvider1, serviceProvider2, 8));
        audiobookPresenterProvider4 = Jc.a_2.a(new AudiobookPresenter(subscriptionManagerProvider8, serviceProvider2, managerProvider0, 4));
        Jc.b_2 clientBuilderProvider21 = Jc.a_2.a(new ClientBuilder(21, overlayIntentLauncher, serviceProvider5));
        podcastPresenterProvider0 = Jc.a_2.a(new PodcastPresenter(clientBuilderProvider21, managerProvider0, 0));
        Jc.b_2 cacheBuilderProvider25 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider7, 25));
        audiobookPresenterProvider12 = Jc.a_2.a(new AudiobookPresenter(cacheBuilderProvider25, serviceProvider2, managerProvider0, 12));
        Jc.b_2 onboardingPresenterProvider7 = Jc.a_2.a(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider6, dataModelProvider9, dataModelProvider8, serviceProvider5, repositoryProvider0, repositoryProvider1, serviceProvider6, 7));
        credentialsFactoryProvider1 = Jc.a_2.a(new CredentialsFactory(onboardingPresenterProvider7, serviceProvider2, 1));
        Jc.b_2 cacheBuilderProvider26 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, apiProvider3, repositoryProvider1, 26));
        downloadsPresenterProvider0 = Jc.a_2.a(new DownloadsPresenter(cacheBuilderProvider26, managerProvider0, 0));
        Jc.b_2 playerPresenterProvider7 = Jc.a_2.a(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, repositoryProvider0, serviceProvider6, serviceProvider0, 7));
        audiobookPresenterProvider6 = Jc.a_2.a(new AudiobookPresenter(playerPresenterProvider7, managerProvider0, serviceProvider2, 6));
        // apiProvider2 stays local because only subscriptionManagerProvider7 uses it.
        ApiProvider apiProvider2 = new ApiProvider(appComponent, 2);
        Jc.b_2 subscriptionManagerProvider7 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, apiProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 7));
        loginPresenterProvider1 = Jc.a_2.a(new LoginPresenter(subscriptionManagerProvider7, 1));
        // sessionFactoryProvider0 and sessionFactoryProvider1 receive identical arguments apart
        // from the trailing number, so each one yields a separate object.
        Jc.b_2 sessionFactoryProvider0 = Jc.a_2.a(new SessionFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 0));
        contentPresenterProvider1 = Jc.a_2.a(new ContentPresenter(sessionFactoryProvider0, 1));
        Jc.b_2 keyedFactoryProvider0 = Jc.a_2.a(new KeyedFactory(overlayIntentLauncher, dataModelProvider9, serviceProvider7, 0));
        appConfigProvider1 = Jc.a_2.a(new AppConfig(keyedFactoryProvider0, managerProvider0, 1));
        Jc.b_2 sessionFactoryProvider1 = Jc.a_2.a(new SessionFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 1));
        stateHolderProvider6 = Jc.a_2.a(new StateHolder(6, sessionFactoryProvider1, serviceProvider2));
        Jc.b_2 authFactoryForCredentials = Jc.a_2.a(new AuthFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider7, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0));
        credentialsFactoryProvider0 = Jc.a_2.a(new CredentialsFactory(authFactoryForCredentials, serviceProvider2, 0));
        // dataModelProvider3 is created here because clientBuilderProvider22 is its first
        // consumer.
        dataModelProvider3 = new DataModelProvider(appComponent, 3);
        Jc.b_2 clientBuilderProvider22 = Jc.a_2.a(new ClientBuilder(22, overlayIntentLauncher, dataModelProvider3));
        contentPresenterProvider4 = Jc.a_2.a(new ContentPresenter(clientBuilderProvider22, 4));
        Jc.b_2 onboardingPresenterProvider6 = Jc.a_2.a(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, dataModelProvider3, managerProvider5, repositoryProvider1, dataModelProvider4, managerProvider0, 6));
        contentPresenterProvider0 = Jc.a_2.a(new ContentPresenter(onboardingPresenterProvider6, 0));
        Jc.b_2 detailHostFragmentProvider2 = Jc.a_2.a(new DetailHostFragment(overlayIntentLauncher, dataModelProvider9, managerProvider2, serviceProvider7, dataModelProvider8, repositoryProvider1, dataModelProvider4, managerProvider5, serviceProvider6, apiProvider6, managerProvider0, 2));
        // Reuses cacheBuilderProvider29 from early in the constructor, so that provider must stay
        // above this line.
        settingsManagerProvider2 = Jc.a_2.a(new SettingsManager(detailHostFragmentProvider2, cacheBuilderProvider29, serviceProvider2, 2));
        Jc.b_2 cacheBuilderProvider20 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider6, serviceProvider7, 20));
        pageLoadFunctionProvider2 = Jc.a_2.a(new PageLoadFunction(cacheBuilderProvider20, 2));
        callbackHolderProvider11 = Jc.a_2.a(new CallbackHolder(managerProvider0, 11));
        Jc.b_2 cacheBuilderProvider21 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, 21));
        presenterFactoryProvider3 = Jc.a_2.a(new PresenterFactory(cacheBuilderProvider21, 3));
        Jc.b_2 playerStateControllerProvider16 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider6, dataModelProvider8, serviceProvider6, 16));
        scopedProviderFactoryProvider2 = Jc.a_2.a(new ScopedProviderFactory(playerStateControllerProvider16, serviceProvider2, 2));
        keyedFactoryProvider1 = Jc.a_2.a(new KeyedFactory(overlayIntentLauncher, dataModelProvider9, serviceProvider7, 1));
        trackPresenterProvider = Jc.a_2.a(new TrackPresenter(serviceProvider2, keyedFactoryProvider1));
        // A singleton is wrapped through Jc.a_2.a like the other factories, so consumers see the
        // same wrapped type.
        trackDefaultsProvider = Jc.a_2.a(TrackDefaults.INSTANCE);
        Jc.b_2 cacheBuilderProvider24 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider4, 24));
        presenterFactoryProvider1 = Jc.a_2.a(new PresenterFactory(cacheBuilderProvider24, 1));
        Jc.b_2 argFactoryCProvider2 = Jc.a_2.a(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 2));
        presenterFactoryProvider4 = Jc.a_2.a(new PresenterFactory(argFactoryCProvider2, 4));
        Jc.b_2 tagFactoryProvider0 = Jc.a_2.a(new TagFactory(overlayIntentLauncher, managerProvider2, serviceProvider6, 0));
        episodePresenterProvider2 = Jc.a_2.a(new EpisodePresenter(tagFactoryProvider0, managerProvider0, 2));
        Jc.b_2 playerStateControllerProvider26 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider8, dataModelProvider9, apiProvider3, serviceProvider2, 26));
        videoPlayerFactoryProvider = Jc.a_2.a(new VideoPlayerFactory(playerStateControllerProvider26, serviceProvider2, repositoryProvider3));
        Jc.b_2 multiStepHandlerProvider25 = Jc.a_2.a(new MultiStepHandler(25, overlayIntentLauncher, apiProvider3));
        listHostFragmentProvider8 = Jc.a_2.a(new ListHostFragment(8, multiStepHandlerProvider25, repositoryProvider3, false));
        Jc.b_2 subscriptionManagerProvider5 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, serviceProvider2, serviceProvider1, managerProvider5, apiProvider1, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, 5));
        // The this. qualifier has no effect here; the field is final and is assigned exactly once.
        this.audiobookPresenterProvider9 = Jc.a_2.a(new AudiobookPresenter(subscriptionManagerProvider5, managerProvider0, serviceProvider2, 9));
        Jc.b_2 cacheBuilderProvider22 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, serviceProvider1, managerProvider5, 22));
        audiobookPresenterProvider8 = Jc.a_2.a(new AudiobookPresenter(cacheBuilderProvider22, managerProvider0, serviceProvider2, 8));
        Jc.a_2.a(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 0));
        // repositoryProvider6 must come before playerStateControllerProvider22's consumer,
        // searchAdapterProvider2, and before playerStateControllerProvider20 in initProviders.
        repositoryProvider6 = new RepositoryProvider(appComponent, 6);
        playerStateControllerProvider22 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, managerProvider4, dataModelProvider9, repositoryProvider1, serviceProvider2, 22));
        // Takes playerStateControllerProvider22 from the line above as a dependency, in addition
        // to the index providers.
        searchAdapterProvider2 = Jc.a_2.a(new SearchAdapter(overlayIntentLauncher, managerProvider2, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, serviceProvider5, serviceProvider1, serviceProvider7, repositoryProvider6, playerStateControllerProvider22, repositoryProvider1, dataModelProvider9, apiProvider3, serviceProvider6, serviceProvider2, 2));
        providerFactoryProvider5 = Jc.a_2.a(new ProviderFactory(overlayIntentLauncher, managerProvider6, dataModelProvider5, repositoryProvider0, dataModelProvider1, dataModelProvider8, dataModelProvider9, serviceProvider5, repositoryProvider1, serviceProvider6, managerProvider5, serviceProvider1, 5));
        taskFactoryProvider11 = Jc.a_2.a(new TaskFactory(overlayIntentLauncher, dataModelProvider1, managerProvider6, apiProvider1, dataModelProvider9, repositoryProvider1, serviceProvider6, 11));
        // serviceProvider8 and dataModelProvider0 are first needed by
        // waveformAnimationHelperProvider.
        serviceProvider8 = new ServiceProvider(appComponent, 8);
        dataModelProvider0 = new DataModelProvider(appComponent, 0);
        // WaveformAnimationHelper must exist before taskFactoryProvider16, which receives it as
        // its first argument.
        waveformAnimationHelperProvider = Jc.a_2.a(new WaveformAnimationHelper(overlayIntentLauncher, apiProvider6, repositoryProvider1, managerProvider6, dataModelProvider9, managerProvider2, managerProvider5, repositoryProvider0, dataModelProvider8, apiProvider1, serviceProvider6, serviceProvider8, dataModelProvider0, serviceProvider2, managerProvider0));
        // apiProvider4 is shared by taskFactoryProvider16 and termsFactoryProvider20, so it is a
        // field and not a local.
        apiProvider4 = new ApiProvider(appComponent, 4);
        repositoryProvider2 = new RepositoryProvider(appComponent, 2);
        taskFactoryProvider16 = Jc.a_2.a(new TaskFactory(waveformAnimationHelperProvider, apiProvider4, managerProvider0, serviceProvider2, repositoryProvider2, repositoryProvider3, managerProvider2, 16));
        serviceProvider4 = new ServiceProvider(appComponent, 4);
        Jc.b_2 onboardingPresenterProvider8 = Jc.a_2.a(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, apiProvider6, apiProvider1, managerProvider5, serviceProvider8, managerProvider0, 8));
        downloadsPresenterProvider1 = Jc.a_2.a(new DownloadsPresenter(onboardingPresenterProvider8, managerProvider0, 1));
        playerPresenterProvider8 = Jc.a_2.a(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, apiProvider6, dataModelProvider8, repositoryProvider1, 8));
        // Needs playerPresenterProvider8 from the line above.
        termsFactoryProvider20 = Jc.a_2.a(new TermsFactory(apiProvider4, playerPresenterProvider8, serviceProvider2, 20));
        tokenPresenterProvider4 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, managerProvider6, repositoryProvider0, serviceProvider6, managerProvider4, serviceProvider7, managerProvider5, serviceProvider2, 4));
        audiobookPresenterProvider0 = Jc.a_2.a(new AudiobookPresenter(tokenPresenterProvider4, managerProvider0, serviceProvider2, 0));
        // Depends on searchAdapterProvider2, so it must come after that provider.
        homePresenterProvider1 = Jc.a_2.a(new HomePresenter(searchAdapterProvider2, serviceProvider2, 1));
        tokenPresenterProvider2 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, managerProvider6, dataModelProvider9, managerProvider2, dataModelProvider8, repositoryProvider1, serviceProvider6, managerProvider5, apiProvider1, serviceProvider2, 2));
        // Depends on providerFactoryProvider5, built earlier.
        catalogLoaderProvider0 = Jc.a_2.a(new CatalogLoader(providerFactoryProvider5, managerProvider0, serviceProvider2, 0));
        providerFactoryProvider4 = Jc.a_2.a(new ProviderFactory(overlayIntentLauncher, managerProvider2, repositoryProvider1, dataModelProvider9, dataModelProvider6, apiProvider5, managerProvider5, dataModelProvider3, serviceProvider6, dataModelProvider4, serviceProvider2, managerProvider0, 4));
        // Here the cast applies to cacheBuilderProvider29 and not to the first argument, as it did
        // in searchBitCodecsProvider. It is also checked at construction and throws
        // ClassCastException if the type does not match.
        factoryBitCodecsProvider = Jc.a_2.a(new BitCodecs(providerFactoryProvider4, (pd.a_2) cacheBuilderProvider29, managerProvider0, serviceProvider2));
        // Dispatcher2 is built here with dataModelProvider9 before repositoryProvider7, while
        // dispatcher2Provider in initProviders takes them in the reverse order.
        Jc.b_2 dispatcher2ForLoginFlow = Jc.a_2.a(new Dispatcher2(overlayIntentLauncher, dataModelProvider9, repositoryProvider7));
        loginFlowFactoryProvider1 = Jc.a_2.a(new LoginFlowFactory(dispatcher2ForLoginFlow, serviceProvider2, 1));
        Jc.b_2 accountFactoryProvider8 = Jc.a_2.a(new AccountFactory(overlayIntentLauncher, dataModelProvider9, apiProvider1, serviceProvider6, managerProvider2, managerProvider5, 8));
        audiobookPresenterProvider2 = Jc.a_2.a(new AudiobookPresenter(accountFactoryProvider8, serviceProvider2, managerProvider0, 2));
        Jc.b_2 tokenPresenterProvider6 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, managerProvider6, repositoryProvider1, managerProvider2, managerProvider5, serviceProvider6, apiProvider1, serviceProvider2, 6));
        scopedProviderFactoryProvider3 = Jc.a_2.a(new ScopedProviderFactory(tokenPresenterProvider6, serviceProvider2, 3));
        Jc.b_2 termsFactoryProvider1 = Jc.a_2.a(new TermsFactory(overlayIntentLauncher, managerProvider6, dataModelProvider9, 1));
        loginPresenterProvider4 = Jc.a_2.a(new LoginPresenter(termsFactoryProvider1, 4));
        pruneCallbackProvider13 = Jc.a_2.a(new PruneCallback(overlayIntentLauncher, dataModelProvider9, repositoryProvider5, serviceProvider7, 13));
        Jc.b_2 dispatchHandlerProvider25 = Jc.a_2.a(new DispatchHandler(25, overlayIntentLauncher, apiProvider5));
        episodePresenterProvider1 = Jc.a_2.a(new EpisodePresenter(dispatchHandlerProvider25, managerProvider0, 1));
        taskFactoryProvider12 = Jc.a_2.a(new TaskFactory(overlayIntentLauncher, managerProvider5, repositoryProvider0, serviceProvider6, serviceProvider1, repositoryProvider1, dataModelProvider9, 12));
        audiobookPresenterProvider1 = Jc.a_2.a(new AudiobookPresenter(taskFactoryProvider12, managerProvider0, serviceProvider2, 1));
        // serviceProvider3 is first used by subscriptionManagerProvider9, on the next line.
        serviceProvider3 = new ServiceProvider(appComponent, 3);
        Jc.b_2 subscriptionManagerProvider9 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, serviceProvider3, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, repositoryProvider5, dataModelProvider8, dataModelProvider9, 9));
        scopedProviderFactoryProvider0 = Jc.a_2.a(new ScopedProviderFactory(subscriptionManagerProvider9, serviceProvider2, 0));
        Jc.b_2 argFactoryEProvider1 = Jc.a_2.a(new ArgFactoryE(overlayIntentLauncher, dataModelProvider5, dataModelProvider9, 1));
        pageLoadFunctionProvider1 = Jc.a_2.a(new PageLoadFunction(argFactoryEProvider1, 1));
        Jc.b_2 playerStateControllerProvider24 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, repositoryProvider5, dataModelProvider9, serviceProvider7, serviceProvider2, 24));
        kindedProviderFactoryProvider0 = Jc.a_2.a(new KindedProviderFactory(playerStateControllerProvider24, 0));
        Jc.b_2 tagFactoryProvider1 = Jc.a_2.a(new TagFactory(overlayIntentLauncher, managerProvider2, serviceProvider6, 1));
        appConfigProvider0 = Jc.a_2.a(new AppConfig(tagFactoryProvider1, managerProvider0, 0));
        Jc.b_2 tokenPresenterProvider3 = Jc.a_2.a(new TokenPresenter(overlayIntentLauncher, dataModelProvider8, repositoryProvider0, dataModelProvider5, managerProvider5, apiProvider1, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, 3));
        upcomingPresenterProvider2 = Jc.a_2.a(new UpcomingPresenter(tokenPresenterProvider3, serviceProvider2, 2));
        // subscriptionManagerProvider6 must be assigned before initProviders runs, because the
        // first line there reads it.
        subscriptionManagerProvider6 = Jc.a_2.a(new SubscriptionManager(overlayIntentLauncher, dataModelProvider1, dataModelProvider8, dataModelProvider5, repositoryProvider0, dataModelProvider9, repositoryProvider1, serviceProvider6, managerProvider5, 6));
        // Must stay the last statement. initProviders reads many final fields assigned above, and
        // any field assigned after this call would still be null inside it.
        initProviders(overlayIntentLauncher, appComponent);
    }

    // Second half of the wiring, run at the end of the constructor.
    public final void initProviders(OverlayIntentLauncher overlayIntentLauncher, AppComponent appComponent) {
        // This method only assigns non-final fields and builds locals. It relies on every final
        // field having been set by the constructor. Calling it again would replace the non-final
        // fields with new instances.
        trackPresenterForSubscriptions = Jc.a_2.a(new TrackPresenter(subscriptionManagerProvider6, serviceProvider2));
        Jc.b_2 playerStateControllerProvider21 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider2, managerProvider4, serviceProvider2, 21));
        audiobookPresenterProvider3 = Jc.a_2.a(new AudiobookPresenter(playerStateControllerProvider21, serviceProvider2, managerProvider0, 3));
        // Reads taskFactoryProvider11, a final field set in the constructor.
        homePresenterProvider0 = Jc.a_2.a(new HomePresenter(taskFactoryProvider11, serviceProvider2, 0));
        Jc.b_2 dispatchingTaskProvider22 = Jc.a_2.a(new DispatchingTask(22, overlayIntentLauncher, serviceProvider5));
        episodePresenterProvider0 = Jc.a_2.a(new EpisodePresenter(dispatchingTaskProvider22, managerProvider0, 0));
        Jc.b_2 cacheBuilderProvider19 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider6, 19));
        pageLoadFunctionProvider3 = Jc.a_2.a(new PageLoadFunction(cacheBuilderProvider19, 3));
        argFactoryBProvider0 = Jc.a_2.a(new ArgFactoryB(overlayIntentLauncher, dataModelProvider8, 0));
        playerStateControllerProvider28 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider2, 28));
        dispatcher2Provider = Jc.a_2.a(new Dispatcher2(overlayIntentLauncher, repositoryProvider7, dataModelProvider9));
        pairFactoryProvider1 = Jc.a_2.a(new PairFactory(overlayIntentLauncher, dataModelProvider9, 1));
        accountFactoryProvider7 = Jc.a_2.a(new AccountFactory(overlayIntentLauncher, repositoryProvider1, serviceProvider6, dataModelProvider9, serviceProvider9, serviceProvider2, 7));
        searchAdapterProvider1 = Jc.a_2.a(new SearchAdapter(overlayIntentLauncher, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, dataModelProvider8, dataModelProvider9, managerProvider2, serviceProvider6, apiProvider1, managerProvider5, repositoryProvider1, repositoryProvider5, serviceProvider5, serviceProvider1, serviceProvider2, 1));
        playerStateControllerProvider18 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider8, dataModelProvider5, repositoryProvider0, 18));
        argFactoryEProvider0 = Jc.a_2.a(new ArgFactoryE(overlayIntentLauncher, dataModelProvider5, dataModelProvider9, 0));
        playerStateControllerProvider19 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider5, managerProvider5, serviceProvider2, 19));
        Jc.b_2 taskDispatcherProvider21 = Jc.a_2.a(new TaskDispatcher(21, overlayIntentLauncher, serviceProvider7));
        // The this. qualifier has no effect; it is the same field as a plain name.
        this.presenterFactoryProvider2 = Jc.a_2.a(new PresenterFactory(taskDispatcherProvider21, 2));
        playerStateControllerProvider20 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, repositoryProvider6, dataModelProvider5, apiProvider1, 20));
        Jc.b_2 cacheBuilderProvider23 = Jc.a_2.a(new CacheBuilder(overlayIntentLauncher, dataModelProvider3, dataModelProvider9, 23));
        kindedProviderFactoryProvider2 = Jc.a_2.a(new KindedProviderFactory(cacheBuilderProvider23, 2));
        this.playerStateControllerProvider25 = Jc.a_2.a(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, serviceProvider6, repositoryProvider1, apiProvider1, 25));
        Jc.b_2 messagingProvider16 = Jc.a_2.a(new q_2(overlayIntentLauncher, dataModelProvider9, serviceProvider6, repositoryProvider1, 16));
        // The argument order differs from videoPlayerFactoryProvider: repositoryProvider3 comes
        // before serviceProvider2 here.
        this.videoPlayerFactoryForMessaging = Jc.a_2.a(new VideoPlayerFactory(messagingProvider16, repositoryProvider3, serviceProvider2));
        Jc.b_2 argFactoryDProvider0 = Jc.a_2.a(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 0));
        this.episodePresenterProvider3 = Jc.a_2.a(new EpisodePresenter(argFactoryDProvider0, managerProvider0, 3));
        this.retryDefaultsProvider = Jc.a_2.a(RetryDefaults.INSTANCE);
        Jc.b_2 argFactoryDProvider2 = Jc.a_2.a(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 2));
        this.loginPresenterProvider3 = Jc.a_2.a(new LoginPresenter(argFactoryDProvider2, 3));
        // Reads clickActionProvider, managerProvider8, searchAdapterProvider3 and
        // cacheBuilderProvider29, all of which are set in the constructor.
        Jc.a_2.a(new q_2(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 6));
        Jc.a_2.a(new q_2(searchAdapterProvider3, cacheBuilderProvider29, managerProvider0, serviceProvider2, 7));
        Jc.a_2.a(new CampaignEventStore(searchAdapterProvider4, taskFactoryProvider12, serviceProvider2, 13));
        Jc.a_2.a(new CatalogLoader(tokenPresenterProvider2, serviceProvider2, managerProvider0));
        Jc.a_2.a(new PruneCallback(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 4));
        Jc.a_2.a(new TaskFactory(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, managerProvider7, managerProvider5, dataModelProvider4, 14));
        Jc.a_2.a(new CatalogLoader(searchAdapterProvider3, managerProvider0, serviceProvider2, 1));
        // onboardingPresenterProvider9 and apiProvider8 must be assigned before the
        // SettingsManager that takes them both.
        this.onboardingPresenterProvider9 = Jc.a_2.a(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider8, dataModelProvider9, managerProvider2, apiProvider6, apiProvider1, repositoryProvider1, serviceProvider2, 9));
        this.apiProvider8 = new ApiProvider(appComponent, 8);
        Jc.a_2.a(new SettingsManager(this.onboardingPresenterProvider9, this.apiProvider8, repositoryProvider3, 24));
        this.playerPresenterProvider9 = Jc.a_2.a(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider2, managerProvider5, dataModelProvider4, 9));
        // Needs playerPresenterProvider9 from the previous line.
        Jc.a_2.a(new SearchPresenter(this.playerPresenterProvider9, 14));
        Jc.a_2.a(new ProfilePresenter(searchAdapterProvider4, serviceProvider2));
        Jc.a_2.a(PlaylistPicker.INSTANCE);
        Jc.a_2.a(new TaskDispatcher(22, overlayIntentLauncher, dataModelProvider4));
        // Reads tokenPresenterProvider4 from the constructor.
        this.stateHolderProvider10 = Jc.a_2.a(new StateHolder(10, tokenPresenterProvider4, managerProvider0));
        Jc.a_2.a(new CatalogLoader(subscriptionManagerProvider10, managerProvider0, serviceProvider2, 2));
        // Reads deferredHolderProvider15, one of the reasons it is kept as a field.
        Jc.a_2.a(new CommonFactory(deferredHolderProvider15, 18));
        // Reads providerFactoryProvider4, which is also used by factoryBitCodecsProvider.
        Jc.a_2.a(new CallbackHolder(providerFactoryProvider4, 25));
    }
}
