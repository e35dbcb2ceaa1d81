/*
 * Streams Java values as JSON through android.util.JsonWriter, which wraps the given
 * BufferedWriter. encodeValue picks a form by runtime type, in this order: null, Number, byte[] as
 * Base64, other arrays and collections as JSON arrays, String-keyed maps as objects, then
 * class-keyed object encoders, value encoders, enum names and finally the fallback encoder. Object
 * encoders call back into writeValue or writeLong, which name a field and recurse through
 * encodeField. Value encoders call writeString or writeBoolean to emit one bare value. Many writes
 * first call checkNotClosed, which throws once the open flag is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import encoders.EncoderException;
import encoders.FieldInfo;
import encoders.ObjectFieldEncoder;
import encoders.PrimitiveEncoder;
import app.writer.PrimitiveWriter;
import app.writer.ValueWriter;

public final class JsonValueWriter implements ValueWriter, PrimitiveWriter {

    public final JsonWriter writer;
    /**
     * Keyed by a value's exact runtime class, because the lookup uses getClass(), so a subclass of
     * a registered class does not match.
     */
    public final Map objectEncoders;
    /**
     * Also looked up by exact class, and only after objectEncoders has missed.
     */
    public final Map valueEncoders;
    /**
     * Receives every object that no earlier rule in encodeValue handles, and writes it as a JSON
     * object.
     */
    public final ObjectFieldEncoder fallbackEncoder;
    /**
     * When true, encodeField drops a null field completely, name included. Null array or
     * collection elements still become JSON null because they go straight to encodeValue.
     */
    public final boolean ignoreNullValues;
    /**
     * checkNotClosed throws IllegalStateException once this is false.
     */
    public boolean open = true;

    public JsonValueWriter(BufferedWriter writer, HashMap objectEncoders, HashMap valueEncoders, EntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ValueWriter writeLong(FieldInfo descriptor, long value) throws IOException {
        String name = descriptor.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final PrimitiveWriter writeString(String value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final PrimitiveWriter writeBoolean(boolean value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueWriter writeValue(FieldInfo descriptor, Object value) throws IOException {
        String name = descriptor.name;
        return encodeField(value, name);
    }

    /**
     * Writes exactly one JSON value and returns this. Arrays, collections, maps and encoded
     * objects recurse into this method or into encodeField for nested values.
     */
    public final JsonValueWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        } else {
            Class<?> aClass = value.getClass();
            if (aClass.isArray()) {
                // A byte[] becomes one string rather than an array. Flag 2 is Base64.NO_WRAP, so
                // there are no line breaks; the bytes {1, 2, 3} give "AQID".
                if (value instanceof byte[]) {
                    byte[] bArr = (byte[]) value;
                    checkNotClosed();
                    String encoded = Base64.encodeToString(bArr, 2);
                    this.writer.value(encoded);
                    return this;
                } else {
                    // Primitive arrays are written element by element. Number[] and other object
                    // arrays recurse, so each element goes through the full type dispatch.
                    jsonWriter.beginArray();
                    if (value instanceof int[]) {
                        int[] intArray = (int[]) value;
                        int length = intArray.length;
                        for (int i = 0; i < length; i++) {
                            jsonWriter.value(intArray[i]);
                        }
                    } else if (value instanceof long[]) {
                        long[] longArray = (long[]) value;
                        int length = longArray.length;
                        for (int i = 0; i < length; i++) {
                            long element = longArray[i];
                            checkNotClosed();
                            jsonWriter.value(element);
                        }
                    } else if (value instanceof double[]) {
                        double[] doubleArray = (double[]) value;
                        int length = doubleArray.length;
                        for (int i = 0; i < length; i++) {
                            jsonWriter.value(doubleArray[i]);
                        }
                    } else if (value instanceof boolean[]) {
                        boolean[] booleanArray = (boolean[]) value;
                        int length = booleanArray.length;
                        for (int i = 0; i < length; i++) {
                            jsonWriter.value(booleanArray[i]);
                        }
                    } else if (value instanceof Number[]) {
                        Number[] numberArray = (Number[]) value;
                        int length = numberArray.length;
                        for (int i = 0; i < length; i++) {
                            encodeValue(numberArray[i]);
                        }
                    } else {
                        Object[] objectArray = (Object[]) value;
                        int length = objectArray.length;
                        for (int i = 0; i < length; i++) {
                            encodeValue(objectArray[i]);
                        }
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                Collection<?> coll = (Collection<?>) value;
                jsonWriter.beginArray();
                for (Object element : coll) {
                    encodeValue(element);
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Map) {
                Map<?, ?> map = (Map<?, ?>) value;
                jsonWriter.beginObject();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        String fieldKey = (String) key;
                        Object fieldValue = entry.getValue();
                        encodeField(fieldValue, fieldKey);
                    } catch (ClassCastException e) {
                        throw new EncoderException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // Object encoders win over value encoders. An object encoder's output is wrapped
                // in braces here, while a value encoder has to write exactly one bare value
                // itself.
                Class<?> objectClass = value.getClass();
                ObjectFieldEncoder objectEncoder = (ObjectFieldEncoder) objectEncoders.get(objectClass);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                } else {
                    Class<?> valueClass = value.getClass();
                    PrimitiveEncoder valueEncoder = (PrimitiveEncoder) valueEncoders.get(valueClass);
                    if (valueEncoder != null) {
                        valueEncoder.encode(value, this);
                        return this;
                    } else if (value instanceof Enum) {
                        String name = ((Enum<?>) value).name();
                        checkNotClosed();
                        jsonWriter.value(name);
                        return this;
                    } else {
                        jsonWriter.beginObject();
                        fallbackEncoder.encode(value, this);
                        jsonWriter.endObject();
                        return this;
                    }
                }
            }
        }
    }

    /**
     * JsonWriter needs the name before the value inside an object. With ignoreNullValues a null
     * value is skipped before the name is written. Otherwise a null is written as name followed by
     * JSON null, and non-null values go to encodeValue.
     */
    public final JsonValueWriter encodeField(Object value, String key) throws IOException {
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            }
            checkNotClosed();
            writer.name(key);
            return this.encodeValue(value);
        }
        checkNotClosed();
        writer.name(key);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        return this.encodeValue(value);
    }

    public final void checkNotClosed() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
