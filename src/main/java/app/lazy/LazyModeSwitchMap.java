/*
 * Builds, once when the class is first used, a table from lazy mode ordinal to case number 1, 2 or
 * 3, so switch code over modes does not rely on ordinals.
 */
package app.lazy;

// Maps each lazy mode ordinal to its case number for switch statements.
public abstract class LazyModeSwitchMap
{

    /**
     * A slot left at 0 means that mode has no case in the table.
     */
    public static final int $SwitchMap$lazy$LazyMode[];

    static 
    {
        $SwitchMap$lazy$LazyMode = new int[LazyMode.values().length];
        // A constant missing at runtime throws NoSuchFieldError; catching it leaves that slot at 0
        // and lets the other modes fill in.
        try
        {
            $SwitchMap$lazy$LazyMode[LazyMode.SYNCHRONIZED.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$lazy$LazyMode[LazyMode.PUBLICATION.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) { }
        try
        {
            $SwitchMap$lazy$LazyMode[LazyMode.NONE.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) { }
    }
}
