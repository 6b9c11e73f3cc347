package ad;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * R8-merged RxJava 2 Single operator over many sources: kind 3 waits for every source and combines
 * their values, in order, with the zipper (Single.zip).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 extends Single<Object> {

    private final Single<Object> operator;

    public g_2(int kind, Iterable<? extends SingleSource<?>> sources, Object zipper) {
        operator = Single.zip((Iterable) sources, (Function<? super Object[], ?>) zipper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        operator.subscribe(observer);
    }
}
