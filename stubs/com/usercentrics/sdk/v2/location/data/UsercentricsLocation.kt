// Stand-in for the Usercentrics consent SDK's UsercentricsLocation (com.usercentrics.sdk, not served): the
// country and region a response was served to.
package com.usercentrics.sdk.v2.location.data

data class UsercentricsLocation(val countryCode: String, val regionCode: String)
