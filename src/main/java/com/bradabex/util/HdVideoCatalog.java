/*
 * Keeps a fixed catalog of sixteen video entries as JSON text in a public static string, next to a
 * public static VideoHelper reference. Both are read straight off the class, with no instance
 * needed. Nothing here parses the JSON or sets the helper: callers parse videoJson themselves and
 * must assign videoHelper before using it, because it starts as null. Entries run in descending id
 * order, but ids are not unique: the last two both use 465, so a map keyed by id would keep only
 * one of them. Both fields are non-final, so any code can replace them and every reader then sees
 * the new value.
 */
package com.bradabex.util;

import java.io.Serializable;
import helper.VideoHelper;

/**
 * Declared final, so it cannot be subclassed, and with no constructor written Java supplies a
 * public no-argument one. It implements Serializable, but Java serialization writes only instance
 * fields and this class declares none. A serialized instance therefore carries neither the helper
 * nor the JSON, and after deserialization both hold whatever the receiving JVM's statics hold.
 */
public final class HdVideoCatalog implements Serializable {

    /**
     * Not initialized here, so it is null until other code assigns it, and calling a method on it
     * before then throws NullPointerException. Being static, this one reference is shared by every
     * caller in the program, and each later assignment replaces it for all of them at once.
     */
    public static VideoHelper videoHelper;
    /**
     * A JSON object whose single key HD_VIDEO holds an array of entries, each with the same
     * fifteen keys and all values strings. Numbers such as total_views must be parsed, so index 1
     * yields "136" and then 136. In every entry cat_id equals cid, video_type is server_url,
     * video_id is empty and video_duration is 00:30. The whitespace before the opening brace and
     * the uneven indentation are JSON whitespace and leave the parsed value unchanged. The doubled
     * backslashes leave the JSON escape \r\n in the text, which a parser decodes into a carriage
     * return and line feed ending those descriptions.
     */
    public static String videoJson=" \n" +
            "\t \n" +
            " {\n" +
            "    \"HD_VIDEO\": [\n" +
            "        {\n" +
            "            \"id\": \"545\",\n" +
            "            \"cat_id\": \"21\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "             \"video_title\": \"Hum Tere Bin\",\n" +
            "             \"video_url\": \"https://www.dropbox.com/s/6phntx35m2jvsy9/status_1.mp4?dl=1\",\n" +
            "             \"video_id\": \"\",\n" +
            "             \"video_thumbnail_b\": \"https://www.dropbox.com/s/z2qr0f917l0ne9x/thumb_1.png?dl=1\",\n" +
            "             \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Romantic/1/87291_89%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"456\",\n" +
            "            \"cid\": \"21\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"523\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Ye Baarish\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/sow6koyldiwfl9c/status_2.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/wpezw9qjal9xw96/thumb_2.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Kannad/1/7111_27%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Udd Ja Kaale Kanwan</p>\\r\\n\",\n" +
            "            \"total_views\": \"136\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"522\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Hai Tumko\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/gswuk1897lvclt2/status_3.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/0cth07id7r1tiiy/thumb_3.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Punjabi/1/94039_45%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"262\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"521\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Boond Boond ko\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/jjedr659dtr417l/status_4.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/tcbrpftdziaiyxz/thumb_4.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Tamil/2/32045_17%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"491\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"475\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Kabhi jo Badal\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/rzl703mrm7utbv2/status_5.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/qrw971pbye3ry81/thumb_5.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Gujarati/1/23109_35%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Roi Na - Ninja</p>\\r\\n\",\n" +
            "            \"total_views\": \"53\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"474\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Ki Mil Jaaye Ise Wo Barish\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/ys5tg9gw0i6l8cl/status_6.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/zx42iqgzfqzgt93/thumb_6.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Hindi/1/93492_28.PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"35\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"473\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Kabhi na kehna Alvida\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/bd83bf8xosp3k42/status_7.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/p5t6vx4dntzlsja/thumb_7.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Inspiration/2/19299_6%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"33\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"472\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Baarish\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/qvuxxf2y6kvfmud/status_8.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/t0qywh2dqejcpcu/thumb_8.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Funny/1/37053_20%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Rab Kare Tenu Us Din Chada</p>\\r\\n\",\n" +
            "            \"total_views\": \"69\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"471\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Aankhon se\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/2rwogtuxxzvi3wy/status_9.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/0tprs8gwq1ozwh2/thumb_9.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Gujarati/7/31318_29%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"121\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"470\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "                \"video_title\": \"Ye Mausam ki baarish\",\n" +
            "                \"video_url\": \"https://www.dropbox.com/s/ijlhydngh8rklet/status_10.mp4?dl=1\",\n" +
            "                \"video_id\": \"\",\n" +
            "                \"video_thumbnail_b\": \"https://www.dropbox.com/s/wultwdzir44pbvk/thumb_10.png?dl=1\",\n" +
            "                \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Romantic/1/87291_89%20(1).PNG\",\n" +
            "                \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Phir Bhi Tumko Chaahungi</p>\\r\\n\",\n" +
            "            \"total_views\": \"85\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"469\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Bheegi bheegi raaton\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/2mz2cbrtd298dnf/status_11.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/6vrfl04jqp97oik/thumb_11.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Romantic/1/87291_89%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"35\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"468\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Anyone who says\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/m4un6noo6u57rhe/status_12.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/94wr5fkrmdx839t/thumb_12.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Emotional/2/50931_9%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"147\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"467\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Ye Mausam ki baarish\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/fslqcfgwk9o0bxa/status_13.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/9n3r5v2xgqa3qq9/thumb_13.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Funny/5/17941_17%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Zaroorat</p>\\r\\n\",\n" +
            "            \"total_views\": \"120\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"466\",\n" +
            "            \"cat_id\": \"20\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Everyone wants\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/9ywyzoljgxr4b44/status_14.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/tjly83nisaypxij/thumb_14.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Dance/6/56275_96%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"\",\n" +
            "            \"total_views\": \"29\",\n" +
            "            \"cid\": \"20\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"465\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Tip Tip Barsa Pani\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/p91xftib3gbxrpn/status_15.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/vnfo1jmonj5d59e/thumb_15.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Funny/10/55767_11%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Video status</p>\\r\\n\",\n" +
            "            \"total_views\": \"111\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"465\",\n" +
            "            \"cat_id\": \"19\",\n" +
            "            \"video_type\": \"server_url\",\n" +
            "            \"video_title\": \"Baarish\",\n" +
            "            \"video_url\": \"https://www.dropbox.com/s/u47iqqczxzvg93w/status_16.mp4?dl=1\",\n" +
            "            \"video_id\": \"\",\n" +
            "            \"video_thumbnail_b\": \"https://www.dropbox.com/s/68i4ugppmgsj4ep/thumb_16.png?dl=1\",\n" +
            "            \"video_thumbnail_s\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/Cat-Funny/10/55767_11%20(1).PNG\",\n" +
            "            \"video_duration\": \"00:30\",\n" +
            "            \"video_description\": \"<p>Video status</p>\\r\\n\",\n" +
            "            \"total_views\": \"111\",\n" +
            "            \"cid\": \"19\",\n" +
            "            \"category_name\": \"Rainy Video Status\",\n" +
            "            \"category_image\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\",\n" +
            "            \"category_image_thumb\": \"http://www.statusmedia.example/webix/Video%20Status/LyricalVideoStatus/All-Category-Video/g.png\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

}
