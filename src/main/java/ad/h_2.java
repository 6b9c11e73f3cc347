package ad;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * R8-merged RxJava 2 Single operators that run a consumer beside the source and pass its outcome
 * on unchanged: kind 0 on the error (Single.doOnError), kind 1 on subscription
 * (Single.doOnSubscribe), kind 2 on the value (Single.doOnSuccess).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class h_2<T> extends Single<T> {

    private final Single<T> operator;

    public h_2(SingleSource<T> source, Consumer<? super T> consumer, int kind) {
        this(source, (Object) consumer, kind);
    }

    public h_2(SingleSource<T> source, Object consumer, int kind) {
        Single<T> upstream = Single.wrap(source);
        switch (kind) {
            case 0:
                operator = upstream.doOnError((Consumer) consumer);
                break;
            case 1:
                operator = upstream.doOnSubscribe((Consumer) consumer);
                break;
            default:
                operator = upstream.doOnSuccess((Consumer) consumer);
                break;
        }
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        operator.subscribe(observer);
    }
}
