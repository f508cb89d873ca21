/*
 * Empty final class with no members, state or behaviour.
 */
package com.fenmelor.pic.di;

public final class ReservedModuleN {

}
