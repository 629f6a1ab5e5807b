/*
 * A one-method contract that receives a ViewGroup and hands back a ViewGroup container.
 */
package ads.mediaview;

import android.view.ViewGroup;

public interface LayoutFactory {
    ViewGroup createEmptyContainer(ViewGroup view);
}
