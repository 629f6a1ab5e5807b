/*
 * Lets one list mix row kinds, each reporting its kind as an int.
 */
package app.status.model;

/**
 * One row of the dated lists: type 0 is a DateHeader, type 1 a MediaEntry.
 */
public interface ListRow {
    int getType();
}
