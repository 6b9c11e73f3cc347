/*
 * Fills a podcast description view with the podcast's description rendered from HTML. Variant 0
 * casts the stored binding to PodcastBinding and any other variant to PodcastItemBinding, so the
 * binding passed in has to match.
 */
package app.library.adapter;

import com.galraro.data.podcast.model.Podcast;

import app.binding.PodcastBinding;
import app.binding.PodcastItemBinding;
import app.helpers.ViewUtils;
import app.lazy.UnitSingleton;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

public final class PodcastClickHandler implements Function0 {
    public final int variant;
    public final ViewBinding binding;
    public final Podcast podcast;

    public PodcastClickHandler(ViewBinding viewBinding, Podcast podcast, int i) {
        this.variant = i;
        this.binding = viewBinding;
        this.podcast = podcast;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // The description is converted by ViewUtils.fromHtml before it is set as text.
            case 0:
                ((PodcastBinding) this.binding).descriptionView.setText(ViewUtils.fromHtml(this.podcast.getDescription()));
                return UnitSingleton.INSTANCE;
            default:
                ((PodcastItemBinding) this.binding).descriptionView.setText(ViewUtils.fromHtml(this.podcast.getDescription()));
                return UnitSingleton.INSTANCE;
        }
    }
}
