/* Stand-in for the SDK's notification permissions interface: the core implements it. */
package com.uc.webview.browser.internal.interfaces;

public interface INotificationPermissions {
}
