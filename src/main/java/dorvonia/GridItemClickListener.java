package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;

public class GridItemClickListener implements View.OnClickListener {
    final BaseAdapter adapter;

    public GridItemClickListener(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        AppConfig.startActivitySafely(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + view.getTag())));
    }
}
