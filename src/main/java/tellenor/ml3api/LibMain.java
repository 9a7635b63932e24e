/*
 * Holds one shared Gson instance for JSON conversion across the library.
 */
package tellenor.ml3api;

import com.google.gson.Gson;

public class LibMain {
    public static final Gson gson = new Gson();
}
