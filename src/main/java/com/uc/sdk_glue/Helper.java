/*
 * An empty final class; CoreRegistry holds one instance of it.
 */
package com.uc.sdk_glue;

public final class Helper {
}
