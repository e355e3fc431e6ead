package com.ixnevex.reslib.enums

/** The app server's settings (assets/app_server_config.json). */
class AppServerConfigInfo {
    /**
     * Nullable with defaults, so fastjson can build it and leave absent keys null.
     */
    var share_poster: String? = null
    var content_list_images: String? = null
}
