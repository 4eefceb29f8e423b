/* Stand-in for the engine's page item: one page entry handed to a contents client. */
package com.uc.webkit;

public class PageItem {
}
