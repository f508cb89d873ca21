/*
 * Empty final class with no fields or methods declared inside.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

public final class EmpresaListReportesActionMarker {
}
