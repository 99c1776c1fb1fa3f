// Stand-in for anet.channel.util.StringUtils (inside the Umeng push AAR, which is not used here):
// the one helper the app calls.
package anet.channel.util;

public final class StringUtils {

    private StringUtils() {}

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
