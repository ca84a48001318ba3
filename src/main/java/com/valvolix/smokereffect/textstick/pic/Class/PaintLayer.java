package com.valvolix.smokereffect.textstick.pic.Class;

import android.content.Context;
import android.graphics.BitmapFactory;

/** A StickerView placed from a drawable, reporting to a LayerListener. */
public class PaintLayer extends StickerView {

    public interface LayerListener {
        void onSelect(PaintLayer paintLayer);

        void onMove(PaintLayer paintLayer);

        void onDelete();
    }

    public PaintLayer(Context context) {
        super(context);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setOperationListener(final LayerListener listener) {
        setOperationListener(new OperationListener() {
            @Override
            public void onDelete() {
                listener.onDelete();
            }

            @Override
            public void onSelect(StickerView stickerView) {
                listener.onSelect(PaintLayer.this);
            }

            @Override
            public void onMove(StickerView stickerView) {
                listener.onMove(PaintLayer.this);
            }
        });
    }
}
