package app.lazy

/** A value made on first read and kept from then on. */
interface LazyValue2<T> : Lazy<T>
