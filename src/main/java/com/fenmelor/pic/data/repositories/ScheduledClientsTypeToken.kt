package com.fenmelor.pic.data.repositories

import dto.ScheduledClient
import reflect.TypeHolder

/**
 * Names the List<ScheduledClient> target type that downloadLogic passes to
 * ResponseParser.parseResponse.
 */
class ScheduledClientsTypeToken : TypeHolder<List<ScheduledClient>>()
