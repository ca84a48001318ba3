package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class EditSaveClickListener implements View.OnClickListener
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	EditSaveClickListener(Smoker_Effect_Palladium_EditActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.redo();
	}
}
