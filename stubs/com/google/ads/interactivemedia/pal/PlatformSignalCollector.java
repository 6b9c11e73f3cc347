// Stand-in for the Programmatic Access Library's PlatformSignalCollector (play-services-pal, not served):
// gathers device signals for an ad request.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.ExecutorService;

public interface PlatformSignalCollector {
    Task<?> collectSignals(Context context, ExecutorService executor);
}
