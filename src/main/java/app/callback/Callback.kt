/*
 * A single-method listener that takes an AdPlacement event through onEvent.
 */
package app.callback

import app.dispatch.AdPlacement

interface Callback {
    fun onEvent(event: AdPlacement)
}
