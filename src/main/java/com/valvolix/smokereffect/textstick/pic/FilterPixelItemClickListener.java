/*
 * Handles taps in the pixel thumbnail list. The tapped position indexes
 * AppConstants.pixelResources, the same array the list's adapter is built from, so position and
 * drawable stay in step. Long presses do nothing.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;

class FilterPixelItemClickListener implements RecyclerTouchListener.ItemTouchCallback {
    final FilterPixelTabListener parent;
    FilterPixelItemClickListener(FilterPixelTabListener holder) {
        this.parent = holder;
    }

    @Override
    public void onItemClick(View childView, int position) {
        parent.activity.pixelImage.setImageResource(AppConstants.pixelResources[position]);
    }

    @Override
    public void onItemLongClick(View childView, int position) {

    }
}
