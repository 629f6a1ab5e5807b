/*
 * Each list row gets its own listener, holding the adapter and the row index. Nothing is read when
 * the listener is built: the index is looked up in adapter.items only on click. The link used is
 * therefore whatever item sits at that index when the click happens, and the intent is started
 * from the adapter's context rather than from the clicked view.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the AppInfo at position, started from the adapter's context.
 */
public class DownloadClickListener implements View.OnClickListener {

    public final StatusAdapter adapter;
    public final int position;

    public DownloadClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(adapter.items.get(position).getAppLink()));
        adapter.context.startActivity(intent);
    }
}
