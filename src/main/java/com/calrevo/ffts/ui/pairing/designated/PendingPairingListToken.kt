/*
 * Gson type token that keeps the generic list element type for parsing.
 */
package com.calrevo.ffts.ui.pairing.designated

import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.google.gson.reflect.TypeToken

class PendingPairingListToken : TypeToken<ArrayList<PairingDriverListItem>>()
