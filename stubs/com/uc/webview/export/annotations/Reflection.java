/* Stand-in for the SDK's reflection marker: classes that it reaches by reflection. */
package com.uc.webview.export.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Reflection {
}
