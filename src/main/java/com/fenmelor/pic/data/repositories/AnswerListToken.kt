/*
 * Gson type token that keeps the List<AutomaticAnswer> element type at runtime despite erasure.
 */
package com.fenmelor.pic.data.repositories

import survey.answer.AutomaticAnswer

class AnswerListToken : com.google.gson.reflect.TypeToken<List<AutomaticAnswer>>()
