package com.valvolix.smokereffect.textstick.pic.Class;

import android.os.Environment;

import com.valvolix.smokereffect.textstick.pic.R;

import java.util.ArrayList;
import java.util.Arrays;

public class AppConstants {

    public static String stickerDir = Environment.getExternalStorageDirectory() + "/Sticker/";

    public static ArrayList<Integer> drawables = new ArrayList<Integer>(Arrays.asList(
            R.drawable.smoker_effect_palladium_smoke_1, R.drawable.smoker_effect_palladium_smoke_2,
            R.drawable.smoker_effect_palladium_smoke_3, R.drawable.smoker_effect_palladium_smoke_4));

    public static String[] COLOR_CODES = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "00BCD4", "4CAF50", "8BC34A", "FFEB3B", "FF9800", "795548", "9E9E9E"};

    public static int[] filterThumbnails = {R.drawable.smoker_effect_palladium_filter_thumb,
            R.drawable.smoker_effect_palladium_filter_thumb_1, R.drawable.smoker_effect_palladium_filter_thumb_2,
            R.drawable.smoker_effect_palladium_filter_thumb_3, R.drawable.smoker_effect_palladium_filter_thumb_4,
            R.drawable.smoker_effect_palladium_filter_thumb_5, R.drawable.smoker_effect_palladium_filter_thumb_6,
            R.drawable.smoker_effect_palladium_filter_thumb_7, R.drawable.smoker_effect_palladium_filter_thumb_8,
            R.drawable.smoker_effect_palladium_filter_thumb_9, R.drawable.smoker_effect_palladium_filter_thumb_10,
            R.drawable.smoker_effect_palladium_filter_thumb_11, R.drawable.smoker_effect_palladium_filter_thumb_12};
    public static int[] overlayResources = {R.drawable.smoker_effect_palladium_overlay_1,
            R.drawable.smoker_effect_palladium_overlay_2, R.drawable.smoker_effect_palladium_overlay_3};
    public static int[] pixelResources = {R.drawable.smoker_effect_palladium_pixel_1,
            R.drawable.smoker_effect_palladium_pixel_2, R.drawable.smoker_effect_palladium_pixel_3};
}
