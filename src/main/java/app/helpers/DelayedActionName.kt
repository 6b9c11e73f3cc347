package app.helpers

/** The posted step the video queue sheet imports from here: one class, [tasks.DelayedAction]. */
typealias DelayedAction = tasks.DelayedAction
