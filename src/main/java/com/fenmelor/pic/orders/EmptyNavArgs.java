package com.fenmelor.pic.orders;

/**
 * Marker type used to select a constructor overload.
 */
public final class EmptyNavArgs {
}
