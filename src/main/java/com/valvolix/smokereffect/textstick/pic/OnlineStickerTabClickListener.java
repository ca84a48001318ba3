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

class OnlineStickerTabClickListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    OnlineStickerTabClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        this.activity.textStickerIndicator.setVisibility(View.GONE);
        this.activity.galleryIndicator.setVisibility(View.GONE);
        this.activity.eraserIndicator.setVisibility(View.GONE);
        this.activity.onlineStickerIndicator.setVisibility(View.VISIBLE);
        this.activity.onlineBgIndicator.setVisibility(View.GONE);
        this.activity.textEditorIndicator.setVisibility(View.GONE);
        this.activity.opacityIndicator.setVisibility(View.GONE);
        this.activity.verticalFlipIndicator.setVisibility(View.GONE);
        this.activity.horizontalFlipIndicator.setVisibility(View.GONE);
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacitySeekBar.setVisibility(View.GONE);

        this.activity.backToOfflineButton.setVisibility(View.GONE);
        this.activity.textStickerLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.galleryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.onlineStickerLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        this.activity.onlineBgLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.textEditorLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.verticalFlipLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));
        this.activity.horizontalFlipLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.bottom_br));

        this.activity.textStickerView.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryImgView.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserView.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        this.activity.textEditorView.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityView.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.new NetworkCheckTask().execute();

        if (this.activity.stickerRecycler.getVisibility() == View.GONE) {
            this.activity.stickerRecycler.setVisibility(View.VISIBLE);
        } else {
            this.activity.stickerRecycler.setVisibility(View.GONE);
        }
        this.activity.new NetworkCheckTask().execute();
        if (this.activity.isNetworkConnected()) {
            this.activity.stickerItems.clear();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.onlineStickerAdapter = new OnlineStickerAdapter(this.activity, this.activity.stickerItems);
            this.activity.stickerRecycler.setAdapter(this.activity.onlineStickerAdapter);
            this.activity.stickerRecycler.setLayoutManager(mLayoutManager);
            this.activity.new StickerListLoader().execute();
            return;
        }
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        this.activity.fileNames.clear();
        File photos = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
        if (photos.exists()) {
            List<Integer> imagesPositions = new ArrayList<>();
            String[] names = photos.list();
            for (String name : names != null ? names : new String[0]) {
                this.activity.fileNames.add(name);
            }
            for (int i = 0; i < imagesPositions.size(); i++) {
                imagesPositions.add(i);
            }
            this.activity.folderStickerAdapter = new FolderStickerAdapter(this.activity, this.activity.fileNames, photos.getAbsolutePath());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.stickerRecycler.setAdapter(this.activity.folderStickerAdapter);
            this.activity.stickerRecycler.setLayoutManager(layoutManager);
        }
    }

}
