/*
 * Shows a grid of background categories loaded from a JSON endpoint, with pull-to-refresh.
 * onCreateView finds the views, attaches a BackgroundAdapter over backgroundList when a network is
 * connected, and starts LoadBackgroundsTask. The task parses the response on a worker thread and
 * swaps the results into backgroundList on the main thread. The static refreshLayout is shared
 * with the helper runnables and RefreshListener, which repeats the same load when the user pulls
 * to refresh.
 */
package com.valvolix.smokereffect.textstick.pic.background;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import dorvonia.AppConfig;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundCategory;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundItem;
import com.valvolix.smokereffect.textstick.pic.Class.HttpTextLoader;
import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.picker.BackgroundAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundFragment extends Fragment {
    /**
     * Static so the spinner-hiding runnables and RefreshListener can reach it without a fragment
     * reference; it holds the layout from the most recently created view.
     */
    public static SwipeRefreshLayout refreshLayout;
    BackgroundAdapter adapter;
    /**
     * The adapter wraps this exact list, so each load must clear and refill it in place rather
     * than assign a new list.
     */
    ArrayList<BackgroundCategory> backgroundList = new ArrayList();
    GridView gridView;

    public class LoadBackgroundsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Filled on the worker thread and copied into backgroundList only in onPostExecute, so the
         * list the adapter reads changes on the main thread alone.
         */
        ArrayList<BackgroundCategory> loaded = new ArrayList<>();

        BackgroundFragment getFragment() {
            return BackgroundFragment.this;
        }

        @Override
        protected Void doInBackground(Void... params) {
            JSONArray dataArray;
            String responseText = new HttpTextLoader().fetchText(AppConfig.backgroundUrl);
            // Read once up front; it is null when the fragment is detached, and then error toasts
            // are skipped.
            FragmentActivity activity = getActivity();
            if (responseText != null) {
                try {
                    // Expects {"data":[{"name","img_data":[{"img_banner","img_thumb"}]}]}. A
                    // missing key throws and ends the loop, but categories finished before it stay
                    // in loaded: if the third category lacks img_data, two categories show along
                    // with the server-busy toast.
                    dataArray = new JSONObject(responseText).getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject category = dataArray.getJSONObject(i);
                        String categoryName = category.getString("name");
                        JSONArray imageArray = category.getJSONArray("img_data");
                        ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();
                        for (int j = 0; j < imageArray.length(); j++) {
                            JSONObject image = imageArray.getJSONObject(j);
                            backgroundItems.add(new BackgroundItem(image.getString("img_banner"), image.getString("img_thumb")));
                        }
                        loaded.add(new BackgroundCategory(categoryName, backgroundItems));
                    }
                }catch (JSONException e) {
                    if (activity != null) {
                        // Toasts need the main thread, so the message is posted there from
                        // doInBackground.
                        activity.runOnUiThread(new ServerBusyToast(this));
                    }
                }
            } else if (activity != null) {
                activity.runOnUiThread(new NetworkErrorToast(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            backgroundList.clear();
            backgroundList.addAll(loaded);
            // Relies on onCreateView or RefreshListener having set adapter before the task was
            // started.
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    private void initViews(View view) {
        gridView = view.findViewById(R.id.background_recyclerMain);
        refreshLayout = view.findViewById(R.id.swipe_refersh);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.smoker_effect_palladium_fragment_background, viewGroup, false);
        initViews(view);
        // Without a connection no adapter is attached and nothing loads; only a pull to refresh
        // tries again.
        if (isNetworkAvailable()) {
            backgroundList.clear();
            adapter = new BackgroundAdapter(getActivity(), backgroundList);
            gridView.setAdapter(adapter);
            new LoadBackgroundsTask().execute();
            // Stops the spinner after a fixed one second, whether or not the load has finished.
            new Handler().postDelayed(new HideRefreshRunnable(this), 1000);
        }
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        return view;
    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service is
     * missing, the list is null or nothing is connected; getActivity() must be non-null here.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (int i = 0; i < allNetworkInfo.length; i++) {
                    if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
