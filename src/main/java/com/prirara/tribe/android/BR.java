package com.prirara.tribe.android;

/**
 * Ids of the binding variables and bindable properties. Each value is the name's position in
 * DataBinderMapper.InnerBrLookup.sKeys, which is the id the binding classes switch on.
 */
public class BR {
        public static final int _all = 0;
        public static final int avatarFile = 1;
        public static final int back = 2;
        public static final int content = 3;
        public static final int data = 4;
        public static final int introduction = 5;
        public static final int listener = 6;
        public static final int login = 7;
        public static final int negative = 8;
        public static final int next = 9;
        public static final int notification = 10;
        public static final int positive = 11;
        public static final int register = 12;
        public static final int searchData = 13;
        public static final int title = 14;
        public static final int user = 15;
}
