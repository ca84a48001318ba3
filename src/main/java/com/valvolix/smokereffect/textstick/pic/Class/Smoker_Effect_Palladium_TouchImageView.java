package com.valvolix.smokereffect.textstick.pic.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An ImageView that two fingers zoom and move, and one finger pans while pan is on. */
public class Smoker_Effect_Palladium_TouchImageView extends ImageView {

    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private float lastDistance;
    private boolean pan = true;

    public Smoker_Effect_Palladium_TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public Smoker_Effect_Palladium_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentZoom() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public PointF getTransForm() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float width = getDrawable().getIntrinsicWidth(), height = getDrawable().getIntrinsicHeight();
        float scale = Math.min(getWidth() / width, getHeight() / height);
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((getWidth() - width * scale) / 2, (getHeight() - height * scale) / 2);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                last.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float distance = distance(event);
                    imageMatrix.postTranslate(midX - last.x, midY - last.y);
                    if (lastDistance > 0) {
                        imageMatrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    lastDistance = distance;
                    last.set(midX, midY);
                } else if (pan) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                setImageMatrix(imageMatrix);
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
