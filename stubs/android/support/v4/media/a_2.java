/*
 * Stand-in for AndroidX activity's ActivityResult parcel creator (a library internal).
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.result2.ActivityResult;

/**
 * Creates parcelled objects; kind 10 (the only one in the build) creates
 * app.result2.ActivityResult.
 */
public final class a_2 implements Parcelable.Creator<ActivityResult> {
    public a_2(int kind) {
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        return new ActivityResult(parcel);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
