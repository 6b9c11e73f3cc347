/*
 * Starts one of two RxJava Single pipelines on an AudioSettingsView's SettingsPresenter when a
 * dialog button is pressed; kind chooses which, and the pressed button does not. Kind 0 starts
 * from a user fetch through the presenter's SettingsFacade, and any other kind starts from a
 * callable. Each pipeline then wraps two more stages built from the facade, adds the main-thread
 * scheduler and a presenter-side step, and subscribes two presenter callbacks. The branches differ
 * only in their source, stage kinds and callback kinds.
 */
package app.myprofile.ui;

import android.content.DialogInterface;

import app.callables.IndexedCallable;
import handlers.ChipGroupHolder;
import app.dispatch3.UserFetcher;
import app.helpers.ViewUtils;
import app.profile.PresenterAction;
import app.profile.PresenterCallback;
import app.profile.SettingsPresenter;
import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ad.l_2;
import app.sync2.CallbackDispatcher;
import app.sync2.DialogPresenter;
import app.sync2.MultiTargetDispatcher;
import app.sync2.MultiTypeHandler;
import app.sync2.SettingsFacade;

public final class PresenterDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AudioSettingsView host;

    public PresenterDialogClickListener(AudioSettingsView audioSettingsView, int i) {
        this.kind = i;
        this.host = audioSettingsView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                {
                    SettingsPresenter presenter = this.host.getPresenter();
                    SettingsFacade facade = presenter.settingsFacade;
                    // Each ad.j below wraps the stage built before it, so the chain runs in this
                    // order: user fetch, then callbackDispatcher, then dialogPresenter.
                    Single user = UserFetcher.fetchUser(facade.userSource, false, 3);
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(facade, 14);
                    ad.j chainOperator = new ad.j(user, callbackDispatcher, 0);
                    DialogPresenter dialogPresenter = new DialogPresenter(facade, 0);
                    ad.j chainOperator2 = new ad.j(chainOperator, dialogPresenter, 0);
                    // The main-thread scheduler is handed to l_2 around the whole chain, before
                    // the presenter action and callbacks are added.
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    l_2 observableSource = new l_2(chainOperator2, mainThread, 0);
                    PresenterAction presenterAction = new PresenterAction(presenter, 0);
                    // This branch uses PresenterCallback kinds 6 and 7 and the other branch uses
                    // kinds 4 and 5, so each pipeline reports to its own pair of presenter
                    // handlers.
                    ViewUtils.subscribe(new ad.h_2(observableSource, presenterAction, 1), new PresenterCallback(presenter, 6), new PresenterCallback(presenter, 7));
                    return;
                }
            default:
                {
                    SettingsPresenter presenter = this.host.getPresenter();
                    SettingsFacade facade = presenter.settingsFacade;
                    // The source is IndexedCallable kind 24 wrapped by ViewUtils.fromCallable, in
                    // place of a user fetch.
                    Single source = ViewUtils.fromCallable(new IndexedCallable(24));
                    MultiTypeHandler multiTypeHandler = new MultiTypeHandler(facade, 6);
                    ad.j chainOperator = new ad.j(source, multiTypeHandler, 0);
                    MultiTargetDispatcher multiTargetDispatcher = new MultiTargetDispatcher(facade, 7);
                    // MultiTargetDispatcher kind 7 gives the user's subscriptions as a list, not a single: a map step.
                    ad.j chainOperator2 = new ad.j(chainOperator, multiTargetDispatcher, 1);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    l_2 observableSource = new l_2(chainOperator2, mainThread, 0);
                    // A ChipGroupHolder with kind 25 takes the place that PresenterAction holds in
                    // kind 0.
                    ChipGroupHolder holder = new ChipGroupHolder(presenter, 25);
                    ViewUtils.subscribe(new ad.h_2(observableSource, holder, 1), new PresenterCallback(presenter, 4), new PresenterCallback(presenter, 5));
                    return;
                }
        }
    }
}
