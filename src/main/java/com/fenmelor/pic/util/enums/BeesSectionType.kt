package com.fenmelor.pic.util.enums

/** BEES screen sections; the ordinal is passed as the section argument. */
enum class BeesSectionType { DAILY, MONTH }
