// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options collected by XPopup.Builder; each popup holds one. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Close a confirm popup after its confirm click, and an attach list after a pick. */
    public boolean autoDismiss = true;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** The view an attach popup is placed next to. */
    public View atView;
    public SimpleCallback xPopupCallback;
}
