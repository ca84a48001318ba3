package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_Creation_Preview;

class CreationClickListener implements View.OnClickListener {
    final Context context;
    final String path;

    CreationClickListener(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, Smoker_Effect_Palladium_Creation_Preview.class);
        intent.putExtra("image", path);
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
