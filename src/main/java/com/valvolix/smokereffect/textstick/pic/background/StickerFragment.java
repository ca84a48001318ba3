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
import com.valvolix.smokereffect.textstick.pic.Class.HttpTextLoader;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;
import com.valvolix.smokereffect.textstick.pic.R;
import com.valvolix.smokereffect.textstick.pic.picker.StickerAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerFragment extends Fragment {
    public static SwipeRefreshLayout refreshLayout;
    static StickerAdapter adapter;
    static ArrayList<StickerItem> stickers = new ArrayList<>();
    static GridView gridView;

    public class LoadStickersTask extends AsyncTask<Void, Void, Void> {
        ArrayList<StickerItem> loaded = new ArrayList<>();

        StickerFragment getFragment() {
            return StickerFragment.this;
        }

        @Override
        protected Void doInBackground(Void... params) {
            String json = new HttpTextLoader().fetchText(AppConfig.stickerUrl);
            FragmentActivity activity = getActivity();
            if (json != null) {
                try {
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stickerObject = jsonArray.getJSONObject(i);
                        String url = stickerObject.getString("zip_url");
                        String thumb = stickerObject.getString("img_thumb");
                        String preview = stickerObject.getString("img_banner");
                        String name = stickerObject.getString("name");
                        loaded.add(new StickerItem(url, thumb, name, preview));
                    }
                } catch (JSONException e) {
                    if (activity != null) {
                        activity.runOnUiThread(new StickerServerBusyToast(this));
                    }
                }
            } else if (activity != null) {
                activity.runOnUiThread(new StickerNotConnectedToast(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            stickers.clear();
            stickers.addAll(loaded);
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(View view) {
        gridView = view.findViewById(R.id.sticker_grid);
        refreshLayout = view.findViewById(R.id.swipe_refersh);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.smoker_effect_palladium_fragment_sticker, viewGroup, false);
        initViews(view);
        if (isNetworkAvailable()) {
            stickers.clear();
            adapter = new StickerAdapter(getActivity(), stickers);
            gridView.setAdapter(adapter);
            new LoadStickersTask().execute();
            new Handler().postDelayed(new StickerHideRefreshRunnable(this), 1000);
        }
        refreshLayout.setOnRefreshListener(new StickerRefreshListener(this));
        return view;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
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
