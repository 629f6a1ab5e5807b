/*
 * On click, opens this app's Play Store details page. The link is built from the activity's
 * package name and sent as an ACTION_VIEW intent. If no installed app handles the link,
 * startActivity throws ActivityNotFoundException.
 */
package app.status;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galvatec.newwhatsappstatus21.MainActivity;

public class SharePromptListener implements DialogInterface.OnClickListener {

	public final MainActivity activity;

	public SharePromptListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String strAppLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName() ;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(strAppLink));
		activity.startActivity(intent);
	}
}
