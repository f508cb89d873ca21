/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.fenmelor.pic.zenteRex.cobertura.tabun;

public final class CoberturaTabunMarker {
}
