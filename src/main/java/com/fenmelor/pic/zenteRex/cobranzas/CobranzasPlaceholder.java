/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

public final class CobranzasPlaceholder {
}
