// Stand-in for XPopup (com.lxj.xpopup, 2.2.x API): written for this project; only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * A full-screen black viewer showing one picture, loaded with the given XPopupImageLoader
 * (position 0). A click anywhere dismisses it. The stand-in has no save button.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object url, XPopupImageLoader imageLoader) {
        super(context);
        this.url = url;
        this.imageLoader = imageLoader;
    }

    /** Accepted for the API; this stand-in never shows a save button. */
    public ImageViewerPopupView isShowSaveButton(boolean isShow) {
        return this;
    }

    @Override
    protected View createImplView() {
        ImageView iv = new ImageView(getContext());
        iv.setBackgroundColor(Color.BLACK);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iv.setOnClickListener(v -> dismiss());
        return iv;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imageLoader.loadImage(0, url, (ImageView) getPopupImplView());
    }
}
