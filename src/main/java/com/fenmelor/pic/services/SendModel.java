package com.fenmelor.pic.services;

import android.content.Context;

import com.fenmelor.pic.util.EntityBase;

/**
 * A stored record that is sent to the server (answers, orders): whether it is ready, sent or kept
 * on the SD card, and marking it so.
 */
public abstract class SendModel<T extends SendModel<T>> extends EntityBase<T> {

    public abstract boolean readyToSend();

    public abstract boolean isSent();

    public abstract boolean isSavedToSD();

    public abstract void setAsSent(Context context);

    public abstract void setAsSavedToSD(Context context);
}
