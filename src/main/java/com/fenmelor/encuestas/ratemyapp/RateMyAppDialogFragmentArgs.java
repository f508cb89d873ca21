/*
 * Reads the four required arguments of the rate dialog out of a Bundle into a map of boxed values
 * and exposes them through typed getters. fromBundle is the only place here that fills the map. It
 * checks each key in turn and throws IllegalArgumentException on the first one absent, so an
 * instance it returns holds all four. The getters unbox the stored values, and equals, hashCode
 * and toString are built on those getters. The key isAnwerListEmpty is the one read back by
 * isAnswerListEmpty.
 */
package com.fenmelor.encuestas.ratemyapp;

import android.os.Bundle;

import java.util.HashMap;

public class RateMyAppDialogFragmentArgs {
    public final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")
    public static RateMyAppDialogFragmentArgs fromBundle(Bundle bundle) {
        RateMyAppDialogFragmentArgs __result = new RateMyAppDialogFragmentArgs();
        // Sets the class loader before any read so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(RateMyAppDialogFragmentArgs.class.getClassLoader());
        // Check arguments of destination.
        if (bundle.containsKey("isAnwerListEmpty")) {
            boolean isAnwerListEmpty = bundle.getBoolean("isAnwerListEmpty");
            // Values go into the raw map boxed, as Boolean or Integer; the getters cast and unbox
            // them, relying on the matching key having been put here.
            __result.values.put("isAnwerListEmpty", isAnwerListEmpty);
        } else {
            // Every argument is required with no fallback value; the message names the key so the
            // caller can see which one was not passed.
            throw new IllegalArgumentException("Required argument \"isAnwerListEmpty\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("countAnswer")) {
            int countAnswer = bundle.getInt("countAnswer");
            __result.values.put("countAnswer", countAnswer);
        } else {
            throw new IllegalArgumentException("Required argument \"countAnswer\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("countQuestions")) {
            int countQuestions = bundle.getInt("countQuestions");
            __result.values.put("countQuestions", countQuestions);
        } else {
            throw new IllegalArgumentException("Required argument \"countQuestions\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("countQuestionsWithConditions")) {
            int countQuestionsWithConditions = bundle.getInt("countQuestionsWithConditions");
            __result.values.put("countQuestionsWithConditions", countQuestionsWithConditions);
        } else {
            throw new IllegalArgumentException("Required argument \"countQuestionsWithConditions\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCountAnswer() {
        return (int) values.get("countAnswer");
    }

    @SuppressWarnings("unchecked")
    public int getCountQuestions() {
        return (int) values.get("countQuestions");
    }

    @SuppressWarnings("unchecked")
    public int getCountQuestionsWithConditions() {
        return (int) values.get("countQuestionsWithConditions");
    }

    @SuppressWarnings("unchecked")
    public boolean isAnswerListEmpty() {
        return (boolean) values.get("isAnwerListEmpty");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RateMyAppDialogFragmentArgs that = (RateMyAppDialogFragmentArgs) object;
        // Compares key presence first, then the value, for each of the four arguments in the same
        // order fromBundle reads them.
        if (values.containsKey("isAnwerListEmpty") != that.values.containsKey("isAnwerListEmpty")) {
            return false;
        }
        if (isAnswerListEmpty() != that.isAnswerListEmpty()) {
            return false;
        }
        if (values.containsKey("countAnswer") != that.values.containsKey("countAnswer")) {
            return false;
        }
        if (getCountAnswer() != that.getCountAnswer()) {
            return false;
        }
        if (values.containsKey("countQuestions") != that.values.containsKey("countQuestions")) {
            return false;
        }
        if (getCountQuestions() != that.getCountQuestions()) {
            return false;
        }
        if (values.containsKey("countQuestionsWithConditions") != that.values.containsKey("countQuestionsWithConditions")) {
            return false;
        }
        if (getCountQuestionsWithConditions() != that.getCountQuestionsWithConditions()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the values with multiplier 31, counting true as 1: for example false, 2, 5, 1
        // gives 31, then 963, then 29858, then 925599.
        int result = 1;
        result = 31 * result + (isAnswerListEmpty() ? 1 : 0);
        result = 31 * result + getCountAnswer();
        result = 31 * result + getCountQuestions();
        result = 31 * result + getCountQuestionsWithConditions();
        return result;
    }

    @Override
    public String toString() {
        // Prints the key with the same spelling the bundle uses, isAnwerListEmpty.
        return "RateMyAppDialogFragmentArgs{"
                + "isAnwerListEmpty=" + isAnswerListEmpty()
                + ", countAnswer=" + getCountAnswer()
                + ", countQuestions=" + getCountQuestions()
                + ", countQuestionsWithConditions=" + getCountQuestionsWithConditions()
                + "}";
    }
}
