// Stand-in for the Google Mobile Ads SDK class VideoController (not served by any registry), under
// the name the app's files use.
package compat;

/** Controls the video of a native ad's media; delegate is the attached remote controller. */
public final class VideoControl {
    public final Object lock = new Object();
    public Object delegate;

    public void attach(Object remote) {
        synchronized (lock) {
            delegate = remote;
        }
    }

    /**
     * Ignored; the SDK's controller keeps and calls them.
     */
    public void setLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /** Told of the video's events; the app's subclass needs none. */
    public abstract static class VideoLifecycleCallbacks {
    }
}
