/*
 * Empty final class; a directions constructor takes it as an ignored parameter.
 */
package com.fenmelor.pic.orders;

public final class ActionToArticleListSimpleMarker {
}
