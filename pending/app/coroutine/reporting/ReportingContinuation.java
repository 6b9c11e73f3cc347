/*
 * Keeps the state of a suspended owner.report call: its fields hold the maps, iterator, type,
 * collector and key that must survive suspension. On resume, invokeSuspend stores the result and
 * calls report again with this object.
 */
package app.coroutine.reporting;

import java.util.Iterator;
import java.util.Map;

import app.sync.Collector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReportingContinuation extends ContinuationImpl {
    public Map           sourceMap;
    public Iterator      iterator;
    public ReportType    type;
    public Collector     collector;
    public Map           resultMap;
    public Object        key;
    public Object        result;
    public int label;
    public final ReportingOwner owner;
    @Override public final Object invokeSuspend(Object result){
        this.result = result;
        // Sets the sign bit of label and leaves its low bits unchanged before report receives this
        // object back.
        label |= Integer.MIN_VALUE;
        return owner.report(this);
    }
    public ReportingContinuation(ReportingOwner receiver, ContinuationImpl completion) {
        super(completion);
       this.owner=receiver;
    }
}
