/*
 * Binds a row layout with two required TextViews and an optional action button. inflate creates
 * the row from R.layout._label_row without attaching it, checks both required IDs, and builds a
 * binding tagged variant 2. The three-argument inflate then adds the row to the parent when asked.
 * The getLabel getters return the same views that the fields hold.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelRowBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDescriptonName;

  @NonNull
  public final TextView tvTitle;

  /** The row's action button; only the layouts that have one hold it. */
  public final Button actionButton;

  public LabelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescriptonName,
      @NonNull TextView tvTitle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.tvDescriptonName = tvDescriptonName;
    this.tvTitle = tvTitle;
    // Found with plain findViewById and not checked, so actionButton is null whenever the row has
    // no view with this ID; test it before use.
    this.actionButton = rootView.findViewById(R.id.actionButton);
  }

  /** The row and its two lines (the first and the second text), as the track carousel reads them. */
  @NonNull
  public LinearLayout getLabelPanel() {
    return rootView;
  }

  @NonNull
  public TextView getLabelSubtitle() {
    return tvDescriptonName;
  }

  @NonNull
  public TextView getLabelTitle() {
    return tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached and added afterwards, so attachToParent true needs a non-null
    // parent, even though the parameter allows null.
    LabelRowBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static LabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout._label_row, parent, false);
    int id;
    // id is set before each lookup, so after a failed check it names the missing view; for
    // example, a row without tvTitle reports R.id.tvTitle.
    missingId: {
      id = R.id.tvDescriptonName;
      TextView tvDescriptonName = ViewBindings.findChildViewById(root, R.id.tvDescriptonName);
      if (tvDescriptonName != null) {
        // The root is cast only after the first view is found; a root that is not a LinearLayout
        // throws ClassCastException here.
        LinearLayout rootView2 = (LinearLayout) root;
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
        if (tvTitle != null) {
          return new LabelRowBinding(rootView2, tvDescriptonName, tvTitle, 2);
        }
      }
      break missingId;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
