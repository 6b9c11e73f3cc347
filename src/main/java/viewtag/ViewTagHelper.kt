package viewtag

/**
 * The tag ids app.task.TaskRunnable kind 5 writes on a batch of views (a time stamp, and a tag it
 * clears); View.NO_ID turns either write off. No screen in this tree implements it.
 */
interface ViewTagHelper {
    val timestampTagId: Int
    val clearedTagId: Int
}
