package modules

/**
 * The component's providers as TaskDispatcher's kinds 21 and 22 read them: each is a plain
 * javax.inject.Provider (the screen graph's ServiceProvider 7 and DataModelProvider 4).
 */
typealias ServiceInstanceDependency = javax.inject.Provider<*>

typealias ServiceVariantDependency = javax.inject.Provider<*>
