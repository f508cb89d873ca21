/*
 * Builds the navigation action that leads from the bees screen to the PDVs screen, carrying a
 * section and a chart number. actionBeesToPdvs is the entry point and creates an ActionBeesToPdvs
 * that keeps both values in its arguments map. The navigation controller reads getActionId for the
 * target and getArguments for a Bundle holding the keys "section" and "chart". equals, hashCode
 * and toString all read that same map through the two getters.
 */
package app.bees;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.util.enums.BeesSectionType;

import java.io.Serializable;
import java.util.HashMap;

public class BeesFragmentDirections {

    /**
     * The only way to build the action from outside, since the constructor is private.
     */
    public static ActionBeesToPdvs actionBeesToPdvs(BeesSectionType section, int chart) {
        return new ActionBeesToPdvs(section, chart);
    }

    public static class ActionBeesToPdvs implements NavDirections {

        public final HashMap arguments = new HashMap();

        private ActionBeesToPdvs(BeesSectionType section, int chart) {
            // A null section is rejected before anything is stored, so a constructed action always
            // holds both keys.
            if (section == null) {
                throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("section", section);
            this.arguments.put("chart", chart);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("section")) {
                BeesSectionType section = (BeesSectionType) arguments.get("section");
                // Parcelable is chosen when the type implements it, or when section is null,
                // because casting null succeeds for any type; an enum type implements Serializable
                // and takes the next branch.
                if (Parcelable.class.isAssignableFrom(BeesSectionType.class) || section == null) {
                    __result.putParcelable("section", Parcelable.class.cast(section));
                } else if (Serializable.class.isAssignableFrom(BeesSectionType.class)) {
                    __result.putSerializable("section", Serializable.class.cast(section));
                } else {
                    // Reached only if the type implements neither interface.
                    throw new UnsupportedOperationException(BeesSectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("chart")) {
                // The chart was autoboxed to Integer when stored, so this unboxes it again.
                int chart = (int) arguments.get("chart");
                __result.putInt("chart", chart);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_beesFragment_to_beesPDVsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getChart() {
            // Unboxing would throw NullPointerException if "chart" were absent, but the
            // constructor always stores it.
            return (int) arguments.get("chart");
        }

        @SuppressWarnings("unchecked")
        public BeesSectionType getSection() {
            return (BeesSectionType) arguments.get("section");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionBeesToPdvs that = (ActionBeesToPdvs) object;
            if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
                return false;
            }
            // Null-safe comparison: two null sections count as equal, and a null against a
            // non-null does not.
            if (getSection() != null ? !getSection().equals(that.getSection()) : that.getSection() != null) {
                return false;
            }
            if (arguments.containsKey("chart") != that.arguments.containsKey("chart")) {
                return false;
            }
            if (getChart() != that.getChart()) {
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
            // Combines the same three fields that equals compares, so equal actions hash alike; a
            // null section adds 0.
            result = 31 * result + (getSection() != null ? getSection().hashCode() : 0);
            result = 31 * result + getChart();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBeesFragmentToBeesPDVsFragment(actionId=" + getActionId() + "){"
                    + "section=" + getSection()
                    + ", chart=" + getChart()
                    + "}";
        }
    }
}
