/*
 * Inflates the item_frame layout and keeps direct references to its frame, two images and text. If
 * a required child is absent, it fails at once with that view's resource name. The three-argument
 * inflate wraps the two-argument one and can attach the result, and the getters return the same
 * fields under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.galraro.R;
import androidx.viewbinding.ViewBindings;

public final class FrameItemBinding implements ViewBinding {
    public final FrameLayout frameB;
    public final ImageView imageC;
    public final ImageView imageD;
    public final FrameLayout root;
    public final TextView text;

    public FrameItemBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = frameLayout;
        // frameB gets the second argument, which inflate sets to the same FrameLayout as root.
        this.frameB = frameLayout2;
        this.imageC = imageView;
        this.imageD = imageView2;
        this.text = textView;
    }

    public static FrameItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates detached (attachToParent false), so viewGroup only supplies layout parameters;
        // attaching is left to the caller or to the three-argument form.
        View inflate = layoutInflater.inflate(R.layout.item_frame, viewGroup, false);
        FrameLayout frameLayout = (FrameLayout) inflate;
        // i always holds the id being looked up, so the exception names the first missing child.
        // If image is found but image2 is not, i is R.id.image2 at the throw.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
        if (imageView != null) {
            i = R.id.image2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image2);
            if (imageView2 != null) {
                i = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
                if (textView != null) {
                    return new FrameItemBinding(frameLayout, frameLayout, imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** The three-argument form its readers call. */
    public static FrameItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        FrameItemBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must be non-null, or addView throws
            // NullPointerException.
            viewGroup.addView(binding.root);
        }
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  /** The root view, under the name its readers use. */
  public FrameLayout getRootLayout() {
    return root;
  }

  /** The frameB view, under the name its readers use. */
  public FrameLayout getFrame() {
    return frameB;
  }

  /** The imageC view, under the name its readers use. */
  public ImageView getImage() {
    return imageC;
  }

  /** The imageD view, under the name its readers use. */
  public ImageView getCheckIcon() {
    return imageD;
  }
}
