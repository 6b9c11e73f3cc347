package app.sync2;

import com.galraro.data.podcast.PodcastRepository;

/**
 * The podcast host's episode list dependencies: only the podcast repository the episodes are paged from.
 */
public final class PodcastFacade {
    public final PodcastRepository repository;

    public PodcastFacade(PodcastRepository repository) {
        this.repository = repository;
    }
}
