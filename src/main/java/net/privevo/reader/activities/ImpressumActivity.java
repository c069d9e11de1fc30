/*
 * Renders an imprint page in a WebView: a team image, the imprint text, a block of device and
 * build diagnostics, and the contents of the licenses.html asset. The page is styled with inline
 * CSS built from color resources. onCreate gathers each diagnostic value and appends it as
 * line-break-separated lines to Core.getInfoString(false, true). It then assembles one HTML string
 * and loads it with the asset folder as the base URL.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.analytics.CrashReporter;

public class ImpressumActivity extends ConfigurationActivity {

    public ImpressumActivity() {
        super("Imprint");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);

        setupToolbar(getString(R.string.ImpressumTitle), "");

        // The two Core flags are shown as yes or no on the "p" and "v" line.
        String pPatch = Core.getObfPatched()?"yes":"no";
        String pValid = Core.getObfValid()?"yes":"no";

        // The device's ANDROID_ID, shown as "udid".
        String udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String appVersionName = "";
        try {
            // If the package lookup fails, the version stays an empty string and the exception is
            // logged.
            appVersionName = getPackageManager().getPackageInfo("net.privevo.reader", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            CrashReporter.logHandledException(e);
        }

        String density = ""+getResources().getDisplayMetrics().densityDpi;

        // Core.canSend decides whether the status line says Online or Offline.
        String isOnlineString = Core.canSend()?getString(R.string.Online):getString(R.string.Offline);

        String lang = Locale.getDefault().getLanguage();

        String infoString = Core.getInfoString(false, true);

        String mux =Core.getMux();

        String refreshRate = "" + getWindowManager().getDefaultDisplay().getRefreshRate();

        // Produces lines such as "app version: …", "udid: …" and "density: 480", each after a
        // break tag, following Core's own info text.
        infoString += "<br/>app version: " + appVersionName + "<br/>udid: " + udid + "<br/>mux: " + mux +
                "<br/>status: " + isOnlineString + "<br/>p: " + pPatch + ", v: " + pValid +
                "<br/>density: " + density + "<br/>language: " + lang + "<br/>refresh rate: " + refreshRate;

        String licenses = "";

        AssetManager assetManager = getAssets();

        try {
            // Reads the whole asset into a buffer sized by available() and decodes it with the
            // platform's default charset. On IOException, licenses stays empty and the page still
            // loads with an empty license section.
            InputStream licenseFile = assetManager.open("licenses.html");
            int size = licenseFile.available();
            byte[] buffer = new byte[size];
            licenseFile.read(buffer);
            licenseFile.close();
            licenses = new String(buffer);
        } catch (IOException e) {
            CrashReporter.logHandledException(e);
            e.printStackTrace();
        }

        // Page order is team image, imprint text with the account domain filled in twice,
        // diagnostics, thanks line, then licenses. Each section has a header div and a content
        // div.
        String impressumHTML = "<html><head>" + getStyles() + "</head><body>" +
                "<div class='header'><h1>" + getString(R.string.Team) + "</h1></div>" + "<div class='content'><img src='team.jpg' width='100%' /></div>" +
                "<div class='header'><h1>Impressum</h1></div>" + "<div class='content'>" + getString(R.string.ImpressumHTML, UserAccount.getDomain(), UserAccount.getDomain()) + "<br/><br/>" + infoString + "<br/><br/><b>" + getString(R.string.DilloThanks) + "</b></div>" +
                "<div class='header'><h1>" + getString(R.string.LicenseHeader) + "</h1></div>" + "<div class='content'>" + licenses + "</div>" +
                "</body></html>";
        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadDataWithBaseURL("file:///android_asset/", impressumHTML, "text/html", "utf-8", null);

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
    }

    /**
     * Color values come from resources through getHTMLColor. The h1 color is fixed.
     */
    private String getStyles() {
        String css = "<style type='text/css'>" +
                "body {" +
                "color:" + getHTMLColor(R.color.dark_text_color) + ";" +
                "background-color:" + getHTMLColor(R.color.tableCellColor) + ";" +
                "text-align:left;" +
                "padding: 0;" +
                "margin: 0;" +
                "font-size: 9pt;" +
                "}" +
                "h1 {" +
                "padding-top: 30pt;" +
                "padding-left: 16pt;" +
                "padding-right: 16pt;" +
                "padding-bottom: 14pt;" +
                "margin: 0;" +
                "color:#9e9f8d;" +
                "font-size: 1.0em;" +
                "font-weight: normal;" +
                "}" +
                "a {" +
                "color:" + getHTMLColor(R.color.dark_text_color) + ";" +
                "text-decoration:underline;" +
                "}" +
                "a:visited {" +
                "color:" + getHTMLColor(R.color.dark_text_color) + ";" +
                "text-decoration:underline;" +
                "}" +
                ".header {" +
                "margin: 0;" +
                "padding: 0;" +
                "background-color:" + getHTMLColor(R.color.grayOK) + ";" +
                "}" +
                ".content {" +
                "padding: 16pt;" +
                "margin: 0;" +
                "border-top-style: solid;" +
                "border-top-width: 1px;" +
                "border-top-color: d4d4cb;" +
                "border-bottom-style: solid;" +
                "border-bottom-width: 1px;" +
                "border-bottom-color: d4d4cb;" +
                "}" +
                "</style>";
        return css;
    }

    private String getHTMLColor(int resID) {
        // Formats the packed ARGB int as hex and drops the first two digits, which are the alpha
        // byte. For example, 0xFF2B2B2B becomes "FF2B2B2B", then "2B2B2B", then "#2B2B2B".
        return "#" + String.format("%X", getResources().getColor(resID)).substring(2);
    }

    public static void start(Context context, String previousScreen) {
        Intent starter = new Intent(context, ImpressumActivity.class);
        starter.putExtra("previousScreen", previousScreen);
        context.startActivity(starter);
    }
}
