/*
 * Navigation directions from the progress screen to three destinations. Each factory returns an
 * action object that keeps its arguments in a HashMap until getArguments turns them into a Bundle
 * for navigation. In all three actions time_type is optional and falls back to TimeTypeEnum.DAILY
 * when never set. The coverage action adds coberturasManual, which defaults to false. equals and
 * hashCode compare the stored arguments and the action id.
 */
package com.fenmelor.pic.cmqaxum2.avance;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.util.enums.TimeTypeEnum;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Offers only static factories; the private constructor keeps it from being instantiated.
 */
public class AvanceFragmentDirections {
  private AvanceFragmentDirections() {
  }

  @NonNull
  public static ActionAvanceFragmentToLorreBex actionAvanceFragmentToLorreBex() {
    // Each call returns a fresh action with no arguments set; the setters then fill it.
    return new ActionAvanceFragmentToLorreBex();
  }

  @NonNull
  public static ActionAvanceFragmentToAvanceCobertura actionAvanceFragmentToAvanceCobertura() {
    return new ActionAvanceFragmentToAvanceCobertura();
  }

  @NonNull
  public static ActionAvanceFragmentToAvanceFocos actionAvanceFragmentToAvanceFocos() {
    return new ActionAvanceFragmentToAvanceFocos();
  }

  public static class ActionAvanceFragmentToLorreBex implements NavDirections {
    /**
     * Holds only the arguments set through setters; an absent key means the default applies when
     * the Bundle is built.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAvanceFragmentToLorreBex() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAvanceFragmentToLorreBex setTimeType(@NonNull TimeTypeEnum timeType) {
      // Enforces the @NonNull contract at run time, since Java callers can still pass null; it
      // throws before anything is stored.
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("time_type", timeType);
      // Returns this so calls can chain, as in actionAvanceFragmentToLorreBex().setTimeType(...).
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so setter calls made later show up in the next
      // getArguments.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("time_type")) {
        TimeTypeEnum timeType = (TimeTypeEnum) arguments.get("time_type");
        // As an enum, TimeTypeEnum is Serializable by the language, so unless it also implements
        // Parcelable the value is stored with putSerializable under "time_type".
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
          __outArguments.putParcelable("time_type", Parcelable.class.cast(timeType));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(timeType));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no time_type set, DAILY is written into the Bundle explicitly, so the destination
        // always receives a time_type key.
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || TimeTypeEnum.DAILY == null) {
          __outArguments.putParcelable("time_type", Parcelable.class.cast(TimeTypeEnum.DAILY));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(TimeTypeEnum.DAILY));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Id of this action in the navigation graph; it also takes part in equals and hashCode.
      return R.id.action_avanceFragment_to_lorreBexFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TimeTypeEnum getTimeType() {
      // Returns null until setTimeType is called, even though getArguments would already carry
      // DAILY.
      return (TimeTypeEnum) arguments.get("time_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only an instance of the same action class can be
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAvanceFragmentToLorreBex that = (ActionAvanceFragmentToLorreBex) object;
      // Key presence is compared first, so an action left on the default differs from one where
      // DAILY was set explicitly, even though both produce the same Bundle.
      if (arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
        return false;
      }
      if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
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
      // A 31-based hash over the time type and the action id, the same values that equals
      // compares.
      result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset time type prints as time_type=null.
      return "ActionAvanceFragmentToLorreBex(actionId=" + getActionId() + "){time_type=" + getTimeType() + "}";
    }
  }

  /**
   * Same pattern as the LorreBex action, plus the coberturasManual flag.
   */
  public static class ActionAvanceFragmentToAvanceCobertura implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAvanceFragmentToAvanceCobertura() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAvanceFragmentToAvanceCobertura setTimeType(@NonNull TimeTypeEnum timeType) {
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("time_type", timeType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAvanceFragmentToAvanceCobertura setCoberturasManual(boolean coberturasManual) {
      // The boolean is boxed into the map, and getArguments unboxes it again.
      this.arguments.put("coberturasManual", coberturasManual);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Built in two independent parts, time_type first and then coberturasManual, each with its
      // own default.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("time_type")) {
        TimeTypeEnum timeType = (TimeTypeEnum) arguments.get("time_type");
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
          __outArguments.putParcelable("time_type", Parcelable.class.cast(timeType));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(timeType));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || TimeTypeEnum.DAILY == null) {
          __outArguments.putParcelable("time_type", Parcelable.class.cast(TimeTypeEnum.DAILY));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(TimeTypeEnum.DAILY));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Without a call to setCoberturasManual the Bundle gets false, so the destination always
      // finds the key.
      if (arguments.containsKey("coberturasManual")) {
        // Unboxes the stored Boolean; the setter only ever stores a non-null value.
        boolean coberturasManual = (Boolean) arguments.get("coberturasManual");
        __outArguments.putBoolean("coberturasManual", coberturasManual);
      } else {
        __outArguments.putBoolean("coberturasManual", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_avanceFragment_to_avanceCoberturaFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TimeTypeEnum getTimeType() {
      return (TimeTypeEnum) arguments.get("time_type");
    }

    @SuppressWarnings("unchecked")
    public boolean getCoberturasManual() {
      // Unboxes the stored Boolean, so setCoberturasManual must have been called first; the false
      // default applies only in getArguments.
      return (Boolean) arguments.get("coberturasManual");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAvanceFragmentToAvanceCobertura that = (ActionAvanceFragmentToAvanceCobertura) object;
      if (arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
        return false;
      }
      if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
        return false;
      }
      // As with time_type, an unset flag differs from one set to false, although both end up as
      // false in the Bundle.
      if (arguments.containsKey("coberturasManual") != that.arguments.containsKey("coberturasManual")) {
        return false;
      }
      if (getCoberturasManual() != that.getCoberturasManual()) {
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
      result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
      // In the hash, true counts as 1 and false as 0.
      result = 31 * result + (getCoberturasManual() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAvanceFragmentToAvanceCobertura(actionId=" + getActionId() + "){time_type=" + getTimeType() + ", coberturasManual=" + getCoberturasManual() + "}";
    }
  }

  /**
   * Same shape as the LorreBex action, with only time_type and its own action id.
   */
  public static class ActionAvanceFragmentToAvanceFocos implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAvanceFragmentToAvanceFocos() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAvanceFragmentToAvanceFocos setTimeType(@NonNull TimeTypeEnum timeType) {
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      }
      // Stored under the same key the Bundle uses, so getArguments and getTimeType read one entry.
      this.arguments.put("time_type", timeType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("time_type")) {
        TimeTypeEnum timeType = (TimeTypeEnum) arguments.get("time_type");
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
          // Same storage rule as the other actions: Serializable unless TimeTypeEnum also
          // implements Parcelable.
          __outArguments.putParcelable("time_type", Parcelable.class.cast(timeType));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(timeType));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || TimeTypeEnum.DAILY == null) {
          // Default DAILY, written when time_type was never set.
          __outArguments.putParcelable("time_type", Parcelable.class.cast(TimeTypeEnum.DAILY));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(TimeTypeEnum.DAILY));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_avanceFragment_to_avanceFocosFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TimeTypeEnum getTimeType() {
      // Null when never set, as in the other two actions.
      return (TimeTypeEnum) arguments.get("time_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAvanceFragmentToAvanceFocos that = (ActionAvanceFragmentToAvanceFocos) object;
      if (arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
        return false;
      }
      if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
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
      result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the class name, the action id, then the time type, which shows as time_type=null
      // when unset.
      return "ActionAvanceFragmentToAvanceFocos(actionId=" + getActionId() + "){time_type=" + getTimeType() + "}";
    }
  }
}
