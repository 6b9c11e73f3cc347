/*
 * Supplies work for the artist-by-tag screen, with caseId choosing the action on each invoke. With
 * caseId 0 it inflates the screen layout, looks up each required child view and returns an
 * ArtistBySetTagBinding; a missing view throws NullPointerException naming that view. Any other
 * caseId asks the activity's presenter for the next page of artists, guarded by the presenter's
 * request field, and returns Unit.
 */
package app.artist.tagfilter;

import com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity;
import androidx.viewbinding.ViewBindings;

public final class ArtistBySetTagBindingFactory implements kotlin.jvm.functions.Function0 {

    /**
     * 0 selects binding creation; every other value selects loading the next page.
     */
    public final int caseId;

    public final com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity activity;

    public ArtistBySetTagBindingFactory(com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity activity = this.activity;
        switch (caseId) {
            case 0: {
                int marker = ArtistBySetTagActivity.initMarker;

                // Inflates the screen and binds its views; a missing view fails with its resource name.
                android.view.View rootView = activity.getLayoutInflater().inflate(2131558433, null, false);
                // Tracks the id under lookup so the failure message below names the first view
                // that came back null.
                int id;

                id = 2131362894;
                android.widget.LinearLayout emptyview = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyview != null) {

                    id = 2131362972;
                    android.widget.LinearLayout errorview = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (errorview != null) {

                        id = 2131363487;
                        com.wang.avi.AVLoadingIndicatorView progressBar = (com.wang.avi.AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {

                            id = 2131363567;
                            android.widget.Button retryButton = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
                            if (retryButton != null) {

                                id = 2131363594;
                                androidx.recyclerview.widget.RecyclerView listView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (listView != null) {

                                    id = 2131363961;
                                    android.view.View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbarContainer != null) {
                                        // The toolbar container is turned into its own
                                        // AppBarBinding, which the final binding receives instead
                                        // of the raw view.
                                        app.binding.AppBarBinding toolbarBinding = app.binding.AppBarBinding.bind(toolbarContainer);

                                        id = 2131364108;
                                        android.widget.TextView toolbarTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                                        // Both title views must exist or the method throws, yet
                                        // neither is handed to the binding below.
                                        if (toolbarTitle != null) {

                                            id = 2131364109;
                                            android.widget.TextView toolbarTitle2 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarTitle2 != null) {

                                                // The cast assumes the inflated root is a
                                                // CoordinatorLayout.
                                                return new binding.ArtistBySetTagBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, emptyview, errorview, progressBar, retryButton, listView, toolbarBinding);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }

                }
                // Reached only when a lookup returned null; for example, if the list view is
                // absent, id still holds the list's id and the message names it.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int marker = ArtistBySetTagActivity.initMarker;
                com.galraro.presentation.uniqueproductlist.view.ArtistBySetTagActivity artistBySetTagActivity = activity;
                app.tagfilter.ArtistBySetTagPresenter tagFilterPresenter = artistBySetTagActivity.getPresenter();
                // Loads more results unless a request is already set.
                if (tagFilterPresenter.request == null) {
                    // The offset value advances by 10 per call, so the first load after 0 asks for
                    // 10.
                    tagFilterPresenter.offset += 10;
                    // Offset is raised first, so the request built below uses the new value
                    // together with the tag string and tag types.
                    java.lang.String tagsQueryParams = tagFilterPresenter.buildTagsString();
                    java.lang.String tagTypes = app.tagfilter.ArtistBySetTagPresenter.tagTypesParam();
                    tagFilterPresenter.request = tagFilterPresenter.requestArtists(tagFilterPresenter.offset, tagsQueryParams, tagTypes);
                    // subscribeToRequest runs only after request is assigned, so the presenter
                    // already holds the new request when it is called.
                    tagFilterPresenter.subscription = tagFilterPresenter.subscribeToRequest();
                }
                // Unit is returned whether or not a load started.
                return app.lazy.UnitSingleton.INSTANCE;
            }
        }
    }
}
