/*
 * Bundles several callbacks for a search-category screen into one no-argument function object,
 * selected by the code set at construction. The paging cases read and change the page counter and
 * the searchObservable held by the activity's presenter, so what they do depends on that
 * presenter's current state. The remaining case builds the screen's view binding from a newly
 * inflated layout and returns that binding instead of Unit.
 */
package app.search.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.R;
import com.galraro.presentation.search.view.SearchCategoryActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.AppBarBinding;
import app.binding.SearchCategoryBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;
import app.search.handlers.SearchCategoryPresenter;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class SearchCategoryInitializer implements Function0 {
    public final int action;
    public final SearchCategoryActivity activity;

    public SearchCategoryInitializer(SearchCategoryActivity searchCategoryActivity, int i) {
        this.action = i;
        this.activity = searchCategoryActivity;
    }

    // 0 restarts the search at the first page, 1 and 2 load the next page, any other value inflates the view binding
    @Override
    public final Object invoke() {
        UnitSingleton unitSingleton = UnitSingleton.INSTANCE;
        SearchCategoryActivity searchCategoryActivity = this.activity;
        switch (this.action) {
            case 0:
                int refreshFlag = SearchCategoryActivity.DEFAULT_FLAG;
                SearchCategoryPresenter refreshPresenter = searchCategoryActivity.getPresenter();
                // The page is set before search is called, so the new request sees page 1 whatever
                // page was reached before.
                refreshPresenter.page = 1;
                refreshPresenter.search(true);
                return unitSingleton;
            case 1:
                int loadMoreFlag = SearchCategoryActivity.DEFAULT_FLAG;
                SearchCategoryPresenter loadMorePresenter = searchCategoryActivity.getPresenter();
                // While searchObservable is non-null, repeated calls neither advance the page nor
                // start another search.
                if (loadMorePresenter.searchObservable == null) {
                    // The page advances by the column count, not by one. With 2 columns, page 1
                    // becomes 3.
                    loadMorePresenter.page = loadMorePresenter.getColumnCount() + loadMorePresenter.page;
                    loadMorePresenter.search(true);
                }
                return unitSingleton;
            case 2:
                int endReachedFlag = SearchCategoryActivity.DEFAULT_FLAG;
                SearchCategoryPresenter endReachedPresenter = searchCategoryActivity.getPresenter();
                if (endReachedPresenter.searchObservable == null) {
                    // The same step as code 1. With 3 columns, page 4 becomes 7.
                    endReachedPresenter.page = endReachedPresenter.getColumnCount() + endReachedPresenter.page;
                    endReachedPresenter.search(true);
                }
                return unitSingleton;
            default:
                int bindingFlag = SearchCategoryActivity.DEFAULT_FLAG;
                // Inflated with no parent and attachToRoot false, so the root comes back detached
                // from any view tree.
                View inflate = searchCategoryActivity.getLayoutInflater().inflate(R.layout.activity_search_category, null, false);
                // missingId is updated before each lookup, so a failed lookup reports the view
                // that was not found. If the RecyclerView is absent, the message names R.id.cell.
                int missingId = R.id.bottom_indicator;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bottom_indicator);
                if (linearLayout != null) {
                    missingId = R.id.bottom_indicator_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_indicator_text);
                    if (textView != null) {
                        missingId = R.id.btn_filter;
                        AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, R.id.btn_filter);
                        if (aVLoadingIndicatorView != null) {
                            missingId = R.id.cell;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.cell);
                            if (recyclerView != null) {
                                missingId = R.id.include4;
                                View appBarView = ViewBindings.findChildViewById(inflate, R.id.include4);
                                if (appBarView != null) {
                                    // The root is cast to CoordinatorLayout, and the app bar child
                                    // is wrapped in its own binding before the whole binding is
                                    // built.
                                    return new SearchCategoryBinding((CoordinatorLayout) inflate, linearLayout, textView, aVLoadingIndicatorView, recyclerView, AppBarBinding.bind(appBarView));
                                }
                            }
                        }
                    }
                }
                // Reached as soon as any required child is absent. The resource name of the last
                // id tried goes into the exception message.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
