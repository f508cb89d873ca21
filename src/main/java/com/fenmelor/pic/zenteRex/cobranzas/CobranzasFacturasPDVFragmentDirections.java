/*
 * Builds the three navigation actions that leave the invoice screen. They go to a partial-payment
 * dialog taking a ValueDoubleArgument and a list position, a resume screen taking a client code,
 * and a receipt screen taking a long id. Each static method only calls the matching constructor,
 * which stores values in a public HashMap. The Navigation component later calls getActionId and
 * getArguments, and getArguments is where values become Bundle entries. Primitive arguments are
 * boxed into the map and unboxed by the getters, while equality and hashing follow the argument
 * values plus the action id.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasFacturasPDVFragmentDirections {
  /**
   * The constructor throws IllegalArgumentException if saldoDoubleArgument is null. position is
   * stored as given, with no range check.
   */
  @NonNull
  public static ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment actionToCobranzasPagoParcialDialogFragment(
      @NonNull ValueDoubleArgument saldoDoubleArgument, int position) {
    return new ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment(saldoDoubleArgument, position);
  }

  /**
   * Only clientCode is passed, so the three boolean flags of that action fall back to their
   * defaults.
   */
  @NonNull
  public static ActionCobranzasFacturasPDVFragmentToSendResumeFragment actionToSendResumeFragment(
      @NonNull String clientCode) {
    return new ActionCobranzasFacturasPDVFragmentToSendResumeFragment(clientCode);
  }

  /**
   * Any long is accepted, including zero and negatives, because no check runs on reciboId.
   */
  @NonNull
  public static ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment actionToCobranzasPagoComprobanteFragment(
      long reciboId) {
    return new ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment(reciboId);
  }

  /**
   * Acción: CobranzasFacturasPDVFragment -> CobranzasPagoParcialDialogFragment
   */
  public static class ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment(
        @NonNull ValueDoubleArgument saldoDoubleArgument, int position) {
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      // position is autoboxed to Integer here and unboxed by getArguments and getPosition.
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      this.arguments.put("position", position);
    }

    /**
     * Chooses the Bundle encoding from the declared class ValueDoubleArgument, not from the stored
     * instance, so the same branch is taken on every call. Parcelable wins over Serializable when
     * the class implements both, and a null value goes through putParcelable as null.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("unchecked")
      Bundle __result = new Bundle();
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", (Parcelable) Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", (Serializable) Serializable.class.cast(saldoDoubleArgument));
        } else {
          // Reached only if ValueDoubleArgument implements neither interface. The error then
          // appears when navigation asks for the arguments, not when the action is built.
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasFacturasPDVFragment_to_cobranzasPagoParcialDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    /**
     * Unboxes the stored Integer. The constructor always puts this key, so the cast finds a value
     * unless the public map is edited.
     */
    @SuppressWarnings("unchecked")
    public int getPosition() {
      return (int) arguments.get("position");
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
      ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment that = (ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment) object;
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      // position is a primitive after unboxing, so it is compared with != rather than equals.
      if (getPosition() != that.getPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Position adds directly as an int. With saldo hash s, position 2 and action id a, the result
     * is 31*(31*(31+s)+2)+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasFacturasPDVFragmentToCobranzasPagoParcialDialogFragment(actionId=" + getActionId() + "){"
          + "saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", position=" + getPosition()
          + "}";
    }
  }

  /**
   * Acción: CobranzasFacturasPDVFragment -> SendResumeFragment
   */
  public static class ActionCobranzasFacturasPDVFragmentToSendResumeFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * Stores only clientCode, without a null check. fromHome, fromProfilePdv and fromClient stay
     * absent, so their defaults apply.
     */
    public ActionCobranzasFacturasPDVFragmentToSendResumeFragment(@NonNull String clientCode) {
      this.arguments.put("clientCode", clientCode);
    }

    /**
     * Always writes all three flags, using the map value when present and otherwise the defaults
     * true, false and false. The destination therefore receives every flag even though the
     * constructor sets none. clientCode is copied only if its key is present.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("unchecked")
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (boolean) arguments.get("fromHome");
        __result.putBoolean("fromHome", fromHome);
      } else {
        __result.putBoolean("fromHome", true);
      }
      if (arguments.containsKey("fromProfilePdv")) {
        boolean fromProfilePdv = (boolean) arguments.get("fromProfilePdv");
        __result.putBoolean("fromProfilePdv", fromProfilePdv);
      } else {
        __result.putBoolean("fromProfilePdv", false);
      }
      if (arguments.containsKey("fromClient")) {
        boolean fromClient = (boolean) arguments.get("fromClient");
        __result.putBoolean("fromClient", fromClient);
      } else {
        __result.putBoolean("fromClient", false);
      }
      if (arguments.containsKey("clientCode")) {
        String clientCode = (String) arguments.get("clientCode");
        __result.putString("clientCode", clientCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasFacturasPDVFragment_to_SendResumeFragment;
    }

    /**
     * Returns true when the key is absent, matching the default that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean isFromHome() {
      return arguments.containsKey("fromHome") ? (boolean) arguments.get("fromHome") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromProfilePdv() {
      return arguments.containsKey("fromProfilePdv") ? (boolean) arguments.get("fromProfilePdv") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromClient() {
      return arguments.containsKey("fromClient") ? (boolean) arguments.get("fromClient") : false;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClientCode() {
      return (String) arguments.get("clientCode");
    }

    /**
     * Key presence is compared separately from value. An action whose map holds fromHome=true
     * explicitly is not equal to one without the key, although both report isFromHome() as true
     * and produce the same hashCode.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasFacturasPDVFragmentToSendResumeFragment that = (ActionCobranzasFacturasPDVFragmentToSendResumeFragment) object;
      if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
        return false;
      }
      if (isFromHome() != that.isFromHome()) {
        return false;
      }
      if (arguments.containsKey("fromProfilePdv") != that.arguments.containsKey("fromProfilePdv")) {
        return false;
      }
      if (isFromProfilePdv() != that.isFromProfilePdv()) {
        return false;
      }
      if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
        return false;
      }
      if (isFromClient() != that.isFromClient()) {
        return false;
      }
      if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
        return false;
      }
      if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Booleans add as 1 or 0. With the default flags the first three steps give 32, 992 and 30752;
     * then clientCode hash c and action id a give 31*(31*30752+c)+a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (isFromHome() ? 1 : 0);
      result = 31 * result + (isFromProfilePdv() ? 1 : 0);
      result = 31 * result + (isFromClient() ? 1 : 0);
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasFacturasPDVFragmentToSendResumeFragment(actionId=" + getActionId() + "){"
          + "fromHome=" + isFromHome()
          + ", fromProfilePdv=" + isFromProfilePdv()
          + ", fromClient=" + isFromClient()
          + ", clientCode=" + getClientCode()
          + "}";
    }
  }

  /**
   * Acción: CobranzasFacturasPDVFragment -> CobranzasPagoComprobanteFragment
   */
  public static class ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    public ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment(long reciboId) {
      // reciboId is autoboxed to Long here; getArguments and getReciboId unbox it with a long
      // cast.
      this.arguments.put("reciboId", reciboId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("unchecked")
      Bundle __result = new Bundle();
      if (arguments.containsKey("reciboId")) {
        long reciboId = (long) arguments.get("reciboId");
        __result.putLong("reciboId", reciboId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasFacturasPDVFragment_to_cobranzasPagoComprobanteFragment;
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
      ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment that = (ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment) object;
      if (arguments.containsKey("reciboId") != that.arguments.containsKey("reciboId")) {
        return false;
      }
      if (getReciboId() != that.getReciboId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves. reciboId 5 gives 5 and a
     * result of 31*36+a for action id a, while 4294967297 (2^32+1) gives 1 ^ 1 = 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int) (getReciboId() ^ (getReciboId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasFacturasPDVFragmentToCobranzasPagoComprobanteFragment(actionId=" + getActionId() + "){"
          + "reciboId=" + getReciboId()
          + "}";
    }
  }
}
