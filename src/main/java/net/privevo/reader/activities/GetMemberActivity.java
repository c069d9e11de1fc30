/*
 * Shows the user's invitation code and offers three ways to pass it on: an email draft, a
 * plain-text share and a clipboard copy. Each path records its channel with
 * PrivevoTagManager.inviteOptionUsed. The email path also reports the invitation through
 * Core.piggyInvitation, using a source read from the "prefs" key KEY_MGM_SOURCE, and then deletes
 * that key.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoConfig;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.GeneralUtils;

public class GetMemberActivity extends ConfigurationActivity {
    private TextView mgmCodeTextView;
    private TextView mgmHeaderTextView;

    public GetMemberActivity() {
        super("Member Gets Member");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_get_member);
        setupToolbar();

        mgmHeaderTextView = (TextView)findViewById(R.id.mgmHeaderTextView);
        mgmCodeTextView = (TextView)findViewById(R.id.mgmCodeTextView);

        // use HTML for text
        mgmHeaderTextView.setText(Html.fromHtml(getString(R.string.MGMDescription)));

        // The code shown here is also the text that copyCodeToClipboard copies.
        mgmCodeTextView.setText(UserAccount.getInvitationCode());

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
    }

    public void sendGetMemberEmail(View v) {
        // Formats the invitation link from getWebURL and the user's code. The email body uses it
        // twice.
        String invitationURL = getString(R.string.InvitationURL, getWebURL(), UserAccount.getInvitationCode());
        // The body joins greeting, invite text, closing and nickname. The invite text gets the
        // website domain, the code, the link twice, the web URL and the domain again.
        String body = getString(R.string.MailHallo) +
                getString(R.string.AndroidMailInviteBody, PrivevoConfig.getWebsiteDomain(), UserAccount.getInvitationCode(), invitationURL, invitationURL, getWebURL(), PrivevoConfig.getWebsiteDomain()) +
                getString(R.string.MailRegards) +
                UserAccount.getNickname();
        // Passing null leaves the recipient empty, so the user picks the address in their mail
        // app.
        sendEmail(null, getString(R.string.MailInviteSubject), body);

        // Falls back to "undefined" when no source was stored.
        String source = getSharedPreferences("prefs", MODE_PRIVATE).getString("KEY_MGM_SOURCE", "undefined");
        Core.piggyInvitation("email", source);
        PrivevoTagManager.inviteOptionUsed(this, "email");
        // The source is removed after reporting, so a later email with no new source reports
        // "undefined".
        getSharedPreferences("prefs", MODE_PRIVATE).edit().remove("KEY_MGM_SOURCE").apply();
    }

    public void sendGetMemberShare(View v) {
        PrivevoTagManager.inviteOptionUsed(this, "any");

        String invitationURL = getString(R.string.InvitationURL, getWebURL(), UserAccount.getInvitationCode());
        // Combines the formatted invitation text with the link, separated by a space.
        String text = getString(R.string.MGMInvitationTextTw, UserAccount.getInvitationCode()) + " " + invitationURL;

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, this.getString(R.string.Share)));
    }

    /**
     * Builds a mailto intent with an optional body and subject, and always shows a chooser.
     */
    private void sendEmail(final String emailAddress, final String subject, final String body) {
        String mailto = "mailto";

        // Turns a null address into an empty string, so the mailto URI is built with no recipient.
        String emailToSend = emailAddress == null ? "" : emailAddress;

        // mail intent
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts(mailto, emailToSend, null));

        // only add body if provided
        if(body !=null && body.length() > 0)
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    Html.fromHtml(body,
                            null,
                            new GeneralUtils.ListTagHandler()));

        // only add subject if provided
        if(subject !=null && subject.length() > 0)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    public void copyCodeToClipboard(View v) {
        PrivevoTagManager.inviteOptionUsed(this, "clipboard");
        // Copies the code under the label from R.string.InvitationCode, then shows a short
        // confirmation toast.
        setClipboard(getString(R.string.InvitationCode), mgmCodeTextView.getText());
        showToast(R.string.CodeCopiedToClipboard, Toast.LENGTH_SHORT);
    }

    public static void start(Context context, String previousScreen) {
        Intent starter = new Intent(context, GetMemberActivity.class);
        starter.putExtra("previousScreen", previousScreen);
        context.startActivity(starter);
    }
}
