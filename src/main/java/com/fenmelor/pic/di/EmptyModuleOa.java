/*
 * Final class with no members, holding no state or behavior.
 */
package com.fenmelor.pic.di;

public final class EmptyModuleOa {
}
