/*
 * Declares an abstract subtype of EnumEntriesFactory with no members of its own.
 */
package app.collections;

import enums.EnumEntriesFactory;

public abstract class AbstractSequence extends EnumEntriesFactory {
}
