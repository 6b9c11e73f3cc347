package ad;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * R8-merged RxJava 2 Single operators that take a source and a callback. kind 0 runs the consumer
 * on the error (Single.doOnError), kind 1 on the value (Single.doOnSuccess); kind 2 continues with
 * the single the function makes from the value (Single.flatMap).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2 extends Single<Object> {

    private final Single<Object> operator;

    public h_2(SingleSource<?> source, Object function, int kind) {
        Single<Object> upstream = Single.wrap((SingleSource<Object>) source);
        switch (kind) {
            case 0:
                operator = upstream.doOnError((Consumer) function);
                break;
            case 1:
                operator = upstream.doOnSuccess((Consumer) function);
                break;
            default:
                operator = upstream.flatMap((Function) function);
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}
