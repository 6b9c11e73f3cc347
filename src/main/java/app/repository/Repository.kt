package app.repository

/** The repository AudiobookOperator's second constructor takes and drops: no screen in this tree implements it. */
interface Repository
