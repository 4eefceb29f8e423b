/* Stand-in for the engine's back-forward list: a copy of the entries and the current index. */
package com.uc.webkit;

import java.util.ArrayList;
import java.util.List;

public class HistoryList {
    private final ArrayList<HistoryItem> items;
    private final int index;

    HistoryList(List<HistoryItem> items, int index) {
        this.items = new ArrayList<>(items);
        this.index = index;
    }

    public int getSize() {
        return items.size();
    }

    public int getCurrentIndex() {
        return index;
    }

    public HistoryItem getCurrentItem() {
        return getItemAtIndex(index);
    }

    public HistoryItem getItemAtIndex(int i) {
        return i < 0 || i >= items.size() ? null : items.get(i);
    }
}
