/*
 * Builds a FrameLayout holding a text view and two frames that carry the same media-view tag, then
 * runs NativeAdLayoutFactory over it. It checks that only the first tagged frame receives an
 * ImageView scaled FIT_XY, followed by a MediaContentView. It also checks that the ad keeps its
 * own three children, and that both addMediaView's return value and createEmptyContainer give
 * fresh, empty, parentless FrameLayouts.
 */
package ads.mediaview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.media.MediaContentView;

import com.greedygame.mystique2.models.NativeAdViewTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

/**
 * The native ad layout's media view and empty containers.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutFactoryTest {

    @Test
    public void fillsFirstTaggedFrameAndReturnsNewEmptyFrames() {
        // The application from Robolectric supplies the Context. No activity is needed, since
        // nothing is attached to a window.
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout ad = new FrameLayout(context);
        FrameLayout media = new FrameLayout(context);
        FrameLayout second = new FrameLayout(context);
        // Both frames carry the same tag, so the later assertions show that the search stops at
        // the first match in child order.
        media.setTag(NativeAdViewTypes.MEDIA_VIEW.getValue());
        second.setTag(NativeAdViewTypes.MEDIA_VIEW.getValue());
        ad.addView(new TextView(context));
        ad.addView(media);
        ad.addView(second);
        NativeAdLayoutFactory factory = new NativeAdLayoutFactory();

        ViewGroup made = factory.addMediaView(ad);
        assertEquals(2, media.getChildCount());
        // Index 0 must be the image and index 1 the media view, so the order of insertion is
        // checked, not just presence.
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) media.getChildAt(0)).getScaleType());
        assertTrue(media.getChildAt(1) instanceof MediaContentView);
        assertEquals(0, second.getChildCount());
        assertEquals(3, ad.getChildCount());
        // The exact class is checked, so a subclass such as MediaContentView would fail here.
        for (ViewGroup frame : new ViewGroup[]{made, factory.createEmptyContainer(ad)}) {
            assertEquals(FrameLayout.class, frame.getClass());
            assertEquals(0, frame.getChildCount());
            // A null parent shows the returned frames were not attached into ad, whose child count
            // stays at 3.
            assertNull(frame.getParent());
        }
    }
}
