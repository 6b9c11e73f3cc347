/*
 * Holds START as the shared default alignment constant.
 */
package consent;

import app.consent8.Alignment;

public abstract class AlignmentDefaults {
    public static final Alignment startAlignment = Alignment.START;
}
