/*
 * Shows a list of AppInfo rows. Each row is inflated from item_data and gets the app name, an icon
 * that Picasso loads from the item's icon value, and a download tap handler tied to its position.
 * The list reference is kept as passed, so binding and getItemCount read it live.
 */
package app.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.model.AppInfo;

import com.galvatec.newwhatsappstatus21.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StatusAdapter extends RecyclerView.Adapter {
    public List<AppInfo> items;
    public Context context;


    public StatusAdapter(List<AppInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data, parent, false);
        return new StatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final StatusViewHolder holder = (StatusViewHolder) viewHolder;
        holder.appName.setText(items.get(position).getAppName());
        // Selected state is what lets a TextView with marquee ellipsizing scroll a long name.
        holder.appName.setSelected(true);
        // The same drawable shows while loading and when loading fails, and the null callback
        // means neither outcome is reported.
        Picasso.get().load(items.get(position).getAppIcon())
                .placeholder(R.drawable.ic_mainlg)
                .error(R.drawable.ic_mainlg)
                .into(holder.appIcon, null);

        //on Download click
        holder.downloadLayout.setOnClickListener(new DownloadClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public TextView appName;
        public ImageView appIcon;
        public LinearLayout downloadLayout;


        public StatusViewHolder(View itemView) {
            super(itemView);

            appName = itemView.findViewById(R.id.txt_Appname);
            appIcon = itemView.findViewById(R.id.img_Appicon);
            downloadLayout = itemView.findViewById(R.id.lineardwn);
        }
    }
}
