package com.valvolix.smokereffect.textstick.pic.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/** A bitmap that one finger drags and two fingers scale and rotate; in edit it shows a frame and a delete corner. */
public class StickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onSelect(StickerView stickerView);

        void onMove(StickerView stickerView);
    }

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final PointF last = new PointF();
    private final float deleteRadius;
    private float lastDistance, lastAngle;
    private boolean placed, inEdit;
    private Bitmap bitmap;
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        deleteRadius = 14 * density;
        paint.setStrokeWidth(2 * density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    private void place() {
        if (placed || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private boolean isOnBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    private boolean isOnDelete(float x, float y) {
        float[] points = corners();
        return Math.hypot(x - points[0], y - points[1]) <= deleteRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] p = corners();
            Path frame = new Path();
            frame.moveTo(p[0], p[1]);
            frame.lineTo(p[2], p[3]);
            frame.lineTo(p[4], p[5]);
            frame.lineTo(p[6], p[7]);
            frame.close();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawPath(frame, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], deleteRadius, paint);
            paint.setColor(Color.WHITE);
            float arm = deleteRadius / 2;
            canvas.drawLine(p[0] - arm, p[1] - arm, p[0] + arm, p[1] + arm, paint);
            canvas.drawLine(p[0] - arm, p[1] + arm, p[0] + arm, p[1] - arm, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    return false;
                }
                if (inEdit && isOnDelete(event.getX(), event.getY())) {
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                    return true;
                }
                if (!isOnBitmap(event.getX(), event.getY())) {
                    return false;
                }
                last.set(event.getX(), event.getY());
                if (operationListener != null) {
                    operationListener.onSelect(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = distance(event);
                lastAngle = angle(event);
                last.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float midX = (event.getX(0) + event.getX(1)) / 2, midY = (event.getY(0) + event.getY(1)) / 2;
                    float distance = distance(event), angle = angle(event);
                    matrix.postTranslate(midX - last.x, midY - last.y);
                    if (lastDistance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                    }
                    matrix.postRotate(angle - lastAngle, midX, midY);
                    lastDistance = distance;
                    lastAngle = angle;
                    last.set(midX, midY);
                } else {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                invalidate();
                if (operationListener != null) {
                    operationListener.onMove(this);
                }
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
