package com.valvolix.smokereffect.textstick.pic.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundItem;
import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    Context context;
    ArrayList items;
    String categoryName;

    public CategoryAdapter(Context context, ArrayList items, String categoryName) {
        this.context = context;
        this.items = items;
        this.categoryName = categoryName;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View cell = LayoutInflater.from(context).inflate(R.layout.smoker_effect_palladium_adapter_background_item, viewGroup, false);
        Picasso.with(context).load(((BackgroundItem) items.get(i)).getThumb()).into((ImageView) cell.findViewById(R.id.bg_thumb));
        return cell;
    }
}
