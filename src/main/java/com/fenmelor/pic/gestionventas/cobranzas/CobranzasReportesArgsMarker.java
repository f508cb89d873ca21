/*
 * Empty type whose only use is to give ReciboPreviewAction its three-argument constructor
 * overload.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

public final class CobranzasReportesArgsMarker {
}
