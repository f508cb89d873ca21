/*
 * Adds no queries of its own; it relies on BaseQueries bound to QuestionCondition.
 */
package com.fenmelor.pic.data;

import com.fenmelor.pic.model.QuestionCondition;
import com.fenmelor.pic.util.BaseQueries;

public class QuestionConditionQueries extends BaseQueries<QuestionCondition> {
}
