/*
 * Feeds an Emitter from a Realm instance that is opened for each subscription. Id 0 runs a
 * RealmQueryTask directly. Every other id runs a RealmWriteTask inside a Realm transaction. Both
 * paths send failures to the emitter only while it is not disposed, log every failure except
 * NoSuchElementException, and close the Realm in a finally block.
 */
package app.helpers;

import app.analytics.LogTags;
import app.emitter.Emitter;
import kotlin.jvm.functions.Function1;
import app.launcher.AppLog;
import app.loading.ContentLoadListener;
import app.query.RealmQueryTask;

import io.realm.Realm;

import java.util.NoSuchElementException;
import java.util.regex.Pattern;

public final class RealmQuerySubscriber implements ContentLoadListener {
    public final int id;
    public final Function1 callback;

    public RealmQuerySubscriber(int i, Function1 resultCallback) {
        this.id = i;
        this.callback = resultCallback;
    }

    @Override // app.loading.ContentLoadListener
    public final void subscribe(Emitter emitter) {
        // Stays null when opening the Realm fails; the task and the close() call are then both
        // skipped, and the error has already gone to the emitter.
        Realm realm = null;
        Function1 callback = this.callback;
        switch (this.id) {
            case 0:
                try {
                    realm = ViewUtils.getRealm();
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                if (realm != null) {
                    try {
                        // The task receives the emitter, the callback and this Realm. The Realm
                        // stays open until invoke() returns, because the finally block below
                        // closes it only afterwards.
                        new RealmQueryTask(emitter, callback, realm, 4).invoke();
                    } catch (Exception e) {
                        // A NoSuchElementException reaches the emitter without being logged; any
                        // other exception is logged first and then emitted.
                        if (!(e instanceof NoSuchElementException)) {
                            Pattern pattern = LogTags.tagPattern;
                            AppLog.error(e);
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    } finally {
                        realm.close();
                    }
                }
                return;
            default:
                try {
                    realm = ViewUtils.getRealm();
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                if (realm != null) {
                    try {
                        // executeTransaction runs the write task inside one transaction. If the
                        // task throws, Realm cancels the transaction and the exception reaches the
                        // catch below.
                        realm.executeTransaction(new RealmWriteTask(emitter, callback, realm, 0));
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchElementException)) {
                            Pattern pattern = LogTags.tagPattern;
                            AppLog.error(e);
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onError(e);
                        }
                    } finally {
                        realm.close();
                    }
                }
                return;
        }
    }
}
