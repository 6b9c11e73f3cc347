package app.dispatch

/** An ad slot event handed to a [app.callback.Callback]. */
class AdPlacement
