/*
 * Navigation directions from the coverage list to the coverage detail. ActionCobertura keeps its
 * arguments in a map keyed by the argument names, and getArguments turns them into a Bundle. The
 * put method is chosen by each argument's declared class, and time_type defaults to
 * TimeTypeEnum.DAILY when never set. equals, hashCode and toString read the same map plus the
 * action id.
 */
package app.lifecycle;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter;
import com.fenmelor.pic.util.enums.TimeTypeEnum;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class AvanceCoberturasDirections {
  private AvanceCoberturasDirections() {
  }

  /**
   * cobertura is the only required argument; time_type can be added afterwards with setTimeType.
   */
  @NonNull
  public static ActionCobertura actionCobertura(@NonNull GroupProductCoberturaAdapter cobertura) {
    return new ActionCobertura(cobertura);
  }

  public static class ActionCobertura implements NavDirections {
    /**
     * Holds only arguments explicitly given, so a missing "time_type" key means "not set" rather
     * than DAILY.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCobertura(@NonNull GroupProductCoberturaAdapter cobertura) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected here with
      // IllegalArgumentException.
      if (cobertura == null) {
        throw new IllegalArgumentException("Argument \"cobertura\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cobertura", cobertura);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobertura setCobertura(@NonNull GroupProductCoberturaAdapter cobertura) {
      if (cobertura == null) {
        throw new IllegalArgumentException("Argument \"cobertura\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value stored by the constructor; returning this allows chaining.
      this.arguments.put("cobertura", cobertura);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobertura setTimeType(@NonNull TimeTypeEnum timeType) {
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("time_type", timeType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor always stores "cobertura", so this branch runs for every built instance.
      if (arguments.containsKey("cobertura")) {
        GroupProductCoberturaAdapter cobertura = (GroupProductCoberturaAdapter) arguments.get("cobertura");
        // The branch depends on the declared class, not the instance. If
        // GroupProductCoberturaAdapter is neither Parcelable nor Serializable, the failure only
        // appears when getArguments is called, not at construction.
        if (Parcelable.class.isAssignableFrom(GroupProductCoberturaAdapter.class) || cobertura == null) {
          __outArguments.putParcelable("cobertura", Parcelable.class.cast(cobertura));
        } else if (Serializable.class.isAssignableFrom(GroupProductCoberturaAdapter.class)) {
          __outArguments.putSerializable("cobertura", Serializable.class.cast(cobertura));
        } else {
          throw new UnsupportedOperationException(GroupProductCoberturaAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("time_type")) {
        TimeTypeEnum timeType = (TimeTypeEnum) arguments.get("time_type");
        // TimeTypeEnum is also passed to putSerializable elsewhere, so this ends in
        // putSerializable unless TimeTypeEnum is Parcelable too.
        if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
          __outArguments.putParcelable("time_type", Parcelable.class.cast(timeType));
        } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
          __outArguments.putSerializable("time_type", Serializable.class.cast(timeType));
        } else {
          throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When time_type was never set, DAILY is still written, so the receiving screen always
        // finds a time_type entry.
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
      return R.id.action_avanceCoberturaFragment_to_avanceCoberturaDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public GroupProductCoberturaAdapter getCobertura() {
      return (GroupProductCoberturaAdapter) arguments.get("cobertura");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TimeTypeEnum getTimeType() {
      // Returns null when setTimeType was never called, even though the Bundle from getArguments
      // carries DAILY.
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
      ActionCobertura that = (ActionCobertura) object;
      // Key presence counts: an action with time_type set to DAILY and one with it unset are not
      // equal, although both produce the same Bundle.
      if (arguments.containsKey("cobertura") != that.arguments.containsKey("cobertura")) {
        return false;
      }
      if (getCobertura() != null ? !getCobertura().equals(that.getCobertura()) : that.getCobertura() != null) {
        return false;
      }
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
      // 31-multiplier chain starting from 1: 31 + hash(cobertura), times 31 plus hash(time_type)
      // (0 when unset), times 31 plus the action id.
      result = 31 * result + (getCobertura() != null ? getCobertura().hashCode() : 0);
      result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset time_type prints as null here.
      return "ActionCobertura(actionId=" + getActionId() + "){cobertura=" + getCobertura() + ", time_type=" + getTimeType() + "}";
    }
  }
}
