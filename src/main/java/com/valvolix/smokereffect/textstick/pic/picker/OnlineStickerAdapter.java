package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;
import com.valvolix.smokereffect.textstick.pic.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class OnlineStickerAdapter extends RecyclerView.Adapter<OnlineStickerAdapter.StickerViewHolder> {

    public static String subFolder;
    String downloadName;
    Activity activity;
    ArrayList<StickerItem> stickers;

    File stickerFolder = null;
    File downloadFile = null;
    // Picasso holds its target only weakly: keep the thumbnail saver until it is done
    ImageSaver imageSaver;

    public OnlineStickerAdapter(Activity activity, ArrayList<StickerItem> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, final int position) {

        Picasso.with(activity).load(stickers.get(position).getThumbUrl()).into(holder.thumbnail);

        holder.title.setText(stickers.get(position).getName());

        holder.thumbnail.setOnClickListener(new ItemClickListener(this, position));

    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palldium_online_grid_adpter_item, parent, false);
        return new StickerViewHolder(view);
    }

    // Shows the download dialog, or the downloaded image list if the sticker already exists.
    void showDownloadDialog(String fileName, int position) {

        File file = new File(AppConstants.stickerDir + fileName);
        final Dialog dialog = new Dialog(activity);

        if (!file.exists()) {

            View view = activity.getLayoutInflater().inflate(R.layout.smoker_effect_palldium_sticker_download_dialog, null, false);
            dialog.setContentView(view);

            ImageView thumb = (ImageView) view.findViewById(R.id.img);
            TextView title = (TextView) view.findViewById(R.id.txt);
            Button btnDownload = (Button) view.findViewById(R.id.btn_download);
            title.setText(stickers.get(position).getName());

            Picasso.with(activity).load(stickers.get(position).getPreviewUrl()).into(thumb);

            String spliting = stickers.get(position).getName();
            String fileName1 = spliting.substring(spliting.lastIndexOf('/') + 1);

            btnDownload.setOnClickListener(new DownloadClickListener(this, position, dialog, fileName1));

            dialog.show();

        } else {
            showStickerList(dialog);
        }
    }

    public void showStickerList(Dialog dialog) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.smoker_effect_palldium_rowlayout1, null, false);
        dialog.setContentView(view);
        ArrayList arraylist = new ArrayList();
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recycler);

        File file = new File(AppConstants.stickerDir + subFolder + "/");
        List arraylist1 = new ArrayList();

        String children[] = file.list();
        FileImageAdapter fileimageadapter = new FileImageAdapter(activity, arraylist, file.getAbsolutePath());
        recyclerview.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerview.setAdapter(fileimageadapter);

        for (int j = 0; j < children.length; j++)
            arraylist.add(children[j]);

        for (int l = 0; l < arraylist.size(); l++) {
            arraylist1.add(Integer.valueOf(l));
            fileimageadapter.notifyDataSetChanged();
        }
        recyclerview.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerview, new LocalImageClickListener(this, file, arraylist, dialog)));
        dialog.show();
    }


    /**
     * Item Click Listener For Grid View
     **/
    class ItemClickListener implements View.OnClickListener {

        int index;
        OnlineStickerAdapter onlineStickerAdapter;

        public ItemClickListener(OnlineStickerAdapter onlinestickeradapter, int i) {

            onlineStickerAdapter = onlinestickeradapter;
            index = i;

        }

        public void onClick(View view) {

            String stickerFolder = stickers.get(index).getName();
            if (stickerFolder.contains(".zip"))
                stickerFolder = stickers.get(index).getName().substring(0, stickerFolder.length() - 4);

            subFolder = stickerFolder;
            showDownloadDialog(stickerFolder, index);
        }
    }

    /**
     * Download Controller for Sticker
     **/
    public class DownloadController {

        ProgressDialog progress;
        Context context;
        private String url = "";
        private String label = "";

        public DownloadController(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;

            progress = new ProgressDialog(context);
            progress.setMessage("Please Wait...");
            progress.setIndeterminate(true);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            progress.setCancelable(false);

            new DownloadTask(dialog, progress).execute();
        }

        private class DownloadTask extends AsyncTask<Void, Void, Void> {

            ProgressDialog progress;
            Dialog dialog;

            public DownloadTask(Dialog dialog, ProgressDialog progressdialog) {
                this.dialog = dialog;
                this.progress = progressdialog;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    URL newURL = new URL(url);

                    HttpURLConnection conn = (HttpURLConnection) newURL.openConnection();
                    conn.setRequestMethod("GET");
                    conn.connect();

                    conn.getResponseCode();

                    if (new NetworkChecker().isSdcardMounted())
                        stickerFolder = new File(AppConstants.stickerDir);

                    if (!stickerFolder.exists()) {
                        stickerFolder.mkdir();
                    }

                    stickerFolder = new File(AppConstants.stickerDir + subFolder);
                    if (!stickerFolder.exists()) {
                        stickerFolder.mkdir();
                    }

                    downloadFile = new File(stickerFolder, downloadName);

                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }

                    FileOutputStream fos = new FileOutputStream(downloadFile);
                    InputStream is = conn.getInputStream();

                    byte[] buffer = new byte[1024];
                    int len1 = 0;

                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }

                    fos.close();
                    is.close();

                    ZipExtractor zipExtractor = new ZipExtractor();
                    try {
                        zipExtractor.unzip(AppConstants.stickerDir + subFolder + "/" + downloadName, AppConstants.stickerDir + subFolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                        downloadFile = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    downloadFile = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progress.dismiss();
                // the download or its unzip failed: drop what it left, so the pack is offered again
                if (downloadFile == null) {
                    File folder = new File(AppConstants.stickerDir + subFolder);
                    String names[] = folder.list();
                    for (int j = 0; names != null && j < names.length; j++)
                        new File(folder, names[j]).delete();
                    folder.delete();
                    Toast.makeText(context, "Download Failed. Try Again!!!", Toast.LENGTH_LONG).show();
                    return;
                }
                showStickerList(dialog);
            }
        }

        /**
         * Checks for SD card
         **/
        public class NetworkChecker {

            public NetworkChecker() {

            }

            /**
             * Method to check for SD card
             **/
            public boolean isSdcardMounted() {

                boolean flag = false;
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    flag = true;
                }
                return flag;
            }
        }
    }

    /**
     * Class that unzip zip file
     **/
    public class ZipExtractor {

        public ZipExtractor() {

        }

        private void copyEntry(ZipInputStream zipinputstream, String s) throws IOException {

            BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(s));
            byte abyte0[] = new byte[4096];
            try {
                do {
                    int j = zipinputstream.read(abyte0);
                    if (j == -1)
                        break;
                    bufferedoutputstream.write(abyte0, 0, j);
                } while (true);
            } finally {
                bufferedoutputstream.close();
            }
        }

        public void unzip(String s, String s1) throws IOException {

            File file = new File(s1);
            if (!file.exists()) {
                file.mkdir();
            }
            ZipInputStream zipinputstream = new ZipInputStream(new FileInputStream(s));

            try {
                for (ZipEntry zipentry = zipinputstream.getNextEntry(); zipentry != null; zipentry = zipinputstream.getNextEntry()) {
                    String s2 = s1 + File.separator + zipentry.getName();
                    // skip entries that would land outside the target folder
                    if (!new File(s2).getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
                        zipinputstream.closeEntry();
                        continue;
                    }
                    if (!zipentry.isDirectory()) {
                        (new File(s2)).getParentFile().mkdirs();
                        copyEntry(zipinputstream, s2);
                    } else {
                        (new File(s2)).mkdir();
                    }
                    zipinputstream.closeEntry();
                }
            } finally {
                zipinputstream.close();
            }
            File zipFile = new File(s);
            zipFile.delete();
        }
    }

    /**
     * ViewHolder class for the sticker grid items
     **/
    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView title;

        public StickerViewHolder(View view) {
            super(view);

            thumbnail = (ImageView) view.findViewById(R.id.homeimage);
            title = (TextView) view.findViewById(R.id.video_nm);

        }
    }
}
