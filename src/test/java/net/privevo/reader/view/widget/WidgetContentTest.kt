package net.privevo.reader.view.widget

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.privevo.core.standin.LibPrivevo
import net.privevo.reader.InjectorUtils
import net.privevo.reader.PrivevoApplication
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * A subscriber's widget asks for its content offline (the shelf on the device) and then online (the backend's
 * borrowed list): both requests are answered with the borrowed book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WidgetContentTest {

    private fun content(): WidgetBookInfo {
        val answer = PrivevoApplication.appSessionScope.async { WidgetRepo.getBooksData() }
        idleUntil { answer.isCompleted }
        return runBlocking { answer.await() }
    }

    @Test
    fun theContentIsAnsweredOfflineAndThenOnline() {
        val corelib = InjectorUtils.getCorelibWebservice()
        corelib.register("reader@example.org", "secret123", false)
        idleUntil { corelib.user.value?.token != null }
        LibPrivevo.subscribeSessionForTest()
        val repository = InjectorUtils.getCatalogRepository()
        val borrowed = MutableLiveData<RequestState>()
        repository.borrowBook("b2", borrowed)
        idleUntil { borrowed.value?.successful == true }
        corelib.sync()
        idleUntil { repository.getBorrowedBooksLiveData().value?.books?.any { it.id == "b2" } == true }

        corelib.setOfflineMode(true)
        assertEquals("b2", (content() as WidgetBookInfo.Available).currentData.id)
        corelib.setOfflineMode(false)
        assertEquals("b2", (content() as WidgetBookInfo.Available).currentData.id)
    }
}
