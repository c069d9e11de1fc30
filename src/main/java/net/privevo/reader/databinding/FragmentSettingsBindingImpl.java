/*
 * Keeps a settings screen's views in step with a SettingsViewModel and a set of click listeners,
 * writing to a view only when one of its inputs has changed. Each input owns one bit of
 * mDirtyFlags: ten bits for the observed LiveData values, and others for the listener setters, the
 * view model and a full refresh. Most setters and every LiveData callback only raise a bit and ask
 * for a rebind. executeBindings then takes and clears the bits under the lock, reads the view
 * model, renews the LiveData observers and updates only the views whose masks match. One click
 * handler of its own sends its click back through _internalCallbackOnClick to the view model's
 * developerOptions.
 */
package net.privevo.reader.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.generated.callback.OnClickListener;

/**
 * Views that have a named field are held by the superclass; views reachable only by slot index are
 * kept here as mboundViewN fields. Implementing the callback listener interface lets the click
 * wrapper built in the constructor hand its click back to _internalCallbackOnClick, along with its
 * source id.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements net.privevo.reader.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create, and this
     * null is passed straight through to it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view found by id to its slot in the bindings array, here slots
     * 42 to 56. mapBindings uses this table to place those views in the 57-entry array the
     * constructor asks for.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerSettingsSelectionDivider, 42);
        sViewsWithIds.put(R.id.languageDivider, 43);
        sViewsWithIds.put(R.id.categoriesSelectionDivider, 44);
        sViewsWithIds.put(R.id.textViewMgmPromoCellTitle, 45);
        sViewsWithIds.put(R.id.textViewMgmPromoCell, 46);
        sViewsWithIds.put(R.id.userAccountCell, 47);
        sViewsWithIds.put(R.id.userAccountTextView, 48);
        sViewsWithIds.put(R.id.offlineModeTextView, 49);
        sViewsWithIds.put(R.id.childModeTextView, 50);
        sViewsWithIds.put(R.id.barrier, 51);
        sViewsWithIds.put(R.id.childModeStatusTextView, 52);
        sViewsWithIds.put(R.id.darkModeTextView, 53);
        sViewsWithIds.put(R.id.audiobooksSettingsTextView, 54);
        sViewsWithIds.put(R.id.separatorAudioSetting, 55);
        sViewsWithIds.put(R.id.appVersionButton, 56);
    }
    /**
     * One bit per input. Bits 0x1 to 0x200 stand for LiveData slots 0 to 9. Bit 0x400 and bits
     * 0x1000 to 0x1000000 stand for the listener setters, 0x2000000 for the view model and
     * 0x4000000 for a full refresh. The starting -1 is overwritten by invalidateAll at the end of
     * the constructor, so the first pass runs on bit 0x4000000 alone. Every read and write after
     * construction happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each mboundViewN holds the view cast from slot N of the bindings array; the views with named
     * fields are kept by the superclass instead.
     */
    private final android.widget.Button mboundView11;
    private final android.view.View mboundView12;
    private final android.widget.Button mboundView16;
    private final android.view.View mboundView17;
    private final android.widget.Button mboundView20;
    private final android.view.View mboundView21;
    private final android.widget.Button mboundView3;
    private final android.widget.Button mboundView33;
    private final android.widget.Button mboundView34;
    private final android.widget.Button mboundView35;
    private final android.widget.TextView mboundView36;
    private final android.widget.Button mboundView37;
    /**
     * Shown only when the view model reports a dev build, and the only view that gets mCallback1
     * as its click handler.
     */
    private final android.widget.Button mboundView39;
    /**
     * Shown while a logout is in progress, in place of logoutTextView.
     */
    private final androidx.core.widget.ContentLoadingProgressBar mboundView40;
    private final android.widget.Button mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the view tree under root into a 57-slot array, using sViewsWithIds for the views found
     * by id, then hands that array to the private constructor.
     */
    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must come from mapBindings with the same 57 slots. Each index below is
     * cast to a fixed view type, so a slot that holds a different view type fails here with a
     * ClassCastException.
     */
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding keeps, matching the local field ids 0
        // to 9 used by updateLiveDataRegistration and onFieldChange. The cast views are passed to
        // the superclass in the order of its named fields.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.Button) bindings[32]
            , (android.view.View) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[52]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[41]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.view.View) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            );
        // mapBindings finds bound views by the tags the layout gives them; resetting each tag to
        // null here leaves the view's tag free for the app's own use.
        this.audioSettingButton.setTag(null);
        this.audiobookSettingsCell.setTag(null);
        this.categoriesSelection.setTag(null);
        this.categoriesSelectionButton.setTag(null);
        this.childModeCell.setTag(null);
        this.childModeProgress.setTag(null);
        this.childModeSwitch.setTag(null);
        this.copyrightTextView.setTag(null);
        this.darkModeCell.setTag(null);
        this.darkModeSwitch.setTag(null);
        this.emailTextView.setTag(null);
        this.languageTextView.setTag(null);
        this.logoutTextView.setTag(null);
        // Views without a superclass field are taken from their slots here and stored in the
        // mboundViewN fields that executeBindings writes to.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView33 = (android.widget.Button) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.Button) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.Button) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.Button) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (android.widget.Button) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (androidx.core.widget.ContentLoadingProgressBar) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mgmRelativeLayout.setTag(null);
        this.offlineCell.setTag(null);
        this.offlineStatusTextView.setTag(null);
        this.offlineSwitch.setTag(null);
        this.playerSettingButton.setTag(null);
        this.playerSettings.setTag(null);
        this.readingLanguage.setTag(null);
        this.readingLanguageButton.setTag(null);
        this.settingsScrollView.setTag(null);
        this.syncStatusTextView.setTag(null);
        this.warningIcon.setTag(null);
        this.wifiStatusTextView.setTag(null);
        this.wifiSwitch.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called last, once mCallback1 and all view fields are assigned, because the pass it
        // schedules reads every one of them. It marks everything dirty so that the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4000000 is part of every mask tested in
                // executeBindings, so it alone makes every block run, and smaller bits already set
                // would add nothing. For example, 0x4000000 & 0x4002000 is nonzero, so the user
                // account listener is bound as well.
                mDirtyFlags = 0x4000000L;
        }
        // Schedules executeBindings rather than running it; hasPendingBindings reports true until
        // that pass clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. There are no included layouts, so no child
            // bindings need to be asked. The flags read zero after a completed executeBindings
            // until a setter or a LiveData change raises a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a variable by its BR id to the matching typed setter. The cast throws
        // ClassCastException if the value has the wrong type for that id. A null value is passed
        // on and stored like any other value.
        boolean variableSet = true;
        if (BR.toggleDownloadWifiOnlyClickListener == variableId) {
            setToggleDownloadWifiOnlyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.syncClickListener == variableId) {
            setSyncClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.categorySelectionClickListener == variableId) {
            setCategorySelectionClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.userAccountClickListener == variableId) {
            setUserAccountClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.playerSettingsClickListener == variableId) {
            setPlayerSettingsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.logoutClickListener == variableId) {
            setLogoutClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.aboutClickListener == variableId) {
            setAboutClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.contactSupportClickListener == variableId) {
            setContactSupportClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.getMemberClickListener == variableId) {
            setGetMemberClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.toggleDarkModeClickListener == variableId) {
            setToggleDarkModeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.editLanguageClickListener == variableId) {
            setEditLanguageClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.privacyClickListener == variableId) {
            setPrivacyClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.helpClickListener == variableId) {
            setHelpClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.toggleOfflineClickListener == variableId) {
            setToggleOfflineClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.toggleChildModeClickListener == variableId) {
            setToggleChildModeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            // A new view model goes through setViewModel, which re-reads every value and
            // re-registers every LiveData slot on the next pass.
            setViewModel((net.privevo.reader.viewmodel.SettingsViewModel) variable);
        }
        else {
            // An id this layout does not declare is reported back as false, and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSyncClickListener(android.view.View.OnClickListener SyncClickListener) {
        // Only stores the listener. Unlike the other setters it raises no dirty bit, sends no
        // property change and requests no rebind, so this call updates no view.
        this.mSyncClickListener = SyncClickListener;
    }
    @Override
    public void setCategorySelectionClickListener(android.view.View.OnClickListener CategorySelectionClickListener) {
        this.mCategorySelectionClickListener = CategorySelectionClickListener;
        synchronized(this) {
            // Each listener setter follows the same three steps: store the field, raise its own
            // bit under the lock, then notify and request a rebind. Its bit appears, together with
            // 0x4000000, in exactly one mask in executeBindings, so only the views using this
            // listener are touched; here 0x1000 selects categoriesSelectionButton.
            mDirtyFlags |= 0x1000L;
        }
        // Reports the change to anyone observing this binding as an Observable; it does not update
        // views itself.
        notifyPropertyChanged(BR.categorySelectionClickListener);
        // Schedules the pass that will read the bit raised above.
        super.requestRebind();
    }
    @Override
    public void setUserAccountClickListener(android.view.View.OnClickListener UserAccountClickListener) {
        this.mUserAccountClickListener = UserAccountClickListener;
        synchronized(this) {
            // 0x2000 selects mboundView7 in executeBindings.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.userAccountClickListener);
        super.requestRebind();
    }
    @Override
    public void setPlayerSettingsClickListener(android.view.View.OnClickListener PlayerSettingsClickListener) {
        this.mPlayerSettingsClickListener = PlayerSettingsClickListener;
        synchronized(this) {
            // 0x4000 selects playerSettingButton.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.playerSettingsClickListener);
        super.requestRebind();
    }
    @Override
    public void setLogoutClickListener(android.view.View.OnClickListener LogoutClickListener) {
        this.mLogoutClickListener = LogoutClickListener;
        synchronized(this) {
            // 0x8000 rebinds only the click handler of logoutTextView; the visibility of that view
            // follows isLogoutInProgress instead.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.logoutClickListener);
        super.requestRebind();
    }
    @Override
    public void setAboutClickListener(android.view.View.OnClickListener AboutClickListener) {
        this.mAboutClickListener = AboutClickListener;
        synchronized(this) {
            // 0x10000 selects mboundView35.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.aboutClickListener);
        super.requestRebind();
    }
    @Override
    public void setContactSupportClickListener(android.view.View.OnClickListener ContactSupportClickListener) {
        this.mContactSupportClickListener = ContactSupportClickListener;
        synchronized(this) {
            // 0x20000 selects mboundView34.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.contactSupportClickListener);
        super.requestRebind();
    }
    @Override
    public void setGetMemberClickListener(android.view.View.OnClickListener GetMemberClickListener) {
        this.mGetMemberClickListener = GetMemberClickListener;
        synchronized(this) {
            // 0x40000 selects both mboundView3 and mgmRelativeLayout, which share this handler.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.getMemberClickListener);
        super.requestRebind();
    }
    @Override
    public void setToggleDarkModeClickListener(android.view.View.OnClickListener ToggleDarkModeClickListener) {
        this.mToggleDarkModeClickListener = ToggleDarkModeClickListener;
        synchronized(this) {
            // 0x80000 selects darkModeSwitch and mboundView20.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.toggleDarkModeClickListener);
        super.requestRebind();
    }
    @Override
    public void setEditLanguageClickListener(android.view.View.OnClickListener EditLanguageClickListener) {
        this.mEditLanguageClickListener = EditLanguageClickListener;
        synchronized(this) {
            // 0x100000 selects readingLanguageButton.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.editLanguageClickListener);
        super.requestRebind();
    }
    @Override
    public void setPrivacyClickListener(android.view.View.OnClickListener PrivacyClickListener) {
        this.mPrivacyClickListener = PrivacyClickListener;
        synchronized(this) {
            // 0x200000 selects mboundView37.
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.privacyClickListener);
        super.requestRebind();
    }
    @Override
    public void setHelpClickListener(android.view.View.OnClickListener HelpClickListener) {
        this.mHelpClickListener = HelpClickListener;
        synchronized(this) {
            // 0x400000 selects mboundView33.
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.helpClickListener);
        super.requestRebind();
    }
    @Override
    public void setToggleOfflineClickListener(android.view.View.OnClickListener ToggleOfflineClickListener) {
        this.mToggleOfflineClickListener = ToggleOfflineClickListener;
        synchronized(this) {
            // 0x800000 selects mboundView11 and offlineSwitch.
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.toggleOfflineClickListener);
        super.requestRebind();
    }
    @Override
    public void setToggleChildModeClickListener(android.view.View.OnClickListener ToggleChildModeClickListener) {
        this.mToggleChildModeClickListener = ToggleChildModeClickListener;
        synchronized(this) {
            // 0x1000000 selects childModeSwitch and mboundView16, tested through mask 0x5000000.
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.toggleChildModeClickListener);
        super.requestRebind();
    }
    @Override
    public void setToggleDownloadWifiOnlyClickListener(android.view.View.OnClickListener ToggleDownloadWifiOnlyClickListener) {
        this.mToggleDownloadWifiOnlyClickListener = ToggleDownloadWifiOnlyClickListener;
        synchronized(this) {
            // 0x400 selects audioSettingButton and wifiSwitch.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.toggleDownloadWifiOnlyClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.privevo.reader.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000000 is in the outer mask and in every view-model block, so a new view model,
            // or null, is read afresh. Each LiveData slot is registered against the new instance
            // and the plain getters are read again. With null, every value falls back to its
            // default of false, 0 or null.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each case raises bit 1 << localFieldId; for example, slot 6 raises 0x40. A true
        // result signals that the change needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 being registered only with
                // requestStateChildMode, as executeBindings does.
                return onChangeViewModelRequestStateChildMode((LiveData<net.privevo.reader.data.model.RequestState>) object, fieldId);
            case 1 :
                return onChangeViewModelLastSyncDate((LiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLogoutInProgress((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUser((LiveData<net.privevo.reader.data.model.User>) object, fieldId);
            case 4 :
                return onChangeViewModelLanguageButtonVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelChildMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCategorySelectionVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsOfflineMode((LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsOfflineMode1((LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAudioDownloadVisibility((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequestStateChildMode(LiveData<net.privevo.reader.data.model.RequestState> ViewModelRequestStateChildMode, int fieldId) {
        // Only BR._all, the id passed when a LiveData value changes, marks the slot dirty; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastSyncDate(LiveData<java.util.Date> ViewModelLastSyncDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLogoutInProgress(LiveData<java.lang.Boolean> ViewModelIsLogoutInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(LiveData<net.privevo.reader.data.model.User> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLanguageButtonVisibility(LiveData<java.lang.Integer> ViewModelLanguageButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChildMode(LiveData<java.lang.Boolean> ViewModelChildMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategorySelectionVisibility(LiveData<java.lang.Integer> ViewModelCategorySelectionVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsOfflineMode(LiveData<java.lang.Boolean> ViewModelIsOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches isOfflineMode() like slot 7, but it drives the connection-status text rather
     * than the switch. When both calls return the same LiveData, one offline change raises 0x80
     * and 0x100 and updates both views.
     */
    private boolean onChangeViewModelIsOfflineMode1(LiveData<java.lang.Boolean> ViewModelIsOfflineMode1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAudioDownloadVisibility(LiveData<java.lang.Integer> ViewModelAudioDownloadVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a bit raised while this pass runs is
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at its default of false, 0 or null. Each view update below
        // runs only under the same mask as the block that fills its value, so a skipped block
        // never feeds a stale value into a view.
        boolean viewModelRequestStateChildModeGetPendingViewModelRequestStateChildModeGetPendingViewModelLogoutInProgressJavaLangBooleanBoolean0 = false;
        java.lang.String androidStringWifiDownloadOnlyAndroidStringWifiAndMobileDownload = null;
        boolean viewModelRequestStateChildModeGetSuccessful = false;
        int viewModelIsLogoutInProgressJavaLangBooleanBooleanViewVISIBLEViewGONE = 0;
        int viewModelIsLogoutInProgressViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelDarkModeOn = false;
        boolean viewModelHideChildMode = false;
        java.lang.String userReadingLanguage = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAudioDownloadVisibility = null;
        java.lang.Integer viewModelAudioDownloadVisibilityGet = null;
        int viewModelAudioDownloadVisibilityGetInt0 = 0;
        int yearInReview = 0;
        int viewModelUserIsEmailConfirmedEmailConfirmedViewVISIBLEViewGONE = 0;
        boolean viewModelRequestStateChildModeGetPending = false;
        int emailVisibility = 0;
        java.lang.String viewModelAppVersion = null;
        // The whole pass reads the view model through this one local copy.
        net.privevo.reader.viewmodel.SettingsViewModel viewModel = mViewModel;
        boolean viewModelDevBuild = false;
        int viewModelIsDevBuildViewVISIBLEViewGONE = 0;
        boolean viewModelDownloadWifiOnly = false;
        boolean viewModelShowDarkMode = false;
        java.lang.String viewModelCopyright = null;
        Spanned connectionStatus = null;
        java.lang.String userEmail = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLanguageButtonVisibility = null;
        java.lang.Integer viewModelLanguageButtonVisibilityGetInt0Int0 = null;
        int viewModelLanguageButtonVisibilityGetInt0 = 0;
        java.lang.String syncDate = null;
        java.lang.String syncDateTxt = null;
        java.lang.String androidStringLastSynced = null;
        boolean viewModelIsOfflineModeGet = false;
        boolean viewModelChildModeGet = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCategorySelectionVisibility = null;
        java.lang.Integer viewModelCategorySelectionVisibilityGet = null;
        int viewModelCategorySelectionVisibilityGetInt0 = 0;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> viewModelRequestStateChildMode = null;
        net.privevo.reader.data.model.RequestState viewModelRequestStateChildModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOfflineMode = null;
        java.lang.Boolean viewModelIsOfflineModeGetValue = null;
        boolean viewModelIsConnectable = false;
        long viewModelOfflineExpire = 0L;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsOfflineMode1 = null;
        java.lang.Boolean viewModelIsOfflineMode1GetValue = null;
        boolean viewModelIsOfflineMode1GetValueBooleanTRUEEqualsViewModelIsOfflineMode1GetValue = false;
        androidx.lifecycle.LiveData<java.util.Date> viewModelLastSyncDate = null;
        java.util.Date viewModelLastSyncDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLogoutInProgress = null;
        java.lang.Boolean viewModelIsLogoutInProgressGetValue = null;
        boolean viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean = false;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.User> viewModelUser = null;
        net.privevo.reader.data.model.User viewModelUserGetValue = null;
        boolean viewModelUserIsEmailConfirmed = false;
        boolean viewModelUserIsSubscriber = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChildMode = null;
        java.lang.Boolean viewModelChildModeGetValue = null;

        // 0x60003ff covers the ten LiveData bits plus the view-model and full-refresh bits. A pass
        // raised only by listener setters therefore skips all view-model reading.
        if ((dirtyFlags & 0x60003ffL) != 0) {


            // Each inner block tests its own LiveData bit together with 0x6000000. A change in one
            // LiveData re-reads only that value, while a new view model or a full refresh re-reads
            // all of them.
            if ((dirtyFlags & 0x6000040L) != 0) {

                    // With a null view model the LiveData stays null, and the registration below
                    // then removes any observer left on slot 6.
                    if (viewModel != null) {
                        // read viewModel.categorySelectionVisibility
                        viewModelCategorySelectionVisibility = viewModel.categorySelectionVisibility();
                    }
                    // Registering on every pass keeps slot 6 pointed at whichever instance the
                    // view model returns now; that same slot number is what onFieldChange receives
                    // on a change.
                    updateLiveDataRegistration(6, viewModelCategorySelectionVisibility);


                    // The value is used directly as a View visibility constant. A null value
                    // unboxes to 0, which is View.VISIBLE, so categoriesSelection shows until a
                    // value is set.
                    if (viewModelCategorySelectionVisibility != null) {
                        // read viewModel.categorySelectionVisibility.getValue()
                        viewModelCategorySelectionVisibilityGet = viewModelCategorySelectionVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.categorySelectionVisibility.getValue())
                    viewModelCategorySelectionVisibilityGetInt0 = ViewDataBinding.safeUnbox(viewModelCategorySelectionVisibilityGet);
            }
            // For the child-mode request state, pending and successful stay false when the state
            // is null. In that case childModeProgress and childModeSwitch are both given false,
            // and mboundView16 stays enabled.
            if ((dirtyFlags & 0x6000001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.requestStateChildMode
                        viewModelRequestStateChildMode = viewModel.getRequestStateChildMode();
                    }
                    updateLiveDataRegistration(0, viewModelRequestStateChildMode);


                    if (viewModelRequestStateChildMode != null) {
                        // read viewModel.requestStateChildMode.getValue()
                        viewModelRequestStateChildModeGetValue = viewModelRequestStateChildMode.getValue();
                    }


                    if (viewModelRequestStateChildModeGetValue != null) {
                        // read viewModel.requestStateChildMode.getValue().getPending()
                        viewModelRequestStateChildModeGetPending = viewModelRequestStateChildModeGetValue.getPending();
                        // read viewModel.requestStateChildMode.getValue().getSuccessful()
                        viewModelRequestStateChildModeGetSuccessful = viewModelRequestStateChildModeGetValue.getSuccessful();
                    }


                    // read !viewModel.requestStateChildMode.getValue().getPending()
                    viewModelRequestStateChildModeGetPendingViewModelRequestStateChildModeGetPendingViewModelLogoutInProgressJavaLangBooleanBoolean0 = !viewModelRequestStateChildModeGetPending;
            }
            // safeUnbox turns a null value into false, so an unset offline LiveData leaves
            // offlineSwitch unchecked.
            if ((dirtyFlags & 0x6000080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOfflineMode
                        viewModelIsOfflineMode = viewModel.isOfflineMode();
                    }
                    updateLiveDataRegistration(7, viewModelIsOfflineMode);


                    if (viewModelIsOfflineMode != null) {
                        // read viewModel.isOfflineMode.getValue()
                        viewModelIsOfflineModeGetValue = viewModelIsOfflineMode.getValue();
                    }


                    // read safeUnbox(viewModel.isOfflineMode.getValue())
                    viewModelIsOfflineModeGet = ViewDataBinding.safeUnbox(viewModelIsOfflineModeGetValue);
            }
            // isConnectable and offlineExpire are plain reads, not observed values. They are
            // refreshed only when slot 8 changes, the view model is replaced or everything is
            // invalidated, so a change to them alone leaves the status text as it was.
            if ((dirtyFlags & 0x6000100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnectable
                        viewModelIsConnectable = viewModel.isConnectable();
                        // read viewModel.offlineExpire
                        viewModelOfflineExpire = viewModel.offlineExpire();
                        // read viewModel.isOfflineMode
                        viewModelIsOfflineMode1 = viewModel.isOfflineMode();
                    }
                    updateLiveDataRegistration(8, viewModelIsOfflineMode1);


                    // Boolean.TRUE.equals treats a null value as not offline. The formatter also
                    // receives the root view's context to build the styled connection text.
                    if (viewModelIsOfflineMode1 != null) {
                        // read viewModel.isOfflineMode.getValue()
                        viewModelIsOfflineMode1GetValue = viewModelIsOfflineMode1.getValue();
                    }


                    // read Boolean.TRUE.equals(viewModel.isOfflineMode.getValue())
                    viewModelIsOfflineMode1GetValueBooleanTRUEEqualsViewModelIsOfflineMode1GetValue = java.lang.Boolean.TRUE.equals(viewModelIsOfflineMode1GetValue);
                    // read net.privevo.reader.transform.StringFormatter.getConnectionStatus(Boolean.TRUE.equals(viewModel.isOfflineMode.getValue()), viewModelIsConnectable, viewModel.offlineExpire)
                    connectionStatus = net.privevo.reader.transform.StringFormatter.getConnectionStatus(getRoot().getContext(), viewModelIsOfflineMode1GetValueBooleanTRUEEqualsViewModelIsOfflineMode1GetValue, viewModelIsConnectable, viewModelOfflineExpire);
            }
            // With no sync date, syncStatusTextView is set to GONE through yearInReview. Otherwise
            // its text is the LastSynced string, a space and the formatted date, for example that
            // string followed by " " and the date text.
            if ((dirtyFlags & 0x6000002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastSyncDate
                        viewModelLastSyncDate = viewModel.getLastSyncDate();
                    }
                    updateLiveDataRegistration(1, viewModelLastSyncDate);


                    if (viewModelLastSyncDate != null) {
                        // read viewModel.lastSyncDate.getValue()
                        viewModelLastSyncDateGetValue = viewModelLastSyncDate.getValue();
                    }


                    // read net.privevo.reader.data.DateTransform.getDateAndTimeString(viewModel.lastSyncDate.getValue())
                    syncDate = net.privevo.reader.data.DateTransform.getDateAndTimeString(viewModelLastSyncDateGetValue);
                // These higher bits are set only in the local copy, to record which branch of the
                // following choice applies; mDirtyFlags never receives them. The same pattern
                // repeats in the blocks below.
                if((dirtyFlags & 0x6000002L) != 0) {
                    if(viewModelLastSyncDateGetValue == null) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.lastSyncDate.getValue() == null ? View.GONE : View.VISIBLE
                    yearInReview = ((viewModelLastSyncDateGetValue == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read @string/LastSynced
                    androidStringLastSynced = syncStatusTextView.getResources().getString(R.string.LastSynced);
                    // read @string/LastSynced + " " + net.privevo.reader.data.DateTransform.getDateAndTimeString(viewModel.lastSyncDate.getValue())
                    syncDateTxt = androidStringLastSynced + " " + syncDate;
            }
            // While a logout runs, logoutTextView becomes INVISIBLE, so it keeps its space in the
            // layout, and mboundView40 becomes VISIBLE. Otherwise the text is VISIBLE and the
            // progress bar is GONE, taking no space. A null value unboxes to false.
            if ((dirtyFlags & 0x6000004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogoutInProgress
                        viewModelIsLogoutInProgress = viewModel.isLogoutInProgress();
                    }
                    updateLiveDataRegistration(2, viewModelIsLogoutInProgress);


                    if (viewModelIsLogoutInProgress != null) {
                        // read viewModel.isLogoutInProgress.getValue()
                        viewModelIsLogoutInProgressGetValue = viewModelIsLogoutInProgress.getValue();
                    }


                    // read safeUnbox(viewModel.isLogoutInProgress.getValue())
                    viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean = ViewDataBinding.safeUnbox(viewModelIsLogoutInProgressGetValue);
                if((dirtyFlags & 0x6000004L) != 0) {
                    if(viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.isLogoutInProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLogoutInProgressJavaLangBooleanBooleanViewVISIBLEViewGONE = ((viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x6000004L) != 0) {
                    if(viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.isLogoutInProgress.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLogoutInProgressViewINVISIBLEViewVISIBLE = ((viewModelIsLogoutInProgressGetValueJavaLangBooleanBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // With no user, all four reads keep their defaults. The email and reading language are
            // then bound as null and the subscriber views become GONE. Because isEmailConfirmed
            // stays false, warningIcon becomes VISIBLE.
            if ((dirtyFlags & 0x6000008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(3, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.getValue()
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().getEmail()
                        userEmail = viewModelUserGetValue.getEmail();
                        // read viewModel.user.getValue().isEmailConfirmed()
                        viewModelUserIsEmailConfirmed = viewModelUserGetValue.isEmailConfirmed();
                        // read viewModel.user.getValue().isSubscriber()
                        viewModelUserIsSubscriber = viewModelUserGetValue.isSubscriber();
                        // read viewModel.user.getValue().getReadingLanguage()
                        userReadingLanguage = viewModelUserGetValue.getReadingLanguage();
                    }
                if((dirtyFlags & 0x6000008L) != 0) {
                    if(viewModelUserIsEmailConfirmed) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x6000008L) != 0) {
                    if(viewModelUserIsSubscriber) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.user.getValue().isEmailConfirmed() ? View.GONE : View.VISIBLE
                    viewModelUserIsEmailConfirmedEmailConfirmedViewVISIBLEViewGONE = ((viewModelUserIsEmailConfirmed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModel.user.getValue().isSubscriber() ? View.VISIBLE : View.GONE
                    emailVisibility = ((viewModelUserIsSubscriber) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The checked state comes from its own slot 5, separate from the request state above;
            // a null value leaves the switch unchecked.
            if ((dirtyFlags & 0x6000020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.childMode
                        viewModelChildMode = viewModel.getChildMode();
                    }
                    updateLiveDataRegistration(5, viewModelChildMode);


                    if (viewModelChildMode != null) {
                        // read viewModel.childMode.getValue()
                        viewModelChildModeGetValue = viewModelChildMode.getValue();
                    }


                    // read safeUnbox(viewModel.childMode.getValue())
                    viewModelChildModeGet = ViewDataBinding.safeUnbox(viewModelChildModeGetValue);
            }
            // The LiveData holds a visibility constant. A null value unboxes to 0, which is
            // View.VISIBLE, so audiobookSettingsCell shows until the view model sets a value.
            if ((dirtyFlags & 0x6000200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioDownloadVisibility
                        viewModelAudioDownloadVisibility = viewModel.getAudioDownloadVisibility();
                    }
                    updateLiveDataRegistration(9, viewModelAudioDownloadVisibility);


                    if (viewModelAudioDownloadVisibility != null) {
                        // read viewModel.audioDownloadVisibility.getValue()
                        viewModelAudioDownloadVisibilityGet = viewModelAudioDownloadVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.audioDownloadVisibility.getValue())
                    viewModelAudioDownloadVisibilityGetInt0 = ViewDataBinding.safeUnbox(viewModelAudioDownloadVisibilityGet);
            }
            // As with the audio setting, a null value unboxes to 0 (View.VISIBLE), so
            // readingLanguage shows until a value is set.
            if ((dirtyFlags & 0x6000010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageButtonVisibility
                        viewModelLanguageButtonVisibility = viewModel.getLanguageButtonVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelLanguageButtonVisibility);


                    if (viewModelLanguageButtonVisibility != null) {
                        // read viewModel.languageButtonVisibility.getValue()
                        viewModelLanguageButtonVisibilityGetInt0Int0 = viewModelLanguageButtonVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.languageButtonVisibility.getValue())
                    viewModelLanguageButtonVisibilityGetInt0 = ViewDataBinding.safeUnbox(viewModelLanguageButtonVisibilityGetInt0Int0);
            }
            // These getters are not LiveData, so nothing observes them, and their values reach the
            // views only when the view model is set or invalidateAll runs. For example, after the
            // dark-mode setting changes, the binding does not apply isDarkModeOn() to
            // darkModeSwitch again until one of those happens.
            if ((dirtyFlags & 0x6000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeOn
                        viewModelDarkModeOn = viewModel.isDarkModeOn();
                        // read viewModel.hideChildMode
                        viewModelHideChildMode = viewModel.hideChildMode();
                        // read viewModel.copyright
                        viewModelCopyright = viewModel.getCopyright();
                        // read viewModel.isDevBuild()
                        viewModelDevBuild = viewModel.isDevBuild();
                        // read viewModel.isDownloadWifiOnly()
                        viewModelDownloadWifiOnly = viewModel.isDownloadWifiOnly();
                        // read viewModel.showDarkMode
                        viewModelShowDarkMode = viewModel.getShowDarkMode();
                        // read viewModel.appVersion
                        viewModelAppVersion = viewModel.getAppVersion();
                    }
                if((dirtyFlags & 0x6000000L) != 0) {
                    if(viewModelDevBuild) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read viewModel.isDevBuild() ? View.VISIBLE : View.GONE
                    viewModelIsDevBuildViewVISIBLEViewGONE = ((viewModelDevBuild) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The status text is taken from wifiStatusTextView's resources: WifiDownloadOnly
                // when downloads are wifi-only, and WifiAndMobileDownload otherwise.
                if((dirtyFlags & 0x6000000L) != 0) {
                    if(viewModelDownloadWifiOnly) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.isDownloadWifiOnly() ? @string/WifiDownloadOnly : @string/WifiAndMobileDownload
                    androidStringWifiDownloadOnlyAndroidStringWifiAndMobileDownload = ((viewModelDownloadWifiOnly) ? (wifiStatusTextView.getResources().getString(R.string.WifiDownloadOnly)) : (wifiStatusTextView.getResources().getString(R.string.WifiAndMobileDownload)));
            }
        }

        // From here on, each block sets views only when its mask matches. Listener blocks test
        // 0x4000000 plus their setter bit and never the view-model bit, so replacing the view
        // model leaves click handlers as they were.
        if ((dirtyFlags & 0x4000400L) != 0) {

            // The row button and the switch get the same handler. A click on the switch toggles it
            // before the listener runs, and the next pass that matches 0x6000000 sets it back to
            // isDownloadWifiOnly().
            this.audioSettingButton.setOnClickListener(mToggleDownloadWifiOnlyClickListener);
            this.wifiSwitch.setOnClickListener(mToggleDownloadWifiOnlyClickListener);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            // Passes the unboxed LiveData value straight to setVisibility.
            this.audiobookSettingsCell.setVisibility(viewModelAudioDownloadVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            this.categoriesSelection.setVisibility(viewModelCategorySelectionVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x4001000L) != 0) {

            this.categoriesSelectionButton.setOnClickListener(mCategorySelectionClickListener);
        }
        // These values come only from the view model's plain getters, so this block runs only for
        // a new view model or a full refresh. mboundView21 follows showDarkMode together with
        // darkModeCell, and wifiSwitch is checked from the same flag that chose
        // wifiStatusTextView's text.
        if ((dirtyFlags & 0x6000000L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.childModeCell, viewModelHideChildMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyrightTextView, viewModelCopyright);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.darkModeCell, viewModelShowDarkMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, viewModelDarkModeOn);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.mboundView21, viewModelShowDarkMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, viewModelAppVersion);
            // A dev build shows mboundView39, the view that opens developer options through
            // mCallback1; otherwise it is GONE.
            this.mboundView39.setVisibility(viewModelIsDevBuildViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiStatusTextView, androidStringWifiDownloadOnlyAndroidStringWifiAndMobileDownload);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.wifiSwitch, viewModelDownloadWifiOnly);
        }
        // childModeProgress receives the pending flag and childModeSwitch receives the successful
        // flag, so a state that is neither passes false to both.
        if ((dirtyFlags & 0x6000001L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.childModeProgress, viewModelRequestStateChildModeGetPending);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.childModeSwitch, viewModelRequestStateChildModeGetSuccessful);
            // mboundView16 accepts clicks only while no child-mode request is pending.
            this.mboundView16.setEnabled(viewModelRequestStateChildModeGetPendingViewModelRequestStateChildModeGetPendingViewModelLogoutInProgressJavaLangBooleanBoolean0);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.childModeSwitch, viewModelChildModeGet);
        }
        // 0x5000000 is the full-refresh bit plus the child-mode listener bit 0x1000000.
        if ((dirtyFlags & 0x5000000L) != 0) {

            this.childModeSwitch.setOnClickListener(mToggleChildModeClickListener);
            this.mboundView16.setOnClickListener(mToggleChildModeClickListener);
        }
        if ((dirtyFlags & 0x4080000L) != 0) {

            this.darkModeSwitch.setOnClickListener(mToggleDarkModeClickListener);
            this.mboundView20.setOnClickListener(mToggleDarkModeClickListener);
        }
        // The subscriber flag drives three views at once. mboundView12, mboundView17 and
        // offlineCell are VISIBLE for a subscriber and GONE otherwise, including when there is no
        // user.
        if ((dirtyFlags & 0x6000008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageTextView, userReadingLanguage);
            this.mboundView12.setVisibility(emailVisibility);
            this.mboundView17.setVisibility(emailVisibility);
            this.offlineCell.setVisibility(emailVisibility);
            // Shown while the email is unconfirmed. A null user counts as unconfirmed, so the icon
            // is VISIBLE then.
            this.warningIcon.setVisibility(viewModelUserIsEmailConfirmedEmailConfirmedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4008000L) != 0) {

            this.logoutTextView.setOnClickListener(mLogoutClickListener);
        }
        // Both views switch on the same unboxed flag, so exactly one of them is visible at a time.
        if ((dirtyFlags & 0x6000004L) != 0) {

            this.logoutTextView.setVisibility(viewModelIsLogoutInProgressViewINVISIBLEViewVISIBLE);
            this.mboundView40.setVisibility(viewModelIsLogoutInProgressJavaLangBooleanBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4800000L) != 0) {

            this.mboundView11.setOnClickListener(mToggleOfflineClickListener);
            this.offlineSwitch.setOnClickListener(mToggleOfflineClickListener);
        }
        if ((dirtyFlags & 0x4040000L) != 0) {

            this.mboundView3.setOnClickListener(mGetMemberClickListener);
            this.mgmRelativeLayout.setOnClickListener(mGetMemberClickListener);
        }
        if ((dirtyFlags & 0x4400000L) != 0) {

            this.mboundView33.setOnClickListener(mHelpClickListener);
        }
        if ((dirtyFlags & 0x4020000L) != 0) {

            this.mboundView34.setOnClickListener(mContactSupportClickListener);
        }
        if ((dirtyFlags & 0x4010000L) != 0) {

            this.mboundView35.setOnClickListener(mAboutClickListener);
        }
        if ((dirtyFlags & 0x4200000L) != 0) {

            this.mboundView37.setOnClickListener(mPrivacyClickListener);
        }
        // mCallback1 never changes, so it is set only on a full refresh; its clicks reach
        // _internalCallbackOnClick with source id 1.
        if ((dirtyFlags & 0x4000000L) != 0) {

            this.mboundView39.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4002000L) != 0) {

            this.mboundView7.setOnClickListener(mUserAccountClickListener);
        }
        // The text comes from the offline-status block. It is also refreshed when the view model
        // is set or everything is invalidated.
        if ((dirtyFlags & 0x6000100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineStatusTextView, connectionStatus);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            // The checked state comes from slot 7; a null value was already unboxed to false
            // above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.offlineSwitch, (viewModelIsOfflineModeGet));
        }
        if ((dirtyFlags & 0x4004000L) != 0) {

            this.playerSettingButton.setOnClickListener(mPlayerSettingsClickListener);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            // The visibility comes from slot 4, applied unchanged.
            this.readingLanguage.setVisibility(viewModelLanguageButtonVisibilityGetInt0);
        }
        if ((dirtyFlags & 0x4100000L) != 0) {

            this.readingLanguageButton.setOnClickListener(mEditLanguageClickListener);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            // Text and visibility are set in the same pass from the same sync-date read, so a
            // cleared date hides the view in the same pass that changes its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.syncStatusTextView, syncDateTxt);
            this.syncStatusTextView.setVisibility(yearInReview);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        net.privevo.reader.viewmodel.SettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted because mCallback1, with id 1, is the only callback. The view
        // model is read at click time, so a click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.developerOptions();
        }
    }

}
