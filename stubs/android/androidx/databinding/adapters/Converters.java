// Stand-in for androidx.databinding:databinding-adapters (not served here).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/**
 * This takes a boxed Integer and gives null for null, where the library's conversion takes an int.
 */
public class Converters {
    public static ColorDrawable convertColorToDrawable(Integer color) {
        return color == null ? null : new ColorDrawable(color);
    }
}
