/*
 * Bundles a TpAuthenticationRepository, an email availability service and a user repository in
 * public final fields. The constructor sets each field once and it is never reassigned, so every
 * reader shares the instances the caller passed in.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.tpauthentication.EmailAvailabilityService;
import com.galraro.data.tpauthentication.TpAuthenticationRepository;

public final class TpAuthFlowHolder {

    public final TpAuthenticationRepository tpAuthSource;
    public final EmailAvailabilityService tpAuthFlow;
    public final UserRepository gateway;

    public TpAuthFlowHolder(final TpAuthenticationRepository a_tpAuthSource,
                            final EmailAvailabilityService a_tpAuthFlow,
                            final UserRepository a_gateway) {
        tpAuthSource = a_tpAuthSource;
        tpAuthFlow = a_tpAuthFlow;
        gateway = a_gateway;
    }

}
