/*
 * Its type is always 0. The date label is a public string set directly.
 */
package app.status.model;

/**
 * Header row holding one day's label.
 */
public class DateHeader implements ListRow {
    public String date;

    @Override
    public int getType() {
        return 0;
    }
}
