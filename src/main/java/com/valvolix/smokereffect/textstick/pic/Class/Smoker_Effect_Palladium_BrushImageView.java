package com.valvolix.smokereffect.textstick.pic.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The eraser brush: a circle of radius where the stroke erases, offset px above the finger point (centerX, centerY). */
public class Smoker_Effect_Palladium_BrushImageView extends ImageView {

    public float offset, centerX, centerY, radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Smoker_Effect_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.argb(200, 255, 0, 0));
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
        if (offset > 0) {
            paint.setColor(Color.RED);
            canvas.drawCircle(centerX, centerY, 3 * getResources().getDisplayMetrics().density, paint);
        }
    }
}
