package com.valvolix.smokereffect.textstick.pic.Class;

import java.io.Serializable;

public class BackgroundItem implements Serializable {

    private String image;
    private String thumb;

    public BackgroundItem(String image, String thumb) {
        this.image = image;
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }
}
