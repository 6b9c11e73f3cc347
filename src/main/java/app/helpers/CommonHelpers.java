package app.helpers;

import com.galraro.data.playlist.model.Playlist;
import com.galraro.data.search.model.response.ElasticSearchResult;
import com.galraro.data.user.model.User;
import com.galraro.data.util.ZipStatus;
import io.reactivex.Single;
import java.util.List;
import kotlin.Pair;

/**
 * The app's list and Single helpers.
 */
public final class CommonHelpers {

    /** (from - to) * fraction + offset: with from 1 it flips a 0..1 level and scales it onto a band; with two
     * points it interpolates between them. */
    public static float interpolate(float from, float to, float fraction, float offset) {
        return (from - to) * fraction + offset;
    }

    /** A single that fails with the given message, for the cases a request does not support. */
    public static <T> Single<T> failedSingle(String message) {
        return Single.error(new IllegalStateException(message));
    }

    /** Adds the pair of a product id and its date (played or added) to the list. */
    public static void addProductAndDate(int productId, long date, List<Object> result) {
        result.add(new Pair<>(productId, date));
    }

    /** Adds the id as an Int to the list. */
    public static void addIntId(Number id, List<Object> result) {
        result.add(id.intValue());
    }

    /** The metadata of a search hit's document. */
    public static ElasticSearchResult.Results.Hits.Hit.Source.ElasticMetadata hitMetadata(ElasticSearchResult.Results.Hits.Hit hit) {
        return hit.getSource().getMetadata();
    }

    /** Flags the playlists among the items that the user created (the list is changed in place). */
    public static void markOwnPlaylists(List<?> items, User user, List<?> result) {
        for (Object item : items) {
            if (item instanceof Playlist && ((Playlist) item).getCreatorId() == user.getUserId()) {
                ((Playlist) item).setOwner(true);
            }
        }
    }

    /** A whole number written into the encrypted preferences as text, as the other typed writes are. */
    public static void putNumberAsString(Number value, app.secureprefs.EncryptedPreferences preferences, String key) {
        preferences.putString(key, value.toString());
    }

    /** The zip result of a source that failed: the given data (none) with the failure, for onErrorReturn. */
    public static <T> ZipStatus<T> failedZipStatus(Throwable error, String name, T data, Throwable exception) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, name);
        return new ZipStatus<>(data, exception);
    }
}
