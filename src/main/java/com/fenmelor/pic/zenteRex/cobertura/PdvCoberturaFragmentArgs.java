/*
 * Holds one required Cliente under the key "client". fromBundle reads and checks it, getClient
 * returns it, and toBundle writes it back. equals, hashCode and toString all go through getClient.
 * The value sits in a private untyped HashMap. The constructor is private, so fromBundle is the
 * only way to build an instance.
 */
package com.fenmelor.pic.zenteRex.cobertura;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.model.Cliente;

import java.io.Serializable;
import java.util.HashMap;

public class PdvCoberturaFragmentArgs {
  private final HashMap arguments = new HashMap();

  private PdvCoberturaFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PdvCoberturaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PdvCoberturaFragmentArgs __result = new PdvCoberturaFragmentArgs();
    // The class loader is set before reading so the Bundle can rebuild the app's Cliente class
    // when it unparcels.
    bundle.setClassLoader(PdvCoberturaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("client")) {
      Cliente client;
      // A check on the class itself: if Cliente were neither Parcelable nor Serializable, every
      // bundle holding the key would fail here.
      if (Parcelable.class.isAssignableFrom(Cliente.class) || Serializable.class.isAssignableFrom(Cliente.class)) {
        // bundle.get returns the raw value; a value of another type throws ClassCastException on
        // this cast.
        client = (Cliente) bundle.get("client");
      } else {
        throw new UnsupportedOperationException(Cliente.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected just like a missing key.
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("client", client);
    } else {
      throw new IllegalArgumentException("Required argument \"client\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Cliente getClient() {
    return (Cliente) arguments.get("client");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("client")) {
      Cliente client = (Cliente) arguments.get("client");
      // Parcelable is preferred over Serializable; a null value also goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(Cliente.class) || client == null) {
        __result.putParcelable("client", Parcelable.class.cast(client));
      } else if (Serializable.class.isAssignableFrom(Cliente.class)) {
        __result.putSerializable("client", Serializable.class.cast(client));
      } else {
        throw new UnsupportedOperationException(Cliente.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PdvCoberturaFragmentArgs that = (PdvCoberturaFragmentArgs) object;
    if (arguments.containsKey("client") != that.arguments.containsKey("client")) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, otherwise Cliente.equals decides.
    if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and multiplies by 31 before adding Cliente's hash. A null client gives 31 * 1
    // + 0 = 31.
    result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PdvCoberturaFragmentArgs{"
        + "client=" + getClient() + ""
        + "}";
  }
}
