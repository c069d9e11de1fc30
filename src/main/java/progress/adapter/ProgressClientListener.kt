package progress.adapter

import sync.ProgressClient
import app.model2.Progress
import progress4.ProgressListener

// Реализует целевой интерфейс
class ProgressClientListener(private val progressClient: ProgressClient) : ProgressListener {

    // Делегирует запрос к экземпляру класса Адаптируемый с помощью адаптера
    override fun onProgress(progress: Progress, userId: String) {
        // Перенаправление означает, что адаптер просто делегирует в правильную область
        progressClient.sendProgress(progress, userId)
    }
}
