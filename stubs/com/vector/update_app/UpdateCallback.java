// Stand-in for the app-update library: the steps of a version check, all called on the main thread.
package com.vector.update_app;

public abstract class UpdateCallback {

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    /** Turns the server's answer into a bean; an exception thrown here ends the check in noNewApp. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void noNewApp(String error) {
    }
}
