package app.sync2;

import com.galraro.data.live.LiveService;

/**
 * Wraps the live service.
 */
public final class LiveHolder {
    public final LiveService liveService;

    public LiveHolder(LiveService liveService) {
        this.liveService = liveService;
    }

    /** The live service, as the upcoming show screen reads it. */
    public LiveService getRepository() {
        return liveService;
    }
}
