/*
 * Builds the home-screen widget, which shows up to three borrowed book covers for premium accounts
 * and a membership message otherwise. For each widget id it fills a fresh RemoteViews stored in
 * the mRemoteViews field. It then sets visibility and tap intents and pushes the views at once.
 * Cover bitmaps arrive later through RemoteImageView callbacks, and each arrival pushes the
 * field's views again.
 */
package net.privevo.reader.views;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.activities.MainActivity;
import net.privevo.reader.activities.ReaderActivity;

public class WidgetProvider extends AppWidgetProvider {

	/**
	 * Slot i of the two arrays belongs together: the image takes the cover and its tap intent, and
	 * the holder is what gets shown or hidden.
	 */
	private static final int[] IMAGE_VIEW_IDS = {R.id.bookImageView, R.id.bookImageView2, R.id.bookImageView3};
	private static final int[] IMAGE_VIEW_HOLDER_IDS = {R.id.image1Holder, R.id.image2Holder, R.id.image3Holder};

	/**
	 * Callbacks read this field when they fire, not when they are created, so they see whatever
	 * views it holds at that moment.
	 */
	private RemoteViews mRemoteViews;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (final int appWidgetId : appWidgetIds) {
            mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			if (UserAccount.isPremium()) {
				mRemoteViews.setTextViewText(R.id.emptyShelfTextView, context.getResources().getString(R.string.EmptyShelfTextPhone));

				// With no borrows, the text view shows the phone empty-shelf message and the shelf
				// layout is hidden.
				if (Borrow.size() == 0) {
					mRemoteViews.setViewVisibility(R.id.emptyShelfTextView, View.VISIBLE);
					mRemoteViews.setViewVisibility(R.id.widgetShelfLayout, View.GONE);
				} else {
					mRemoteViews.setViewVisibility(R.id.emptyShelfTextView, View.GONE);
					mRemoteViews.setViewVisibility(R.id.widgetShelfLayout, View.VISIBLE);
				}

				for (int i = 0; i < IMAGE_VIEW_IDS.length; i++) {
					// Slots beyond the number of borrows are hidden, so with two borrows slots 0
					// and 1 show covers and slot 2's holder is GONE.
					if (Borrow.size() > i) {
						final Book book = Borrow.getBook(i);
						Intent intent = new Intent(context, ReaderActivity.class);
						Bundle bundle = new Bundle();
						// All these PendingIntents use request code 0, and Android tells them
						// apart by the data URI, so each cover keeps its own book id instead of
						// being overwritten by FLAG_UPDATE_CURRENT.
						intent.setData(Uri.parse("privevo:read:" + book.getIdentifier()));
						bundle.putString("stableID", book.getIdentifier());
						intent.putExtras(bundle);
						PendingIntent readerPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

						mRemoteViews.setOnClickPendingIntent(IMAGE_VIEW_IDS[i], readerPendingIntent);
						mRemoteViews.setViewVisibility(IMAGE_VIEW_HOLDER_IDS[i], View.VISIBLE);

						int width = context.getResources().getDimensionPixelSize(R.dimen.widget_cover_width);
						int height = context.getResources().getDimensionPixelSize(R.dimen.widget_cover_height);

						final RemoteImageView coverView = new RemoteImageView(context);
						coverView.setBoxSize(width, height);
						// The listener needs a final copy of the loop index.
						final int index = i;
						coverView.setOnImageReadyListener(new RemoteImageView.OnImageReadyListener() {
							@Override
							public void onCoverReady(Bitmap bitmap) {
								mRemoteViews.setImageViewBitmap(IMAGE_VIEW_IDS[index], bitmap);
								appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
							}
						});

						coverView.setBook(book);
					} else {
						mRemoteViews.setViewVisibility(IMAGE_VIEW_HOLDER_IDS[i], View.GONE);
					}
				}
			} else {
				// Accounts without premium never reach the borrow list and get only the membership
				// text.
				mRemoteViews.setTextViewText(R.id.emptyShelfTextView, context.getResources().getString(R.string.WidgetTextNoMember));
				mRemoteViews.setViewVisibility(R.id.emptyShelfTextView, View.VISIBLE);
				mRemoteViews.setViewVisibility(R.id.widgetShelfLayout, View.GONE);
			}

			Intent intent = new Intent(context, MainActivity.class);
			// With CLEAR_TOP and SINGLE_TOP, a running MainActivity is brought forward and reused
			// rather than stacked again.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
			mRemoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent);

			// This first push happens before covers are ready, and the callbacks above refresh the
			// images afterwards.
			appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
		}
	}
}
