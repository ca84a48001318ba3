/*
 * Opens the eraser editor. On click it marks only the eraser tab as selected, hides the overlay
 * lists and the opacity bar, and swaps the main image's touch listener. If no gallery bitmap has
 * been chosen, it stops with a toast. Otherwise it inflates the erase layout into a full-screen
 * white dialog and stores that layout's views and the screen size in fields of the owning
 * activity. Those fields are all assigned before setupControls, resetEditBitmap and setBrushAt are
 * called, and the done button hands the dialog to RestoreImageClickListener.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_BrushImageView;
import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_TouchImageView;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

/**
 * Keeps a reference to the edit activity and writes straight into its package-visible fields, so
 * it must be built with the activity whose toolbar it serves.
 */
class EraseClickListener implements View.OnClickListener
{
    final Smoker_Effect_Palladium_EditActivity activity;
    EraseClickListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Sets a NoOpTouchListener on the main image, replacing whatever touch listener was set
        // there before.
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        this.activity.opacitySeekBar.setVisibility(View.GONE);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        // Every toolbar icon is reset to its normal image. Below, every tab background is set to
        // bottom_br except the eraser tab, which gets white, and only the eraser indicator is left
        // visible.
        this.activity.textStickerView.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        this.activity.galleryImgView.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        this.activity.eraserView.setImageResource(R.drawable.smoker_effect_palladium_change_eraser);
        this.activity.textEditorView.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        this.activity.opacityView.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        this.activity.verticalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        this.activity.horizontalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
        this.activity.textStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.galleryLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.eraserLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        this.activity.onlineStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.onlineBgLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.textEditorLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.opacityLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.verticalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.horizontalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        this.activity.textStickerIndicator.setVisibility(View.GONE);
        this.activity.galleryIndicator.setVisibility(View.GONE);
        this.activity.eraserIndicator.setVisibility(View.VISIBLE);
        this.activity.onlineStickerIndicator.setVisibility(View.GONE);
        this.activity.onlineBgIndicator.setVisibility(View.GONE);
        this.activity.textEditorIndicator.setVisibility(View.GONE);
        this.activity.opacityIndicator.setVisibility(View.GONE);
        this.activity.verticalFlipIndicator.setVisibility(View.GONE);
        this.activity.horizontalFlipIndicator.setVisibility(View.GONE);
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // The tab highlight above is applied even when this check fails. Without a source bitmap
        // there is nothing to erase, so the dialog is never built.
        if (Smoker_Effect_Palladium_EditActivity.sourceBitmap == null) {
            Toast.makeText(this.activity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog mDialog = new Dialog(this.activity);
        View contentView = this.activity.getLayoutInflater().inflate(R.layout.smoker_effect_palladium_activity_erase, null, false);
        mDialog.setContentView(contentView);
        // Stretches the dialog window over the whole screen with a white background, so the erase
        // layout covers the activity.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // These views come from the dialog's own layout, not the activity's, and are stored on the
        // activity. Each click replaces the previous set with a fresh one.
        this.activity.touchImageView = (Smoker_Effect_Palladium_TouchImageView) contentView.findViewById(R.id.drawingImageView);
        this.activity.brushImageView = (Smoker_Effect_Palladium_BrushImageView) contentView.findViewById(R.id.brushContainingView);
        this.activity.bottomLayout = (LinearLayout) contentView.findViewById(R.id.ll_top_bar);
        this.activity.editorLayout = (RelativeLayout) contentView.findViewById(R.id.rlImageViewContainer);
        this.activity.undoView = (ImageView) contentView.findViewById(R.id.iv_undo);
        this.activity.redoView = (ImageView) contentView.findViewById(R.id.iv_redo);
        this.activity.doneView = (ImageView) contentView.findViewById(R.id.iv_done);
        this.activity.offsetSeekBar = (SeekBar) contentView.findViewById(R.id.sb_offset);
        this.activity.brushSizeSeekBar = (SeekBar) contentView.findViewById(R.id.sb_width);
        ImageView brushImgView = (ImageView) contentView.findViewById(R.id.brush_imgviw);
        this.activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // A new empty Path is created on every opening of the eraser.
        this.activity.currentPath = new Path();
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        this.activity.screenSize = new Point();
        // getSize fills screenSize with the display size in pixels, which setBrushAt below uses to
        // place the brush.
        defaultDisplay.getSize(this.activity.screenSize);
        this.activity.setupControls();
        // Puts the source bitmap into the dialog's ImageView, then reads it back from the
        // BitmapDrawable into the static field before resetEditBitmap runs.
        brushImgView.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        Smoker_Effect_Palladium_EditActivity.sourceBitmap = ((BitmapDrawable) brushImgView.getDrawable()).getBitmap();
        this.activity.resetEditBitmap();
        // Centers the brush using integer division: a 1080 x 1920 screen gives setBrushAt(540,
        // 960).
        this.activity.setBrushAt(this.activity.screenSize.x / 2, this.activity.screenSize.y / 2);
        mDialog.show();
        // The done listener receives both this listener and the dialog, so it can reach the
        // activity and the dialog.
        this.activity.doneView.setOnClickListener(new RestoreImageClickListener(this, mDialog));
    }
}
