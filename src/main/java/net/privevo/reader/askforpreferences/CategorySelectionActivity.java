/*
 * Screen where the user picks up to three categories before reaching the main screen.
 * BookList.getUserSelectableList supplies the choices and fills CategorySelectionAdapter. Taps
 * come back through the adapter's click listener, which keeps selectedTags and each tag's selected
 * flag in step and enables the save button while at least one tag is chosen. Saving shows a
 * waiting dialog and runs a ten second timer alongside a chain of core calls that stores the
 * chosen categories. handleFinish moves to MainActivity only once both have set their flag, while
 * skip and a failed list load go there at once.
 */
package net.privevo.reader.askforpreferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.R;
import net.privevo.reader.activities.MainActivity;
import net.privevo.reader.activities.NavigationActivity;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.FastScrollView;
import net.privevo.reader.views.RecyclerViewFastScroll;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

public class CategorySelectionActivity extends NavigationActivity {

    private static final String KEY_SELECTED_TAGS = "key.selected.tags";
    private static final String KEY_CATEGORY_ADAPTER = "key.category.adapter";
    /**
     * Both values are seconds and startDelay converts them to milliseconds, so 10 and 1 become a
     * 10000 ms timer ticking every 1000 ms.
     */
    private static final long DELAY_TIME = 10;
    private static final long DELAY_STEP = 1;

    private static final String TAG = "CategorySelection";

    /**
     * Upper bound on selected tags. Tapping an unselected tag when three are already chosen only
     * shows a toast.
     */
    private static final int MAX_SELECTED_TAGS = 3;
    private static final int NO_TAG_SELECTED = 0;
    private static final int NOTHING_SELECTED = 0;

    private Button saveButton;

    private RecyclerViewFastScroll mRecyclerView;
    private CategorySelectionAdapter categorySelectionAdapter;
    /**
     * Holds the same tag objects the adapter shows, in selection order. That order fixes the order
     * of the values built in saveSelection.
     */
    private ArrayList<CategorySelectionTag> selectedTags = new ArrayList<>();

    private PrivevoProgressDialog waitingDialog;

    /**
     * callBackReady is set once the preferred categories are stored and timerReady once the timer
     * ends. handleFinish needs both to be true.
     */
    private boolean callBackReady = false, timerReady = false;

    private FastScrollView mFastScrollView;

    public CategorySelectionActivity() {
        super("Category Selection");
    }

    public static void start(final Context context) {
        context.startActivity(new Intent(context, CategorySelectionActivity.class));
    }

    /**
     * The skip item uses a custom action view, so the listener goes on that view. Skipping logs
     * the event and leaves for the main screen without saving anything.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ask_for_user_preferences_menu, menu);
        MenuItem skipItem = menu.findItem(R.id.skip);
        View skipView = MenuItemCompat.getActionView(skipItem);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivevoTagManager.categorySelectionSkipButtonClicked(CategorySelectionActivity.this);
                startMainActivity();
            }
        });
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        setContentView(R.layout.category_selection_activity);

        setupNavigationToolbar();

        // Order matters here. initRecyclerView creates the adapter that the restore and
        // initTagList fill, and initFinish reads selectedTags after the restore to set the save
        // button state.
        initRecyclerView();

        if (savedInstaceState != null) {
            if (savedInstaceState.containsKey(KEY_CATEGORY_ADAPTER)) {
                // Restored tags keep the selected flag they had when saved.
                categorySelectionAdapter.addAll(savedInstaceState.<CategorySelectionTag>getParcelableArrayList(KEY_CATEGORY_ADAPTER));
                // the selection has to refer to the restored adapter items, not to separate copies
                selectedTags = new ArrayList<>();
                // The selection is rebuilt in list order, so the order in which tags were tapped
                // before is not kept.
                for (CategorySelectionTag tag : categorySelectionAdapter.getAllItems()) {
                    if (tag.isSelected()) {
                        selectedTags.add(tag);
                    }
                }
            }
        }
        // A fresh start, or a restore from before the list had loaded, fetches the category list.
        if (categorySelectionAdapter.getAllItems().isEmpty()) {
            initTagList();
        }

        initFinish();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the adapter items with their flags is enough for onCreate to rebuild both the
        // list and the selection.
        outState.putParcelableArrayList(KEY_CATEGORY_ADAPTER, categorySelectionAdapter.getAllItems());
        outState.putParcelableArrayList(KEY_SELECTED_TAGS, selectedTags);
    }

    private void initFinish() {
        saveButton = (Button) findViewById(R.id.saveButton);
        // The button starts enabled only when a restored selection exists.
        if (selectedTags.size() > NOTHING_SELECTED) {
            setSaveButtonEnabled(true);
        } else {
            setSaveButtonEnabled(false);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and timer start before the save chain, so even a fast save still
                // waits for the timer to end.
                waitingDialog = PrivevoProgressDialog.show(CategorySelectionActivity.this, getString(R.string.CategorySelectionWaitingHeader), getString(R.string.CategorySelectionWaitingDescription));
                waitingDialog.show();
                startDelay();
                saveSelection();
            }
        });
    }

    private void startDelay() {
        // onTick does nothing. Only onFinish matters: it marks the timer done and tries
        // handleFinish, which leaves the screen if the save has already succeeded.
        new CountDownTimer(TimeUnit.SECONDS.toMillis(DELAY_TIME), TimeUnit.SECONDS.toMillis(DELAY_STEP)) {
            @Override
            public void onTick(final long l) {

            }

            @Override
            public void onFinish() {
                timerReady = true;
                handleFinish();
            }
        }.start();
    }

    private void initRecyclerView() {
        mFastScrollView = (FastScrollView) findViewById(R.id.fast_scroll_view);
        mRecyclerView = mFastScrollView.getmRecyclerViewFastScroll();
        mRecyclerView.setVisibility(View.VISIBLE);

        // Flexbox wraps tags of varying width into centered rows instead of a fixed grid.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager();
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        mRecyclerView.setLayoutManager(flexboxLayoutManager);

        categorySelectionAdapter = new CategorySelectionAdapter(new CategorySelectionAdapter.AdapterClickListener() {
            @Override
            public void onTagClicked(final int position, final CategorySelectionTag categorySelectionTag, final TextView textView) {
                if (selectedTags == null) {
                    selectedTags = new ArrayList<>();
                }
                // A selected tag can always be deselected, but a new selection is refused once
                // MAX_SELECTED_TAGS are chosen. Example: with three chosen, tapping a fourth only
                // shows the toast, while tapping one of the three drops the count to two.
                if (categorySelectionTag.isSelected()) {
                    handleTagDeselected(categorySelectionTag, textView);
                } else {
                    if (selectedTags.size() >= MAX_SELECTED_TAGS) {
                        Toast.makeText(CategorySelectionActivity.this, R.string.CategorySelectionLimitReached, Toast.LENGTH_SHORT).show();
                    } else {
                        handleTagSelected(categorySelectionTag, textView);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(categorySelectionAdapter);
    }

    /**
     * Background, text color and enabled state change together, so the button's look always
     * matches whether it can be clicked.
     */
    private void setSaveButtonEnabled(final boolean selected) {
        if (selected) {
            CategorySelectionUtils.setViewState(saveButton, R.drawable.button_green, R.color.white);
        } else {
            CategorySelectionUtils.setViewState(saveButton, R.drawable.category_selection_save_button_disabled, R.color.astronaut_blue);
        }
        saveButton.setEnabled(selected);
    }

    /**
     * Both the timer and the save callback call this, and whichever arrives second finds both
     * flags true. Example: the save completes at 3 s and sets callBackReady, but nothing happens
     * until the timer sets timerReady at 10 s.
     */
    private void handleFinish() {
        if (timerReady && callBackReady) {
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            startMainActivity();
        }
    }

    /**
     * callBackReady stays false on this path, so the timer that is still running does not lead to
     * the main screen. Only Skip in this dialog does.
     */
    private void handleGenericError() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }

        PrivevoDialog dialog = new PrivevoDialog(this);
        dialog.setContentTitle(getString(R.string.Error));
        dialog.setMessage(getString(R.string.CategorySelectionError));
        dialog.setButtonLeft(R.string.Skip, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                startMainActivity();
            }
        });
        dialog.setButtonRight(R.string.Retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
            }
        });
        dialog.show();
    }

    private void startMainActivity() {
        MainActivity.start(this, mTagManagerScreenName);
        // Closes this screen after MainActivity has been started.
        finish();
    }

    private void handleTagSelected(final CategorySelectionTag categorySelectionTag, final TextView textView) {
        // The flag is set on the shared tag object, so a later rebind of its row keeps the
        // selected look.
        categorySelectionTag.setSelected(true);
        selectedTags.add(categorySelectionTag);
        CategorySelectionUtils.setViewState(textView, R.drawable.category_selection_selected_tag_background, R.color.white);
        // enable button at first selection
        setSaveButtonEnabled(true);
    }

    private void handleTagDeselected(final CategorySelectionTag categorySelectionTag, final TextView textView) {
        categorySelectionTag.setSelected(false);
        // CategorySelectionTag does not override equals, so remove drops this exact object.
        selectedTags.remove(categorySelectionTag);
        CategorySelectionUtils.setViewState(textView, R.drawable.category_selection_tag_background, R.color.astronaut_blue);
        // The button is disabled only when the last selected tag is removed.
        if (selectedTags.size() == NO_TAG_SELECTED) {
            setSaveButtonEnabled(false);
        }
    }

    private void initTagList() {

        // Only entries of the returned list that are themselves BookList objects become tags, each
        // titled by getTitle. On an error the user goes to the main screen instead.
        BookList.getUserSelectableList(new BookList.BookListListener() {
            @Override
            public void onBookListCompleted(final BookList bookList) {
                for (int i = 0; i < bookList.size(); i++) {
                    NativeBacked book = bookList.get(i);
                    if (book instanceof BookList) {
                        BookList subCategory = (BookList) book;
                        categorySelectionAdapter.addItem(new CategorySelectionTag(subCategory.getTitle()));
                    }
                }
            }

            @Override
            public void onBookListError(final Integer errorCode) {
                Log.e(TAG, "Error: " + errorCode);
                startMainActivity();
            }

            @Override
            public void indirectRun(final Runnable runnable) {
                // Runnables from the core callbacks are handed to this activity's indirectRun.
                CategorySelectionActivity.this.indirectRun(runnable);
            }
        });
    }

    /**
     * Fetches the selectable list again to turn each chosen title into its category's
     * getReferredCategory value, then stores those values.
     */
    private void saveSelection() {

        final int selectedTagsSize = selectedTags.size();
        // An empty selection stores nothing and leaves without a request.
        if (selectedTagsSize == NOTHING_SELECTED) {
            return;
        }

        BookList.getUserSelectableList(new BookList.BookListListener() {
            @Override
            public void onBookListCompleted(final BookList bookList) {

                // The array size is taken before the request starts. Slot j belongs to
                // selectedTags element j, and a title that matches no category leaves its slot
                // null.
                final String[] preferredCategories = new String[selectedTagsSize];

                List<BookList> categories = new ArrayList<>();
                getAllCategories(bookList, categories);
                filterSelectedCategories(preferredCategories, categories);

                handleSave(preferredCategories);
            }

            private void getAllCategories(final BookList bookList, final List<BookList> categories) {
                for (int i = 0; i < bookList.size(); i++) {
                    NativeBacked book = bookList.get(i);
                    if (book instanceof BookList) {
                        categories.add((BookList) book);
                    }
                }
            }

            private void filterSelectedCategories(final String[] preferredCategories, final List<BookList> categories) {
                for (int j = 0; j < selectedTags.size(); j++) {
                    for (int k = 0; k < categories.size(); k++) {
                        // The first category with the same title wins. TextUtils.equals also
                        // treats two null titles as equal.
                        if (TextUtils.equals(selectedTags.get(j).getTitle(), categories.get(k).getTitle())) {
                            preferredCategories[j] = categories.get(k).getReferredCategory();
                            break;
                        }
                    }
                }
            }

            private void handleSave(final String[] selectedDescriptors) {
                // do not block UI
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        final BookList.BookListListener listener = new BookList.BookListListener() {
                            @Override
                            public void onBookListCompleted(final BookList bookList) {
                                bookList.setPreferredCategories(selectedDescriptors, new BookList.PreferredCategoriesListener() {
                                    @Override
                                    public void onSettingCategoriesCompleted(final BookList bookList) {
                                        // Marks the save as done. The screen moves on now only if
                                        // the timer has also ended; otherwise the timer's onFinish
                                        // completes it.
                                        callBackReady = true;
                                        handleFinish();
                                    }

                                    @Override
                                    public void onSettingCategoriesError(final Integer errorCode) {
                                        Log.e(TAG, "Error: " + errorCode);
                                        // A failure to load the list or to store the values shows
                                        // the same error dialog.
                                        handleGenericError();
                                    }

                                    @Override
                                    public void indirectRun(final Runnable runnable) {
                                        CategorySelectionActivity.this.indirectRun(runnable);
                                    }
                                });
                            }

                            @Override
                            public void onBookListError(final Integer errorCode) {
                                Log.e(TAG, "Error: " + errorCode);
                                handleGenericError();
                            }

                            @Override
                            public void indirectRun(final Runnable runnable) {
                                CategorySelectionActivity.this.indirectRun(runnable);
                            }
                        };
                        // Loads the private list named "$PREFERRED_CATEGORIES$", and
                        // setPreferredCategories is called on the list that load passes to the
                        // listener.
                        int descriptor = BookList.getPrivateListDescriptor("$PREFERRED_CATEGORIES$");
                        BookList.get(descriptor, 0, 1000, BookList.Order.PERSONAL, BookList.Sort.PERSONAL, listener);
                    }
                });
            }

            @Override
            public void onBookListError(final Integer errorCode) {
                Log.e(TAG, "Error: " + errorCode);
                // If the selectable list fails at save time, the user goes to the main screen
                // without anything being stored.
                startMainActivity();
            }

            @Override
            public void indirectRun(final Runnable runnable) {
                CategorySelectionActivity.this.indirectRun(runnable);
            }
        });
    }

}
