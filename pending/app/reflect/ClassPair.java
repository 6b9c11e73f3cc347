/*
 * Holds an annotation class and a target class as one immutable key whose equality and hash use
 * both classes. of() fills the annotation slot with PlayerCallback, and toString prints only the
 * target name in that case.
 */
package app.reflect;

public final class ClassPair {
	public final Class<?> annotationType;
	public final Class<?> targetType;

	public ClassPair(Class<?> annotationType, Class<?> targetType) {
		this.annotationType = annotationType;
		this.targetType = targetType;
	}

	/* Static Methods */

	public static ClassPair of(Class<?> targetType) {
		return new ClassPair(PlayerCallback.class, targetType);
	}

	/* Overrides */

	@Override
	public final boolean equals(Object object) {
		if(this == object) {
			return true;
		}

		// The getClass check means only exact ClassPair instances, not subclasses, can compare
		// equal.
		return object != null
			&& ClassPair.class == object.getClass()
			&& this.targetType.equals(((ClassPair)object).targetType)
			&& this.annotationType.equals(((ClassPair)object).annotationType);
	}

	@Override
	public final int hashCode() {
		// Example: target hash 3 and annotation hash 5 give 31*3+5 = 98.
		int result = 31 * this.targetType.hashCode();

		return result + this.annotationType.hashCode();
	}

	@Override
	public final String toString() {
		Class<?> targetType = this.targetType;
		Class<?> annotationType = this.annotationType;

		return annotationType == PlayerCallback.class
			? targetType.getName()
			: '@' + annotationType.getName() + ' ' + targetType.getName();
	}

}
