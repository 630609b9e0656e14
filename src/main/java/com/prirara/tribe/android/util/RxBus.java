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
     * The bus is created on the first get() call. ThreadEnforcer.ANY lets posting and registering
     * happen on any thread.
     */
    private static class Holder {
        static Bus INSTANCE = new Bus(ThreadEnforcer.ANY);
    }
}
