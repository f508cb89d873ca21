package com.fenmelor.pic.util.enums

/** Period a progress screen shows. */
enum class TimeTypeEnum { DAILY, MONTHLY }
