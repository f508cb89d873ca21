/*
 * An open BaseUseCase specialised to PriceCalculator and Any, which subclasses can extend.
 */
package com.fenmelor.pic.domain

import com.fenmelor.pic.util.PriceCalculator

open class DefaultUseCase : BaseUseCase<PriceCalculator, Any>()
