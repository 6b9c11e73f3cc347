package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the item_footer layout: the loading row at the end of a list. */
public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The footer's loading indicator; footers of other layouts may have none. */
  public final AVLoadingIndicatorView loadingView;

  public ItemFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.loadingView = rootView.findViewById(R.id.loadingView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    return new ItemFooterBinding(rootView);
  }
}
