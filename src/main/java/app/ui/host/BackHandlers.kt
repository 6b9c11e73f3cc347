package app.ui.host

/** The screen's player panel and bottom navigation host, when the screen has one among its components. */
fun LifecycleActivity.findBackHandler(): BackPressCallback? =
    components.firstOrNull { it is BackPressCallback } as BackPressCallback?
