/*
 * Supplies one of two presenters through the javax.inject Provider contract, chosen by which
 * constructor built the factory. Each get() call fetches from both providers and returns a new
 * presenter, so nothing is cached between calls.
 */
package app.onboarding;

import app.galsalin.AppConfig;
import app.sync2.OnboardingFacade;
import app.sync2.ProductFacade;
import app.catalog.presenter.ProductListPresenter;
import app.di2.ServiceProvider;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
    public final int variant;
    public final ServiceProvider settingsProvider;
    public final Provider apiProvider;

    /**
     * The two constructors differ only in parameter order; passing the ServiceProvider first
     * selects variant 0, the onboarding presenter.
     */
    public ServiceProviderFactory(ServiceProvider serviceProvider, Provider serviceProvider2) {
        variant = 0;
        this.settingsProvider = serviceProvider;
        this.apiProvider = serviceProvider2;
    }

    /**
     * Passing the Provider first selects variant 1, the product list presenter.
     */
    public ServiceProviderFactory(Provider serviceProvider, ServiceProvider serviceProvider1) {
        variant = 1;
        this.apiProvider = serviceProvider;
        this.settingsProvider = serviceProvider1;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0: {
                // These casts throw ClassCastException if a provider yields some other type.
                AppConfig locationStore = (app.galsalin.AppConfig)this.settingsProvider.get();
                OnboardingFacade onboardingApiService = (app.sync2.OnboardingFacade)this.apiProvider.get();
                return new PreferencesOnboardingPresenter(locationStore, onboardingApiService);
            } default: {
                ProductFacade productApiService = (app.sync2.ProductFacade)this.apiProvider.get();
                AppConfig attributeManager = (app.galsalin.AppConfig)this.settingsProvider.get();
                return new ProductListPresenter(productApiService, attributeManager);
            }
        }
    }
}
