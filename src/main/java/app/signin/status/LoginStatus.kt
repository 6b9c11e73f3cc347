/*
 * Holds the ResultCode that a sign-in attempt ended with.
 */
package app.signin.status

data class LoginStatus(val status: ResultCode)
