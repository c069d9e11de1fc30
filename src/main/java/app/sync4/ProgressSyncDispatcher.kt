/*
 * Declares scheduling a ProgressSyncDispatchWorker and dispatching a SyncWorkerResult;
 * implementations decide what each does.
 */
package app.sync4

import app.sync.worker.SyncWorkerResult
import no.rensavo.sdk.android.progresssync.dispatcher.data.worker.ProgressSyncDispatchWorker

interface ProgressSyncDispatcher {

  fun schedule(worker: ProgressSyncDispatchWorker)

  fun dispatch(result: SyncWorkerResult)
}
