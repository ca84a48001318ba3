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
		activity.canvas.setOnTouchListener(new NoOpTouchListener());
		Animation a = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		activity.drawableRecycler.startAnimation(a);
		
		activity.stickerPanel.setVisibility(View.GONE);
		activity.colorPanel.setVisibility(View.GONE);
		activity.stickerRecycler.setVisibility(View.GONE);
		Smoker_Effect_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
		activity.layerPanel.setVisibility(View.GONE);
		activity.clipPanel.setVisibility(View.GONE);
		
		// toggle the drawable list
		if(activity.drawableRecycler.getVisibility() == View.GONE)
		{
			activity.canvas.setOnTouchListener(new NoOpTouchListener());
			activity.drawableRecycler.setVisibility(View.VISIBLE);
		}
		else
		{
			activity.canvas.setOnTouchListener(new NoOpTouchListener());
			activity.drawableRecycler.setVisibility(View.GONE);
		}
		
		activity.mainPanel.setVisibility(View.VISIBLE);
		
		activity.btnText.setVisibility(View.GONE);
		activity.btnFont.setVisibility(View.GONE);
		activity.btnColor.setVisibility(View.GONE);
		activity.btnOpacity.setVisibility(View.GONE);
		
		activity.btnRotate.setVisibility(View.GONE);
		activity.btnFlipV.setVisibility(View.GONE);
		activity.btnFlipH.setVisibility(View.GONE);
        activity.btnSize.setVisibility(View.GONE);
		
		activity.topBar.setBackgroundColor(activity.getResources().getColor(R.color.white));
		activity.bottomBar.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		
		activity.tabFilter.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabText.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabSticker.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabEraser.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabColor.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabFont.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		activity.tabBlend.setBackgroundColor(activity.getResources().getColor(R.color.bottom_br));
		
		activity.smokeIcon.setImageResource(R.drawable.smoker_effect_palladium_change_smoke_str);
		activity.galleryIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_gallery);
		activity.eraserIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_eraser);
		activity.textIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_text);
		
		activity.opacityIcon.setImageResource(R.drawable.smoker_effect_palladium_btn_opacity);
		activity.flipVIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_verical_flip);
		activity.flipHIcon.setImageResource(R.drawable.smoker_effect_palladium_icon_horizontal_flip);
		
		activity.canvas.setOnTouchListener(new NoOpTouchListener());
		
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
		mLayoutManager.i(LinearLayoutManager.HORIZONTAL);
		
		DrawableListAdapter adapter = new DrawableListAdapter(activity, AppConstants.drawables);
		activity.drawableRecycler.setAdapter(adapter);
		activity.drawableRecycler.setLayoutManager(mLayoutManager);
		
		activity.stickerLayer.setOnTouchListener(new TouchClearEditListener(ShowPanelClickListener.this));
		activity.canvas.setOnTouchListener(new EditDeselectTouchListener2(ShowPanelClickListener.this));
		activity.eraserView.setOnTouchListener(new EditDeselectTouchListenerTwo(ShowPanelClickListener.this));
		Smoker_Effect_Palladium_EditActivity.selectedFrame.setOnTouchListener(new EditDeselectTouchListenerThree(ShowPanelClickListener.this));
	}
}
