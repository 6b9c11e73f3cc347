/*
 * Enumerates three horizontal text alignments: LEFT, CENTER and RIGHT.
 */
package consent.settings;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT
}
