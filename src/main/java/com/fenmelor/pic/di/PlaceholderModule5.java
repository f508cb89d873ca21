/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.fenmelor.pic.di;

public final class PlaceholderModule5 {
}
