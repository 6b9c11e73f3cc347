package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the my_profile layout. */
public final class MyProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout headerLayout;

  @NonNull
  public final View classicHeaderView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Toolbar alternativeToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout alternativeTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View alternativeInfoView;

  @NonNull
  public final View infoView;

  @NonNull
  public final Button floatingButton;

  @NonNull
  public final AppBarLayout profileAppBar;

  public MyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout headerLayout,
      @NonNull View classicHeaderView,
      @NonNull ViewPager2 viewPager,
      @NonNull Toolbar alternativeToolbar,
      @NonNull Toolbar toolbar,
      @NonNull TabLayout alternativeTabs,
      @NonNull TabLayout tabs,
      @NonNull FrameLayout contentFrame,
      @NonNull Button closeButton,
      @NonNull View alternativeInfoView,
      @NonNull View infoView,
      @NonNull Button floatingButton,
      @NonNull AppBarLayout profileAppBar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.classicHeaderView = classicHeaderView;
    this.viewPager = viewPager;
    this.alternativeToolbar = alternativeToolbar;
    this.toolbar = toolbar;
    this.alternativeTabs = alternativeTabs;
    this.tabs = tabs;
    this.contentFrame = contentFrame;
    this.closeButton = closeButton;
    this.alternativeInfoView = alternativeInfoView;
    this.infoView = infoView;
    this.floatingButton = floatingButton;
    this.profileAppBar = profileAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.headerLayout;
      AppBarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.classicHeaderView;
      View classicHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (classicHeaderView == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.alternativeToolbar;
      Toolbar alternativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alternativeToolbar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.alternativeTabs;
      TabLayout alternativeTabs = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTabs == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.alternativeInfoView;
      View alternativeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (alternativeInfoView == null) {
        break missingId;
      }
      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      id = R.id.floatingButton;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      id = R.id.profileAppBar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      return new MyProfileBinding((LinearLayout) rootView, headerLayout, classicHeaderView, viewPager, alternativeToolbar, toolbar, alternativeTabs, tabs, contentFrame, closeButton, alternativeInfoView, infoView, floatingButton, profileAppBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
