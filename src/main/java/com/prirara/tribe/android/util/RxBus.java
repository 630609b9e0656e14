package com.prirara.tribe.android.util;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.thread.ThreadEnforcer;

public class RxBus {

    private RxBus() {
    }

    public static Bus get() {
        return Holder.INSTANCE;
    }

    /**
     * Unregisters the object if the bus holds it. Bus has no query for that, and its unregister
     * refuses an object whose subscriber methods it doesn't hold.
     */
    public static void unregisterIfRegistered(Object object) {
        try {
            get().unregister(object);
        } catch (IllegalArgumentException notRegistered) {
            // nothing of this object is on the bus
        }
    }

    /**
     * The bus is created on the first get() call. ThreadEnforcer.ANY lets posting and registering
     * happen on any thread.
     */
    private static class Holder {
        static Bus INSTANCE = new Bus(ThreadEnforcer.ANY);
    }
}
