/*
 * Runs consent-related actions for an AudioSettingsView as suspend lambdas: invoke makes a fresh
 * instance of the same kind and runs its invokeSuspend at once. Kinds 0 and 1 pass the context and
 * a ConsentCallback of kind 3 or 4 to ViewUtils.runWithContext. Any other kind shows a local
 * GdprConsentDialog when remote consent is off and otherwise starts the presenter's user load. The
 * three-argument constructor always sets kind 2, and the four-argument one takes the context first
 * and an explicit kind.
 */
package app.myprofile.ui;

import android.content.Context;

import app.bottomsheet.GdprConsentDialog;
import kotlin.ResultKt;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.dispatch3.UserFetcher;
import kotlin.jvm.functions.Function3;
import app.helpers.ViewUtils;
import app.lazy.UnitSingleton;
import app.profile.PresenterCallback;
import app.profile.SettingsPresenter;
import app.sync2.ProductHistoryMapper;

public final class PresenterSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final AudioSettingsView host;
    public final Context context;

    /**
     * The default branch of invoke uses this constructor, so a kind 2 lambda reproduces itself.
     */
    public PresenterSuspendLambda(AudioSettingsView audioSettingsView, Context context, Continuation continuation2) {
        super(3, continuation2);
        this.kind = 2;
        this.host = audioSettingsView;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object view, Object continuation) {
        // Scope and view are ignored; only the continuation is passed to the new instance.
        Continuation continuation2 = (Continuation) continuation;
        switch (this.kind) {
            case 0:
                {
                    PresenterSuspendLambda presenterSuspendLambda = new PresenterSuspendLambda(this.context, this.host, continuation2, 0);
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    // invokeSuspend runs synchronously and its result is dropped, so Unit is
                    // returned.
                    presenterSuspendLambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    PresenterSuspendLambda presenterSuspendLambda2 = new PresenterSuspendLambda(this.context, this.host, continuation2, 1);
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    presenterSuspendLambda2.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PresenterSuspendLambda presenterSuspendLambda3 = new PresenterSuspendLambda(this.host, this.context, continuation2);
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    presenterSuspendLambda3.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        Context context = this.context;
        AudioSettingsView audioSettingsView = this.host;
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                ViewUtils.runWithContext(context, new ConsentCallback(audioSettingsView, 3));
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                ViewUtils.runWithContext(context, new ConsentCallback(audioSettingsView, 4));
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                // Example: with remote consent disabled, the dialog is built from the context and
                // shown, and the presenter is not touched.
                if (!audioSettingsView.getConfig().getRemoteConsentEnabled()) {
                    new GdprConsentDialog(context).show();
                } else {
                    SettingsPresenter presenter = audioSettingsView.getPresenter();
                    // Only starts loading the user once; the cached source is reused afterwards.
                    if (presenter.profileSubscription == null) {
                        // The cached source is stored in profileSubscription as part of the
                        // subscribe call, and the returned handle goes to profileDisposable;
                        // PresenterCallback kinds 2 and 3 are the two handlers passed.
                        presenter.profileDisposable = ViewUtils.subscribe(presenter.profileSubscription = ViewUtils.cached(UserFetcher.fetchUser(presenter.settingsFacade.userSource, false, 3).map(ProductHistoryMapper.USER_MAPPER)),
                                new PresenterCallback(presenter, 2), new PresenterCallback(presenter, 3));
                    }
                }
                return unit;
        }
    }

    /**
     * The argument order differs from the three-argument constructor: here the Context comes
     * before the view.
     */
    public PresenterSuspendLambda(Context context, AudioSettingsView audioSettingsView, Continuation continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.context = context;
        this.host = audioSettingsView;
    }
}
