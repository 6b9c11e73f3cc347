// Stand-in for the Dranera mixing SDK's auth response (see com/galraro/dranera/DraneraSDK.kt).
package com.galraro.dranera.model.tuned

class TunedAuthenticationResponse(
    val accessToken: String?,
    val tokenType: String?,
    val expiresIn: Int,
    val refreshToken: String?,
    val userName: String?
)
