/*
 * Recreates the four required arguments of the payment-registration dialog from a navigation
 * Bundle: a ValueDoubleArgument amount, a long receipt number, a boolean flag and a float amount.
 * fromBundle checks the keys in that fixed order and throws on the first one missing, so a Bundle
 * lacking several keys reports only the first. Values are boxed into the public map and the typed
 * getters unbox them, so the getters rely on fromBundle having filled every key.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasRegistrarPagoDialogFragmentArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static CobranzasRegistrarPagoDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CobranzasRegistrarPagoDialogFragmentArgs __args = new CobranzasRegistrarPagoDialogFragmentArgs();
    bundle.setClassLoader(CobranzasRegistrarPagoDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("montoDoubleArgument")) {
      // The check is on the declared class, so it gives the same answer for every Bundle, and it
      // runs before the value is read.
      if (!Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) && !Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
        throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ValueDoubleArgument montoDoubleArgument;
      // Reads with the untyped get and then casts, so an object of another type under this key
      // raises ClassCastException before the null check below.
      montoDoubleArgument = (ValueDoubleArgument) bundle.get("montoDoubleArgument");
      if (montoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"montoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      __args.arguments.put("montoDoubleArgument", montoDoubleArgument);
    } else {
      throw new IllegalArgumentException("Required argument \"montoDoubleArgument\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("numeroRecibo")) {
      long numeroRecibo;
      // getLong, getBoolean and getFloat return 0, false and 0f when the key holds another type,
      // so only absence is rejected for these three.
      numeroRecibo = bundle.getLong("numeroRecibo");
      __args.arguments.put("numeroRecibo", numeroRecibo);
    } else {
      throw new IllegalArgumentException("Required argument \"numeroRecibo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("soloACuenta")) {
      boolean soloACuenta;
      soloACuenta = bundle.getBoolean("soloACuenta");
      __args.arguments.put("soloACuenta", soloACuenta);
    } else {
      throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("montoEnTiposDePago")) {
      float montoEnTiposDePago;
      montoEnTiposDePago = bundle.getFloat("montoEnTiposDePago");
      __args.arguments.put("montoEnTiposDePago", montoEnTiposDePago);
    } else {
      throw new IllegalArgumentException("Required argument \"montoEnTiposDePago\" is missing and does not have an android:defaultValue");
    }
    return __args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ValueDoubleArgument getMontoDoubleArgument() {
    return (ValueDoubleArgument) arguments.get("montoDoubleArgument");
  }

  @SuppressWarnings("unchecked")
  public long getNumeroRecibo() {
    return (long) arguments.get("numeroRecibo");
  }

  @SuppressWarnings("unchecked")
  public boolean getSoloACuenta() {
    return (boolean) arguments.get("soloACuenta");
  }

  @SuppressWarnings("unchecked")
  public float getMontoEnTiposDePago() {
    return (float) arguments.get("montoEnTiposDePago");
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
    CobranzasRegistrarPagoDialogFragmentArgs that = (CobranzasRegistrarPagoDialogFragmentArgs) object;
    if (arguments.containsKey("montoDoubleArgument") != that.arguments.containsKey("montoDoubleArgument")) {
      return false;
    }
    // A null amount can occur only if the map was filled outside fromBundle, which rejects null.
    if (getMontoDoubleArgument() != null ? !getMontoDoubleArgument().equals(that.getMontoDoubleArgument()) : that.getMontoDoubleArgument() != null) {
      return false;
    }
    if (arguments.containsKey("numeroRecibo") != that.arguments.containsKey("numeroRecibo")) {
      return false;
    }
    if (getNumeroRecibo() != that.getNumeroRecibo()) {
      return false;
    }
    if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
      return false;
    }
    if (getSoloACuenta() != that.getSoloACuenta()) {
      return false;
    }
    if (arguments.containsKey("montoEnTiposDePago") != that.arguments.containsKey("montoEnTiposDePago")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==. This
    // keeps equals consistent with the floatToIntBits term in hashCode.
    if (Float.compare(that.getMontoEnTiposDePago(), getMontoEnTiposDePago()) != 0) {
      return false;
    }
    return true;
  }

  /**
   * With montoDoubleArgument hash m, numeroRecibo 3 and soloACuenta true, the first three steps
   * give 31+m, 31*(31+m)+3 and 31*(31*(31+m)+3)+1, before the float bits are added.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMontoDoubleArgument() != null ? getMontoDoubleArgument().hashCode() : 0);
    result = 31 * result + (int) (getNumeroRecibo() ^ (getNumeroRecibo() >>> 32));
    result = 31 * result + (getSoloACuenta() ? 1 : 0);
    result = 31 * result + Float.floatToIntBits(getMontoEnTiposDePago());
    return result;
  }

  @Override
  public String toString() {
    return "CobranzasRegistrarPagoDialogFragmentArgs{"
        + "montoDoubleArgument=" + getMontoDoubleArgument()
        + ", numeroRecibo=" + getNumeroRecibo()
        + ", soloACuenta=" + getSoloACuenta()
        + ", montoEnTiposDePago=" + getMontoEnTiposDePago()
        + "}";
  }
}
