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
 * (Single.onErrorReturn / onErrorReturnItem); kind 2 emits the value with the time it took, in
 * the given unit on the given scheduler (as Timed, timeInterval).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class e_2<T> extends Single<T> {

    private final Single<T> operator;

    public e_2(SingleSource<T> source, Function<? super Throwable, ? extends T> function, T value, int kind) {
        this(source, (Object) function, (Object) value, kind);
    }

    public e_2(SingleSource<T> source, Object first, Object second, int kind) {
        Single<T> upstream = Single.wrap(source);
        switch (kind) {
            case 1:
                operator = first != null ? upstream.onErrorReturn((Function) first) : upstream.onErrorReturnItem((T) second);
                break;
            default:
                operator = (Single) upstream.toObservable().timeInterval((TimeUnit) first, (Scheduler) second).singleOrError();
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
