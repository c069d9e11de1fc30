/*
 * Opens screens of the main activity for a registered account, either by navigating to them or by
 * building their activities directly, acts on them, and checks the outcome on screen through
 * texts() and idleUntil or against the GraphQL backend. The tests begin from registeredMainScreen,
 * because the helpers read the current user's token and use the shared repository. listsHolding
 * asks the backend directly, holidayList makes a list through the repository, tap sends a touch at
 * a chosen x, all flattens a view tree, and customListOptions opens a list's long-press sheet in
 * My books. With the main looper paused, each step that posts work is followed by an idle or an
 * idleUntil.
 */
package net.privevo.reader.screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.activity.CommentActivity
import net.privevo.reader.activity.CommentActivityArgs
import net.privevo.reader.activity.NewListActivity
import net.privevo.reader.activity.NewListActivityArgs
import net.privevo.reader.activity.PrivevoActivity
import net.privevo.reader.adapter.PersonalListAdapter
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.Ratings
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.fragment.BookDetailsFragmentDirections
import net.privevo.reader.fragment.ChildModePinSetupFragment
import net.privevo.reader.fragment.FavoriteAuthorsFragmentArgs
import net.privevo.reader.start.ReplacementServers
import net.privevo.reader.start.idleUntil
import net.privevo.reader.start.texts
import net.privevo.reader.start.registeredMainScreen
import net.privevo.reader.start.StartApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/** The screens reached from the main screen beside the tabs, each on its route with the stand-ins' data (data.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScreensTest {
    @Test
    fun reviewsListTheBooksComments() {
        val main = registeredMainScreen()
        // The reviews screen for b3 is reached through the global action, and idling lets the
        // fragment inflate its views before they are looked up.
        main.navController.navigate(NavPrivevoDirections.actionGlobalReviewsFragment("b3"))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        val comments = screen.findViewById<RecyclerView>(R.id.commentsRecyclerView)!!
        // the first row is the ratings header; the comments follow it
        idleUntil { comments.scrollToPosition(comments.adapter!!.itemCount - 1); texts(screen).contains("Endlich wieder richtige Fantasy.") }
    }

    /**
     * The account's lists that hold the book, read off the backend stand-in by the test's own call (the app's answers
     * come from its cache, which a request sent while a change is under way can leave behind).
     */
    private fun listsHolding(bookId: String): List<String> {
        // The query lists every list related to the book, with a flag telling whether the list
        // holds it, for the current user's token.
        val lists = ReplacementServers.backend.execute(mapOf(
            "query" to "query(\$b: String, \$token: String) { bookRelatedLists(bookId: \$b, token: \$token) { title containsSelectedBook } }",
            "variables" to mapOf("b" to bookId, "token" to InjectorUtils.getCorelibWebservice().user.value!!.token)))
            .getData<Map<String, List<Map<String, Any>>>>()["bookRelatedLists"]!!
        // Only lists flagged as holding the book are kept, so an empty result means that no list
        // of the account holds it.
        return lists.filter { it["containsSelectedBook"] == true }.map { it["title"].toString() }
    }

    /** The account's own list "Urlaub" holding the book, made as the new-list screen makes it. */
    private fun holidayList(bookId: String) {
        val created = MutableLiveData<RequestState>()
        // Same repository call that the new-list screen makes, and created tracks its request
        // state until it succeeds.
        InjectorUtils.getCatalogRepository().createPersonalList("Urlaub", bookId, created)
        idleUntil { created.value?.successful == true }
    }

    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        // A down event and an up event at the same point, 50 ms apart, make one tap. y is fixed at
        // 5 px and x chooses the spot along the view, so on the rating bar x picks the rating.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 5f, 0))
    }

    /**
     * The activity is built with CommentActivityArgs as intent extras, the same bundle that
     * navigation would hand it.
     */
    private fun commentScreen(bookId: String): CommentActivity = Robolectric.buildActivity(CommentActivity::class.java,
        Intent(InjectorUtils.getContext(), CommentActivity::class.java)
            .putExtras(CommentActivityArgs(bookId, "Book details").toBundle())).setup().get()

    @Test
    fun aReviewIsWrittenWithItsRating() {
        registeredMainScreen()
        val comment = commentScreen("b3")
        // Sets a rating before saving; the test then looks for the comment with this text among
        // the book's ratings.
        tap(comment.findViewById<View>(R.id.ownRatingBar)!!, 100f)
        comment.findViewById<EditText>(R.id.nameEditText)!!.setText("Leser")
        comment.findViewById<EditText>(R.id.commentEditText)!!.setText("Spannend bis zur letzten Seite.")
        // The Done menu item saves the review and finishes the screen, which the wait below
        // watches for.
        shadowOf(comment).clickMenuItem(R.id.DoneMenuItem)
        idleUntil { comment.isFinishing }

        val ratings = MutableLiveData<Ratings>()
        val state = MutableLiveData<RequestState>()
        InjectorUtils.getCatalogRepository().getRatings("b3", ratings, state, 0, 10)
        // getRatings fills both live data objects, and the wait ends once the request is no longer
        // pending.
        idleUntil { state.value?.pending == false }
        // single fails the test if the saved text is missing or appears more than once.
        val own = ratings.value!!.comments.single { it.text == "Spannend bis zur letzten Seite." }
        assertEquals("Leser", own.author)
    }

    @Test
    fun aSavedReviewIsSentOnce() {
        registeredMainScreen()
        // operations records the operation names the backend has received. Counting before and
        // after confines the check to saves sent by this test.
        val sent = ReplacementServers.backend.operations
        val before = sent.count { it == "CreateReview" }
        val comment = commentScreen("b3")
        tap(comment.findViewById<View>(R.id.ownRatingBar)!!, 100f)
        shadowOf(comment).clickMenuItem(R.id.DoneMenuItem)
        idleUntil { comment.isFinishing }
        // the comment field is hidden while a save is under way; once it shows again, every save sent has been answered
        val input = comment.findViewById<View>(R.id.commentTextInputLayout)!!
        idleUntil { input.visibility == View.VISIBLE }
        // Exactly one CreateReview must have been sent, e.g. 4 before and 5 after gives 1.
        assertEquals(1, sent.count { it == "CreateReview" } - before)
    }

    @Test
    fun theNextAccountsCommentScreenHoldsNoReviewOfTheLast() {
        // Runs the earlier test first, so the first account has a saved review of b3 with text in
        // the comment field.
        aReviewIsWrittenWithItsRating()
        val corelib = InjectorUtils.getCorelibWebservice()
        corelib.logout()
        // The logout must complete before registering, or the new account could be registered on
        // top of the old user.
        idleUntil { corelib.user.value?.isAnonymous == true }
        corelib.register("other@example.org", "secret123", false)
        idleUntil { corelib.user.value?.isAnonymous == false }

        val comment = commentScreen("b3")
        shadowOf(Looper.getMainLooper()).idle()
        // The new account's screen for the same book must start with an empty comment field.
        assertEquals("", comment.findViewById<EditText>(R.id.commentEditText)!!.text.toString())
    }

    @Test
    fun aNewListIsCreatedWithTheBook() {
        registeredMainScreen()
        val intent = Intent(InjectorUtils.getContext(), NewListActivity::class.java)
            .putExtras(NewListActivityArgs("b3", "", "", "Add To List").toBundle())
        val newList = Robolectric.buildActivity(NewListActivity::class.java, intent).setup().get()
        newList.findViewById<EditText>(R.id.nameEditText)!!.setText("Ferien")
        newList.findViewById<View>(R.id.okButton)!!.performClick()
        idleUntil { newList.isFinishing }
        // The list named on the screen is the only one holding b3, which is checked through the
        // backend rather than the app's cache.
        assertEquals(listOf("Ferien"), listsHolding("b3"))
    }

    @Test
    fun aBookIsAddedToAListFromItsListsScreen() {
        val main = registeredMainScreen()
        // "Urlaub" is made holding b2, so on the screen for b3 it appears as a list that does not
        // yet hold the book.
        holidayList("b2")
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookToListsFragment("b3", ""))
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        idleUntil { texts(screen).contains("Urlaub") }
        // Starting from the list's title, parents are climbed until one contains a checkbox, and
        // that view is taken as the row.
        val row = generateSequence(all(screen).first { it is TextView && it.text == "Urlaub" }) { it.parent as? View }
            .first { it.findViewById<View>(R.id.checkbox) != null }
        // the row's button adds the book to the list and ticks it
        all(row).first { it.hasOnClickListeners() }.performClick()
        idleUntil { listsHolding("b3") == listOf("Urlaub") }
    }

    /**
     * Returns the view followed by all of its descendants, depth first, so first{} finds the
     * topmost match in tree order.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun childModeIsSwitchedOnWithANewPin() {
        val main = registeredMainScreen()
        main.navController.navigate(R.id.action_global_settings_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The settings entry is found by its text anywhere in the window, then tapped.
        all(main.window.decorView).first { it is TextView && it.text == "Toggle child mode" }.performClick()
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        idleUntil { screen.findViewById<View>(R.id.pinSetupEditText)?.isShown == true }
        // the screen asks for the user's child-mode state first
        val setup = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as ChildModePinSetupFragment
        idleUntil { setup.viewModel.requestStateUserInfo.value?.successful == true }
        val pin = screen.findViewById<EditText>(R.id.pinSetupEditText)!!
        pin.setText("1234")
        pin.setText("1234")
        // The outcome is read from the repository's childMode instead of from the screen.
        idleUntil { InjectorUtils.getCatalogRepository().childMode.value == true }
    }

    @Test
    fun categoriesOfABookAreAllListed() {
        val main = registeredMainScreen()
        main.navController.navigate(NavPrivevoDirections.actionGlobalBookInfoFragment("b6"))
        shadowOf(Looper.getMainLooper()).idle()
        main.navController.navigate(BookDetailsFragmentDirections.actionBookInfoFragmentToCategoriesFragment("b6"))
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        // All five category names of b6 must appear on the categories screen reached from its
        // details.
        idleUntil { texts(screen).containsAll(listOf("Geschichte", "Neu erschienen", "Am Meer", "Neu diese Woche", "Fachbücher")) }
    }

    /** My books' view model, once its screen shows. */
    private fun myBooksModel(main: PrivevoActivity) =
        (main.findViewById<RecyclerView>(R.id.privateListsRecyclerView)?.adapter as? PersonalListAdapter)?.viewModel

    /** The titles of the lists that My books has loaded. */
    private fun myBooks(main: PrivevoActivity): List<String?> =
        myBooksModel(main)?.personalLists?.value.orEmpty().map { (it as? PersonalList)?.title }

    /** My books' options sheet of the account's list "Urlaub" (holding b2), opened by a long press on its row. */
    private fun customListOptions(main: PrivevoActivity): Dialog {
        // The view with this id is tapped to open My books.
        main.findViewById<View>(R.id.my_privevo_fragment)!!.performClick()
        // once My books has loaded this account's lists, the list made then joins them
        idleUntil { myBooksModel(main)?.requestState?.value?.successful == true }
        // The list is made only after My books has loaded, so it reaches the screen as a change to
        // lists already shown.
        holidayList("b2")
        idleUntil { "Urlaub" in myBooks(main) }
        val lists = main.findViewById<RecyclerView>(R.id.privateListsRecyclerView)!!
        // the rows follow the adapter's promotion row(s) and end with the "new list" row
        lists.scrollToPosition(lists.adapter!!.itemCount - 1 - myBooks(main).size + myBooks(main).indexOf("Urlaub"))
        idleUntil { texts(lists).contains("Urlaub") }
        // The title's parent is taken as the row, and the first long-clickable view inside it gets
        // the long press.
        val row = all(lists).first { it is TextView && it.text == "Urlaub" }.parent as ViewGroup
        all(row).first { it.isLongClickable }.performLongClick()
        // Idling lets the sheet opened by the long press appear before ShadowDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aCustomListIsDeletedFromItsOptionsSheet() {
        val main = registeredMainScreen()
        customListOptions(main).findViewById<View>(R.id.deleteListButton)!!.performClick()
        idleUntil { "Urlaub" !in myBooks(main) }
        // With the list deleted, no list of the account holds b2 any more.
        assertEquals(emptyList<String>(), listsHolding("b2"))
    }

    @Test
    fun aCustomListIsRenamedFromItsOptionsSheet() {
        val main = registeredMainScreen()
        customListOptions(main).findViewById<View>(R.id.renameListButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rename button starts NewListActivity by intent, and the shadow hands that intent
        // over to build the activity.
        val rename = Robolectric.buildActivity(NewListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val name = rename.findViewById<EditText>(R.id.nameEditText)!!
        // The rename screen must open prefilled with the list's current name.
        assertEquals("Urlaub", name.text.toString())
        name.setText("Sommerurlaub")
        rename.findViewById<View>(R.id.okButton)!!.performClick()
        idleUntil { rename.isFinishing && "Sommerurlaub" in myBooks(main) }
        // The renamed list still holds b2 and is the only one that does.
        assertEquals(listOf("Sommerurlaub"), listsHolding("b2"))
    }

    @Test
    fun aFollowedAuthorIsListedAmongTheFollowedAuthors() {
        val main = registeredMainScreen()
        main.navController.navigate(NavPrivevoDirections.actionGlobalAuthorFragment("a2", 0))
        // the author has loaded once the screen bears the name
        idleUntil { main.title == "Jonas Keller" && main.findViewById<View>(R.id.followButton)?.isShown == true }
        main.findViewById<View>(R.id.followButton)!!.performClick()
        idleUntil { main.findViewById<View>(R.id.unfollowButton)?.isShown == true }

        // Opens the followed-authors screen directly by its id, with FavoriteAuthorsFragmentArgs
        // giving the list id "favourite-authors".
        main.navController.navigate(R.id.favorite_authors_fragment, FavoriteAuthorsFragmentArgs("favourite-authors").toBundle())
        val screen = main.findViewById<ViewGroup>(R.id.nav_host_fragment)!!
        idleUntil { texts(screen).contains("1 author") }
        val authors = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Scrolling to the last row on each pass makes the list bind its later rows, so the
        // author's name can reach texts().
        idleUntil { authors.scrollToPosition(authors.adapter!!.itemCount - 1); texts(screen).contains("Jonas Keller") }
    }
}
