/*
 * Builds the navigation requests that lead from GarneTorFragment to two detail screens, one
 * carrying a GroupProductCoberturaAdapter and one carrying a Foco. Each static factory returns an
 * action object whose public arguments map holds the values given to its constructor and to
 * setTimeType. getArguments copies that map into a Bundle, choosing putParcelable or
 * putSerializable by each argument's declared class, and adds TimeTypeEnum.DAILY when no time type
 * was set. equals, hashCode and toString read the same map plus the fixed action id, so the map is
 * the single source of state for every method.
 */
package com.fenmelor.pic.cmqaxum2.garnetor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.cmqaxum2.garnetor.adapter.GroupProductCoberturaAdapter;
import com.fenmelor.pic.model.focos.Foco;
import com.fenmelor.pic.util.enums.TimeTypeEnum;

import java.io.Serializable;
import java.util.HashMap;

public class GarneTorFragmentDirections {

    /**
     * Starts the cobertura action with only cobertura stored; time_type stays absent until
     * setTimeType is chained on the result.
     */
    @NonNull
    public static ActionToAvanceCoberturaDetail toAvanceCoberturaDetail(@NonNull GroupProductCoberturaAdapter cobertura) {
        return new ActionToAvanceCoberturaDetail(cobertura);
    }

    /**
     * Starts the foco action with only foco stored, so getArguments falls back to DAILY unless
     * setTimeType is chained.
     */
    @NonNull
    public static ActionToAvanceFocosDetail toAvanceFocosDetail(@NonNull Foco foco) {
        return new ActionToAvanceFocosDetail(foco);
    }

    public static class ActionToAvanceCoberturaDetail implements NavDirections {
        /**
         * Keys match the Bundle names used by getArguments; a key that was never put counts as
         * absent, which getArguments and equals treat differently from a key holding a value.
         */
        public final HashMap arguments = new HashMap();

        public ActionToAvanceCoberturaDetail(@NonNull GroupProductCoberturaAdapter cobertura) {
            if (cobertura == null) {
                throw new IllegalArgumentException("Argument \"cobertura\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("cobertura", cobertura);
            }
        }

        @NonNull
        public ActionToAvanceCoberturaDetail setTimeType(@NonNull TimeTypeEnum timeType) {
            if (timeType == null) {
                throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("time_type", timeType);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("cobertura")) {
                GroupProductCoberturaAdapter cobertura = (GroupProductCoberturaAdapter) this.arguments.get("cobertura");
                // The test is made on the declared class, so every non-null value of a given type
                // takes the same branch; a null value also goes to putParcelable, where
                // Parcelable.class.cast(null) just yields null.
                if (Parcelable.class.isAssignableFrom(GroupProductCoberturaAdapter.class) || cobertura == null) {
                    __result.putParcelable("cobertura", (Parcelable) Parcelable.class.cast(cobertura));
                } else {
                    // Reached only for a non-null value whose type is not Parcelable; if it is not
                    // Serializable either it cannot be put in a Bundle, so the method throws
                    // instead.
                    if (!Serializable.class.isAssignableFrom(GroupProductCoberturaAdapter.class)) {
                        throw new UnsupportedOperationException(GroupProductCoberturaAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("cobertura", (Serializable) Serializable.class.cast(cobertura));
                }
            }

            if (this.arguments.containsKey("time_type")) {
                TimeTypeEnum timeType = (TimeTypeEnum) this.arguments.get("time_type");
                if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
                    __result.putParcelable("time_type", (Parcelable) Parcelable.class.cast(timeType));
                } else {
                    if (!Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
                        throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("time_type", (Serializable) Serializable.class.cast(timeType));
                }
            } else {
                // No setTimeType call: the Bundle receives DAILY, but the map is left as it is, so
                // getTimeType still returns null for this action.
                __result.putSerializable("time_type", TimeTypeEnum.DAILY);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // The destination id from the navigation resources; equals and hashCode both include
            // it.
            return R.id.action_garneTorFragment_to_avanceCoberturaDetailFragment;
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public GroupProductCoberturaAdapter getCobertura() {
            return (GroupProductCoberturaAdapter) this.arguments.get("cobertura");
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public TimeTypeEnum getTimeType() {
            return (TimeTypeEnum) this.arguments.get("time_type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                GarneTorFragmentDirections.ActionToAvanceCoberturaDetail that = (GarneTorFragmentDirections.ActionToAvanceCoberturaDetail) object;
                // Key presence is compared first, then the values with equals, and two nulls count
                // as a match.
                if (this.arguments.containsKey("cobertura") != that.arguments.containsKey("cobertura")) {
                    return false;
                } else if (this.getCobertura() != null) {
                    if (!this.getCobertura().equals(that.getCobertura())) {
                        return false;
                    }
                } else if (that.getCobertura() != null) {
                    return false;
                }

                // Because presence is checked before value, an action with no time type and one
                // set explicitly to DAILY are unequal even though their Bundles carry the same
                // value.
                if (this.arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
                    return false;
                } else if (this.getTimeType() != null) {
                    if (!this.getTimeType().equals(that.getTimeType())) {
                        return false;
                    }
                } else if (that.getTimeType() != null) {
                    return false;
                }

                // Both objects are of the same class at this point, and the action id joins the
                // comparison as it does in hashCode.
                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each value into a seed of 1 with the multiplier 31, nulls counting as 0; with
            // both arguments null the result is 31*(31*(31*1+0)+0)+actionId, that is 29791 plus
            // the action id.
            int result1 = 31 * result + (this.getCobertura() != null ? this.getCobertura().hashCode() : 0);
            result1 = 31 * result1 + (this.getTimeType() != null ? this.getTimeType().hashCode() : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        @Override
        public String toString() {
            return "ActionGarneTorFragmentToAvanceCoberturaDetailFragment(actionId=" + this.getActionId() + "){cobertura=" + this.getCobertura() + ", timeType=" + this.getTimeType() + "}";
        }
    }

    /**
     * Mirrors the cobertura action for a Foco argument, with time_type handled before foco in
     * getArguments, equals and hashCode.
     */
    public static class ActionToAvanceFocosDetail implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToAvanceFocosDetail(@NonNull Foco foco) {
            this.arguments.put("foco", foco);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("time_type")) {
                TimeTypeEnum timeType = (TimeTypeEnum) this.arguments.get("time_type");
                if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
                    __result.putParcelable("time_type", (Parcelable) Parcelable.class.cast(timeType));
                } else {
                    if (!Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
                        throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("time_type", (Serializable) Serializable.class.cast(timeType));
                }
            } else {
                // Same DAILY fallback as the cobertura action, written only into the Bundle and
                // not into the map.
                __result.putSerializable("time_type", TimeTypeEnum.DAILY);
            }

            if (this.arguments.containsKey("foco")) {
                Foco foco = (Foco) this.arguments.get("foco");
                // Same Parcelable-or-Serializable choice, decided by Foco's declared class; a
                // non-null Foco of a class that is neither ends in UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Foco.class) || foco == null) {
                    __result.putParcelable("foco", (Parcelable) Parcelable.class.cast(foco));
                } else {
                    if (!Serializable.class.isAssignableFrom(Foco.class)) {
                        throw new UnsupportedOperationException(Foco.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("foco", (Serializable) Serializable.class.cast(foco));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_garneTorFragment_to_avanceFocosDetailFragment;
        }

        @NonNull
        public ActionToAvanceFocosDetail setTimeType(@NonNull TimeTypeEnum timeType) {
            if (timeType == null) {
                throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("time_type", timeType);
                return this;
            }
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public TimeTypeEnum getTimeType() {
            // Returns null when setTimeType was never called, for the same reason as in the
            // cobertura action.
            return (TimeTypeEnum) this.arguments.get("time_type");
        }

        @SuppressLint("RestrictedApi")
        @NonNull
        public Foco getFoco() {
            return (Foco) this.arguments.get("foco");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                GarneTorFragmentDirections.ActionToAvanceFocosDetail that = (GarneTorFragmentDirections.ActionToAvanceFocosDetail) object;
                if (this.arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
                    return false;
                } else if (this.getTimeType() != null) {
                    if (!this.getTimeType().equals(that.getTimeType())) {
                        return false;
                    }
                } else if (that.getTimeType() != null) {
                    return false;
                }

                // Same presence-then-value rule as for time_type, so a missing foco key and a
                // stored foco never compare equal.
                if (this.arguments.containsKey("foco") != that.arguments.containsKey("foco")) {
                    return false;
                } else if (this.getFoco() != null) {
                    if (!this.getFoco().equals(that.getFoco())) {
                        return false;
                    }
                } else if (that.getFoco() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same 31-based fold as the cobertura action, but seeded with the time type first and
            // foco second.
            int result1 = 31 * result + (this.getTimeType() != null ? this.getTimeType().hashCode() : 0);
            result1 = 31 * result1 + (this.getFoco() != null ? this.getFoco().hashCode() : 0);
            result1 = 31 * result1 + this.getActionId();
            return result1;
        }

        @Override
        public String toString() {
            return "ActionGarneTorFragmentToAvanceFocosDetailFragment(actionId=" + this.getActionId() + "){timeType=" + this.getTimeType() + ", foco=" + this.getFoco() + "}";
        }
    }
}
