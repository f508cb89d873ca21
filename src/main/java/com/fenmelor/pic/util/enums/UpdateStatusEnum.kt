package com.fenmelor.pic.util.enums

/** State of one update group in the download screen. */
enum class UpdateStatusEnum { COMPLETE, INCOMPLETE, FAIL }
