/*
 * Builds the navigation action from the lorreBex screen to its detail screen, which carries a
 * non-null LorreBexAdapter "item" and an int "mode". Four static factories take the same arguments
 * and return the same action class, so all of them lead to the same action id. The nested class
 * keeps both values in a map and rejects a null item. getArguments turns that map into a Bundle
 * under the keys that LorreBexDetailArgs.fromBundle reads.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class LorreBexFragmentDirections {
  /**
   * Only the static factories are used, so this class is never instantiated.
   */
  private LorreBexFragmentDirections() {
  }

  @NonNull
  public static ActionLorreBexFragmentToLorreBexDetailFragment actionLorreBexFragmentToLorreBexDetailFragment(@NonNull LorreBexAdapter item, int mode) {
    return new ActionLorreBexFragmentToLorreBexDetailFragment(item, mode);
  }

  @NonNull
  public static ActionLorreBexFragmentToLorreBexDetailFragment actionDetalleVolumen(@NonNull LorreBexAdapter item, int mode) {
    return new ActionLorreBexFragmentToLorreBexDetailFragment(item, mode);
  }

  @NonNull
  public static ActionLorreBexFragmentToLorreBexDetailFragment toVolumenDetail(@NonNull LorreBexAdapter item, int mode) {
    return new ActionLorreBexFragmentToLorreBexDetailFragment(item, mode);
  }

  @NonNull
  public static ActionLorreBexFragmentToLorreBexDetailFragment actionLorreBexFragmentToVolumenDetailFragment(@NonNull LorreBexAdapter item, int mode) {
    return new ActionLorreBexFragmentToLorreBexDetailFragment(item, mode);
  }

  public static class ActionLorreBexFragmentToLorreBexDetailFragment implements NavDirections {
    /**
     * The constructor stores both "item" and "mode", so every containsKey check in this class is
     * true.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLorreBexFragmentToLorreBexDetailFragment(@NonNull LorreBexAdapter item, int mode) {
      // @NonNull is only an annotation, so this runtime check is what stops a null item from Java
      // callers.
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      this.arguments.put("mode", mode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLorreBexFragmentToLorreBexDetailFragment setItem(@NonNull LorreBexAdapter item) {
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item", item);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLorreBexFragmentToLorreBexDetailFragment setMode(int mode) {
      // mode is not checked, so any int, including 0 or a negative one, is passed through.
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("item")) {
        LorreBexAdapter item = (LorreBexAdapter) arguments.get("item");
        // Both the constructor and setItem reject null, so item is non-null here and the branch
        // depends only on what LorreBexAdapter implements.
        if (Parcelable.class.isAssignableFrom(LorreBexAdapter.class) || item == null) {
          __outArguments.putParcelable("item", Parcelable.class.cast(item));
        } else if (Serializable.class.isAssignableFrom(LorreBexAdapter.class)) {
          __outArguments.putSerializable("item", Serializable.class.cast(item));
        } else {
          throw new UnsupportedOperationException(LorreBexAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // mode is always written, so the receiving side never falls back to its default of 1.
      if (arguments.containsKey("mode")) {
        int mode = (Integer) arguments.get("mode");
        __outArguments.putInt("mode", mode);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The id is the same for every instance and tells the navigation which action to follow.
      return R.id.action_lorreBexFragment_to_lorreBexDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LorreBexAdapter getItem() {
      return (LorreBexAdapter) arguments.get("item");
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
      // Unboxing cannot meet a null, because the constructor always stores mode.
      return (Integer) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLorreBexFragmentToLorreBexDetailFragment that = (ActionLorreBexFragmentToLorreBexDetailFragment) object;
      if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
        return false;
      }
      if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
        return false;
      }
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != that.getMode()) {
        return false;
      }
      // The id is constant for this class, so this test never fails between two of its instances.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
      result = 31 * result + getMode();
      // For item hash h and mode 2 the result is 31*(31*(31+h)+2)+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLorreBexFragmentToLorreBexDetailFragment(actionId=" + getActionId() + "){item=" + getItem() + ", mode=" + getMode() + "}";
    }
  }
}
