package com.valvolix.smokereffect.textstick.pic;

class GridItemClickListener extends dorvonia.GridItemClickListener {
    GridItemClickListener(Smoker_Effect_Palladium_StartActivity.GridAdapter adapter) {
        super(adapter);
    }
}
