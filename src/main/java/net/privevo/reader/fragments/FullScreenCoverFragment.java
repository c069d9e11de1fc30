/*
 * Shows one book's cover filling the screen. newInstance stores the book's stable ID in the
 * arguments, and onCreate looks the book up in the BookPool cache. onCreateView sizes the image to
 * the display's pixel size and hands it the book. A tap anywhere on the layout, or a failed image
 * load, notifies the optional OnWillingToDieListener, and the host decides what happens next.
 */
package net.privevo.reader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPool;
import net.privevo.reader.R;
import net.privevo.reader.views.RemoteImageView;

public class FullScreenCoverFragment extends Fragment {

    private static final String STABLE_ID_BUNDLE_KEY = "stableID";

    private Book mBook;
    private OnWillingToDieListener mOnWillingToDieListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBook = BookPool.getCached(getArguments().getString(STABLE_ID_BUNDLE_KEY));
    }

    /**
     * May be set at any time, or never; both callbacks check for null before using it.
     */
    public void setOnWillingToDieListener(OnWillingToDieListener onWillingToDieListener) {
        mOnWillingToDieListener = onWillingToDieListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout parameters from a container.
        RelativeLayout inflated = (RelativeLayout) inflater.inflate(R.layout.full_screen_cover, null);

        RemoteImageView fullScreenCover = (RemoteImageView) inflated.findViewById(R.id.coverRemoteImageView);
        // The image takes the display's full pixel width and height, e.g. 1080 by 1920.
        fullScreenCover.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
        fullScreenCover.setOnImageErrorListener(new RemoteImageView.OnImageErrorListener() {
            @Override
            public void onImageError() {
                if (mOnWillingToDieListener != null) {
                    mOnWillingToDieListener.onWillingToDie();
                }
            }
        });

        inflated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWillingToDieListener != null) {
                    mOnWillingToDieListener.onWillingToDie();
                }
            }
        });

        fullScreenCover.setBook(mBook);
        return inflated;
    }

    public static FullScreenCoverFragment newInstance(String bookStableID) {
        FullScreenCoverFragment fullScreenCoverFragment = new FullScreenCoverFragment();
        Bundle args = new Bundle();
        args.putString(STABLE_ID_BUNDLE_KEY, bookStableID);
        fullScreenCoverFragment.setArguments(args);
        return fullScreenCoverFragment;
    }

    /**
     * Signalled when the cover is tapped or its image fails to load.
     */
    public interface OnWillingToDieListener {
        void onWillingToDie();
    }
}
