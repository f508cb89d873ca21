/*
 * Builds the navigation actions that leave the company list screen. Each static method wraps its
 * string arguments in an action object. The Navigation component then reads getActionId to find
 * the graph action and getArguments to fill the destination's Bundle. Each action keeps its values
 * in a public HashMap keyed by argument name, and the getters, equals, hashCode and toString all
 * read back from that map. Both actions compare and hash by their argument values plus the action
 * id, so two instances with the same values behave as equal keys.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class CobranzasEmpresaListFragmentDirections {
  /**
   * Entry point for the invoice screen. The action's constructor rejects a null empresa with
   * IllegalArgumentException, so that failure surfaces at this call rather than at navigation
   * time.
   */
  @NonNull
  public static ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment actionToCobranzasFacturasPDVFragment(
      @NonNull String empresa) {
    return new ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment(empresa);
  }

  /**
   * Entry point for the reports screen. No null check runs here or in the constructor, so each
   * value is stored exactly as given.
   */
  @NonNull
  public static ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment actionToCobranzasReportesFragment(
      @NonNull String codigoCliente, @NonNull String empresa) {
    return new ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment(codigoCliente, empresa);
  }

  /**
   * Acción: CobranzasEmpresaListFragment -> CobranzasReportesFragment.
   */
  public static class ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment implements NavDirections {
    /**
     * Argument store keyed by the navigation argument names. It is public and mutable, so every
     * getter and equals read whatever it holds at call time.
     */
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * Puts both keys unconditionally, so the containsKey checks in getArguments and equals pass
     * unless an entry is later removed from the public map.
     */
    public ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment(@NonNull String codigoCliente,
        @NonNull String empresa) {
      this.arguments.put("codigoCliente", codigoCliente);
      this.arguments.put("empresa", empresa);
    }

    /**
     * Returns a new Bundle on each call, copying each present key as a String under the same name
     * the destination reads.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("unchecked")
      Bundle __result = new Bundle();
      if (arguments.containsKey("codigoCliente")) {
        String codigoCliente = (String) arguments.get("codigoCliente");
        __result.putString("codigoCliente", codigoCliente);
      }
      if (arguments.containsKey("empresa")) {
        String empresa = (String) arguments.get("empresa");
        __result.putString("empresa", empresa);
      }
      return __result;
    }

    /**
     * The id must match an action declared in the navigation graph, because the controller looks
     * the action up by this id.
     */
    @Override
    public int getActionId() {
      return R.id.action_cobranzasEmpresaListFragment_to_cobranzasReportesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCodigoCliente() {
      return (String) arguments.get("codigoCliente");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmpresa() {
      return (String) arguments.get("empresa");
    }

    /**
     * Two actions are equal only when the same keys are present, each value matches (null equals
     * only null), and the action ids agree. Presence is checked before value because a getter
     * returns null both for an absent key and for a stored null.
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
      ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment that = (ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment) object;
      if (arguments.containsKey("codigoCliente") != that.arguments.containsKey("codigoCliente")) {
        return false;
      }
      if (getCodigoCliente() != null ? !getCodigoCliente().equals(that.getCodigoCliente()) : that.getCodigoCliente() != null) {
        return false;
      }
      if (arguments.containsKey("empresa") != that.arguments.containsKey("empresa")) {
        return false;
      }
      if (getEmpresa() != null ? !getEmpresa().equals(that.getEmpresa()) : that.getEmpresa() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the values in the order equals compares them, starting from 1 and multiplying by 31
     * at each step. With a null codigoCliente and empresa hash h, the result is
     * 31*(961+h)+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCodigoCliente() != null ? getCodigoCliente().hashCode() : 0);
      result = 31 * result + (getEmpresa() != null ? getEmpresa().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasEmpresaListFragmentToCobranzasReportesFragment(actionId=" + getActionId() + "){"
          + "codigoCliente=" + getCodigoCliente()
          + ", empresa=" + getEmpresa()
          + "}";
    }
  }

  /**
   * Acción: CobranzasEmpresaListFragment -> CobranzasFacturasPDVFragment
   */
  public static class ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment implements NavDirections {
    @NonNull
    public final HashMap arguments = new HashMap();

    /**
     * Throws before storing, so getEmpresa returns a non-null value unless the public map is
     * edited afterwards.
     */
    public ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment(@NonNull String empresa) {
      if (empresa == null) {
        throw new IllegalArgumentException("Argument \"empresa\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("empresa", empresa);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      @SuppressWarnings("unchecked")
      Bundle __result = new Bundle();
      if (arguments.containsKey("empresa")) {
        String empresa = (String) arguments.get("empresa");
        __result.putString("empresa", empresa);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasEmpresaListFragment_to_cobranzasFacturasPDVFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmpresa() {
      return (String) arguments.get("empresa");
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
      ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment that = (ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment) object;
      if (arguments.containsKey("empresa") != that.arguments.containsKey("empresa")) {
        return false;
      }
      if (getEmpresa() != null ? !getEmpresa().equals(that.getEmpresa()) : that.getEmpresa() != null) {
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
      result = 31 * result + (getEmpresa() != null ? getEmpresa().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasEmpresaListFragmentToCobranzasFacturasPDVFragment(actionId=" + getActionId() + "){"
          + "empresa=" + getEmpresa()
          + "}";
    }
  }
}
