/*
 * Adds no queries of its own; it relies on BaseQueries bound to Percepcion.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.Percepcion;
import com.fenmelor.pic.util.BaseQueries;

public class PercepcionQueries extends BaseQueries<Percepcion> {
}
