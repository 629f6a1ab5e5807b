/*
 * A FrameLayout subclass with one constructor that takes a Context and adds no behaviour of its
 * own.
 */
package ads.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame that holds an ad's media.
 */
public class MediaContentView extends FrameLayout {
    public MediaContentView(Context context) {
        super(context);
    }
}
