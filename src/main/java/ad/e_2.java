package ad;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.concurrent.TimeUnit;

/**
 * R8-merged RxJava 2 Single operators with two extra operands. kind 1 replaces a failure with the
 * function's value for the error, or with the given value when there is no function
 * (Single.onErrorReturn / onErrorReturnItem); kind 2 emits the value timed in the given unit on
 * the given scheduler (timeInterval).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2 extends Single<Object> {

    private final Single<Object> operator;

    public e_2(SingleSource<?> source, Object first, Object second, int kind) {
        Single<Object> upstream = Single.wrap((SingleSource<Object>) source);
        switch (kind) {
            case 1:
                operator = first != null ? upstream.onErrorReturn((Function) first) : upstream.onErrorReturnItem(second);
                break;
            default:
                operator = upstream.toObservable().timeInterval((TimeUnit) first, (Scheduler) second)
                        .map(timed -> (Object) timed).singleOrError();
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}
