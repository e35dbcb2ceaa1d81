package sorting;

import java.util.Comparator;
import java.util.List;

import app.blocked.AppEntry;

/**
 * Orders the blocked-apps list (kind 3, the only one built): apps whose package is in the given
 * list come first, in that list's order; the others follow by label.
 */
public final class OrderComparator implements Comparator<AppEntry> {

    public final List<String> packages;

    public OrderComparator(int kind, List<String> packages) {
        this.packages = packages;
    }

    @Override
    public final int compare(AppEntry first, AppEntry second) {
        int order = Integer.compare(rank(first), rank(second));
        // Ties, including all unlisted apps, fall back to the label ignoring case. A null label
        // throws.
        return order != 0 ? order : String.CASE_INSENSITIVE_ORDER.compare(first.label, second.label);
    }

    private int rank(AppEntry entry) {
        int index = packages.indexOf(entry.packageName);
        // Every unlisted package ranks size(), after all listed ones. For example, with 3 listed
        // packages an unlisted one ranks 3.
        return index < 0 ? packages.size() : index;
    }
}
