/*
 * Receives a long-pressed item's inner position; true consumes the press.
 */
package com.dorrarix.liandu.mvp.ui.widget.refursh;

public interface OnItemLongClickListener {
    boolean onItemLongClick(int position);
}
