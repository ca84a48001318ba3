/*
 * Backs a plain list of text labels: each row inflates the setting item layout and shows
 * labels[position] in its text view.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.smokereffect.textstick.pic.R;

public class SettingListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * getCount is this array's length, so the list shows one row per label.
     */
    String[] labels;

    public SettingListAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View row;
        // A new row is inflated on every call, with no parent and without reusing the recycled
        // view.
        row = inflater.inflate(R.layout.smoker_effect_palldium_setting_list_adpter_item, null);
        TextView textView = (TextView) row.findViewById(R.id.textView);
        textView.setText(labels[position]);
        return row;
    }
}
