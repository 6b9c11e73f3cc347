package ads

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import databinding.DialogImageBinding

/**
 * Shows one image (a cover, a profile or artist picture) over the whole screen; a tap anywhere
 * closes it.
 */
class ImageDialog(context: Context, val imageUrl: String) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    constructor(view: View, imageUrl: String) : this(view.context, imageUrl)

    /** The dialog's image and loader views (layout dialog_image), inflated on first use. */
    val binding: Lazy<DialogImageBinding> = lazy { DialogImageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setOnClickListener { dismiss() }
        setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        Glide.with(context).load(imageUrl).into(image)
    }
}
