package app.errors

/** The profile editor's e-mail is not an address; the save fails with it before any request. */
class InvalidEmailException : Exception()
