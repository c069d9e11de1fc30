/*
 * Drives the book menu bottom sheet from a BottomSheetBookMenuViewModel and a RequestState.
 * Setters and LiveData callbacks set bits in mDirtyFlags. executeBindings snapshots and clears
 * those bits, then recomputes three groups independently: the book title and toggle labels (mask
 * 0xb), the borrow label and remove-button visibility (mask 0xa), and the enabled state of four
 * buttons (mask 0xc). The vm's book LiveData is the only observed field and is registered in slot
 * 0 on each pass, so an updated book value redraws the labels without calling setVm again.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.BottomSheetBookMenuViewModel;

public class BottomSheetBookMenuBindingImpl extends BottomSheetBookMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without binding expressions are mapped by id, into slots 7 to 10 of an
        // 11-slot array; slots 0 to 6 come from tags.
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.toMyListsButton, 8);
        sViewsWithIds.put(R.id.rateButton, 9);
        sViewsWithIds.put(R.id.shareButton, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetBookMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetBookMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for vm.book. Argument order follows the
        // superclass constructor, so slot 5 becomes borrowButton, 3 markAsReadButton, 2
        // markButton, 9 rateButton, 6 removeButton, 7 separator, 10 shareButton, 1 titleTextView,
        // 8 toMyListsButton and 4 uninterestingButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            );
        this.borrowButton.setTag(null);
        this.markAsReadButton.setTag(null);
        this.markButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeButton.setTag(null);
        this.titleTextView.setTag(null);
        this.uninterestingButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and lies in all three masks (0xb, 0xa and 0xc), so a
                // full invalidate refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm and BR.requestState are the only accepted ids; any other id returns false.
        if (BR.vm == variableId) {
            setVm((BottomSheetBookMenuViewModel) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BottomSheetBookMenuViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 lies in masks 0xb and 0xa, so a new vm re-reads both the book and the borrowed
            // and fromMyList values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // 0x4 lies only in mask 0xc, so a new request state touches just the enabled flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the book LiveData registered by updateLiveDataRegistration in
                // executeBindings; no other slot exists here.
                return onChangeVmBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> VmBook, int fieldId) {
        // A change of the book LiveData sets 0x1, which only mask 0xb includes, so a book update
        // never recomputes the borrow label or the remove visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBookIsNotInterestingBooleanOnToString = null;
        net.privevo.reader.viewmodel.BottomSheetBookMenuViewModel vm = mVm;
        java.lang.String vmBookIsMarkedBooleanOnMarkButtonAndroidStringFastFeedbackUnMarkMarkButtonAndroidStringFastFeedbackMark = null;
        boolean vmBookIsRead = false;
        java.lang.String vmBookIsReadBooleanOnMarkAsReadButtonAndroidStringFastFeedbackMarkAsUnReadMarkAsReadButtonAndroidStringFastFeedbackMarkAsRead = null;
        boolean vmBorrowedBooleanBorrowedReaddistributionaidl = false;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> vmBook = null;
        boolean vmBookIsNotInterestingBoolean = false;
        java.lang.String vmBorrowedBooleanOnBorrowButtonAndroidStringBorrowButtonTitleActiveBorrowButtonAndroidStringBorrowButtonTitle = null;
        int fromMyListViewVISIBLEViewGONE = 0;
        boolean requestStatePending = false;
        boolean fromMyList = false;
        java.lang.String vmTitle = null;
        boolean vmBookIsMarkedBoolean = false;
        net.privevo.reader.data.model.Book vmBookGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8, meaning the book changed, the vm changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.book
                    vmBook = vm.getBook();
                }
            // Registering on every pass moves the observer to the current vm's book; with a null
            // vm, slot 0 is given null.
            updateLiveDataRegistration(0, vmBook);


                if (vmBook != null) {
                    // read vm.book.getValue()
                    vmBookGetValue = vmBook.getValue();
                }


                // With no book value every flag stays false and vmTitle stays null, so the buttons
                // read FastFeedbackUninteresting, FastFeedbackMark and FastFeedbackMarkAsRead.
                if (vmBookGetValue != null) {
                    // read vm.book.getValue().isNotInteresting()
                    vmBookIsNotInterestingBoolean = vmBookGetValue.isNotInteresting();
                    // read vm.book.getValue().isMarked()
                    vmBookIsMarkedBoolean = vmBookGetValue.isMarked();
                    // read vm.book.getValue().isRead()
                    vmBookIsRead = vmBookGetValue.isRead();
                    // read vm.book.getValue().getTitle()
                    vmTitle = vmBookGetValue.getTitle();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmBookIsNotInterestingBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmBookIsMarkedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmBookIsRead) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read vm.book.getValue().isNotInteresting() ? @string/FastFeedbackInteresting : @string/FastFeedbackUninteresting
                vmBookIsNotInterestingBooleanOnToString = ((vmBookIsNotInterestingBoolean) ? (uninterestingButton.getResources().getString(R.string.FastFeedbackInteresting)) : (uninterestingButton.getResources().getString(R.string.FastFeedbackUninteresting)));
                // read vm.book.getValue().isMarked() ? @string/FastFeedbackUnMark : @string/FastFeedbackMark
                vmBookIsMarkedBooleanOnMarkButtonAndroidStringFastFeedbackUnMarkMarkButtonAndroidStringFastFeedbackMark = ((vmBookIsMarkedBoolean) ? (markButton.getResources().getString(R.string.FastFeedbackUnMark)) : (markButton.getResources().getString(R.string.FastFeedbackMark)));
                // read vm.book.getValue().isRead() ? @string/FastFeedbackMarkAsUnRead : @string/FastFeedbackMarkAsRead
                vmBookIsReadBooleanOnMarkAsReadButtonAndroidStringFastFeedbackMarkAsUnReadMarkAsReadButtonAndroidStringFastFeedbackMarkAsRead = ((vmBookIsRead) ? (markAsReadButton.getResources().getString(R.string.FastFeedbackMarkAsUnRead)) : (markAsReadButton.getResources().getString(R.string.FastFeedbackMarkAsRead)));
        }
        // 0xa is 0x2 | 0x8, so only a new vm or a full invalidate recomputes the borrow label and
        // the remove visibility.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null vm means not borrowed and not from my list. The result is
                // BorrowButtonTitle and no remove button.
                if (vm != null) {
                    // read vm.borrowed
                    vmBorrowedBooleanBorrowedReaddistributionaidl = vm.isBorrowed();
                    // read vm.fromMyList
                    fromMyList = vm.getFromMyList();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(vmBorrowedBooleanBorrowedReaddistributionaidl) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fromMyList) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read vm.borrowed ? @string/BorrowButtonTitleActive : @string/BorrowButtonTitle
                vmBorrowedBooleanOnBorrowButtonAndroidStringBorrowButtonTitleActiveBorrowButtonAndroidStringBorrowButtonTitle = ((vmBorrowedBooleanBorrowedReaddistributionaidl) ? (borrowButton.getResources().getString(R.string.BorrowButtonTitleActive)) : (borrowButton.getResources().getString(R.string.BorrowButtonTitle)));
                // read vm.fromMyList ? View.VISIBLE : View.GONE
                fromMyListViewVISIBLEViewGONE = ((fromMyList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is 0x4 | 0x8. The local holds the negation of getPending(): a null or non-pending
        // state gives true, and a pending one gives false.
        if ((dirtyFlags & 0xcL) != 0) {


                // read !(requestState != null ? requestState.getPending() : false)
                requestStatePending = !(requestState != null ? requestState.getPending() : false);
        }
        // Each group is applied under the same mask that computed its values, so the default
        // locals are never written over real ones.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.borrowButton, vmBorrowedBooleanOnBorrowButtonAndroidStringBorrowButtonTitleActiveBorrowButtonAndroidStringBorrowButtonTitle);
            // The remove button is VISIBLE only when the sheet is opened from my list, otherwise GONE.
            this.removeButton.setVisibility(fromMyListViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // While a request is pending these four buttons are disabled; borrowButton,
            // rateButton, shareButton and toMyListsButton keep their enabled state.
            this.markAsReadButton.setEnabled(requestStatePending);
            this.markButton.setEnabled(requestStatePending);
            this.removeButton.setEnabled(requestStatePending);
            this.uninterestingButton.setEnabled(requestStatePending);
        }
        // Example: a book that is read and marked shows FastFeedbackMarkAsUnRead and
        // FastFeedbackUnMark, and one flagged not interesting shows FastFeedbackInteresting.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.markAsReadButton, vmBookIsReadBooleanOnMarkAsReadButtonAndroidStringFastFeedbackMarkAsUnReadMarkAsReadButtonAndroidStringFastFeedbackMarkAsRead);
            TextViewBindingAdapter.setText(this.markButton, vmBookIsMarkedBooleanOnMarkButtonAndroidStringFastFeedbackUnMarkMarkButtonAndroidStringFastFeedbackMark);
            TextViewBindingAdapter.setText(this.titleTextView, vmTitle);
            TextViewBindingAdapter.setText(this.uninterestingButton, vmBookIsNotInterestingBooleanOnToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.book
        flag 1 (0x2L): vm
        flag 2 (0x4L): requestState
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.book.getValue().isMarked() ? @string/FastFeedbackUnMark : @string/FastFeedbackMark
        flag 5 (0x20L): vm.book.getValue().isMarked() ? @string/FastFeedbackUnMark : @string/FastFeedbackMark
        flag 6 (0x40L): vm.borrowed ? @string/BorrowButtonTitleActive : @string/BorrowButtonTitle
        flag 7 (0x80L): vm.borrowed ? @string/BorrowButtonTitleActive : @string/BorrowButtonTitle
        flag 8 (0x100L): vm.book.getValue().isRead() ? @string/FastFeedbackMarkAsUnRead : @string/FastFeedbackMarkAsRead
        flag 9 (0x200L): vm.book.getValue().isRead() ? @string/FastFeedbackMarkAsUnRead : @string/FastFeedbackMarkAsRead
        flag 10 (0x400L): vm.book.getValue().isNotInteresting() ? @string/FastFeedbackInteresting : @string/FastFeedbackUninteresting
        flag 11 (0x800L): vm.book.getValue().isNotInteresting() ? @string/FastFeedbackInteresting : @string/FastFeedbackUninteresting
        flag 12 (0x1000L): vm.fromMyList ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.fromMyList ? View.VISIBLE : View.GONE
    flag mapping end*/
}
