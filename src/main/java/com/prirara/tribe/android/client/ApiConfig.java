package com.prirara.tribe.android.client;

import com.prirara.tribe.android.util.MagicTribeUtil;

class ApiConfig {

    /** The system property tribe.api.url, when set, points the app at another server (e.g. stubs/server). */
    static final String BASE_URL = System.getProperty("tribe.api.url", MagicTribeUtil.isDebug() ?
            "http://debug.backend.example:3000/v1/" :
            "https://api.backend.example:3000/v1/");

}
