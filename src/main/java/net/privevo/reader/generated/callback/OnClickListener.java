/*
 * Wraps a Listener and a fixed source id as a view click listener. Each click is forwarded with
 * that id, so one Listener can tell several clicked views apart.
 */
package net.privevo.reader.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId ,callbackArg_0);
    }


    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
