/*
 * A one-method contract that takes a ViewGroup and returns a ViewGroup. It holds no state of its
 * own.
 */
package ads.mediaview;

import android.view.ViewGroup;

public interface LayoutDecorator {
    ViewGroup addMediaView(ViewGroup view);
}
