package progress.adapter

import app.model2.Progress
import progress4.ProgressListener

// Адаптер меняет интерфейс объекта подлежащего адаптации так, чтобы клиент мог использовать адаптированный интерфейс

// Реализует целевой интерфейс
class ProgressForwarder(private val receiver: ProgressReceiver) : ProgressListener {

    // Делегирует запрос к экземпляру класса Адаптируемый с помощью адаптера
    override fun onProgress(progress: Progress, userId: String) {
        // Перенаправление означает, что адаптер просто делегирует в правильную область
        receiver.onProgress(progress, userId)
    }
}
