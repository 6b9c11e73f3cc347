package com.galraro.presentation.feed.view

import app.lifecycle.BaseActivity

/**
 * Whether this is a debug build, from the app's config (config_is_debug); false until the activity's
 * onCreate has read the config. The feed screens show their overflow entry only then.
 */
fun BaseActivity.isDebug(): Boolean = appConfig?.isDebug == true
