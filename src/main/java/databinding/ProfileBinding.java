/*
 * Binds the profile layout, a LinearLayout root with account, subscription, upgrade, login and
 * profile-list views, to final fields that screen code reads. bind walks the child ids in one
 * fixed order, stops at the first missing one and throws a NullPointerException naming it; inflate
 * only builds the tree and calls bind. Some fields share a view. One EditText is found three times
 * under R.id.inputField and the profiles container twice, and the constructor sets five fields
 * from arguments meant for other fields. Writes through any such name therefore show up under
 * every other name for that view.
 */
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
  /**
   * The layout root, cast to LinearLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Also stored as contentView and familyProfilesList, so all three names reach this one
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView profilesList;

  /**
   * Declared as a plain View, so bind accepts any widget class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View upgradeRow;

  @NonNull
  public final View back;

  @NonNull
  public final View myprofileWatchlistPm2Pipe;

  @NonNull
  public final View close;

  /**
   * Typed as TextView, so a Button or an EditText at this id also satisfies the cast, since both
   * extend TextView.
   */
  @NonNull
  public final TextView upsellDismiss;

  @NonNull
  public final TextView cta;

  @NonNull
  public final View changeFrequency;

  @NonNull
  public final View preferences;

  /**
   * Needs a Button, or a subclass of it, at R.id.retryButton; any other class fails the cast in
   * bind.
   */
  @NonNull
  public final Button retryButton;

  /**
   * A second RecyclerView, separate from profilesList; nothing in this class aliases it.
   */
  @NonNull
  public final RecyclerView myprofileWatchlist;

  @NonNull
  public final TextView upgradeHeader;

  /**
   * This header and the four upgrade headers after it are TextViews, each found under the id of
   * its own name.
   */
  @NonNull
  public final TextView upgradeProfileHeader;

  @NonNull
  public final TextView upgradeUpcomingHeader;

  @NonNull
  public final TextView upgradeWatchlistHeader;

  @NonNull
  public final TextView upgradeOtherHeader;

  /**
   * login, like changePlan, voucher, register and the other View-typed fields, is only required to
   * exist, not to be of a given widget class.
   */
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

  /**
   * Filled from R.id.inputField, not from an id of its own, so it is the same EditText as
   * emailCodeField and inputField.
   */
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

  /**
   * Typed as the AppCompat SwitchCompat. A platform Switch at this id would fail the cast, since
   * neither class extends the other.
   */
  @NonNull
  public final SwitchCompat profilesSwitch;

  /**
   * A separate indicator from loadingIndicator, found under its own id; only loadingIndicator is
   * also exposed as progressView.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingOverlay;

  /**
   * Also stored as progressView, so showing or hiding it through either name affects the same
   * view.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * A platform ProgressBar, distinct from the two AVLoadingIndicatorView fields above.
   */
  @NonNull
  public final ProgressBar progress3;

  /**
   * The family profiles' loading state under the names the account screen's loading step
   * (TaskDispatcher 28) reads: the loading indicator, the profiles list and the error card.
   */
  @NonNull
  public final View progressView;

  /**
   * Points at profilesList; it has no constructor parameter or lookup of its own.
   */
  @NonNull
  public final View contentView;

  /**
   * Points at the view passed as familyProfilesError, so the two names are one view.
   */
  @NonNull
  public final View errorView;

  /**
   * Also stored as familyProfilesCount, so text set through either name lands in this one
   * TextView.
   */
  @NonNull
  public final TextView profilesCount;

  /**
   * Requires a LinearLayout, or a subclass of it, at R.id.remainingTimeLayout, or the cast in bind
   * throws.
   */
  @NonNull
  public final LinearLayout remainingTimeLayout;

  @NonNull
  public final TextView remainingTime;

  /**
   * The same view as expandableLayout, found twice under R.id.profilesContainer; it is typed
   * FrameLayout here and plain View there.
   */
  @NonNull
  public final FrameLayout profilesContainer;

  @NonNull
  public final View btnManageSubscription;

  @NonNull
  public final View clLogin;

  /**
   * A third name for the EditText at R.id.inputField.
   */
  @NonNull
  public final EditText emailCodeField;

  /**
   * The profiles container again, typed only as View, so FrameLayout methods need
   * profilesContainer or a cast.
   */
  @NonNull
  public final View expandableLayout;

  @NonNull
  public final View familyProfilesContainer;

  /**
   * Holds the profilesCount view, not the view bind finds under R.id.familyProfilesCount.
   */
  @NonNull
  public final TextView familyProfilesCount;

  /**
   * Also exposed as errorView.
   */
  @NonNull
  public final View familyProfilesError;

  /**
   * Holds the profilesList view, not the view bind finds under R.id.familyProfilesList.
   */
  @NonNull
  public final RecyclerView familyProfilesList;

  /**
   * The same EditText as tvEmail and emailCodeField; clearing or reading any of the three acts on
   * one field.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final View layoutEmail;

  @NonNull
  public final View layoutPhoneNumber;

  @NonNull
  public final View linearPhone;

  @NonNull
  public final View listeningRewardCard;

  @NonNull
  public final View listeningRewardsLayout;

  @NonNull
  public final View llLogin;

  @NonNull
  public final View messageBanner;

  @NonNull
  public final TextView requestCountBadge;

  @NonNull
  public final TextView requestCountText;

  /**
   * The rl-prefixed fields from here to rlUpgradeOption are all plain Views, each from its own id,
   * so any container class in the layout fits.
   */
  @NonNull
  public final View rlClickableAction;

  @NonNull
  public final View rlFreeTrialActive;

  @NonNull
  public final View rlFreeTrialExpired;

  @NonNull
  public final View rlLoginRequired;

  @NonNull
  public final View rlLogout;

  @NonNull
  public final View rlManageSubscription;

  @NonNull
  public final View rlManageSubscriptionClickable;

  @NonNull
  public final View rlPromoCode;

  @NonNull
  public final View rlPromoCodeOrLogin;

  @NonNull
  public final View rlSubscription;

  @NonNull
  public final View rlUpgradeOption;

  /**
   * The fields from here to txtGender each come from a lookup under the id of the same name. All
   * are TextViews except txtAccountStatusContainer, which is a plain View.
   */
  @NonNull
  public final TextView subscriptionReadableForm;

  @NonNull
  public final TextView tvClickableAction;

  @NonNull
  public final TextView txtAccountStatus;

  @NonNull
  public final View txtAccountStatusContainer;

  @NonNull
  public final TextView txtChangeProfileDetails;

  @NonNull
  public final TextView txtDetailedAccount;

  /**
   * Comes from R.id.txtEmail and is unrelated to the tvEmail field, which is the EditText at
   * R.id.inputField.
   */
  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLoginHint;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtUpgradeMyAccount;

  @NonNull
  public final TextView txtUpgradeOrFetchAccount;

  @NonNull
  public final TextView txtUpgradeOrOther;

  @NonNull
  public final TextView txtUpgradePromoCode;

  @NonNull
  public final TextView txtVerify;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtFirstname;

  @NonNull
  public final TextView txtLastname;

  @NonNull
  public final TextView txtPrimaryEmail;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtGender;

  /**
   * Stores each argument in the field of the same name, except for the five fields set below from
   * other arguments.
   */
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
      @NonNull FrameLayout profilesContainer,
      @NonNull View btnManageSubscription,
      @NonNull View clLogin,
      @NonNull EditText emailCodeField,
      @NonNull View expandableLayout,
      @NonNull View familyProfilesContainer,
      @NonNull TextView familyProfilesCount,
      @NonNull View familyProfilesError,
      @NonNull RecyclerView familyProfilesList,
      @NonNull EditText inputField,
      @NonNull View layoutEmail,
      @NonNull View layoutPhoneNumber,
      @NonNull View linearPhone,
      @NonNull View listeningRewardCard,
      @NonNull View listeningRewardsLayout,
      @NonNull View llLogin,
      @NonNull View messageBanner,
      @NonNull TextView requestCountBadge,
      @NonNull TextView requestCountText,
      @NonNull View rlClickableAction,
      @NonNull View rlFreeTrialActive,
      @NonNull View rlFreeTrialExpired,
      @NonNull View rlLoginRequired,
      @NonNull View rlLogout,
      @NonNull View rlManageSubscription,
      @NonNull View rlManageSubscriptionClickable,
      @NonNull View rlPromoCode,
      @NonNull View rlPromoCodeOrLogin,
      @NonNull View rlSubscription,
      @NonNull View rlUpgradeOption,
      @NonNull TextView subscriptionReadableForm,
      @NonNull TextView tvClickableAction,
      @NonNull TextView txtAccountStatus,
      @NonNull View txtAccountStatusContainer,
      @NonNull TextView txtChangeProfileDetails,
      @NonNull TextView txtDetailedAccount,
      @NonNull TextView txtEmail,
      @NonNull TextView txtLoginHint,
      @NonNull TextView txtPhoneNumber,
      @NonNull TextView txtUpgradeMyAccount,
      @NonNull TextView txtUpgradeOrFetchAccount,
      @NonNull TextView txtUpgradeOrOther,
      @NonNull TextView txtUpgradePromoCode,
      @NonNull TextView txtVerify,
      @NonNull TextView txtName,
      @NonNull TextView txtFirstname,
      @NonNull TextView txtLastname,
      @NonNull TextView txtPrimaryEmail,
      @NonNull TextView txtAge,
      @NonNull TextView txtGender) {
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
    // progressView, contentView and errorView have no parameters. They take the loading indicator,
    // the profiles list and the family profiles error view, so each one is an alias.
    this.progressView = loadingIndicator;
    this.contentView = profilesList;
    this.errorView = familyProfilesError;
    this.profilesCount = profilesCount;
    this.remainingTimeLayout = remainingTimeLayout;
    this.remainingTime = remainingTime;
    this.profilesContainer = profilesContainer;
    this.btnManageSubscription = btnManageSubscription;
    this.clLogin = clLogin;
    this.emailCodeField = emailCodeField;
    this.expandableLayout = expandableLayout;
    this.familyProfilesContainer = familyProfilesContainer;
    // The family profiles' count and list are the ones FenriRixView fills (ViewCallback 7 reads them under these names).
    this.familyProfilesCount = profilesCount;
    this.familyProfilesError = familyProfilesError;
    // Set from profilesList, so familyProfilesList, contentView and profilesList are one
    // RecyclerView; an adapter set through any of them applies to all.
    this.familyProfilesList = profilesList;
    this.inputField = inputField;
    this.layoutEmail = layoutEmail;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.linearPhone = linearPhone;
    this.listeningRewardCard = listeningRewardCard;
    this.listeningRewardsLayout = listeningRewardsLayout;
    this.llLogin = llLogin;
    this.messageBanner = messageBanner;
    this.requestCountBadge = requestCountBadge;
    this.requestCountText = requestCountText;
    this.rlClickableAction = rlClickableAction;
    this.rlFreeTrialActive = rlFreeTrialActive;
    this.rlFreeTrialExpired = rlFreeTrialExpired;
    this.rlLoginRequired = rlLoginRequired;
    this.rlLogout = rlLogout;
    this.rlManageSubscription = rlManageSubscription;
    this.rlManageSubscriptionClickable = rlManageSubscriptionClickable;
    this.rlPromoCode = rlPromoCode;
    this.rlPromoCodeOrLogin = rlPromoCodeOrLogin;
    this.rlSubscription = rlSubscription;
    this.rlUpgradeOption = rlUpgradeOption;
    this.subscriptionReadableForm = subscriptionReadableForm;
    this.tvClickableAction = tvClickableAction;
    this.txtAccountStatus = txtAccountStatus;
    this.txtAccountStatusContainer = txtAccountStatusContainer;
    this.txtChangeProfileDetails = txtChangeProfileDetails;
    this.txtDetailedAccount = txtDetailedAccount;
    this.txtEmail = txtEmail;
    this.txtLoginHint = txtLoginHint;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtUpgradeMyAccount = txtUpgradeMyAccount;
    this.txtUpgradeOrFetchAccount = txtUpgradeOrFetchAccount;
    this.txtUpgradeOrOther = txtUpgradeOrOther;
    this.txtUpgradePromoCode = txtUpgradePromoCode;
    this.txtVerify = txtVerify;
    this.txtName = txtName;
    this.txtFirstname = txtFirstname;
    this.txtLastname = txtLastname;
    this.txtPrimaryEmail = txtPrimaryEmail;
    this.txtAge = txtAge;
    this.txtGender = txtGender;
  }

  /**
   * Returns rootView, the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself; parent,
    // when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in the order written, so when several ids are missing the message names only
   * the earliest. The layout must contain every id, including R.id.familyProfilesCount and
   * R.id.familyProfilesList, whose views the constructor does not keep in the fields of those
   * names.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks to the throw after this block with id still naming it; reaching
    // the return means every view was found.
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
      // back and the other View-typed lookups accept any widget class, so they fail only on an
      // absent id, never on a change of widget class.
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
      // The target type is TextView, so a Button or an EditText would also pass this cast.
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
      // findChildViewById is generic, so this assignment casts the found view to Button; a view of
      // another class throws ClassCastException instead of taking the missing-view path.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.myprofileWatchlist;
      // A different id from R.id.profilesList, so this RecyclerView is a separate view from
      // profilesList.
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
      // The voucher code field: FenriRixView names it tvEmail where it sets the field's done action (ImeActionHandler
      // kind 3), which reads it as inputField.
      id = R.id.inputField;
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
      // SwitchCompat does not extend the platform Switch, so the layout must use the AppCompat
      // widget or a subclass of it here.
      SwitchCompat profilesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilesSwitch == null) {
        break missingId;
      }
      id = R.id.loadingOverlay;
      // A separate id from the loadingIndicator lookup just after it, so the two fields hold
      // distinct views.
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
      // A LinearLayout is demanded here, while the remainingTime lookup just after it only needs a
      // TextView.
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
      // The first of two lookups of R.id.profilesContainer. This one demands a FrameLayout, while
      // the later expandableLayout lookup accepts any View.
      FrameLayout profilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilesContainer == null) {
        break missingId;
      }
      id = R.id.btnManageSubscription;
      // Looked up as a plain View, so any widget class at this id fits.
      View btnManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSubscription == null) {
        break missingId;
      }
      id = R.id.clLogin;
      View clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }
      // The same code field: ProfileCallback clears it as emailCodeField once a redeemed voucher reloaded the account.
      id = R.id.inputField;
      EditText emailCodeField = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeField == null) {
        break missingId;
      }
      // The profiles container under the name the expand and collapse animations' ends (ViewClickAction 0 and 1) read.
      id = R.id.profilesContainer;
      View expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }
      id = R.id.familyProfilesContainer;
      View familyProfilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyProfilesContainer == null) {
        break missingId;
      }
      id = R.id.familyProfilesCount;
      // Still required: a missing R.id.familyProfilesCount throws here, although the constructor
      // fills familyProfilesCount from profilesCount.
      TextView familyProfilesCount = ViewBindings.findChildViewById(rootView, id);
      if (familyProfilesCount == null) {
        break missingId;
      }
      id = R.id.familyProfilesError;
      View familyProfilesError = ViewBindings.findChildViewById(rootView, id);
      if (familyProfilesError == null) {
        break missingId;
      }
      id = R.id.familyProfilesList;
      // Likewise required, even though the constructor fills familyProfilesList from profilesList.
      RecyclerView familyProfilesList = ViewBindings.findChildViewById(rootView, id);
      if (familyProfilesList == null) {
        break missingId;
      }
      // The third lookup of R.id.inputField. The tree does not change between the lookups, so it
      // returns the view the two earlier lookups found.
      id = R.id.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.layoutEmail;
      View layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }
      id = R.id.layoutPhoneNumber;
      View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }
      id = R.id.linearPhone;
      View linearPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearPhone == null) {
        break missingId;
      }
      id = R.id.listeningRewardCard;
      View listeningRewardCard = ViewBindings.findChildViewById(rootView, id);
      if (listeningRewardCard == null) {
        break missingId;
      }
      id = R.id.listeningRewardsLayout;
      View listeningRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (listeningRewardsLayout == null) {
        break missingId;
      }
      id = R.id.llLogin;
      View llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }
      id = R.id.messageBanner;
      View messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }
      id = R.id.requestCountBadge;
      TextView requestCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (requestCountBadge == null) {
        break missingId;
      }
      id = R.id.requestCountText;
      TextView requestCountText = ViewBindings.findChildViewById(rootView, id);
      if (requestCountText == null) {
        break missingId;
      }
      id = R.id.rlClickableAction;
      View rlClickableAction = ViewBindings.findChildViewById(rootView, id);
      if (rlClickableAction == null) {
        break missingId;
      }
      id = R.id.rlFreeTrialActive;
      View rlFreeTrialActive = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeTrialActive == null) {
        break missingId;
      }
      id = R.id.rlFreeTrialExpired;
      View rlFreeTrialExpired = ViewBindings.findChildViewById(rootView, id);
      if (rlFreeTrialExpired == null) {
        break missingId;
      }
      id = R.id.rlLoginRequired;
      View rlLoginRequired = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginRequired == null) {
        break missingId;
      }
      id = R.id.rlLogout;
      View rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }
      id = R.id.rlManageSubscription;
      View rlManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rlManageSubscription == null) {
        break missingId;
      }
      id = R.id.rlManageSubscriptionClickable;
      View rlManageSubscriptionClickable = ViewBindings.findChildViewById(rootView, id);
      if (rlManageSubscriptionClickable == null) {
        break missingId;
      }
      id = R.id.rlPromoCode;
      View rlPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoCode == null) {
        break missingId;
      }
      id = R.id.rlPromoCodeOrLogin;
      View rlPromoCodeOrLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlPromoCodeOrLogin == null) {
        break missingId;
      }
      id = R.id.rlSubscription;
      View rlSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rlSubscription == null) {
        break missingId;
      }
      id = R.id.rlUpgradeOption;
      View rlUpgradeOption = ViewBindings.findChildViewById(rootView, id);
      if (rlUpgradeOption == null) {
        break missingId;
      }
      id = R.id.subscriptionReadableForm;
      TextView subscriptionReadableForm = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionReadableForm == null) {
        break missingId;
      }
      id = R.id.tvClickableAction;
      TextView tvClickableAction = ViewBindings.findChildViewById(rootView, id);
      if (tvClickableAction == null) {
        break missingId;
      }
      id = R.id.txtAccountStatus;
      // txtAccountStatus is a TextView, while the next lookup, txtAccountStatusContainer, is a
      // plain View; each has its own id.
      TextView txtAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountStatus == null) {
        break missingId;
      }
      id = R.id.txtAccountStatusContainer;
      View txtAccountStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountStatusContainer == null) {
        break missingId;
      }
      id = R.id.txtChangeProfileDetails;
      TextView txtChangeProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeProfileDetails == null) {
        break missingId;
      }
      id = R.id.txtDetailedAccount;
      TextView txtDetailedAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailedAccount == null) {
        break missingId;
      }
      id = R.id.txtEmail;
      // R.id.txtEmail is a different id from R.id.inputField, so this TextView is not the tvEmail
      // EditText despite the similar name.
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }
      id = R.id.txtLoginHint;
      TextView txtLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginHint == null) {
        break missingId;
      }
      id = R.id.txtPhoneNumber;
      TextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }
      id = R.id.txtUpgradeMyAccount;
      TextView txtUpgradeMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeMyAccount == null) {
        break missingId;
      }
      id = R.id.txtUpgradeOrFetchAccount;
      TextView txtUpgradeOrFetchAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeOrFetchAccount == null) {
        break missingId;
      }
      id = R.id.txtUpgradeOrOther;
      TextView txtUpgradeOrOther = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeOrOther == null) {
        break missingId;
      }
      id = R.id.txtUpgradePromoCode;
      TextView txtUpgradePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePromoCode == null) {
        break missingId;
      }
      id = R.id.txtVerify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }
      id = R.id.txtFirstname;
      TextView txtFirstname = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstname == null) {
        break missingId;
      }
      id = R.id.txtLastname;
      TextView txtLastname = ViewBindings.findChildViewById(rootView, id);
      if (txtLastname == null) {
        break missingId;
      }
      id = R.id.txtPrimaryEmail;
      TextView txtPrimaryEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryEmail == null) {
        break missingId;
      }
      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }
      id = R.id.txtGender;
      // The last lookup: when only txtGender is missing, every earlier check passes and the
      // message names R.id.txtGender.
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }
      // Argument order must follow the constructor's parameter list exactly. Most neighbours share
      // the View or TextView type, so a swapped pair still compiles and binds the wrong views.
      // emailCodeField, expandableLayout and inputField pass views already found by earlier
      // lookups.
      return new ProfileBinding((LinearLayout) rootView, profilesList, upgradeRow, back, myprofileWatchlistPm2Pipe, close, upsellDismiss, cta, changeFrequency, preferences, retryButton, myprofileWatchlist, upgradeHeader, upgradeProfileHeader, upgradeUpcomingHeader, upgradeWatchlistHeader, upgradeOtherHeader, login, changePlan, myprofileSupport, myprofileWatchlistPm1, myprofileWatchlistPm2, voucher, register, upsellBody1, upsellBody2, tvEmail, divider, header, topMenu, spacer, appTitle, appSubtitle, upgradeText, profilesSwitch, loadingOverlay, loadingIndicator, progress3, profilesCount, remainingTimeLayout, remainingTime, profilesContainer, btnManageSubscription, clLogin, emailCodeField, expandableLayout, familyProfilesContainer, familyProfilesCount, familyProfilesError, familyProfilesList, inputField, layoutEmail, layoutPhoneNumber, linearPhone, listeningRewardCard, listeningRewardsLayout, llLogin, messageBanner, requestCountBadge, requestCountText, rlClickableAction, rlFreeTrialActive, rlFreeTrialExpired, rlLoginRequired, rlLogout, rlManageSubscription, rlManageSubscriptionClickable, rlPromoCode, rlPromoCodeOrLogin, rlSubscription, rlUpgradeOption, subscriptionReadableForm, tvClickableAction, txtAccountStatus, txtAccountStatusContainer, txtChangeProfileDetails, txtDetailedAccount, txtEmail, txtLoginHint, txtPhoneNumber, txtUpgradeMyAccount, txtUpgradeOrFetchAccount, txtUpgradeOrOther, txtUpgradePromoCode, txtVerify, txtName, txtFirstname, txtLastname, txtPrimaryEmail, txtAge, txtGender);
    }
    // getResourceName turns the int id back into its full package:type/entry name. It throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking back passes the first three lookups, stops at R.id.back, and the
    // thrown NullPointerException carries that id's resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
