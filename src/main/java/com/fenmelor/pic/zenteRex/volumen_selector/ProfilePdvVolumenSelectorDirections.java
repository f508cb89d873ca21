/*
 * Navigation directions out of the profile volume screen: one static factory per action. The
 * client action keeps its argument in a private map, and getArguments turns it into a Bundle when
 * the navigation runs. The other action carries no arguments, only its id. equals, hashCode and
 * toString use the stored client and the action id.
 */
package com.fenmelor.pic.zenteRex.volumen_selector;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.model.Cliente;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class ProfilePdvVolumenSelectorDirections {
  /**
   * Private because the class is only used through its static factories.
   */
  private ProfilePdvVolumenSelectorDirections() {
  }

  /**
   * The constructor rejects null, so every instance built here holds the "client" key from the
   * start.
   */
  @NonNull
  public static ActionToProfilePdvNordeToFragment actionToProfilePdvNordeToFragment(@NonNull Cliente client) {
    return new ActionToProfilePdvNordeToFragment(client);
  }

  @NonNull
  public static NavDirections actionToSolsaBexNegocioCervezaFragment() {
    return new ActionOnlyNavDirections(R.id.action_profilePdvVolumenFragment_to_solsaBexNegocioCervezaFragment);
  }

  public static class ActionToProfilePdvNordeToFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. Only "client" is ever written, and always with a Cliente, so
     * the unchecked casts in the getters hold.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToProfilePdvNordeToFragment(@NonNull Cliente client) {
      // The annotation alone does not stop Java callers from passing null, so the check is made at
      // run time.
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("client", client);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToProfilePdvNordeToFragment setClient(@NonNull Cliente client) {
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored client; returning this lets calls be chained.
      this.arguments.put("client", client);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("client")) {
        Cliente client = (Cliente) arguments.get("client");
        // The check is on the declared class Cliente, not on the instance. If Cliente is
        // Parcelable the client goes in with putParcelable, otherwise with putSerializable if it
        // is Serializable.
        if (Parcelable.class.isAssignableFrom(Cliente.class) || client == null) {
          __outArguments.putParcelable("client", Parcelable.class.cast(client));
        } else if (Serializable.class.isAssignableFrom(Cliente.class)) {
          __outArguments.putSerializable("client", Serializable.class.cast(client));
        } else {
          // This is thrown when the bundle is built, not when the directions are created.
          throw new UnsupportedOperationException(Cliente.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvVolumenFragment_to_PDVNordeToFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Cliente getClient() {
      return (Cliente) arguments.get("client");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToProfilePdvNordeToFragment that = (ActionToProfilePdvNordeToFragment) object;
      // Two directions are equal only when both have or both lack the key, their clients are equal
      // under Cliente.equals, and their action ids match.
      if (arguments.containsKey("client") != that.arguments.containsKey("client")) {
        return false;
      }
      if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same fields as equals, so equal directions share a hash. With no client the
      // result is 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToProfilePdvNordeToFragment(actionId=" + getActionId() + "){client=" + getClient() + "}";
    }
  }
}
