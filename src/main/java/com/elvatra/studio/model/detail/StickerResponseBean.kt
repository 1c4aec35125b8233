/*
 * Holds two StickerBean lists, one for images and one for categories, and both start empty.
 */
package com.elvatra.studio.model.detail

class StickerResponseBean {
    var type_image_list: ArrayList<StickerBean>
    var type_cat_list: ArrayList<StickerBean>

    init {
        type_image_list = ArrayList()
        type_cat_list = ArrayList()
    }
}
