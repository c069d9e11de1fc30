/*
 * Builds corrected e-mail address guesses from typed input. emailSuggestions cleans the input into
 * a user part and a domain, reduces the domain to a lowercase alphanumeric key, and looks that key
 * up in a JSON object read from the email-domains.json asset. Each string in the matching array,
 * or in the array for the domain minus its last label, is joined to the user part. When the
 * address has no dot, the domain is split against a fixed list of endings instead. addSuggestion
 * drops any candidate equal to the input, ignoring case.
 */
package net.privevo.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmailSuggestions {

    public static final String EMAIL_DOMAIN_JSON = "email-domains.json";

    /**
     * Returns null unless the cleaned input splits into exactly two parts with a non-empty user
     * and a non-empty domain key; otherwise it returns a list, possibly empty, in which duplicates
     * are not removed.
     */
    public static ArrayList<String> emailSuggestions(String email, Activity activity) {
        ArrayList<String> suggestions = new ArrayList<String>();
        String mailTrim = email.replaceAll("\\s+", "");
        mailTrim = mailTrim.replaceAll("@+", "@");

        String[] mailParts = mailTrim.split("@");

        if (mailParts.length == 2) {
            String user = mailParts[0];
            String domain = mailParts[1].toLowerCase();
            domain = domain.replaceAll("[-_.?]+$", ""); // trim back
            domain = domain.replaceAll("^[-_.?]+", ""); // trim front
            domain = domain.replaceAll("[.][-_.]+", "."); // collapse special chars following a . into a single .
            // Only runs of two or more special characters are touched, so a lone - or _ survives;
            // for example "gmx_-de" becomes "gmx.de" and "my_-.mail.com" becomes "my-mail.com".
            domain = domain.replaceAll("[-_][-_.]+(?=.+[.])", "-"); // collapse runs of special chars before the last . into -
            domain = domain.replaceAll("[-_][-_.]+(?=[^.]+$)", "."); // collapse runs of special chars in the last label into .

            // Keys compare in normalized form, so "gmx.de", "gmx-de" and "gmxde" all look up
            // "gmxde".
            String domainKey = domainKey(domain);


            if ((user.length() != 0) && (domainKey.length() != 0)) {
                String loadJSONFromAsset = loadJSONFromAsset(activity);
                try {
                    JSONObject obj = new JSONObject(loadJSONFromAsset);

                    JSONArray domainHashes;

                    if (obj.has(domainKey)) {
                        domainHashes = (JSONArray) obj.get(domainKey);

                    } else {
                        String mailbase = user + "@" + domain;

                        // Checks the whole address, so a dot in the user part alone also skips
                        // this branch.
                        if (!mailbase.contains(".")) {
                            Pattern p = Pattern.compile("^(..+)(de|ch|at|es|ru|eu|it|fr|pl|nl|dk|info|biz|com|net|org)$");
                            Matcher m = p.matcher(domain);

                            ArrayList<String> result = new ArrayList<String>();
                            while (m.find()) {
                                System.out.println("Full match: " + m.group(0));
                                for (int i = 1; i <= m.groupCount(); i++) {
                                    result.add(m.group(i));
                                    System.out.println("Group " + i + ": " + m.group(i));
                                }
                            }

                            if (result.size() != 2) {
                                addSuggestion(email, suggestions, mailbase + ".de");
                                addSuggestion(email, suggestions, mailbase + ".at");
                                addSuggestion(email, suggestions, mailbase + ".com");
                            } else {
                                mailbase = user + "@" + result.get(0) + "." + result.get(1);
                                addSuggestion(email, suggestions, mailbase);
                            }
                            return suggestions;
                        }

                        // Strips the last label before keying: "gmx.nett" becomes "gmx", key
                        // "gmx"; when that key is unknown too, only the normalized address itself
                        // is offered.
                        String parentDomainKey = domainKey(domain.replaceAll("[.][^.]+$", ""));

                        if (!obj.has(parentDomainKey)) {
                            addSuggestion(email, suggestions, mailbase);
                            return suggestions;
                        }

                        domainHashes = (JSONArray) obj.get(parentDomainKey);
                    }

                    // Each array entry is used as the whole domain after user@, and the user part
                    // keeps its original case.
                    for (int i = 0; i < domainHashes.length(); i++) {
                        String hash = domainHashes.getString(i);

                        String mailbase = user + "@" + hash;

                        addSuggestion(email, suggestions, mailbase);
                    }

                } catch (Exception e) {
                    // Any exception while parsing or reading the JSON is logged, and whatever was
                    // collected so far is returned.
                    Log.e("emailSuggestions", "exception ",e);
                }

                return suggestions;
            }
        }
        return null;
    }

    private static void addSuggestion(String email, ArrayList<String> suggestions, String mailbase) {
        // Compares case-insensitively with the raw input, so a candidate identical to what was
        // typed is dropped.
        if ((email != null) && (suggestions != null) && (mailbase != null) && !email.toLowerCase().equals(mailbase.toLowerCase())) {
            suggestions.add(mailbase);
        }
    }

    /**
     * Expects lowercase input, since uppercase letters would be stripped along with dots, dashes
     * and other symbols.
     */
    private static String domainKey(String domain) {
        domain = domain.replaceAll("[^a-z0-9]+", "");
        return domain;
    }

    /**
     * Reads the asset in one read into a buffer sized by available() and decodes it as UTF-8;
     * returns null if opening or reading throws IOException.
     */
    private static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(EMAIL_DOMAIN_JSON);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
