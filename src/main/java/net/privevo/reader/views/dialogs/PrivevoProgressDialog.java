/*
 * Inflates the progress layout, fills in the optional title and message, and shows the result as a
 * dialog that cannot be cancelled. The static show method creates, configures and displays the
 * dialog, then returns it so the caller can close it later.
 */
package net.privevo.reader.views.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.privevo.reader.R;

public class PrivevoProgressDialog extends PrivevoDialog {

    public PrivevoProgressDialog(Context context) {
        super(context);
    }

    public static PrivevoProgressDialog show(Context context, String title, String message) {
        PrivevoProgressDialog progressDialog = new PrivevoProgressDialog(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setContentView below attaches it to the dialog.
        View layout = inflater.inflate(R.layout.progress_dialog, null, false);

        // When the title is empty, the header keeps whatever visibility the layout file gives it.
        if (!TextUtils.isEmpty(title)) {
            layout.findViewById(R.id.titleRelativeLayout).setVisibility(View.VISIBLE);
            TextView textView = (TextView) layout.findViewById(R.id.titleTextView);
            textView.setText(title);
        }

        if (TextUtils.isEmpty(message)) {
            layout.findViewById(R.id.messageTextView).setVisibility(View.GONE);
        } else {
            TextView textView = (TextView) layout.findViewById(R.id.messageTextView);
            textView.setText(message);
        }

        // Cancelling is switched off, so the caller must keep the returned dialog to close it.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(layout);
        progressDialog.show();

        return progressDialog;
    }
}
