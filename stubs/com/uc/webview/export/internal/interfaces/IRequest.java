/* Stand-in for the SDK's network request handle: a request made by INetwork.formatRequest. */
package com.uc.webview.export.internal.interfaces;

public interface IRequest {
    void cancel();
}
