package app.sync2;

import com.galraro.data.podcast.PodcastRepository;

/**
 * The podcast host screen's dependencies: only the podcast repository it loads the host from.
 */
public final class HostFacade {
    public final PodcastRepository repository;

    public HostFacade(PodcastRepository repository) {
        this.repository = repository;
    }
}
