/*
 * Implements the full-width series row, binding a collection's title, counts, rating and cover
 * into this row and its nested seriesStack binding. Bits 0x2 and 0x4 record collection and
 * listener changes, 0x8 records a full invalidate, and 0x1 is set when the child binding reports a
 * change. executeBindings takes a snapshot of the mask and updates the text and rating views and
 * the child's cover when 0x2 or 0x8 is set, and the button when 0x4 or 0x8 is set. It always
 * finishes by running the child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass on to the child, so the two bindings stay in step.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.Collection;

public class ListItemSeriesFullWidthBindingImpl extends ListItemSeriesFullWidthBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has 11 binding slots in total, and the included list_item_series is attached
    // under the root (slot 0) at slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"list_item_series"}, new int[] {7}, new int[] {R.layout.list_item_series});
    sViewsWithIds = new SparseIntArray();
    // These three views take slots 8 to 10 only so their fields can be filled; executeBindings
    // never writes to them.
    sViewsWithIds.put(R.id.seriesButton, 8);
    sViewsWithIds.put(R.id.seriesImageView, 9);
    sViewsWithIds.put(R.id.authorsButton, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final Button mboundView4;

  private long mDirtyFlags = -1L;

  public ListItemSeriesFullWidthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps all 11 slots, including the included layout's binding, which lands in slot 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private ListItemSeriesFullWidthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 10 authors, 3 badge, 2 book count, 5 rating, 6 rating count, 8 series button,
    // 9 series image, 7 the nested binding and 1 the title. The 1 reserves local field 0 for the
    // child.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RatingBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (net.privevo.reader.databinding.ListItemSeriesBinding) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.badgeTextView.setTag(null);
    this.bookCountTextView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.ratingBar.setTag(null);
    this.ratingCountTextView.setTag(null);
    // Registers the child, so a change it reports reaches onFieldChange as local field 0 and sets
    // bit 0x1.
    setContainedBinding(this.seriesStack);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the mask with the invalidate-all bit, which both masks 0xa and 0xc include.
      mDirtyFlags = 0x8L;
    }
    // The child keeps its own mask, so it is invalidated separately to make it rebind its views as
    // well.
    seriesStack.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as well, so callers that wait for this row also wait for
    // the cover stack.
    if (seriesStack.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only collection and clickListener are recognised; any other id returns false and changes
    // nothing.
    boolean variableSet = true;
    if (BR.collection == variableId) {
      setCollection((Collection) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCollection(@Nullable Collection Collection) {
    mCollection = Collection;
    synchronized (this) {
      // Bit 0x2 marks every collection-driven view, since all of them come from the one object.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.collection);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    mClickListener = ClickListener;
    synchronized (this) {
      // In this class the listener uses bit 0x4, not 0x1 as in the cover-stack binding.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the nested binding follows the same lifecycle as this row.
    seriesStack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is seriesStack, the only tracked child; any other id reports no change.
    switch (localFieldId) {
      case 0:
        return onChangeSeriesStack((net.privevo.reader.databinding.ListItemSeriesBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSeriesStack(ListItemSeriesBinding SeriesStack, int fieldId) {
    // field id 0 stands for "all properties changed"
    if (fieldId == BR._all) {
      synchronized (this) {
        // Bit 0x1 matches neither 0xa nor 0xc, so it updates none of this row's own views, but the
        // pass it triggers still runs executeBindingsOn for the child.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the mask under the lock so changes that arrive during the pass
    // are kept for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Collection collection = mCollection;
    android.view.View.OnClickListener clickListener = mClickListener;

    // With a null collection these defaults apply. The rating count 0 becomes the text "0", the
    // rating becomes 0.0, and the title, badge, book count and nested cover get null.
    int collectionGetRatingCount = 0;

    java.lang.Integer collectionGetNewBookCount = null;
    java.lang.String collectionGetTitle = null;
    net.privevo.reader.data.model.CoverImage collectionGetCoverImage = null;
    float collectionGetRating = 0.0f;

    java.lang.Integer collectionGetBookCount = null;
    java.lang.String collectionGetRatingCountInt = null;

    java.lang.String bookCountTextViewQuantityString = null;

    java.lang.String collectionGetNewBookCountString = null;

    // Mask 0xa is the collection bit or invalidate-all; a listener-only change (0x4) gives 0x4 &
    // 0xa = 0 and skips this block.
    if ((dirtyFlags & 0xaL) != 0) {

      if (collection != null) {
        // read collection.getRatingCount()
        collectionGetRatingCount = collection.getRatingCount();
        // read collection.getNewBookCount()
        collectionGetNewBookCount = collection.getNewBookCount();
        // read collection.getTitle()
        collectionGetTitle = collection.getTitle();
        // read collection.getCoverImage()
        collectionGetCoverImage = collection.getCoverImage();
        // read collection.getRating()
        collectionGetRating = collection.getRating();
        // read collection.getBookCount()
        collectionGetBookCount = collection.getBookCount();
      }

      // read Integer.toString(collection.getRatingCount())
      collectionGetRatingCountInt = java.lang.Integer.toString(collectionGetRatingCount);
      if (collectionGetBookCount != null) {
      bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles,
          collectionGetBookCount.intValue(), collectionGetBookCount);
      // The count selects the plural form and is also the format argument. For example, a count of
      // 3 picks the form for 3 and formats it with 3. A null count leaves the text null.
      bookCountTextViewQuantityString = bookCountTextView.getResources().getQuantityString(
          R.plurals.number_of_titles, collectionGetBookCount.intValue(), collectionGetBookCount);
      }
      // A null new-book count leaves the badge text null instead of showing a number.
      if (collectionGetNewBookCount != null) {
        collectionGetNewBookCountString = collectionGetNewBookCount.toString();
      }
    }

    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTextView,
          collectionGetNewBookCountString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCountTextView,
          bookCountTextViewQuantityString);
      androidx.databinding.adapters.RatingBarBindingAdapter
          .setRating(this.ratingBar, collectionGetRating);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCountTextView,
          collectionGetRatingCountInt);
      // Hands the collection's cover to the child, whose setter marks its own cover bit; the child
      // updates its views later in this pass.
      this.seriesStack.setCoverImage(collectionGetCoverImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView,
          collectionGetTitle);
    }
    // Mask 0xc is the listener bit or invalidate-all, so a collection-only change (0x2) leaves the
    // button's listener in place.
    if ((dirtyFlags & 0xcL) != 0) {

      this.mboundView4.setOnClickListener(clickListener);
    }
    // Runs after the child's cover was set above, so the child updates its views in the same pass
    // instead of waiting for its own scheduled rebind.
    executeBindingsOn(seriesStack);
  }
  // flag mapping
  //   flag 0 (0x1L): seriesStack
  //   flag 1 (0x2L): collection
  //   flag 2 (0x4L): clickListener
  //   flag 3 (0x8L): invalidate all
  // flag mapping end
}
