/*
 * Its type is always 1. The path is a public string set directly, with no check.
 */
package app.status.model;

/**
 * File row holding the path of one saved file.
 */
public class MediaEntry implements ListRow {
    public String path;

    @Override
    public int getType() {
        return 1;
    }
}
