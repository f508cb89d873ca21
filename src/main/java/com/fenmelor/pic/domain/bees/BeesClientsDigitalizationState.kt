package com.fenmelor.pic.domain.bees

import com.fenmelor.pic.model.bees.ObviRel
import com.fenmelor.pic.model.bees.ObviRelDaily

/** Results of BeesClientsDigitalizationUseCase; ObviRelDetailFragment reads the *Result types. */
abstract class BeesClientsDigitalizationState {
    object Loading : BeesClientsDigitalizationState()

    /** Clients of the day: all, those done (sent / with orders) and those pending. */
    open class FirstResult(
        val dailyClientsAll: List<ObviRelDaily>,
        val dailyClientsDone: List<ObviRelDaily>,
        val dailyClientsPending: List<ObviRelDaily>
    ) : BeesClientsDigitalizationState()

    class Fetch(all: List<ObviRelDaily>, done: List<ObviRelDaily>, pending: List<ObviRelDaily>) : FirstResult(all, done, pending)

    /** Clients of the month that bought through BEES and those that did not; filterMap: code to fantasy name. */
    open class SecondResult(
        val cccClientsAll: List<ObviRel>,
        val clientsPending: List<ObviRel>,
        val filterMap: HashMap<String, String>
    ) : BeesClientsDigitalizationState()

    class Success(digital: List<ObviRel>, nonDigital: List<ObviRel>, fantasy: HashMap<String, String>) :
        SecondResult(digital, nonDigital, fantasy)

    /** Clients of the month with orders: all, digital, hybrid and not digital. */
    open class ThirdResult(
        val clientsAll: List<ObviRel>,
        val clientsThird: List<ObviRel>,
        val clientsFourth: List<ObviRel>,
        val clientsFifth: List<ObviRel>,
        val filterMap: HashMap<String, String>
    ) : BeesClientsDigitalizationState()

    class MonthlyLoaded(
        all: List<ObviRel>, digital: List<ObviRel>, hybrid: List<ObviRel>, nonDigital: List<ObviRel>,
        fantasy: HashMap<String, String>
    ) : ThirdResult(all, digital, hybrid, nonDigital, fantasy)
}
