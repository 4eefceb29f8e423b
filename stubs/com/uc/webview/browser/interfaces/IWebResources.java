/* Stand-in for the SDK's web resources interface: texts, colours and drawables by name, which the
 * core implements. */
package com.uc.webview.browser.interfaces;

import android.graphics.drawable.Drawable;

public interface IWebResources {
    String getText(String name);

    void setText(String name, int resId);

    void setText(String name, String text);

    int getColor(String name);

    void setColor(String name, int color);

    Drawable getDrawable(String name);

    void setDrawable(String name, Drawable drawable);

    int getResourceId(String name);

    void setResourceId(String name, int resId);

    String getBitmapPath(String name);

    void setBitmapPath(String name, String path);

    void onResourcesChanged(int type);
}
