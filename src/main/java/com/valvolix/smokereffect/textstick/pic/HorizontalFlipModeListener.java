/*
 * Switches the edit screen into horizontal-flip mode and flips the displayed picture once per
 * click. It hides the side panels, the opacity bar and the back-to-offline button. It resets each
 * tab icon to its plain drawable except this tab's icon, shades the other listed tabs and shows
 * only this tab's indicator. The listener keeps no state of its own: it writes the activity's
 * fields and the static sourceBitmap, which other listeners such as the vertical flip one also
 * read and replace.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class HorizontalFlipModeListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_EditActivity activity;

    HorizontalFlipModeListener(Smoker_Effect_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A view holds one touch listener, so this replaces whatever touch handling an earlier
        // mode installed on the image.
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // The other icons go back to their plain drawables, and horizontalFlipView gets a
        // different drawable from the one the vertical flip mode gives it.
        activity.textStickerView.setImageResource(R.drawable.smoker_effect_palladium_smoke_str);
        activity.galleryImgView.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
        activity.eraserView.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
        activity.textEditorView.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
        activity.opacityView.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
        activity.verticalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
        activity.horizontalFlipView.setImageResource(R.drawable.smoker_effect_palladium_change_h_flip);
        // Highlight only the horizontal flip tab
        activity.textStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.galleryLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.eraserLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.onlineStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.onlineBgLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.textEditorLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.opacityLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.verticalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
        activity.horizontalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // The indicators follow the same rule as the backgrounds: only the horizontal flip
        // indicator stays visible.
        activity.textStickerIndicator.setVisibility(View.GONE);
        activity.galleryIndicator.setVisibility(View.GONE);
        activity.eraserIndicator.setVisibility(View.GONE);
        activity.onlineStickerIndicator.setVisibility(View.GONE);
        activity.onlineBgIndicator.setVisibility(View.GONE);
        activity.textEditorIndicator.setVisibility(View.GONE);
        activity.opacityIndicator.setVisibility(View.GONE);
        activity.verticalFlipIndicator.setVisibility(View.GONE);
        activity.horizontalFlipIndicator.setVisibility(View.VISIBLE);
        activity.displayImg.setOnTouchListener(new NoOpTouchListener());
        // With no chosen image there is nothing to flip, so the user is told to pick one first and
        // the view stays as it is.
        if (Smoker_Effect_Palladium_EditActivity.sourceBitmap == null) {
            Toast.makeText(activity,"Gallery Image are Not Selected,First Select the Gallery Image",Toast.LENGTH_SHORT).show();
        } else {
            // The bitmap is read from the view rather than from sourceBitmap, so displayImg must
            // hold a BitmapDrawable here, or the cast throws ClassCastException.
            Bitmap value = ((BitmapDrawable) activity.displayImg.getDrawable()).getBitmap();
            // The result replaces sourceBitmap, so the next click flips the already flipped image
            // and later steps start from it.
            Smoker_Effect_Palladium_EditActivity.sourceBitmap = activity.flipHorizontal(value);
            // Showing the same bitmap keeps the view and sourceBitmap in step for the next click.
            activity.displayImg.setImageBitmap(Smoker_Effect_Palladium_EditActivity.sourceBitmap);
        }
    }
}
