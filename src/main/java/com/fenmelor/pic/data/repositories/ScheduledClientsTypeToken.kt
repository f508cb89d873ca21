/*
 * Keeps the full List element type for the scheduled-clients parser.
 */
package com.fenmelor.pic.data.repositories

import com.fenmelor.pic.model.notVendorResponse.ScheduledClientsResponse as ScheduledClient
import com.google.gson.reflect.TypeToken

class ScheduledClientsTypeToken : TypeToken<List<ScheduledClient>>()
