/*
 * Factory that returns a new Gson with default settings on each call.
 */
package com.dradera.sleep.utils.lib_mgson;

import com.google.gson.Gson;

public class MGson {

    public static Gson newGson() {
        return new Gson();
    }
}
