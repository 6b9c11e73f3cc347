/*
 * Suspend callback with six inputs that, when called, undoes the watch on one input field. It
 * resets the field's container to a fixed background, detaches the watcher from the EditText and
 * drops the field from the activity's watchedFields. invoke ignores every argument except the
 * last, the continuation; it builds a fresh instance around it and runs invokeSuspend at once.
 * Nothing suspends, so the call returns Unit.
 */
package app.login.facebook;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function6;
import org.jetbrains.anko.sdk27.coroutines.__TextWatcher;
import kotlin.ResultKt;
import app.lazy.UnitSingleton;
import com.galraro.presentation.tplogin.view.CreateAccountActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.SuspendLambda;

public final class ResetInputStateAction extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public final LinearLayout layout;
    public final EditText text;
    public final __TextWatcher watcher;
    public final CreateAccountActivity activity;

    public ResetInputStateAction(LinearLayout linearLayout, EditText editText, __TextWatcher emailTextWatcher, CreateAccountActivity createAccountActivity, Continuation continuation2) {
        // 6 is the arity, matching Function6.
        super(6, continuation2);
        this.layout = linearLayout;
        this.text = editText;
        this.watcher = emailTextWatcher;
        this.activity = createAccountActivity;
    }

    @Override
    public final Object invoke(Object scope, Object changedText, Object start, Object before, Object count, Object continuation) {
        Continuation completion = (Continuation) continuation;
        ResetInputStateAction ResetInputStatereciesAction = new ResetInputStateAction(this.layout, this.text, this.watcher, this.activity, completion);
        return ResetInputStatereciesAction.invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any view is changed.
        ResultKt.throwOnFailure(obj);
        TextView editText = this.text;
        this.layout.setBackgroundResource(2131230928);
        editText.removeTextChangedListener(this.watcher);
        // Removing the field here keeps watchedFields in step with the watcher just detached.
        this.activity.watchedFields.remove(editText);
        return UnitSingleton.INSTANCE;
    }
}
