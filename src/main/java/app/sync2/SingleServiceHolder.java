/*
 * Holds a single user repository in a public final field.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;

public final class SingleServiceHolder {

    public final UserRepository gateway;

    public SingleServiceHolder(final UserRepository a_gateway) {
        gateway = a_gateway;
    }

}
