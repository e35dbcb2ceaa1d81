/*
 * Stand-in for Google Analytics for Firebase's internal measurement event value (name, timestamp,
 * parameters), whose obfuscated name is not stable across the served measurement jars: the
 * constructor and the copy that StatusBinding's kind 3 uses.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * One event: a name, a timestamp and its parameters.
 */
public final class c_2 implements Cloneable {
    public final String name;
    public final long timestamp;
    public final Map params;

    public c_2(String name, long timestamp, Map params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params == null ? new HashMap() : params;
    }

    /**
     * A copy with its own parameter map.
     */
    @Override
    public Object clone() {
        return new c_2(name, timestamp, new HashMap(params));
    }
}
