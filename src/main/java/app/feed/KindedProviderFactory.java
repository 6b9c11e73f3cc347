/*
 * Provider that builds a new presenter on each get call from the delegate's object, chosen by
 * kind. Kind 0 gives FollowUserPresenter, kind 1 gives MobileOtpPresenter, and any other value
 * gives PasscodeEntryPresenter.
 */
package app.feed;

import app.sync2.DialogDefaults;
import facades.ItemHostFragment;
import app.sync2.RepositoryHolder;

import javax.inject.Provider;

import otp.presenter.MobileOtpPresenter;

import passcode.PasscodeEntryPresenter;

public final class KindedProviderFactory implements Provider {
    public final int kind;
    public final Provider delegate;

    @Override
    public final Object get(){
        switch(kind){
            case 0:return new FollowUserPresenter((DialogDefaults)delegate.get());
            case 1:return new MobileOtpPresenter((RepositoryHolder)delegate.get());
        }
        // The delegate must supply an ItemHostFragment here, or the cast throws.
        return new PasscodeEntryPresenter((ItemHostFragment)delegate.get());
    }

    public KindedProviderFactory(Provider provider, final int kind){
        super();
        this.kind=kind;
        this.delegate=provider;
    }
}
