/*
 * Holds two required arguments: a String array under "items" and a CobranzasRetencionesEnum under
 * "retencionesEnum". fromBundle reads them and toBundle writes them back. The array is read back
 * through getBanks, so the getter name and the bundle key differ, and a Bundle built for
 * fromBundle must use "items". Both values sit in one private HashMap. equals and hashCode treat
 * the array by content through java.util.Arrays.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasCustomSpinnerBancoDialogFragmentArgs {
  private final HashMap arguments = new HashMap();

  private CobranzasCustomSpinnerBancoDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasCustomSpinnerBancoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasCustomSpinnerBancoDialogFragmentArgs __result = new CobranzasCustomSpinnerBancoDialogFragmentArgs();
    // The class loader is set before reading so the enum class can be rebuilt from the Bundle.
    bundle.setClassLoader(CobranzasCustomSpinnerBancoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("items")) {
      String[] items;
      // getStringArray returns null both for a stored null and for a value of another type, and
      // both cases end in the exception below.
      items = bundle.getStringArray("items");
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("items", items);
    } else {
      throw new IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue");
    }
    // Checked after items, so a bundle missing both keys reports only the missing items.
    if (bundle.containsKey("retencionesEnum")) {
      CobranzasRetencionesEnum retencionesEnum;
      // A check on the class itself, made before the value is read.
      if (Parcelable.class.isAssignableFrom(CobranzasRetencionesEnum.class) || Serializable.class.isAssignableFrom(CobranzasRetencionesEnum.class)) {
        // bundle.get returns the raw value; a value of another type throws ClassCastException on
        // this cast.
        retencionesEnum = (CobranzasRetencionesEnum) bundle.get("retencionesEnum");
      } else {
        throw new UnsupportedOperationException(CobranzasRetencionesEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected like a missing one.
      if (retencionesEnum == null) {
        throw new IllegalArgumentException("Argument \"retencionesEnum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("retencionesEnum", retencionesEnum);
    } else {
      throw new IllegalArgumentException("Required argument \"retencionesEnum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String[] getBanks() {
    // fromBundle is the only shown way to fill the map and it never stores null, so the array is
    // present whenever the holder came from a Bundle.
    return (String[]) arguments.get("items");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CobranzasRetencionesEnum getRetencionesEnum() {
    return (CobranzasRetencionesEnum) arguments.get("retencionesEnum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("items")) {
      String[] items = (String[]) arguments.get("items");
      // Written with putStringArray under the same key that fromBundle reads, so a round trip
      // keeps key and type.
      __result.putStringArray("items", items);
    }
    if (arguments.containsKey("retencionesEnum")) {
      CobranzasRetencionesEnum retencionesEnum = (CobranzasRetencionesEnum) arguments.get("retencionesEnum");
      // Parcelable is preferred; otherwise the value goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(CobranzasRetencionesEnum.class) || retencionesEnum == null) {
        __result.putParcelable("retencionesEnum", Parcelable.class.cast(retencionesEnum));
      } else if (Serializable.class.isAssignableFrom(CobranzasRetencionesEnum.class)) {
        __result.putSerializable("retencionesEnum", Serializable.class.cast(retencionesEnum));
      } else {
        throw new UnsupportedOperationException(CobranzasRetencionesEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CobranzasCustomSpinnerBancoDialogFragmentArgs that = (CobranzasCustomSpinnerBancoDialogFragmentArgs) object;
    // Both holders must agree on whether the key is present before the values are compared.
    if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
      return false;
    }
    // Compares the arrays element by element; two null arrays count as equal.
    if (!java.util.Arrays.equals(getBanks(), that.getBanks())) {
      return false;
    }
    if (arguments.containsKey("retencionesEnum") != that.arguments.containsKey("retencionesEnum")) {
      return false;
    }
    if (getRetencionesEnum() != null ? !getRetencionesEnum().equals(that.getRetencionesEnum()) : that.getRetencionesEnum() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes contents, in step with the Arrays.equals check in equals. A null
    // array hashes to 0.
    result = 31 * result + java.util.Arrays.hashCode(getBanks());
    result = 31 * result + (getRetencionesEnum() != null ? getRetencionesEnum().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasCustomSpinnerBancoDialogFragmentArgs{"
        + "items=" + getBanks() + ", retencionesEnum=" + getRetencionesEnum() + ""
        + "}";
  }
}
