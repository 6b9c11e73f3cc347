/*
 * Continuation for ConsentController.loadSessionGeoRule. invokeSuspend saves the resume value and
 * calls that method again with this object, passing null as its first argument.
 */
package app.consent3;

import com.usercentrics.sdk.errors.UsercentricsException;

import app.coroutines.ContinuationImpl;

public final class ResumeStateMachine extends ContinuationImpl {
    public ConsentController owner;
    public Object result;
    public int label;
    public final ConsentController stateMachine;

    public ResumeStateMachine(ConsentController stateMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws UsercentricsException {
        this.result = obj;
        // Sets the sign bit as a flag and keeps the step number in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.loadSessionGeoRule(null, this);
    }
}
