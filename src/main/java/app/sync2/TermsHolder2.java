/*
 * Pairs a terms repository with a user repository in public final fields that the constructor sets
 * once.
 */
package app.sync2;

import com.galraro.data.user.UserRepository;
import com.galraro.data.terms.TermsRepository;

public final class TermsHolder2 {

    public final TermsRepository termsSource;
    public final UserRepository gateway;

    public TermsHolder2(final TermsRepository a_termsSource,
                        final UserRepository a_gateway) {
        termsSource = a_termsSource;
        gateway = a_gateway;
    }

}
