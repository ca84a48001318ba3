/*
 * Drives pull-to-refresh on the category list by redrawing the list from its adapter and keeping
 * the spinner visible for about one second. A StopRefreshRunnable posted here turns the spinner
 * off later, reaching the activity's swipeRefreshLayout through this listener.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valvolix.smokereffect.textstick.pic.picker.CategoryAdapter;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CategoryAdapter adapter;
    final Smoker_Effect_Palladium_MoreCategoryListActivity activity;

    CategoryRefreshListener(Smoker_Effect_Palladium_MoreCategoryListActivity activity, CategoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(true);
        // This only asks the list to redraw from the adapter's current contents and loads nothing
        // new.
        adapter.notifyDataSetChanged();
        // Handler() binds to the calling thread's looper, which is the UI thread for this
        // callback, so the runnable runs there after 1000 ms.
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
    }
}
