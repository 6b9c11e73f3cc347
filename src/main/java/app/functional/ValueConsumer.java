/*
 * RxJava Consumer of Object whose accept declares no checked exceptions.
 */
package app.functional;

public interface ValueConsumer extends io.reactivex.functions.Consumer<Object> {

    @Override
    void accept(Object value);
}
