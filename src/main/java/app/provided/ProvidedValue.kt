package app.provided

/** The value an ObjectHolder holds, as TraceAndCallbackDispatcher's get() casts it; no class in this tree implements it. */
interface ProvidedValue
