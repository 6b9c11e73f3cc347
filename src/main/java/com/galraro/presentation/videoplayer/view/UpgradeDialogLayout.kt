package com.galraro.presentation.videoplayer.view

import app.auth.dialog.UpgradeDialog

/**
 * After a configuration change the player screens lay the upgrade dialog out again: the dialog
 * builds its views once the portrait orientation it asked for has come.
 */
fun UpgradeDialog.updateLayout() = applyPendingLayout()
