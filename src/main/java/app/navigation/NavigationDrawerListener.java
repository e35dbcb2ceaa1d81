/*
 * Drawer callback bound to one NavigationView that reacts only when that view itself opens or
 * closes. On open it posts an ActionRunnable of kind 13 over the view's BackController to the
 * view's message queue. On close it calls stop on the controller's delegate with the controller's
 * target, skipping this when no delegate is set.
 */
package app.navigation;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import backnav.BackController;
import backnav.BackDelegate;
import app.backpress.ActionRunnable;
import drawer.DrawerCallback;

public final class NavigationDrawerListener implements DrawerCallback {

    public final NavigationView view;

    public NavigationDrawerListener(NavigationView view) {
        this.view = view;
    }

    @Override
    public final void onDrawerSlide(float v) {
    }

    @Override
    public final void onDrawerOpened(View view) {
        // This is an identity check, so callbacks for other drawer views are ignored.
        if (view == this.view) {
            BackController state = this.view.N;
            view.post(new ActionRunnable(13, state));
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        if (view == this.view) {
            BackController state = this.view.N;
            BackDelegate listener = state.delegate;
            if (listener != null) {
                listener.stop(state.target);
            }
        }
    }

    @Override
    public final void onDrawerStateChanged() {

    }
}
