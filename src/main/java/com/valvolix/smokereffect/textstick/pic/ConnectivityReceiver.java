/*
 * Rebuilds the sticker strip when a broadcast reports connectivity. An "Online" message puts a new
 * online adapter over the activity's stickerItems list and starts StickerListLoader. Any other
 * message lists the files in a Demo folder on external storage and shows them through a folder
 * adapter. Both paths attach a horizontal LinearLayoutManager to the same stickerRecycler.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;

import com.valvolix.smokereffect.textstick.pic.picker.FolderStickerAdapter;
import com.valvolix.smokereffect.textstick.pic.picker.OnlineStickerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ConnectivityReceiver extends BroadcastReceiver
{
	final Smoker_Effect_Palladium_EditActivity activity;
	
	ConnectivityReceiver(Smoker_Effect_Palladium_EditActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// The extras must carry a "msg" string, and any value other than exactly "Online" takes
		// the offline branch, because the match is case-sensitive.
		if(bundle.getString("msg").equals("Online"))
		{
			// The shared list is emptied before the new adapter is attached, so the strip starts
			// empty until StickerListLoader runs.
			activity.stickerItems.clear();
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			
			activity.onlineStickerAdapter = new OnlineStickerAdapter(activity, activity.stickerItems);
			activity.stickerRecycler.setAdapter(activity.onlineStickerAdapter);
			activity.stickerRecycler.setLayoutManager(mLayoutManager);
			activity.new StickerListLoader().execute();
		}
		else
		{
			// offline: list the stickers stored on the device
			activity.fileNames.clear();
			File dir = new File(Environment.getExternalStorageDirectory().toString()+"/Demo/");
			// If the folder is missing, fileNames is already cleared but the recycler keeps
			// whatever adapter it had before.
			if(dir.exists())
			{
				List<Integer> resId = new ArrayList<>();
				
				String[] names = dir.list();
				// dir.list() returns null when the listing fails, so the loop falls back to an
				// empty array and adds no names.
				for(String fileName : names != null ? names : new String[0])
				{
					activity.fileNames.add(fileName);
				}
				for(int i = 0; i < resId.size(); i++)
				{
					resId.add(i);
				}
				
				activity.folderStickerAdapter = new FolderStickerAdapter(activity, activity.fileNames, dir.getAbsolutePath());
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
				mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				
				activity.stickerRecycler.setAdapter(activity.folderStickerAdapter);
				activity.stickerRecycler.setLayoutManager(mLayoutManager);
			}
		}
	}
}
