/*
 * Handles taps in the overlay thumbnail list. The tapped position indexes
 * AppConstants.overlayResources, the same array the list's adapter is built from, so position and
 * drawable stay in step. Long presses do nothing.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;

class OverlayItemClickListener implements RecyclerTouchListener.ItemTouchCallback {
    final OverlayTabListener parent;
    OverlayItemClickListener(OverlayTabListener holder) {
        this.parent = holder;
    }

    @Override
    public void onItemClick(View childView, int position) {

        parent.activity.overlayImage.setImageResource(AppConstants.overlayResources[position]);
    }

    @Override
    public void onItemLongClick(View childView, int position) {

    }
}
