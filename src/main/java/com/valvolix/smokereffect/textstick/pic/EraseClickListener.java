package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_BrushImageView;
import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_TouchImageView;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class EraseClickListener implements View.OnClickListener
{
    final Smoker_Effect_Palladium_EditActivity activity;
    EraseClickListener(Smoker_Effect_Palladium_EditActivity smoker_effect_palladium_EditActivity) {
        this.activity = smoker_effect_palladium_EditActivity;
    }

    public void onClick(View view) {
        this.activity.mainImageView.setOnTouchListener(new NoOpTouchListener());
        this.activity.optionsPanel.setVisibility(View.GONE);
        this.activity.extraOptionsPanel.setVisibility(View.GONE);
        this.activity.subOptionsPanel.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.toolOptionsLayout.setVisibility(View.GONE);
        this.activity.overlayPanel.setVisibility(View.GONE);
        this.activity.adjustPanel.setVisibility(View.GONE);
        this.activity.smokeIcon.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserIcon.setImageResource(R.drawable.smoker_effect_palladium_change_eraser);
        this.activity.textIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityIcon.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.horizontalFlipTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.galleryTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserTab.setBackgroundColor(activity.getResources().getColor(R.color.white));
        this.activity.smokeTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.stickerTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.backgroundTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.textTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.verticalFlipTab.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.fontOptionsLayout.setVisibility(View.GONE);
        this.activity.textOptionsLayout.setVisibility(View.GONE);
        this.activity.eraserOptionsLayout.setVisibility(View.VISIBLE);
        this.activity.opacityOptionsLayout.setVisibility(View.GONE);
        this.activity.smokeOptionsLayout.setVisibility(View.GONE);
        this.activity.galleryOptionsLayout.setVisibility(View.GONE);
        this.activity.stickerOptionsLayout.setVisibility(View.GONE);
        this.activity.backgroundOptionsLayout.setVisibility(View.GONE);
        this.activity.colorOptionsLayout.setVisibility(View.GONE);
        this.activity.mainImageView.setOnTouchListener(new NoOpTouchListener());
        if (Smoker_Effect_Palladium_EditActivity.sourceBitmap == null) {
            Toast.makeText(this.activity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog mDialog = new Dialog(this.activity);
        View contentView = this.activity.getLayoutInflater().inflate(R.layout.smoker_effect_palladium_activity_erase, null, false);
        mDialog.setContentView(contentView);
        mDialog.getWindow().setLayout(-1, -1);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        this.activity.drawingImageView = (Smoker_Effect_Palladium_TouchImageView) contentView.findViewById(R.id.drawingImageView);
        this.activity.brushContainingView = (Smoker_Effect_Palladium_BrushImageView) contentView.findViewById(R.id.brushContainingView);
        this.activity.topBarLayout = (LinearLayout) contentView.findViewById(R.id.ll_top_bar);
        this.activity.imageViewContainer = (RelativeLayout) contentView.findViewById(R.id.rlImageViewContainer);
        this.activity.undoButton = (ImageView) contentView.findViewById(R.id.iv_undo);
        this.activity.redoButton = (ImageView) contentView.findViewById(R.id.iv_redo);
        this.activity.doneButton = (ImageView) contentView.findViewById(R.id.iv_done);
        this.activity.offsetSeekBar = (SeekBar) contentView.findViewById(R.id.sb_offset);
        this.activity.widthSeekBar = (SeekBar) contentView.findViewById(R.id.sb_width);
        this.activity.brushImageView = (ImageView) contentView.findViewById(R.id.brush_imgviw);
        this.activity.mainImageView.setOnTouchListener(new NoOpTouchListener());
        this.activity.drawPath = new Path();
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        this.activity.displaySize = new Point();
        defaultDisplay.getSize(this.activity.displaySize);
        this.activity.initEraseControls();
        this.activity.brushImageView.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        this.activity.eraseBitmap = ((BitmapDrawable) this.activity.brushImageView.getDrawable()).getBitmap();
        this.activity.initEraseCanvas();
        Smoker_Effect_Palladium_EditActivity editActivity = this.activity;
        editActivity.updateBrushPosition(editActivity.displaySize.x / 2, this.activity.displaySize.y / 2);
        mDialog.show();
        this.activity.doneButton.setOnClickListener(new RestoreImageClickListener(this, mDialog));
    }
}
