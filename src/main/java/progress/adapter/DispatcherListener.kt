package progress.adapter

import app.model2.Progress
import app.sync.worker.SyncWorkerResult
import progress4.ProgressListener

// Реализует целевой интерфейс
class DispatcherListener(private val dispatcher: SyncWorkerResult) : ProgressListener {

    // Делегирует запрос к экземпляру класса Адаптируемый с помощью адаптера
    override fun onProgress(progress: Progress, userId: String) {
        // Перенаправление означает, что адаптер просто делегирует в правильную область
        dispatcher.dispatch(progress, userId)
    }
}
