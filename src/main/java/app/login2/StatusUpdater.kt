/*
 * Sets the flow's status by type: 0 uses the emitted Int, 1 sets 7, 2 sets 2, and any other type
 * sets 3.
 */
package app.login2

class StatusUpdater(private val flow : LoginFlow, private val type : Int) : (Any) -> Unit{
  override fun invoke(p1 : Any) {
    when(type) {
      0 -> {
        flow.setStatus(p1 as Int)
      }
      1 -> {
        flow.setStatus(7)
      }
      2 -> {
        flow.setStatus(2)
      }
      else -> {
        flow.setStatus(3)
      }
    }
  }
  }
