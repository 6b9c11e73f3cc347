package adapter

/**
 * A TV list's adapter, as ContentTvLayoutManager tells it apart when asked to smooth-scroll.
 * No screen in this tree implements it.
 */
interface TvListAdapter
