package com.valvolix.smokereffect.textstick.pic.Class;

import java.util.ArrayList;

public class BackgroundCategory {

    private String name;
    private ArrayList<BackgroundItem> subCategories;

    public BackgroundCategory(String name, ArrayList<BackgroundItem> subCategories) {
        this.name = name;
        this.subCategories = subCategories;
    }

    public String getName() {
        return name;
    }

    public ArrayList<BackgroundItem> getSubCategories() {
        return subCategories;
    }
}
