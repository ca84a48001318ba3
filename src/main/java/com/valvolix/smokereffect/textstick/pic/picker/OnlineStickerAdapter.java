/*
 * Shows online sticker packs in a grid and downloads them on demand. A thumbnail click stores the
 * pack name in the static subFolder and calls showDownloadDialog. If the pack's folder already
 * exists, that call lists the folder's files; if not, it offers a download button. The button's
 * DownloadClickListener sets downloadName and starts a DownloadController, whose AsyncTask fetches
 * the zip into stickerDir/subFolder and unpacks it with ZipExtractor. The task then opens the same
 * file list, or removes the folder on failure. subFolder and downloadName must be set before the
 * controller is created, because the background task reads them.
 */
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

    /**
     * Static folder name of the pack clicked last; showStickerList, the download task and the
     * failure cleanup all build their paths from it.
     */
    public static String subFolder;
    /**
     * Zip name without its extension, set by DownloadClickListener; the downloaded archive is
     * saved under exactly this name.
     */
    String downloadName;
    Activity activity;
    ArrayList<StickerItem> stickers;

    File stickerFolder = null;
    /**
     * Also serves as the task's result flag: either catch sets it to null, and onPostExecute
     * treats null as failure.
     */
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

        // An existing folder for this pack skips the download dialog and goes straight to the file
        // list.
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

            String name = stickers.get(position).getName();
            // Example: a name of packs/cats.zip gives cats.zip; with no slash, lastIndexOf returns
            // -1 and the whole name is kept. This becomes the listener's fileName for the saved
            // thumbnail.
            String zipName = name.substring(name.lastIndexOf('/') + 1);

            btnDownload.setOnClickListener(new DownloadClickListener(this, position, dialog, zipName));

            dialog.show();

        } else {
            // subFolder was set to the same value as fileName just before this call, so the listed
            // folder is the one tested above.
            showStickerList(dialog);
        }
    }

    /**
     * Replaces the dialog's content with a four-column grid of the files in stickerDir/subFolder
     * and shows it; a tap adds that file to the editor. Called for an existing pack and after a
     * successful download.
     */
    public void showStickerList(Dialog dialog) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.smoker_effect_palldium_rowlayout1, null, false);
        dialog.setContentView(view);
        ArrayList fileNames = new ArrayList();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler);

        File file = new File(AppConstants.stickerDir + subFolder + "/");
        List positions = new ArrayList();

        String names[] = file.list();
        // The adapter is attached while fileNames is still empty; it shares that list, so the
        // names added below appear once notifyDataSetChanged runs.
        FileImageAdapter fileImageAdapter = new FileImageAdapter(activity, fileNames, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(fileImageAdapter);

        for (int j = 0; j < names.length; j++)
            fileNames.add(names[j]);

        for (int l = 0; l < fileNames.size(); l++) {
            positions.add(Integer.valueOf(l));
            fileImageAdapter.notifyDataSetChanged();
        }
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new LocalImageClickListener(this, file, fileNames, dialog)));
        dialog.show();
    }


    /**
     * Item Click Listener For Grid View
     **/
    class ItemClickListener implements View.OnClickListener {

        /**
         * Position captured at bind time; onClick reads the sticker at this index from the outer
         * stickers list.
         */
        int index;
        OnlineStickerAdapter onlineStickerAdapter;

        public ItemClickListener(OnlineStickerAdapter onlineStickerAdapter, int index) {

            this.onlineStickerAdapter = onlineStickerAdapter;
            this.index = index;

        }

        public void onClick(View view) {

            // Example: cats.zip becomes cats by dropping the last four characters; names without
            // .zip are used as they are.
            String stickerFolder = stickers.get(index).getName();
            if (stickerFolder.contains(".zip"))
                stickerFolder = stickers.get(index).getName().substring(0, stickerFolder.length() - 4);

            // Set before showDownloadDialog, because the list and the download task read this
            // static field rather than a parameter.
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

        /**
         * Constructing the controller starts the download: it shows a spinner and executes a
         * DownloadTask at once.
         */
        public DownloadController(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;

            progress = new ProgressDialog(context);
            progress.setMessage("Please Wait...");
            progress.setIndeterminate(true);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            // Non-cancelable, so the back key cannot close the spinner before onPostExecute
            // dismisses it.
            progress.setCancelable(false);

            new DownloadTask(dialog, progress).execute();
        }

        private class DownloadTask extends AsyncTask<Void, Void, Void> {

            ProgressDialog progress;
            Dialog dialog;

            public DownloadTask(Dialog dialog, ProgressDialog progress) {
                this.dialog = dialog;
                this.progress = progress;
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

                    // When storage is not mounted, stickerFolder keeps its previous value, and if
                    // that is null the exists call throws into the outer catch, which marks the
                    // download failed.
                    if (new StorageChecker().isSdcardMounted())
                        stickerFolder = new File(AppConstants.stickerDir);

                    if (!stickerFolder.exists()) {
                        stickerFolder.mkdir();
                    }

                    // mkdir creates only one level, which is why the root is made before the pack
                    // folder.
                    stickerFolder = new File(AppConstants.stickerDir + subFolder);
                    if (!stickerFolder.exists()) {
                        stickerFolder.mkdir();
                    }

                    downloadFile = new File(stickerFolder, downloadName);

                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }

                    // FileOutputStream truncates any earlier file of this name, so a retried
                    // download starts from empty.
                    FileOutputStream fos = new FileOutputStream(downloadFile);
                    // HttpURLConnection.getInputStream throws for an HTTP error status, which
                    // lands in the outer catch and marks the download failed.
                    InputStream is = conn.getInputStream();

                    byte[] buffer = new byte[1024];
                    int count = 0;

                    while ((count = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }

                    fos.close();
                    is.close();

                    ZipExtractor zipExtractor = new ZipExtractor();
                    try {
                        // This path equals downloadFile's path, built from the same stickerDir,
                        // subFolder and downloadName, so it names the archive just written.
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
        public class StorageChecker {

            public StorageChecker() {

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

        /**
         * ZipInputStream.read returns -1 at the end of the current entry, not of the archive, so
         * each call copies exactly one entry; an existing file at entryPath is overwritten.
         */
        private void copyEntry(ZipInputStream zipInputStream, String entryPath) throws IOException {

            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(entryPath));
            byte buffer[] = new byte[4096];
            try {
                do {
                    int count = zipInputStream.read(buffer);
                    if (count == -1)
                        break;
                    outputStream.write(buffer, 0, count);
                } while (true);
            } finally {
                outputStream.close();
            }
        }

        /**
         * An IOException stops extraction, closes the stream in finally and propagates, so the zip
         * is deleted only after every entry has been written.
         */
        public void unzip(String zipPath, String targetPath) throws IOException {

            File targetDir = new File(targetPath);
            if (!targetDir.exists()) {
                targetDir.mkdir();
            }
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));

            try {
                for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
                    // Example: entry img/a.png with target /x/cats gives /x/cats/img/a.png.
                    String entryPath = targetPath + File.separator + zipEntry.getName();
                    // skip entries that would land outside the target folder
                    if (!new File(entryPath).getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    if (!zipEntry.isDirectory()) {
                        (new File(entryPath)).getParentFile().mkdirs();
                        copyEntry(zipInputStream, entryPath);
                    } else {
                        (new File(entryPath)).mkdir();
                    }
                    zipInputStream.closeEntry();
                }
            } finally {
                zipInputStream.close();
            }
            File zipFile = new File(zipPath);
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
