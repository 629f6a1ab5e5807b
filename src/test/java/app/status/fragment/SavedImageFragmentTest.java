/*
 * Counts the rows of the image tab as files are added between reloads. All the files share today's
 * date, so one image gives a header plus one row (2), two give 3 and three give 4. Finally the
 * folder is emptied, and the empty view is expected to be visible. Reloads come from calling the
 * swipe layout's listener directly and from a full lifecycle cycle of the activity.
 */
package app.status.fragment;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvatec.newwhatsappstatus21.MainActivity;
import com.galvatec.newwhatsappstatus21.R;
import com.galvatec.newwhatsappstatus21.WaSavedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The saved-by-day tabs read the download folder again on pull-to-refresh and on coming back. */
@RunWith(RobolectricTestRunner.class)
public class SavedImageFragmentTest {

    @Test
    public void refreshAndComingBackReadTheFolderAgain() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WAStatus Downloader21");
        dir.mkdirs();
        // Created now, so the file falls under today's header: 2 items.
        new File(dir, "a.jpg").createNewFile();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wasaved).performClick();
        ActivityController<WaSavedActivity> saved = Robolectric.buildActivity(WaSavedActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast relies on the RecyclerView's direct parent being the SwipeRefreshLayout.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) SavedImageFragment.recyclerView.getParent();
        assertEquals(2, SavedImageFragment.recyclerView.getAdapter().getItemCount());

        // b.png shows up only after the refresh listener runs, which brings the count to 3.
        new File(dir, "b.png").createNewFile();
        pull(swipe);
        assertEquals(3, SavedImageFragment.recyclerView.getAdapter().getItemCount());

        new File(dir, "c.jpeg").createNewFile();
        // A full pause-to-resume cycle mimics leaving and coming back; the count of 4 shows that
        // the resume path reloads.
        saved.pause().stop().restart().start().resume();
        assertEquals(4, SavedImageFragment.recyclerView.getAdapter().getItemCount());

        // listFiles returns null if dir is missing; here it exists, since mkdirs ran.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        pull(swipe);
        // relative_empty is looked up two levels above the swipe layout, where the empty view sits
        // beside the list.
        assertEquals(View.VISIBLE, ((View) swipe.getParent().getParent()).findViewById(R.id.relative_empty).getVisibility());
    }

    /** Does what the spinner's end does after a pull: calls the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout swipe) {
        // mListener is a private field of SwipeRefreshLayout read by reflection, so a rename
        // inside the library breaks this helper.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }
}
