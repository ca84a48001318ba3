package com.valvolix.smokereffect.textstick.pic.Class;

public class StickerItem {

    private String zipUrl;
    private String thumbUrl;
    private String name;
    private String previewUrl;

    public StickerItem(String zipUrl, String thumbUrl, String name, String previewUrl) {
        this.zipUrl = zipUrl;
        this.thumbUrl = thumbUrl;
        this.name = name;
        this.previewUrl = previewUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
}
