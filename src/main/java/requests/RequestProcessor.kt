package requests

// What app.tasks.TaskRunnable kind 7 hands a finished request to. No file in this tree builds
// that kind; these carry only the member it calls.

/** Takes a request's result under its key: no screen in this tree implements it. */
interface RequestProcessor {
    fun process(key: RequestKey?, result: RequestResult)
}

/** The key a request is filed under: no screen in this tree implements it. */
interface RequestKey

/** A request's result: no screen in this tree implements it. */
interface RequestResult
