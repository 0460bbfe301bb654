// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the pictures of the image viewer (the pre-2.4.7 three-argument form). */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** Gives the picture as a local file (blocking; used for saving). */
    File getImageFile(Context context, Object uri);
}
