package ad;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Timed;
import java.util.concurrent.TimeUnit;

/**
 * R8-merged RxJava 2 Single operators with two extra operands. kind 1 replaces a failure with the
 * function's value for the error, or with the given value when there is no function
 * (Single.onErrorReturn / onErrorReturnItem); kind 2 times the value in the given unit on the
 * given scheduler (timeInterval) and emits the value itself, of the source's type, as its callers read it (the Auto
 * image provider's File, the artist page's Station).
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
                operator = upstream.toObservable().timeInterval((TimeUnit) first, (Scheduler) second).map(Timed::value).singleOrError();
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
