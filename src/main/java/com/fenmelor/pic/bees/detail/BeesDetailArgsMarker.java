/*
 * Empty marker type, accepted and ignored by an ActionBeesPDVsFragmentToBeesPedidosFragment
 * constructor.
 */
package com.fenmelor.pic.bees.detail;

public final class BeesDetailArgsMarker {
}
