/*
 * Renders each Review as a row showing the author and date, the comment text and the star rating.
 * Every getView call inflates a new comment_row. Reviews less than two days old show a relative
 * age; older ones show a long locale date.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import net.privevo.core.bridge.Review;
import net.privevo.reader.R;

public class CommentsArrayAdapter extends ArrayAdapter<Review> {

    private final static long MILLIS_IN_MINUTE = 60 * 1000;

    private final static long MILLIS_IN_HOUR = 60 * MILLIS_IN_MINUTE;

    private final static long MILLIS_IN_DAY = 24 * MILLIS_IN_HOUR;

    private LayoutInflater mInflater;

    public CommentsArrayAdapter(final Context context) {
        super(context, 0);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Review item = getItem(position);

        // convertView is overwritten, so no row is reused.
        convertView = mInflater.inflate(R.layout.comment_row, parent, false);

        TextView authorDateTextView = (TextView) convertView.findViewById(R.id.authorDateTextView);
        TextView commentTextView = (TextView) convertView.findViewById(R.id.commentTextView);
        RatingBar ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);

        // The author line is the By string, a space, the author, " - " and the formatted date.
        String but = this.getContext().getString(R.string.By);
        String dateText = getFormattedReviewDate(item.getDate());
        String listItemText = but + " " + item.getAuthor() + " - " + dateText;
        authorDateTextView.setText(listItemText);

        commentTextView.setText(item.getText());

        ratingBar.setRating(item.getRating());

        return convertView;
    }

    /**
     * Worked cases: 90 minutes becomes 1 hour through integer division and is wrapped with Ago. 36
     * hours becomes "1 " plus the Day string, with Ago. 48 hours or more gives the long locale
     * date with no Ago. Under one minute, including a future date whose difference is negative,
     * gives the Recently string alone.
     */
    private String getFormattedReviewDate(Date date) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
        Date today = new Date();
        long diff = today.getTime() - date.getTime();
        String result;
        boolean needsAgo = true;
        if (diff >= 2 * MILLIS_IN_DAY) {
            // return full format
            result = dateFormat.format(date);
            needsAgo = false;
        } else if (diff >= MILLIS_IN_DAY) {
            // return 1 day
            result = "1 " + this.getContext().getString(R.string.Day);
        } else if (diff >= MILLIS_IN_HOUR) {
            int hours = (int) (diff / MILLIS_IN_HOUR);
            if (hours == 1)
                // return 1 hour
                result = "1 " + this.getContext().getString(R.string.Hour);
            else
                // return x hours
                result = hours + " " + this.getContext().getString(R.string.Hours);
        } else if (diff >= MILLIS_IN_MINUTE) {
            int minutes = (int) (diff / MILLIS_IN_MINUTE);
            if (minutes == 1)
                // return 1 minute
                result = "1 " + this.getContext().getString(R.string.Minute);
            else
                // return x minutes
                result = minutes  + " " + this.getContext().getString(R.string.Minutes);
        } else {
            result = this.getContext().getString(R.string.Recently);
            needsAgo = false;
        }

        if (needsAgo) {
            // Ago is a format string that takes the relative text as its argument.
            result = this.getContext().getString(R.string.Ago, result);
        }

        return result;
    }
}
