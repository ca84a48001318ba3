/*
 * Lists online sticker packs in a grid and lets the user download and open one. Tapping a pack
 * leads to showDownloadDialog, which treats an existing folder under AppConstants.stickerDir as
 * already downloaded: it then shows the pack's files, otherwise a preview dialog with a download
 * button. StickerDownloader shows a progress dialog and runs DownloadTask, which saves the zip,
 * unzips it into the pack folder and deletes it, then shows the file grid in the same dialog. The
 * static stickerFolder and the field fileName are read by the download and the grid but are never
 * set here, so they must name the pack before either runs.
 */
package com.valvolix.smokereffect.textstick.pic.picker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class StickerAdapter extends BaseAdapter {
    /**
     * Static, so one pack folder is shared by every adapter instance and by the download in
     * flight.
     */
    public static String stickerFolder;
    Activity activity;
    File currentDir;
    /**
     * Set to null on any failure inside DownloadTask; onPostExecute uses null as its failure
     * signal.
     */
    File downloadFile;
    String fileName;
    // Picasso holds its target only weakly: keep the thumbnail saver until it is done
    ImageSaver imageSaver;
    LayoutInflater inflater;
    ArrayList<StickerItem> stickers;

    public class ZipExtractor {
        public ZipExtractor() {
        }

        /**
         * Copies only the current entry: read returns -1 at the end of that entry, not of the
         * archive. The output is closed in finally, even when a read or write fails.
         */
        private void writeEntry(ZipInputStream inputStream, String forWriterPath) throws IOException {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(forWriterPath));
            byte buffer[] = new byte[4096];
            try {
                while (true) {
                    int byteCount = inputStream.read(buffer);
                    if (byteCount == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, byteCount);
                }
            } finally {
                outputStream.close();
            }
        }

        /**
         * Compares canonical paths, so ".." and links are resolved first. The separator in the
         * prefix matters: with folder /a/b, /a/b/c passes but /a/bc does not.
         */
        private boolean isInsideFolder(File folder, File target) throws IOException {
            String folderPath = folder.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(folderPath) || targetPath.startsWith(folderPath + File.separator);
        }

        /**
         * Extracts each entry under dstFolderPath and deletes the zip afterwards. An IOException
         * leaves through the finally, closing the stream but skipping the delete.
         */
        public void unzip(String zipFilePath, String dstFolderPath) throws IOException {
            File dstFile = new File(dstFolderPath);
            if (!dstFile.exists()) {
                // mkdir creates a single level, so the parent of dstFolderPath must already exist.
                dstFile.mkdir();
            }
            ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath));
            try {
                while (true) {
                    ZipEntry zipEntry = zipInputStream.getNextEntry();
                    if (zipEntry == null) {
                        break;
                    }
                    String dstPath = dstFolderPath + File.separator + zipEntry.getName();
                    // An entry whose name resolves outside the destination, such as "../x", is
                    // skipped without writing anything.
                    if (!isInsideFolder(dstFile, new File(dstPath))) {
                        zipInputStream.closeEntry();
                        continue;
                    }
                    if (!zipEntry.isDirectory()) {
                        // A file entry can come before its directory entry, so its parent folders
                        // are created here first.
                        new File(dstPath).getParentFile().mkdirs();
                        writeEntry(zipInputStream, dstPath);
                    } else {
                        File file = new File(dstPath);
                        file.mkdir();
                    }
                    zipInputStream.closeEntry();
                }
            } finally {
                zipInputStream.close();
            }
            File zipFile = new File(zipFilePath);
            zipFile.delete();
        }
    }

    public class StickerDownloader {
        ProgressDialog progressDialog;
        private String url = "";
        Context context;
        private String folderName = "";

        /**
         * Does the network and file work off the main thread. It then dismisses the progress
         * dialog and either shows the stickers or clears the pack folder.
         */
        private class DownloadTask extends AsyncTask<Void, Void, Void> {
            Dialog dialog;
            ProgressDialog progressDialog;

            public DownloadTask(Dialog dialog, ProgressDialog progressDialog) {
                this.dialog = dialog;
                this.progressDialog = progressDialog;
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    HttpURLConnection httpConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpConnection.setRequestMethod("GET");
                    httpConnection.connect();
                    httpConnection.getResponseCode();
                    // currentDir is reassigned only when storage is mounted; otherwise it keeps
                    // its earlier value.
                    if (new StorageChecker().isExternalStorageMounted()) {
                        currentDir = new File(AppConstants.stickerDir);
                    }
                    // mkdir makes one level, so the base sticker folder is made before the pack
                    // subfolder inside it.
                    if (!currentDir.exists()) {
                        currentDir.mkdir();
                    }
                    currentDir = new File(AppConstants.stickerDir + stickerFolder);
                    if (!currentDir.exists()) {
                        currentDir.mkdir();
                    }
                    downloadFile = new File(currentDir, fileName);
                    if (!downloadFile.exists()) {
                        downloadFile.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(downloadFile);
                    InputStream inputStream = httpConnection.getInputStream();
                    // Copies the response body to the file in 1024-byte chunks until read returns
                    // -1.
                    byte[] bytes = new byte[1024];
                    while (true) {
                        int byteCount = inputStream.read(bytes);
                        if (byteCount == -1) {
                            break;
                        }
                        fileOutputStream.write(bytes, 0, byteCount);
                    }
                    fileOutputStream.close();
                    inputStream.close();
                    ZipExtractor zipExtractor = new ZipExtractor();
                    try {
                        // Unzips into the folder that holds the zip; unzip deletes the archive on
                        // success, so the zip is not among the files showStickerGrid lists.
                        zipExtractor.unzip(AppConstants.stickerDir + stickerFolder + "/" + fileName, AppConstants.stickerDir + stickerFolder);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        downloadFile = null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    downloadFile = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Dismissed in both outcomes, because the constructor made the dialog
                // non-cancelable.
                progressDialog.dismiss();
                // the download or its unzip failed: drop what it left, so the pack is offered again
                if (downloadFile == null) {
                    File folder = new File(AppConstants.stickerDir + stickerFolder);
                    String names[] = folder.list();
                    for (int i = 0; names != null && i < names.length; i++) {
                        // File.delete removes only files and empty folders, so this clears a
                        // single level before removing the folder itself.
                        new File(folder, names[i]).delete();
                    }
                    folder.delete();
                    Toast.makeText(context, "Download Failed. Try Again!!!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Reuses the download dialog, replacing its preview layout with the sticker grid.
                showStickerGrid(dialog);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }

        public class StorageChecker {
            /**
             * True only for MEDIA_MOUNTED; a read-only mount reports a different state and returns
             * false.
             */
            public boolean isExternalStorageMounted() {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Shows a blocking spinner and starts the download at once, so url must be complete when
         * the object is built.
         */
        public StickerDownloader(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.show();
            this.progressDialog.setCancelable(false);
            new DownloadTask(dialog, this.progressDialog).execute();
        }
    }

    public StickerAdapter(Activity activity, ArrayList<StickerItem> list) {
        this.currentDir = null;
        this.downloadFile = null;
        this.activity = activity;
        this.stickers = list;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Creates a new Dialog on each call. The folder check uses folderName, but showStickerGrid
     * lists the folder named by stickerFolder, so the two match only when they are equal.
     */
    final void showDownloadDialog(String folderName, int position) {
        String folderPath = AppConstants.stickerDir + folderName;
        File file = new File(folderPath);
        Dialog dialog = new Dialog(this.activity);
        if (!file.exists()) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View dialogView = this.activity.getLayoutInflater().inflate(R.layout.smoker_effect_palldium_sticker_download_dialog, null, false);
            dialog.setContentView(dialogView);
            ImageView imageView = dialogView.findViewById(R.id.img);
            TextView textView = dialogView.findViewById(R.id.txt);
            Button button = dialogView.findViewById(R.id.btn_download);
            textView.setText(stickers.get(position).getName());
            Picasso.with(activity).load(stickers.get(position).getPreviewUrl()).into(imageView);
            String name = stickers.get(position).getName();
            // Takes the text after the last '/': "packs/hearts" gives "hearts", and a name with no
            // '/' gives -1 + 1 = 0, so the whole name is kept.
            String zipName = name.substring(name.lastIndexOf('/') + 1);
            button.setOnClickListener(new DownloadClickListener(this, position, dialog, zipName));
            dialog.show();
            return;
        }
        showStickerGrid(dialog);
    }

    /**
     * Fills the dialog with a four-column grid of the files in the stickerFolder pack folder, and
     * each tap opens the editor through StickerPickListener.
     */
    public void showStickerGrid(Dialog dialog) {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.smoker_effect_palldium_rowlayout1, null, false);
        dialog.setContentView(dialogView);
        ArrayList stickerNames = new ArrayList();
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);

        File file = new File(AppConstants.stickerDir + stickerFolder + "/");
        List positions = new ArrayList();
        String fileNames[] = file.list();
        // The adapter gets stickerNames while it is still empty; because it holds the same list,
        // names added below appear once it is notified.
        FileImageAdapter fileImageAdapter = new FileImageAdapter(activity, stickerNames, file.getAbsolutePath());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(fileImageAdapter);
        // list() is null when the folder can't be read
        if (fileNames != null) {
            for (String name : fileNames) {
                stickerNames.add(name);
            }
        }

        for (int i = 0; i < stickerNames.size(); i++) {
            positions.add(Integer.valueOf(i));
            fileImageAdapter.notifyDataSetChanged();
        }
        // StickerPickListener gets the same stickerNames list, so a tapped position maps to the
        // name shown there.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView, new StickerPickListener(this, file, stickerNames, dialog)));
        dialog.show();
    }

    @Override
    public int getCount() {
        return this.stickers.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a fresh cell, loads the pack thumbnail with Picasso and sets the name. Only a tap
     * on the image, not the whole cell, goes to StickerClickListener with this position.
     */
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View itemView = this.inflater.inflate(R.layout.smoker_effect_palldium_online_grid_adpter_item, null);
        ImageView imageView = itemView.findViewById(R.id.homeimage);
        TextView textView = itemView.findViewById(R.id.video_nm);
        Picasso.with(activity).load(this.stickers.get(position).getThumbUrl()).into(imageView);
        textView.setText(this.stickers.get(position).getName());
        imageView.setOnClickListener(new StickerClickListener(this, position));
        return itemView;
    }
}
