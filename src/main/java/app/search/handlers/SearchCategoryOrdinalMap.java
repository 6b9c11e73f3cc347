/*
 * Holds, filled once on first use of the class, a lookup from search category ordinal to case
 * numbers 1 through 22, the same pairs that SearchCategoryIndexMap stores. Switches that read it
 * depend only on these numbers, so reordering the category enum changes which slot is read but not
 * the case chosen. Every assignment sits in its own try block, so a constant that no longer exists
 * at runtime costs only its own slot.
 */
package app.search.handlers;

import com.galraro.data.search.model.SearchCategory;

// Maps each search category ordinal to its case number for switch statements.
public abstract class SearchCategoryOrdinalMap
{

    /**
     * Any slot never written stays 0, which no listed category uses, so 0 reliably signals an
     * unmapped category.
     */
    public static final int $SwitchMap$com$galraro$data$search$model$SearchCategory[];

    static 
    {
        // The length equals the number of categories at runtime, so every ordinal indexes inside
        // the array even when constants are added.
        $SwitchMap$com$galraro$data$search$model$SearchCategory = new int[SearchCategory.values().length];
        try
        {
            // If ARTISTS is absent from the loaded enum, evaluating it throws NoSuchFieldError;
            // the empty catch keeps class loading from failing and the next category is still
            // mapped.
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.ARTISTS.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.SERIES.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.SINGERS.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.ALBUMS.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.STORIES.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PROFILES.ordinal()] = 6;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.STATIONS.ordinal()] = 7;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.MIXES.ordinal()] = 8;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // Case numbers only need to be unique and stable; their order here has no tie to
            // ordinals, so PLAYLISTS gets 9 wherever it sits in the enum.
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PLAYLISTS.ordinal()] = 9;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PLAYLISTS_AS_MIX.ordinal()] = 10;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.EPISODES.ordinal()] = 11;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.SONGS.ordinal()] = 12;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.VIDEOS.ordinal()] = 13;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PODCASTS.ordinal()] = 14;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PODCAST_HOSTS.ordinal()] = 15;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // Renumbering an entry here must be matched in every switch that reads this table, or
            // that category will run another category's branch.
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.PODCAST_EPISODES.ordinal()] = 16;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.LIVE_CHANNELS.ordinal()] = 17;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.LIVE_SHOWS.ordinal()] = 18;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.AUDIOBOOKS.ordinal()] = 19;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.AUDIO_DRAMAS.ordinal()] = 20;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.AUDIOBOOK_AUTHORS.ordinal()] = 21;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            // The final entry brings the table to 22 cases; unlisted categories keep 0 and reach a
            // switch's default branch.
            $SwitchMap$com$galraro$data$search$model$SearchCategory[SearchCategory.AUDIO_DRAMA_AUTHORS.ordinal()] = 22;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
