/*
 * Exposes the reverse last-modified comparator from Apache Commons IO as one shared constant, so
 * every loader orders files the same way.
 */
package util.sorting;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import java.io.File;
import java.util.Comparator;

public final class FileComparators {
    /**
     * Newest modification first; the loaders sort with it before they filter.
     */
    public static final Comparator<File> DEFAULT_ORDER = LastModifiedFileComparator.LASTMODIFIED_REVERSE;
}
