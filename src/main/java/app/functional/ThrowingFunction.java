/*
 * RxJava Function over Object whose apply narrows the thrown types to three checked exceptions
 * instead of any Exception.
 */
package app.functional;

import com.galraro.data.page.ContentEmptyException;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public interface ThrowingFunction extends io.reactivex.functions.Function<Object, Object> {

    @Override
    Object apply(Object input) throws ContentEmptyException, InvalidKeyException, NoSuchAlgorithmException;
}
