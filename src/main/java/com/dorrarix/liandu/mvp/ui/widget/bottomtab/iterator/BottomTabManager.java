/*
 * Holds tabs in insertion order and hands them out one at a time through TabIterator, advancing a
 * cursor that is never reset.
 */
package com.dorrarix.liandu.mvp.ui.widget.bottomtab.iterator;

import com.dorrarix.liandu.mvp.ui.widget.bottomtab.BottomTabItem;

import java.util.ArrayList;
import java.util.List;

public class BottomTabManager<T extends BottomTabItem> implements TabIterator {

    private List<T> tabs = new ArrayList<>();
    private int position;

    public void add(T t) {
        tabs.add(t);
    }

    @Override
    public BottomTabItem next() {

        // Check hasNext first, because past the end ArrayList.get throws
        // IndexOutOfBoundsException.
        return tabs.get(position++);
    }

    @Override
    public boolean hasNext() {
        return position < tabs.size();
    }
}
