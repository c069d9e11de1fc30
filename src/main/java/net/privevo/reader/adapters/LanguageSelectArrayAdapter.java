/*
 * Lists language codes by their display names in the default locale, with a check mark on the row
 * at mSelection. Each getView call inflates a new language_item row.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import net.privevo.reader.R;

public class LanguageSelectArrayAdapter extends ArrayAdapter<String>
{
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Position of the checked row, 0 by default. Changing it does not redraw anything; marks
     * update only when getView runs again.
     */
    private int mSelection = 0;
    
    public LanguageSelectArrayAdapter(final Context context)
    {
        super(context, 0);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    public void setSelection(int selection)
    {
        mSelection = selection;
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) 
    {
        final String item = getItem(position);
        convertView = mInflater.inflate(R.layout.language_item, parent, false);
        
        TextView languageNameTextView = (TextView)convertView.findViewById(R.id.languageRowTextView);
        ImageView check = (ImageView)convertView.findViewById(R.id.languageRowCheck);

        if (position == mSelection)
        {
            check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reader_check_on));
        }
        else
        {
            check.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_reader_check_off));
        }
        
        // Each item is a language code, so "fr" shows as "French" when the default locale is
        // English.
        languageNameTextView.setText(new Locale(item).getDisplayLanguage());
        
        return convertView;
    }
}
