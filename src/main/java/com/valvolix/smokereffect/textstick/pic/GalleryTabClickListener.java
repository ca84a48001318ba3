package com.valvolix.smokereffect.textstick.pic;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.smokereffect.textstick.pic.picker.FolderStickerAdapter;
import com.valvolix.smokereffect.textstick.pic.picker.OnlineStickerAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class GalleryTabClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    GalleryTabClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i;
        this.activity.stickerView.setOnTouchListener(new NoOpTouchListener());
        this.activity.mainPanel.setVisibility(View.GONE);
        this.activity.sizePanel.setVisibility(View.GONE);
        this.activity.spacingPanel.setVisibility(View.GONE);
        this.activity.galleryPanel.setVisibility(View.VISIBLE);
        this.activity.effectPanel.setVisibility(View.GONE);
        this.activity.stylePanel.setVisibility(View.GONE);
        this.activity.opacityPanel.setVisibility(View.GONE);
        this.activity.flipPanel.setVisibility(View.GONE);
        this.activity.fontPanel.setVisibility(View.GONE);
        this.activity.textOptions.setVisibility(View.GONE);
        this.activity.effectOptions.setVisibility(View.GONE);
        this.activity.styleOptions.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);

        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.galleryTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.effectTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.styleTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.fontTab.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.opacityTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.flipTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.textTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.shapeTab.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));

        this.activity.smokeButton.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryButton.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserButton.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        this.activity.textButton.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityButton.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipButton.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipButton.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.new LoadFoldersTask().execute();

        if (this.activity.thumbnailList.getVisibility() == 8) {
            this.activity.thumbnailList.setVisibility(0);
        } else {
            this.activity.thumbnailList.setVisibility(8);
        }
        this.activity.new LoadFoldersTask().execute();
        if (this.activity.isOnline()) {
            this.activity.stickerList.clear();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            mLayoutManager.i(0);
            this.activity.stickerAdapter = new OnlineStickerAdapter(this.activity, this.activity.stickerList);
            this.activity.thumbnailList.setAdapter(this.activity.stickerAdapter);
            this.activity.thumbnailList.setLayoutManager(mLayoutManager);
            this.activity.new LoadStickersTask().execute();
            return;
        }
        this.activity.emptyView.setVisibility(View.GONE);
        this.activity.folderNames.clear();
        File photos = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
        if (photos.exists()) {
            List<Integer> imagesPositions = new ArrayList<>();
            for (String str : photos.list()) {
                this.activity.folderNames.add(str);
            }
            for (i = 0; i < imagesPositions.size(); i++) {
                imagesPositions.add(i);
            }
            this.activity.folderAdapter = new FolderStickerAdapter(this.activity, this.activity.folderNames, photos.getAbsolutePath());
            LinearLayoutManager linearLayout = new LinearLayoutManager(this.activity.getApplicationContext());
            linearLayout.i(0);
            this.activity.thumbnailList.setAdapter(this.activity.folderAdapter);
            this.activity.thumbnailList.setLayoutManager(linearLayout);
        }
    }

}
