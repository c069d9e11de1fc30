/*
 * Holds one push message's fields for NotificationMaker, which picks a layout by style and reads
 * the rest. A SerializedName annotation gives the JSON key a field maps from; other fields map
 * from their own name.
 */
package net.privevo.reader.gcm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HubNotification {
    /*
     * The "style" key can hold the following values:
     * 0: default
     * 1: Big Text Style
     * 2: Big Picture Style
     * 3: Custom
     * 4: Custom - Enhanced
     * 5: Inbox Style
     */
    @SerializedName("id")
    public String id;
    public int style;
    public String subtitle;
    public String text;
    @SerializedName("image_url")
    public String imageUrl;
    /**
     * Book identifiers; the custom styles show covers for the first three at most.
     */
    @SerializedName("stable_ids")
    public List<String> stableIds;
    @SerializedName("list_descriptor")
    public String listDescriptor;
    public int badge;
    @SerializedName("link")
    public String link;
    public String title;

    @Override
    public String toString() {
        // Omits id and title.
        return "Style: " + style + " " +
                "Subtitle: " + subtitle + " " +
                "Text: " + text + " " +
                "ImageUrl: " + imageUrl + " " +
                "Covers: " + TextUtils.join(", ", stableIds) + " " +
                "List Descriptor: " + listDescriptor + " " +
                "Badge: " + badge + " " +
                "Link: " + link;
    }
}
