package com.fenmelor.pic.data.repositories

import survey.answer.AutomaticAnswer

/**
 * Passed to ZipUtils.parseResponse when reading a List<AutomaticAnswer>.
 */
class AnswerListToken : xb.a_2<List<AutomaticAnswer>>()
