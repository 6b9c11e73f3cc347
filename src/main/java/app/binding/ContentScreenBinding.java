/*
 * Gathers every view of one scrolling content screen into final fields, so screen code can reach
 * each view without repeated lookups. The caller builds all the views first and passes them to the
 * single constructor, which only stores them; nothing here inflates a layout or checks an ID. The
 * root is a NestedScrollView, and getRoot returns it. Five of the seven numbered sections share
 * one shape: container, layout, list, loading indicator, button, text and holder. Beside them sit
 * a cover area, eight star images, seven text lines and five vertical tabs.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.galraro.presentation.contents.view.ContentView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class ContentScreenBinding implements ViewBinding {
  /**
   * Outermost view of the screen, and the only one getRoot hands out, so attaching the binding's
   * root attaches everything below.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First section group of seven views, with the suffixes Container, Layout, List, Loading,
   * Button, Text and Holder. The second, third, sixth and seventh groups repeat the same suffixes
   * with the same view types.
   */
  @NonNull
  public final FrameLayout firstSectionContainer;

  @NonNull
  public final LinearLayout firstSectionLayout;

  /**
   * Typed as FadingEdgeRecyclerView, not plain RecyclerView, as in every full group. The fourth
   * and fifth groups hold plain RecyclerViews, so calls that exist only on FadingEdgeRecyclerView
   * compile only for the five full groups.
   */
  @NonNull
  public final FadingEdgeRecyclerView firstSectionList;

  /**
   * This group's own loading indicator, separate from the four standalone loadingView fields
   * further down.
   */
  @NonNull
  public final AVLoadingIndicatorView firstSectionLoading;

  @NonNull
  public final Button firstSectionButton;

  @NonNull
  public final TextView firstSectionText;

  @NonNull
  public final LinearLayout firstSectionHolder;

  /**
   * Second group. Its constructor parameters take the button before the list, while the fields
   * here list the button first too, so for this group field and parameter order match.
   */
  @NonNull
  public final FrameLayout secondSectionContainer;

  @NonNull
  public final LinearLayout secondSectionLayout;

  @NonNull
  public final Button secondSectionButton;

  @NonNull
  public final FadingEdgeRecyclerView secondSectionList;

  @NonNull
  public final AVLoadingIndicatorView secondSectionLoading;

  @NonNull
  public final TextView secondSectionText;

  @NonNull
  public final LinearLayout secondSectionHolder;

  @NonNull
  public final FrameLayout thirdSectionContainer;

  @NonNull
  public final LinearLayout thirdSectionLayout;

  @NonNull
  public final FadingEdgeRecyclerView thirdSectionList;

  @NonNull
  public final AVLoadingIndicatorView thirdSectionLoading;

  @NonNull
  public final Button thirdSectionButton;

  @NonNull
  public final TextView thirdSectionText;

  @NonNull
  public final LinearLayout thirdSectionHolder;

  /**
   * From detailsLayout down to coverContainer are single views outside the numbered groups. The
   * constructor takes them in this same order, between the third and fourth groups.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ContentView contentView;

  @NonNull
  public final FrameLayout coverContainer;

  /**
   * Eight ImageViews numbered from zero. They are not held in an array or list, so any code that
   * sets them by index must map 0 to star0 through 7 to star7 itself.
   */
  @NonNull
  public final ImageView star0;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final ImageView star6;

  @NonNull
  public final ImageView star7;

  /**
   * The fourth group has only a container, a layout and a plain RecyclerView, with no loading
   * indicator, button, text or holder. The fifth group has the same three, so code that treats all
   * sections alike must skip those members for both.
   */
  @NonNull
  public final FrameLayout fourthSectionContainer;

  @NonNull
  public final LinearLayout fourthSectionLayout;

  @NonNull
  public final RecyclerView fourthSectionList;

  @NonNull
  public final FrameLayout fifthSectionContainer;

  @NonNull
  public final LinearLayout fifthSectionLayout;

  @NonNull
  public final RecyclerView fifthSectionList;

  /**
   * Four loading indicators numbered from one, separate from the per-section Loading fields; the
   * constructor takes them right after the fifth group.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView1;

  @NonNull
  public final AVLoadingIndicatorView loadingView2;

  @NonNull
  public final AVLoadingIndicatorView loadingView3;

  @NonNull
  public final AVLoadingIndicatorView loadingView4;

  /**
   * The sixth group returns to the full seven-member shape, and its fields and constructor
   * parameters share one order: container, layout, button, list, loading, text, holder.
   */
  @NonNull
  public final FrameLayout sixthSectionContainer;

  @NonNull
  public final LinearLayout sixthSectionLayout;

  @NonNull
  public final Button sixthSectionButton;

  @NonNull
  public final FadingEdgeRecyclerView sixthSectionList;

  @NonNull
  public final AVLoadingIndicatorView sixthSectionLoading;

  @NonNull
  public final TextView sixthSectionText;

  @NonNull
  public final LinearLayout sixthSectionHolder;

  /**
   * Seven single TextViews, from titleText to footerText, stored in the same order the constructor
   * takes them.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Five tabs, each a VerticalTextView label followed by its FrameLayout container. Label and
   * container alternate in both the fields and the constructor; because the two types differ,
   * swapping one pair's arguments fails to compile.
   */
  @NonNull
  public final VerticalTextView firstTabLabel;

  @NonNull
  public final FrameLayout firstTabContainer;

  @NonNull
  public final VerticalTextView secondTabLabel;

  @NonNull
  public final FrameLayout secondTabContainer;

  @NonNull
  public final VerticalTextView thirdTabLabel;

  @NonNull
  public final FrameLayout thirdTabContainer;

  @NonNull
  public final VerticalTextView fourthTabLabel;

  @NonNull
  public final FrameLayout fourthTabContainer;

  @NonNull
  public final VerticalTextView fifthTabLabel;

  @NonNull
  public final FrameLayout fifthTabContainer;

  /**
   * Seventh group. Its fields run list, loading, button, but the constructor takes button, list,
   * loading, so positional arguments must follow the constructor's order, not this one.
   */
  @NonNull
  public final FrameLayout seventhSectionContainer;

  @NonNull
  public final LinearLayout seventhSectionLayout;

  @NonNull
  public final FadingEdgeRecyclerView seventhSectionList;

  @NonNull
  public final AVLoadingIndicatorView seventhSectionLoading;

  @NonNull
  public final Button seventhSectionButton;

  @NonNull
  public final TextView seventhSectionText;

  @NonNull
  public final LinearLayout seventhSectionHolder;

  /**
   * Many neighbouring parameters share a type: eight ImageViews in a row, seven TextViews, and
   * runs of LinearLayout and FrameLayout. A shifted argument among them still compiles and binds
   * the wrong view, so match each argument to its parameter name.
   */
  public ContentScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout firstSectionContainer, @NonNull LinearLayout firstSectionLayout,
      @NonNull FadingEdgeRecyclerView firstSectionList,
      @NonNull AVLoadingIndicatorView firstSectionLoading, @NonNull Button firstSectionButton,
      @NonNull TextView firstSectionText, @NonNull LinearLayout firstSectionHolder,
      @NonNull FrameLayout secondSectionContainer, @NonNull LinearLayout secondSectionLayout,
      @NonNull Button secondSectionButton, @NonNull FadingEdgeRecyclerView secondSectionList,
      @NonNull AVLoadingIndicatorView secondSectionLoading, @NonNull TextView secondSectionText,
      @NonNull LinearLayout secondSectionHolder, @NonNull FrameLayout thirdSectionContainer,
      @NonNull LinearLayout thirdSectionLayout, @NonNull FadingEdgeRecyclerView thirdSectionList,
      @NonNull AVLoadingIndicatorView thirdSectionLoading, @NonNull Button thirdSectionButton,
      @NonNull TextView thirdSectionText, @NonNull LinearLayout thirdSectionHolder,
      @NonNull LinearLayout detailsLayout, @NonNull LinearLayout actionsLayout,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ImageView coverImage, @NonNull Button moreButton,
      @NonNull ImageView backgroundImage, @NonNull ContentView contentView,
      @NonNull FrameLayout coverContainer, @NonNull ImageView star0, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull ImageView star6, @NonNull ImageView star7,
      @NonNull FrameLayout fourthSectionContainer, @NonNull LinearLayout fourthSectionLayout,
      @NonNull RecyclerView fourthSectionList, @NonNull FrameLayout fifthSectionContainer,
      @NonNull LinearLayout fifthSectionLayout, @NonNull RecyclerView fifthSectionList,
      @NonNull AVLoadingIndicatorView loadingView1, @NonNull AVLoadingIndicatorView loadingView2,
      @NonNull AVLoadingIndicatorView loadingView3, @NonNull AVLoadingIndicatorView loadingView4,
      @NonNull FrameLayout sixthSectionContainer, @NonNull LinearLayout sixthSectionLayout,
      @NonNull Button sixthSectionButton, @NonNull FadingEdgeRecyclerView sixthSectionList,
      @NonNull AVLoadingIndicatorView sixthSectionLoading, @NonNull TextView sixthSectionText,
      @NonNull LinearLayout sixthSectionHolder, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull TextView detailText, @NonNull TextView infoText, @NonNull TextView captionText,
      @NonNull TextView footerText, @NonNull VerticalTextView firstTabLabel,
      @NonNull FrameLayout firstTabContainer, @NonNull VerticalTextView secondTabLabel,
      @NonNull FrameLayout secondTabContainer, @NonNull VerticalTextView thirdTabLabel,
      @NonNull FrameLayout thirdTabContainer, @NonNull VerticalTextView fourthTabLabel,
      @NonNull FrameLayout fourthTabContainer, @NonNull VerticalTextView fifthTabLabel,
      @NonNull FrameLayout fifthTabContainer, @NonNull FrameLayout seventhSectionContainer,
      @NonNull LinearLayout seventhSectionLayout, @NonNull Button seventhSectionButton,
      @NonNull FadingEdgeRecyclerView seventhSectionList,
      @NonNull AVLoadingIndicatorView seventhSectionLoading, @NonNull TextView seventhSectionText,
      @NonNull LinearLayout seventhSectionHolder) {
    // For the seventh group the assignments follow field order rather than parameter order. Each
    // still copies the parameter of the same name, so the differing orders cannot swap views.
    this.rootView = rootView;
    this.firstSectionContainer = firstSectionContainer;
    this.firstSectionLayout = firstSectionLayout;
    this.firstSectionList = firstSectionList;
    this.firstSectionLoading = firstSectionLoading;
    this.firstSectionButton = firstSectionButton;
    this.firstSectionText = firstSectionText;
    this.firstSectionHolder = firstSectionHolder;
    this.secondSectionContainer = secondSectionContainer;
    this.secondSectionLayout = secondSectionLayout;
    this.secondSectionButton = secondSectionButton;
    this.secondSectionList = secondSectionList;
    this.secondSectionLoading = secondSectionLoading;
    this.secondSectionText = secondSectionText;
    this.secondSectionHolder = secondSectionHolder;
    this.thirdSectionContainer = thirdSectionContainer;
    this.thirdSectionLayout = thirdSectionLayout;
    this.thirdSectionList = thirdSectionList;
    this.thirdSectionLoading = thirdSectionLoading;
    this.thirdSectionButton = thirdSectionButton;
    this.thirdSectionText = thirdSectionText;
    this.thirdSectionHolder = thirdSectionHolder;
    this.detailsLayout = detailsLayout;
    this.actionsLayout = actionsLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.coverImage = coverImage;
    this.moreButton = moreButton;
    this.backgroundImage = backgroundImage;
    this.contentView = contentView;
    this.coverContainer = coverContainer;
    this.star0 = star0;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.fourthSectionContainer = fourthSectionContainer;
    this.fourthSectionLayout = fourthSectionLayout;
    this.fourthSectionList = fourthSectionList;
    this.fifthSectionContainer = fifthSectionContainer;
    this.fifthSectionLayout = fifthSectionLayout;
    this.fifthSectionList = fifthSectionList;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
    this.loadingView3 = loadingView3;
    this.loadingView4 = loadingView4;
    this.sixthSectionContainer = sixthSectionContainer;
    this.sixthSectionLayout = sixthSectionLayout;
    this.sixthSectionButton = sixthSectionButton;
    this.sixthSectionList = sixthSectionList;
    this.sixthSectionLoading = sixthSectionLoading;
    this.sixthSectionText = sixthSectionText;
    this.sixthSectionHolder = sixthSectionHolder;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.infoText = infoText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.firstTabLabel = firstTabLabel;
    this.firstTabContainer = firstTabContainer;
    this.secondTabLabel = secondTabLabel;
    this.secondTabContainer = secondTabContainer;
    this.thirdTabLabel = thirdTabLabel;
    this.thirdTabContainer = thirdTabContainer;
    this.fourthTabLabel = fourthTabLabel;
    this.fourthTabContainer = fourthTabContainer;
    this.fifthTabLabel = fifthTabLabel;
    this.fifthTabContainer = fifthTabContainer;
    this.seventhSectionContainer = seventhSectionContainer;
    this.seventhSectionLayout = seventhSectionLayout;
    this.seventhSectionList = seventhSectionList;
    this.seventhSectionLoading = seventhSectionLoading;
    this.seventhSectionButton = seventhSectionButton;
    this.seventhSectionText = seventhSectionText;
    this.seventhSectionHolder = seventhSectionHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView passed in, never a child view.
    return rootView;
  }

}
