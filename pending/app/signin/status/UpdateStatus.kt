package app.signin.status

/**
 * data stays null when an update result carries no payload besides its code.
 */
data class UpdateStatus(val status:UpdateResultCode, val data:String?)
