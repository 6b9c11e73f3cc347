package app.bottomsheet

import android.view.View
import app.dispatch2.AlbumHost

/** The add-product sheet's last row; binding it asks the adapter for the next page. */
class BaseDialog(view: View) : AlbumHost(view)
