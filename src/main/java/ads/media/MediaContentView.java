package ads.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds an ad's media.
 */
public class MediaContentView extends FrameLayout {
    /**
     * defaultsMask marks arguments to replace by their defaults, as Kotlin passes it: 2 for attrs
     * (null), 4 for defStyleAttr (0).
     */
    public MediaContentView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }
}
