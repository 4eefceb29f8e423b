package com.uc.sdk_glue;

/**
 * The value type of CoreRegistry.entries. Declares no members.
 */
final class RegistryEntry {
}
