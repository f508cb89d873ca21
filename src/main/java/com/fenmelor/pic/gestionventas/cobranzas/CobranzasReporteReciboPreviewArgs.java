/*
 * Reads the reciboId and share arguments for CobranzasReporteReciboPreview back out of a
 * navigation Bundle. fromBundle fills the map and rejects a bundle lacking either key with
 * IllegalArgumentException, checking reciboId first. The typed getters then unbox the stored Long
 * and Boolean.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import android.os.Bundle;

import java.util.HashMap;

public class CobranzasReporteReciboPreviewArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static CobranzasReporteReciboPreviewArgs fromBundle(Bundle bundle) {
    CobranzasReporteReciboPreviewArgs __result = new CobranzasReporteReciboPreviewArgs();
    // Points the bundle at this class's class loader before any read, so parcelled values it holds
    // can be resolved.
    bundle.setClassLoader(CobranzasReporteReciboPreviewArgs.class.getClassLoader());
    if (bundle.containsKey("reciboId")) {
      long reciboId;
      // getLong returns 0 when the stored value is not a long, so a mistyped bundle entry yields
      // reciboId 0 rather than an error.
      reciboId = bundle.getLong("reciboId");
      __result.arguments.put("reciboId", reciboId);
    } else {
      throw new IllegalArgumentException("Required argument \"reciboId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("share")) {
      boolean share;
      share = bundle.getBoolean("share");
      __result.arguments.put("share", share);
    } else {
      throw new IllegalArgumentException("Required argument \"share\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getReciboId() {
    return (long) arguments.get("reciboId");
  }

  @SuppressWarnings("unchecked")
  public boolean getShare() {
    return (boolean) arguments.get("share");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CobranzasReporteReciboPreviewArgs that = (CobranzasReporteReciboPreviewArgs) object;
    if (arguments.containsKey("reciboId") != that.arguments.containsKey("reciboId")) {
      return false;
    }
    if (getReciboId() != that.getReciboId()) {
      return false;
    }
    if (arguments.containsKey("share") != that.arguments.containsKey("share")) {
      return false;
    }
    if (getShare() != that.getShare()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example, reciboId 5
    // with share true gives 31*(31+5)+1 = 1117.
    result = 31 * result + (int)(getReciboId() ^ (getReciboId() >>> 32));
    result = 31 * result + (getShare() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasReporteReciboPreviewArgs{"
        + "reciboId=" + getReciboId()
        + ", share=" + getShare()
        + "}";
  }
}
