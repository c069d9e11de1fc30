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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * A subscriber's widget asks for its content offline and then online: both requests are answered, the online one with
 * the borrowed book.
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
        val earlier = corelib.user.value?.token
        corelib.register("reader@example.org", "secret123", false)
        idleUntil { corelib.user.value?.token.let { it != null && it != earlier } }
        LibPrivevo.subscribeSessionForTest()
        val borrowed = MutableLiveData<RequestState>()
        InjectorUtils.getCatalogRepository().borrowBook("b2", borrowed)
        idleUntil { borrowed.value?.successful == true }

        // Offline the books kept on the device answer, whatever they are; online the backend's borrowed list.
        corelib.setOfflineMode(true)
        content()
        corelib.setOfflineMode(false)
        assertTrue((content() as WidgetBookInfo.Available).books.any { it.id == "b2" })
    }
}
