/*
 * Holds direct references to the views of a content page whose root is a CoordinatorLayout, so
 * screen code can reach each one without repeated id lookups. The class only stores what its
 * constructor receives; unlike the item bindings it has no inflate or bind method, so whatever
 * builds it must supply views already found in one inflated tree. All fields are final and set
 * exactly once, and getRoot hands back the CoordinatorLayout for the hosting screen to display.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.galraro.presentation.contents.view.ContentView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ContentPageBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the page; getRoot returns it as is.
   */
  public final CoordinatorLayout rootView;

  /**
   * contentContainer opens the first of five numbered groups (unnumbered, 2, 3, 4 and 5) that
   * repeat the same six view types in the same order: a FrameLayout, a LinearLayout column, a
   * Button, a LinearLayout row, an AVLoadingIndicatorView and a TextView, so code written for one
   * group can be reused for the others.
   */
  public final FrameLayout contentContainer;

  public final LinearLayout contentContainerColContainer;

  public final Button contentContainerBtn;

  public final LinearLayout contentContainerRowContainer;

  public final AVLoadingIndicatorView contentContainerLoader;

  public final TextView contentContainerText;

  /**
   * Second group, with the same six types in the same order as the first.
   */
  public final FrameLayout contentContainer2;

  public final LinearLayout contentContainer2ColContainer;

  public final Button contentContainer2Btn;

  public final LinearLayout contentContainer2RowContainer;

  public final AVLoadingIndicatorView contentContainer2Loader;

  public final TextView contentContainer2Text;

  /**
   * Third group; its fields come before loadingIndicator and topContainer, while the fourth and
   * fifth groups are declared further down.
   */
  public final FrameLayout contentContainer3;

  public final LinearLayout contentContainer3ColContainer;

  public final Button contentContainer3Btn;

  public final LinearLayout contentContainer3RowContainer;

  public final AVLoadingIndicatorView contentContainer3Loader;

  public final TextView contentContainer3Text;

  /**
   * One of two loading indicators outside the numbered groups; the other is loadingIndicator1.
   */
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * The page's one ContentView, typed as that class rather than as a plain layout so its own
   * methods are reachable.
   */
  public final ContentView topContainer;

  /**
   * Six ImageViews follow, from contentPageImage to topRight, each held as its own field.
   */
  public final ImageView contentPageImage;

  public final ImageView contentPageImage2;

  public final ImageView imageView9;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView topRight;

  /**
   * tmpColContainer and tmpBtnContainer share the column and button types of the numbered groups
   * but have no frame, row, loader or text beside them.
   */
  public final LinearLayout tmpColContainer;

  public final Button tmpBtnContainer;

  public final FrameLayout contentContainerFrame;

  public final LinearLayout contentLoadingContainer;

  public final LinearLayout rowHorizontalContainer;

  public final TextView textView9;

  /**
   * Fourth group, declared after textView9, with the same six types as the others.
   */
  public final FrameLayout contentContainer4;

  public final LinearLayout contentContainer4ColContainer;

  public final Button contentContainer4Btn;

  public final LinearLayout contentContainer4RowContainer;

  public final AVLoadingIndicatorView contentContainer4Loader;

  public final TextView contentContainer4Text;

  /**
   * Second indicator outside the groups, separate from loadingIndicator and from each group's own
   * loader.
   */
  public final AVLoadingIndicatorView loadingIndicator1;

  /**
   * Six FadingEdgeRecyclerViews, topRcvContainer through topRcvContainer6, each held as its own
   * field.
   */
  public final FadingEdgeRecyclerView topRcvContainer;

  public final FadingEdgeRecyclerView topRcvContainer2;

  public final FadingEdgeRecyclerView topRcvContainer3;

  public final FadingEdgeRecyclerView topRcvContainer4;

  public final FadingEdgeRecyclerView topRcvContainer5;

  public final FadingEdgeRecyclerView topRcvContainer6;

  /**
   * Fifth and last numbered group.
   */
  public final FrameLayout contentContainer5;

  public final LinearLayout contentContainer5ColContainer;

  public final Button contentContainer5Btn;

  public final LinearLayout contentContainer5RowContainer;

  public final AVLoadingIndicatorView contentContainer5Loader;

  public final TextView contentContainer5Text;

  /**
   * The app bar views start here: an AppBarLayout, its CollapsingToolbarLayout, a FrameLayout
   * named for the toolbar, and the Toolbar itself.
   */
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbarAppBar;

  public final FrameLayout toolbarContainer;

  public final Toolbar toolbar;

  /**
   * Six plain TextViews, appBarText1 to appBarText6, held alongside the app bar views.
   */
  public final TextView appBarText1;

  public final TextView appBarText2;

  public final TextView appBarText3;

  public final TextView appBarText4;

  public final TextView appBarText5;

  public final TextView appBarText6;

  /**
   * Each of the six VerticalTextViews is declared right before a FrameLayout; the frames follow
   * the numbering of their texts, except that the first frame carries no number.
   */
  public final VerticalTextView appBarVerticalText1;

  public final FrameLayout appBarVerticalTextFrame;

  public final VerticalTextView appBarVerticalText2;

  public final FrameLayout appBarVerticalTextFrame2;

  public final VerticalTextView appBarVerticalText3;

  public final FrameLayout appBarVerticalTextFrame3;

  public final VerticalTextView appBarVerticalText4;

  public final FrameLayout appBarVerticalTextFrame4;

  public final VerticalTextView appBarVerticalText5;

  public final FrameLayout appBarVerticalTextFrame5;

  public final VerticalTextView appBarVerticalText6;

  public final FrameLayout appBarVerticalTextFrame6;

  /**
   * Typed as a plain View, so callers that need a particular layout type must cast it themselves.
   */
  public final View resultContainer;

  /**
   * Parameters follow the field order, and many share a type, so two same-typed arguments swapped
   * at the call site still compile and end up in each other's fields; nothing is checked for null
   * here.
   */
  public ContentPageBinding(CoordinatorLayout rootView, FrameLayout contentContainer,
      LinearLayout contentContainerColContainer, Button contentContainerBtn,
      LinearLayout contentContainerRowContainer, AVLoadingIndicatorView contentContainerLoader,
      TextView contentContainerText, FrameLayout contentContainer2,
      LinearLayout contentContainer2ColContainer, Button contentContainer2Btn,
      LinearLayout contentContainer2RowContainer, AVLoadingIndicatorView contentContainer2Loader,
      TextView contentContainer2Text, FrameLayout contentContainer3,
      LinearLayout contentContainer3ColContainer, Button contentContainer3Btn,
      LinearLayout contentContainer3RowContainer, AVLoadingIndicatorView contentContainer3Loader,
      TextView contentContainer3Text, AVLoadingIndicatorView loadingIndicator,
      ContentView topContainer, ImageView contentPageImage, ImageView contentPageImage2,
      ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView topRight,
      LinearLayout tmpColContainer, Button tmpBtnContainer, FrameLayout contentContainerFrame,
      LinearLayout contentLoadingContainer, LinearLayout rowHorizontalContainer,
      TextView textView9, FrameLayout contentContainer4,
      LinearLayout contentContainer4ColContainer, Button contentContainer4Btn,
      LinearLayout contentContainer4RowContainer, AVLoadingIndicatorView contentContainer4Loader,
      TextView contentContainer4Text, AVLoadingIndicatorView loadingIndicator1,
      FadingEdgeRecyclerView topRcvContainer, FadingEdgeRecyclerView topRcvContainer2,
      FadingEdgeRecyclerView topRcvContainer3, FadingEdgeRecyclerView topRcvContainer4,
      FadingEdgeRecyclerView topRcvContainer5, FadingEdgeRecyclerView topRcvContainer6,
      FrameLayout contentContainer5, LinearLayout contentContainer5ColContainer,
      Button contentContainer5Btn, LinearLayout contentContainer5RowContainer,
      AVLoadingIndicatorView contentContainer5Loader, TextView contentContainer5Text,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbarAppBar,
      FrameLayout toolbarContainer, Toolbar toolbar, TextView appBarText1, TextView appBarText2,
      TextView appBarText3, TextView appBarText4, TextView appBarText5, TextView appBarText6,
      VerticalTextView appBarVerticalText1, FrameLayout appBarVerticalTextFrame,
      VerticalTextView appBarVerticalText2, FrameLayout appBarVerticalTextFrame2,
      VerticalTextView appBarVerticalText3, FrameLayout appBarVerticalTextFrame3,
      VerticalTextView appBarVerticalText4, FrameLayout appBarVerticalTextFrame4,
      VerticalTextView appBarVerticalText5, FrameLayout appBarVerticalTextFrame5,
      VerticalTextView appBarVerticalText6, FrameLayout appBarVerticalTextFrame6,
      View resultContainer) {
    // Only assignments, in field order; no view is looked up, checked or cast in this constructor.
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentContainerColContainer = contentContainerColContainer;
    this.contentContainerBtn = contentContainerBtn;
    this.contentContainerRowContainer = contentContainerRowContainer;
    this.contentContainerLoader = contentContainerLoader;
    this.contentContainerText = contentContainerText;
    this.contentContainer2 = contentContainer2;
    this.contentContainer2ColContainer = contentContainer2ColContainer;
    this.contentContainer2Btn = contentContainer2Btn;
    this.contentContainer2RowContainer = contentContainer2RowContainer;
    this.contentContainer2Loader = contentContainer2Loader;
    this.contentContainer2Text = contentContainer2Text;
    this.contentContainer3 = contentContainer3;
    this.contentContainer3ColContainer = contentContainer3ColContainer;
    this.contentContainer3Btn = contentContainer3Btn;
    this.contentContainer3RowContainer = contentContainer3RowContainer;
    this.contentContainer3Loader = contentContainer3Loader;
    this.contentContainer3Text = contentContainer3Text;
    this.loadingIndicator = loadingIndicator;
    this.topContainer = topContainer;
    this.contentPageImage = contentPageImage;
    this.contentPageImage2 = contentPageImage2;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.topRight = topRight;
    this.tmpColContainer = tmpColContainer;
    this.tmpBtnContainer = tmpBtnContainer;
    this.contentContainerFrame = contentContainerFrame;
    this.contentLoadingContainer = contentLoadingContainer;
    this.rowHorizontalContainer = rowHorizontalContainer;
    this.textView9 = textView9;
    this.contentContainer4 = contentContainer4;
    this.contentContainer4ColContainer = contentContainer4ColContainer;
    this.contentContainer4Btn = contentContainer4Btn;
    this.contentContainer4RowContainer = contentContainer4RowContainer;
    this.contentContainer4Loader = contentContainer4Loader;
    this.contentContainer4Text = contentContainer4Text;
    this.loadingIndicator1 = loadingIndicator1;
    this.topRcvContainer = topRcvContainer;
    this.topRcvContainer2 = topRcvContainer2;
    this.topRcvContainer3 = topRcvContainer3;
    this.topRcvContainer4 = topRcvContainer4;
    this.topRcvContainer5 = topRcvContainer5;
    this.topRcvContainer6 = topRcvContainer6;
    this.contentContainer5 = contentContainer5;
    this.contentContainer5ColContainer = contentContainer5ColContainer;
    this.contentContainer5Btn = contentContainer5Btn;
    this.contentContainer5RowContainer = contentContainer5RowContainer;
    this.contentContainer5Loader = contentContainer5Loader;
    this.contentContainer5Text = contentContainer5Text;
    this.appBar = appBar;
    this.collapsingToolbarAppBar = collapsingToolbarAppBar;
    this.toolbarContainer = toolbarContainer;
    this.toolbar = toolbar;
    this.appBarText1 = appBarText1;
    this.appBarText2 = appBarText2;
    this.appBarText3 = appBarText3;
    this.appBarText4 = appBarText4;
    this.appBarText5 = appBarText5;
    this.appBarText6 = appBarText6;
    this.appBarVerticalText1 = appBarVerticalText1;
    this.appBarVerticalTextFrame = appBarVerticalTextFrame;
    this.appBarVerticalText2 = appBarVerticalText2;
    this.appBarVerticalTextFrame2 = appBarVerticalTextFrame2;
    this.appBarVerticalText3 = appBarVerticalText3;
    this.appBarVerticalTextFrame3 = appBarVerticalTextFrame3;
    this.appBarVerticalText4 = appBarVerticalText4;
    this.appBarVerticalTextFrame4 = appBarVerticalTextFrame4;
    this.appBarVerticalText5 = appBarVerticalText5;
    this.appBarVerticalTextFrame5 = appBarVerticalTextFrame5;
    this.appBarVerticalText6 = appBarVerticalText6;
    this.appBarVerticalTextFrame6 = appBarVerticalTextFrame6;
    this.resultContainer = resultContainer;
  }

  @Override
  public final View getRoot() {
    // Returns the CoordinatorLayout that was passed in, with no cast and no type switch.
    return rootView;
  }
}
