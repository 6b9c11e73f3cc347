/*
 * Pairs an update's status code with optional, possibly null, text data.
 */
package app.signin.status

import status.UpdateStatusCode

data class UpdateStatus(val status: UpdateStatusCode, val data:String?)
