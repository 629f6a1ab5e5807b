/*
 * Sizes each cell of the saved-image grid, which has six spans, from the view type the fragment's
 * adapter reports for that position. A type-0 row therefore stands alone on its line. Type-1 rows
 * sit three to a line, since 3 × 2 = 6.
 */
package app.status.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

public class SavedImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SavedImageFragment fragment;

    public SavedImageSpanSizeLookup(SavedImageFragment fragment) {
        this.fragment = fragment;
    }

    // View type 0 fills the whole six-span row, type 1 takes a third of it.
    @Override
    public int getSpanSize(int position) {
        // Reads fragment.adapter on every call, so it must be set before the grid lays out.
        switch (this.fragment.adapter.getItemViewType(position)) {
            case 0:
                return 6;
            case 1:
                return 2;
            default:
                return -1;
        }
    }
}
