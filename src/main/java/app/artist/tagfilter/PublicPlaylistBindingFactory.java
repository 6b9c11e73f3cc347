/*
 * Supplies work for the public playlist screen, with caseId choosing the action on each invoke.
 * caseId 0 inflates the playlist layout, looks up each required view and returns a
 * PublicPlaylistBinding, throwing NullPointerException with the missing view's resource name if
 * any lookup fails. Any other caseId has the activity's presenter request the next page of
 * playlists when no request is pending, and returns Unit.
 */
package app.artist.tagfilter;

import com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity;
import androidx.viewbinding.ViewBindings;

public final class PublicPlaylistBindingFactory implements kotlin.jvm.functions.Function0 {

    /**
     * 0 builds the binding; any other value loads the next page.
     */
    public final int caseId;

    public final com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity activity;

    public PublicPlaylistBindingFactory(com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final java.lang.Object invoke() {
        com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity activity = this.activity;
        switch (caseId) {
            case 0: {
                int marker = PublicPlaylistActivity.initMarker;

                // Inflates the screen and binds its views; a missing view fails with its resource name.
                android.view.View rootView = activity.getLayoutInflater().inflate(2131558478, null, false);
                // Holds the id being looked up, so the thrown message names whichever view was
                // missing first.
                int id;

                id = 2131362894;
                android.widget.LinearLayout emptyview = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyview != null) {

                    id = 2131363072;
                    android.widget.LinearLayout errorView = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (errorView != null) {

                        id = 2131363487;
                        com.wang.avi.AVLoadingIndicatorView progressBar = (com.wang.avi.AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {

                            id = 2131363567;
                            android.widget.Button retry = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
                            if (retry != null) {

                                id = 2131363616;
                                androidx.recyclerview.widget.RecyclerView rvPlaylists = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (rvPlaylists != null) {

                                    id = 2131363961;
                                    android.view.View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbarContainer != null) {
                                        // The toolbar root becomes an AppBarBinding, passed to the
                                        // final binding in place of the raw container.
                                        app.binding.AppBarBinding toolbarBinding = app.binding.AppBarBinding.bind(toolbarContainer);

                                        id = 2131364108;
                                        android.widget.TextView toolbarTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                                        // Both title views are required to exist, though neither
                                        // is passed to the binding below.
                                        if (toolbarTitle != null) {

                                            id = 2131364109;
                                            android.widget.TextView toolbarTitle2 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (toolbarTitle2 != null) {

                                                // The cast assumes the layout's root is a
                                                // CoordinatorLayout.
                                                return new binding.PublicPlaylistBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, emptyview, errorView, progressBar, retry, rvPlaylists, toolbarBinding);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                // Only reached when a lookup failed; for example, a missing rvPlaylists leaves id
                // at that list's id, so the message names it.
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                int marker = PublicPlaylistActivity.initMarker;
                com.galraro.presentation.uniqueproductlist.view.PublicPlaylistActivity publicPlaylistActivity = activity;
                app.tagfilter.PublicPlaylistPresenter playlistPresenter = publicPlaylistActivity.getPresenter();
                // Loads more results unless a request is already set.
                if (playlistPresenter.request == null) {
                    // Advances the offset value by 10 each time another page is asked for.
                    playlistPresenter.offset += 10;
                    // Offset is raised before createPlaylistRequest runs, so anything it reads
                    // from the presenter sees the new value.
                    playlistPresenter.request = playlistPresenter.createPlaylistRequest();
                    // The request is assigned first, so it is already set when the subscription is
                    // made.
                    playlistPresenter.subscription = playlistPresenter.subscribeToRequest();
                }
                // Unit is returned whether or not a new page was requested.
                return app.lazy.UnitSingleton.INSTANCE;
            }
        }
    }
}
