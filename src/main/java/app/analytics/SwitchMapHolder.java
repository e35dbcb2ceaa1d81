/*
 * The table has one slot per Stage constant. Ordinals 0 to 3 get labels 1 to 4, and any other slot
 * stays 0. With fewer than four Stage constants, a store past the end throws
 * ArrayIndexOutOfBoundsException, which the handlers here do not catch, so class initialization
 * fails.
 */
package app.analytics;

// Maps Stage ordinals to the case labels of switches over Stage.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$analytics$Stage = new int[Stage.values().length];

    static {
        try {
            $SwitchMap$analytics$Stage[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$analytics$Stage[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$analytics$Stage[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$analytics$Stage[3] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
