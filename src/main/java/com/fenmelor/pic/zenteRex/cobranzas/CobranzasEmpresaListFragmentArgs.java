/*
 * Holds one required CobranzasEmpresaListEnum under the key "empresaListEnum", kept in a private
 * HashMap. fromBundle checks presence, type support and non-null, in that order, before storing
 * the value. toBundle writes it back as Parcelable when the type implements Parcelable, and
 * otherwise as Serializable. equals, hashCode and toString all read it through getEmpresaListEnum.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasEmpresaListFragmentArgs {
  private final HashMap arguments = new HashMap();

  private CobranzasEmpresaListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasEmpresaListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasEmpresaListFragmentArgs __result = new CobranzasEmpresaListFragmentArgs();
    // The class loader is set before reading so the value's class can be rebuilt from the Bundle.
    bundle.setClassLoader(CobranzasEmpresaListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("empresaListEnum")) {
      CobranzasEmpresaListEnum empresaListEnum;
      // A check on the class itself, made before the value is read; it fails for every bundle if
      // the type supports neither interface.
      if (Parcelable.class.isAssignableFrom(CobranzasEmpresaListEnum.class) || Serializable.class.isAssignableFrom(CobranzasEmpresaListEnum.class)) {
        // bundle.get returns the raw value; a value of another type throws ClassCastException on
        // this cast.
        empresaListEnum = (CobranzasEmpresaListEnum) bundle.get("empresaListEnum");
      } else {
        throw new UnsupportedOperationException(CobranzasEmpresaListEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected like a missing one.
      if (empresaListEnum == null) {
        throw new IllegalArgumentException("Argument \"empresaListEnum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("empresaListEnum", empresaListEnum);
    } else {
      // No default exists, so a missing key makes construction fail instead of leaving the value
      // unset.
      throw new IllegalArgumentException("Required argument \"empresaListEnum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CobranzasEmpresaListEnum getEmpresaListEnum() {
    return (CobranzasEmpresaListEnum) arguments.get("empresaListEnum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("empresaListEnum")) {
      CobranzasEmpresaListEnum empresaListEnum = (CobranzasEmpresaListEnum) arguments.get("empresaListEnum");
      // A null value would go through putParcelable, but fromBundle never stores null.
      if (Parcelable.class.isAssignableFrom(CobranzasEmpresaListEnum.class) || empresaListEnum == null) {
        __result.putParcelable("empresaListEnum", Parcelable.class.cast(empresaListEnum));
      } else if (Serializable.class.isAssignableFrom(CobranzasEmpresaListEnum.class)) {
        __result.putSerializable("empresaListEnum", Serializable.class.cast(empresaListEnum));
      } else {
        throw new UnsupportedOperationException(CobranzasEmpresaListEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CobranzasEmpresaListFragmentArgs that = (CobranzasEmpresaListFragmentArgs) object;
    // Both holders must agree on whether the key is present before the values are compared.
    if (arguments.containsKey("empresaListEnum") != that.arguments.containsKey("empresaListEnum")) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, otherwise the value's equals decides.
    if (getEmpresaListEnum() != null ? !getEmpresaListEnum().equals(that.getEmpresaListEnum()) : that.getEmpresaListEnum() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and multiplies by 31 before adding the value's hash. A null value gives 31 * 1
    // + 0 = 31.
    result = 31 * result + (getEmpresaListEnum() != null ? getEmpresaListEnum().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasEmpresaListFragmentArgs{"
        + "empresaListEnum=" + getEmpresaListEnum() + ""
        + "}";
  }
}
