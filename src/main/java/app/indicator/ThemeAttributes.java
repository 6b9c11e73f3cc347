/*
 * Holds nine fixed integer ids in attributeIds, created once by the static initializer.
 */
package app.indicator;

public abstract class ThemeAttributes {
	public static final int[] attributeIds;

	static {
		attributeIds = new int[]{
			2130969009,
			2130969010,
			2130969011,
			2130969012,
			2130969100,
			2130969648,
			2130969649,
			2130969762,
			2130969961
		};
	}

}
