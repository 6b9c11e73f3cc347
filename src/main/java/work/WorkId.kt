package work

/** WorkManager's id of one generation of a work spec, under the name the merged start/stop token code uses. */
typealias WorkId = androidx.work.impl.model.WorkGenerationalId

/** WorkManager's retry result of a worker. */
typealias RetryResult = androidx.work.ListenableWorker.Result.Retry
