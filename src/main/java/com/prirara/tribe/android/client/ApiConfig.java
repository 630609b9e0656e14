package com.prirara.tribe.android.client;

import com.prirara.tribe.android.util.MagicTribeUtil;

class ApiConfig {

    static final String BASE_URL = MagicTribeUtil.isDebug() ?
            "http://debug.backend.example:3000/v1/" :
            "http://api.backend.example:3000/v1/";

}
