package sources

import app.dispatch2.Source

/** The source made by dispatch2.DispatchingCallback's one-argument constructor, [kind] saying which; no screen in this tree builds it. */
class BasicSource(val kind: Int) : Source
