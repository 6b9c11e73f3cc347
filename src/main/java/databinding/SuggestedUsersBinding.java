/*
 * Binds the suggested_users layout: a LinearLayout root, nine required children (a pager with its
 * tab bar, two lists, title and subtitle texts, two buttons and a skip action), and one optional
 * see-all text. inflate builds the tree and passes it to bind. bind checks the nine required ids
 * in order, throwing a NullPointerException for the first missing one. The constructor then looks
 * up the optional view itself without any check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for the suggested_users layout. */
public final class SuggestedUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The two getters below return this list and followTitle, so those names and these fields reach
   * the same views.
   */
  @NonNull
  public final RecyclerView discoverMusicianView;

  @NonNull
  public final RecyclerView discoverFollowView;

  @NonNull
  public final TextView followSubtitle;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final Button continueButton;

  /**
   * Typed plain View, so any view class under this id passes.
   */
  @NonNull
  public final View followSkipAction;

  public final TextView tvSeeAll;

  /**
   * Anyone calling this constructor directly also triggers the tvSeeAll lookup on the given root.
   * That lookup is the only one that happens outside bind.
   */
  public SuggestedUsersBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull RecyclerView discoverMusicianView,
      @NonNull RecyclerView discoverFollowView,
      @NonNull TextView followSubtitle,
      @NonNull Button backButton,
      @NonNull TextView followTitle,
      @NonNull Button continueButton,
      @NonNull View followSkipAction) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.discoverMusicianView = discoverMusicianView;
    this.discoverFollowView = discoverFollowView;
    this.followSubtitle = followSubtitle;
    this.backButton = backButton;
    this.followTitle = followTitle;
    this.continueButton = continueButton;
    this.followSkipAction = followSkipAction;
    // findViewById searches the root and its descendants and returns null when nothing matches.
    // Nothing here checks the result, so a missing id leaves the field null instead of throwing.
    this.tvSeeAll = rootView.findViewById(R.id.tvSeeAll);
  }

  /** The suggested musicians' list (its SuggestedUsersAdapter), as the follow result reads it. */
  @NonNull
  public RecyclerView getSuggestedUsersList() {
    return discoverMusicianView;
  }

  /** The title over the suggested musicians' rows, hidden with them once no suggestion is left. */
  @NonNull
  public TextView getSuggestedUsersHeader() {
    return followTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the parent only supplies layout params; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.suggested_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedUsersBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each typed assignment casts the found view, so a wrong class under a right id throws
    // ClassCastException at that lookup. An absent id breaks out to the shared throw.
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.discoverMusicianView;
      RecyclerView discoverMusicianView = ViewBindings.findChildViewById(rootView, id);
      if (discoverMusicianView == null) {
        break missingId;
      }
      id = R.id.discoverFollowView;
      RecyclerView discoverFollowView = ViewBindings.findChildViewById(rootView, id);
      if (discoverFollowView == null) {
        break missingId;
      }
      id = R.id.followSubtitle;
      TextView followSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (followSubtitle == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.followTitle;
      TextView followTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTitle == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.followSkipAction;
      View followSkipAction = ViewBindings.findChildViewById(rootView, id);
      if (followSkipAction == null) {
        break missingId;
      }
      // The root is cast only after all nine lookups pass, so a non-LinearLayout root fails with
      // ClassCastException when every required child is present.
      return new SuggestedUsersBinding((LinearLayout) rootView, viewPager, tabLayout, discoverMusicianView, discoverFollowView, followSubtitle, backButton, followTitle, continueButton, followSkipAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
