/*
 * Empty type whose only use is to give ActionToCobranzasReportes its three-argument constructor.
 */
package com.fenmelor.pic.gestionventas;

public final class GestionVentasSelectorArgsMarker {
}
