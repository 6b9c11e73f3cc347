package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the profile layout. */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView profilesList;

  @NonNull
  public final View upgradeRow;

  @NonNull
  public final View back;

  @NonNull
  public final View myprofileWatchlistPm2Pipe;

  @NonNull
  public final View close;

  @NonNull
  public final TextView upsellDismiss;

  @NonNull
  public final TextView cta;

  @NonNull
  public final View changeFrequency;

  @NonNull
  public final View preferences;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView myprofileWatchlist;

  @NonNull
  public final TextView upgradeHeader;

  @NonNull
  public final TextView upgradeProfileHeader;

  @NonNull
  public final TextView upgradeUpcomingHeader;

  @NonNull
  public final TextView upgradeWatchlistHeader;

  @NonNull
  public final TextView upgradeOtherHeader;

  @NonNull
  public final View login;

  @NonNull
  public final View changePlan;

  @NonNull
  public final View myprofileSupport;

  @NonNull
  public final View myprofileWatchlistPm1;

  @NonNull
  public final View myprofileWatchlistPm2;

  @NonNull
  public final View voucher;

  @NonNull
  public final View register;

  @NonNull
  public final TextView upsellBody1;

  @NonNull
  public final TextView upsellBody2;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView header;

  @NonNull
  public final View topMenu;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView appSubtitle;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final SwitchCompat profilesSwitch;

  @NonNull
  public final AVLoadingIndicatorView loadingOverlay;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final TextView profilesCount;

  @NonNull
  public final LinearLayout remainingTimeLayout;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final FrameLayout profilesContainer;

  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView profilesList,
      @NonNull View upgradeRow,
      @NonNull View back,
      @NonNull View myprofileWatchlistPm2Pipe,
      @NonNull View close,
      @NonNull TextView upsellDismiss,
      @NonNull TextView cta,
      @NonNull View changeFrequency,
      @NonNull View preferences,
      @NonNull Button retryButton,
      @NonNull RecyclerView myprofileWatchlist,
      @NonNull TextView upgradeHeader,
      @NonNull TextView upgradeProfileHeader,
      @NonNull TextView upgradeUpcomingHeader,
      @NonNull TextView upgradeWatchlistHeader,
      @NonNull TextView upgradeOtherHeader,
      @NonNull View login,
      @NonNull View changePlan,
      @NonNull View myprofileSupport,
      @NonNull View myprofileWatchlistPm1,
      @NonNull View myprofileWatchlistPm2,
      @NonNull View voucher,
      @NonNull View register,
      @NonNull TextView upsellBody1,
      @NonNull TextView upsellBody2,
      @NonNull EditText tvEmail,
      @NonNull View divider,
      @NonNull TextView header,
      @NonNull View topMenu,
      @NonNull View spacer,
      @NonNull TextView appTitle,
      @NonNull TextView appSubtitle,
      @NonNull TextView upgradeText,
      @NonNull SwitchCompat profilesSwitch,
      @NonNull AVLoadingIndicatorView loadingOverlay,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull ProgressBar progress3,
      @NonNull TextView profilesCount,
      @NonNull LinearLayout remainingTimeLayout,
      @NonNull TextView remainingTime,
      @NonNull FrameLayout profilesContainer) {
    this.rootView = rootView;
    this.profilesList = profilesList;
    this.upgradeRow = upgradeRow;
    this.back = back;
    this.myprofileWatchlistPm2Pipe = myprofileWatchlistPm2Pipe;
    this.close = close;
    this.upsellDismiss = upsellDismiss;
    this.cta = cta;
    this.changeFrequency = changeFrequency;
    this.preferences = preferences;
    this.retryButton = retryButton;
    this.myprofileWatchlist = myprofileWatchlist;
    this.upgradeHeader = upgradeHeader;
    this.upgradeProfileHeader = upgradeProfileHeader;
    this.upgradeUpcomingHeader = upgradeUpcomingHeader;
    this.upgradeWatchlistHeader = upgradeWatchlistHeader;
    this.upgradeOtherHeader = upgradeOtherHeader;
    this.login = login;
    this.changePlan = changePlan;
    this.myprofileSupport = myprofileSupport;
    this.myprofileWatchlistPm1 = myprofileWatchlistPm1;
    this.myprofileWatchlistPm2 = myprofileWatchlistPm2;
    this.voucher = voucher;
    this.register = register;
    this.upsellBody1 = upsellBody1;
    this.upsellBody2 = upsellBody2;
    this.tvEmail = tvEmail;
    this.divider = divider;
    this.header = header;
    this.topMenu = topMenu;
    this.spacer = spacer;
    this.appTitle = appTitle;
    this.appSubtitle = appSubtitle;
    this.upgradeText = upgradeText;
    this.profilesSwitch = profilesSwitch;
    this.loadingOverlay = loadingOverlay;
    this.loadingIndicator = loadingIndicator;
    this.progress3 = progress3;
    this.profilesCount = profilesCount;
    this.remainingTimeLayout = remainingTimeLayout;
    this.remainingTime = remainingTime;
    this.profilesContainer = profilesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.profilesList;
      RecyclerView profilesList = ViewBindings.findChildViewById(rootView, id);
      if (profilesList == null) {
        break missingId;
      }
      id = R.id.upgradeRow;
      View upgradeRow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRow == null) {
        break missingId;
      }
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.myprofileWatchlistPm2Pipe;
      View myprofileWatchlistPm2Pipe = ViewBindings.findChildViewById(rootView, id);
      if (myprofileWatchlistPm2Pipe == null) {
        break missingId;
      }
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.upsellDismiss;
      TextView upsellDismiss = ViewBindings.findChildViewById(rootView, id);
      if (upsellDismiss == null) {
        break missingId;
      }
      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }
      id = R.id.changeFrequency;
      View changeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (changeFrequency == null) {
        break missingId;
      }
      id = R.id.preferences;
      View preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.myprofileWatchlist;
      RecyclerView myprofileWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (myprofileWatchlist == null) {
        break missingId;
      }
      id = R.id.upgradeHeader;
      TextView upgradeHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHeader == null) {
        break missingId;
      }
      id = R.id.upgradeProfileHeader;
      TextView upgradeProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProfileHeader == null) {
        break missingId;
      }
      id = R.id.upgradeUpcomingHeader;
      TextView upgradeUpcomingHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUpcomingHeader == null) {
        break missingId;
      }
      id = R.id.upgradeWatchlistHeader;
      TextView upgradeWatchlistHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeWatchlistHeader == null) {
        break missingId;
      }
      id = R.id.upgradeOtherHeader;
      TextView upgradeOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOtherHeader == null) {
        break missingId;
      }
      id = R.id.login;
      View login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      id = R.id.changePlan;
      View changePlan = ViewBindings.findChildViewById(rootView, id);
      if (changePlan == null) {
        break missingId;
      }
      id = R.id.myprofileSupport;
      View myprofileSupport = ViewBindings.findChildViewById(rootView, id);
      if (myprofileSupport == null) {
        break missingId;
      }
      id = R.id.myprofileWatchlistPm1;
      View myprofileWatchlistPm1 = ViewBindings.findChildViewById(rootView, id);
      if (myprofileWatchlistPm1 == null) {
        break missingId;
      }
      id = R.id.myprofileWatchlistPm2;
      View myprofileWatchlistPm2 = ViewBindings.findChildViewById(rootView, id);
      if (myprofileWatchlistPm2 == null) {
        break missingId;
      }
      id = R.id.voucher;
      View voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }
      id = R.id.register;
      View register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }
      id = R.id.upsellBody1;
      TextView upsellBody1 = ViewBindings.findChildViewById(rootView, id);
      if (upsellBody1 == null) {
        break missingId;
      }
      id = R.id.upsellBody2;
      TextView upsellBody2 = ViewBindings.findChildViewById(rootView, id);
      if (upsellBody2 == null) {
        break missingId;
      }
      id = R.id.tvEmail;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.topMenu;
      View topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.appTitle;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }
      id = R.id.appSubtitle;
      TextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }
      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }
      id = R.id.profilesSwitch;
      SwitchCompat profilesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilesSwitch == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      AVLoadingIndicatorView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.progress3;
      ProgressBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }
      id = R.id.profilesCount;
      TextView profilesCount = ViewBindings.findChildViewById(rootView, id);
      if (profilesCount == null) {
        break missingId;
      }
      id = R.id.remainingTimeLayout;
      LinearLayout remainingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLayout == null) {
        break missingId;
      }
      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }
      id = R.id.profilesContainer;
      FrameLayout profilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilesContainer == null) {
        break missingId;
      }
      return new ProfileBinding((LinearLayout) rootView, profilesList, upgradeRow, back, myprofileWatchlistPm2Pipe, close, upsellDismiss, cta, changeFrequency, preferences, retryButton, myprofileWatchlist, upgradeHeader, upgradeProfileHeader, upgradeUpcomingHeader, upgradeWatchlistHeader, upgradeOtherHeader, login, changePlan, myprofileSupport, myprofileWatchlistPm1, myprofileWatchlistPm2, voucher, register, upsellBody1, upsellBody2, tvEmail, divider, header, topMenu, spacer, appTitle, appSubtitle, upgradeText, profilesSwitch, loadingOverlay, loadingIndicator, progress3, profilesCount, remainingTimeLayout, remainingTime, profilesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
