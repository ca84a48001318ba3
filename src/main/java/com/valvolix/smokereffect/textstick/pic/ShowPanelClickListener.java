/*
 * Switches the edit screen's bottom panel to the drawable list. It hides the other lists and
 * controls and toggles the drawable list's visibility. It marks this tab as active with its
 * indicator, a white background and its icon, and resets the other tabs. It then fills the list
 * with a new adapter over AppConstants.drawables. Finally it attaches touch listeners to the frame
 * layout, display image, eraser icon and selected frame, each built with this listener.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.picker.DrawableListAdapter;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;

class ShowPanelClickListener implements android.view.View.OnClickListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	ShowPanelClickListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.displayImg.setOnTouchListener(new NoOpTouchListener());
		Animation a = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		// The fade-in starts before the visibility toggle below, so it plays whether the list is
		// being shown or hidden.
		activity.textStickerRecycler.startAnimation(a);
		
		activity.frameRecycler.setVisibility(View.GONE);
		activity.onlineStickerRecycler.setVisibility(View.GONE);
		activity.stickerRecycler.setVisibility(View.GONE);
		// backgroundGrid is static on the activity, so it is reached through the class rather than
		// the instance.
		Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
		activity.opacitySeekBar.setVisibility(View.GONE);
		activity.backToOfflineButton.setVisibility(View.GONE);
		
		// toggle the drawable list
		if(activity.textStickerRecycler.getVisibility() == View.GONE)
		{
			activity.displayImg.setOnTouchListener(new NoOpTouchListener());
			// The first tap shows the list and a second tap on the same button hides it, because
			// the sibling lists were already set to GONE above.
			activity.textStickerRecycler.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.displayImg.setOnTouchListener(new NoOpTouchListener());
			activity.textStickerRecycler.setVisibility(View.GONE);
		}
		
		// The indicator is made visible even when the list has just been hidden, so the tab still
		// reads as selected.
		activity.textStickerIndicator.setVisibility(View.VISIBLE);
		
		activity.galleryIndicator.setVisibility(View.GONE);
		activity.eraserIndicator.setVisibility(View.GONE);
		activity.onlineStickerIndicator.setVisibility(View.GONE);
		activity.onlineBgIndicator.setVisibility(View.GONE);
		
		activity.textEditorIndicator.setVisibility(View.GONE);
		activity.opacityIndicator.setVisibility(View.GONE);
		activity.verticalFlipIndicator.setVisibility(View.GONE);
        activity.horizontalFlipIndicator.setVisibility(View.GONE);
		
		// The active tab gets white and the other tabs get bottom_br, which moves the highlight to
		// this tab.
		activity.textStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
		activity.galleryLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		
		activity.eraserLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.onlineStickerLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.onlineBgLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.textEditorLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.opacityLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.verticalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.horizontalFlipLayout.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		
		// Icons are reset only for these tabs, so the online sticker and online background tabs
		// keep whatever image they already had.
		activity.textStickerView.setImageResource(R.drawable.smoker_effect_palladium_change_smoke_str);
		activity.galleryImgView.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
		activity.eraserView.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
		activity.textEditorView.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
		
		activity.opacityView.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
		activity.verticalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
		activity.horizontalFlipView.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
		
		// displayImg's touch handler is replaced several times in this method, and only the
		// assignment near the end stays in effect.
		activity.displayImg.setOnTouchListener(new NoOpTouchListener());
		
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		
		// A new adapter and layout manager are created on every click, so the list's scroll
		// position is not kept between taps.
		DrawableListAdapter adapter = new DrawableListAdapter(activity, AppConstants.drawables);
		activity.textStickerRecycler.setAdapter(adapter);
		activity.textStickerRecycler.setLayoutManager(mLayoutManager);
		
		// Each of these listeners is built with this object rather than with the activity.
		activity.frameImgLayout.setOnTouchListener(new TouchClearEditListener(this));
		activity.displayImg.setOnTouchListener(new PanelImageDeselectTouchListener(this));
		activity.eraserView.setOnTouchListener(new PanelEraserDeselectTouchListener(this));
		Smoker_Effect_Palladium_EditActivity.selectedFrame.setOnTouchListener(new PanelFrameDeselectTouchListener(this));
	}
}
