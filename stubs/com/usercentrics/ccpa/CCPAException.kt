// Stand-in for the Usercentrics consent SDK's CCPAException (com.usercentrics.ccpa, not served): a CCPA
// (US privacy) string that cannot be read.
package com.usercentrics.ccpa

class CCPAException(message: String, cause: Throwable?) : Exception(message, cause)
