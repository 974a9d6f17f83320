package com.calrevo.ffts.ui.pairing

import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Type token used to deserialize a list of [PendingPairingListItem].
 */
internal object PendingPairingListTypeToken :
    TypeToken<ArrayList<PendingPairingListItem>>()
