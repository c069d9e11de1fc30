/*
 * Lets the user create a new reading list or rename an existing one, depending on whether a list
 * id came in the navigation arguments. onCreate reads those arguments before it inflates the
 * layout and calls subscribeUi. subscribeUi builds the NewListViewModel for that list id and wires
 * the name field's OK and Cancel actions. OK sends the typed name to createList, with the optional
 * book id, or to renameList. The view model's request state is passed back into the name field,
 * and a successful request closes the screen through onBackPressed, as Cancel and the toolbar's
 * home button also do.
 */
package net.privevo.reader.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import com.google.android.material.snackbar.Snackbar
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.databinding.ActivityNewListBinding
import net.privevo.reader.view.PrivevoSnackbar
import net.privevo.reader.viewmodel.NewListViewModel

class NewListActivity : AppCompatActivity() {
    private lateinit var newListViewModel: NewListViewModel
    private lateinit var binding: ActivityNewListBinding
    /**
     * Optional; passed through to createList only.
     */
    private var bookId: String? = null
    /**
     * Left empty when no id arrives; a blank value means create mode everywhere in this class.
     */
    private var listId: String = ""
    /**
     * Starts as the list's current name from the arguments, then onResume replaces it with the
     * screen caption.
     */
    private var title: String = ""
    private var previousScreen: String = ""
    /**
     * Kept between resumes and handed back to PrivevoSnackbar, which decides whether a new
     * snackbar is needed.
     */
    private var paymentErrorSnackbar: Snackbar? = null

    private fun setKeyboard(show: Boolean) {
        // Returns quietly if the input method service is unavailable.
        val imm = ContextCompat.getSystemService(this@NewListActivity, InputMethodManager::class.java) ?: return
        if (show) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun showPaymentErrorSnackbarIfNecessary() {
        if (PrivevoSnackbar.showPaymentErrorSnackbarIfNecessary(paymentErrorSnackbar)) {
            paymentErrorSnackbar = PrivevoSnackbar.snackbarPaymentError(this, binding.root)
        }
    }

    private fun subscribeUi() {
        // Must run after listId is read in onCreate, because the view model is scoped to that id.
        newListViewModel = InjectorUtils.getNewListViewModel(listId)

        binding.listName.setOkClickListener {
            if (listId.isBlank()) {
                createList()
            } else {
                renameList(binding)
            }
        }
        binding.listName.setCancelClickListener {
            cancel()
        }
        if (listId.isNotBlank()) {
            binding.listName.setTitle(title)
            binding.listName.nameEditText.setText(title)
            // Puts the cursor after the prefilled name so the user can edit from the end.
            binding.listName.nameEditText.setSelection(binding.listName.nameEditText.text.length)
        }
        // The name field shows each request state; only a successful one closes the screen.
        newListViewModel.requestState.observe(this) { requestState ->
            binding.listName.setRequestState(requestState)
            if (requestState.successful) {
                done()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // For example, if the field covers screen y 100 to 200, a press at y 500 falls
                // outside it, so focus is cleared and the keyboard hidden. The event still goes to
                // super, so the tapped view still receives it.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun createList() {
        // A null text is sent as an empty name, not skipped.
        val listName = binding.listName.nameEditText.text ?: ""
        newListViewModel.createList(listName.toString(), bookId)
    }

    private fun renameList(binding: ActivityNewListBinding) {
        val listName = binding.listName.nameEditText.text ?: ""
        newListViewModel.renameList(listName.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        // The navArgs delegate reads the arguments lazily from the launching intent's extras.
        val args: NewListActivityArgs by navArgs()
        bookId = args.bookId
        if (args.listId != null) {
            listId = args.listId ?: ""
        }
        if (args.title != null) {
            title = args.title ?: ""
        }
        if (args.title != null) {
            previousScreen = args.previousScreen
        }
        // The binding has to exist before subscribeUi, which reaches the name field through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_list)
        subscribeUi()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        GoogleAnalyticsTrackingService().trackScreen(Event.EVENT_SCREEN_OPENED, "Create/Edit List", previousScreen)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The argument title was already copied into the name field in subscribeUi, so replacing
        // it here does not change the prefilled text.
        title = if (listId.isBlank()) {
            getString(R.string.NewList)
        } else {
            getString(R.string.RenameList)
        }
        showPaymentErrorSnackbarIfNecessary()
    }

    /**
     * Both done and cancel leave the same way, through the back action.
     */
    private fun done() {
        onBackPressed()
    }

    private fun cancel() {
        onBackPressed()
    }
}
