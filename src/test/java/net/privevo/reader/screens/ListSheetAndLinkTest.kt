/*
 * Drives the main screen of a registered account through two flows, waiting between steps with
 * idleUntil because the main looper is paused. The first creates a personal list holding b2
 * through the GraphQL service, opens it, and removes the book from the sheet behind its overflow
 * button until the screen reads "0 titles". The second follows an author and then opens the
 * favourite-authors deep link, waiting for that author to be listed. Both flows rely on
 * registeredMainScreen having set up the account whose token the calls use.
 */
package net.privevo.reader.screens

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.fragment.PersonalBookListFragmentArgs
import net.privevo.reader.start.StartApplication
import net.privevo.reader.start.idleUntil
import net.privevo.reader.start.registeredMainScreen
import net.privevo.reader.start.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** A book taken out of the account's own list from its sheet there; the app's own favourite-authors link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ListSheetAndLinkTest {
    @Test
    fun removeInAPersonalListsBookSheetTakesTheBookOut() {
        val main = registeredMainScreen()
        val list = MutableLiveData<PersonalList>()
        val made = MutableLiveData<RequestState>()
        // list receives the created list and made its request state. The token is the current
        // user's, and it exists once registeredMainScreen has returned.
        InjectorUtils.getGraphqlWebservice().createPersonalList("Krimiabende", "b2",
            InjectorUtils.getCorelibWebservice().user.value!!.token!!, list, made)
        // The wait covers both values, because the list's id and type are read from list straight
        // afterwards.
        idleUntil { made.value?.successful == true && list.value != null }
        main.navController.navigate(R.id.book_list_fragment, PersonalBookListFragmentArgs(list.value!!.id, list.value!!.listType).toBundle())
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        // The safe call keeps the wait going while the list screen has not yet put the button into
        // its views.
        idleUntil { screen.findViewById<View>(R.id.overflowButton)?.isShown == true }
        screen.findViewById<View>(R.id.overflowButton)!!.performClick()
        // The paused looper has to run once so that the sheet opened by the tap exists before
        // ShadowDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val remove = ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeButton)!!
        assertTrue(remove.isShown)
        remove.performClick()
        // The list was made with one book, b2, so once it is removed the screen's count reads "0
        // titles".
        idleUntil { texts(screen).contains("0 titles") }
    }

    @Test
    fun theFavouriteAuthorsLinkListsTheFollowedAuthors() {
        val main = registeredMainScreen()
        main.navController.navigate(NavPrivevoDirections.actionGlobalAuthorFragment("a3", 0))
        // Both conditions are needed: the title shows the author has loaded, and the follow button
        // must be shown before it can be tapped.
        idleUntil { main.title == "Mira Weiss" && main.findViewById<View>(R.id.followButton)?.isShown == true }
        main.findViewById<View>(R.id.followButton)!!.performClick()
        idleUntil { main.findViewById<View>(R.id.unfollowButton)?.isShown == true }

        // the link carries no list id
        main.navController.navigate(Uri.parse("privevo://favorite-authors"))
        // Navigating by the Uri lets the graph's deep link choose the screen, with no arguments
        // built by the test.
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        // Only the author followed just above is expected, so the screen should show the count "1
        // author" together with that name.
        idleUntil { texts(screen).containsAll(listOf("1 author", "Mira Weiss")) }
    }
}
