/*
 * Stateless final class whose body declares nothing at all.
 */
package com.fenmelor.pic.di;

public final class PlaceholderFactoryRC {
}
