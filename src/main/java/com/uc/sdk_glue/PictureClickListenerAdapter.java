/*
 * Passes core viewer clicks to an exported OnClickListener, turning the int item code into a
 * ClickType through ClickTypeEnumMap and returning the listener's answer.
 */
package com.uc.sdk_glue;

import com.uc.webview.browser.interfaces.PictureViewer.ClickType;
import com.uc.webview.browser.interfaces.PictureViewer.OnClickListener;

public final class PictureClickListenerAdapter implements com.uc.webkit.picture.CorePictureViewer.ClickListener {

    private OnClickListener listener;
    
    public PictureClickListenerAdapter(final OnClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final boolean onClick(int itemCode, String itemToken) {
        if (listener == null) return false;
        
        ClickType type = ClickType.Unknown;
        // Only a code whose slot holds 1 becomes NavItem, and other in-range codes arrive as
        // ClickType.Unknown. A code below 1 or past the table throws
        // ArrayIndexOutOfBoundsException.
        switch (ClickTypeEnumMap.clickTypeMap[itemCode - 1]) {
            case 1:
                type = ClickType.NavItem;
                break;
        }
        return listener.onClick(type, itemToken);
    }
    
}
