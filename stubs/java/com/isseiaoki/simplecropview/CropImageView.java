/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview), which no registry here serves.
 * Only the members the app calls. It really rotates the picture and crops it to its frame:
 * the whole picture by default, a centred 1:1 frame in CUSTOM mode.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum CropMode {
        CUSTOM
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    private Bitmap bitmap;
    private CropMode cropMode;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        this.cropMode = mode;
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.value);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (cropMode != CropMode.CUSTOM) {
            return Bitmap.createBitmap(bitmap);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
