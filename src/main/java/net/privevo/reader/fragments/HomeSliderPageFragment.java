/*
 * Builds one page of a slider from a title and a text passed as arguments. newInstance stores them
 * under "Title" and "Slogan". onCreateView reads them back and shows both, parsed as HTML, in two
 * text views inside the page's scroll view.
 */
package net.privevo.reader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import net.privevo.reader.R;

public class HomeSliderPageFragment extends Fragment {
    /**
     * The title and text may contain HTML markup, because both are shown through Html.fromHtml.
     */
    public static final HomeSliderPageFragment newInstance(String title, String pageText) {
        final HomeSliderPageFragment f = new HomeSliderPageFragment();

        final Bundle args = new Bundle(1);

        args.putString("Slogan", pageText);
        args.putString("Title", title);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup)inflater
                .inflate(R.layout.homeslider_page, container, false);

        final String pageText = getArguments().getString("Slogan");
        final String pageTitle = getArguments().getString("Title");

        final ScrollView content = (ScrollView) rootView.findViewById(R.id.content);

        final TextView title =  (TextView) content.findViewById(R.id.pageTitle);
        title.setText(Html.fromHtml(pageTitle));
        final TextView txt = (TextView) content.findViewById(R.id.pageText);
        txt.setText(Html.fromHtml(pageText));

        return rootView;
    }
}
