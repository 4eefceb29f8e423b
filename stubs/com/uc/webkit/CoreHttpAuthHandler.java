/* Stand-in for the engine's HTTP auth handler: keeps the credentials or the cancel it is given. */
package com.uc.webkit;

public class CoreHttpAuthHandler {
    public String userName;
    public String password;
    public boolean cancelled;

    public void proceed(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public void cancel() {
        cancelled = true;
    }
}
