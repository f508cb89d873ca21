/*
 * Base class for rule engine functions that gives each instance its own background coroutine
 * scope, where one failed child does not cancel the others.
 */
package com.fenmelor.pic.util.ruleEngine.functions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class RuleEngineFunctions {

    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

}
