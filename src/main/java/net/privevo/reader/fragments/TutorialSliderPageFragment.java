/*
 * Shows one tutorial page. newInstance stores the title, the HTML text and a drawable id in the
 * arguments, and onCreateView reads them back by the same keys to fill the title, text and image
 * views.
 */
package net.privevo.reader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.privevo.reader.R;

public class TutorialSliderPageFragment extends Fragment {

    public static final TutorialSliderPageFragment newInstance(String title, String text, int imageId) {
        final TutorialSliderPageFragment f = new TutorialSliderPageFragment();
        // The capacity of 1 is only an initial size. The bundle grows to hold all three entries.
        final Bundle bdl = new Bundle(1);
        bdl.putString("title", title);
        bdl.putString("text", text);
        bdl.putInt("imageId", imageId);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.tutorialslider_page, container, false);
        final String title = getArguments().getString("title");
        final String text = getArguments().getString("text");
        // If no image id is present, getInt returns 0.
        final int imageId = getArguments().getInt("imageId");

        ((TextView) rootView.findViewById(R.id.pageTitle)).setText(title);
        ((TextView) rootView.findViewById(R.id.pageText)).setText(Html.fromHtml(text));
        ((ImageView) rootView.findViewById(R.id.pageImage)).setImageDrawable(getResources().getDrawable(imageId));
        return rootView;
    }

}
