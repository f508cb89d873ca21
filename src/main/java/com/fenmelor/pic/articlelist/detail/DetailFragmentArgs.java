/*
 * Holds the article code passed to the article detail screen and moves it to and from a Bundle.
 * fromBundle throws when the "codigoArticulo" key is absent or holds null. toBundle writes the
 * code back under the same key, so a round trip gives an equal object.
 */
package com.fenmelor.pic.articlelist.detail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class DetailFragmentArgs {
  /**
   * This is an untyped map keyed by argument name. The constructor is private and only fromBundle
   * fills the map, so every instance holds a non-null code.
   */
  private final HashMap arguments = new HashMap();

  private DetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailFragmentArgs __result = new DetailFragmentArgs();
    // The class loader is set before reading, so that values in the bundle are unmarshalled with
    // this class's loader.
    bundle.setClassLoader(DetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("codigoArticulo")) {
      String codigoArticulo;
      codigoArticulo = bundle.getString("codigoArticulo");
      if (codigoArticulo == null) {
        throw new IllegalArgumentException("Argument \"codigoArticulo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("codigoArticulo", codigoArticulo);
    } else {
      throw new IllegalArgumentException("Required argument \"codigoArticulo\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCodigoArticulo() {
    return (String) arguments.get("codigoArticulo");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("codigoArticulo")) {
      String codigoArticulo = (String) arguments.get("codigoArticulo");
      __result.putString("codigoArticulo", codigoArticulo);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DetailFragmentArgs that = (DetailFragmentArgs) object;
    if (arguments.containsKey("codigoArticulo") != that.arguments.containsKey("codigoArticulo")) {
      return false;
    }
    // Equality and hashCode depend only on the code, compared case-sensitively through
    // String.equals.
    if (getCodigoArticulo() != null ? !getCodigoArticulo().equals(that.getCodigoArticulo()) : that.getCodigoArticulo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCodigoArticulo() != null ? getCodigoArticulo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailFragmentArgs{"
        + "codigoArticulo=" + getCodigoArticulo() + ""
        + "}";
  }
}
