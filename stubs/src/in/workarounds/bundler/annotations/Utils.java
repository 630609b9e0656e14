// Stand-in for in.workarounds.bundler.annotations.Utils of the Bundler library, which no registry serves.
package in.workarounds.bundler.annotations;

import android.util.Log;

public class Utils {

    /**
     * Returns value if it is null or an instance of className, otherwise logs the mismatch under
     * tag and returns defaultValue.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String paramName, Object value, String className, T defaultValue, String tag) {
        try {
            if (value == null || Class.forName(className).isInstance(value)) {
                return (T) value;
            }
        } catch (ClassNotFoundException ignored) {
        }
        Log.e(tag, paramName + " is not a " + className + ": " + value);
        return defaultValue;
    }
}
