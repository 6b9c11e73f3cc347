package ad;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * R8-merged RxJava 2 Single operator: kind 0 delivers the value and the error on the given
 * scheduler (Single.observeOn).
 */
public final class l_2<T> extends Single<T> {

    private final Single<T> operator;

    public l_2(SingleSource<T> source, Scheduler scheduler, int kind) {
        operator = Single.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
