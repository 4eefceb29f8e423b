/* Stand-in for the SDK's browser extension types: the clients and listeners an app gives the
 * browser extension of a web view, and the result of a snapshot request. */
package com.uc.webview.browser.interfaces;

public interface BrowserExtension {
    interface TextSelectionClient {
        void onSelectionDone();
    }

    interface TopControlsListener {
        void coreOnTopControlsOffsetChanged(float offset, int viewId);

        void coreOnContentViewCoreDestroyed(int viewId);

        void coreOnUpdateTitleBarPositionY(int from, int to);
    }

    /** A snapshot request: whether it started, and whether the app has cancelled it since. */
    class SnapshotRequestResult {
        private boolean mSucceed;
        private boolean mCanceled;

        public void setSucceed(boolean succeed) {
            mSucceed = succeed;
        }

        public boolean requestSucceed() {
            return mSucceed;
        }

        public void cancel() {
            mCanceled = true;
        }

        public boolean requestCanceled() {
            return mCanceled;
        }
    }
}
