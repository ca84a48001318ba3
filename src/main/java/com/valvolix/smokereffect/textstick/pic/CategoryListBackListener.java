/*
 * Finishes the category list screen when its back view is clicked, returning to the previous
 * activity on the back stack.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.view.View;

class CategoryListBackListener implements View.OnClickListener {
    final Smoker_Effect_Palladium_MoreCategoryListActivity activity;

    CategoryListBackListener(Smoker_Effect_Palladium_MoreCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
