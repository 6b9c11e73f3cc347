package fragment

/** What hosts a fragment. */
interface FragmentHost
