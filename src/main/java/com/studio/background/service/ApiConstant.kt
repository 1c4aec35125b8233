/*
 * Holds the base URLs, request key and category ids as mutable companion values. Any code can
 * reassign them at runtime, which changes every later read.
 */
package com.studio.background.service

class ApiConstant {
    companion object {
        var BASE_URL = "https://magic.studio-api.example/Api/"
        var BASE_FESTIVAL_URL = "https://festival.studio-api.example/Api2/"
        var BASE_URL_REEL = "https://reels.studio-api.example/Api/"
        var BASE_URL_SOCIALLY = "https://socially-api.example/Api_5/"
        var UNIQUE_KEY =
            "YOUR_UNIQUE_KEY"
        /**
         * The category ids are stored as strings, so they are sent and compared as text.
         */
        var THEME_CAT_ID = "1320"
        var TRENDING_CAT_ID = "1351"
        var CAT_1 = "1295"
        var CAT_2 = "1296"
        var CAT_3 = "1297"
    }
}
