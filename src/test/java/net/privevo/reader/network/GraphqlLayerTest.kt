/*
 * Sends the generated Apollo operation classes to a GraphqlBackend on a free local port and checks
 * what comes back. The checks cover variables reaching the server, fragments being parsed, lists
 * of books being filtered, and lists of different types being read by type. @Before starts the
 * core and registers an account, because the backend answers that account's token; @After stops
 * the backend. run() turns Apollo's callback into a blocking call, so each test reads like
 * straight-line code.
 */
package net.privevo.reader.network

import android.app.Application
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import net.privevo.core.bridge.Core
import net.privevo.core.bridge.UserAccount
import net.privevo.reader.network.model.AddAuthorsToFavoritesMutation
import net.privevo.reader.network.model.AuthorListIdQuery
import net.privevo.reader.network.model.BookTopDetailsQuery
import net.privevo.reader.network.model.LibraryCellsQuery
import net.privevo.reader.network.model.UserPredefinedListQuery
import net.privevo.standin.backend.GraphqlBackend
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The operation classes of network/model through an Apollo client against the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphqlLayerTest {
    /**
     * The three fields are set in start() before each test.
     */
    private lateinit var backend: GraphqlBackend
    private lateinit var client: ApolloClient
    private lateinit var token: String

    @Before
    fun start() {
        // the backend answers the token of an account on the core's account server
        Core.start(false)
        UserAccount.register("layer@example.org", "", "secret123", false, "", null)
        token = UserAccount.getToken()
        // Port 0 leaves the choice of a free port to the system, and url() gives the address that
        // was picked.
        backend = GraphqlBackend.start(0)
        client = ApolloClient.builder().serverUrl(backend.url()).okHttpClient(OkHttpClient()).build()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Completes a future from the callback: a response completes it normally, and a failure
     * completes it exceptionally, so get() throws. The wait is 20 s, after which it throws a
     * TimeoutException.
     */
    private fun <D : Operation.Data> run(call: ApolloCall<D>): Response<D> {
        val result = CompletableFuture<Response<D>>()
        call.enqueue(object : ApolloCall.Callback<D>() {
            override fun onResponse(response: Response<D>) {
                result.complete(response)
            }

            override fun onFailure(e: ApolloException) {
                result.completeExceptionally(e)
            }
        })
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun bookFragmentsAreParsedAndVariablesReachTheServer() {
        // Book b7 is asked for in German; the parsed fragment must give its subtitle, its
        // mediaType 1 and its first author's first name.
        val book = run(client.query(BookTopDetailsQuery.builder().token(token).id("b7").deviceLanguage("de").build()))
            .data()!!.book()!!.fragments().bookDetailsTopFragment()
        assertEquals("Hörbuch", book.subtitle())
        assertEquals(1, book.mediaType())
        assertEquals("Lena", book.authors()!![0].fragments().authorName().firstName())

        // The "crime" library filtered to mediaType 1, the type of b7, must return b7 alone, with
        // a count of 1.
        val audiobooks = run(client.query(LibraryCellsQuery.builder().token(token).id("crime").language("de")
            .sort("BEST_RATED").mediaType(listOf(1)).offset(0).limit(10).build())).data()!!.library()!!
        assertEquals(listOf("b7"), audiobooks.books()!!.map { it.fragments().bookCellFragment().id() })
        assertEquals(1, audiobooks.booksCount())
    }

    @Test
    fun polymorphicListsAreReadByTypename() {
        // Adding author a1 first gives the favourite authors list one entry.
        run(client.mutate(AddAuthorsToFavoritesMutation.builder().token(token).authorIds(listOf("a1")).build()))
        val lists = run(client.query(AuthorListIdQuery.builder().token(token).language("de").build())).data()!!.myBooks()!!
        // myBooks mixes types: the author list must be the one with id "favourite-authors", and a
        // book list must be present as well.
        assertEquals(listOf("favourite-authors"), lists.filterIsInstance<AuthorListIdQuery.AsAuthorList>().map { it.id() })
        assertTrue(lists.any { it is AuthorListIdQuery.AsBookList })

        val favourites = run(client.query(UserPredefinedListQuery.builder().token(token).listIdentifier("FAVOURITE_AUTHORS")
            .language("de").build())).data()!!.userPredefinedList()!!.fragments()
        // The predefined favourite authors list comes back as an author list fragment, with no
        // book list fragment; its one author is a1, added above.
        assertNull(favourites.bookListFragment())
        assertEquals(1, favourites.authorListFragment()!!.authorsCount())
    }
}
