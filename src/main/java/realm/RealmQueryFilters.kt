package realm

/** One of the application graph's modules (AppComponent's second); kind tells the merged uses apart. */
class RealmQueryFilters(@JvmField val kind: Int)
