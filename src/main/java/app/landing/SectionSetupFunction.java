/*
 * Performs one of five setup steps on the rows of a MyMusicView's binding, chosen by id, and
 * returns Unit. Id 0 and the default branch show a row header, indent that row's list by the
 * measured label width minus the content side margin, and give the list a left fading edge one
 * margin long. Ids 1 to 3 style a row title and give that row's list a horizontal
 * LinearLayoutManager and a ShelfItemAdapter built from the view's image manager, its config and a
 * ProductListActions handler.
 */
package app.landing;

import com.galraro.R;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.galsalin.AppConfig;
import app.binding.ProfileScreenBinding;
import app.helpers.ViewUtils;
import app.image.ThumborImageManager;
import app.lazy.UnitSingleton;
import app.library.adapter.ShelfItemAdapter;
import app.resources.ResourceUtils;
import app.result.ResultKt;
import util.ViewHelpers;

import com.galraro.presentation.common.FadingEdgeRecyclerView;

import kotlin.jvm.functions.Function0;

public final class SectionSetupFunction implements Function0 {
    /**
     * Selects the row to set up: 0 is the first row, 1 to 3 are the second to fourth rows, and any
     * other value is the last row.
     */
    public final int id;
    public final MyMusicView owner;
    public final Context context;

    public SectionSetupFunction(MyMusicView productListView2, Context context, int i) {
        this.id = i;
        this.owner = productListView2;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.id) {
            case 0: {
                MyMusicView owner = this.owner;
                ViewUtils.show(owner.binding.firstRowHeader, null, 3);
                ProfileScreenBinding binding = owner.binding;
                // measure(0, 0) measures with no size limits, so getMeasuredWidth below returns
                // the label's natural width even before layout has run.
                binding.firstRowLabel.measure(0, 0);
                FadingEdgeRecyclerView view = binding.firstRowList;
                int measuredWidth = binding.firstRowLabel.getMeasuredWidth();
                Context context = this.context;
                // Uses only the label width minus the margin; for example, a 200 px label with a
                // 48 px margin sets the left padding to 152. The last-row branch also adds the
                // list's existing padding.
                ResultKt.setLeftPadding(view, measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                view.setLeftFadingEdgeEnabled(true);
                view.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                MyMusicView owner = this.owner;
                ViewUtils.styleTitle(owner.binding.secondRowTitle, this.context, null, 0, false, true, 14);
                ProfileScreenBinding binding = owner.binding;
                // Orientation 0 is horizontal and the item order is not reversed.
                binding.secondRowList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                ThumborImageManager imageManager = owner.getImageManager();
                AppConfig config = owner.getConfig();
                // ProductListActions is built with id 4 here, 9 for the third row and 16 for the
                // fourth, so each row's adapter gets a handler with a different id.
                ProductListActions handler = new ProductListActions(owner, 4);
                ShelfItemAdapter adapter = new ShelfItemAdapter(handler, config, imageManager);
                ViewHelpers.setupRecyclerView(binding.secondRowList, adapter, null, null, 7);
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                MyMusicView owner = this.owner;
                ViewUtils.styleTitle(owner.binding.thirdRowTitle, this.context, null, 0, false, true, 14);
                ProfileScreenBinding binding = owner.binding;
                binding.thirdRowList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                ThumborImageManager imageManager = owner.getImageManager();
                AppConfig config = owner.getConfig();
                ProductListActions handler = new ProductListActions(owner, 9);
                ShelfItemAdapter adapter = new ShelfItemAdapter(handler, config, imageManager);
                ViewHelpers.setupRecyclerView(binding.thirdRowList, adapter, null, null, 7);
                return UnitSingleton.INSTANCE;
            }
            case 3: {
                MyMusicView owner = this.owner;
                ViewUtils.styleTitle(owner.binding.fourthRowTitle, this.context, null, 0, false, true, 14);
                ProfileScreenBinding binding = owner.binding;
                binding.fourthRowList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
                ThumborImageManager imageManager = owner.getImageManager();
                AppConfig config = owner.getConfig();
                ProductListActions handler = new ProductListActions(owner, 16);
                ShelfItemAdapter adapter = new ShelfItemAdapter(handler, config, imageManager);
                ViewHelpers.setupRecyclerView(binding.fourthRowList, adapter, null, null, 7);
                return UnitSingleton.INSTANCE;
            }
            default: {
                MyMusicView owner = this.owner;
                ViewUtils.show(owner.binding.lastRowHeader, null, 3);
                ProfileScreenBinding binding = owner.binding;
                binding.lastRowLabel.measure(0, 0);
                FadingEdgeRecyclerView lastRowList = binding.lastRowList;
                // The existing left padding is read before the new value is set and then added to
                // it. For example, existing 16, label 200 and margin 48 give 168. Each run adds to
                // whatever padding the list has at that moment.
                int paddingLeft = lastRowList.getPaddingLeft();
                int measuredWidth = binding.lastRowLabel.getMeasuredWidth();
                Context context = this.context;
                ResultKt.setLeftPadding(lastRowList, measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, context) + paddingLeft);
                lastRowList.setLeftFadingEdgeEnabled(true);
                lastRowList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, context));
                // Sets the header text from a string resource id given as a literal number, after
                // the padding and fading edge are configured.
                binding.lastRowHeader.setText(2131952888);
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
