/*
 * Fills, once on first use, a lookup from download status ordinal to case numbers 1 to 3, so
 * switches over status keep their branches if the enum's order changes.
 */
package app.sync3;

import com.galraro.data.download.model.TrackProductDownloadStatus;

// Maps each download status ordinal to its case number for switch statements.
public abstract class TrackDownloadStatusSwitchMap
{

    public static final int $SwitchMap$com$galraro$data$download$model$TrackProductDownloadStatus[];

    static 
    {
        // Sized to the runtime number of statuses, so statuses added to the enum but not listed
        // below read 0 and reach a switch's default branch.
        $SwitchMap$com$galraro$data$download$model$TrackProductDownloadStatus = new int[TrackProductDownloadStatus.values().length];
        try
        {
            // Each assignment is guarded separately; a status missing at runtime throws
            // NoSuchFieldError, which is caught so the remaining statuses still get their numbers.
            $SwitchMap$com$galraro$data$download$model$TrackProductDownloadStatus[TrackProductDownloadStatus.DOWNLOADING.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$download$model$TrackProductDownloadStatus[TrackProductDownloadStatus.FINISHED.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$download$model$TrackProductDownloadStatus[TrackProductDownloadStatus.CANCELLED.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
