/*
 * Pairs an audiobook repository with an AnalyticsContext, and the constructor stores each one once
 * in a public final field.
 */
package app.sync2;

import g8.AnalyticsContext;
import com.galraro.data.audiobook.AudiobookRepository;

public final class AudiobookHolder {

    final public AudiobookRepository audiobookSource;
    final public AnalyticsContext gateway;

    public AudiobookHolder(final AudiobookRepository a_audiobookSource,
                           final AnalyticsContext a_gateway) {
        audiobookSource = a_audiobookSource;
        gateway = a_gateway;
    }

}
