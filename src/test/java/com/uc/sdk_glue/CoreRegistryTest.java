/*
 * Checks how error-page parameters are rewritten: the value stored under the given name with a
 * leading underscore is split on semicolons. Each part with exactly one colon becomes an
 * underscore-prefixed lowercased key with a lowercased value.
 */
package com.uc.sdk_glue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;

public class CoreRegistryTest {
    @Test
    public void errorPageParamsBecomeLowercasedUnderscoreKeysElseTheOldParamsStay() {
        HashMap<String, String> old = new HashMap<>();
        old.put("_u3jz_err_page", "Code:404;Msg:Not Found;broken;a:b:c");
        HashMap<String, String> expected = new HashMap<>();
        expected.put("_code", "404");
        expected.put("_msg", "not found");
        assertEquals(expected, CoreRegistry.transformErrorPageParams("u3jz_err_page", old));
        // A name that does not match, or null, returns the same map object.
        assertSame(old, CoreRegistry.transformErrorPageParams("other", old));
        assertSame(old, CoreRegistry.transformErrorPageParams(null, old));
        // With another entry present the result is an empty map.
        old.put("extra", "x");
        assertTrue(CoreRegistry.transformErrorPageParams("u3jz_err_page", old).isEmpty());
    }
}
