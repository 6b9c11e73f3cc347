/*
 * Builds a graph of providers for a set of app screens, then hands those objects out through
 * inject methods and getters. The constructor creates index-numbered Repository, Service,
 * DataModel, Manager and Api providers over the shared AppComponent and feeds them into factory
 * objects. Most factories are wrapped with Dagger's DoubleCheck, so the first get() builds the
 * object and every later call returns that same one. initProviders finishes the wiring and must
 * run last, because it reads fields the constructor has just set. A few providers are lambdas that
 * build a fresh object on each get(), and each inject method fills one screen's fields from these
 * providers and from the AppComponent.
 */
package app.di2;

import account.AccountFactory;

import artist.ContentPresenter;

import catalog.AudiobookPresenter;
import catalog.BitCodecs;
import catalog.CatalogLoader;

import app.di2.ProviderFactories;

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
import app.sync2.TaskDispatcher;

import app.session.TokenPresenter;

import track.TrackDefaults;
import app.onboarding.ServiceProviderFactory;

import videoplayer.VideoPlayerFactory;

import work.DeferredHolder;
import work.PruneCallback;
import work.SettingsManager;
import work.StateHolder;
import work.WaveformAnimationHelper;

import app.bottomsheet.AddProductSearchView;
import app.bottomsheet.AddToPlaylistSheet;
import app.bottomsheet.StoryShareDialog;
import app.landing.ProductListView;
import app.landing.MyMusicView;
import app.live.upcoming.LiveChannelPresenter;
import app.playlist.picker.BottomSheetProductPresenter;
import com.galraro.presentation.main.view.HomeView;
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity;
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity;
import com.galraro.service.sync.SyncServiceImpl;
import app.onboarding.GenreOnboardingPresenter;
import app.playlist.picker.AddToPlaylistSheetPresenter;
import com.galraro.data.alarm.AlarmRepository;
import app.feed.receivers.SuggestedUsersView;
import app.likes.ui.StationOverviewView;
import com.galraro.presentation.artist.view.ArtistActivity;
import com.galraro.presentation.artist.view.ArtistSelectionActivity;
import com.galraro.presentation.audiobook.view.AudiobookActivity;
import com.galraro.presentation.contents.view.ContentView;
import com.galraro.presentation.feed.view.RecentFeedView;
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity;
import com.galraro.presentation.initialisation.view.GenreOnboardingActivity;
import com.galraro.presentation.initialisation.view.OnboardingActivity;
import com.galraro.presentation.main.view.LandingActivity;
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity;
import com.galraro.presentation.otp.view.LanguageSelectionActivity;
import com.galraro.presentation.otp.view.MobileOtpActivity;
import com.galraro.presentation.playlist.view.PlaylistActivity;
import com.galraro.presentation.podcast.view.PodcastActivity;
import com.galraro.presentation.search.view.SearchActivity;
import com.galraro.presentation.subscription.view.InAppBillingActivity;
import com.galraro.presentation.subscription.view.SubscribeActivity;
import com.galraro.presentation.subscription.view.SubscribeOtpActivity;
import com.galraro.presentation.subscription.view.SubscribeProcessActivity;
import com.galraro.presentation.subscription.view.SubscribeTermsActivity;
import com.galraro.presentation.tag.view.TagActivity;
import com.galraro.presentation.tour.view.TourActivity;
import com.galraro.presentation.tplogin.view.CreateAccountActivity;
import com.galraro.presentation.tplogin.view.EmailLoginActivity;
import com.galraro.presentation.tplogin.view.EmailOtpActivity;
import com.galraro.presentation.tplogin.view.EmailVerifyActivity;
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity;
import com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity;
import com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity;
import com.galraro.presentation.tplogin.view.ResetPasswordActivity;
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity;

// Builds the provider graph; every factory is wrapped through dagger.internal.DoubleCheck.a.
public final class AppComponent2 {
    /**
     * The fields left non-final are exactly the ones initProviders assigns. Java lets a final
     * instance field be set only in a constructor or initializer, not in a method the constructor
     * calls. They stay null until initProviders runs as the constructor's last step, so nothing
     * may read them earlier.
     */
    public javax.inject.Provider trackPresenterForSubscriptions;
    public javax.inject.Provider audiobookPresenterProvider3;
    public javax.inject.Provider homePresenterProvider0;
    public javax.inject.Provider episodePresenterProvider0;
    public javax.inject.Provider pageLoadFunctionProvider3;
    public javax.inject.Provider argFactoryBProvider0;
    public javax.inject.Provider playerStateControllerProvider28;
    public javax.inject.Provider dispatcher2Provider;
    public javax.inject.Provider pairFactoryProvider1;
    public javax.inject.Provider accountFactoryProvider7;
    public javax.inject.Provider searchAdapterProvider1;
    public javax.inject.Provider playerStateControllerProvider18;
    public javax.inject.Provider argFactoryEProvider0;
    public javax.inject.Provider playerStateControllerProvider19;
    public javax.inject.Provider presenterFactoryProvider2;
    public javax.inject.Provider playerStateControllerProvider20;
    public javax.inject.Provider kindedProviderFactoryProvider2;
    public javax.inject.Provider playerStateControllerProvider25;
    public javax.inject.Provider videoPlayerFactoryForMessaging;
    public javax.inject.Provider episodePresenterProvider3;
    public javax.inject.Provider retryDefaultsProvider;
    public javax.inject.Provider loginPresenterProvider3;
    public javax.inject.Provider onboardingPresenterProvider9;
    /**
     * Created in initProviders with index 8 rather than in the constructor, so it is a non-final
     * field like the provider fields around it.
     */
    public ApiProvider apiProvider8;
    public javax.inject.Provider playerPresenterProvider9;
    public javax.inject.Provider stateHolderProvider10;
    public javax.inject.Provider landingPresenterProvider;
    public javax.inject.Provider bottomSheetProductPresenterProvider;
    /**
     * The typed providers from here down are lambdas set in initProviders. javax.inject.Provider
     * has a single get method, so each lambda builds a brand-new presenter or view model on every
     * get() and adds no caching.
     */
    public javax.inject.Provider<presenters.StationPresenter> stationPresenterProvider;
    public javax.inject.Provider<app.search.handlers.AdvancedSongSearchPresenter> advancedSongSearchPresenterProvider;
    public javax.inject.Provider<app.search.handlers.AdvancedSearchPresenter> advancedSearchPresenterProvider;
    public javax.inject.Provider<ad.reward.EndScreenPresenter> presenterProvider;
    public javax.inject.Provider<player.presenter.PlayerPresenter> providerL1;
    public javax.inject.Provider<app.profile.presenter.PlayerPresenter> playlistsPresenterProvider;
    public javax.inject.Provider<app.likes.presenter.LikedTracksPresenter> likedTracksPresenterProvider;
    public javax.inject.Provider<app.audiobook.AudiobookAuthorViewModel> constructorTwo;
    /**
     * The application-wide component. The numbered providers are built over it, the inject methods
     * read config, analytics, image and session objects from it, and the lambdas query its
     * providers each time they run.
     */
    public final AppComponent appComponent;
    /**
     * Every final field from here on is assigned in the constructor, in dependency order. A
     * factory receives provider references when it is constructed, so each input must be assigned
     * above the line that passes it; otherwise the factory would receive null.
     */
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
    /**
     * The shared ClickAction wrapper. It is passed to deferredHolderProvider2 and, in
     * initProviders, to two more wrapped factories, so any get() they make returns the one cached
     * ClickAction.
     */
    public final javax.inject.Provider clickActionProvider;
    public final ManagerProvider managerProvider8;
    public final javax.inject.Provider deferredHolderProvider2;
    public final javax.inject.Provider argFactoryCProvider1;
    public final ApiProvider apiProvider5;
    public final RepositoryProvider repositoryProvider7;
    public final ServiceProvider serviceProvider7;
    public final DataModelProvider dataModelProvider8;
    public final DataModelProvider dataModelProvider7;
    public final ServiceProvider serviceProvider0;
    public final ApiProvider apiProvider6;
    /**
     * Search adapter index 3 reaches searchBitCodecsProvider, landingPresenterProvider and a
     * CatalogLoader built in initProviders, so all three hold the same wrapper.
     */
    public final javax.inject.Provider searchAdapterProvider3;
    /**
     * Cache builder index 29 has four consumers: searchBitCodecsProvider,
     * settingsManagerProvider2, factoryBitCodecsProvider and landingPresenterProvider all hold
     * this one wrapper.
     */
    public final javax.inject.Provider cacheBuilderProvider29;
    public final javax.inject.Provider searchBitCodecsProvider;
    public final ManagerProvider managerProvider7;
    public final javax.inject.Provider playerStateControllerProvider23;
    public final ManagerProvider managerProvider6;
    public final javax.inject.Provider audiobookPresenterProvider;
    public final javax.inject.Provider deferredHolderProvider15;
    public final javax.inject.Provider scopedProviderFactoryProvider1;
    public final DataModelProvider dataModelProvider1;
    public final javax.inject.Provider audiobookPresenterProvider5;
    public final RepositoryProvider repositoryProvider5;
    public final DataModelProvider dataModelProvider5;
    public final javax.inject.Provider cacheBuilderProvider28;
    public final RepositoryProvider repositoryProvider0;
    public final javax.inject.Provider tokenPresenterProvider1;
    public final javax.inject.Provider tokenPresenterProvider5;
    public final javax.inject.Provider profilePresenterProvider;
    public final javax.inject.Provider cacheBuilderProvider27;
    public final ManagerProvider managerProvider1;
    public final javax.inject.Provider taggedHandlerProvider28;
    public final javax.inject.Provider contentPresenterProvider3;
    public final javax.inject.Provider pageLoadFunctionProvider0;
    public final javax.inject.Provider kindedProviderFactoryProvider1;
    public final RepositoryProvider repositoryProvider4;
    public final javax.inject.Provider episodePresenterProvider4;
    public final javax.inject.Provider loginPresenterProvider5;
    public final javax.inject.Provider podcastPresenterProvider1;
    public final javax.inject.Provider deferredHolderProvider14;
    public final javax.inject.Provider argFactoryBProvider1;
    public final javax.inject.Provider detailHostFragmentProvider3;
    public final javax.inject.Provider contentPresenterProvider2;
    public final ServiceProvider serviceProvider5;
    public final ApiProvider apiProvider3;
    public final ServiceProvider serviceProvider1;
    public final javax.inject.Provider searchAdapterProvider4;
    public final javax.inject.Provider audiobookPresenterProvider7;
    public final javax.inject.Provider loginPresenterProvider6;
    public final ManagerProvider managerProvider4;
    public final javax.inject.Provider upcomingPresenterProvider0;
    public final javax.inject.Provider loginPresenterProvider2;
    public final javax.inject.Provider clientBuilderProvider19;
    public final RepositoryProvider repositoryProvider3;
    public final javax.inject.Provider listHostFragmentProvider13;
    public final javax.inject.Provider upcomingPresenterProvider1;
    public final javax.inject.Provider presenterFactoryProvider0;
    public final DataModelProvider dataModelProvider6;
    public final javax.inject.Provider subscriptionManagerProvider10;
    public final javax.inject.Provider audiobookPresenterProvider10;
    public final ApiProvider apiProvider7;
    public final javax.inject.Provider loginFlowFactoryProvider0;
    public final javax.inject.Provider loginPresenterProvider0;
    public final javax.inject.Provider subscriptionManagerProvider12;
    public final RepositoryProvider repositoryProvider9;
    public final javax.inject.Provider campaignEventStoreProvider2;
    public final javax.inject.Provider audiobookPresenterProvider4;
    public final javax.inject.Provider podcastPresenterProvider0;
    public final javax.inject.Provider audiobookPresenterProvider12;
    public final javax.inject.Provider credentialsFactoryProvider1;
    public final javax.inject.Provider downloadsPresenterProvider0;
    public final javax.inject.Provider audiobookPresenterProvider6;
    public final javax.inject.Provider loginPresenterProvider1;
    public final javax.inject.Provider contentPresenterProvider1;
    public final javax.inject.Provider appConfigProvider1;
    public final javax.inject.Provider stateHolderProvider6;
    public final javax.inject.Provider credentialsFactoryProvider0;
    public final DataModelProvider dataModelProvider3;
    public final javax.inject.Provider contentPresenterProvider4;
    public final javax.inject.Provider contentPresenterProvider0;
    public final javax.inject.Provider settingsManagerProvider2;
    public final javax.inject.Provider pageLoadFunctionProvider2;
    public final javax.inject.Provider callbackHolderProvider11;
    public final javax.inject.Provider presenterFactoryProvider3;
    public final javax.inject.Provider scopedProviderFactoryProvider2;
    public final javax.inject.Provider keyedFactoryProvider1;
    public final javax.inject.Provider trackPresenterProvider;
    public final javax.inject.Provider trackDefaultsProvider;
    public final javax.inject.Provider presenterFactoryProvider1;
    public final javax.inject.Provider presenterFactoryProvider4;
    public final javax.inject.Provider episodePresenterProvider2;
    public final javax.inject.Provider videoPlayerFactoryProvider;
    public final javax.inject.Provider listHostFragmentProvider8;
    public final javax.inject.Provider audiobookPresenterProvider9;
    public final javax.inject.Provider audiobookPresenterProvider8;
    public final RepositoryProvider repositoryProvider6;
    public final javax.inject.Provider playerStateControllerProvider22;
    public final javax.inject.Provider searchAdapterProvider2;
    public final javax.inject.Provider providerFactoryProvider5;
    public final javax.inject.Provider taskFactoryProvider11;
    public final ServiceProvider serviceProvider8;
    public final DataModelProvider dataModelProvider0;
    public final javax.inject.Provider waveformAnimationHelperProvider;
    public final ApiProvider apiProvider4;
    public final RepositoryProvider repositoryProvider2;
    public final javax.inject.Provider taskFactoryProvider16;
    public final ServiceProvider serviceProvider4;
    public final javax.inject.Provider downloadsPresenterProvider1;
    public final javax.inject.Provider playerPresenterProvider8;
    public final javax.inject.Provider termsFactoryProvider20;
    public final javax.inject.Provider tokenPresenterProvider4;
    public final javax.inject.Provider audiobookPresenterProvider0;
    public final javax.inject.Provider homePresenterProvider1;
    public final javax.inject.Provider tokenPresenterProvider2;
    public final javax.inject.Provider catalogLoaderProvider0;
    public final javax.inject.Provider providerFactoryProvider4;
    public final javax.inject.Provider factoryBitCodecsProvider;
    public final javax.inject.Provider loginFlowFactoryProvider1;
    public final javax.inject.Provider audiobookPresenterProvider2;
    public final javax.inject.Provider scopedProviderFactoryProvider3;
    public final javax.inject.Provider loginPresenterProvider4;
    public final javax.inject.Provider pruneCallbackProvider13;
    public final javax.inject.Provider episodePresenterProvider1;
    public final javax.inject.Provider taskFactoryProvider12;
    public final javax.inject.Provider audiobookPresenterProvider1;
    public final ServiceProvider serviceProvider3;
    public final javax.inject.Provider scopedProviderFactoryProvider0;
    public final javax.inject.Provider pageLoadFunctionProvider1;
    public final javax.inject.Provider kindedProviderFactoryProvider0;
    public final javax.inject.Provider playerStateControllerProvider24;
    public final javax.inject.Provider appConfigProvider0;
    public final javax.inject.Provider upcomingPresenterProvider2;
    public final javax.inject.Provider subscriptionManagerProvider6;
    /**
     * Assigned as a lambda in the constructor only after multiStepHandlerProvider25 exists,
     * because the lambda captures that local.
     */
    public final javax.inject.Provider liveChannelPresenterProvider;
    /**
     * Typed provider, so get() returns an AlarmRepository with no cast at the caller. The two
     * casts inside the lambda run on each get() and throw ClassCastException there if the
     * component's providers return other types.
     */
    public final javax.inject.Provider<AlarmRepository> alarmRepositoryProvider;

    /**
     * Wrapping with DoubleCheck does not call the delegate. The factories' own get() methods
     * therefore run only when something first asks for their object, not during construction. The
     * long sequence ends with initProviders, which must stay last.
     */
    public AppComponent2(OverlayIntentLauncher overlayIntentLauncher, AppComponent appComponent) {
        // Inside this constructor the name appComponent means the parameter, which shadows the
        // field. Both refer to the same object, and the lambdas below capture the parameter. The
        // field must still be set, because the inject methods and getters read it later.
        this.appComponent = appComponent;
        // Each numbered provider takes the component and an index, and the index matches the
        // field's suffix: new RepositoryProvider(appComponent, 1) is repositoryProvider1. These
        // are not DoubleCheck-wrapped here, so any caching depends on those classes themselves.
        repositoryProvider1 = new RepositoryProvider(appComponent, 1);
        serviceProvider9 = new ServiceProvider(appComponent, 9);
        dataModelProvider9 = new DataModelProvider(appComponent, 9);
        managerProvider2 = new ManagerProvider(appComponent, 2);
        serviceProvider6 = new ServiceProvider(appComponent, 6);
        // These are locals rather than fields because repositoryProvider8, apiProvider0 and
        // managerProvider3 are passed only to the ClickAction below, and nothing after the
        // constructor needs them.
        RepositoryProvider repositoryProvider8 = new RepositoryProvider(appComponent, 8);
        ApiProvider apiProvider0 = new ApiProvider(appComponent, 0);
        apiProvider1 = new ApiProvider(appComponent, 1);
        managerProvider5 = new ManagerProvider(appComponent, 5);
        dataModelProvider4 = new DataModelProvider(appComponent, 4);
        managerProvider0 = new ManagerProvider(appComponent, 0);
        serviceProvider2 = new ServiceProvider(appComponent, 2);
        ManagerProvider managerProvider3 = new ManagerProvider(appComponent, 3);
        // ClickAction receives fourteen providers in a fixed order, and its constructor defines
        // what each position means. Reordering these arguments would still compile, since every
        // one is a Provider, but it would change which dependency lands where.
        clickActionProvider = dagger.internal.DoubleCheck.provider(new ClickAction(overlayIntentLauncher, repositoryProvider1, serviceProvider9, dataModelProvider9, managerProvider2, serviceProvider6, repositoryProvider8, apiProvider0, apiProvider1, managerProvider5, dataModelProvider4, managerProvider0, serviceProvider2, managerProvider3));
        managerProvider8 = new ManagerProvider(appComponent, 8);
        // The trailing int matches the field suffix: DeferredHolder(..., 2) becomes
        // deferredHolderProvider2 and DeferredHolder(..., 15) becomes deferredHolderProvider15.
        // The same class is constructed with a different set of inputs for each index.
        deferredHolderProvider2 = dagger.internal.DoubleCheck.provider(new DeferredHolder(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 2));
        argFactoryCProvider1 = dagger.internal.DoubleCheck.provider(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 1));
        apiProvider5 = new ApiProvider(appComponent, 5);
        repositoryProvider7 = new RepositoryProvider(appComponent, 7);
        serviceProvider7 = new ServiceProvider(appComponent, 7);
        dataModelProvider8 = new DataModelProvider(appComponent, 8);
        // Stays local because its only consumer is the SearchAdapter built for index 3.
        DataModelProvider dataModelProvider2 = new DataModelProvider(appComponent, 2);
        dataModelProvider7 = new DataModelProvider(appComponent, 7);
        serviceProvider0 = new ServiceProvider(appComponent, 0);
        apiProvider6 = new ApiProvider(appComponent, 6);
        // searchAdapterProvider3 is later cast to dagger.Lazy and also reused in initProviders. Moving
        // it below either of those uses would pass null.
        searchAdapterProvider3 = dagger.internal.DoubleCheck.provider(new SearchAdapter(overlayIntentLauncher, serviceProvider2, dataModelProvider9, managerProvider2, apiProvider5, repositoryProvider7, serviceProvider7, managerProvider5, dataModelProvider8, dataModelProvider2, dataModelProvider7, repositoryProvider1, serviceProvider6, serviceProvider0, apiProvider6, apiProvider1, 3));
        // Must be assigned before the following BitCodecs statement, which passes it as the second
        // argument.
        cacheBuilderProvider29 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider8, managerProvider5, 29));
        // The explicit cast to dagger.Lazy is checked when the constructor runs. If the value returned
        // by dagger.internal.DoubleCheck.a for searchAdapterProvider3 is not a dagger.Lazy, the whole component fails with
        // ClassCastException here instead of at first use.
        searchBitCodecsProvider = dagger.internal.DoubleCheck.provider(new BitCodecs((dagger.Lazy) searchAdapterProvider3, cacheBuilderProvider29, managerProvider0, serviceProvider2));
        managerProvider7 = new ManagerProvider(appComponent, 7);
        playerStateControllerProvider23 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider7, apiProvider1, serviceProvider2, 23));
        managerProvider6 = new ManagerProvider(appComponent, 6);
        // PlayerStateController is constructed thirteen times, with indices 16 through 28, each
        // time with its own five inputs. Each construction is wrapped separately, so each index
        // yields its own cached controller.
        javax.inject.Provider playerStateControllerProvider27 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, managerProvider6, serviceProvider6, dataModelProvider9, serviceProvider2, 27));
        // This AudiobookPresenter call has three arguments and no trailing index, while the other
        // AudiobookPresenter constructions pass one, so it goes to a different constructor.
        audiobookPresenterProvider = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(serviceProvider2, playerStateControllerProvider27, managerProvider0));
        deferredHolderProvider15 = dagger.internal.DoubleCheck.provider(new DeferredHolder(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, 15));
        // The scoped factory receives deferredHolderProvider15 as a provider, not as an object.
        // Any holder it asks for is therefore the one instance cached in that wrapper.
        scopedProviderFactoryProvider1 = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(deferredHolderProvider15, serviceProvider2, 1));
        dataModelProvider1 = new DataModelProvider(appComponent, 1);
        javax.inject.Provider playerStateControllerProvider17 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider1, dataModelProvider9, managerProvider2, serviceProvider2, 17));
        audiobookPresenterProvider5 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(playerStateControllerProvider17, managerProvider0, serviceProvider2, 5));
        repositoryProvider5 = new RepositoryProvider(appComponent, 5);
        dataModelProvider5 = new DataModelProvider(appComponent, 5);
        cacheBuilderProvider28 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, repositoryProvider5, dataModelProvider5, 28));
        repositoryProvider0 = new RepositoryProvider(appComponent, 0);
        // Token presenter 1 takes ten providers plus its index. The other TokenPresenter
        // constructions, indices 2 to 6, take different input sets, and each is cached separately.
        tokenPresenterProvider1 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, repositoryProvider0, dataModelProvider8, dataModelProvider9, managerProvider2, serviceProvider6, apiProvider1, repositoryProvider1, managerProvider5, serviceProvider2, 1));
        tokenPresenterProvider5 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, apiProvider6, managerProvider5, apiProvider1, serviceProvider9, serviceProvider2, 5));
        // tokenPresenterProvider5 feeds two places: this ProfilePresenter and the
        // MyDownloadsPresenter that inject(MyDownloadsActivity) builds. Both therefore receive the
        // same cached TokenPresenter.
        profilePresenterProvider = dagger.internal.DoubleCheck.provider(new ProfilePresenter(serviceProvider2, tokenPresenterProvider5));
        cacheBuilderProvider27 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, serviceProvider6, dataModelProvider9, 27));
        managerProvider1 = new ManagerProvider(appComponent, 1);
        // Cached handler read by inject(LanguageSelectionActivity). Every language screen injected
        // through this component gets this same instance.
        taggedHandlerProvider28 = dagger.internal.DoubleCheck.provider(new TaggedHandler(managerProvider1, 28));
        javax.inject.Provider argFactoryAProvider0 = dagger.internal.DoubleCheck.provider(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 0));
        // ArgFactoryA is wired three times, with indices 0, 1 and 2. Each is a local feeding a
        // single consumer: ContentPresenter 3, PageLoadFunction 0 and PresenterFactory 0.
        contentPresenterProvider3 = dagger.internal.DoubleCheck.provider(new ContentPresenter(argFactoryAProvider0, 3));
        javax.inject.Provider argFactoryAProvider1 = dagger.internal.DoubleCheck.provider(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 1));
        pageLoadFunctionProvider0 = dagger.internal.DoubleCheck.provider(new PageLoadFunction(argFactoryAProvider1, 0));
        javax.inject.Provider argFactoryDProvider1 = dagger.internal.DoubleCheck.provider(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 1));
        kindedProviderFactoryProvider1 = dagger.internal.DoubleCheck.provider(new KindedProviderFactory(argFactoryDProvider1, 1));
        repositoryProvider4 = new RepositoryProvider(appComponent, 4);
        javax.inject.Provider taskFactoryProvider13 = dagger.internal.DoubleCheck.provider(new TaskFactory(overlayIntentLauncher, repositoryProvider4, managerProvider2, dataModelProvider9, repositoryProvider1, repositoryProvider7, serviceProvider2, 13));
        // Chain for inject(SubscribeActivity): TaskFactory 13 feeds EpisodePresenter 4, both
        // cached, and the screen's presenter comes from episodePresenterProvider4.
        episodePresenterProvider4 = dagger.internal.DoubleCheck.provider(new EpisodePresenter(taskFactoryProvider13, managerProvider0, 4));
        javax.inject.Provider pruneCallbackProvider15 = dagger.internal.DoubleCheck.provider(new PruneCallback(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider4, 15));
        // Chain for inject(SubscribeOtpActivity): PruneCallback 15 feeds LoginPresenter 5.
        // PruneCallback 15 stays local because nothing else reads it.
        loginPresenterProvider5 = dagger.internal.DoubleCheck.provider(new LoginPresenter(pruneCallbackProvider15, 5));
        javax.inject.Provider subscriptionManagerProvider11 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, repositoryProvider1, managerProvider2, dataModelProvider9, managerProvider5, repositoryProvider4, dataModelProvider4, serviceProvider2, managerProvider0, 11));
        // SubscriptionManager 11 is local and used only here. PodcastPresenter 1 is read by
        // inject(SubscribeProcessActivity).
        podcastPresenterProvider1 = dagger.internal.DoubleCheck.provider(new PodcastPresenter(subscriptionManagerProvider11, managerProvider0, 1));
        deferredHolderProvider14 = dagger.internal.DoubleCheck.provider(new DeferredHolder(overlayIntentLauncher, apiProvider6, managerProvider5, apiProvider1, 14));
        argFactoryBProvider1 = dagger.internal.DoubleCheck.provider(new ArgFactoryB(overlayIntentLauncher, dataModelProvider8, 1));
        // DetailHostFragment 3 takes eleven providers. inject(PlaylistActivity) wraps this cached
        // instance in a new PlaylistPresenter on each injection.
        detailHostFragmentProvider3 = dagger.internal.DoubleCheck.provider(new DetailHostFragment(overlayIntentLauncher, dataModelProvider5, serviceProvider6, managerProvider2, managerProvider5, dataModelProvider9, repositoryProvider1, repositoryProvider5, serviceProvider0, apiProvider1, serviceProvider2, 3));
        // Holds ArgFactoryE with index 0, and ContentPresenter 2 is its only reader.
        javax.inject.Provider pairFactoryProvider0 = dagger.internal.DoubleCheck.provider(new ArgFactoryE(overlayIntentLauncher, dataModelProvider9, 0));
        contentPresenterProvider2 = dagger.internal.DoubleCheck.provider(new ContentPresenter(pairFactoryProvider0, 2));
        serviceProvider5 = new ServiceProvider(appComponent, 5);
        apiProvider3 = new ApiProvider(appComponent, 3);
        serviceProvider1 = new ServiceProvider(appComponent, 1);
        // SearchAdapter 4 is read in three places. getContentFeedProvider returns this very
        // wrapper, and initProviders passes it to a CampaignEventStore and to a ProfilePresenter.
        searchAdapterProvider4 = dagger.internal.DoubleCheck.provider(new SearchAdapter(overlayIntentLauncher, dataModelProvider1, repositoryProvider0, dataModelProvider5, managerProvider6, dataModelProvider8, serviceProvider5, serviceProvider7, dataModelProvider9, repositoryProvider1, managerProvider5, apiProvider1, serviceProvider6, apiProvider3, serviceProvider1, serviceProvider2, 4));
        // ClientBuilder takes its index first, as do MultiStepHandler, DispatchHandler,
        // DispatchingTask, the imported TaskDispatcher, StateHolder and ListHostFragment. Most
        // other factories here take the index last.
        javax.inject.Provider clientBuilderProvider20 = dagger.internal.DoubleCheck.provider(new ClientBuilder(20, overlayIntentLauncher, apiProvider5));
        audiobookPresenterProvider7 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(clientBuilderProvider20, serviceProvider2, managerProvider0, 7));
        // Holds a Dispatcher2 with index 0 and feeds LoginPresenter 6, which
        // inject(SubscribeTermsActivity) reads.
        javax.inject.Provider termsFactoryProvider0 = dagger.internal.DoubleCheck.provider(new Dispatcher2(overlayIntentLauncher, repositoryProvider4, dataModelProvider9, 0));
        loginPresenterProvider6 = dagger.internal.DoubleCheck.provider(new LoginPresenter(termsFactoryProvider0, 6));
        managerProvider4 = new ManagerProvider(appComponent, 4);
        javax.inject.Provider deferredHolderProvider16 = dagger.internal.DoubleCheck.provider(new DeferredHolder(overlayIntentLauncher, serviceProvider7, dataModelProvider9, managerProvider4, 16));
        // UpcomingPresenter 0, built over DeferredHolder 16, becomes the presenter in
        // inject(TagActivity).
        upcomingPresenterProvider0 = dagger.internal.DoubleCheck.provider(new UpcomingPresenter(deferredHolderProvider16, serviceProvider2, 0));
        // ProviderFactories is built with several indices. Index 15 here feeds only LoginPresenter
        // 2.
        javax.inject.Provider messagingProvider15 = dagger.internal.DoubleCheck.provider(new ProviderFactories(overlayIntentLauncher, dataModelProvider5, serviceProvider7, dataModelProvider9, 15));
        loginPresenterProvider2 = dagger.internal.DoubleCheck.provider(new LoginPresenter(messagingProvider15, 2));
        clientBuilderProvider19 = dagger.internal.DoubleCheck.provider(new ClientBuilder(19, overlayIntentLauncher, serviceProvider7));
        repositoryProvider3 = new RepositoryProvider(appComponent, 3);
        // ListHostFragment takes its index first and a boolean last. Both constructions here pass
        // false: index 13 over ClientBuilder 19, and index 8 over MultiStepHandler 25.
        listHostFragmentProvider13 = dagger.internal.DoubleCheck.provider(new ListHostFragment(13, clientBuilderProvider19, repositoryProvider3, false));
        javax.inject.Provider authFactoryForUpcoming = dagger.internal.DoubleCheck.provider(new SessionFactory(overlayIntentLauncher, dataModelProvider9, managerProvider7, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0));
        // This SessionFactory local feeds UpcomingPresenter 1, the presenter that
        // inject(CreateAccountActivity) reads. A second SessionFactory further down passes the
        // same nine providers with the second and third swapped, and it is cached separately.
        upcomingPresenterProvider1 = dagger.internal.DoubleCheck.provider(new UpcomingPresenter(authFactoryForUpcoming, serviceProvider2, 1));
        javax.inject.Provider argFactoryAProvider2 = dagger.internal.DoubleCheck.provider(new ArgFactoryA(overlayIntentLauncher, dataModelProvider9, 2));
        presenterFactoryProvider0 = dagger.internal.DoubleCheck.provider(new PresenterFactory(argFactoryAProvider2, 0));
        dataModelProvider6 = new DataModelProvider(appComponent, 6);
        subscriptionManagerProvider10 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, dataModelProvider6, dataModelProvider9, dataModelProvider8, serviceProvider5, repositoryProvider0, repositoryProvider1, serviceProvider6, serviceProvider2, 10));
        // Chain for inject(SearchActivity): SubscriptionManager 10 feeds AudiobookPresenter 10.
        // The same manager wrapper is also handed to a CatalogLoader in initProviders, so both
        // reach one cached instance.
        audiobookPresenterProvider10 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(subscriptionManagerProvider10, serviceProvider2, managerProvider0, 10));
        apiProvider7 = new ApiProvider(appComponent, 7);
        javax.inject.Provider pruneCallbackProvider14 = dagger.internal.DoubleCheck.provider(new PruneCallback(overlayIntentLauncher, managerProvider7, apiProvider7, dataModelProvider9, 14));
        // LoginFlowFactory 0, built over PruneCallback 14, is the presenter in
        // inject(EmailVerifyActivity).
        loginFlowFactoryProvider0 = dagger.internal.DoubleCheck.provider(new LoginFlowFactory(pruneCallbackProvider14, serviceProvider2, 0));
        javax.inject.Provider messagingProvider14 = dagger.internal.DoubleCheck.provider(new ProviderFactories(overlayIntentLauncher, managerProvider7, dataModelProvider9, serviceProvider2, 14));
        // LoginPresenter 0, built over ProviderFactories 14, is read by inject(EmailOtpActivity).
        loginPresenterProvider0 = dagger.internal.DoubleCheck.provider(new LoginPresenter(messagingProvider14, 0));
        subscriptionManagerProvider12 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, apiProvider6, dataModelProvider9, managerProvider2, dataModelProvider8, serviceProvider6, repositoryProvider1, apiProvider3, serviceProvider2, 12));
        repositoryProvider9 = new RepositoryProvider(appComponent, 9);
        // CampaignEventStore 2 combines SubscriptionManager 12 with repository providers 9 and 3.
        // It becomes the presenter in inject(BasicVideoPlayerActivity).
        campaignEventStoreProvider2 = dagger.internal.DoubleCheck.provider(new CampaignEventStore(subscriptionManagerProvider12, repositoryProvider9, repositoryProvider3, 2));
        javax.inject.Provider subscriptionManagerProvider8 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, serviceProvider5, serviceProvider6, dataModelProvider9, managerProvider2, managerProvider5, apiProvider1, repositoryProvider1, serviceProvider2, 8));
        // AudiobookPresenter 4, built over SubscriptionManager 8, is read by
        // inject(PodcastActivity).
        audiobookPresenterProvider4 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(subscriptionManagerProvider8, serviceProvider2, managerProvider0, 4));
        javax.inject.Provider clientBuilderProvider21 = dagger.internal.DoubleCheck.provider(new ClientBuilder(21, overlayIntentLauncher, serviceProvider5));
        podcastPresenterProvider0 = dagger.internal.DoubleCheck.provider(new PodcastPresenter(clientBuilderProvider21, managerProvider0, 0));
        javax.inject.Provider cacheBuilderProvider25 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider7, 25));
        audiobookPresenterProvider12 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(cacheBuilderProvider25, serviceProvider2, managerProvider0, 12));
        javax.inject.Provider onboardingPresenterProvider7 = dagger.internal.DoubleCheck.provider(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider6, dataModelProvider9, dataModelProvider8, serviceProvider5, repositoryProvider0, repositoryProvider1, serviceProvider6, 7));
        credentialsFactoryProvider1 = dagger.internal.DoubleCheck.provider(new CredentialsFactory(onboardingPresenterProvider7, serviceProvider2, 1));
        javax.inject.Provider cacheBuilderProvider26 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, apiProvider3, repositoryProvider1, 26));
        // DownloadsPresenter is wired twice: index 0 here over CacheBuilder 26, and index 1 below
        // over OnboardingPresenter 8.
        downloadsPresenterProvider0 = dagger.internal.DoubleCheck.provider(new DownloadsPresenter(cacheBuilderProvider26, managerProvider0, 0));
        javax.inject.Provider playerPresenterProvider7 = dagger.internal.DoubleCheck.provider(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, repositoryProvider0, serviceProvider6, serviceProvider0, 7));
        audiobookPresenterProvider6 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(playerPresenterProvider7, managerProvider0, serviceProvider2, 6));
        ApiProvider apiProvider2 = new ApiProvider(appComponent, 2);
        javax.inject.Provider subscriptionManagerProvider7 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, apiProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 7));
        // LoginPresenter 1, built over SubscriptionManager 7, is the presenter for the inject
        // method that also reads sessionFacade from homeProvider.
        loginPresenterProvider1 = dagger.internal.DoubleCheck.provider(new LoginPresenter(subscriptionManagerProvider7, 1));
        // AuthFactory is built twice from identical providers, differing only in the trailing
        // index 0 or 1. Each is a separate cached instance: one sits behind ContentPresenter 1 and
        // the other behind StateHolder 6.
        javax.inject.Provider sessionFactoryProvider0 = dagger.internal.DoubleCheck.provider(new AuthFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 0));
        contentPresenterProvider1 = dagger.internal.DoubleCheck.provider(new ContentPresenter(sessionFactoryProvider0, 1));
        javax.inject.Provider keyedFactoryProvider0 = dagger.internal.DoubleCheck.provider(new TagFactory(overlayIntentLauncher, dataModelProvider9, serviceProvider7, 0));
        // This AppConfig is the reward package class. Index 1 sits over TagFactory 0, and index 0,
        // built later, sits over KeyedFactory 1.
        appConfigProvider1 = dagger.internal.DoubleCheck.provider(new AppConfig(keyedFactoryProvider0, managerProvider0, 1));
        javax.inject.Provider sessionFactoryProvider1 = dagger.internal.DoubleCheck.provider(new AuthFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0, 1));
        stateHolderProvider6 = dagger.internal.DoubleCheck.provider(new StateHolder(6, sessionFactoryProvider1, serviceProvider2));
        javax.inject.Provider authFactoryForCredentials = dagger.internal.DoubleCheck.provider(new SessionFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider7, managerProvider5, managerProvider2, dataModelProvider4, serviceProvider2, managerProvider0));
        // CredentialsFactory 0, built over the second SessionFactory, is the presenter in
        // inject(EmailLoginActivity).
        credentialsFactoryProvider0 = dagger.internal.DoubleCheck.provider(new CredentialsFactory(authFactoryForCredentials, serviceProvider2, 0));
        dataModelProvider3 = new DataModelProvider(appComponent, 3);
        javax.inject.Provider clientBuilderProvider22 = dagger.internal.DoubleCheck.provider(new ClientBuilder(22, overlayIntentLauncher, dataModelProvider3));
        // ContentPresenter is wired for indices 0 to 4, each over a different single factory.
        contentPresenterProvider4 = dagger.internal.DoubleCheck.provider(new ContentPresenter(clientBuilderProvider22, 4));
        javax.inject.Provider onboardingPresenterProvider6 = dagger.internal.DoubleCheck.provider(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, dataModelProvider3, managerProvider5, repositoryProvider1, dataModelProvider4, managerProvider0, 6));
        contentPresenterProvider0 = dagger.internal.DoubleCheck.provider(new ContentPresenter(onboardingPresenterProvider6, 0));
        javax.inject.Provider detailHostFragmentProvider2 = dagger.internal.DoubleCheck.provider(new DetailHostFragment(overlayIntentLauncher, dataModelProvider9, managerProvider2, serviceProvider7, dataModelProvider8, repositoryProvider1, dataModelProvider4, managerProvider5, serviceProvider6, apiProvider6, managerProvider0, 2));
        // SettingsManager 2 joins DetailHostFragment 2 with the shared cacheBuilderProvider29. One
        // screen's inject method takes it directly as its presenter.
        settingsManagerProvider2 = dagger.internal.DoubleCheck.provider(new SettingsManager(detailHostFragmentProvider2, cacheBuilderProvider29, serviceProvider2, 2));
        javax.inject.Provider cacheBuilderProvider20 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider6, serviceProvider7, 20));
        pageLoadFunctionProvider2 = dagger.internal.DoubleCheck.provider(new PageLoadFunction(cacheBuilderProvider20, 2));
        // Fully qualified because the imported TaskDispatcher is the app.sync2 class. This one is
        // app.dispatch5.TaskDispatcher, takes its index last, and is handed to one screen's inject
        // method as its presenter.
        callbackHolderProvider11 = dagger.internal.DoubleCheck.provider(new app.dispatch5.TaskDispatcher(managerProvider0, 11));
        javax.inject.Provider cacheBuilderProvider21 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, 21));
        presenterFactoryProvider3 = dagger.internal.DoubleCheck.provider(new PresenterFactory(cacheBuilderProvider21, 3));
        javax.inject.Provider playerStateControllerProvider16 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider6, dataModelProvider8, serviceProvider6, 16));
        scopedProviderFactoryProvider2 = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(playerStateControllerProvider16, serviceProvider2, 2));
        keyedFactoryProvider1 = dagger.internal.DoubleCheck.provider(new TagFactory(overlayIntentLauncher, dataModelProvider9, serviceProvider7, 1));
        // TagFactory 1 is shared. trackPresenterProvider wraps it here, and
        // inject(GenreOnboardingActivity) passes the same cached object into each new
        // GenreOnboardingPresenter.
        trackPresenterProvider = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(serviceProvider2, keyedFactoryProvider1));
        // A singleton is wrapped through dagger.internal.DoubleCheck.a like the other factories, so consumers see the
        // same wrapped type.
        trackDefaultsProvider = dagger.internal.DoubleCheck.provider(TrackDefaults.INSTANCE);
        javax.inject.Provider cacheBuilderProvider24 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider4, 24));
        presenterFactoryProvider1 = dagger.internal.DoubleCheck.provider(new PresenterFactory(cacheBuilderProvider24, 1));
        javax.inject.Provider argFactoryCProvider2 = dagger.internal.DoubleCheck.provider(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 2));
        presenterFactoryProvider4 = dagger.internal.DoubleCheck.provider(new PresenterFactory(argFactoryCProvider2, 4));
        // Holds a KeyedFactory with index 0, and EpisodePresenter 2 is its only reader.
        javax.inject.Provider tagFactoryProvider0 = dagger.internal.DoubleCheck.provider(new KeyedFactory(overlayIntentLauncher, managerProvider2, serviceProvider6, 0));
        // EpisodePresenter is wired with indices 0 to 4, and every one passes managerProvider0 as
        // its second argument.
        episodePresenterProvider2 = dagger.internal.DoubleCheck.provider(new EpisodePresenter(tagFactoryProvider0, managerProvider0, 2));
        javax.inject.Provider playerStateControllerProvider26 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider8, dataModelProvider9, apiProvider3, serviceProvider2, 26));
        videoPlayerFactoryProvider = dagger.internal.DoubleCheck.provider(new VideoPlayerFactory(playerStateControllerProvider26, serviceProvider2, repositoryProvider3));
        // A local that outlives the constructor. It feeds ListHostFragment 8 and is captured by
        // the liveChannelPresenterProvider lambda. Java allows the capture because the local is
        // never reassigned, so every LiveChannelPresenter gets the same cached handler.
        javax.inject.Provider multiStepHandlerProvider25 = dagger.internal.DoubleCheck.provider(new MultiStepHandler(25, overlayIntentLauncher, apiProvider3));
        listHostFragmentProvider8 = dagger.internal.DoubleCheck.provider(new ListHostFragment(8, multiStepHandlerProvider25, repositoryProvider3, false));
        // The live channel screen's presenter, a new one per screen, over the same live holder.
        liveChannelPresenterProvider = () -> new LiveChannelPresenter(get(multiStepHandlerProvider25));
        // The alarm screen's repository; it keeps no state of its own, so one is built per read. It
        // writes ringtone samples under the application's files and fetches them with the app's Retrofit.
        alarmRepositoryProvider = () -> new AlarmRepository((android.content.Context) appComponent.configProvider.get(),
                (retrofit2.Retrofit) appComponent.networkProvider.get());
        javax.inject.Provider subscriptionManagerProvider5 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, serviceProvider2, serviceProvider1, managerProvider5, apiProvider1, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, 5));
        // AudiobookPresenter 9, built over SubscriptionManager 5, is read by
        // inject(AudiobookActivity).
        this.audiobookPresenterProvider9 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(subscriptionManagerProvider5, managerProvider0, serviceProvider2, 9));
        javax.inject.Provider cacheBuilderProvider22 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, serviceProvider1, managerProvider5, 22));
        audiobookPresenterProvider8 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(cacheBuilderProvider22, managerProvider0, serviceProvider2, 8));
        dagger.internal.DoubleCheck.provider(new ArgFactoryC(overlayIntentLauncher, dataModelProvider9, 0));
        repositoryProvider6 = new RepositoryProvider(appComponent, 6);
        // PlayerStateController 22 goes into SearchAdapter 2 as its eleventh argument.
        // HomePresenter 1 then wraps that adapter for inject(ContentView).
        playerStateControllerProvider22 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, managerProvider4, dataModelProvider9, repositoryProvider1, serviceProvider2, 22));
        searchAdapterProvider2 = dagger.internal.DoubleCheck.provider(new SearchAdapter(overlayIntentLauncher, managerProvider2, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, serviceProvider5, serviceProvider1, serviceProvider7, repositoryProvider6, playerStateControllerProvider22, repositoryProvider1, dataModelProvider9, apiProvider3, serviceProvider6, serviceProvider2, 2));
        // ProviderFactory 5, the crash.session class, feeds CatalogLoader 0, which
        // inject(MyMusicView) uses as its presenter. ProviderFactory 4 feeds
        // factoryBitCodecsProvider instead.
        providerFactoryProvider5 = dagger.internal.DoubleCheck.provider(new ProviderFactory(overlayIntentLauncher, managerProvider6, dataModelProvider5, repositoryProvider0, dataModelProvider1, dataModelProvider8, dataModelProvider9, serviceProvider5, repositoryProvider1, serviceProvider6, managerProvider5, serviceProvider1, 5));
        // TaskFactory 11 must be a field because initProviders reads it for HomePresenter 0.
        // TaskFactory 13, used only inside the constructor, stays local.
        taskFactoryProvider11 = dagger.internal.DoubleCheck.provider(new TaskFactory(overlayIntentLauncher, dataModelProvider1, managerProvider6, apiProvider1, dataModelProvider9, repositoryProvider1, serviceProvider6, 11));
        serviceProvider8 = new ServiceProvider(appComponent, 8);
        dataModelProvider0 = new DataModelProvider(appComponent, 0);
        // WaveformAnimationHelper takes fifteen providers and is itself an input to TaskFactory
        // 16, which is why the TaskFactory line comes after it.
        waveformAnimationHelperProvider = dagger.internal.DoubleCheck.provider(new WaveformAnimationHelper(overlayIntentLauncher, apiProvider6, repositoryProvider1, managerProvider6, dataModelProvider9, managerProvider2, managerProvider5, repositoryProvider0, dataModelProvider8, apiProvider1, serviceProvider6, serviceProvider8, dataModelProvider0, serviceProvider2, managerProvider0));
        apiProvider4 = new ApiProvider(appComponent, 4);
        repositoryProvider2 = new RepositoryProvider(appComponent, 2);
        // TaskFactory 16 differs from the other TaskFactory constructions in its first argument:
        // it passes a cached provider instead of the OverlayIntentLauncher.
        taskFactoryProvider16 = dagger.internal.DoubleCheck.provider(new TaskFactory(waveformAnimationHelperProvider, apiProvider4, managerProvider0, serviceProvider2, repositoryProvider2, repositoryProvider3, managerProvider2, 16));
        serviceProvider4 = new ServiceProvider(appComponent, 4);
        javax.inject.Provider onboardingPresenterProvider8 = dagger.internal.DoubleCheck.provider(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, apiProvider6, apiProvider1, managerProvider5, serviceProvider8, managerProvider0, 8));
        // DownloadsPresenter 1, built over OnboardingPresenter 8, ends up in
        // SyncServiceImpl.productSyncManager through inject(SyncServiceImpl).
        downloadsPresenterProvider1 = dagger.internal.DoubleCheck.provider(new DownloadsPresenter(onboardingPresenterProvider8, managerProvider0, 1));
        playerPresenterProvider8 = dagger.internal.DoubleCheck.provider(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, apiProvider6, dataModelProvider8, repositoryProvider1, 8));
        // This Dispatcher2 takes ApiProvider 4 first and index 20 last. The other two Dispatcher2
        // constructions pass the launcher first and use indices 0 and 1.
        termsFactoryProvider20 = dagger.internal.DoubleCheck.provider(new Dispatcher2(apiProvider4, playerPresenterProvider8, serviceProvider2, 20));
        tokenPresenterProvider4 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, managerProvider2, managerProvider6, repositoryProvider0, serviceProvider6, managerProvider4, serviceProvider7, managerProvider5, serviceProvider2, 4));
        // TokenPresenter 4 is shared by AudiobookPresenter 0, the presenter in inject(HomeView),
        // and by StateHolder 10 in initProviders.
        audiobookPresenterProvider0 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(tokenPresenterProvider4, managerProvider0, serviceProvider2, 0));
        homePresenterProvider1 = dagger.internal.DoubleCheck.provider(new HomePresenter(searchAdapterProvider2, serviceProvider2, 1));
        tokenPresenterProvider2 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, managerProvider6, dataModelProvider9, managerProvider2, dataModelProvider8, repositoryProvider1, serviceProvider6, managerProvider5, apiProvider1, serviceProvider2, 2));
        catalogLoaderProvider0 = dagger.internal.DoubleCheck.provider(new CatalogLoader(providerFactoryProvider5, managerProvider0, serviceProvider2, 0));
        providerFactoryProvider4 = dagger.internal.DoubleCheck.provider(new ProviderFactory(overlayIntentLauncher, managerProvider2, repositoryProvider1, dataModelProvider9, dataModelProvider6, apiProvider5, managerProvider5, dataModelProvider3, serviceProvider6, dataModelProvider4, serviceProvider2, managerProvider0, 4));
        // Here the explicit dagger.Lazy cast falls on the second argument, the shared
        // cacheBuilderProvider29, rather than on the first as in searchBitCodecsProvider. The cast
        // is checked once, during construction.
        factoryBitCodecsProvider = dagger.internal.DoubleCheck.provider(new BitCodecs(providerFactoryProvider4, (dagger.Lazy) cacheBuilderProvider29, managerProvider0, serviceProvider2));
        javax.inject.Provider dispatcher2ForLoginFlow = dagger.internal.DoubleCheck.provider(new TermsFactory(overlayIntentLauncher, dataModelProvider9, repositoryProvider7));
        // LoginFlowFactory 1 is built over a TermsFactory local. TermsFactory takes no index, and
        // its other construction, dispatcher2Provider in initProviders, passes repositoryProvider7
        // and dataModelProvider9 in the opposite order.
        loginFlowFactoryProvider1 = dagger.internal.DoubleCheck.provider(new LoginFlowFactory(dispatcher2ForLoginFlow, serviceProvider2, 1));
        javax.inject.Provider accountFactoryProvider8 = dagger.internal.DoubleCheck.provider(new AccountFactory(overlayIntentLauncher, dataModelProvider9, apiProvider1, serviceProvider6, managerProvider2, managerProvider5, 8));
        audiobookPresenterProvider2 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(accountFactoryProvider8, serviceProvider2, managerProvider0, 2));
        javax.inject.Provider tokenPresenterProvider6 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, dataModelProvider9, dataModelProvider1, managerProvider6, repositoryProvider1, managerProvider2, managerProvider5, serviceProvider6, apiProvider1, serviceProvider2, 6));
        // ScopedProviderFactory 3, built over TokenPresenter 6, is the presenter in
        // inject(StationOverviewView).
        scopedProviderFactoryProvider3 = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(tokenPresenterProvider6, serviceProvider2, 3));
        javax.inject.Provider termsFactoryProvider1 = dagger.internal.DoubleCheck.provider(new Dispatcher2(overlayIntentLauncher, managerProvider6, dataModelProvider9, 1));
        loginPresenterProvider4 = dagger.internal.DoubleCheck.provider(new LoginPresenter(termsFactoryProvider1, 4));
        pruneCallbackProvider13 = dagger.internal.DoubleCheck.provider(new PruneCallback(overlayIntentLauncher, dataModelProvider9, repositoryProvider5, serviceProvider7, 13));
        javax.inject.Provider dispatchHandlerProvider25 = dagger.internal.DoubleCheck.provider(new DispatchHandler(25, overlayIntentLauncher, apiProvider5));
        episodePresenterProvider1 = dagger.internal.DoubleCheck.provider(new EpisodePresenter(dispatchHandlerProvider25, managerProvider0, 1));
        taskFactoryProvider12 = dagger.internal.DoubleCheck.provider(new TaskFactory(overlayIntentLauncher, managerProvider5, repositoryProvider0, serviceProvider6, serviceProvider1, repositoryProvider1, dataModelProvider9, 12));
        audiobookPresenterProvider1 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(taskFactoryProvider12, managerProvider0, serviceProvider2, 1));
        serviceProvider3 = new ServiceProvider(appComponent, 3);
        javax.inject.Provider subscriptionManagerProvider9 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, serviceProvider3, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, repositoryProvider5, dataModelProvider8, dataModelProvider9, 9));
        // ScopedProviderFactory 0, built over SubscriptionManager 9, is read by
        // inject(RecentFeedView). ScopedProviderFactory is wired for indices 0 to 3, each with its
        // own cache.
        scopedProviderFactoryProvider0 = dagger.internal.DoubleCheck.provider(new ScopedProviderFactory(subscriptionManagerProvider9, serviceProvider2, 0));
        javax.inject.Provider argFactoryEProvider1 = dagger.internal.DoubleCheck.provider(new PairFactory(overlayIntentLauncher, dataModelProvider5, dataModelProvider9, 1));
        // This PairFactory 1 is a wrapped local feeding PageLoadFunction 1. initProviders builds
        // another PairFactory 1 from the same inputs but without DoubleCheck, so the two are
        // separate provider objects.
        pageLoadFunctionProvider1 = dagger.internal.DoubleCheck.provider(new PageLoadFunction(argFactoryEProvider1, 1));
        playerStateControllerProvider24 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, repositoryProvider5, dataModelProvider9, serviceProvider7, serviceProvider2, 24));
        // PlayerStateController 24 has two readers: KindedProviderFactory 0 here, and
        // inject(SuggestedUsersView), which casts the cached controller to DialogDefaults.
        kindedProviderFactoryProvider0 = dagger.internal.DoubleCheck.provider(new KindedProviderFactory(playerStateControllerProvider24, 0));
        javax.inject.Provider tagFactoryProvider1 = dagger.internal.DoubleCheck.provider(new KeyedFactory(overlayIntentLauncher, managerProvider2, serviceProvider6, 1));
        appConfigProvider0 = dagger.internal.DoubleCheck.provider(new AppConfig(tagFactoryProvider1, managerProvider0, 0));
        javax.inject.Provider tokenPresenterProvider3 = dagger.internal.DoubleCheck.provider(new TokenPresenter(overlayIntentLauncher, dataModelProvider8, repositoryProvider0, dataModelProvider5, managerProvider5, apiProvider1, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider6, 3));
        upcomingPresenterProvider2 = dagger.internal.DoubleCheck.provider(new UpcomingPresenter(tokenPresenterProvider3, serviceProvider2, 2));
        // SubscriptionManager 6 is the last field assigned before initProviders, whose first
        // statement reads it. Swapping these two lines would pass null into that
        // ServiceProviderFactory.
        subscriptionManagerProvider6 = dagger.internal.DoubleCheck.provider(new SubscriptionManager(overlayIntentLauncher, dataModelProvider1, dataModelProvider8, dataModelProvider5, repositoryProvider0, dataModelProvider9, repositoryProvider1, serviceProvider6, managerProvider5, 6));
        // Called last, so every final field above is already set. initProviders reads those fields
        // and assigns the non-final ones.
        initProviders(overlayIntentLauncher, appComponent);
    }

    // Second half of the wiring, run at the end of the constructor.
    public final void initProviders(OverlayIntentLauncher overlayIntentLauncher, AppComponent appComponent) {
        // ServiceProviderFactory is constructed twice, with its two arguments in opposite roles:
        // (serviceProvider2, TagFactory 1) for trackPresenterProvider, and (SubscriptionManager 6,
        // serviceProvider2) here. inject(ProductListView) reads this one.
        trackPresenterForSubscriptions = dagger.internal.DoubleCheck.provider(new ServiceProviderFactory(subscriptionManagerProvider6, serviceProvider2));
        javax.inject.Provider playerStateControllerProvider21 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider2, managerProvider4, serviceProvider2, 21));
        // AudiobookPresenter 3 passes serviceProvider2 before managerProvider0, as do indices 2,
        // 4, 7, 10 and 12. Indices 0, 1, 5, 6, 8 and 9 pass them the other way round.
        audiobookPresenterProvider3 = dagger.internal.DoubleCheck.provider(new AudiobookPresenter(playerStateControllerProvider21, serviceProvider2, managerProvider0, 3));
        // HomePresenter 0 reuses the constructor's TaskFactory 11. HomePresenter 1, built in the
        // constructor, is the one inject(ContentView) reads.
        homePresenterProvider0 = dagger.internal.DoubleCheck.provider(new HomePresenter(taskFactoryProvider11, serviceProvider2, 0));
        javax.inject.Provider dispatchingTaskProvider22 = dagger.internal.DoubleCheck.provider(new DispatchingTask(22, overlayIntentLauncher, serviceProvider5));
        episodePresenterProvider0 = dagger.internal.DoubleCheck.provider(new EpisodePresenter(dispatchingTaskProvider22, managerProvider0, 0));
        javax.inject.Provider cacheBuilderProvider19 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider9, dataModelProvider6, 19));
        // PageLoadFunction 3, built over CacheBuilder 19, is the presenter in
        // inject(AddProductSearchView). PageLoadFunction is wired for indices 0 to 3.
        pageLoadFunctionProvider3 = dagger.internal.DoubleCheck.provider(new PageLoadFunction(cacheBuilderProvider19, 3));
        argFactoryBProvider0 = dagger.internal.DoubleCheck.provider(new ArgFactoryB(overlayIntentLauncher, dataModelProvider8, 0));
        playerStateControllerProvider28 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, serviceProvider2, 28));
        // Holds a TermsFactory and passes repositoryProvider7 before dataModelProvider9.
        dispatcher2Provider = dagger.internal.DoubleCheck.provider(new TermsFactory(overlayIntentLauncher, repositoryProvider7, dataModelProvider9));
        pairFactoryProvider1 = dagger.internal.DoubleCheck.provider(new ArgFactoryE(overlayIntentLauncher, dataModelProvider9, 1));
        accountFactoryProvider7 = dagger.internal.DoubleCheck.provider(new AccountFactory(overlayIntentLauncher, repositoryProvider1, serviceProvider6, dataModelProvider9, serviceProvider9, serviceProvider2, 7));
        // The bottom-sheet lambda below reads this field when it runs, not when it is created.
        // Each run passes the one cached SearchAdapter 1 to a new BottomSheetProductPresenter.
        searchAdapterProvider1 = dagger.internal.DoubleCheck.provider(new SearchAdapter(overlayIntentLauncher, managerProvider6, dataModelProvider1, repositoryProvider0, dataModelProvider5, dataModelProvider8, dataModelProvider9, managerProvider2, serviceProvider6, apiProvider1, managerProvider5, repositoryProvider1, repositoryProvider5, serviceProvider5, serviceProvider1, serviceProvider2, 1));
        // The product bottom sheet's presenter, a new one per sheet, over the product track repository.
        this.bottomSheetProductPresenterProvider = () -> new BottomSheetProductPresenter(get(searchAdapterProvider1), appComponent.getAppConfig());
        playerStateControllerProvider18 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider8, dataModelProvider5, repositoryProvider0, 18));
        // PairFactory 0 has two readers. injectAddToPlaylistSheet wraps it in a new
        // AddToPlaylistSheetPresenter each time, and getPlaylistInteractorProvider returns the
        // wrapper itself.
        argFactoryEProvider0 = dagger.internal.DoubleCheck.provider(new PairFactory(overlayIntentLauncher, dataModelProvider5, dataModelProvider9, 0));
        playerStateControllerProvider19 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, dataModelProvider5, managerProvider5, serviceProvider2, 19));
        javax.inject.Provider taskDispatcherProvider21 = dagger.internal.DoubleCheck.provider(new TaskDispatcher(21, overlayIntentLauncher, serviceProvider7));
        // PresenterFactory is wired for indices 0 to 4. Index 2 sits over the imported
        // TaskDispatcher 21.
        this.presenterFactoryProvider2 = dagger.internal.DoubleCheck.provider(new PresenterFactory(taskDispatcherProvider21, 2));
        // PlayerStateController 20 is read by inject(StoryShareDialog), which passes the cached
        // controller into a new share presenter each time.
        playerStateControllerProvider20 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, repositoryProvider6, dataModelProvider5, apiProvider1, 20));
        javax.inject.Provider cacheBuilderProvider23 = dagger.internal.DoubleCheck.provider(new CacheBuilder(overlayIntentLauncher, dataModelProvider3, dataModelProvider9, 23));
        // KindedProviderFactory 2 is built over CacheBuilder 23. Indices 0 and 1 sit over
        // PlayerStateController 24 and ArgFactoryD 1.
        kindedProviderFactoryProvider2 = dagger.internal.DoubleCheck.provider(new KindedProviderFactory(cacheBuilderProvider23, 2));
        this.playerStateControllerProvider25 = dagger.internal.DoubleCheck.provider(new PlayerStateController(overlayIntentLauncher, dataModelProvider9, serviceProvider6, repositoryProvider1, apiProvider1, 25));
        javax.inject.Provider messagingProvider16 = dagger.internal.DoubleCheck.provider(new ProviderFactories(overlayIntentLauncher, dataModelProvider9, serviceProvider6, repositoryProvider1, 16));
        // A second VideoPlayerFactory, built over ProviderFactories 16. Its arguments come in a
        // different order from videoPlayerFactoryProvider's, with repositoryProvider3 before
        // serviceProvider2.
        this.videoPlayerFactoryForMessaging = dagger.internal.DoubleCheck.provider(new VideoPlayerFactory(messagingProvider16, repositoryProvider3, serviceProvider2));
        javax.inject.Provider argFactoryDProvider0 = dagger.internal.DoubleCheck.provider(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 0));
        // ArgFactoryD is wired for indices 0, 1 and 2, feeding EpisodePresenter 3,
        // KindedProviderFactory 1 and LoginPresenter 3.
        this.episodePresenterProvider3 = dagger.internal.DoubleCheck.provider(new EpisodePresenter(argFactoryDProvider0, managerProvider0, 3));
        // RetryDefaults.INSTANCE is wrapped the same way as TrackDefaults.INSTANCE in the
        // constructor. DoubleCheck.provider accepts only a provider as its delegate, so the
        // instance must itself be one.
        this.retryDefaultsProvider = dagger.internal.DoubleCheck.provider(RetryDefaults.INSTANCE);
        javax.inject.Provider argFactoryDProvider2 = dagger.internal.DoubleCheck.provider(new ArgFactoryD(overlayIntentLauncher, dataModelProvider9, 2));
        this.loginPresenterProvider3 = dagger.internal.DoubleCheck.provider(new LoginPresenter(argFactoryDProvider2, 3));
        dagger.internal.DoubleCheck.provider(new ProviderFactories(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 6));
        // The landing screen's presenter: ProviderFactories 7 over SearchAdapter 3 and
        // cacheBuilderProvider29, read by injectLandingActivity.
        this.landingPresenterProvider = dagger.internal.DoubleCheck.provider(new ProviderFactories(searchAdapterProvider3, cacheBuilderProvider29, managerProvider0, serviceProvider2, 7));
        dagger.internal.DoubleCheck.provider(new CampaignEventStore(searchAdapterProvider4, taskFactoryProvider12, serviceProvider2, 13));
        dagger.internal.DoubleCheck.provider(new CatalogLoader(tokenPresenterProvider2, serviceProvider2, managerProvider0));
        dagger.internal.DoubleCheck.provider(new PruneCallback(clickActionProvider, managerProvider8, managerProvider0, serviceProvider2, 4));
        dagger.internal.DoubleCheck.provider(new TaskFactory(overlayIntentLauncher, dataModelProvider9, managerProvider2, repositoryProvider1, managerProvider7, managerProvider5, dataModelProvider4, 14));
        dagger.internal.DoubleCheck.provider(new CatalogLoader(searchAdapterProvider3, managerProvider0, serviceProvider2, 1));
        // OnboardingPresenter is wired for indices 6 to 9. Indices 6, 7 and 8 are locals used by
        // one consumer each, while 9 is kept as a field.
        this.onboardingPresenterProvider9 = dagger.internal.DoubleCheck.provider(new OnboardingPresenter(overlayIntentLauncher, dataModelProvider8, dataModelProvider9, managerProvider2, apiProvider6, apiProvider1, repositoryProvider1, serviceProvider2, 9));
        this.apiProvider8 = new ApiProvider(appComponent, 8);
        dagger.internal.DoubleCheck.provider(new SettingsManager(this.onboardingPresenterProvider9, this.apiProvider8, repositoryProvider3, 24));
        // PlayerPresenter from the playback package is wired for indices 7, 8 and 9. Index 7 feeds
        // AudiobookPresenter 6, index 8 feeds Dispatcher2 20, and index 9 is kept as a field.
        this.playerPresenterProvider9 = dagger.internal.DoubleCheck.provider(new PlayerPresenter(overlayIntentLauncher, dataModelProvider9, repositoryProvider1, managerProvider2, managerProvider5, dataModelProvider4, 9));
        dagger.internal.DoubleCheck.provider(new SearchPresenter(this.playerPresenterProvider9, 14));
        dagger.internal.DoubleCheck.provider(new ProfilePresenter(searchAdapterProvider4, serviceProvider2));
        dagger.internal.DoubleCheck.provider(PlaylistPicker.INSTANCE);
        dagger.internal.DoubleCheck.provider(new TaskDispatcher(22, overlayIntentLauncher, dataModelProvider4));
        // StateHolder takes its index first. Index 6 sits over AuthFactory 1, and index 10 over
        // TokenPresenter 4.
        this.stateHolderProvider10 = dagger.internal.DoubleCheck.provider(new StateHolder(10, tokenPresenterProvider4, managerProvider0));
        dagger.internal.DoubleCheck.provider(new CatalogLoader(subscriptionManagerProvider10, managerProvider0, serviceProvider2, 2));
        dagger.internal.DoubleCheck.provider(new CommonFactory(deferredHolderProvider15, 18));
        dagger.internal.DoubleCheck.provider(new app.dispatch5.TaskDispatcher(providerFactoryProvider4, 25));
        // The screens' presenters, a new one per screen. The station page's over the station repository.
        this.stationPresenterProvider = () -> new presenters.StationPresenter(get(managerProvider6));
        // Both advanced search screens over the search, tag and user repositories; the results one also reads the config.
        this.advancedSongSearchPresenterProvider = () -> new app.search.handlers.AdvancedSongSearchPresenter(
                new app.search.handlers.AdvancedSearchInteractor(get(dataModelProvider6), get(serviceProvider7), appComponent.getUserRepository()));
        // The interactor is built inside the lambda, so every get() yields a new interactor too,
        // separate from the song-search presenter's.
        this.advancedSearchPresenterProvider = () -> new app.search.handlers.AdvancedSearchPresenter(
                new app.search.handlers.AdvancedSearchInteractor(get(dataModelProvider6), get(serviceProvider7), appComponent.getUserRepository()),
                appComponent.getAppConfig());
        // The reward end screen's presenter over the device repository and player settings (KeyedFactory kind 1) and the tracker.
        javax.inject.Provider adPlaybackHolderProvider = new KeyedFactory(overlayIntentLauncher, managerProvider2, serviceProvider6, 1);
        // The KeyedFactory above is a plain provider that never goes through DoubleCheck, so this
        // lambda adds no caching. Every get() builds a new EndScreenPresenter and calls the
        // KeyedFactory's own get().
        this.presenterProvider = () -> new ad.reward.EndScreenPresenter(get(adPlaybackHolderProvider), appComponent.getAnalyticsTracker());
        // The HP player view's album and playlist presenter over the repositories it reads, and the config.
        this.providerL1 = () -> new player.presenter.PlayerPresenter(new app.sync2.PlayerRepositories(appComponent.getUserRepository(),
                get(managerProvider5), get(serviceProvider6), get(repositoryProvider1), get(managerProvider2), appComponent.getAppConfig(),
                get(dataModelProvider5), get(repositoryProvider0), (app.storage2.MediaFileCache) appComponent.pageProvider.get()),
                appComponent.getAppConfig());
        // The profile's playlists list over the playlist and user repositories (PairFactory's default kind, the pair its
        // facade reads: the profile's playlist pages and the current user's content tier).
        javax.inject.Provider playlistsFacadeProvider = new PairFactory(overlayIntentLauncher, dataModelProvider5, dataModelProvider9, 1);
        // Each get() builds a new playlists presenter over whatever the unwrapped PairFactory
        // returns from its own get().
        this.playlistsPresenterProvider = () -> new app.profile.presenter.PlayerPresenter(get(playlistsFacadeProvider));
        // The station's liked-tracks page over the station repository and the user repository.
        this.likedTracksPresenterProvider = () -> new app.likes.presenter.LikedTracksPresenter(get(managerProvider6), appComponent.getUserRepository());
        // The audiobook author page's view model over the audiobook repository (ServiceProvider kind 1).
        this.constructorTwo = () -> new app.audiobook.AudiobookAuthorViewModel(get(serviceProvider1));
    }

    /**
     * Sets a screen's injected fields: its presenter from the provider that builds it, the rest from
     * the application component.
     */
    public final void inject(StationOverviewView screen) {
        // Presenters from DoubleCheck providers are shared. Two StationOverviewView screens
        // injected through this component receive the same ScopedProviderFactory 3 object, and the
        // first injection is what triggers building it.
        screen.presenter = get(scopedProviderFactoryProvider3);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.mediaSession = appComponent.getMediaSession();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(AddProductSearchView screen) {
        screen.presenter = get(pageLoadFunctionProvider3);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(SuggestedUsersView screen) {
        // Unlike most inject methods, this builds a new presenter on every call. get() returns the
        // cached PlayerStateController 24, and the explicit cast to DialogDefaults runs here,
        // throwing ClassCastException at injection if the controller is not one.
        screen.presenter = new app.feed.SuggestedUsersPresenter((app.sync2.DialogDefaults) get(playerStateControllerProvider24));
        screen.imageManager = appComponent.getThumborImageManager();
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(PlaylistActivity screen) {
        // Builds a fresh PlaylistPresenter per injection around the shared DetailHostFragment 3.
        // Analytics and config come from the app component, and config is also set on the screen
        // itself.
        screen.presenter = new app.playlist.PlaylistPresenter(appComponent.getAnalyticsTracker(), get(detailHostFragmentProvider3), appComponent.getAppConfig());
        screen.imageManager = appComponent.getThumborImageManager();
        screen.mediaSession = appComponent.getMediaSession();
        screen.config = appComponent.getAppConfig();
        screen.gson = appComponent.getGson();
    }

    public final void inject(GenreOnboardingActivity screen) {
        // Builds a new presenter on each call; only the TagFactory 1 underneath it is shared.
        screen.presenter = new GenreOnboardingPresenter(get(keyedFactoryProvider1), appComponent.getAnalyticsTracker());
        screen.imageManager = appComponent.getThumborImageManager();
        screen.translations = appComponent.getTranslationTextResolver();
    }

    public final void inject(OnboardingActivity screen) {
        // Fully qualified because the imported OnboardingPresenter is the intro class. This one is
        // built fresh per injection from the app component's user repository alone.
        screen.presenter = new onboardingpresenter.OnboardingPresenter(appComponent.getUserRepository());
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(MyDownloadsActivity screen) {
        // MyDownloadsPresenter is new on each call, but it wraps the cached TokenPresenter 5, the
        // same object ProfilePresenter holds.
        screen.presenter = new app.mydownloads.MyDownloadsPresenter(get(tokenPresenterProvider5), appComponent.getAppConfig());
        screen.config = appComponent.getAppConfig();
        screen.imageManager = appComponent.getThumborImageManager();
    }

    public final void inject(FenriRixLandingActivity screen) {
        // The screen receives the cached SettingsManager 2 itself as its presenter, with no
        // wrapper.
        screen.presenter = get(settingsManagerProvider2);
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(HPRegistrationSelectionActivity screen) {
        screen.presenter = get(callbackHolderProvider11);
        screen.appImages = appComponent.getAppImageStore();
        screen.imageManager = appComponent.getThumborImageManager();
    }

    public final void inject(PlernLoginSelectionActivity screen) {
        screen.presenter = get(loginPresenterProvider1);
        screen.appImages = appComponent.getAppImageStore();
        screen.imageManager = appComponent.getThumborImageManager();
        // sessionFacade comes from the app component's homeProvider through the same generic get
        // helper, which casts to whatever type the field declares.
        screen.sessionFacade = get(appComponent.homeProvider);
    }

    public final void inject(EmailLoginActivity screen) {
        screen.presenter = get(credentialsFactoryProvider0);
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(EmailOtpActivity screen) {
        screen.presenter = get(loginPresenterProvider0);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(CreateAccountActivity screen) {
        // The presenter is UpcomingPresenter 1, built over the first SessionFactory.
        screen.presenter = get(upcomingPresenterProvider1);
        screen.config = appComponent.getAppConfig();
        screen.translations = appComponent.getTranslationTextResolver();
    }

    public final void inject(EmailVerifyActivity screen) {
        screen.presenter = get(loginFlowFactoryProvider0);
        screen.config = appComponent.getAppConfig();
        screen.translations = appComponent.getTranslationTextResolver();
    }

    public final void inject(PlernStartupSelectionActivity screen) {
        screen.presenter = get(contentPresenterProvider1);
        screen.appImages = appComponent.getAppImageStore();
        screen.imageManager = appComponent.getThumborImageManager();
    }

    public final void inject(ResetPasswordActivity screen) {
        screen.presenter = get(presenterFactoryProvider0);
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(SearchActivity screen) {
        screen.presenter = get(audiobookPresenterProvider10);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
        screen.gson = appComponent.getGson();
    }

    public final void inject(PodcastActivity screen) {
        screen.presenter = get(audiobookPresenterProvider4);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.mediaSession = appComponent.getMediaSession();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(ArtistSelectionActivity screen) {
        screen.presenter = get(presenterFactoryProvider3);
        screen.imageManager = appComponent.getThumborImageManager();
    }

    public final void inject(ArtistActivity screen) {
        screen.presenter = get(audiobookPresenterProvider5);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(AudiobookActivity screen) {
        // The presenter is AudiobookPresenter 9, chained over SubscriptionManager 5.
        screen.presenter = get(audiobookPresenterProvider9);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.mediaSession = appComponent.getMediaSession();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(LanguageSelectionActivity screen) {
        screen.presenter = get(taggedHandlerProvider28);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(MobileOtpActivity screen) {
        // The presenter is KindedProviderFactory 1, built over ArgFactoryD 1.
        screen.presenter = get(kindedProviderFactoryProvider1);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(TourActivity screen) {
        // This screen receives no presenter; only text, images, analytics and config are set.
        screen.translations = appComponent.getTranslationTextResolver();
        screen.appImages = appComponent.getAppImageStore();
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(TagActivity screen) {
        screen.presenter = get(upcomingPresenterProvider0);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(RecentFeedView screen) {
        screen.presenter = get(scopedProviderFactoryProvider0);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(SubscribeActivity screen) {
        screen.presenter = get(episodePresenterProvider4);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(InAppBillingActivity screen) {
        // Each injection builds a new SubscriptionPresenter from DataModelProvider 7's result plus
        // analytics and config. tracker comes from the component's queueProvider via get, which
        // casts it to the field's type.
        screen.presenter = new app.subscription.flow.SubscriptionPresenter(get(dataModelProvider7), appComponent.getAnalyticsTracker(), appComponent.getAppConfig());
        screen.config = appComponent.getAppConfig();
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.translations = appComponent.getTranslationTextResolver();
        screen.imageLoader = appComponent.getThumborImageManager();
        screen.tracker = get(appComponent.queueProvider);
    }

    public final void inject(SubscribeOtpActivity screen) {
        screen.presenter = get(loginPresenterProvider5);
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(SubscribeProcessActivity screen) {
        screen.presenter = get(podcastPresenterProvider1);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(SubscribeTermsActivity screen) {
        screen.presenter = get(loginPresenterProvider6);
        screen.translations = appComponent.getTranslationTextResolver();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(ContentView screen) {
        // The presenter is HomePresenter 1, whose chain runs through SearchAdapter 2 and then
        // PlayerStateController 22.
        screen.presenter = get(homePresenterProvider1);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
        screen.gson = appComponent.getGson();
        screen.analytics = appComponent.getAnalyticsTracker();
    }

    public final void inject(BasicVideoPlayerActivity screen) {
        screen.presenter = get(campaignEventStoreProvider2);
        // playerController is read from the component's appUpdateProvider, separately from the
        // CampaignEventStore 2 presenter.
        screen.playerController = get(appComponent.appUpdateProvider);
        screen.mediaSession = appComponent.getMediaSession();
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void injectAddToPlaylistSheet(AddToPlaylistSheet screen) {
        // Named injectAddToPlaylistSheet rather than inject. Each call makes a new
        // AddToPlaylistSheetPresenter over the cached PairFactory 0.
        screen.presenter = new AddToPlaylistSheetPresenter(get(argFactoryEProvider0), appComponent.getAppConfig());
        screen.imageManager = appComponent.getThumborImageManager();
        screen.config = appComponent.getAppConfig();
    }

    public final void injectLandingActivity(LandingActivity screen) {
        // The presenter is the cached ProviderFactories 7, so every landing screen injected
        // through this component shares it.
        screen.presenter = get(landingPresenterProvider);
        screen.userSession = appComponent.getThumborImageManager();
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(HomeView screen) {
        screen.presenter = get(audiobookPresenterProvider0);
        screen.imageManager = appComponent.getThumborImageManager();
        screen.analytics = appComponent.getAnalyticsTracker();
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(ProductListView screen) {
        screen.presenter = get(trackPresenterForSubscriptions);
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(MyMusicView screen) {
        screen.presenter = get(catalogLoaderProvider0);
        screen.config = appComponent.getAppConfig();
        screen.imageManager = appComponent.getThumborImageManager();
        screen.gson = appComponent.getGson();
    }

    public final void inject(StoryShareDialog screen) {
        // app.share.PruneCallback is fully qualified because PruneCallback alone names the
        // imported work class. A new one is built per injection over the cached
        // PlayerStateController 20.
        screen.presenter = new app.share.PruneCallback(appComponent.getAppConfig(), get(playerStateControllerProvider20));
        screen.imageManager = appComponent.getThumborImageManager();
    }

    public final void inject(RewardOfflineActivity screen) {
        // Only config is set; this screen gets no injected presenter.
        screen.config = appComponent.getAppConfig();
    }

    public final void inject(RewardOfflineCompleteActivity screen) {
        // Only a presenter is set: PresenterFactory 4, built over ArgFactoryC 2.
        screen.presenter = get(presenterFactoryProvider4);
    }

    public final void inject(SyncServiceImpl screen) {
        // This target is a service, not a screen. productSyncManager is the cached
        // DownloadsPresenter 1, so repeated injections share it.
        screen.productSyncManager = get(downloadsPresenterProvider1);
        screen.imageManager = appComponent.getThumborImageManager();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(javax.inject.Provider provider) {
        // Casts the provider's raw Object result to the caller's target type T. Because of erasure
        // this cast is unchecked, and the real type check happens where the result is assigned. A
        // wrong binding therefore throws ClassCastException in the inject method, at
        // screen.presenter = get(...). A null provider throws NullPointerException here.
        return (T) provider.get();
    }

    // The playlist sheet's facade (PairFactory kind 0, as the add-to-playlist sheet gets it) under
    // the name the add-to-playlist dialog reads it by.
    public final javax.inject.Provider getPlaylistInteractorProvider() {
        // Returns the wrapper itself, not an instance, so a caller's get() hands out the same
        // cached PairFactory 0 that injectAddToPlaylistSheet uses. The field is null until
        // initProviders has run, because it is assigned there.
        return argFactoryEProvider0;
    }

    // The expanded player's interactor, a new one per view, over the config, the player settings,
    // the user, the token store, the tracks, the local store and the device.
    public final javax.inject.Provider getPlayerInteractorProvider() {
        // Builds a new PlayerInteractor on each get() from seven sources. Each source provider's
        // get() runs at that moment, and the explicit casts throw ClassCastException then, not
        // when this provider is returned.
        return () -> new playerdata.PlayerInteractor(appComponent.getAppConfig(),
                (player.settings.PlayerSettings) serviceProvider6.get(), appComponent.getUserRepository(),
                (com.galraro.data.authentication.AuthRepository) repositoryProvider1.get(),
                (com.galraro.data.track.TrackRepository) dataModelProvider8.get(),
                (app.library.queries.RealmCache) managerProvider5.get(),
                (app.device.info.DeviceInfo) managerProvider2.get());
    }

    // The product list's content feed (SearchAdapter kind 4, the ProductCoordinator) and the alarm
    // editor's track holder (ArgFactoryB kind 1) under the names their screens read them by.
    @SuppressWarnings("unchecked")
    public final javax.inject.Provider<app.sync2.ProductCoordinator> getContentFeedProvider() {
        // Returns the raw field as a typed provider. Because the conversion is unchecked, a type
        // mismatch shows up only when a caller uses the result of get() as a ProductCoordinator.
        return searchAdapterProvider4;
    }

    // The DJ playlists screen's presenter (the graph's reward.AppConfig kind 1) on the user's tags
    // holder, which TagFactory 0 builds from the user and tag repositories.
    public final javax.inject.Provider<app.tagfilter.PublicPlaylistPresenter> getPublicPlaylistPresenterProvider() {
        // Each get() builds both a new UserTagHolder and a new presenter, reading
        // dataModelProvider9 and serviceProvider7 at that moment. The casts fail there if those
        // results are not the user and tag repositories.
        return () -> new app.tagfilter.PublicPlaylistPresenter(new app.sync2.UserTagHolder(
                (com.galraro.data.user.UserRepository) dataModelProvider9.get(),
                (com.galraro.data.tag.TagRepository) serviceProvider7.get()));
    }

    public final javax.inject.Provider getAlarmTrackRepositoryProvider() {
        // Returns the cached ArgFactoryB 1 wrapper built in the constructor.
        return argFactoryBProvider1;
    }

    // The app component under the names the screens read it by.
    public final AppComponent getCore() {
        // getCore, getCoreComponent, getAppModule, getDependencies and getBaseComponent all return
        // the same appComponent field, so callers using any of these names share one component.
        return appComponent;
    }

    public final AppComponent getCoreComponent() {
        return appComponent;
    }

    public final AppComponent getAppModule() {
        return appComponent;
    }

    public final AppComponent getDependencies() {
        return appComponent;
    }

    public final AppComponent getBaseComponent() {
        return appComponent;
    }

    /** The player settings screen's playback engine state over the player's stored settings. */
    public final javax.inject.Provider<sync.SyncService> getSyncServiceProvider() {
        // Each get() makes a new SyncService, reading the component's tagProvider at that moment
        // rather than when this provider is created.
        return () -> new sync.SyncService(appComponent.tagProvider.get());
    }
}
