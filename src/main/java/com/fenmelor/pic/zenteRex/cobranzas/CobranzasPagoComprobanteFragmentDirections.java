/*
 * Builds typed navigation requests from one payment screen to eight dialogs: registering a
 * payment, and entering cash, cheque, ticket, bank deposit, withholding, other-value or transfer
 * entries. Each static factory forwards its parameters to the constructor of a matching nested
 * class, which checks non-null parameters and stores every value in a string-keyed HashMap. A
 * navigation controller reads the holder through getActionId, for the destination, and
 * getArguments, which copies the map into a new Bundle under the same keys the destination reads
 * back. The holders also give typed getters and value-based equals, hashCode and toString, so two
 * requests built from equal values compare equal.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter;
import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Has no fields and no instance state. Every factory returns a fresh holder, so null checks and
 * boxing happen in the nested constructors. An argument added to a factory must also be added to
 * that holder's constructor, getArguments, getters, equals, hashCode and toString.
 */
public class CobranzasPagoComprobanteFragmentDirections {
  /**
   * A null montoDoubleArgument makes the constructor throw IllegalArgumentException before any
   * holder is returned. numeroRecibo, soloACuenta and montoEnTiposDePago are primitives, so they
   * can never be null and are not checked.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment(
      @NonNull ValueDoubleArgument montoDoubleArgument, long numeroRecibo, boolean soloACuenta,
      float montoEnTiposDePago) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment(montoDoubleArgument, numeroRecibo, soloACuenta, montoEnTiposDePago);
  }

  /**
   * The cash dialog takes saldoDoubleArgument first and toEdit second, while the cheque, ticket,
   * deposit, withholding and transfer factories take toEdit and editPosition first. The parameter
   * types differ, so a call in the wrong order fails to compile rather than swapping values.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(
      @NonNull ValueDoubleArgument saldoDoubleArgument, @Nullable CobranzasCargaEfectivoAdapter toEdit,
      int editPosition, boolean soloACuenta) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(saldoDoubleArgument, toEdit, editPosition, soloACuenta);
  }

  /**
   * bancoList and entidadBancoList are two separate arrays. Neither this factory nor the
   * constructor compares their lengths or contents; both arrays only have to be non-null.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(
      @Nullable CobranzasCargaChequeAdapter toEdit, int editPosition,
      @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
      @NonNull int[] entidadBancoList, boolean soloACuenta) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(toEdit, editPosition, saldoDoubleArgument, bancoList, entidadBancoList, soloACuenta);
  }

  /**
   * Same shape as the cash request with a different parameter order: the adapter is nullable, and
   * only saldoDoubleArgument is null-checked.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment(
      @Nullable CobranzasCargaTicketsAdapter toEdit, int editPosition,
      @NonNull ValueDoubleArgument saldoDoubleArgument, boolean soloACuenta) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment(toEdit, editPosition, saldoDoubleArgument, soloACuenta);
  }

  /**
   * referenciaEntidad is passed through as a plain int with no range check, so any value,
   * including zero or a negative, reaches the dialog unchanged.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment actionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(
      @Nullable CobranzasCargaDepositoBancarioAdapter toEdit, int editPosition,
      @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
      boolean soloACuenta, int referenciaEntidad) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(toEdit, editPosition, saldoDoubleArgument, bancoList, soloACuenta, referenciaEntidad);
  }

  /**
   * Like the deposit request but without referenciaEntidad. bancoList must be non-null; an empty
   * array is accepted.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(
      @Nullable CobranzasCargaRetencionesAdapter toEdit, int editPosition,
      @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
      boolean soloACuenta) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(toEdit, editPosition, saldoDoubleArgument, bancoList, soloACuenta);
  }

  /**
   * codigoValor and descripcionValor are null-checked in the constructor, but empty strings pass
   * unchanged.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(
      @NonNull ValueDoubleArgument saldoDoubleArgument, @Nullable CobranzasCargaOtrosAdapter toEdit,
      int editPosition, @NonNull String codigoValor, @NonNull String descripcionValor,
      boolean soloACuenta) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(saldoDoubleArgument, toEdit, editPosition, codigoValor, descripcionValor, soloACuenta);
  }

  /**
   * Same parameter list as the deposit factory. Because the holder class and action id differ, a
   * transfer request never equals a deposit request built from the same values.
   */
  @NonNull
  public static ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment actionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(
      @Nullable CobranzasCargaTransferenciaAdapter toEdit, int editPosition,
      @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
      boolean soloACuenta, int referenciaEntidad) {
    return new ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(toEdit, editPosition, saldoDoubleArgument, bancoList, soloACuenta, referenciaEntidad);
  }

  /**
   * Holds the four arguments for the payment-registration dialog. Only its constructor and the
   * code that holds the public map can change what it carries.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The key strings must match the names the
     * destination reads from its Bundle. The constructor fills every key, so the containsKey
     * checks below only fail if outside code removes entries from this public map.
     */
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment(
        @NonNull ValueDoubleArgument montoDoubleArgument, long numeroRecibo,
        boolean soloACuenta, float montoEnTiposDePago) {
      // The check runs before any put. A null argument throws IllegalArgumentException and no
      // holder escapes the constructor.
      if (montoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"montoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("montoDoubleArgument", montoDoubleArgument);
      // Autoboxed to Long here. getNumeroRecibo and getArguments cast it back with (long), which
      // unboxes it.
      this.arguments.put("numeroRecibo", numeroRecibo);
      this.arguments.put("soloACuenta", soloACuenta);
      // Autoboxed to Float. Any float, including NaN or negative values, is stored as given.
      this.arguments.put("montoEnTiposDePago", montoEnTiposDePago);
    }

    @Override
    public int getActionId() {
      // Constant resource id of the navigation action. The navigation graph maps it to the
      // destination dialog, so it must name an action defined from this screen.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasRegistrarPagoDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds a new Bundle on every call from the current map contents. Two calls return distinct
      // Bundles holding the same values.
      Bundle __result = new Bundle();
      // Each argument is written only if its key is present. A key removed from the map is simply
      // absent from the Bundle, and the receiver sees its default.
      if (arguments.containsKey("montoDoubleArgument")) {
        ValueDoubleArgument montoDoubleArgument = (ValueDoubleArgument) arguments.get("montoDoubleArgument");
        // The branch depends on the declared class, not the runtime instance. For example, if
        // ValueDoubleArgument implements Parcelable, every value goes through putParcelable. A
        // null value always takes this branch, whatever the class implements.
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || montoDoubleArgument == null) {
          __result.putParcelable("montoDoubleArgument", Parcelable.class.cast(montoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("montoDoubleArgument", Serializable.class.cast(montoDoubleArgument));
        } else {
          // Reached only for a non-null value of a class that is neither Parcelable nor
          // Serializable. The failure appears when the Bundle is built, not when the holder is
          // constructed.
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("numeroRecibo")) {
        // The cast unboxes the stored Long. A key mapped to null would throw NullPointerException
        // here even though containsKey returned true.
        long numeroRecibo = (long) arguments.get("numeroRecibo");
        __result.putLong("numeroRecibo", numeroRecibo);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      if (arguments.containsKey("montoEnTiposDePago")) {
        // Written with putFloat, so the receiver must read it as a float under the same key.
        // Reading it as a double finds no entry.
        float montoEnTiposDePago = (float) arguments.get("montoEnTiposDePago");
        __result.putFloat("montoEnTiposDePago", montoEnTiposDePago);
      }
      return __result;
    }

    @NonNull
    public ValueDoubleArgument getMontoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("montoDoubleArgument");
    }

    public long getNumeroRecibo() {
      // Unboxing cast: it throws NullPointerException if the key has been removed from the public
      // map, because get then returns null.
      return (long) arguments.get("numeroRecibo");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    public float getMontoEnTiposDePago() {
      // Like the other primitive getters, this relies on the constructor having put the key. It
      // does no default handling of its own.
      return (float) arguments.get("montoEnTiposDePago");
    }

    @Override
    public boolean equals(Object object) {
      // Same instance short-circuits, so the argument checks below are skipped.
      if (this == object) {
          return true;
      }
      // getClass comparison rather than instanceof: a subclass instance is never equal to this
      // class, so equals stays symmetric.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment) object;
      // For each argument, key presence is compared first and then the value. Two holders where
      // one lacks a key differ even if the getter results would match.
      if (arguments.containsKey("montoDoubleArgument") != that.arguments.containsKey("montoDoubleArgument")) {
        return false;
      }
      // Delegates to ValueDoubleArgument.equals. If that class does not override equals, two
      // holders are equal only when they share the same instance.
      if (getMontoDoubleArgument() != null ? !getMontoDoubleArgument().equals(that.getMontoDoubleArgument()) : that.getMontoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("numeroRecibo") != that.arguments.containsKey("numeroRecibo")) {
        return false;
      }
      // Exact long comparison. For example, 1001 and 1002 differ, and no tolerance is applied.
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
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
      // Float.floatToIntBits in hashCode, so equal holders hash alike.
      if (Float.compare(that.getMontoEnTiposDePago(), getMontoEnTiposDePago()) != 0) {
        return false;
      }
      // Always true between two instances of this class because the id is a constant. The check is
      // kept in the same chain as the arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier fold in argument order. For example, with argument hash 7 the first
      // step gives 31*1+7 = 38, and each later field computes 31*previous+field.
      int result = 1;
      result = 31 * result + (getMontoDoubleArgument() != null ? getMontoDoubleArgument().hashCode() : 0);
      // Folds the long into an int by XOR-ing its high and low halves. For example, 5 gives 5, and
      // 4294967297 (high half 1, low half 1) gives 1^1 = 0.
      result = 31 * result + (int)(getNumeroRecibo() ^ (getNumeroRecibo() >>> 32));
      // true adds 1 and false adds 0 at this step of the fold.
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      // Uses the raw IEEE bits. For example, 1.0f adds 1065353216 and 0.0f adds 0, while -0.0f
      // adds a different value, matching Float.compare in equals.
      result = 31 * result + Float.floatToIntBits(getMontoEnTiposDePago());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text for logging. The montoDoubleArgument part is whatever its own toString returns, and
      // the getters throw if a primitive key has been removed.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasRegistrarPagoDialogFragment(actionId=" + getActionId() + "){"
          + "montoDoubleArgument=" + getMontoDoubleArgument()
          + ", numeroRecibo=" + getNumeroRecibo()
          + ", soloACuenta=" + getSoloACuenta()
          + ", montoEnTiposDePago=" + getMontoEnTiposDePago()
          + "}";
    }
  }

  /**
   * Holds the cash-entry dialog arguments. toEdit may be null, while the other three are always
   * present.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment implements NavDirections {
    /**
     * Filled completely by the constructor, including a null toEdit, so every key exists from the
     * start.
     */
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(
        @NonNull ValueDoubleArgument saldoDoubleArgument,
        @Nullable CobranzasCargaEfectivoAdapter toEdit, int editPosition, boolean soloACuenta) {
      // Only saldoDoubleArgument is checked. toEdit is annotated nullable and editPosition and
      // soloACuenta are primitives.
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      // A null toEdit is still stored under its key, so containsKey("toEdit") is true and
      // getArguments writes an explicit null entry.
      this.arguments.put("toEdit", toEdit);
      // Stored without validation. A negative or out-of-range position is passed through
      // unchanged, and the dialog has to interpret it.
      this.arguments.put("editPosition", editPosition);
      this.arguments.put("soloACuenta", soloACuenta);
    }

    @Override
    public int getActionId() {
      // Identifies the cash dialog action in the navigation graph.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaEfectivoDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Arguments are written in the same order the constructor stored them. The order does not
      // matter to a Bundle but keeps the methods easy to compare.
      Bundle __result = new Bundle();
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaEfectivoAdapter toEdit = (CobranzasCargaEfectivoAdapter) arguments.get("toEdit");
        // The adapter class decides the storage call. A null toEdit goes through putParcelable as
        // null, so the receiver reads null rather than finding no key.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaEfectivoAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaEfectivoAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          // Thrown only for a non-null adapter whose class is neither Parcelable nor Serializable,
          // at Bundle-building time.
          throw new UnsupportedOperationException(CobranzasCargaEfectivoAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        // Unboxes the stored Integer and copies it with putInt.
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      return __result;
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @Nullable
    public CobranzasCargaEfectivoAdapter getToEdit() {
      // Returns null both when null was passed in and when the key has been removed from the map;
      // callers cannot tell the two apart.
      return (CobranzasCargaEfectivoAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      // Unboxing cast that throws NullPointerException if the entry is missing.
      return (int) arguments.get("editPosition");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment) object;
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      // saldoDoubleArgument is never null after construction, so in practice the first branch of
      // this ternary is taken unless the map was edited.
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      // Null-safe: two null adapters are equal, and a null and a non-null adapter are unequal.
      // Otherwise the adapter's own equals decides.
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      // Positions are compared as plain ints.
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      if (getSoloACuenta() != that.getSoloACuenta()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fold in argument order. For example, saldo hash 7, null toEdit, editPosition 2 and
      // soloACuenta true give 38, 1178, 36520 and then 1132121, before the action id is folded in.
      int result = 1;
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      // A null adapter adds 0, the same as an adapter whose hashCode is 0, which equals still
      // tells apart.
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints toEdit as "null" when no entry is being edited.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaEfectivoDialogFragment(actionId=" + getActionId() + "){"
          + "saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", soloACuenta=" + getSoloACuenta()
          + "}";
    }
  }

  /**
   * Holds the cheque dialog arguments, including two bank arrays. It is the only holder here with
   * an int array.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(
        @Nullable CobranzasCargaChequeAdapter toEdit, int editPosition,
        @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
        @NonNull int[] entidadBancoList, boolean soloACuenta) {
      // These two puts happen before the saldo null check. If a later check throws, the partly
      // filled holder is discarded because the constructor never completes.
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      // The checks run in parameter order, so with several nulls the message names the first one:
      // saldoDoubleArgument, then bancoList, then entidadBancoList.
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      if (bancoList == null) {
        throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
      }
      // Stores the caller's array reference. Later writes to that array by the caller show up in
      // getBancoList, getArguments and hashCode.
      this.arguments.put("bancoList", bancoList);
      if (entidadBancoList == null) {
        throw new IllegalArgumentException("Argument \"entidadBancoList\" is marked as non-null but was passed a null value.");
      }
      // Same reference storage as bancoList. No length match with bancoList is enforced.
      this.arguments.put("entidadBancoList", entidadBancoList);
      this.arguments.put("soloACuenta", soloACuenta);
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaChequeDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaChequeAdapter toEdit = (CobranzasCargaChequeAdapter) arguments.get("toEdit");
        // A null toEdit is written as a null parcelable, so the key still exists in the Bundle.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaChequeAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaChequeAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaChequeAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      // saldoDoubleArgument goes through the same Parcelable-or-Serializable choice as in the
      // other holders. Only a class implementing neither throws.
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bancoList")) {
        String[] bancoList = (String[]) arguments.get("bancoList");
        // putStringArray keeps the array as a String array. An empty array is written as empty,
        // not omitted.
        __result.putStringArray("bancoList", bancoList);
      }
      if (arguments.containsKey("entidadBancoList")) {
        int[] entidadBancoList = (int[]) arguments.get("entidadBancoList");
        // Written with putIntArray, so the receiver must read it with getIntArray under this key.
        __result.putIntArray("entidadBancoList", entidadBancoList);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      return __result;
    }

    @Nullable
    public CobranzasCargaChequeAdapter getToEdit() {
      return (CobranzasCargaChequeAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @NonNull
    public String[] getBancoList() {
      // Returns the stored array itself. Writing into the returned array changes what this holder
      // carries.
      return (String[]) arguments.get("bancoList");
    }

    @NonNull
    public int[] getEntidadBancoList() {
      // Same shared-array behaviour as getBancoList.
      return (int[]) arguments.get("entidadBancoList");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment) object;
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("bancoList") != that.arguments.containsKey("bancoList")) {
        return false;
      }
      // Arrays use Object.equals, which is reference identity. Two holders built with different
      // arrays of identical contents compare unequal, while two built with the same array compare
      // equal.
      if (getBancoList() != null ? !getBancoList().equals(that.getBancoList()) : that.getBancoList() != null) {
        return false;
      }
      if (arguments.containsKey("entidadBancoList") != that.arguments.containsKey("entidadBancoList")) {
        return false;
      }
      // Identity comparison again: the int array must be the same instance for the holders to be
      // equal.
      if (getEntidadBancoList() != null ? !getEntidadBancoList().equals(that.getEntidadBancoList()) : that.getEntidadBancoList() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      // soloACuenta is compared last, before the action id.
      if (getSoloACuenta() != that.getSoloACuenta()) {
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
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      // Arrays.hashCode is content-based and gives 0 for null. For example, the string array {"a"}
      // gives 31*1 + "a".hashCode() = 31+97 = 128.
      result = 31 * result + java.util.Arrays.hashCode(getBancoList());
      // Content hash of the int array. For example, {1, 2} gives 31*(31*1+1)+2 = 994, and an empty
      // array gives 1.
      result = 31 * result + java.util.Arrays.hashCode(getEntidadBancoList());
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays are concatenated with their default toString, which shows the type and identity
      // hash, not the bank entries.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaChequeDialogFragment(actionId=" + getActionId() + "){"
          + "toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", bancoList=" + getBancoList()
          + ", entidadBancoList=" + getEntidadBancoList()
          + ", soloACuenta=" + getSoloACuenta()
          + "}";
    }
  }

  /**
   * Holds the ticket dialog arguments. Its shape is the same as the cash holder, with the
   * parameters in a different order.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment(
        @Nullable CobranzasCargaTicketsAdapter toEdit, int editPosition,
        @NonNull ValueDoubleArgument saldoDoubleArgument, boolean soloACuenta) {
      // toEdit and editPosition are stored before the null check on saldoDoubleArgument. A throw
      // discards them along with the holder.
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      this.arguments.put("soloACuenta", soloACuenta);
    }

    @Override
    public int getActionId() {
      // Identifies the ticket dialog action.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaTicketsDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Writes toEdit, editPosition, saldoDoubleArgument and soloACuenta, each only if its key is
      // still present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaTicketsAdapter toEdit = (CobranzasCargaTicketsAdapter) arguments.get("toEdit");
        // A null toEdit is stored as a null parcelable. A non-null one uses whichever interface
        // its class implements.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaTicketsAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaTicketsAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaTicketsAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      return __result;
    }

    @Nullable
    public CobranzasCargaTicketsAdapter getToEdit() {
      // Nullable result. Null means either that no adapter was given or that the key was removed.
      return (CobranzasCargaTicketsAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment) object;
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      // Uses the adapter's own equals when present. Two holders with null adapters match on this
      // field.
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      // Plain boolean comparison.
      if (getSoloACuenta() != that.getSoloACuenta()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Fold order is toEdit, editPosition, saldoDoubleArgument, soloACuenta, then action id. It
      // differs from the cash holder's order, so the same values give different hashes across the
      // two classes, which equals already keeps apart.
      int result = 1;
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string starts with the class name and action id, then lists the arguments in fold
      // order.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTicketsDialogFragment(actionId=" + getActionId() + "){"
          + "toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", soloACuenta=" + getSoloACuenta()
          + "}";
    }
  }

  /**
   * Holds the bank-deposit dialog arguments. It carries bancoList and referenciaEntidad but no
   * second bank array.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(
        @Nullable CobranzasCargaDepositoBancarioAdapter toEdit, int editPosition,
        @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
        boolean soloACuenta, int referenciaEntidad) {
      // A null toEdit is stored as an explicit null mapping, keeping the key present for
      // getArguments.
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      // bancoList is required non-null, while its contents and length are not checked.
      if (bancoList == null) {
        throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bancoList", bancoList);
      this.arguments.put("soloACuenta", soloACuenta);
      // Boxed Integer under "referenciaEntidad". The receiver reads it with getInt, which returns
      // 0 if the key is absent from the Bundle.
      this.arguments.put("referenciaEntidad", referenciaEntidad);
    }

    @Override
    public int getActionId() {
      // Identifies the deposit dialog action in the navigation graph.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaDepositoBancarioDialogFagment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaDepositoBancarioAdapter toEdit = (CobranzasCargaDepositoBancarioAdapter) arguments.get("toEdit");
        // Same Parcelable-or-Serializable choice as the other adapter types. A null adapter
        // bypasses the class check.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaDepositoBancarioAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaDepositoBancarioAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaDepositoBancarioAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bancoList")) {
        String[] bancoList = (String[]) arguments.get("bancoList");
        // The array reference is handed to the Bundle as is; no copy is made here.
        __result.putStringArray("bancoList", bancoList);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      if (arguments.containsKey("referenciaEntidad")) {
        // Copied with putInt after unboxing; it throws NullPointerException only if the key maps
        // to null.
        int referenciaEntidad = (int) arguments.get("referenciaEntidad");
        __result.putInt("referenciaEntidad", referenciaEntidad);
      }
      return __result;
    }

    @Nullable
    public CobranzasCargaDepositoBancarioAdapter getToEdit() {
      return (CobranzasCargaDepositoBancarioAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @NonNull
    public String[] getBancoList() {
      // Returns the array stored at construction, shared with the caller who passed it.
      return (String[]) arguments.get("bancoList");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    public int getReferenciaEntidad() {
      // Unboxes the stored Integer. No default applies if the entry was removed.
      return (int) arguments.get("referenciaEntidad");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment) object;
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("bancoList") != that.arguments.containsKey("bancoList")) {
        return false;
      }
      // Identity comparison for the array: content-equal but separate arrays make the holders
      // unequal.
      if (getBancoList() != null ? !getBancoList().equals(that.getBancoList()) : that.getBancoList() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      if (getSoloACuenta() != that.getSoloACuenta()) {
        return false;
      }
      if (arguments.containsKey("referenciaEntidad") != that.arguments.containsKey("referenciaEntidad")) {
        return false;
      }
      // Plain int comparison, so 0 and any other value differ.
      if (getReferenciaEntidad() != that.getReferenciaEntidad()) {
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
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      // Content-based hash, so the same array instance hashes consistently with identity-based
      // equals.
      result = 31 * result + java.util.Arrays.hashCode(getBancoList());
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      // The integer is added directly. For example, referenciaEntidad 3 after a running value of
      // 10 gives 31*10+3 = 313.
      result = 31 * result + getReferenciaEntidad();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // bancoList prints as its identity string, not its elements.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaDepositoBancarioDialogFagment(actionId=" + getActionId() + "){"
          + "toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", bancoList=" + getBancoList()
          + ", soloACuenta=" + getSoloACuenta()
          + ", referenciaEntidad=" + getReferenciaEntidad()
          + "}";
    }
  }

  /**
   * Holds the withholding dialog arguments. It is the same as the deposit holder without
   * referenciaEntidad.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(
        @Nullable CobranzasCargaRetencionesAdapter toEdit, int editPosition,
        @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
        boolean soloACuenta) {
      // Stored before validation of the required parameters. On a throw nothing is kept because
      // the instance never escapes.
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      // A null bancoList is rejected here rather than later in getArguments, which would otherwise
      // write a null array.
      if (bancoList == null) {
        throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bancoList", bancoList);
      this.arguments.put("soloACuenta", soloACuenta);
    }

    @Override
    public int getActionId() {
      // Identifies the withholding dialog action.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaRetencionesDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Produces a Bundle with five keys when the map is complete: toEdit, editPosition,
      // saldoDoubleArgument, bancoList and soloACuenta.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaRetencionesAdapter toEdit = (CobranzasCargaRetencionesAdapter) arguments.get("toEdit");
        if (Parcelable.class.isAssignableFrom(CobranzasCargaRetencionesAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaRetencionesAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaRetencionesAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bancoList")) {
        String[] bancoList = (String[]) arguments.get("bancoList");
        // An empty bancoList is written as an empty array, not skipped.
        __result.putStringArray("bancoList", bancoList);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      return __result;
    }

    @Nullable
    public CobranzasCargaRetencionesAdapter getToEdit() {
      return (CobranzasCargaRetencionesAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @NonNull
    public String[] getBancoList() {
      // Shares the caller's array; writes through it are visible to this holder.
      return (String[]) arguments.get("bancoList");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment) object;
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("bancoList") != that.arguments.containsKey("bancoList")) {
        return false;
      }
      // Reference comparison, as in the other array-bearing holders.
      if (getBancoList() != null ? !getBancoList().equals(that.getBancoList()) : that.getBancoList() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      if (getSoloACuenta() != that.getSoloACuenta()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Arrays.hashCode(null) would give 0, but the constructor guarantees a non-null array unless
      // the map is changed.
      int result = 1;
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      result = 31 * result + java.util.Arrays.hashCode(getBancoList());
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the class's own name in the text. It is useful to tell requests apart in logs, since
      // several holders print the same argument names.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaRetencionesDialogFragment(actionId=" + getActionId() + "){"
          + "toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", bancoList=" + getBancoList()
          + ", soloACuenta=" + getSoloACuenta()
          + "}";
    }
  }

  /**
   * Holds the other-value dialog arguments, the only holder that carries strings.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(
        @NonNull ValueDoubleArgument saldoDoubleArgument,
        @Nullable CobranzasCargaOtrosAdapter toEdit, int editPosition, @NonNull String codigoValor,
        @NonNull String descripcionValor, boolean soloACuenta) {
      // Checks and stores in parameter order: saldoDoubleArgument, toEdit, editPosition, then the
      // two strings. A null string throws after the earlier puts, discarding them.
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      // Rejects only null. An empty codigoValor passes and is sent to the dialog as an empty
      // string.
      if (codigoValor == null) {
        throw new IllegalArgumentException("Argument \"codigoValor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigoValor", codigoValor);
      // Same rule for the description: non-null is required, and any length is accepted.
      if (descripcionValor == null) {
        throw new IllegalArgumentException("Argument \"descripcionValor\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("descripcionValor", descripcionValor);
      this.arguments.put("soloACuenta", soloACuenta);
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaOtrosDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaOtrosAdapter toEdit = (CobranzasCargaOtrosAdapter) arguments.get("toEdit");
        // A null toEdit takes the parcelable branch and is written as null.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaOtrosAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaOtrosAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaOtrosAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("codigoValor")) {
        String codigoValor = (String) arguments.get("codigoValor");
        // putString keeps the value under "codigoValor"; the receiver reads it back with getString
        // under the same key.
        __result.putString("codigoValor", codigoValor);
      }
      if (arguments.containsKey("descripcionValor")) {
        String descripcionValor = (String) arguments.get("descripcionValor");
        // Written after codigoValor. Order within the Bundle has no effect on reading.
        __result.putString("descripcionValor", descripcionValor);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      return __result;
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @Nullable
    public CobranzasCargaOtrosAdapter getToEdit() {
      return (CobranzasCargaOtrosAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public String getCodigoValor() {
      // Returns the stored String, which is immutable, so sharing it has no side effects.
      return (String) arguments.get("codigoValor");
    }

    @NonNull
    public String getDescripcionValor() {
      // Non-null after construction unless the map entry is removed or set to null from outside.
      return (String) arguments.get("descripcionValor");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment) object;
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("codigoValor") != that.arguments.containsKey("codigoValor")) {
        return false;
      }
      // String.equals compares contents, unlike the array fields in other holders. Two holders
      // with equal code text match even when they hold different String instances.
      if (getCodigoValor() != null ? !getCodigoValor().equals(that.getCodigoValor()) : that.getCodigoValor() != null) {
        return false;
      }
      if (arguments.containsKey("descripcionValor") != that.arguments.containsKey("descripcionValor")) {
        return false;
      }
      // Content comparison for the description as well.
      if (getDescripcionValor() != null ? !getDescripcionValor().equals(that.getDescripcionValor()) : that.getDescripcionValor() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      if (getSoloACuenta() != that.getSoloACuenta()) {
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
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      // String.hashCode is content-based and gives 0 for an empty string here. For example, "A"
      // contributes 65 at this step.
      result = 31 * result + (getCodigoValor() != null ? getCodigoValor().hashCode() : 0);
      result = 31 * result + (getDescripcionValor() != null ? getDescripcionValor().hashCode() : 0);
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Strings print with no quoting, so an empty codigoValor shows as "codigoValor=" with
      // nothing after it.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaOtrosDialogFragment(actionId=" + getActionId() + "){"
          + "saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", codigoValor=" + getCodigoValor()
          + ", descripcionValor=" + getDescripcionValor()
          + ", soloACuenta=" + getSoloACuenta()
          + "}";
    }
  }

  /**
   * Holds the transfer dialog arguments. Its fields and checks match the deposit holder, but it
   * has its own class and action id.
   */
  public static class ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(
        @Nullable CobranzasCargaTransferenciaAdapter toEdit, int editPosition,
        @NonNull ValueDoubleArgument saldoDoubleArgument, @NonNull String[] bancoList,
        boolean soloACuenta, int referenciaEntidad) {
      // A null adapter is kept as a present key with a null value, so the Bundle gets an explicit
      // null entry.
      this.arguments.put("toEdit", toEdit);
      this.arguments.put("editPosition", editPosition);
      if (saldoDoubleArgument == null) {
        throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
      // Required non-null. The deposit and transfer holders both enforce it, while
      // referenciaEntidad is never validated.
      if (bancoList == null) {
        throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bancoList", bancoList);
      this.arguments.put("soloACuenta", soloACuenta);
      // Stored as a boxed Integer. Any int value, including negative ones, is accepted.
      this.arguments.put("referenciaEntidad", referenciaEntidad);
    }

    @Override
    public int getActionId() {
      // Identifies the transfer dialog action. It is the only thing besides the class that
      // distinguishes this request from a deposit request with the same values.
      return R.id.action_cobranzasPagoComprobanteFragment_to_cobranzasCargaTransferenciaDialogFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Builds the Bundle in the same key order the constructor used; each value is written under
      // its argument name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("toEdit")) {
        CobranzasCargaTransferenciaAdapter toEdit = (CobranzasCargaTransferenciaAdapter) arguments.get("toEdit");
        // The adapter class chooses putParcelable or putSerializable. A null value always uses
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(CobranzasCargaTransferenciaAdapter.class) || toEdit == null) {
          __result.putParcelable("toEdit", Parcelable.class.cast(toEdit));
        } else if (Serializable.class.isAssignableFrom(CobranzasCargaTransferenciaAdapter.class)) {
          __result.putSerializable("toEdit", Serializable.class.cast(toEdit));
        } else {
          throw new UnsupportedOperationException(CobranzasCargaTransferenciaAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("editPosition")) {
        int editPosition = (int) arguments.get("editPosition");
        __result.putInt("editPosition", editPosition);
      }
      if (arguments.containsKey("saldoDoubleArgument")) {
        ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
        if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || saldoDoubleArgument == null) {
          __result.putParcelable("saldoDoubleArgument", Parcelable.class.cast(saldoDoubleArgument));
        } else if (Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
          __result.putSerializable("saldoDoubleArgument", Serializable.class.cast(saldoDoubleArgument));
        } else {
          throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("bancoList")) {
        String[] bancoList = (String[]) arguments.get("bancoList");
        __result.putStringArray("bancoList", bancoList);
      }
      if (arguments.containsKey("soloACuenta")) {
        boolean soloACuenta = (boolean) arguments.get("soloACuenta");
        __result.putBoolean("soloACuenta", soloACuenta);
      }
      if (arguments.containsKey("referenciaEntidad")) {
        int referenciaEntidad = (int) arguments.get("referenciaEntidad");
        // Unboxed and copied with putInt under "referenciaEntidad".
        __result.putInt("referenciaEntidad", referenciaEntidad);
      }
      return __result;
    }

    @Nullable
    public CobranzasCargaTransferenciaAdapter getToEdit() {
      return (CobranzasCargaTransferenciaAdapter) arguments.get("toEdit");
    }

    public int getEditPosition() {
      return (int) arguments.get("editPosition");
    }

    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
      return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @NonNull
    public String[] getBancoList() {
      // Same array instance that was passed to the constructor.
      return (String[]) arguments.get("bancoList");
    }

    public boolean getSoloACuenta() {
      return (boolean) arguments.get("soloACuenta");
    }

    public int getReferenciaEntidad() {
      // Throws NullPointerException if the entry is missing, because unboxing null fails.
      return (int) arguments.get("referenciaEntidad");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment that = (ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment) object;
      if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
        return false;
      }
      if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
        return false;
      }
      if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
        return false;
      }
      if (getEditPosition() != that.getEditPosition()) {
        return false;
      }
      if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
        return false;
      }
      if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
        return false;
      }
      if (arguments.containsKey("bancoList") != that.arguments.containsKey("bancoList")) {
        return false;
      }
      // Array equality is by reference, so content-equal bank lists in separate arrays make the
      // holders unequal.
      if (getBancoList() != null ? !getBancoList().equals(that.getBancoList()) : that.getBancoList() != null) {
        return false;
      }
      if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
        return false;
      }
      if (getSoloACuenta() != that.getSoloACuenta()) {
        return false;
      }
      if (arguments.containsKey("referenciaEntidad") != that.arguments.containsKey("referenciaEntidad")) {
        return false;
      }
      // Exact int comparison of the entity reference.
      if (getReferenciaEntidad() != that.getReferenciaEntidad()) {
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
      result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
      result = 31 * result + getEditPosition();
      result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
      // Content-based hash of the bank names. Reordering the same names changes the result, for
      // example {"a","b"} versus {"b","a"}.
      result = 31 * result + java.util.Arrays.hashCode(getBancoList());
      result = 31 * result + (getSoloACuenta() ? 1 : 0);
      result = 31 * result + getReferenciaEntidad();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Text form for logs. The bank array prints as an identity string and toEdit as "null" when
      // absent.
      return "ActionCobranzasPagoComprobanteFragmentToCobranzasCargaTransferenciaDialogFragment(actionId=" + getActionId() + "){"
          + "toEdit=" + getToEdit()
          + ", editPosition=" + getEditPosition()
          + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
          + ", bancoList=" + getBancoList()
          + ", soloACuenta=" + getSoloACuenta()
          + ", referenciaEntidad=" + getReferenciaEntidad()
          + "}";
    }
  }
}
