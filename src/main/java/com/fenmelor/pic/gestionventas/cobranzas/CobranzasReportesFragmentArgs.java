/*
 * Recovers the codigoCliente and empresa strings passed to CobranzasReportesFragment from its
 * navigation Bundle. fromBundle copies both into the arguments map and throws
 * IllegalArgumentException naming the first missing key, checking codigoCliente before empresa.
 * The getters cast the values back, and equals, hashCode and toString are derived from them.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import android.os.Bundle;

import java.util.HashMap;

public class CobranzasReportesFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CobranzasReportesFragmentArgs fromBundle(Bundle bundle) {
    CobranzasReportesFragmentArgs __result = new CobranzasReportesFragmentArgs();
    bundle.setClassLoader(CobranzasReportesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("codigoCliente")) {
      String codigoCliente;
      // A key that is present with a null value is accepted, so codigoCliente can be null here
      // even though the argument is required.
      codigoCliente = bundle.getString("codigoCliente");
      __result.arguments.put("codigoCliente", codigoCliente);
    } else {
      throw new IllegalArgumentException("Required argument \"codigoCliente\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("empresa")) {
      String empresa;
      empresa = bundle.getString("empresa");
      __result.arguments.put("empresa", empresa);
    } else {
      throw new IllegalArgumentException("Required argument \"empresa\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCodigoCliente() {
    return (String) arguments.get("codigoCliente");
  }

  @SuppressWarnings("unchecked")
  public String getEmpresa() {
    return (String) arguments.get("empresa");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CobranzasReportesFragmentArgs that = (CobranzasReportesFragmentArgs) object;
    if (arguments.containsKey("codigoCliente") != that.arguments.containsKey("codigoCliente")) {
      return false;
    }
    // Null-safe equality: both null is a match, while one null is not.
    if (getCodigoCliente() != null ? !getCodigoCliente().equals(that.getCodigoCliente()) : that.getCodigoCliente() != null) {
      return false;
    }
    if (arguments.containsKey("empresa") != that.arguments.containsKey("empresa")) {
      return false;
    }
    if (getEmpresa() != null ? !getEmpresa().equals(that.getEmpresa()) : that.getEmpresa() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null strings contribute 0, so with both null the hash is 31*31 = 961. Equal args always hash
    // alike because the same two fields drive equals.
    result = 31 * result + (getCodigoCliente() != null ? getCodigoCliente().hashCode() : 0);
    result = 31 * result + (getEmpresa() != null ? getEmpresa().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasReportesFragmentArgs{"
        + "codigoCliente=" + getCodigoCliente()
        + ", empresa=" + getEmpresa()
        + "}";
  }
}
