/*
 * Maps post-login values. Mode 0 saves an AuthenticationToken through authSource and returns what
 * saveToken gives back. Other modes take a User and emit it paired with a flag: it comes from
 * fetchCurrentUser when onboardingCheckEnabled is set, and is false otherwise.
 */
package app.sync2

import app.reactive.DefaultValueFallbacks
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User

class UserPostLoginMapper(
    private val owner: TpAuthDependencies,
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any {
        when (mode) {
            0 -> {
                val token = o as AuthenticationToken
                // The !! throws NullPointerException if saveToken returns null.
                return owner.authSource.saveToken(token)!!
            }

            else -> {
                val user = o as User
                return if (owner.appConfig.onboardingCheckEnabled) {
                    ad.e_2(
                        owner.gateway.fetchCurrentUser()
                            .map(TrackAndContentMapper.IS_EMPTY),
                        DefaultValueFallbacks(16),
                        null,
                        1
                    ).map(UserResultMapper(user, 0))
                } else {
                    // With the check disabled the flag is fixed at false and fetchCurrentUser is
                    // not called.
                    io.reactivex.Single.just(Pair(user, false))
                }
            }
        }
    }
}
