// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.interfaces;

/** Called with the index and text of the row picked in an attach list. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
