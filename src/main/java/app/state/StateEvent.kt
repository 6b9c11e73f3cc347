/*
 * Pairs whether the latest terms await acceptance with an optional message.
 */
package app.state

import app.state.LoadState

data class StateEvent(val state : LoadState, val message : String?)
