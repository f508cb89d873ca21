/*
 * Rebuilds the invoice screen's single required argument, empresa, from a navigation Bundle.
 * fromBundle is the only method here that fills the map, and equals, hashCode and toString read
 * back from it.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class CobranzasFacturasPDVFragmentArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  /**
   * Sets the class loader before reading, then requires the key to exist and hold a non-null
   * String. A missing key and a null value each throw IllegalArgumentException with different
   * messages, so no half-filled instance is returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasFacturasPDVFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasFacturasPDVFragmentArgs __args = new CobranzasFacturasPDVFragmentArgs();
    bundle.setClassLoader(CobranzasFacturasPDVFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("empresa")) {
      String empresa;
      empresa = bundle.getString("empresa");
      if (empresa == null) {
        throw new IllegalArgumentException("Argument \"empresa\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("empresa", empresa);
    } else {
      throw new IllegalArgumentException("Required argument \"empresa\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getEmpresa() {
    return (String) arguments.get("empresa");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CobranzasFacturasPDVFragmentArgs that = (CobranzasFacturasPDVFragmentArgs) object;
    if (arguments.containsKey("empresa") != that.arguments.containsKey("empresa")) {
      return false;
    }
    if (getEmpresa() != null ? !getEmpresa().equals(that.getEmpresa()) : that.getEmpresa() != null) {
      return false;
    }
    return true;
  }

  /**
   * Yields 31 + empresa.hashCode(), or 31 when the value is absent or null.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getEmpresa() != null ? getEmpresa().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasFacturasPDVFragmentArgs{"
        + "empresa=" + getEmpresa()
        + "}";
  }
}
