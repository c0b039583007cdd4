/*
 * A forward-only walk over bottom tab items, where hasNext is checked before each next call.
 */
package com.dorrarix.liandu.mvp.ui.widget.bottomtab.iterator;

import com.dorrarix.liandu.mvp.ui.widget.bottomtab.BottomTabItem;

public interface TabIterator {

    BottomTabItem next();

    boolean hasNext();
}
