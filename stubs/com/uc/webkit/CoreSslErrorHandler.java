/* Stand-in for the engine's SSL error handler: keeps the answer given for the failed load. */
package com.uc.webkit;

public class CoreSslErrorHandler implements SslErrorCallback {
    /** null until answered, then true for proceed and false for cancel. */
    public Boolean proceeded;

    public void cancel() {
        proceeded = false;
    }

    public void proceed() {
        proceeded = true;
    }
}
