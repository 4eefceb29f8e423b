/* Stand-in for the engine's answer to an SSL error: go on or stop the load. */
package com.uc.webkit;

public interface SslErrorCallback {
    void cancel();

    void proceed();
}
