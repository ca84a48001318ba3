package dorvonia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.valvolix.smokereffect.textstick.pic.R;

public class Smoker_Effect_Palladium_ExitActivity extends Activity{
    private GridView gridView;
    public void onBackPressed() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smoker_effect_palladium_helper_activity_exit);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setAdapter(new AppGridAdapter(this));
        findViewById(R.id.btn_rate).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.btn_yes).setOnClickListener(new ExitConfirmClickListener(this));
        findViewById(R.id.btn_no).setOnClickListener(new StartAppClickListener(this));
    }

    public class AppGridAdapter extends BaseAdapter {
        private Context adapterContext;

        public AppGridAdapter(Context context) {
            this.adapterContext = context;
        }

        public int getCount() {
            return AppConfig.apps.size();
        }

        public Object getItem(int i) {
            return null;
        }

        public long getItemId(int i) {
            return 0;
        }

        public View getView(int adapterIndex, View view, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) this.adapterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            GalleryItem appData = AppConfig.apps.get(adapterIndex);
            view = layoutInflater.inflate(R.layout.smoker_effect_palladium_helper_adaper_gridview, null);
            TextView gridTitle = (TextView) view.findViewById(R.id.txt_title);
            ImageView gridIcon = (ImageView) view.findViewById(R.id.iv);
            view.setTag(appData.getPackageName());
            view.setOnClickListener(new GridItemClickListener(this));
            gridTitle.setText(appData.getTitle());
            Picasso.with(this.adapterContext).load(appData.getImagePath()).into(gridIcon);
            return view;
        }
    }

}
