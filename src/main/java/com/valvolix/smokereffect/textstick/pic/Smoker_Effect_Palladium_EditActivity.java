/*
 * Runs the photo editing screen. It shows the cropped image and lets the user erase parts of it
 * with a finger brush, add bitmap and text stickers over it, and load background and sticker
 * catalogues from the network. Erasing uses two bitmaps: baseBitmap holds the committed image, and
 * layerBitmap, shown in touchImageView, is rebuilt from baseBitmap plus the replayed undoPaths
 * after each undo, redo or aborted stroke. DrawTouchListener turns one-finger touches into Paths
 * through startStroke, addPoint and saveStroke, and passes multi-finger gestures to touchImageView
 * for pan and zoom. setupControls must run before resetEditBitmap, because fitBitmapToScreen sizes
 * the image from the screenWidth and editorHeight it sets.
 */
package com.valvolix.smokereffect.textstick.pic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.smokereffect.textstick.pic.Class.AppConstants;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundCategory;
import com.valvolix.smokereffect.textstick.pic.Class.BackgroundItem;
import com.valvolix.smokereffect.textstick.pic.Class.HttpTextLoader;
import com.valvolix.smokereffect.textstick.pic.Class.PaintLayer;
import com.valvolix.smokereffect.textstick.pic.Class.RecyclerTouchListener;
import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_BrushImageView;
import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_NetworkChangeReceiver;
import com.valvolix.smokereffect.textstick.pic.Class.Smoker_Effect_Palladium_TouchImageView;
import com.valvolix.smokereffect.textstick.pic.Class.StickerItem;
import com.valvolix.smokereffect.textstick.pic.Class.StickerView;
import com.valvolix.smokereffect.textstick.pic.listener.NoOpTouchListener;
import com.valvolix.smokereffect.textstick.pic.picker.CategoryListAdapter;
import com.valvolix.smokereffect.textstick.pic.picker.FolderStickerAdapter;
import com.valvolix.smokereffect.textstick.pic.picker.OnlineStickerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Smoker_Effect_Palladium_EditActivity extends AppCompatActivity {
    /**
     * captureView draws into viewBitmap through this canvas. It is static, so the last capture's
     * canvas persists across instances.
     */
    private static Canvas viewCanvas;

    /**
     * Static, so these are shared across instances of this activity. sourceBitmap is the unedited
     * image that fitBitmapToScreen scales; viewBitmap holds the last captureView result.
     */
    public static Bitmap viewBitmap, sourceBitmap;

    public static ImageView selectedFrame;
    public static GridView backgroundGrid;
    public static Bitmap tempBitmap;
    Typeface fontTypeface, currentTypeface;
    TextView textStickerIndicator, galleryIndicator, eraserIndicator, onlineStickerIndicator, onlineBgIndicator, textEditorIndicator, opacityIndicator, verticalFlipIndicator, horizontalFlipIndicator;
    PaintLayer currentLayer;
    int screenWidth, editorHeight;
    Point screenSize;
    ImageView displayImg, textEditorView, textStickerView, verticalFlipView, horizontalFlipView, eraserView, galleryImgView, opacityView, onlineStickerView, onlineBgView, undoView, redoView, resetView, doneView;
    TextView displayText, toolbarText;
    LinearLayout backLayout, nextLayout,
            textStickerLayout, horizontalFlipLayout, verticalFlipLayout, eraserLayout, galleryLayout, opacityLayout, onlineStickerLayout, onlineBgLayout, textEditorLayout;
    Button backToOfflineButton;
    StickerView currentSticker;
    SeekBar opacitySeekBar, brushSizeSeekBar, offsetSeekBar;
    FrameLayout frameImgLayout;
    Uri imageUri;
    FolderStickerAdapter folderStickerAdapter;
    OnlineStickerAdapter onlineStickerAdapter;
    RelativeLayout editorLayout;
    RecyclerView frameRecycler, stickerRecycler, textStickerRecycler, onlineStickerRecycler;
    LinearLayout bottomLayout;
    ArrayList<BackgroundCategory> categories = new ArrayList<>();
    CategoryListAdapter categoryListAdapter;
    ArrayList<View> stickerViews = new ArrayList<>();
    Smoker_Effect_Palladium_TouchImageView touchImageView;
    /**
     * Last finger position seen in ACTION_MOVE, in screen coordinates before topOffset, pan and
     * zoom are applied.
     */
    float lastX, lastY;
    /**
     * pointCount counts the points added to the current stroke, up to maxPoints. Once it reaches
     * 20, pointLimitReached makes DrawTouchListener keep treating extra fingers as drawing instead
     * of switching to pan and zoom.
     */
    int pointCount, maxPoints = 20;
    boolean pointLimitReached;
    /**
     * topOffset is the vertical distance in pixels between the finger and the point actually
     * drawn, subtracted in startStroke and addPoint. maxUndo caps how many strokes stay undoable
     * before the oldest is flattened into baseBitmap.
     */
    int topOffset = 250, maxUndo = 10;
    /**
     * isScaled records whether fitBitmapToScreen produced a resized copy. hasDrawnOnBitmap records
     * whether the current stroke reached a point inside layerBitmap; without it, saveStroke is
     * skipped on lift.
     */
    boolean isScaled, hasDrawnOnBitmap;
    /**
     * Brush diameter in screen pixels, kept between 20 and 170 by BrushSizeSeekBarListener.
     */
    float brushSize = 70;
    Smoker_Effect_Palladium_BrushImageView brushImageView;
    /**
     * Draws onto layerBitmap. It is created in resetEditBitmap, and every stroke-drawing method
     * here needs it to be non-null.
     */
    Canvas paintCanvas;
    // 0 = idle, 1 = drawing, 2 = panning or zooming
    int touchMode = 0;
    ArrayList<StickerItem> stickerItems = new ArrayList<>();
    /**
     * baseBitmap holds the image plus any strokes flattened past the undo limit. layerBitmap is
     * what the user sees: baseBitmap plus the strokes still in undoPaths.
     */
    Bitmap baseBitmap, layerBitmap, oldLayerBitmap;
    /**
     * Width of the current stroke in bitmap pixels, set by startStroke and stored with the path in
     * saveStroke.
     */
    int strokeWidth;
    final ArrayList<String> fileNames = new ArrayList<>();
    private BroadcastReceiver networkReceiver;
    BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    /**
     * undoPaths with undoWidths, and redoPaths with redoWidths, are parallel lists. Index i of a
     * path list pairs with index i of its width list, so every add or remove must touch both.
     */
    ArrayList<Path> undoPaths = new ArrayList<>(), redoPaths = new ArrayList<>();
    /**
     * The stroke being drawn. saveStroke moves it into undoPaths and replaces it with a fresh
     * Path, so later touches do not alter the saved one.
     */
    Path currentPath;
    Vector<Integer> undoWidths = new Vector<>(), redoWidths = new Vector<>();

    /**
     * If the view has no measured height yet, it is measured and laid out at the origin before
     * drawing; otherwise its current size and position are kept. Either way, a new ARGB_8888
     * bitmap of the view's size is created, stored in the static viewBitmap and returned.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(viewCanvas);
        return viewBitmap;
    }

    /**
     * Converts a screen touch to bitmap coordinates and extends currentPath to it. Example: mouseY
     * 800, topOffset 250, pan offset y 50 and zoom 2 give pointY (800 - 250 - 50) / 2 = 250.
     */
    private void addPoint(Bitmap bitmap, float mouseX, float mouseY) {
        // Counting stops at maxPoints, so pointCount never exceeds 20.
        if (pointCount < maxPoints) {
            pointCount++;
            if (pointCount == maxPoints) {
                pointLimitReached = true;
            }
        }

        float zoom = getZoomLevel();

        //Calculate offset
        float offsetY = mouseY - topOffset;
        PointF offset = getTransformOffset();
        int pointX = (int) ((mouseX - offset.x) / zoom);
        int pointY = (int) ((offsetY - offset.y) / zoom);

        // A point must lie strictly inside the bitmap bounds to mark the stroke as worth saving.
        // Strokes that stay outside, or only touch the 0 edge, are dropped on lift.
        if (!hasDrawnOnBitmap && pointX > 0 && pointX < bitmap.getWidth() && pointY > 0 && pointY < bitmap.getHeight()) {
            hasDrawnOnBitmap = true;
        }
        currentPath.lineTo(pointX, pointY);
    }

    /**
     * Keeps a single selected layer: the previous one leaves edit mode before the new one enters
     * it. layer must not be null.
     */
    private void selectLayer(PaintLayer layer) {
        if (currentLayer != null) {
            currentLayer.setInEdit(false);
        }
        currentLayer = layer;
        currentLayer.setInEdit(true);
    }

    /**
     * Same single-selection rule as selectLayer, applied to the StickerView held in
     * currentSticker.
     */
    void selectSticker(StickerView sticker) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Begins currentPath at the touch point, mapped into bitmap coordinates the same way addPoint
     * maps later points.
     */
    private void startStroke(float mouseX, float mouseY) {
        //Get the zoom level
        float zoom = getZoomLevel();
        float offsetY = mouseY - topOffset;

        //Clear any redo strokes that might exist
        if (redoPaths.size() > 0) {
            clearRedo();
        }
        //Move to the coordinates taking into account zoom and bitmap offset
        PointF offset = getTransformOffset();
        mouseX = mouseX - offset.x;
        offsetY -= offset.y;
        currentPath.moveTo((int) (mouseX / zoom), (int) (offsetY / zoom));
        // Dividing by zoom keeps the on-screen width equal to brushSize. Example: brushSize 70 at
        // zoom 2 gives a 35-pixel stroke in the bitmap.
        strokeWidth = (int) (brushSize / zoom);
    }

    /**
     * Copies the view's drawing cache into sourceBitmap before the cache is disabled, because
     * disabling it releases the cached bitmap. Any Throwable, including running out of memory, is
     * printed and leaves sourceBitmap as it was.
     */
    void captureDrawingCache(View view) {
        try {
            view.setDrawingCacheEnabled(true);
            sourceBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors left to right by scaling x by -1. createBitmap returns a new bitmap of the same size
     * with filtering on, so img is not modified.
     */
    final Bitmap flipHorizontal(Bitmap img) {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
    }

    //Flip Bitmap Vertical
    final Bitmap flipVertical(Bitmap img) {
        // Scaling y by -1 mirrors top to bottom; as in flipHorizontal, the result is a new bitmap
        // of the same size.
        Matrix m = new Matrix();
        m.preScale(1, -1);
        return Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
    }

    /**
     * Opens a full-screen dialog with a transparent background for composing a text sticker.
     * Before it is shown, the touch listeners of frameImgLayout, displayImg, displayText and
     * selectedFrame are replaced. The font and colour strips are wired to editText and the
     * stickerText preview, and the done button's listener is given the dialog together with both
     * text views.
     */
    void showTextDialog() {
        final Dialog textDialog;
        textDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.smoker_effect_palladium_edit_text_dialog, null, false);
        textDialog.setContentView(view);
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        frameImgLayout.setOnTouchListener(new EditDeselectTouchListener(this));

        displayImg.setOnTouchListener(new DisplayImageDeselectTouchListener(this));

        displayText.setOnTouchListener(new DisplayTextDeselectTouchListener(this));

        selectedFrame.setOnTouchListener(new SelectedFrameDeselectTouchListener(this));

        final TextView stickerText = (TextView) view.findViewById(R.id.sticker_txt);
        final EditText editText = (EditText) view.findViewById(R.id.edt_txt);
        Button button_done = (Button) view.findViewById(R.id.done_btn);

        RecyclerView style_recycler = view.findViewById(R.id.style_recyclerview);
        RecyclerView color_recycler = view.findViewById(R.id.color_recyclerview);


        // Each strip gets its own LinearLayoutManager, since a layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        style_recycler.setAdapter(new FontStyleAdapter());
        style_recycler.setLayoutManager(linearLayoutManager);
        style_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, style_recycler, new FontPickerListener(this, editText, stickerText)));


        LinearLayoutManager colorManager = new LinearLayoutManager(getApplicationContext());
        colorManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        color_recycler.setAdapter(new ColorAdapter());
        color_recycler.setLayoutManager(colorManager);
        color_recycler.addOnItemTouchListener(new RecyclerTouchListener(this, color_recycler, new ColorPickerListener(this, editText, stickerText)));


        textDialog.show();

        button_done.setOnClickListener(new TextStickerCreateClickListener(this, stickerText, editText, textDialog));

    }

    /**
     * Reverses the last undo: the newest redo entry moves back onto undoPaths with its width, then
     * layerBitmap is rebuilt. Example: with two redo entries, index 1 moves and the redo button
     * stays enabled; with one entry, the button is disabled first.
     */
    public void redo() {
        //Get the number of paths to redo
        int redoSize = redoPaths.size();
        if (redoSize == 0)
            return;
        //Disable the Redo button if no more history
        if (redoSize == 1) {
            redoView.setEnabled(false);
        }
        //Move the last redo path to the undo list
        undoPaths.add(redoPaths.remove(redoSize - 1));
        // The width moves at the same index as the path, keeping the parallel lists aligned.
        undoWidths.add(redoWidths.remove(redoSize - 1));
        //Enable the Undo button if not already enabled
        if (!undoView.isEnabled()) {
            undoView.setEnabled(true);
        }
        //Actually perform the redraw of strokes
        redrawStrokes();
    }

    /**
     * Empties both histories and disables both buttons. Strokes already visible on layerBitmap
     * stay until the next redrawStrokes, which then shows only baseBitmap.
     */
    public void clearHistory() {
        undoView.setEnabled(false);
        redoView.setEnabled(false);
        undoPaths.clear();
        undoWidths.clear();
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Called when a new stroke starts; the undo history is left intact.
     */
    public void clearRedo() {
        //Remove all possibility of any further redo
        redoView.setEnabled(false);
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Scales sourceBitmap down to fit the editor, keeping its aspect ratio. Landscape images are
     * fitted to screenWidth; others, squares included, are fitted to editorHeight. Example:
     * 2000x1000 with screenWidth 1080 gives 1080x540 at scale 0.54, and the translation (540 -
     * 0.54 * 1000) / 2 is 0.
     */
    public Bitmap fitBitmapToScreen() {

        //Figure out if the image needs to be scaled to fit the screen
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();
        float scaleHeight, scaleWidth;
        if (width > height) {
            scaleWidth = screenWidth;
            scaleHeight = scaleWidth * height / width;
        } else {
            scaleHeight = editorHeight;
            scaleWidth = scaleHeight * width / height;
        }

        //If fit rectangle is bigger than actual image, use the original
        if (scaleWidth > width || scaleHeight > height) {
            return sourceBitmap;
        }

        //Make a copy of the resized bitmap with the current orientation
        Bitmap newBitmap = Bitmap.createBitmap((int) scaleWidth, (int) scaleHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(newBitmap);
        // The scale can come from the width in both branches because scaleWidth and scaleHeight
        // keep the source ratio.
        float scale = (scaleWidth / width);
        Matrix matrix = new Matrix();
        float yTranslation = (scaleHeight - (scale * height)) / 2;
        matrix.postTranslate(0, yTranslation);
        // preScale after postTranslate makes the matrix scale first and translate second.
        matrix.preScale(scale, scale);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        c.drawBitmap(sourceBitmap, matrix, paint);

        isScaled = true;

        //Return the resized bitmap
        return newBitmap;
    }

    /**
     * Rebuilds the editing surface from sourceBitmap and discards all stroke history. The fitted
     * bitmap is copied as mutable so flattenFirstStroke can draw into baseBitmap, and so
     * sourceBitmap is not changed when fitBitmapToScreen returns it unscaled. It depends on the
     * screenWidth and editorHeight set by setupControls.
     */
    public void resetEditBitmap() {
        isScaled = false;

        // The previous bitmaps are recycled to release their pixel memory before the new ones are
        // allocated.
        if (oldLayerBitmap != null) {
            oldLayerBitmap.recycle();
            oldLayerBitmap = null;
        }

        if (layerBitmap != null) {
            layerBitmap.recycle();
            layerBitmap = null;
        }

        paintCanvas = null;

        baseBitmap = fitBitmapToScreen().copy(Bitmap.Config.ARGB_8888, true);
        layerBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(layerBitmap);
        // layerBitmap starts as an exact copy of baseBitmap, which is what redrawStrokes produces
        // with an empty history.
        paintCanvas.drawBitmap(baseBitmap, 0, 0, null);

        touchImageView.setImageBitmap(layerBitmap);

        clearHistory();
        touchImageView.setPan(false);
        brushImageView.invalidate();
    }

    /**
     * Mirror of redo: the newest stroke moves to the redo list and layerBitmap is rebuilt without
     * it. Strokes already flattened into baseBitmap by saveStroke cannot be undone.
     */
    public void undo() {
        //Get the number of paths to undo
        int undoSize = undoPaths.size();
        if (undoSize == 0)
            return;

        //Disable the Undo button if no more history
        if (undoSize == 1) {
            undoView.setEnabled(false);
        }

        //Move the last undo path to the redo list
        redoPaths.add(undoPaths.remove(undoSize - 1));
        redoWidths.add(undoWidths.remove(undoSize - 1));

        //Enable the Redo button if not already enabled
        if (!redoView.isEnabled()) {
            redoView.setEnabled(true);
        }

        //Actually perform the redraw of strokes
        redrawStrokes();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That case is printed and ignored, so onDestroy can continue.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the brush circle by the change in topOffset since the brush last recorded it. Example:
     * a stored offset of 250 and a new topOffset of 300 shift centerY by 50.
     */
    public void updateBrushOffset() {
        float offset = topOffset - brushImageView.offset;
        brushImageView.centerY += offset;
        brushImageView.offset = topOffset;
        brushImageView.invalidate();
    }

    /**
     * The radius is half of brushSize, so the circle's diameter matches the brush size in screen
     * pixels.
     */
    public void updateBrushRadius() {
        //Force the brush to re-draw to reflect radius changes
        brushImageView.radius = brushSize / 2;
        brushImageView.invalidate();
    }

    /**
     * Finds the smallest rectangle holding every pixel with non-zero alpha and returns that region
     * as a new bitmap. Example: opaque pixels only at (10,20) and (30,40) give a 21x21 result
     * starting at (10,20). Returns null when every pixel is fully transparent, because the bounds
     * then stay inverted.
     */
    Bitmap cropToContent(Bitmap bitmap) {
        int leftSide = bitmap.getWidth();
        int rightSide = -1;
        int top = bitmap.getHeight();
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int returned by getPixel.
                int alpha = bitmap.getPixel(x, y) >> 24 & 0xFF;
                if (alpha > 0) {
                    if (x < leftSide)
                        leftSide = x;
                    if (x > rightSide)
                        rightSide = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        }
        if (rightSide < leftSide || bottom < top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, leftSide, top, rightSide - leftSide + 1, bottom - top + 1);
    }

    /**
     * Places the brush circle at the finger in screen coordinates. It also stores topOffset in the
     * brush, so updateBrushOffset can later measure changes against it.
     */
    public void setBrushAt(float mouseX, float mouseY) {
        brushImageView.offset = topOffset;
        brushImageView.centerX = mouseX;
        brushImageView.centerY = mouseY;
        brushImageView.radius = brushSize / 2;
        brushImageView.invalidate();
    }

    /**
     * Pan offset of the image inside touchImageView; touches subtract it before dividing by zoom.
     */
    public PointF getTransformOffset() {
        return touchImageView.getTransForm();
    }

    /**
     * Adds a full-size PaintLayer showing the drawable resource on top of frameImgLayout, tracks
     * it in stickerViews and makes it the selected layer.
     */
    public void addStickerFromResource(int resourceId) {
        displayImg.setOnTouchListener(new NoOpTouchListener());
        final PaintLayer stickerView = new PaintLayer(this);
        stickerView.setImageResource(resourceId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameImgLayout.addView(stickerView, layoutParams);
        stickerViews.add(stickerView);
        selectLayer(stickerView);
        stickerView.setOperationListener(new EditLayerListener(this, stickerView));
    }

    /**
     * Same as addStickerFromResource but for a bitmap, with BitmapLayerListener handling the
     * layer's operations. onCreate passes the result of BitmapFactory.decodeFile, which is null
     * when the file cannot be decoded.
     */
    public void addStickerFromBitmap(Bitmap bitmap) {
        displayImg.setOnTouchListener(new NoOpTouchListener());
        final PaintLayer stickerView = new PaintLayer(this);
        stickerView.setBitmap(bitmap);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameImgLayout.addView(stickerView, layoutParams);
        stickerViews.add(stickerView);
        selectLayer(stickerView);
        stickerView.setOperationListener(new BitmapLayerListener(this, stickerView));
    }

    public float getZoomLevel() {
        return touchImageView.getCurrentZoom();
    }

    /**
     * Handles two pickers: request 123 returns a content Uri that is loaded at full size, and
     * request 12 returns a small bitmap in the "data" extra. Any other request, a cancelled result
     * or missing data shows a toast and leaves displayImg unchanged. Example: request 123 with
     * RESULT_CANCELED fails the first test and then the second, ending at the toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                // On a read failure, sourceBitmap keeps its previous value, which is then shown
                // again below.
                e.printStackTrace();
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode != 12 || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        } else {
            sourceBitmap = (Bitmap) data.getExtras().get("data");
        }
        displayImg.setImageBitmap(sourceBitmap);
    }

    /**
     * Builds a chooser with one explicit intent for each app that can return an image. The last
     * intent becomes the chooser's main target and the rest go into EXTRA_INITIAL_INTENTS; for
     * example, three matching apps give one target plus two initial intents. With no matching app,
     * the generic ACTION_GET_CONTENT intent is used alone.
     */
    public Intent createImageChooser() {
        List intentList = new ArrayList();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            Intent appIntent = new Intent(intent);
            appIntent.setPackage(resolveInfo.activityInfo.packageName);
            intentList.add(appIntent);
        }
        if (intentList.isEmpty()) {
            intentList.add(intent);
        }
        Intent lastIntent = (Intent) intentList.get(intentList.size() - 1);
        intentList.remove(lastIntent);
        Intent chooser = Intent.createChooser(lastIntent, "Select Picture");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) intentList.toArray(new Parcelable[intentList.size()]));
        return chooser;
    }

    /**
     * Replaces the default back behaviour with a non-cancelable confirmation dialog. Leaving the
     * screen is left to the Yes button's listener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ExitConfirmListener(this)).setNegativeButton("No", new DialogCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sizes the editor to the screen height minus the bottom bar and records the dimensions that
     * fitBitmapToScreen reads, so this must run before resetEditBitmap.
     */
    public void setupControls() {
        editorLayout.getLayoutParams().height = screenSize.y - bottomLayout.getLayoutParams().height;
        screenWidth = screenSize.x;
        editorHeight = editorLayout.getLayoutParams().height;

        undoView.setOnClickListener(new UndoClickListener(this));
        redoView.setOnClickListener(new RedoClickListener(this));

        // Touches on touchImageView go through DrawTouchListener, which chooses between drawing
        // and forwarding to the view's own pan and zoom handling.
        touchImageView.setOnTouchListener(new DrawTouchListener());

        brushSizeSeekBar.setMax(150);
        // The bar stores brushSize minus 20, so its 0 to 150 range maps to sizes 20 to 170; the
        // initial 70 shows as 50.
        brushSizeSeekBar.setProgress((int) (brushSize - 20));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener());

        // topOffset can range from 0 to 350 pixels and starts at 250.
        offsetSeekBar.setMax(350);
        offsetSeekBar.setProgress(topOffset);
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener());
    }

    /**
     * Binds views and registers the two broadcast receivers that onDestroy unregisters. It adds an
     * optional sticker from the "sticker" file path, loads an optional background URL from
     * "bg_pass" with Picasso, and shows the bitmap left in
     * Smoker_Effect_Palladium_CropActivity.croppedBitmap. The remaining lines wire each tool tab
     * and the back and next buttons to their listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palladium_activity_edit);
        bindViews();

        toolbarText.setText("Edit Image");
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        nextLayout.setBackgroundResource(R.drawable.smoker_effect_palladium_btn_next);

        networkReceiver = new Smoker_Effect_Palladium_NetworkChangeReceiver();
        // The system connectivity broadcast goes to networkReceiver; the app-defined
        // "networkStatus" action goes to connectivityReceiver.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerReceiver(connectivityReceiver, new IntentFilter("networkStatus"));

        String sticker = getIntent().getStringExtra("sticker");

        if (sticker == null) {
            displayImg.setOnTouchListener(new NoOpTouchListener());
        } else {
            addStickerFromBitmap(BitmapFactory.decodeFile(sticker));
            displayImg.setOnTouchListener(new NoOpTouchListener());
        }

        String bg_pass = getIntent().getStringExtra("bg_pass");

        if (bg_pass == null) {
            displayImg.setOnTouchListener(new NoOpTouchListener());
        } else {
            displayImg.setOnTouchListener(new NoOpTouchListener());
            com.squareup.picasso.Picasso.with(this).load(bg_pass).into(selectedFrame);
        }
        // Reads the crop screen's static bitmap, so the editor shows whatever was stored there
        // last.
        sourceBitmap = Smoker_Effect_Palladium_CropActivity.croppedBitmap;
        displayImg.setImageBitmap(sourceBitmap);
        displayImg.setOnTouchListener(new NoOpTouchListener());

        textStickerLayout.setOnClickListener(new ShowPanelClickListener(this));

        galleryLayout.setOnClickListener(new GalleryTabClickListener(this));

        eraserLayout.setOnClickListener(new EraseClickListener(this));


        onlineStickerLayout.setOnClickListener(new OnlineStickerTabClickListener(this));

        onlineBgLayout.setOnClickListener(new OnlineBgTabClickListener(this));

        backToOfflineButton.setOnClickListener(new BackToOfflineClickListener(this));

        textEditorLayout.setOnClickListener(new TextEditorTabClickListener(this));

        opacityLayout.setOnClickListener(new OpacityTabClickListener(this));

        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));

        verticalFlipLayout.setOnClickListener(new VerticalFlipModeListener(this));

        horizontalFlipLayout.setOnClickListener(new HorizontalFlipModeListener(this));

        backLayout.setOnClickListener(new EditBackListener(this));

        nextLayout.setOnClickListener(new OpenFilterListener(this));
    }

    /**
     * Releases both receivers registered in onCreate. The network one goes through
     * unregisterNetworkReceiver, which tolerates it already being unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Rebuilds layerBitmap from scratch: it clears it, draws baseBitmap, then replays each
     * undoable stroke with its own width. The paint is a transparent colour in SRC mode, which
     * replaces pixels under the stroke with full transparency, so each stroke erases the image
     * rather than drawing over it.
     */
    public void redrawStrokes() {
        paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paintCanvas.drawBitmap(baseBitmap, 0, 0, null);

        for (int i = 0; i < undoPaths.size(); i++) {
            int width = undoWidths.get(i);
            // A new Paint is built for each stroke; only the width differs between iterations.
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            p.setStrokeWidth(width);
            paintCanvas.drawPath(undoPaths.get(i), p);
        }

        touchImageView.invalidate();
    }

    /**
     * Commits currentPath to the undo history with strokeWidth. When 10 strokes are already held,
     * the oldest is first drawn permanently into baseBitmap and then removed, so it stays visible
     * after later redraws but can no longer be undone. Removing it before flattening would lose
     * that stroke.
     */
    private void saveStroke() {
        //Do some cleanup of oldest strokes if max history has been reached
        if (undoPaths.size() >= maxUndo) {
            flattenFirstStroke();
            undoPaths.remove(0);
            undoWidths.remove(0);
        }
        //Enable the Undo button if currently disabled
        if (undoPaths.size() == 0) {
            undoView.setEnabled(true);
            redoView.setEnabled(false);
        }
        //Save the current stroke
        undoWidths.add(strokeWidth);
        undoPaths.add(currentPath);
        currentPath = new Path();
    }

    /**
     * Draws the in-progress path straight onto layerBitmap with the same erasing paint as
     * redrawStrokes. The preview is not kept apart from the image, so an abandoned stroke is
     * removed only by redrawStrokes.
     */
    private void drawStrokePreview() {
        Paint p = new Paint();
        p.setStrokeWidth(strokeWidth);
        p.setColor(Color.TRANSPARENT);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paintCanvas.drawPath(currentPath, p);
        touchImageView.invalidate();
    }

    /**
     * Burns the oldest undo stroke, index 0, into baseBitmap with the erasing paint; it does not
     * remove it from the lists. It requires a non-empty undo history and a mutable baseBitmap.
     */
    public void flattenFirstStroke() {
        Canvas c = new Canvas(baseBitmap);
        for (int i = 0; i < 1; i++) {
            int width = undoWidths.get(i);
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            p.setStrokeWidth(width);
            c.drawPath(undoPaths.get(i), p);
        }
    }


    /**
     * Looks up views in the activity layout; each cast assumes its id refers to a view of the
     * stated type.
     */
    public void bindViews() {
        displayImg = (ImageView) findViewById(R.id.display_img);
        selectedFrame = (ImageView) findViewById(R.id.selected_frame);

        backLayout = (LinearLayout) findViewById(R.id.btn_back);
        nextLayout = (LinearLayout) findViewById(R.id.btn_next);
        textEditorView = (ImageView) findViewById(R.id.text_editor);
        textStickerView = (ImageView) findViewById(R.id.text_sticker);
        verticalFlipView = (ImageView) findViewById(R.id.v_flip);
        horizontalFlipView = (ImageView) findViewById(R.id.h_flip);
        eraserView = (ImageView) findViewById(R.id.eraser);
        galleryImgView = (ImageView) findViewById(R.id.gallery_img);
        opacityView = (ImageView) findViewById(R.id.img_opacity);
        onlineBgView = (ImageView) findViewById(R.id.online_bg);
        onlineStickerView = (ImageView) findViewById(R.id.online_sticker);

        textStickerIndicator = (TextView) findViewById(R.id.txtview1);
        galleryIndicator = (TextView) findViewById(R.id.txtview2);
        eraserIndicator = (TextView) findViewById(R.id.txtview3);
        onlineStickerIndicator = (TextView) findViewById(R.id.txtview4);
        onlineBgIndicator = (TextView) findViewById(R.id.txtview5);
        textEditorIndicator = (TextView) findViewById(R.id.txtview6);
        opacityIndicator = (TextView) findViewById(R.id.txtview7);
        verticalFlipIndicator = (TextView) findViewById(R.id.txtview8);
        horizontalFlipIndicator = (TextView) findViewById(R.id.txtview9);

        displayText = (TextView) findViewById(R.id.display_txt);
        toolbarText = (TextView) findViewById(R.id.toolbar_txt);

        opacitySeekBar = (SeekBar) findViewById(R.id.seekbar);
        backToOfflineButton = (Button) findViewById(R.id.btn_back_to_offline);


        frameRecycler = (RecyclerView) findViewById(R.id.recycler_frame);
        stickerRecycler = (RecyclerView) findViewById(R.id.recycler_sticker);
        textStickerRecycler = (RecyclerView) findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = (RecyclerView) findViewById(R.id.online_sticker_recycler);
        backgroundGrid = (GridView) findViewById(R.id.background_recyclerMain);
        frameImgLayout = (FrameLayout) findViewById(R.id.frame_img);
        textStickerLayout = (LinearLayout) findViewById(R.id.text_sticker_layout);

        horizontalFlipLayout = (LinearLayout) findViewById(R.id.horizontal_flip_layout);
        eraserLayout = (LinearLayout) findViewById(R.id.eraser_layout);
        verticalFlipLayout = (LinearLayout) findViewById(R.id.verticle_flip_layout);
        opacityLayout = (LinearLayout) findViewById(R.id.opacity_layout);
        onlineStickerLayout = (LinearLayout) findViewById(R.id.online_sticker_layout);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        onlineBgLayout = (LinearLayout) findViewById(R.id.online_bg_layout);
        textEditorLayout = (LinearLayout) findViewById(R.id.text_editor_layout);

    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED. A missing
     * service or a null list counts as offline.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE));
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Moving the offset bar changes topOffset immediately and shifts the visible brush circle to
     * match.
     */
    private class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        OffsetSeekBarListener() {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // progress is used directly as the offset in pixels, from 0 to 350.
            topOffset = progress;
            updateBrushOffset();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

        BrushSizeSeekBarListener() {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Adds back the 20 that setupControls subtracted when setting the bar's progress.
            brushSize = 20 + progress;
            updateBrushRadius();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Switches among the three touchMode values. With one finger, or once pointLimitReached is
     * set, ACTION_DOWN starts a stroke, ACTION_MOVE extends and previews it, and a lift saves it
     * if any point fell inside layerBitmap. With more fingers before the limit, any partial stroke
     * is discarded and the event goes to touchImageView. Returning true keeps the gesture's later
     * events coming here.
     */
    class DrawTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();

            if (event.getPointerCount() == 1 || pointLimitReached) {
                if (action == MotionEvent.ACTION_DOWN) {
                    hasDrawnOnBitmap = false;
                    // The down event also goes to touchImageView, which receives the multi-finger
                    // events of the same gesture later on.
                    touchImageView.onTouchEvent(event);
                    touchMode = 1;

                    //Start a new stroke and clear old points
                    pointCount = 0;
                    pointLimitReached = false;
                    startStroke(event.getX(), event.getY());
                    setBrushAt(event.getX(), event.getY());

                } else if (action == MotionEvent.ACTION_MOVE) {
                    //If in drawing mode, draw the stroke
                    if (touchMode == 1) {
                        lastX = event.getX();
                        lastY = event.getY();
                        setBrushAt(lastX, lastY);
                        addPoint(layerBitmap, lastX, lastY);
                        drawStrokePreview();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                    if (touchMode == 1) {
                        //Save the current stroke on pen lift
                        if (hasDrawnOnBitmap) {
                            saveStroke();
                        }
                    }
                    // Clear out the points
                    pointLimitReached = false;
                    pointCount = 0;
                    touchMode = 0;
                }
            } else {
                //If more than one finger, panning or pinching
                if (!pointLimitReached) {
                    //If the image is currently mid-stroke, redraw it
                    if (pointCount > 0) {
                        redrawStrokes();
                        //Clear out the points
                        currentPath.reset();
                        pointCount = 0;
                    }
                    touchImageView.onTouchEvent(event);
                    touchMode = 2;
                }
            }
            // Any lift ends the current mode, in the multi-finger branch as well.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchMode = 0;
            }
            return true;
        }
    }

    /**
     * Downloads the background catalogue on a worker thread. The JSON's "data" array lists
     * categories, each with a "name" and an "img_data" array of items holding "img_banner" and
     * "img_thumb". Results collect in the task's own list and are added to categories only in
     * onPostExecute on the UI thread, so the adapter's list is not changed from the worker.
     */
    public class BackgroundCategoryLoader extends AsyncTask<Void, Void, Void> {
        final Smoker_Effect_Palladium_EditActivity activity = Smoker_Effect_Palladium_EditActivity.this;
        final ArrayList<BackgroundCategory> loaded = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... voids) {

            String json = new HttpTextLoader().fetchText(dorvonia.AppConfig.backgroundUrl);

            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject categoryObject = jsonArray.getJSONObject(i);
                        String category_name = categoryObject.getString("name");
                        ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();
                        JSONArray bgArray = categoryObject.getJSONArray("img_data");
                        for (int k = 0; k < bgArray.length(); k++) {
                            JSONObject bgObject = bgArray.getJSONObject(k);
                            String banner = bgObject.getString("img_banner");
                            String thumb = bgObject.getString("img_thumb");
                            backgroundItems.add(new BackgroundItem(banner, thumb));
                        }
                        loaded.add(new BackgroundCategory(category_name, backgroundItems));
                    }
                } catch (JSONException ignore) {
                    runOnUiThread(new ServerBusyToastRunnable(this));
                }
            } else {
                // Null text is treated as a network failure; loaded stays empty, so nothing is
                // added.
                runOnUiThread(new NetworkErrorToastRunnable(this));
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            categories.addAll(loaded);
            categoryListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a non-cancelable progress dialog and clears categories. On a connected device it then
     * starts BackgroundCategoryLoader from the worker thread. The dialog closes when this check
     * finishes, without waiting for the loader.
     */
    class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        CategoryLoadTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isNetworkConnected()) {
                // The clear is posted to the UI thread because categories is the list shown by the
                // category adapter.
                runOnUiThread(categories::clear);
                new BackgroundCategoryLoader().execute();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Smoker_Effect_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            categories.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same dialog and connectivity check as CategoryLoadTask, but it only clears stickerItems and
     * starts no loader.
     */
    class NetworkCheckTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        NetworkCheckTask() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isNetworkConnected()) {
                runOnUiThread(stickerItems::clear);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Smoker_Effect_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            stickerItems.clear();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }

    /**
     * Sticker counterpart of BackgroundCategoryLoader. Each "data" entry's "zip_url", "img_thumb",
     * "img_banner" and "name" become a StickerItem, and the list is merged into stickerItems on
     * the UI thread.
     */
    class StickerListLoader extends AsyncTask<Void, Void, Void> {
        final Smoker_Effect_Palladium_EditActivity activity = Smoker_Effect_Palladium_EditActivity.this;
        final ArrayList<StickerItem> loaded = new ArrayList<>();

        StickerListLoader() {
        }

        @Override
        protected Void doInBackground(Void... voids) {

            String json = new HttpTextLoader().fetchText(dorvonia.AppConfig.stickerUrl);

            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject stickerObject = jsonArray.getJSONObject(i);
                        String url = stickerObject.getString("zip_url");
                        String thumb = stickerObject.getString("img_thumb");
                        String preview = stickerObject.getString("img_banner");
                        String name = stickerObject.getString("name");
                        // The constructor takes name before preview, unlike the order of the reads
                        // above.
                        loaded.add(new StickerItem(url, thumb, name, preview));
                    }
                } catch (JSONException ignore) {
                    runOnUiThread(new BusyToastRunnable(this));
                }
            } else {
                runOnUiThread(new NotConnectedToastRunnable(this));
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            stickerItems.addAll(loaded);
            onlineStickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows 23 font samples: position n binds the asset fonts/font(n+1) with the extension written
     * in its case. Asset paths are case-sensitive, so each extension must match its file exactly.
     */
    private class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder> {
        @Override
        public int getItemCount() {
            // Must match the number of cases in onBindViewHolder; a position without a case would
            // leave the holder's label font as it was.
            return 23;
        }

        @Override
        public void onBindViewHolder(FontStyleViewHolder holder, int position) {
            switch (position) {
                case 0: {
                    // Binding also overwrites the activity's fontTypeface, so that field holds
                    // whichever sample was bound last, which depends on scrolling.
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;
                }
                case 1: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }
                case 2: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }
                case 3: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }
                case 4: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;
                }
                case 5: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }

                case 6: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 7: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }
                case 8: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 9: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 10: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }

                case 11: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 12: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;

                }
                case 13: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }

                case 14: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 15: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 16: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 17: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 18: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
                case 19: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }

                case 20: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }

                case 21: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }

                case 22: {
                    fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                    holder.label.setTypeface(fontTypeface);
                    return;


                }
            }
        }

        @Override
        public FontStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FontStyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_text_style, parent, false));
        }

        public class FontStyleViewHolder extends RecyclerView.ViewHolder {
            TextView label;

            public FontStyleViewHolder(View view) {
                super(view);
                label = view.findViewById(R.id.text);
            }
        }
    }

    /**
     * Shows one swatch per entry of AppConstants.COLOR_CODES. Each entry is prefixed with "#" and
     * passed to Color.parseColor, which throws IllegalArgumentException on an invalid colour, so
     * entries must be hex digits without the leading #.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            holder.swatch.setBackgroundColor(Color.parseColor("#" + AppConstants.COLOR_CODES[position]));
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.smoker_effect_palladium_color_img, parent, false));
        }

        @Override
        public int getItemCount() {
            return AppConstants.COLOR_CODES.length;
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView swatch;

            public ColorViewHolder(View view) {
                super(view);
                swatch = view.findViewById(R.id.img1);
            }
        }
    }

}
