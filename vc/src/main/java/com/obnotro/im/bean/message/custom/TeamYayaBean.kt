package com.obnotro.im.bean.message.custom

import com.google.gson.annotations.SerializedName

//artical	{"title":"1", "body":"2", "image":"", "link":"这是 link 链接"}
//gif_fab	 {"image":"data:image/jpeg;base64", "image_width":720, "image_height":960, "link":"这是 link 链接"}
//pic_fab	{"image":"data:image/jpeg;base64", "image_width":720, "image_height":960, "link":"这是 link 链接"}
//image	{"image":"data:image/jpeg;base64", "image_width":720, "image_height":960, "link":"这是 link 链接"}
//cta	{"title":"1", "body":"2", "button_text":"Do something", "link":"这是按钮的 link"}
class TeamYayaBean {
    //artical
    @SerializedName("title")
    var title:String? = null
    /**
     * Unlike the other fields, body defaults to empty rather than null, so its presence cannot be
     * told from the value.
     */
    @SerializedName("body")
    var body:String = ""
    //gif_fab
    @SerializedName("image")
    var image:String? = null
    /**
     * Width and height are nullable, so an absent dimension reads as null rather than 0.
     */
    @SerializedName("image_width")
    var imageWidth:Int? = null
    @SerializedName("image_height")
    var imageHeight:Int? = null
    //cta
    @SerializedName("button_text")
    var btnText:String? = null
    @SerializedName("link")
    var link:String? = null
}
