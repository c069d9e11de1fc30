/*
 * Dampens flings: the horizontal velocity is halved and the vertical velocity is multiplied by
 * zero before RecyclerView handles the fling.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SlowRecyclerView extends RecyclerView {

	Context context;

	public SlowRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SlowRecyclerView(Context context) {
		super(context);
		this.context = context;
	}

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The casts truncate toward zero, so a fling of (3001, -800) reaches RecyclerView as
        // (1500, 0).
        return super.fling((int)(velocityX * 0.5), (int)(velocityY * 0.0));
    }
}
