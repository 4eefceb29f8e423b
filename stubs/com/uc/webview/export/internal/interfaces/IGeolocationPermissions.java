/* Stand-in for the SDK's geolocation permissions interface: the core implements it. */
package com.uc.webview.export.internal.interfaces;

public interface IGeolocationPermissions {
}
