/*
 * Provider that builds a new presenter or handler on each get call, chosen by kind: 0 gives
 * RecentFeedPresenter, 1 gives MyProfilePresenter, 2 gives SearchHandler, and any other value
 * gives PlayerPresenter. Each one receives the delegate's object, cast to that kind's dependency
 * type, together with an AppConfig from serviceProvider.
 */
package app.feed;

import app.sync2.FeedDependencies;
import app.sync2.MyProfileFacade;
import app.sync2.ScreenDependencies;
import app.sync2.TrackProviderDependencies;

import app.galsalin.AppConfig;

import app.profile.MyProfilePresenter;

import app.search.handlers.SearchHandler;

import app.di2.ServiceProvider;

import javax.inject.Provider;

import app.likes.presenter.PlayerPresenter;

public final class ScopedProviderFactory implements Provider {
    public final int kind;
    public final Provider delegate;
    /**
     * Supplies the AppConfig that every branch passes as the second constructor argument.
     */
    public final ServiceProvider serviceProvider;

    @Override
    public final Object get(){
        switch(kind){
            // The delegate is read first; if it supplies a type other than FeedDependencies for
            // kind 0, a ClassCastException is thrown before serviceProvider is read.
            case 0:return new RecentFeedPresenter((FeedDependencies)delegate.get(), (AppConfig)serviceProvider.get());
            case 1:return new MyProfilePresenter((MyProfileFacade)delegate.get(), (AppConfig)serviceProvider.get());
            case 2:return new SearchHandler((TrackProviderDependencies)delegate.get(), (AppConfig)serviceProvider.get());
        }
        // Every kind other than 0 to 2 lands here (the station screen's, kind 3), so the delegate has to
        // supply ScreenDependencies.
        return new PlayerPresenter((ScreenDependencies)delegate.get(), (AppConfig)serviceProvider.get());
    }

    /**
     * The kind passed here fixes, for the life of the instance, which type the delegate must
     * provide.
     */
    public ScopedProviderFactory(Provider delegate, ServiceProvider serviceProvider, final int kind){
        super();
        this.kind=kind;
        this.delegate=delegate;
        this.serviceProvider=serviceProvider;
    }
}
