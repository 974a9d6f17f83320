/*
 * Abstract RecyclerView adapter base that adds no members of its own.
 */
package com.calrevo.ffts.ui.inbox;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationInboxAdapter extends RecyclerView.Adapter {
}
