/*
 * Binds images and visibility for list rows, one fixed branch per instance. The binding and branch
 * number are set at construction, and each call to invoke casts the target to the binding class
 * that branch expects before using one of its views. Bitmap branches pass an image view to
 * ViewUtils.show and then set the received bitmap on it. Boolean branches only pass a view to
 * ViewUtils.show, some of them only when the flag is true. The class keeps no state besides the
 * two constructor values, so the same instance can be invoked again each time a new value arrives.
 */
package app.library.adapter

import android.graphics.Bitmap
import androidx.viewbinding.ViewBinding
import app.binding.AudiobookAuthorPanelHolder
import app.binding.AudiobookBinding2
import app.binding.AudiobookBinding3
import app.binding.AudiobookCoverHolder
import app.binding.AudiobookToggleHolder
import app.binding.ArtistPanelHolder
import app.binding.ArtistToggleHolder
import app.binding.AvatarCardBinding
import app.binding.AvatarRowBinding
import app.binding.AvatarRowBinding2
import app.binding.AvatarTextItemBinding
import app.binding.ChipCardBinding
import app.binding.ChipRowBinding
import app.binding.ImageTextItemBinding
import app.binding.ImageTextRowBinding
import app.binding.ListItemBinding2
import app.binding.HostImageHolder
import app.binding.PlayButtonHolder
import app.binding.PlayRowHolder
import app.binding.PlayToggleHolder
import app.binding.ProfileBinding
import app.binding.ProfileBinding2
import app.binding.ProfileBinding3
import app.binding.ProfileCardBinding2
import app.binding.ProfileItemBinding
import app.binding.RoundAuthorHolder
import app.binding.ThumbCardBinding
import app.binding.ThumbRowBinding
import app.binding.ToggleHolder
import app.helpers.ViewUtils

/**
 * Implementing (Any) -> Any lets an instance be handed over wherever a generic one-argument
 * callback is taken. The argument type it needs depends entirely on branch. A mismatch in the
 * argument or in the target's class throws ClassCastException.
 */
class ImageBinder(
    /**
     * The object to bind to.
     */
    private val target: ViewBinding,
    /**
     * Compiled code location index of the binding block.
     */
    private val branch: Int
) : (Any) -> Any {
    /**
     * Branches 0 to 28 are listed explicitly. Any other value, negatives included, falls to the
     * else case, which expects a ProfileBinding target and a Bitmap argument.
     */
    override fun invoke(main: Any): Any {
        when (branch) {
            // The Boolean is only cast, never tested, so ViewUtils.show runs for both true and
            // false. A non-Boolean argument throws instead.
            0 -> (main as Boolean).run {
                val binding = target as AudiobookBinding3
                val imageView = binding.audiobookImage
                ViewUtils.show(imageView)
            }
            // ViewUtils.show is called before the bitmap is set, so the view is handled first and
            // then filled. The ImageView keeps a reference to this same Bitmap object.
            1 -> (main as Bitmap).run {
                val binding = target as ProfileBinding2
                val imageView = binding.roundImageView
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            2 -> (main as Bitmap).run {
                val binding = target as ChipRowBinding
                val imageView = binding.hostImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            3 -> (main as Boolean).run {
                val binding = target as PlayButtonHolder
                val imageView = binding.playButton
                // Calls the two-argument ViewUtils.show overload with null as its second argument,
                // unlike the one-argument form used by branch 0 and the other Boolean branches.
                ViewUtils.show(imageView, null)
            }
            // The flag's value is ignored here as well; only its type is checked by the cast.
            4 -> (main as Boolean).run {
                val binding = target as ProfileCardBinding2
                val imageView = binding.liveBannerImage
                ViewUtils.show(imageView)
            }
            5 -> (main as Bitmap).run {
                val binding = target as ThumbCardBinding
                val imageView = binding.audiobookAuthorImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            6 -> (main as Bitmap).run {
                val binding = target as ThumbRowBinding
                val imageView = binding.artistImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            7 -> (main as Bitmap).run {
                val binding = target as HostImageHolder
                val imageView = binding.avatar
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            8 -> (main as Bitmap).run {
                val binding = target as AudiobookAuthorPanelHolder
                val imageView = binding.avatar
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // Unlike branch 0, the flag is tested here. False does nothing and leaves the toggle
            // view as it was, while true passes it to the two-argument ViewUtils.show with null.
            9 -> if (main as Boolean) ViewUtils.show((target as AudiobookToggleHolder).toggleView, null)
            10 -> (main as Bitmap).run {
                val binding = target as ArtistPanelHolder
                val imageView = binding.avatar
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            11 -> (main as Bitmap).run {
                val binding = target as RoundAuthorHolder
                val imageView = binding.avatar
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // Same pattern as branch 9: only a true flag reaches ViewUtils.show.
            12 -> if (main as Boolean) ViewUtils.show((target as ArtistToggleHolder).toggleView, null)
            // Uses the same binding class, view and handling as branch 4, so branches 4 and 13
            // give identical results.
            13 -> (main as Boolean).run {
                val binding = target as ProfileCardBinding2
                val imageView = binding.liveBannerImage
                ViewUtils.show(imageView)
            }
            // The flag is cast but not read, so false still reaches ViewUtils.show.
            14 -> (main as Boolean).run {
                val binding = target as AudiobookCoverHolder
                val imageView = binding.audiobookImage
                ViewUtils.show(imageView)
            }
            15 -> (main as Bitmap).run {
                val binding = target as AvatarRowBinding
                val imageView = binding.audiobookAuthorImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // False is a no-op; only true passes playToggle to ViewUtils.show.
            16 -> if (main as Boolean) ViewUtils.show((target as PlayToggleHolder).playToggle, null)
            17 -> (main as Bitmap).run {
                val binding = target as ImageTextRowBinding
                val imageView = binding.hostImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            18 -> (main as Bitmap).run {
                val binding = target as ProfileItemBinding
                val imageView = binding.roundImageView
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // Shown only when the flag is true, through the overload that takes null.
            19 -> if (main as Boolean) ViewUtils.show((target as ToggleHolder).toggle, null)
            20 -> (main as Bitmap).run {
                val binding = target as ImageTextItemBinding
                val imageView = binding.artistImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            21 -> (main as Bitmap).run {
                val binding = target as ProfileBinding3
                val imageView = binding.roundImageView
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            22 -> (main as Bitmap).run {
                val binding = target as AvatarRowBinding2
                val imageView = binding.artistImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            23 -> (main as Bitmap).run {
                val binding = target as AudiobookBinding2
                val imageView = binding.audiobookImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // Same rule as the other tested-flag branches: false leaves playButton untouched.
            24 -> if (main as Boolean) ViewUtils.show((target as PlayRowHolder).playButton, null)
            25 -> (main as Bitmap).run {
                val binding = target as AvatarCardBinding
                val imageView = binding.audiobookAuthorImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            26 -> (main as Bitmap).run {
                val binding = target as ChipCardBinding
                val imageView = binding.hostImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            27 -> (main as Bitmap).run {
                val binding = target as AvatarTextItemBinding
                val imageView = binding.hostImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            // Last listed branch; branch 29 and beyond fall through to the else case below.
            28 -> (main as Bitmap).run {
                val binding = target as ListItemBinding2
                val imageView = binding.audiobookAuthorImage
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
            else -> (main as Bitmap).run {
                val binding = target as ProfileBinding
                val imageView = binding.roundImageView
                ViewUtils.show(imageView)
                imageView.setImageBitmap(main)
            }
        }
        // Returning Unit satisfies the Any result of the function type. Every branch, whether
        // Bitmap or Boolean, yields this same value.
        return Unit
    }
}
