// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.interfaces;

/** Called with the (trimmed) text of the input popup when its confirm button is clicked. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
