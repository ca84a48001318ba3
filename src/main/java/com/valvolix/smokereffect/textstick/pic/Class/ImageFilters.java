package com.valvolix.smokereffect.textstick.pic.Class;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour filters of the Filter screen: each one replaces the ImageView's colour filter.
 * **/
public class ImageFilters {

    private static void setMatrix(ImageView imageView, ColorMatrix matrix) {
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static void setMatrix(ImageView imageView, float[] values) {
        setMatrix(imageView, new ColorMatrix(values));
    }

    private static float[] contrast(float scale, float brightness) {
        float translate = (1 - scale) * 128 + brightness;
        return new float[]{
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0};
    }

    public static void resetFilter(ImageView imageView) {
        imageView.clearColorFilter();
    }

    public static void applyGrayscale(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        setMatrix(imageView, matrix);
    }

    public static void applyMonochrome(ImageView imageView) {
        setMatrix(imageView, new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }

    public static void applyBrightContrast(ImageView imageView) {
        setMatrix(imageView, contrast(1.3f, 40));
    }

    public static void applyLightContrast(ImageView imageView) {
        setMatrix(imageView, contrast(1.1f, 20));
    }

    public static void applySaturateContrast(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.8f);
        matrix.postConcat(new ColorMatrix(contrast(1.2f, 0)));
        setMatrix(imageView, matrix);
    }

    public static void applyBlueShift(ImageView imageView) {
        setMatrix(imageView, new float[]{
                0.8f, 0, 0, 0, 0,
                0, 0.9f, 0, 0, 0,
                0, 0, 1.2f, 0, 30,
                0, 0, 0, 1, 0});
    }

    public static void applyGrayThreshold(ImageView imageView) {
        float m = 255f;
        float t = -255f * 128f;
        setMatrix(imageView, new float[]{
                m * 0.299f, m * 0.587f, m * 0.114f, 0, t,
                m * 0.299f, m * 0.587f, m * 0.114f, 0, t,
                m * 0.299f, m * 0.587f, m * 0.114f, 0, t,
                0, 0, 0, 1, 0});
    }

    public static void applyWarmFilter(ImageView imageView) {
        setMatrix(imageView, new float[]{
                1.2f, 0, 0, 0, 20,
                0, 1.05f, 0, 0, 10,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0});
    }

    public static void applyCoolFilter(ImageView imageView) {
        setMatrix(imageView, new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1.0f, 0, 0, 10,
                0, 0, 1.2f, 0, 20,
                0, 0, 0, 1, 0});
    }

    public static void applyVividFilter(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.6f);
        setMatrix(imageView, matrix);
    }

    public static void applyContrastFilter(ImageView imageView) {
        setMatrix(imageView, contrast(1.5f, 0));
    }

    public static void applyFadeFilter(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        matrix.postConcat(new ColorMatrix(contrast(0.7f, 20)));
        setMatrix(imageView, matrix);
    }
}
