/*
 * Click listener whose constructor ignores the activity and whose onClick does nothing, so a tap
 * adds no behavior of its own.
 */
package app.status;

import android.content.DialogInterface;

import com.galvatec.newwhatsappstatus21.MainActivity;

public class DismissPromptListener implements DialogInterface.OnClickListener {

	public DismissPromptListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
