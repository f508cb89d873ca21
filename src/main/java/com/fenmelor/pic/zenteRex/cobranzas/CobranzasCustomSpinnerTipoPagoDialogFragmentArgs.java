/*
 * Holds one required argument: an array of CobranzaValorDescripcionEntidadArgument under "items",
 * kept in a private HashMap. fromBundle reads it as a Parcelable array and copies it into a typed
 * array before storing it. toBundle writes it back with putParcelableArray. The private
 * constructor leaves fromBundle as the only way to build an instance.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasCustomSpinnerTipoPagoDialogFragmentArgs {
  private final HashMap arguments = new HashMap();

  private CobranzasCustomSpinnerTipoPagoDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasCustomSpinnerTipoPagoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasCustomSpinnerTipoPagoDialogFragmentArgs __result = new CobranzasCustomSpinnerTipoPagoDialogFragmentArgs();
    bundle.setClassLoader(CobranzasCustomSpinnerTipoPagoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("items")) {
      CobranzaValorDescripcionEntidadArgument[] items;
      // getParcelableArray returns a Parcelable[], which cannot be cast to the element type. The
      // elements are therefore copied into a new typed array. System.arraycopy throws
      // ArrayStoreException if an element is of another type.
      Parcelable[] __array = bundle.getParcelableArray("items");
      if (__array != null) {
        // A bundle array of 3 elements gives a new typed array of length 3 holding the same
        // element references.
        items = new CobranzaValorDescripcionEntidadArgument[__array.length];
        System.arraycopy(__array, 0, items, 0, __array.length);
      } else {
        items = null;
      }
      // A null read leaves items null, and it is rejected here just like a missing key.
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CobranzaValorDescripcionEntidadArgument[] getItems() {
    return (CobranzaValorDescripcionEntidadArgument[]) arguments.get("items");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("items")) {
      CobranzaValorDescripcionEntidadArgument[] items = (CobranzaValorDescripcionEntidadArgument[]) arguments.get("items");
      // This call compiles only because the element type implements Parcelable, which lets the
      // typed array be passed as Parcelable[].
      __result.putParcelableArray("items", items);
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
    CobranzasCustomSpinnerTipoPagoDialogFragmentArgs that = (CobranzasCustomSpinnerTipoPagoDialogFragmentArgs) object;
    if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
      return false;
    }
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array by content; a null array contributes 0, giving 31.
    result = 31 * result + java.util.Arrays.hashCode(getItems());
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasCustomSpinnerTipoPagoDialogFragmentArgs{"
        + "items=" + getItems() + ""
        + "}";
  }
}
