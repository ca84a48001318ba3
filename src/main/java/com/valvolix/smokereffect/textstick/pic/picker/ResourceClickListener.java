/*
 * Click handler for one DrawableListAdapter cell: it unboxes the Integer at its position and
 * passes it to the edit activity's addStickerFromResource; the adapter's context must be that
 * activity, or the cast throws.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.view.View;

import com.valvolix.smokereffect.textstick.pic.Smoker_Effect_Palladium_EditActivity;

class ResourceClickListener implements View.OnClickListener {

    final DrawableListAdapter owner;
    final int position;

    ResourceClickListener(DrawableListAdapter owner, int position) {

        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        ((Smoker_Effect_Palladium_EditActivity) owner.context).addStickerFromResource((Integer) owner.items.get(position));

    }
}
