package app.facade

import app.localstore.LocalStore

/** The audiobook screen's facade as DispatchAdapter kind 27 reads it; no screen in this tree builds it. */
interface AudiobookFacade {
    val localStore: LocalStore
}
