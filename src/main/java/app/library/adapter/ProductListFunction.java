/*
 * Serves several tasks of the product list activity through one Function0, picked by the variant
 * given at construction. Variant 0 wires the centre play button to a click lambda. Variants 1, 3
 * and any other unmatched value start a load on the list presenter when none is pending. Variant 2
 * inflates the product list layout and returns a ProductListBinding over its required views,
 * including a nested app bar binding. Every variant except 2 returns Unit.
 */
package app.library.adapter;


import app.binding.AppBarBinding;
import app.binding.ProductListBinding;
import androidx.viewbinding.ViewBindings;
import app.enummap.ProductListPresenter;
import app.lazy.UnitSingleton;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galraro.R;
import com.galraro.presentation.productlist.view.ProductListActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class ProductListFunction implements Function0 {
    /**
     * Chooses the branch in invoke; 1, 3 and any value outside 0..3 share the same load logic.
     */
    public final int variant;
    public final ProductListActivity activity;

    public ProductListFunction(ProductListActivity productListActivity, int i) {
        this.variant = i;
        this.activity = productListActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each run attaches a new ProductListClickLambda to the centre play button taken
                // from the activity's binding.
                ViewUtils.onClick(this.activity.getBinding().centerPlayButton, new ProductListClickLambda(this.activity, null, 2));
                return UnitSingleton.INSTANCE;
            case 1: {
                ProductListPresenter presenter = this.activity.getListPresenter();
                // start loading only when no request is pending
                if (presenter.loadRequest == null) {
                    // prepareLoad runs before startLoad, and the subscription that startLoad
                    // returns is kept on the presenter as loadSubscription.
                    presenter.prepareLoad();
                    presenter.loadSubscription = presenter.startLoad();
                }
                return UnitSingleton.INSTANCE;
            }
            case 2:
                // Inflated without a parent; the root must be a CoordinatorLayout for the cast
                // when the binding is built.
                View inflate = this.activity.getLayoutInflater().inflate(R.layout.activity_product_list, null, false);
                // i is updated before each lookup so the exception below can name the view that
                // was missing.
                int i = R.id.addToCollectionButton;
                Button button = (Button) ViewBindings.findChildViewById(inflate, (int) R.id.addToCollectionButton);
                if (button != null) {
                    i = R.id.centerPlayButton;
                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, (int) R.id.centerPlayButton);
                    if (floatingActionButton != null) {
                        i = R.id.leftIconBg;
                        // Both icon background images are required, even though neither is used
                        // elsewhere in this method.
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.leftIconBg);
                        if (imageView != null) {
                            i = R.id.rightIconBg;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, (int) R.id.rightIconBg);
                            if (imageView2 != null) {
                                i = R.id.productListTopLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, (int) R.id.productListTopLayout);
                                if (linearLayout != null) {
                                    i = R.id.productListMainLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, (int) R.id.productListMainLayout);
                                    if (linearLayout2 != null) {
                                        i = R.id.productListFooter;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, (int) R.id.productListFooter);
                                        if (linearLayout3 != null) {
                                            i = R.id.productListProgressBar;
                                            AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, (int) R.id.productListProgressBar);
                                            if (aVLoadingIndicatorView != null) {
                                                i = R.id.productListRecyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, (int) R.id.productListRecyclerView);
                                                if (recyclerView != null) {
                                                    i = R.id.retryButton;
                                                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, (int) R.id.retryButton);
                                                    if (button2 != null) {
                                                        i = R.id.toolbarContainer;
                                                        // The toolbar container is looked up as a plain View
                                                        // and then bound on its own with AppBarBinding.bind.
                                                        View toolbarView = ViewBindings.findChildViewById(inflate, (int) R.id.toolbarContainer);
                                                        if (toolbarView != null) {
                                                            AppBarBinding appBarBinding = AppBarBinding.bind(toolbarView);
                                                            i = R.id.titleTextView;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.titleTextView);
                                                            if (textView != null) {
                                                                i = R.id.trackCountTextView;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, (int) R.id.trackCountTextView);
                                                                if (textView2 != null) {
                                                                    // Views are passed in lookup order, with the nested
                                                                    // app bar binding in place of the toolbar container
                                                                    // view.
                                                                    return new ProductListBinding((CoordinatorLayout) inflate, button, floatingActionButton, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, aVLoadingIndicatorView, recyclerView, button2, appBarBinding, textView, textView2);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only if a required view was null; the message carries the resource name
                // of ID i.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 3: {
                ProductListPresenter presenter = this.activity.getListPresenter();
                // Same guarded start as variant 1.
                if (presenter.loadRequest == null) {
                    presenter.prepareLoad();
                    presenter.loadSubscription = presenter.startLoad();
                }
                return UnitSingleton.INSTANCE;
            }
            default: {
                ProductListPresenter presenter = this.activity.getListPresenter();
                // Any variant not matched above also runs the guarded start.
                if (presenter.loadRequest == null) {
                    presenter.prepareLoad();
                    presenter.loadSubscription = presenter.startLoad();
                }
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
