// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle callback given to XPopup.Builder.setPopupCallback; override what is needed. */
public class SimpleCallback {
    /** Called after the popup has been removed from the screen. */
    public void onDismiss(BasePopupView popupView) {
    }
}
