package app.bottomsheet

import androidx.viewbinding.ViewBinding
import app.dispatch2.AlbumHost

/** Base of the add-product sheet's item rows: a holder around one bound row. */
abstract class AudiobookFooterAdapter(binding: ViewBinding) : AlbumHost(binding.root)
