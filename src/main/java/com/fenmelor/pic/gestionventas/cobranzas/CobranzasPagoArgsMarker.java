/*
 * Empty type whose only use is to give ActionToPagoComprobante its two-argument constructor
 * overload.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

public final class CobranzasPagoArgsMarker {
}
