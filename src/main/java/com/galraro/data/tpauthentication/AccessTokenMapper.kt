/*
 * Converts an AccessToken response into an AuthenticationToken; it can be passed straight to an Rx
 * map.
 */
package com.galraro.data.tpauthentication

import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.authentication.model.response.AccessToken

object AccessTokenMapper: Function<AccessToken, AuthenticationToken> {
    override fun apply(response: AccessToken): AuthenticationToken {
        // The expiry becomes absolute: expiresIn times 1000 is added to the current epoch
        // milliseconds, so 3600 gives now plus 3,600,000 ms.
        return AuthenticationToken(
            response.refreshToken,
            System.currentTimeMillis() + (response.expiresIn * 1000),
            response.accessToken
        )
    }
}
