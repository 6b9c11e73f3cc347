/*
 * Function0 whose invoke sets up one of seven label-and-list rows on the owner's home screen
 * binding, chosen by index. For that row it shows the vertical label and measures the matching
 * frame at its natural size. It then pads the recycler on the left by that width minus the content
 * side margin, and turns on a left fading edge whose length is that margin.
 */
package app.landing;

import com.galraro.R;
import android.content.Context;

import com.galraro.presentation.common.FadingEdgeRecyclerView;

import app.helpers.ViewUtils;

import util.ViewHelpers;

import app.resources.ResourceUtils;

import app.lazy.UnitSingleton;

import app.binding.HomeScreenBinding;

import kotlin.jvm.functions.Function0;

public final class FadingEdgeUpdater implements Function0 {
    public final Context context;
    public final int index;
    public final ProductListView owner;

    public FadingEdgeUpdater(ProductListView productListView, Context context, int i) {
        this.index = i;
        this.owner = productListView;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this singleton, whatever the index.
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int i = this.index;
        Context context = this.context;
        ProductListView productListView = this.owner;
        // Index to label, frame and recycler: 0 one/fifteen/one, 1 five/nineteen/five, 2
        // four/eighteen/four, 3 six/twenty/six, 4 two/sixteen/two, 5 seven/twenty-one/seven, and
        // any other value three/seventeen/three.
        switch (i) {
            case 0: {
                ViewUtils.show(productListView.binding.verticalLabelOne, null, 3);
                HomeScreenBinding binding = productListView.binding;
                // measure(0, 0) passes unspecified specs, so the frame reports the width it wants
                // with no limit. The measure must run before getMeasuredWidth is read, or the
                // width would be stale or zero.
                binding.frameFifteen.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerOne;
                // Example: a 200 px frame and a 16 px margin give 184 px of left padding, so the
                // list content begins 184 px in. A frame narrower than the margin gives negative
                // padding.
                ViewHelpers.setPaddingLeft(recycler, binding.frameFifteen.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                // The fade length reuses the same margin value, looked up again from resources.
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            case 1: {
                ViewUtils.show(productListView.binding.verticalLabelFive, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameNineteen.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerFive;
                ViewHelpers.setPaddingLeft(recycler, binding.frameNineteen.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            case 2: {
                ViewUtils.show(productListView.binding.verticalLabelFour, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameEighteen.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerFour;
                ViewHelpers.setPaddingLeft(recycler, binding.frameEighteen.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            case 3: {
                ViewUtils.show(productListView.binding.verticalLabelSix, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameTwenty.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerSix;
                ViewHelpers.setPaddingLeft(recycler, binding.frameTwenty.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            case 4: {
                ViewUtils.show(productListView.binding.verticalLabelTwo, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameSixteen.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerTwo;
                ViewHelpers.setPaddingLeft(recycler, binding.frameSixteen.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            case 5: {
                ViewUtils.show(productListView.binding.verticalLabelSeven, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameTwentyOne.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerSeven;
                ViewHelpers.setPaddingLeft(recycler, binding.frameTwentyOne.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
            // Any index outside 0 to 5, including negatives, lands here.
            default: {
                ViewUtils.show(productListView.binding.verticalLabelThree, null, 3);
                HomeScreenBinding binding = productListView.binding;
                binding.frameSeventeen.measure(0, 0);
                FadingEdgeRecyclerView recycler = binding.recyclerThree;
                ViewHelpers.setPaddingLeft(recycler, binding.frameSeventeen.getMeasuredWidth() - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                recycler.setLeftFadingEdgeEnabled(true);
                recycler.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return unit;
            }
        }
    }
}
