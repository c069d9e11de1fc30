/*
 * Shows a web page from the app's website inside a WebView with JavaScript on. The page path comes
 * from the intent extra set by start. It first asks for a website token: when verification is 0 it
 * loads the site's app-login URL with the token, the username and the path as "next", and
 * otherwise it loads the path directly. Every link stays inside the WebView, and HTTP auth is
 * answered only for the app's own host. After each page loads, a script hides its header, footer
 * and navigation parts.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;

public class WebViewActivity extends ConfigurationActivity {

    static final String BUNDLE_KEY_PATH = "url_path";
    private WebView myWebView;

    public WebViewActivity() {
        super("User Account");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle(getString(R.string.UserDataTitle));
        myWebView = (WebView) findViewById(R.id.webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // The host is compared, ignoring case, with the host of the site's base URL. Fixed
                // credentials are sent only on a match, and any other host's challenge is
                // cancelled.
                String ownHost = Uri.parse(getWebURL("")).getHost();
                if (host != null && host.equalsIgnoreCase(ownHost)) {
                    handler.proceed("YOUR_USERNAME", "YOUR_PASSWORD");
                } else {
                    handler.cancel();
                }
            }

            /**
             * Hide header, footer and navigation elements of the loaded page
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after each page load. The elements sit in two try blocks, so a missing
                // element in the first group does not stop the second group from being hidden.
                String javascript = "javascript:(function() { " +
                        "try { document.getElementsByClassName('header')[0].style.display = 'none';" +
                        "document.getElementsByClassName('footer')[0].style.display = 'none'; }catch(err) {}" +
                        "try { document.getElementsByClassName('navbar')[0].style.display = 'none';" +
                        "document.getElementById('footer-menu').style.display = 'none';" +
                        "document.getElementsByClassName('faq-sidebar')[0].style.display = 'none'; }catch(err) {}" +
                        "})()";
                view.loadUrl(javascript);

            }
        });
        final String path = getIntent().getStringExtra(BUNDLE_KEY_PATH);

        UserAccount.getWebsiteToken(new UserAccount.OnTokenAvailableListener() {
            @Override
            public void onTokenAvailable(Integer verification, String token, Boolean isActive) {
                Uri uri;
                // A verification of 0 builds the login URL with t, email and next query
                // parameters. Any other value loads the path directly, without a login.
                if (verification == 0) {
                    uri = Uri.parse(getWebURL("login/fromapp")).buildUpon()
                            .appendQueryParameter("t", token)
                            .appendQueryParameter("email", UserAccount.getUsername())
                            .appendQueryParameter("next", path)
                            .build();
                } else {
                    uri = Uri.parse(getWebURL(path));
                }
                myWebView.loadUrl(uri.toString());
            }

            @Override
            public void indirectRun(Runnable runnable) {
                // Hands the token callback's runnable to this activity's indirectRun.
                WebViewActivity.this.indirectRun(runnable);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The url argument is a site path for getWebURL, not a full address. It is stored with the
     * previous screen name as intent extras.
     */
    public static void start(Context context, String previousScreen, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(BUNDLE_KEY_PATH, url);
        intent.putExtra("previousScreen", previousScreen);
        context.startActivity(intent);
    }
}
