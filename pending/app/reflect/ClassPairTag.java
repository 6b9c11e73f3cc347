/*
 * Empty final type that implements PairTag and adds no members.
 */
package app.reflect;

import tags.PairTag;

public final class ClassPairTag implements PairTag {
}
