package app.account

/** The e-mail a profile is saved with already belongs to another account. */
class EmailInUseException : Exception()
