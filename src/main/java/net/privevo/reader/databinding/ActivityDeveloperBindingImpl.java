/*
 * Concrete binding for the developer screen: it locates the views, keeps a bit set of dirty inputs
 * and, in executeBindings, pushes view model state into two switches and wires each button to a
 * shared click dispatcher. Setters and the LiveData observer only set bits and call requestRebind.
 * The real work happens in the later executeBindings pass, which reads and clears the bits under
 * the object lock. Each button gets a net.privevo.reader.generated.callback.OnClickListener
 * carrying a numeric id, and its clicks come back to _internalCallbackOnClick. That method calls
 * the matching DeveloperViewModel method with the root view's Context.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ActivityDeveloperBindingImpl extends ActivityDeveloperBinding implements net.privevo.reader.generated.callback.OnClickListener.Listener {

    /**
     * No include tags in this layout, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an R.id but no binding tag are placed by id into slots 18 to 24 of the
     * bindings array, after the tagged slots 0 to 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.featureFlagsTextView, 18);
        sViewsWithIds.put(R.id.notificationsTextView, 19);
        sViewsWithIds.put(R.id.deepLinkTextView, 20);
        sViewsWithIds.put(R.id.dialogsTextView, 21);
        sViewsWithIds.put(R.id.rateAppButton, 22);
        sViewsWithIds.put(R.id.logsTextView, 23);
        sViewsWithIds.put(R.id.crashlyticsTextView, 24);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each mCallbackN is built in the constructor with id N minus 2; for example mCallback15
     * carries 13, which _internalCallbackOnClick maps to clearLogs.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills a 25-slot array. Slot 0 is the root
     * ScrollView, slots 1 to 17 are the tagged views and slots 18 to 24 come from sViewsWithIds.
     */
    public ActivityDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count is 1 because only the useCorelibLRP LiveData is observed, under local
     * id 0. Slots are cast into parameter order; for example slot 7 becomes authorDeepLinkButton
     * and slot 1 becomes corelibLrpSwitch.
     */
    private ActivityDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.Button) bindings[8]
            );
        // Clears the layout tags that mapBindings used to find each view, leaving the tag free for
        // other use.
        this.authorDeepLinkButton.setTag(null);
        this.authorNotificationButton.setTag(null);
        this.bookInfoDeepLinkButton.setTag(null);
        this.categoryDeepLinkButton.setTag(null);
        this.clearLogsButton.setTag(null);
        this.clearNewThisWeekNotificationsButton.setTag(null);
        this.corelibLrpSwitch.setTag(null);
        this.crashButton.setTag(null);
        this.crashCorelibButton.setTag(null);
        this.discoverDeepLinkButton.setTag(null);
        this.favoriteAuthorsDeepLinkButton.setTag(null);
        this.inviteFriendsButton.setTag(null);
        // The root ScrollView is kept only so its tag can be cleared; nothing is bound to it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.newThisWeekNotificationButton.setTag(null);
        this.readerDeepLinkButton.setTag(null);
        this.shareLogsButton.setTag(null);
        this.switchLogs.setTag(null);
        this.themeDeepLinkButton.setTag(null);
        // Marks the root view as owning this binding so a later bind or DataBindingUtil.getBinding
        // on it finds this instance.
        setRootTag(root);
        // listeners
        mCallback17 = new net.privevo.reader.generated.callback.OnClickListener(this, 15);
        // The listeners are created once here and reused. They are attached only in
        // executeBindings when flag 0x10 is set, which invalidateAll below guarantees for the
        // first pass.
        mCallback15 = new net.privevo.reader.generated.callback.OnClickListener(this, 13);
        mCallback13 = new net.privevo.reader.generated.callback.OnClickListener(this, 11);
        mCallback11 = new net.privevo.reader.generated.callback.OnClickListener(this, 9);
        mCallback8 = new net.privevo.reader.generated.callback.OnClickListener(this, 6);
        mCallback6 = new net.privevo.reader.generated.callback.OnClickListener(this, 4);
        mCallback4 = new net.privevo.reader.generated.callback.OnClickListener(this, 2);
        mCallback16 = new net.privevo.reader.generated.callback.OnClickListener(this, 14);
        mCallback14 = new net.privevo.reader.generated.callback.OnClickListener(this, 12);
        mCallback12 = new net.privevo.reader.generated.callback.OnClickListener(this, 10);
        mCallback10 = new net.privevo.reader.generated.callback.OnClickListener(this, 8);
        mCallback9 = new net.privevo.reader.generated.callback.OnClickListener(this, 7);
        mCallback7 = new net.privevo.reader.generated.callback.OnClickListener(this, 5);
        mCallback5 = new net.privevo.reader.generated.callback.OnClickListener(this, 3);
        mCallback3 = new net.privevo.reader.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.networkLogModeClickListener == variableId) {
            setNetworkLogModeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.DeveloperViewModel) variable);
        }
        else if (BR.corelibLrpClickListener == variableId) {
            setCorelibLrpClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseCorelibLRP((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change notification arrives with BR._all and marks flag 0x1. Any other field id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelUseCorelibLRP(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUseCorelibLRP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCorelibLrpClickListener(android.view.View.OnClickListener CorelibLrpClickListener) {
        this.mCorelibLrpClickListener = CorelibLrpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.corelibLrpClickListener);
        super.requestRebind();
    }
    @Override
    public void setNetworkLogModeClickListener(android.view.View.OnClickListener NetworkLogModeClickListener) {
        this.mNetworkLogModeClickListener = NetworkLogModeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.networkLogModeClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.privevo.reader.viewmodel.DeveloperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener networkLogModeClickListener = mNetworkLogModeClickListener;
        net.privevo.reader.viewmodel.DeveloperViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUseCorelibLRP = null;
        android.view.View.OnClickListener corelibLrpClickListener = mCorelibLrpClickListener;
        boolean viewModelUseCorelibLRPGetValue = false;
        java.lang.Boolean viewModelUseCorelibLRPJavaLangObjectNull = null;
        boolean viewModelNetworkLogModeJavaLangBooleanFalse = false;

        // The 0x18 mask is taken before any work: the listener-changed bit or the full-refresh
        // bit.
        long dirtyFlagsAndcorelibLrpClickListenerNotNull = dirtyFlags & 0x18L;
        // Runs when the useCorelibLRP value changed (0x1), the view model changed (0x4) or
        // everything was invalidated (0x10). For example, a LiveData emission alone gives 0x1 &
        // 0x15 = 0x1, so only this path and the matching setChecked run.
        if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.useCorelibLRP
                    viewModelUseCorelibLRP = viewModel.getUseCorelibLRP();
                }
                // Registering under local id 0 moves the observer to the current LiveData. With a
                // null model it registers null, which drops any previous observer. LiveData
                // updates only reach this binding once a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelUseCorelibLRP);


                if (viewModelUseCorelibLRP != null) {
                    // read viewModel.useCorelibLRP.getValue()
                    viewModelUseCorelibLRPJavaLangObjectNull = viewModelUseCorelibLRP.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset
                // LiveData value leaves the switch unchecked.
                viewModelUseCorelibLRPGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUseCorelibLRPJavaLangObjectNull);
        }
        // networkLogMode is read as a plain boolean and is not observed. Its later changes reach
        // switchLogs only when flag 0x4 or 0x10 is set again, for example by calling setViewModel
        // or invalidateAll.
        if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.networkLogMode
                    viewModelNetworkLogModeJavaLangBooleanFalse = viewModel.getNetworkLogMode();
                }
        }

        // Only on a full refresh; after the first pass the button listeners stay attached, because
        // the callbacks look up the view model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.authorDeepLinkButton.setOnClickListener(mCallback8);
            this.authorNotificationButton.setOnClickListener(mCallback5);
            this.bookInfoDeepLinkButton.setOnClickListener(mCallback6);
            this.categoryDeepLinkButton.setOnClickListener(mCallback11);
            this.clearLogsButton.setOnClickListener(mCallback15);
            this.clearNewThisWeekNotificationsButton.setOnClickListener(mCallback4);
            this.crashButton.setOnClickListener(mCallback16);
            this.crashCorelibButton.setOnClickListener(mCallback17);
            this.discoverDeepLinkButton.setOnClickListener(mCallback10);
            this.favoriteAuthorsDeepLinkButton.setOnClickListener(mCallback12);
            this.inviteFriendsButton.setOnClickListener(mCallback13);
            this.newThisWeekNotificationButton.setOnClickListener(mCallback3);
            this.readerDeepLinkButton.setOnClickListener(mCallback7);
            this.shareLogsButton.setOnClickListener(mCallback14);
            this.themeDeepLinkButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // CompoundButtonBindingAdapter.setChecked only toggles the switch when the value
            // differs from its current state, so repeated equal values do not re-fire change
            // callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.corelibLrpSwitch, viewModelUseCorelibLRPGetValue);
        }
        if (dirtyFlagsAndcorelibLrpClickListenerNotNull != 0) {

            // A null listener leaves the switch with no click handler.
            this.corelibLrpSwitch.setOnClickListener(corelibLrpClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Uses the value read under the 0x14 mask above, which is false when the model is
            // null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchLogs, viewModelNetworkLogModeJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs for flag 0x2 or a full refresh, attaching whatever listener was last set,
            // including null.
            this.switchLogs.setOnClickListener(networkLogModeClickListener);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        net.privevo.reader.viewmodel.DeveloperViewModel viewModel = mViewModel;
        // android.content.Context getRoot().getContext()
        android.content.Context androidContentContextGetRootContext = getRoot().getContext();
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to the callback in the constructor. Each case re-reads
        // mViewModel at click time and does nothing when it is null, so clicks before setViewModel
        // are ignored. Most cases pass the root view's Context, fetched once above; the two crash
        // actions take no argument.
        switch(sourceId) {
            // From discoverDeepLinkButton through mCallback10.
            case 8: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.discoverDeepLink(getRoot().getContext())
                    viewModel.discoverDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From crashCorelibButton through mCallback17.
            case 15: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.triggerCorelibCrash()
                    viewModel.triggerCorelibCrash();
                }
                break;
            }
            // From bookInfoDeepLinkButton through mCallback6.
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.bookInfoDeepLink(getRoot().getContext())
                    viewModel.bookInfoDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From readerDeepLinkButton through mCallback7.
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.readerDeepLink(getRoot().getContext())
                    viewModel.readerDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From inviteFriendsButton through mCallback13.
            case 11: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.setInviteFriendsDialogActive(getRoot().getContext())
                    viewModel.setInviteFriendsDialogActive(androidContentContextGetRootContext);
                }
                break;
            }
            // From authorDeepLinkButton through mCallback8.
            case 6: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.authorDeepLink(getRoot().getContext())
                    viewModel.authorDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From clearNewThisWeekNotificationsButton through mCallback4.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.clearNewThisWeekNotifications(getRoot().getContext())
                    viewModel.clearNewThisWeekNotifications(androidContentContextGetRootContext);
                }
                break;
            }
            // From shareLogsButton through mCallback14.
            case 12: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.shareLogs(getRoot().getContext())
                    viewModel.shareLogs(androidContentContextGetRootContext);
                }
                break;
            }
            // From categoryDeepLinkButton through mCallback11.
            case 9: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.categoryDeepLink(getRoot().getContext())
                    viewModel.categoryDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From clearLogsButton through mCallback15.
            case 13: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.clearLogs(getRoot().getContext())
                    viewModel.clearLogs(androidContentContextGetRootContext);
                }
                break;
            }
            // From crashButton through mCallback16.
            case 14: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.triggerCrash()
                    viewModel.triggerCrash();
                }
                break;
            }
            // From newThisWeekNotificationButton through mCallback3.
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.newThisWeekNotification(getRoot().getContext())
                    viewModel.newThisWeekNotification(androidContentContextGetRootContext);
                }
                break;
            }
            // From authorNotificationButton through mCallback5.
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.authorNotification(getRoot().getContext())
                    viewModel.authorNotification(androidContentContextGetRootContext);
                }
                break;
            }
            // From favoriteAuthorsDeepLinkButton through mCallback12.
            case 10: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.favoriteAuthorsDeepLink(getRoot().getContext())
                    viewModel.favoriteAuthorsDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
            // From themeDeepLinkButton through mCallback9.
            case 7: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.themeDeepLink(getRoot().getContext())
                    viewModel.themeDeepLink(androidContentContextGetRootContext);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.useCorelibLRP
        flag 1 (0x2L): networkLogModeClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): corelibLrpClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
