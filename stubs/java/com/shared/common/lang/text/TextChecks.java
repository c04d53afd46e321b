// Stand-in for the shared text helper library's TextChecks.
package com.shared.common.lang.text;

public class TextChecks {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
