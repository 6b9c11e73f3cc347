/*
 * Fills, once on first use, a lookup from error strategy ordinal to case numbers 1 to 3, so
 * switches over strategies stay correct when the enum is reordered.
 */
package app.sync3;

import com.galraro.service.sync.model.ErrorStrategy;

// Maps each error strategy ordinal to its case number for switch statements.
public abstract class ErrorStrategySwitchMap
{

    public static final int $SwitchMap$com$galraro$service$sync$model$ErrorStrategy[];

    static 
    {
        // One slot per strategy at runtime; any slot not written below keeps 0, meaning no case.
        $SwitchMap$com$galraro$service$sync$model$ErrorStrategy = new int[ErrorStrategy.values().length];
        try
        {
            // A missing constant throws NoSuchFieldError, which is swallowed so that only its slot
            // stays 0 and loading continues.
            $SwitchMap$com$galraro$service$sync$model$ErrorStrategy[ErrorStrategy.SKIP_TRACK.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$service$sync$model$ErrorStrategy[ErrorStrategy.SKIP_PRODUCT.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$com$galraro$service$sync$model$ErrorStrategy[ErrorStrategy.STOP_ALL.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
