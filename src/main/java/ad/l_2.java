package ad;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * R8-merged RxJava 2 Single operator: kind 0 delivers the value and the error on the given
 * scheduler (Single.observeOn).
 */
@SuppressWarnings("unchecked")
public final class l_2 extends Single<Object> {

    private final Single<Object> operator;

    public l_2(SingleSource<?> source, Scheduler scheduler, int kind) {
        operator = Single.wrap((SingleSource<Object>) source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}
