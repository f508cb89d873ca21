/*
 * Declares an empty final class with no members or behavior.
 */
package com.fenmelor.pic.di;

public final class PlaceholderModuleIB {
}
