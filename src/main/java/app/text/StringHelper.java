package app.text;

/**
 * String building helpers.
 */
public final class StringHelper {

    /** Appends a and b to sb and returns the whole text. */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        // sb is changed in place, so a second call appends after the earlier text.
        return sb.append(a).append(b).toString();
    }
}
