/*
 * Fills the short info block from a BookDetailsShortInfoViewModel, using a dirty bit mask so that
 * each pass rewrites only the views whose inputs changed. Setting the model marks every group. The
 * model's book and offline-mode LiveData are registered in observer slots 0 and 1, and their
 * change callbacks set their own bits, so a new book or a new connectivity state reruns only its
 * part. executeBindings reads plain getters for language, length, pages and year; it reads the
 * book for the format, the imprint and the audiobook-versus-e-book visibility, and the offline
 * flag for the speakers button's enabled state and color.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel;

public class BookShortInfoBlockBindingImpl extends BookShortInfoBlockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are mapped, so each of the eleven array slots holds a view with a bound
        // expression.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public BookShortInfoBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookShortInfoBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots used by the updateLiveDataRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (androidx.gridlayout.widget.GridLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.formatTextView.setTag(null);
        this.gridLayout.setTag(null);
        this.imprintTextView.setTag(null);
        this.languageTextView.setTag(null);
        this.lengthTextView.setTag(null);
        // Views 1, 5 and 7 have no ids; only their visibility is bound.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.printedPagesTextView.setTag(null);
        this.publishedTextView.setTag(null);
        this.speakersButton.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, which every mask below includes, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookDetailsShortInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the 0xc, 0xd and 0xe masks, so a new model refreshes all three groups
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 is the book, 1 is offline
        // mode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 1 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        // LiveData changes arrive as BR._all; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets only the offline bit, so only the 0xe group reruns and the book and
                    // text views stay as they are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set by concurrent callbacks for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookDetailsShortInfoViewModel viewModel = mViewModel;
        int audiobookVisibility = 0;
        int ebookVisibility = 0;
        int speakersTextColor = 0;
        boolean speakersEnabled = false;
        java.lang.String languages = null;
        java.lang.String lengthText = null;
        java.lang.String printedPagesString = null;
        java.lang.String publishingYearString = null;
        java.lang.String imprint = null;
        java.lang.String formatText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means a new model or a full invalidation; these values come from plain getters,
            // so they are reread only then.
            if ((dirtyFlags & 0xcL) != 0) {
                int audiobookMinutes = 0;
                int audiobookHours = 0;
                // With no model, hours and minutes stay 0 and the length text is still built from
                // the zero plural forms.
                if (viewModel != null) {
                    languages = viewModel.getLanguages();
                    audiobookMinutes = viewModel.getAudiobookMinutes();
                    audiobookHours = viewModel.getAudiobookHours();
                    printedPagesString = viewModel.getPrintedPagesString();
                    publishingYearString = viewModel.getPublishingYearString();
                }
                lengthTextView.getResources().getQuantityString(R.plurals.AudiobookLengthMinutes, audiobookMinutes, audiobookMinutes);
                // For 2 hours 15 minutes, minutesText is the plural form for 15 and hoursText the
                // form for 2.
                java.lang.String minutesText = lengthTextView.getResources().getQuantityString(R.plurals.AudiobookLengthMinutes, audiobookMinutes, audiobookMinutes);
                lengthTextView.getResources().getQuantityString(R.plurals.AudiobookLengthHours, audiobookHours, audiobookHours);
                java.lang.String hoursText = lengthTextView.getResources().getQuantityString(R.plurals.AudiobookLengthHours, audiobookHours, audiobookHours);
                lengthTextView.getResources().getString(R.string.AudiobookLength, hoursText, minutesText);
                // Hours are the first format argument and minutes the second.
                lengthText = lengthTextView.getResources().getString(R.string.AudiobookLength, hoursText, minutesText);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Book> viewModelBook = viewModel != null ? viewModel.getBook() : null;
                // Registering on every pass moves the observer to the current model's LiveData
                // when the model is replaced.
                updateLiveDataRegistration(0, viewModelBook);
                // A null LiveData or value leaves audiobook false, so the e-book layout shows with
                // a null imprint.
                Book viewModelBookValue = viewModelBook != null ? viewModelBook.getValue() : null;
                boolean audiobook = false;
                if (viewModelBookValue != null) {
                    imprint = viewModelBookValue.getImprint();
                    audiobook = viewModelBookValue.isAudiobook();
                }
                if (audiobook) {
                    dirtyFlags |= 0x20L | 0x80L | 0x800L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                }
                // An audiobook shows the length, the speakers and rows 1 and 7 and hides printed
                // pages and row 5; an e-book does the reverse.
                audiobookVisibility = audiobook ? View.VISIBLE : View.GONE;
                ebookVisibility = audiobook ? View.GONE : View.VISIBLE;
                formatText = audiobook
                        ? formatTextView.getResources().getString(R.string.AudiobookFormat)
                        : formatTextView.getResources().getString(R.string.EBookFormat);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<java.lang.Boolean> viewModelOfflineMode = viewModel != null ? viewModel.getOfflineMode() : null;
                updateLiveDataRegistration(1, viewModelOfflineMode);
                // safeUnbox turns null into false, so a missing model, LiveData or value counts as
                // online.
                boolean online = !ViewDataBinding.safeUnbox(viewModelOfflineMode != null ? viewModelOfflineMode.getValue() : null);
                if (online) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // Online gives the grass color and an enabled button; offline gives textPrimary
                // and a disabled button.
                speakersTextColor = ViewDataBinding.getColorFromResource(speakersButton, online ? R.color.grass : R.color.textPrimary);
                speakersEnabled = online;
            }
        }

        // Each apply block uses the same mask as the block that computed its values, so a skipped
        // group never writes its default 0 or null into a view.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.formatTextView, formatText);
            TextViewBindingAdapter.setText(this.imprintTextView, imprint);
            this.lengthTextView.setVisibility(audiobookVisibility);
            this.mboundView1.setVisibility(audiobookVisibility);
            this.mboundView5.setVisibility(ebookVisibility);
            this.mboundView7.setVisibility(audiobookVisibility);
            this.printedPagesTextView.setVisibility(ebookVisibility);
            this.speakersButton.setVisibility(audiobookVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.languageTextView, languages);
            TextViewBindingAdapter.setText(this.lengthTextView, lengthText);
            TextViewBindingAdapter.setText(this.printedPagesTextView, printedPagesString);
            TextViewBindingAdapter.setText(this.publishedTextView, publishingYearString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.speakersButton.setEnabled(speakersEnabled);
            this.speakersButton.setTextColor(speakersTextColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
