package ad;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * R8-merged RxJava 2 Single operators that take a source and a function. kind 0 continues with the
 * single the function makes from the value (Single.flatMap), kind 1 maps the value (Single.map);
 * kind 2 replaces a failure with the single the function makes from the error
 * (Single.onErrorResumeNext).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class j extends Single<Object> {

    private final Single<Object> operator;

    public <T> j(SingleSource<T> source, Function<? super T, ?> function, int kind) {
        this(source, (Object) function, kind);
    }

    public j(SingleSource<?> source, Object function, int kind) {
        Single<Object> upstream = Single.wrap((SingleSource<Object>) source);
        switch (kind) {
            case 0:
                operator = upstream.flatMap((Function) function);
                break;
            case 1:
                operator = upstream.map((Function) function);
                break;
            default:
                operator = upstream.onErrorResumeNext((Function) function);
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}
