/*
 * A config is a plain map from string keys to values of any type.
 */
package tellenor.ml3api.config;

import java.util.HashMap;

public class Config extends HashMap<String, Object> {
}
