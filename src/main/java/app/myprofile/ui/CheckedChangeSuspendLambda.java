/*
 * Turns a checked-change event into a parental-control update on a FenriRixView's presenter.
 * invoke builds a fresh lambda that carries the checked value and runs its invokeSuspend at once,
 * which calls setParentalControl with that value and false. Kinds 0, 1 and any other kind do the
 * same work and differ only in the kind stored on the new instance.
 */
package app.myprofile.ui;

import kotlin.ResultKt;
import app.coroutines.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import app.lazy.UnitSingleton;

public final class CheckedChangeSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Set on the copy made by invoke just before that copy's invokeSuspend reads it; invoke never
     * reads this field on its own instance.
     */
    public boolean checked;
    public final int kind;
    public final FenriRixView host;

    public CheckedChangeSuspendLambda(FenriRixView fenriRixView, Continuation continuation2, int i) {
        // Arity 4 matches the four arguments invoke takes: scope, button, checked value and
        // continuation.
        super(4, continuation2);
        this.kind = i;
        this.host = fenriRixView;
    }

    @Override
    public final Object invoke(Object scope, Object button, Object value, Object continuation) {
        // Unboxing means a null value throws NullPointerException before any presenter call is
        // made.
        boolean booleanValue = (Boolean) value;
        Continuation continuation2 = (Continuation) continuation;
        switch (this.kind) {
            case 0:
                {
                    // Each event gets its own instance, so its checked value is stored apart from
                    // other events; scope and button are not used.
                    CheckedChangeSuspendLambda checkedChangeSuspendLambda = new CheckedChangeSuspendLambda(this.host, continuation2, 0);
                    checkedChangeSuspendLambda.checked = booleanValue;
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    // invokeSuspend runs synchronously here and its result is discarded, so Unit
                    // is returned in every case.
                    checkedChangeSuspendLambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CheckedChangeSuspendLambda checkedChangeSuspendLambda2 = new CheckedChangeSuspendLambda(this.host, continuation2, 1);
                    checkedChangeSuspendLambda2.checked = booleanValue;
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    checkedChangeSuspendLambda2.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CheckedChangeSuspendLambda checkedChangeSuspendLambda3 = new CheckedChangeSuspendLambda(this.host, continuation2, 2);
                    checkedChangeSuspendLambda3.checked = booleanValue;
                    UnitSingleton unit = UnitSingleton.INSTANCE;
                    checkedChangeSuspendLambda3.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        FenriRixView host = this.host;
        switch (this.kind) {
            case 0:
                {
                    // throwOnFailure rethrows only when obj is a failed Result, so the Unit passed
                    // by invoke goes through.
                    ResultKt.throwOnFailure(obj);
                    boolean z = this.checked;
                    // Example: switching the button on calls setParentalControl(true, false), and
                    // switching it off calls setParentalControl(false, false).
                    host.getPresenter().setParentalControl(z, false);
                    return unit;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(obj);
                    boolean z2 = this.checked;
                    host.getPresenter().setParentalControl(z2, false);
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    boolean z3 = this.checked;
                    host.getPresenter().setParentalControl(z3, false);
                    return unit;
                }
        }
    }
}
