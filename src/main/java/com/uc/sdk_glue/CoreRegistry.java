/*
 * Lazily created singleton holding a name-to-RegistryEntry map and a Helper. It also has a static
 * helper that reshapes error-page parameters from one packed string into separate lowercase
 * entries.
 */
package com.uc.sdk_glue;

import java.util.HashMap;
import java.util.Locale;

public class CoreRegistry {
    // singleton
    private static volatile CoreRegistry instance = null;

    HashMap<String, RegistryEntry> entries = new HashMap<>();
    Helper helper = new Helper();

    /**
     * Double-checked locking. The field is volatile so that other threads see a fully built
     * instance once it is non-null.
     */
    public static CoreRegistry getInstance() {
        if (instance == null) {
            synchronized (CoreRegistry.class) {
                if (instance == null) {
                    instance = new CoreRegistry();
                }
            }
        }
        return instance;
    }


    /**
     * Acts only when params is "u3jz_err_page" and oldParams holds exactly one entry, under
     * "_u3jz_err_page". That value is split on ';' and each piece on ':'. "Code:404;Type:DNS"
     * becomes {_code=404, _type=dns}, and a piece with more or fewer than one ':' is dropped. A
     * matching name with any other shape returns an empty map. Other names, or any exception such
     * as a null params, return oldParams unchanged.
     */
    public static HashMap<String, String> transformErrorPageParams(String params, HashMap<String, String> oldParams) {
        try {
            HashMap<String, String> newParams = new HashMap<>();
            if (params.equals("u3jz_err_page")) {
                if (oldParams.size() == 1 && oldParams.get("_u3jz_err_page") != null) {
                    String allMsg = oldParams.get("_u3jz_err_page");
                    String[] url_error_ary = allMsg.split(";");

                    for (int i = 0; i < url_error_ary.length; ++i)
                    {
                        String[] key_value = url_error_ary[i].split(":");
                        if (key_value.length == 2) {
                            String key_lower = "_" + key_value[0].toLowerCase(Locale.getDefault());
                            String value_lower = key_value[1].toLowerCase(Locale.getDefault());
                            newParams.put(key_lower, value_lower);
                        }
                    }
                }
                return newParams;
            }
        } catch (Exception e) {
            return oldParams;
        }
        return oldParams;
    }
}
