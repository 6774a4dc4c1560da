// Stand-in for the smart androidutils library (com.smart.androidutils), which no registry serves:
// the blank-string check.
package com.smart.androidutils.utils;

public class StringUtils {

    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
