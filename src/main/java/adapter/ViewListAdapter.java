/*
 * Holds items that subclasses render as views by index; a null list reports a count of zero.
 */
package adapter;

import android.view.View;

import java.util.List;

public abstract class ViewListAdapter<T> {
    public final List<T> items;

    public ViewListAdapter(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public abstract View getView(int idx);
}
