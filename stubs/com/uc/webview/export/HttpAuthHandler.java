/* Stand-in for the SDK's HTTP auth handler: the app answers an auth request with a user name and
 * password, or cancels it. */
package com.uc.webview.export;

public abstract class HttpAuthHandler {
    public abstract void proceed(String username, String password);

    public abstract void cancel();
}
