/*
 * Saved state for a navigation view: the parent ParcelableState plus an extras Bundle.
 * writeToParcel writes superState before extras, and the constructor reads extras after the
 * superclass constructor has run, so the two orders must stay matched.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m3_2;

import state.ParcelableState;

public final class NavigationViewState extends ParcelableState {

    public Bundle extras;

    public static final Parcelable.Creator<NavigationViewState> CREATOR = new m3_2(11);

    public NavigationViewState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        this.extras = in.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeBundle(extras);
    }
}
