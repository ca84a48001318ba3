package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FolderClickListener implements View.OnClickListener {

    final FolderStickerAdapter owner;
    final String folderName;

    FolderClickListener(FolderStickerAdapter folderStickerAdapter, String foldername) {

        owner = folderStickerAdapter;
        folderName = foldername;
    }

    @Override
    public void onClick(View view) {

        Dialog dialog = new Dialog(owner.context);
        LayoutInflater layoutinflater = dialog.getLayoutInflater();
        View view1 = layoutinflater.inflate(R.layout.smoker_effect_palldium_rowlayout1, null, false);
        dialog.setContentView(view1);

        RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recycler);

        File file = new File(AppConstants.stickerDir + folderName);
        List list = new ArrayList();

        String s[] = file.list();
        ArrayList arraylist = new ArrayList();

        for (int j = 0; s != null && j < s.length; j++) {
            arraylist.add(s[j]);
        }

        for (int l = 0; l < arraylist.size(); l++)
            list.add(Integer.valueOf(l));

        FileImageAdapter fileimageadapter = new FileImageAdapter(owner.context, arraylist, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(owner.context, 3));
        recyclerView.setAdapter(fileimageadapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(owner.context, recyclerView, new FolderFileClickListener(this, file, arraylist, dialog)));

        dialog.show();
    }
}
