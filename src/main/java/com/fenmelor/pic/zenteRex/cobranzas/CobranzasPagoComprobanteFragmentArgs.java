/*
 * Recreates the receipt screen's one required argument, reciboId, from a navigation Bundle. It is
 * stored boxed as a Long in the public map that the getter, equals, hashCode and toString read.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class CobranzasPagoComprobanteFragmentArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  /**
   * Throws IllegalArgumentException when the key is absent. A present key mapped to a non-long
   * value reads back as 0, because Bundle.getLong returns its default on a type mismatch.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasPagoComprobanteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasPagoComprobanteFragmentArgs __args = new CobranzasPagoComprobanteFragmentArgs();
    bundle.setClassLoader(CobranzasPagoComprobanteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reciboId")) {
      long reciboId;
      reciboId = bundle.getLong("reciboId");
      __args.arguments.put("reciboId", reciboId);
    } else {
      throw new IllegalArgumentException("Required argument \"reciboId\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  public long getReciboId() {
    return (long) arguments.get("reciboId");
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
    CobranzasPagoComprobanteFragmentArgs that = (CobranzasPagoComprobanteFragmentArgs) object;
    if (arguments.containsKey("reciboId") != that.arguments.containsKey("reciboId")) {
      return false;
    }
    if (getReciboId() != that.getReciboId()) {
      return false;
    }
    return true;
  }

  /**
   * XORs the high and low 32 bits of the id, so reciboId 7 gives 31 + 7 = 38.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (int) (getReciboId() ^ (getReciboId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasPagoComprobanteFragmentArgs{"
        + "reciboId=" + getReciboId()
        + "}";
  }
}
