/*
 * Pairs the terms repository with the user repository; the constructor keeps both in final public
 * fields for later reads.
 */
package app.sync2;

import com.galraro.data.terms.TermsRepository;

public final class TermsHolder {
    public final com.galraro.data.user.UserRepository userRepository;
    public final TermsRepository termsRepository;

    public TermsHolder(TermsRepository termsRepository, com.galraro.data.user.UserRepository userRepository) {
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
    }
}
